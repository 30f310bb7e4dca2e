/*
 * Protobuf lite message with two UTF-8 string fields and one byte payload, where each field is
 * left out of the encoding while it is empty. The private constructor starts every field empty.
 * Only Builder changes an instance: it calls copyOnWrite and then one of the private setters on
 * its own instance. The parseFrom methods pass DEFAULT_INSTANCE to the library, which calls
 * dynamicMethod to make a fresh instance and fill it in the MERGE_FROM_STREAM loop. writeTo and
 * getSerializedSize must agree on which fields are written, and the size is cached after its first
 * computation.
 */
package io.grpc.transfer.balance;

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
     * Starting every field at "" or ByteString.EMPTY means getters never return null, and writeTo
     * skips all three fields until one is set.
     */
    private Response() {
        status_ = "";
        message_ = "";
        data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Each field number also forms the wire tag as number << 3 | 2 for these length-delimited
     * fields, so fields 1, 2 and 3 appear as tags 10, 18 and 26 in MERGE_FROM_STREAM.
     */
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
        // rather than returning a cached one.
        return ByteString.copyFromUtf8(status_);
    }
    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Null is rejected rather than stored because writeTo and getSerializedSize call isEmpty
        // on the field with no null check.
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
    }
    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // The default instance holds "", so clearing makes the field empty again and writeTo omits
        // it.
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
        // Bytes that are not valid UTF-8 are rejected before decoding, so bad bytes are never
        // silently replaced in the stored String.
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
        // Same null rule as setStatus, for the same reason: the serialization code calls isEmpty
        // on message_ directly.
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
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;
    /**
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
        // Returns the stored ByteString itself, which is immutable, so a caller cannot change the
        // message through it.
        return data_;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        // Resets to ByteString.EMPTY from the default instance, the same object VISIT compares
        // against by identity.
        data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and only when non-empty. getSerializedSize
        // tests the same three conditions, so changing one method without the other makes the
        // computed size differ from the bytes written.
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

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call and then holds the cached total, which
        // relies on the message not changing after it is built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // Example: status "OK" costs 1 tag byte, 1 length byte and 2 data bytes, which is 4;
            // with message and data empty the total is 4.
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

    public static Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload passes DEFAULT_INSTANCE so that the library can ask it, through
        // dynamicMethod, for a new mutable instance and then merge the input into it.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; returns null if the stream is already at its end.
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
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance gives a Builder whose instance starts with all three
        // fields empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Response prototype) {
        // mergeFrom runs VISIT with the merge visitor, so only the prototype's non-empty fields
        // are copied and its empty ones leave the builder's defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a Response held in the inherited instance field. Reads delegate to that instance, and
     * every change first calls copyOnWrite so that a message already returned by build() stays
     * unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Response, Builder> implements
            ResponseOrBuilder {
        // Construct using io.grpc.transfer.balance.Response.newBuilder()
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
            // copyOnWrite must run before the private setter; otherwise the change would land in
            // an instance that a built message may already share.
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
     * The library uses this single entry point for per-type operations, chosen by the method
     * argument; arg0 and arg1 carry the operands for VISIT and MERGE_FROM_STREAM.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Response();
            }
            case IS_INITIALIZED: {
                // The library treats any non-null result as "initialized"; nothing is checked
                // here, so every instance counts as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing because String and ByteString values are immutable, so
                // null is returned.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Response other = (Response) arg1;
                // For each field the visitor gets presence flags and both values. Under the merge
                // visitor a non-empty value in other replaces this one: this "" with other "OK"
                // gives "OK", while other "" keeps the current value.
                status_ = visitor.visitString(!status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(!message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                // Presence for data is judged by identity with ByteString.EMPTY, not by length.
                data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
                        other.data_ != ByteString.EMPTY, other.data_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                    MergeFromVisitor mfv = (MergeFromVisitor) arg0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until readTag returns 0 at end of input or skipField reports an
                // end-group tag; if a field appears twice, the last value read wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped without being kept, so they are not
                                // written back out by writeTo.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 fails the parse on invalid UTF-8, matching
                                // the check in setStatusBytes.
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

                                // Field 3 is raw bytes, so no UTF-8 check applies.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse failures are
                        // wrapped in RuntimeException with the partly filled message attached
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to this case once its loop ends, which is why
            // fallthrough warnings are suppressed.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is read without the lock; only threads that see null take
                // the class lock and check again, so at most one parser is ever created.
                if (PARSER == null) {   synchronized (Response.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<Response>(
                                DEFAULT_INSTANCE);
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
        // The shared default is frozen with makeImmutable before any caller can reach it through
        // getDefaultInstance, the parsers or newBuilder.
        DEFAULT_INSTANCE = new Response();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Response> PARSER;

    public static Parser<Response> parser() {
        // Goes through GET_PARSER in dynamicMethod, which creates the shared PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
