/*
 * Holds a three-field response message (status text, message text and raw data bytes) and converts
 * it to and from the protobuf wire format. Callers assemble it with the nested Builder, whose
 * setters copy the current instance and then call the private mutators here. Readers use the
 * getters or the static parseFrom family. The protobuf-lite runtime drives creation, merging and
 * stream parsing through dynamicMethod, where MERGE_FROM_STREAM maps tags 10, 18 and 26 to the
 * three fields. One immutable DEFAULT_INSTANCE, built in the static block, serves as the prototype
 * for builders, parsers and the clear methods.
 */
package io.grpc.auth;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code LoginEmailVerificationRes}
 */
public final class LoginEmailVerificationRes extends
        GeneratedMessageLite<LoginEmailVerificationRes, LoginEmailVerificationRes.Builder> implements
        LoginEmailVerificationResOrBuilder {
    /**
     * Starts every field at its proto3 default, the empty string or ByteString.EMPTY, so the
     * getters never return null and writeTo can call isEmpty without a null check.
     */
    private LoginEmailVerificationRes() {
        status_ = "";
        message_ = "";
        data_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Wire field number for status; combined with wire type 2 (length-delimited) it gives the tag
     * (1 << 3) | 2 = 10 that MERGE_FROM_STREAM matches.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;

    /**
     * <code>string status = 1;</code>
     */
    @java.lang.Override
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getStatusBytes() {
        // Encodes status_ into a new ByteString on every call rather than caching it, so each call
        // pays for UTF-8 encoding again.
        return com.google.protobuf.ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Null is rejected because an absent string field is represented by the empty string, and
        // writeTo and getSerializedSize call isEmpty on this field.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // Resets to the default instance's value, the empty string set in the constructor, so a
        // cleared status is left out of the encoded output.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatusBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Malformed UTF-8 raises an exception here instead of being decoded by toStringUtf8 with
        // replacement characters.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * Tag for message is (2 << 3) | 2 = 18.
     */
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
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
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    /**
     * Tag for data is (3 << 3) | 2 = 26. Unlike the two string fields, it holds raw bytes with no
     * UTF-8 check.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString data_;

    /**
     * <code>bytes data = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
        return data_;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
        // Null is refused so data_ always holds a ByteString that writeTo can test with isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        // Restores ByteString.EMPTY from the default instance, which also makes VISIT treat data
        // as absent.
        data_ = getDefaultInstance().getData();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields equal to their defaults are skipped, so a message with all three fields empty
        // writes zero bytes. Fields go out in ascending field-number order, matching
        // getSerializedSize.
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

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation and the cached total
        // afterwards. The cache stays valid because builders change a fresh copy through
        // copyOnWrite rather than a built message.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: status "ok" with the rest empty gives computeStringSize(1, "ok") = 1 tag byte +
        // 1 length byte + 2 data bytes = 4.
        size = 0;
        if (!status_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getMessage());
        }
        if (!data_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime's static parser as the
     * prototype from which it creates the instance it fills.
     */
    public static LoginEmailVerificationRes parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginEmailVerificationRes parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginEmailVerificationRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginEmailVerificationRes parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginEmailVerificationRes parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationRes parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message, so several messages can follow one another
     * on the same stream.
     */
    public static LoginEmailVerificationRes parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationRes parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginEmailVerificationRes parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationRes parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field begins empty.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginEmailVerificationRes prototype) {
        // Merges the prototype's non-empty fields over the defaults, so the builder starts with a
        // copy of the prototype's values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code LoginEmailVerificationRes}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LoginEmailVerificationRes, Builder> implements
            LoginEmailVerificationResOrBuilder {
        // Construct using LoginEmailVerificationRes.newBuilder()
        private Builder() {
            // The builder keeps its own instance, seeded from DEFAULT_INSTANCE; its getters read
            // that instance and its setters change it.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string status = 1;</code>
         */
        @java.lang.Override
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>string status = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            // copyOnWrite must come before each mutation. It replaces the instance with a private
            // copy when the current one may already be shared through build(), so messages handed
            // out earlier never change.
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
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // On invalid UTF-8, the instance setter throws after the copy has been made, leaving
            // the field's previous value in place.
            instance.setStatusBytes(value);
            return this;
        }


        /**
         * <code>string message = 2;</code>
         */
        @java.lang.Override
        public String getMessage() {
            return instance.getMessage();
        }

        /**
         * <code>string message = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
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
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }


        /**
         * <code>bytes data = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getData() {
            return instance.getData();
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public Builder setData(com.google.protobuf.ByteString value) {
            copyOnWrite();
            // A null value reaches the instance setter, which throws NullPointerException; the
            // builder's other fields keep their values.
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
     * Single entry point through which the protobuf-lite runtime asks for instances, builders,
     * merges and the parser. Any MethodToInvoke value without a case ends in
     * UnsupportedOperationException.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Fresh mutable instance for the runtime to fill while parsing or copying.
                return new LoginEmailVerificationRes();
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
            case VISIT: {
                // Each visit call receives a presence flag and a value for both sides; with
                // MergeFromVisitor, a field present in other replaces this one, so merging
                // overwrites strings and never concatenates them.
                Visitor visitor = (Visitor) arg0;
                LoginEmailVerificationRes other = (LoginEmailVerificationRes) arg1;
                status_ =
                        visitor.visitString(
                                !status_.isEmpty(), status_,
                                !other.status_.isEmpty(), other.status_);
                message_ =
                        visitor.visitString(
                                !message_.isEmpty(), message_,
                                !other.message_.isEmpty(), other.message_);
                // Presence of data is judged by identity with ByteString.EMPTY rather than by
                // length, unlike the string fields, which use isEmpty.
                data_ = visitor.visitByteString(
                        data_ != com.google.protobuf.ByteString.EMPTY,
                        data_,
                        other.data_ != com.google.protobuf.ByteString.EMPTY,
                        other.data_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop; any other
                        // tag is (field number << 3) | wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped, so input carrying fields this class
                                // lacks still parses. skipField returns false on an end-group tag,
                                // which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException. A repeated tag 10 overwrites the
                                // earlier value, so the last occurrence wins.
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

                                // Bytes are stored without validation; here too the last
                                // occurrence of tag 26 wins.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave dynamicMethod wrapped in a RuntimeException, with the
                    // partly filled message attached for inspection.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O failures become an InvalidProtocolBufferException carrying the
                    // same message text, so callers see one exception type for both.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read avoids the lock once PARSER is set,
                // and the second read inside the lock stops two threads from each creating a
                // parser.
                com.google.protobuf.Parser<LoginEmailVerificationRes> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginEmailVerificationRes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LoginEmailVerificationRes>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LoginEmailVerificationRes DEFAULT_INSTANCE;

    static {
        // Created once at class load and made immutable. It is shared by the clear methods,
        // newBuilder, parseFrom and getDefaultInstance.
        DEFAULT_INSTANCE = new LoginEmailVerificationRes();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LoginEmailVerificationRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily on the first GET_PARSER request; it is volatile so other threads see the
     * fully built parser.
     */
    private static volatile com.google.protobuf.Parser<LoginEmailVerificationRes> PARSER;

    public static com.google.protobuf.Parser<LoginEmailVerificationRes> parser() {
        // getParserForType goes through dynamicMethod's GET_PARSER case, so all callers share the
        // one lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
