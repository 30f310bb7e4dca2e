/*
 * Defines a protobuf-lite request message with five string fields: otp (1), phone (2), group id
 * (3), zonid (4) and new phone (5). The message's own setters are private. Callers change values
 * only through Builder, which calls copyOnWrite before delegating to those setters. Serialization
 * writes each non-empty field in field-number order, and getSerializedSize caches the byte count
 * it computes. Parsing, merging, builder creation and parser lookup all reach this class through
 * dynamicMethod, which switches on the MethodToInvoke value it is given, with the immutable
 * DEFAULT_INSTANCE as the prototype.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;

public final class UpdatePhoneReq extends
        com.google.protobuf.GeneratedMessageLite<
                UpdatePhoneReq, UpdatePhoneReq.Builder> implements
        UpdatePhoneReqOrBuilder {
    /**
     * Every field starts as the empty string, never null. writeTo, getSerializedSize and the VISIT
     * merge call isEmpty() on these fields without a null check.
     */
    private UpdatePhoneReq() {
        otp_ = "";
        groupId_ = "";
        phone_ = "";
        phoneNew_ = "";
        zonid_ = "";
    }

    /**
     * Field numbers set wire identity and do not follow declaration order. For example, group id
     * is declared second but is number 3, and new phone is declared fourth but is number 5.
     * Renumbering any of them breaks compatibility with bytes already encoded.
     */
    public static final int OTP_FIELD_NUMBER = 1;
    private String otp_;
    @Override
    public String getOtp() {
        return otp_;
    }
    @Override
    public ByteString
    getOtpBytes() {
        // Encodes the current String to UTF-8 again on every call. Nothing is cached, so callers
        // that need the bytes repeatedly should keep the result.
        return ByteString.copyFromUtf8(otp_);
    }
    private void setOtp(
            String value) {
        // A null is rejected here, so the field keeps its invariant of never being null. To unset
        // the field, use clearOtp, which stores the empty default.
        if (value == null) {
            throw new NullPointerException();
        }

        otp_ = value;
    }
    private void clearOtp() {

        // The default instance holds "", so clearing makes the field empty. An empty field is left
        // out of writeTo and counts as absent in the VISIT merge.
        otp_ = getDefaultInstance().getOtp();
    }
    private void setOtpBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before decoding. This keeps invalid text
        // out of the field and out of later serialization.
        checkByteStringIsUtf8(value);
        otp_ = value.toStringUtf8();
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private String groupId_;
    @Override
    public String getGroupId() {
        return groupId_;
    }
    @Override
    public ByteString
    getGroupIdBytes() {
        return ByteString.copyFromUtf8(groupId_);
    }
    private void setGroupId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }
    private void clearGroupId() {

        // Resets to "", the same as the other clear methods. Group id is then skipped on the wire.
        groupId_ = getDefaultInstance().getGroupId();
    }
    private void setGroupIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        // Decodes only after the UTF-8 check has passed, so the stored String round-trips back to
        // the same bytes.
        groupId_ = value.toStringUtf8();
    }

    public static final int PHONE_FIELD_NUMBER = 2;
    private String phone_;
    @Override
    public String getPhone() {
        return phone_;
    }
    @Override
    public ByteString
    getPhoneBytes() {
        return ByteString.copyFromUtf8(phone_);
    }
    private void setPhone(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }
    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }
    private void setPhoneBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The same UTF-8 check applies to the bytes-based setter of every string field in this
        // class.
        checkByteStringIsUtf8(value);
        phone_ = value.toStringUtf8();
    }

    public static final int PHONE_NEW_FIELD_NUMBER = 5;
    private String phoneNew_;
    @Override
    public String getPhoneNew() {
        return phoneNew_;
    }
    @Override
    public ByteString
    getPhoneNewBytes() {
        return ByteString.copyFromUtf8(phoneNew_);
    }
    private void setPhoneNew(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phoneNew_ = value;
    }
    private void clearPhoneNew() {

        phoneNew_ = getDefaultInstance().getPhoneNew();
    }
    private void setPhoneNewBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        phoneNew_ = value.toStringUtf8();
    }

    public static final int ZONID_FIELD_NUMBER = 4;
    private String zonid_;
    @Override
    public String getZonid() {
        return zonid_;
    }
    @Override
    public ByteString
    getZonidBytes() {
        return ByteString.copyFromUtf8(zonid_);
    }
    private void setZonid(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }
    private void setZonidBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();
    }

    /**
     * Writes only non-empty fields, in ascending field number 1 to 5, whatever the declaration
     * order. An all-empty message writes zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (!otp_.isEmpty()) {
            output.writeString(1, getOtp());
        }
        if (!phone_.isEmpty()) {
            output.writeString(2, getPhone());
        }
        if (!groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
        if (!zonid_.isEmpty()) {
            output.writeString(4, getZonid());
        }
        if (!phoneNew_.isEmpty()) {
            output.writeString(5, getPhoneNew());
        }
    }

    @Override
    public int getSerializedSize() {
        // The value -1 marks a size not yet computed. The first call sums the field sizes and
        // stores the total, and later calls return it without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!otp_.isEmpty()) {
            // Each present field costs a one-byte tag, a varint length and its UTF-8 bytes. For
            // example, otp "123456" takes 1 + 1 + 6 = 8 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getOtp());
        }
        if (!phone_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getPhone());
        }
        if (!groupId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getGroupId());
        }
        if (!zonid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getZonid());
        }
        if (!phoneNew_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getPhoneNew());
        }
        // Caching the total is only valid while the fields stay unchanged. Builders mutate a copy
        // made by copyOnWrite, so a built message keeps the fields the size was computed from.
        memoizedSerializedSize = size;
        return size;
    }

    public static UpdatePhoneReq parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. The
        // library then creates a new instance and fills it through the MERGE_FROM_STREAM case
        // below.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UpdatePhoneReq parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePhoneReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UpdatePhoneReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePhoneReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdatePhoneReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePhoneReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, then exactly that many bytes as one message. This
        // lets several messages share one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UpdatePhoneReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePhoneReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdatePhoneReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default instance, so every field of a new builder is "".
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UpdatePhoneReq prototype) {
        // Copies the prototype's non-empty fields into a fresh builder. Empty fields in the
        // prototype leave the builder's empty defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a working instance that its getters read directly. Each setter or clear method calls
     * copyOnWrite first, so a message already returned from build, or the shared default, is never
     * changed. Every mutator returns this so calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UpdatePhoneReq, Builder> implements
            UpdatePhoneReqOrBuilder {
        // Construct using io.grpc.account.UpdatePhoneReq.newBuilder()
        private Builder() {
            // The builder starts out backed by DEFAULT_INSTANCE. The first mutating call swaps in
            // a mutable copy through copyOnWrite.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getOtp() {
            return instance.getOtp();
        }
        @Override
        public ByteString
        getOtpBytes() {
            return instance.getOtpBytes();
        }
        public Builder setOtp(
                String value) {
            // Copying before writing keeps any previously built message unchanged. If copyOnWrite
            // is skipped, the immutable default or a shared instance gets modified.
            copyOnWrite();
            instance.setOtp(value);
            return this;
        }
        public Builder clearOtp() {
            copyOnWrite();
            instance.clearOtp();
            return this;
        }
        public Builder setOtpBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOtpBytes(value);
            return this;
        }

        @Override
        public String getGroupId() {
            return instance.getGroupId();
        }
        @Override
        public ByteString
        getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }
        public Builder setGroupId(
                String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }
        public Builder setGroupIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        @Override
        public String getPhone() {
            return instance.getPhone();
        }
        @Override
        public ByteString
        getPhoneBytes() {
            return instance.getPhoneBytes();
        }
        public Builder setPhone(
                String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }
        public Builder setPhoneBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }

        @Override
        public String getPhoneNew() {
            return instance.getPhoneNew();
        }
        @Override
        public ByteString
        getPhoneNewBytes() {
            return instance.getPhoneNewBytes();
        }
        public Builder setPhoneNew(
                String value) {
            copyOnWrite();
            instance.setPhoneNew(value);
            return this;
        }
        public Builder clearPhoneNew() {
            copyOnWrite();
            instance.clearPhoneNew();
            return this;
        }
        public Builder setPhoneNewBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneNewBytes(value);
            return this;
        }

        @Override
        public String getZonid() {
            return instance.getZonid();
        }
        @Override
        public ByteString
        getZonidBytes() {
            return instance.getZonidBytes();
        }
        public Builder setZonid(
                String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }
        public Builder setZonidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }
    /**
     * Single dispatch point the lite runtime uses for creating instances and builders, merging,
     * stream parsing, default lookup and parser lookup. Any operation not handled throws
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdatePhoneReq();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // All five fields are immutable Strings, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor receives each field's presence, meaning non-empty, for both this
                // message and other, and returns the value to keep. During a merge, a non-empty
                // field in other can therefore replace this one's value.
                Visitor visitor = (Visitor) arg0;
                UpdatePhoneReq other = (UpdatePhoneReq) arg1;
                otp_ = visitor.visitString(!otp_.isEmpty(), otp_,
                        !other.otp_.isEmpty(), other.otp_);
                groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                phone_ = visitor.visitString(!phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                phoneNew_ = visitor.visitString(!phoneNew_.isEmpty(), phoneNew_,
                        !other.phoneNew_.isEmpty(), other.phoneNew_);
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Zero means end of input, and the loop stops.
                        int tag = input.readTag();
                        // Tag = field number << 3 | wire type 2 (length-delimited)
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Field 1 gives 1<<3|2 = 10 and field 5 gives 5<<3|2 = 42. If a tag
                            // repeats, the later value overwrites the earlier one.
                            case 10:
                                otp_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                phone_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                groupId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                zonid_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                phoneNew_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are skipped and not stored. skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException that carries this partly
                        // filled message through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Any other I/O failure is first converted into an
                        // InvalidProtocolBufferException, so callers see the same exception type
                        // in both cases.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A successful stream merge falls through to here and returns DEFAULT_INSTANCE,
                // not this. The merged values live in this, the instance being filled.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking creates the parser at most once. PARSER is volatile, so a
                // thread that sees it non-null also sees the fully built parser.
                if (PARSER == null) {
                    synchronized (UpdatePhoneReq.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite
                                            .DefaultInstanceBasedParser<UpdatePhoneReq>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared empty prototype used by parsing, builders and clear methods, and made immutable as
     * soon as the class initializes.
     */
    private static final UpdatePhoneReq DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UpdatePhoneReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdatePhoneReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdatePhoneReq> PARSER;

    /**
     * Goes through the GET_PARSER case above, so the parser is created lazily on first use.
     */
    public static com.google.protobuf.Parser<UpdatePhoneReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
