/*
 * Holds a three-field message (status text, message text and raw data bytes) as a protobuf-lite
 * type and converts it to and from the wire format. Callers can only read a Response: fields
 * change only through the nested Builder, which calls copyOnWrite before using the private
 * setters. The protobuf-lite runtime calls dynamicMethod to create instances, merge two messages,
 * parse a stream and get the parser, while writeTo and getSerializedSize produce the encoding. A
 * single immutable default instance is the starting point for builders, parsing and the clear
 * methods.
 */
package io.grpc.toc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Response extends
        GeneratedMessageLite<Response, Response.Builder> implements
        ResponseOrBuilder {
    /**
     * Every field starts empty rather than null, so the getters never return null and the isEmpty
     * checks in writeTo and getSerializedSize can run without null tests.
     */
    private Response() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;

    /**
     * <code>string status = 1;</code>
     */
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 1;</code>
     */
    public ByteString
    getStatusBytes() {
        // Encodes the stored String to UTF-8 on every call, so each call builds a new ByteString
        // instead of returning a cached one.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Rejecting null keeps status_ non-null, which the isEmpty checks during serialization
        // depend on.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // The default instance holds an empty status, so clearing sets it to "" and writeTo then
        // leaves the field out of the output.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on bytes that are not valid UTF-8 before decoding, so the field never holds text
        // built from broken UTF-8.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();

    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    public ByteString
    getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
            String value) {
        if (value == null) {
            // Same non-null rule as setStatus, for the same reason.
            throw new NullPointerException();
        }

        message_ = value;
    }

    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as setStatusBytes, applied before the bytes are decoded into message_.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;

    /**
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
        return data_;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(ByteString value) {
        // Rejecting null keeps data_ non-null for the isEmpty checks in writeTo and
        // getSerializedSize.
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        // Resets to the default instance's value, ByteString.EMPTY, so the field is omitted on the
        // next write.
        data_ = getDefaultInstance().getData();
    }

    /**
     * A field is written only when it is non-empty, so a Response with all three fields empty
     * encodes to zero bytes and parses back as the default instance.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (!status_.isEmpty()) {
            output.writeString(1, getStatus());
        }
        if (!message_.isEmpty()) {
            output.writeString(2, getMessage());
        }
        if (!data_.isEmpty()) {
            output.writeBytes(3, data_);
        }
    }

    /**
     * A memoized value of -1 means the size has not been computed yet. For example, with status
     * "OK" and the other two fields empty, the size is 1 tag byte + 1 length byte + 2 text bytes =
     * 4.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        if (!data_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        // Later calls return this cached value without counting the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands the work to the runtime with DEFAULT_INSTANCE as the
     * template, and invalid input ends in InvalidProtocolBufferException or IOException.
     */
    public static Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Response parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can share one stream.
     */
    public static Response parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Response parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the immutable default gives a builder whose fields start out empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Response prototype) {
        // Starts from an empty builder and merges in the prototype's fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads go straight to the wrapped instance. Each setter and clear method calls copyOnWrite
     * first, so a message already returned by build() is not changed by later edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Response, Builder> implements
            ResponseOrBuilder {
        // Construct using io.grpc.toc.Response.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string status = 1;</code>
         */
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>string status = 1;</code>
         */
        public ByteString
        getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            // Must come before the setter so the change lands on a copy this builder owns.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStatusBytes(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public String getMessage() {
            return instance.getMessage();
        }

        /**
         * <code>string message = 2;</code>
         */
        public ByteString
        getMessageBytes() {
            return instance.getMessageBytes();
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public ByteString getData() {
            return instance.getData();
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

    }

    /**
     * Dispatch hook the protobuf-lite runtime uses for creation, merging, parsing and parser
     * lookup. Any operation not handled below ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Response();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For each field, the visitor receives both values and a presence flag for each one
            // (the string fields count as present when non-empty), then returns the value to keep,
            // which is stored back into this message.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Response other = (Response) arg1;
                status_ = visitor.visitString(!status_.isEmpty(), status_, !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until the input ends (tag 0) or skipField returns false, filling this
                // instance in place.
                nextTag:
                while (true) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                break nextTag;
                            default: {
                                // Fields with numbers this message does not know are skipped and
                                // their contents are not kept.
                                if (!input.skipField(tag)) {
                                    break nextTag;
                                }

                                break;
                            }
                            // Tag = (field number << 3) | wire type, and wire type 2 means
                            // length-delimited. So field 1 gives 10, field 2 gives 18 and field 3
                            // gives 26.
                            case 10: {
                                // Throws InvalidProtocolBufferException on invalid UTF-8, which
                                // the handler below turns into a RuntimeException.
                                String s = input.readStringRequireUtf8();

                                // If the field appears more than once in the stream, the last
                                // value read replaces the earlier ones.
                                status_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            case 26: {

                                ByteString bs  = input.readBytes();

                                data_ = bs;
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception and wraps it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first turned into InvalidProtocolBufferException
                        // so both failure paths carry the partial message the same way.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking builds the parser at most once, and the volatile field
                // makes the finished parser visible to other threads.
                if (PARSER == null) {
                    synchronized (Response.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Response DEFAULT_INSTANCE;

    static {
        // Built once, when the class is initialized, and frozen so the shared default can never be
        // changed.
        DEFAULT_INSTANCE = new Response();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Response> PARSER;

    public static Parser<Response> parser() {
        // Returns the shared parser that GET_PARSER creates lazily.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
