/*
 * Holds a three-field request message (phone, send_to and group_id, all strings) and converts it
 * to and from the protobuf wire format. Callers assemble it with the nested Builder, whose setters
 * copy the current instance before calling the private mutators. Readers use the getters or obtain
 * the message from the static parseFrom family. The protobuf-lite runtime drives creation, merging
 * and stream parsing through dynamicMethod, where MERGE_FROM_STREAM maps tags 10, 18 and 26 to the
 * three fields. One immutable DEFAULT_INSTANCE serves as the prototype for builders, parsers and
 * the clear methods.
 */
package io.grpc.auth;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Implements LoginSendOtpReqOrBuilder, so the message and its Builder expose the same read-only
 * getters.
 */
public final class LoginSendOtpReq extends
        GeneratedMessageLite<LoginSendOtpReq, LoginSendOtpReq.Builder> implements
        LoginSendOtpReqOrBuilder {
    /**
     * All three fields start as empty strings, the proto3 default, so the getters never return
     * null and the isEmpty checks in writeTo are safe to call.
     */
    private LoginSendOtpReq() {
        phone_ = "";
        sendTo_ = "";
        groupId_ = "";
    }

    /**
     * Field number 1 with wire type 2 gives the tag (1 << 3) | 2 = 10 matched while parsing.
     */
    public static final int PHONE_FIELD_NUMBER = 1;
    private String phone_;

    /**
     * <code>string phone = 1;</code>
     */
    @java.lang.Override
    public String getPhone() {
        return phone_;
    }

    /**
     * <code>string phone = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPhoneBytes() {
        // Builds a new ByteString from phone_ on every call; nothing is cached, so repeated calls
        // repeat the UTF-8 encoding.
        return com.google.protobuf.ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void setPhone(
            String value) {
        // Null is refused because an unset string is represented by "", and serialization calls
        // isEmpty on this field.
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void clearPhone() {

        // Takes the empty string from the default instance, so a cleared phone is omitted when the
        // message is written.
        phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void setPhoneBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected here rather than being turned into a String
        // with replacement characters.
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    /**
     * Tag for send_to is (2 << 3) | 2 = 18.
     */
    public static final int SEND_TO_FIELD_NUMBER = 2;
    private String sendTo_;

    /**
     * <code>string send_to = 2;</code>
     */
    @java.lang.Override
    public String getSendTo() {
        return sendTo_;
    }

    /**
     * <code>string send_to = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getSendToBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sendTo_);
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void setSendTo(
            String value) {
        // Same null rule as phone: "" means unset, null is never stored.
        if (value == null) {
            throw new NullPointerException();
        }

        sendTo_ = value;
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void clearSendTo() {

        sendTo_ = getDefaultInstance().getSendTo();
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void setSendToBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before decoding, so sendTo_ is only changed when the bytes are
        // valid.
        checkByteStringIsUtf8(value);

        sendTo_ = value.toStringUtf8();
    }

    /**
     * Tag for group_id is (3 << 3) | 2 = 26. Unlike the response message's third field, this one
     * is a string and gets the same UTF-8 checks as the other two.
     */
    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private String groupId_;

    /**
     * <code>string group_id = 3;</code>
     */
    @java.lang.Override
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getGroupIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 3;</code>
     */
    private void setGroupId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    /**
     * <code>string group_id = 3;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 3;</code>
     */
    private void setGroupIdBytes(
            com.google.protobuf.ByteString value) {
        // Null and malformed UTF-8 both throw before groupId_ is assigned, leaving the old value
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings are not written, so a default request encodes to zero bytes. Order is by
        // ascending field number, the same order getSerializedSize sums.
        if (!phone_.isEmpty()) {
            output.writeString(1, getPhone());
        }
        if (!sendTo_.isEmpty()) {
            output.writeString(2, getSendTo());
        }
        if (!groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; later calls return the cached total without
        // walking the fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: a 128-character ASCII group_id needs a two-byte length varint, so
        // computeStringSize(3, it) = 1 tag byte + 2 length bytes + 128 = 131.
        size = 0;
        if (!phone_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getPhone());
        }
        if (!sendTo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getSendTo());
        }
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getGroupId());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime's static parser as the
     * prototype for the instance it fills.
     */
    public static LoginSendOtpReq parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginSendOtpReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginSendOtpReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginSendOtpReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginSendOtpReq parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginSendOtpReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix ahead of the message, which lets several requests follow one
     * another on one stream.
     */
    public static LoginSendOtpReq parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginSendOtpReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginSendOtpReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginSendOtpReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins with all three fields empty, taken from the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginSendOtpReq prototype) {
        // Copies the prototype's non-empty fields over the defaults, so the builder starts with
        // the prototype's values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code LoginSendOtpReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LoginSendOtpReq, Builder> implements
            LoginSendOtpReqOrBuilder {
        // Construct using LoginSendOtpReq.newBuilder()
        private Builder() {
            // Seeds the builder's working instance with DEFAULT_INSTANCE; copyOnWrite swaps in a
            // private copy before the first change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string phone = 1;</code>
         */
        @java.lang.Override
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhone(
                String value) {
            // copyOnWrite has to run before the instance setter. Otherwise a message already
            // returned by build() would be mutated through this builder.
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhoneBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // If the bytes fail the UTF-8 check, the exception comes after the copy, and the field
            // keeps its earlier value.
            instance.setPhoneBytes(value);
            return this;
        }


        /**
         * <code>string send_to = 2;</code>
         */
        @java.lang.Override
        public String getSendTo() {
            return instance.getSendTo();
        }

        /**
         * <code>string send_to = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSendToBytes() {
            return instance.getSendToBytes();
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder setSendTo(
                String value) {
            copyOnWrite();
            instance.setSendTo(value);
            return this;
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder clearSendTo() {
            copyOnWrite();
            instance.clearSendTo();
            return this;
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder setSendToBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSendToBytes(value);
            return this;
        }


        /**
         * <code>string group_id = 3;</code>
         */
        @java.lang.Override
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 3;</code>
         */
        public Builder setGroupId(
                String value) {
            // Chaining works because each setter returns this; a null value throws
            // NullPointerException from the instance setter.
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 3;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 3;</code>
         */
        public Builder setGroupIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }
    }

    /**
     * Dispatches the protobuf-lite runtime's requests by MethodToInvoke. Only the listed
     * operations are handled, and anything else reaches the UnsupportedOperationException at the
     * end.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // New mutable instance that the runtime fills during parsing or merging.
                return new LoginSendOtpReq();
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
                // For each field, visitString gets both sides' presence, judged by isEmpty, and
                // their values. Under MergeFromVisitor, a non-empty field in other overwrites this
                // one, and an empty one leaves this one alone.
                Visitor visitor = (Visitor) arg0;
                LoginSendOtpReq other = (LoginSendOtpReq) arg1;
                phone_ =
                        visitor.visitString(
                                !phone_.isEmpty(), phone_,
                                !other.phone_.isEmpty(), other.phone_);
                sendTo_ =
                        visitor.visitString(
                                !sendTo_.isEmpty(), sendTo_,
                                !other.sendTo_.isEmpty(), other.sendTo_);
                groupId_ =
                        visitor.visitString(
                                !groupId_.isEmpty(), groupId_,
                                !other.groupId_.isEmpty(), other.groupId_);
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
                        // A tag of 0 signals the end of input and finishes parsing.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags for fields this class lacks are skipped so the rest still
                                // parses; a false return from skipField, on an end-group tag,
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Invalid UTF-8 in the payload raises
                                // InvalidProtocolBufferException. If tag 10 appears twice, the
                                // later value replaces the earlier one.
                                String s = input.readStringRequireUtf8();

                                phone_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                sendTo_ = s;
                                break;
                            }
                            case 26: {
                                // Same handling for group_id: UTF-8 is required, and the last
                                // occurrence wins.
                                String s = input.readStringRequireUtf8();

                                groupId_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures are wrapped in a RuntimeException, with the partly filled
                    // message attached through setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O errors are recast as InvalidProtocolBufferException with the
                    // original message text, so callers handle a single exception type.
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
                // Reads the volatile field once without locking; only when it is still null does a
                // thread lock and re-check, so at most one parser is ever stored.
                com.google.protobuf.Parser<LoginSendOtpReq> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginSendOtpReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LoginSendOtpReq>(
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


    private static final LoginSendOtpReq DEFAULT_INSTANCE;

    static {
        // Built once at class load and frozen by makeImmutable. The clear methods, newBuilder and
        // parseFrom all read from it, so it must stay unchanged.
        DEFAULT_INSTANCE = new LoginSendOtpReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LoginSendOtpReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled on the first GET_PARSER request; volatile publication lets other threads see a fully
     * constructed parser.
     */
    private static volatile com.google.protobuf.Parser<LoginSendOtpReq> PARSER;

    public static com.google.protobuf.Parser<LoginSendOtpReq> parser() {
        // getParserForType reaches dynamicMethod's GET_PARSER case, so every caller receives the
        // same shared PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
