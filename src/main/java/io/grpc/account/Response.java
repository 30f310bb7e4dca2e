/*
 * Defines an immutable protobuf-lite message with three proto3 fields: two strings, status and
 * message, and one byte field, data. All mutation goes through private setters. The nested Builder
 * reaches them only after calling copyOnWrite, so a message it has already handed out keeps its
 * values. Serialization writes only non-empty fields and caches the computed size. Every static
 * parseFrom overload passes the shared frozen DEFAULT_INSTANCE to inherited helpers, which then
 * call dynamicMethod to create, fill and return the parsed message.
 */
package io.grpc.account;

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
     * Shared empty message. It is built and frozen in the static block at the end of the class,
     * and it is the prototype for builders, the parser and the clear methods' defaults.
     */
    private static final Response DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;
    /**
     * Created lazily in GET_PARSER under double-checked locking. Because it is volatile, a thread
     * that sees a non-null reference also sees a fully built parser.
     */
    private static volatile Parser<Response> PARSER;

    /**
     * Starts every field at its proto3 default rather than null, because writeTo,
     * getSerializedSize and VISIT call isEmpty on the fields without checking for null.
     */
    private Response() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    /**
     * <code>string status = 1;</code>
     */
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 1;</code>
     */
    public ByteString getStatusBytes() {
        // Encodes the string on every call instead of caching it; for example, a status of "ok"
        // gives a new two-byte ByteString each time.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Proto3 strings have no null state: an unset field is the empty string, so null is
        // rejected here instead of failing later in writeTo.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // Resetting to the default's empty string makes writeTo and getSerializedSize skip this
        // field entirely.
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
        // Rejects bytes that are not valid UTF-8 before decoding them, so status_ only ever holds
        // text that encodes back to the same bytes.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
            String value) {
        if (value == null) {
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
        // Same UTF-8 check as setStatusBytes; it keeps message_ valid for the UTF-8-requiring
        // parse path.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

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
        if (value == null) {
            throw new NullPointerException();
        }

        // ByteString is immutable, so the reference is stored as given without copying.
        data_ = value;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    /**
     * Writes fields in field-number order and skips empty ones, so the default message serializes
     * to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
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

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Later calls return the cached
        // number, which relies on the instance not changing after it is built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // Each string costs one tag byte, a varint length and its UTF-8 bytes; for example,
            // status "ok" adds 1 + 1 + 2 = 4.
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
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads delegate to GeneratedMessageLite helpers using DEFAULT_INSTANCE as
     * the prototype; those helpers reach MERGE_FROM_STREAM in dynamicMethod.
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
     * Reads a varint length prefix first, so several messages can be read one after another from
     * the same stream.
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
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Response prototype) {
        // Starts from an empty builder and merges the prototype into it, copying only the
        // prototype's non-empty fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a mutable instance. Getters read it directly, while each mutator calls copyOnWrite
     * first so that a message already returned from the builder is not changed afterwards.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Response, Builder> implements
            ResponseOrBuilder {
        // Construct using io.grpc.account.Response.newBuilder()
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
        public ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            // Must run before the private setter; without it the setter could change a message
            // that is shared or already built.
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
        public ByteString getMessageBytes() {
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
     * Dispatch point the lite runtime uses to create, merge, parse and describe this message. Any
     * operation not listed falls to the UnsupportedOperationException at the end.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Response();
            }
            // Proto3 has no required fields, so a non-null answer here means the message is always
            // initialized.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing, since every field holds an immutable String or ByteString.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field, the visitor receives whether this message and other hold a
                // non-empty value, plus both values, and the result is stored here. For example, a
                // merge keeps this message's status when other's status is empty.
                Visitor visitor = (Visitor) arg0;
                Response other = (Response) arg1;
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY,
                        data_,
                        other.data_ != ByteString.EMPTY,
                        other.data_);
                MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three, combined with wire type
                        // 2 for length-delimited data: 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2 = 26. Tag
                        // 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Fails with InvalidProtocolBufferException on invalid UTF-8,
                                // which matches the check setStatusBytes makes.
                                String s = input.readStringRequireUtf8();

                                status_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            case 26: {

                                // Plain assignment means a field that repeats in the input keeps
                                // its last value.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are converted to InvalidProtocolBufferException,
                        // keeping their text, so callers see a single parse-error type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: after parsing, the default instance is returned
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Response.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Response>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new Response();
        // Freezing the shared instance right after construction keeps later builders and parsers
        // from altering the defaults they read.
        DEFAULT_INSTANCE.makeImmutable();
    }

}
