package io.grpc.account;

/**
 * Immutable once built: every setter is private and reached only through Builder. Fields with
 * empty or zero values are treated as unset. Parsing, merging and building all go through
 * dynamicMethod and DEFAULT_INSTANCE.
 */
public final class WithdrawBalanceReq extends
        com.google.protobuf.GeneratedMessageLite<
                WithdrawBalanceReq, WithdrawBalanceReq.Builder> implements
        // @@protoc_insertion_point(message_implements:io.grpc.account.WithdrawBalanceReq)
        WithdrawBalanceReqOrBuilder {
    /**
     * Every string field starts as "" rather than null. writeTo, getSerializedSize and VISIT call
     * isEmpty on these fields, and the setters reject null to keep this true.
     */
    private WithdrawBalanceReq() {
        zonid_ = "";
        notes_ = "";
        balanceType_ = "";
        withdrawalTarget_ = "";
    }

    /**
     * Field numbers are part of the wire format. Changing one breaks compatibility with data and
     * peers that use the old number.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    private java.lang.String zonid_;
    /**
     * <code>optional string zonid = 1;</code>
     *
     * @return The zonid.
     */
    @java.lang.Override
    public java.lang.String getZonid() {
        return zonid_;
    }
    /**
     * <code>optional string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getZonidBytes() {
        // Encodes on every call and returns a new ByteString each time, with nothing cached.
        return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
    }
    /**
     * <code>optional string zonid = 1;</code>
     *
     * @param value The zonid to set.
     */
    private void setZonid(
            java.lang.String value) {
        // Null is refused here. Use clearZonid to reset the field to "".
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }
    /**
     * <code>optional string zonid = 1;</code>
     */
    private void clearZonid() {

        // The default instance holds "", so clearing leaves the value an unset field has and
        // removes the field from the serialized output.
        zonid_ = getDefaultInstance().getZonid();
    }
    /**
     * <code>optional string zonid = 1;</code>
     *
     * @param value The bytes for zonid to set.
     */
    private void setZonidBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for invalid UTF-8, so a byte setter cannot store a value
        // the parser would later reject.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();

    }

    public static final int AMOUNT_FIELD_NUMBER = 2;
    /**
     * amount has no range or sign check. Any long, negative values included, is stored and sent as
     * is.
     */
    private long amount_;
    /**
     * <code>optional int64 amount = 2;</code>
     *
     * @return The amount.
     */
    @java.lang.Override
    public long getAmount() {
        return amount_;
    }
    /**
     * <code>optional int64 amount = 2;</code>
     *
     * @param value The amount to set.
     */
    private void setAmount(long value) {

        amount_ = value;
    }
    /**
     * <code>optional int64 amount = 2;</code>
     */
    private void clearAmount() {

        // Zero is the int64 default, so a cleared amount is not written.
        amount_ = 0L;
    }

    public static final int MEMBER_BANK_ACCOUNT_ID_FIELD_NUMBER = 3;
    private int memberBankAccountId_;
    /**
     * <code>optional int32 member_bank_account_id = 3;</code>
     *
     * @return The memberBankAccountId.
     */
    @java.lang.Override
    public int getMemberBankAccountId() {
        return memberBankAccountId_;
    }
    /**
     * <code>optional int32 member_bank_account_id = 3;</code>
     *
     * @param value The memberBankAccountId to set.
     */
    private void setMemberBankAccountId(int value) {

        memberBankAccountId_ = value;
    }
    /**
     * <code>optional int32 member_bank_account_id = 3;</code>
     */
    private void clearMemberBankAccountId() {

        memberBankAccountId_ = 0;
    }

    public static final int NOTES_FIELD_NUMBER = 4;
    private java.lang.String notes_;
    /**
     * <code>optional string notes = 4;</code>
     *
     * @return The notes.
     */
    @java.lang.Override
    public java.lang.String getNotes() {
        return notes_;
    }
    /**
     * <code>optional string notes = 4;</code>
     *
     * @return The bytes for notes.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNotesBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(notes_);
    }
    /**
     * <code>optional string notes = 4;</code>
     *
     * @param value The notes to set.
     */
    private void setNotes(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        notes_ = value;
    }
    /**
     * <code>optional string notes = 4;</code>
     */
    private void clearNotes() {

        notes_ = getDefaultInstance().getNotes();
    }
    /**
     * <code>optional string notes = 4;</code>
     *
     * @param value The bytes for notes to set.
     */
    private void setNotesBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        notes_ = value.toStringUtf8();

    }

    public static final int BALANCE_TYPE_FIELD_NUMBER = 5;
    private java.lang.String balanceType_;
    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @return The balanceType.
     */
    @java.lang.Override
    public java.lang.String getBalanceType() {
        return balanceType_;
    }
    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @return The bytes for balanceType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBalanceTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(balanceType_);
    }
    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @param value The balanceType to set.
     */
    private void setBalanceType(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        balanceType_ = value;
    }
    /**
     * <code>optional string balance_type = 5;</code>
     */
    private void clearBalanceType() {

        balanceType_ = getDefaultInstance().getBalanceType();
    }
    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @param value The bytes for balanceType to set.
     */
    private void setBalanceTypeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        balanceType_ = value.toStringUtf8();

    }

    public static final int WITHDRAWAL_TARGET_FIELD_NUMBER = 6;
    private java.lang.String withdrawalTarget_;
    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @return The withdrawalTarget.
     */
    @java.lang.Override
    public java.lang.String getWithdrawalTarget() {
        return withdrawalTarget_;
    }
    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @return The bytes for withdrawalTarget.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getWithdrawalTargetBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(withdrawalTarget_);
    }
    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @param value The withdrawalTarget to set.
     */
    private void setWithdrawalTarget(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        withdrawalTarget_ = value;
    }
    /**
     * <code>optional string withdrawal_target = 6;</code>
     */
    private void clearWithdrawalTarget() {

        withdrawalTarget_ = getDefaultInstance().getWithdrawalTarget();
    }
    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @param value The bytes for withdrawalTarget to set.
     */
    private void setWithdrawalTargetBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        withdrawalTarget_ = value.toStringUtf8();

    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Empty strings and zero numbers are not written at all, so a field set to "" or 0 reads
        // back the same as one never set. Fields go out in field-number order.
        if (!zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
        if (amount_ != 0L) {
            output.writeInt64(2, amount_);
        }
        if (memberBankAccountId_ != 0) {
            output.writeInt32(3, memberBankAccountId_);
        }
        if (!notes_.isEmpty()) {
            output.writeString(4, getNotes());
        }
        if (!balanceType_.isEmpty()) {
            output.writeString(5, getBalanceType());
        }
        if (!withdrawalTarget_.isEmpty()) {
            output.writeString(6, getWithdrawalTarget());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Caching is sound because a message is not changed
        // after it is built, since builder setters copy first.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A string field costs one tag byte, a length varint and its UTF-8 bytes, so zonid "ab"
        // adds 1 + 1 + 2 = 4 bytes. The conditions here must match writeTo exactly, or the
        // reported size will disagree with the bytes written.
        if (!zonid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        if (amount_ != 0L) {
            // int64 is a plain varint, so amount 1 costs 1 + 1 = 2 bytes, while any negative
            // amount costs 1 + 10 = 11 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, amount_);
        }
        if (memberBankAccountId_ != 0) {
            // A negative int32 is sign-extended to 64 bits on the wire, so -1 also takes 1 + 10 =
            // 11 bytes, not 5.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, memberBankAccountId_);
        }
        if (!notes_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getNotes());
        }
        if (!balanceType_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getBalanceType());
        }
        if (!withdrawalTarget_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getWithdrawalTarget());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message. Use parseDelimitedFrom when messages are
     * stacked on one stream.
     */
    public static io.grpc.account.WithdrawBalanceReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, so several messages can share one stream.
     */
    public static io.grpc.account.WithdrawBalanceReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static io.grpc.account.WithdrawBalanceReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static io.grpc.account.WithdrawBalanceReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts on the shared default instance. copyOnWrite makes a private copy
        // before the first change.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(io.grpc.account.WithdrawBalanceReq prototype) {
        // mergeFrom copies only the non-empty, non-zero fields of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code io.grpc.account.WithdrawBalanceReq}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    io.grpc.account.WithdrawBalanceReq, Builder> implements
            // @@protoc_insertion_point(builder_implements:io.grpc.account.WithdrawBalanceReq)
            io.grpc.account.WithdrawBalanceReqOrBuilder {
        // Construct using io.grpc.account.WithdrawBalanceReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional string zonid = 1;</code>
         *
         * @return The zonid.
         */
        @java.lang.Override
        public java.lang.String getZonid() {
            // Reads the builder's current instance directly, so it reflects every setter call made
            // so far.
            return instance.getZonid();
        }
        /**
         * <code>optional string zonid = 1;</code>
         *
         * @return The bytes for zonid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getZonidBytes() {
            return instance.getZonidBytes();
        }
        /**
         * <code>optional string zonid = 1;</code>
         *
         * @param value The zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonid(
                java.lang.String value) {
            // Copies the instance first when it may already be shared, so a message already
            // returned by build is not altered by later setter calls.
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }
        /**
         * <code>optional string zonid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }
        /**
         * <code>optional string zonid = 1;</code>
         *
         * @param value The bytes for zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>optional int64 amount = 2;</code>
         *
         * @return The amount.
         */
        @java.lang.Override
        public long getAmount() {
            return instance.getAmount();
        }
        /**
         * <code>optional int64 amount = 2;</code>
         *
         * @param value The amount to set.
         * @return This builder for chaining.
         */
        public Builder setAmount(long value) {
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }
        /**
         * <code>optional int64 amount = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAmount() {
            copyOnWrite();
            instance.clearAmount();
            return this;
        }

        /**
         * <code>optional int32 member_bank_account_id = 3;</code>
         *
         * @return The memberBankAccountId.
         */
        @java.lang.Override
        public int getMemberBankAccountId() {
            return instance.getMemberBankAccountId();
        }
        /**
         * <code>optional int32 member_bank_account_id = 3;</code>
         *
         * @param value The memberBankAccountId to set.
         * @return This builder for chaining.
         */
        public Builder setMemberBankAccountId(int value) {
            copyOnWrite();
            instance.setMemberBankAccountId(value);
            return this;
        }
        /**
         * <code>optional int32 member_bank_account_id = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMemberBankAccountId() {
            copyOnWrite();
            instance.clearMemberBankAccountId();
            return this;
        }

        /**
         * <code>optional string notes = 4;</code>
         *
         * @return The notes.
         */
        @java.lang.Override
        public java.lang.String getNotes() {
            return instance.getNotes();
        }
        /**
         * <code>optional string notes = 4;</code>
         *
         * @return The bytes for notes.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNotesBytes() {
            return instance.getNotesBytes();
        }
        /**
         * <code>optional string notes = 4;</code>
         *
         * @param value The notes to set.
         * @return This builder for chaining.
         */
        public Builder setNotes(
                java.lang.String value) {
            copyOnWrite();
            instance.setNotes(value);
            return this;
        }
        /**
         * <code>optional string notes = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNotes() {
            copyOnWrite();
            instance.clearNotes();
            return this;
        }
        /**
         * <code>optional string notes = 4;</code>
         *
         * @param value The bytes for notes to set.
         * @return This builder for chaining.
         */
        public Builder setNotesBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNotesBytes(value);
            return this;
        }

        /**
         * <code>optional string balance_type = 5;</code>
         *
         * @return The balanceType.
         */
        @java.lang.Override
        public java.lang.String getBalanceType() {
            return instance.getBalanceType();
        }
        /**
         * <code>optional string balance_type = 5;</code>
         *
         * @return The bytes for balanceType.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBalanceTypeBytes() {
            return instance.getBalanceTypeBytes();
        }
        /**
         * <code>optional string balance_type = 5;</code>
         *
         * @param value The balanceType to set.
         * @return This builder for chaining.
         */
        public Builder setBalanceType(
                java.lang.String value) {
            copyOnWrite();
            instance.setBalanceType(value);
            return this;
        }
        /**
         * <code>optional string balance_type = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBalanceType() {
            copyOnWrite();
            instance.clearBalanceType();
            return this;
        }
        /**
         * <code>optional string balance_type = 5;</code>
         *
         * @param value The bytes for balanceType to set.
         * @return This builder for chaining.
         */
        public Builder setBalanceTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBalanceTypeBytes(value);
            return this;
        }

        /**
         * <code>optional string withdrawal_target = 6;</code>
         *
         * @return The withdrawalTarget.
         */
        @java.lang.Override
        public java.lang.String getWithdrawalTarget() {
            return instance.getWithdrawalTarget();
        }
        /**
         * <code>optional string withdrawal_target = 6;</code>
         *
         * @return The bytes for withdrawalTarget.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getWithdrawalTargetBytes() {
            return instance.getWithdrawalTargetBytes();
        }
        /**
         * <code>optional string withdrawal_target = 6;</code>
         *
         * @param value The withdrawalTarget to set.
         * @return This builder for chaining.
         */
        public Builder setWithdrawalTarget(
                java.lang.String value) {
            copyOnWrite();
            instance.setWithdrawalTarget(value);
            return this;
        }
        /**
         * <code>optional string withdrawal_target = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWithdrawalTarget() {
            copyOnWrite();
            instance.clearWithdrawalTarget();
            return this;
        }
        /**
         * <code>optional string withdrawal_target = 6;</code>
         *
         * @param value The bytes for withdrawalTarget to set.
         * @return This builder for chaining.
         */
        public Builder setWithdrawalTargetBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setWithdrawalTargetBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:io.grpc.account.WithdrawBalanceReq)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new io.grpc.account.WithdrawBalanceReq();
            }
            // A non-null result means the message is initialized. The message has no required
            // fields, so it always counts as initialized.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields, so there is nothing here to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                io.grpc.account.WithdrawBalanceReq other = (io.grpc.account.WithdrawBalanceReq) arg1;
                // Each visit call gets flags saying whether this side and the other side hold a
                // non-default value. Empty strings and zeros count as absent because these fields
                // carry no separate presence bit. The visitor's result replaces the field.
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                amount_ = visitor.visitLong(amount_ != 0L, amount_,
                        other.amount_ != 0L, other.amount_);
                memberBankAccountId_ = visitor.visitInt(memberBankAccountId_ != 0, memberBankAccountId_,
                        other.memberBankAccountId_ != 0, other.memberBankAccountId_);
                notes_ = visitor.visitString(!notes_.isEmpty(), notes_,
                        !other.notes_.isEmpty(), other.notes_);
                balanceType_ = visitor.visitString(!balanceType_.isEmpty(), balanceType_,
                        !other.balanceType_.isEmpty(), other.balanceType_);
                withdrawalTarget_ = visitor.visitString(!withdrawalTarget_.isEmpty(), withdrawalTarget_,
                        !other.withdrawalTarget_.isEmpty(), other.withdrawalTarget_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Each tag is the field number shifted left three bits, ORed with the wire
                        // type. Strings use type 2 and integers type 0, so field 1 gives 1*8+2 =
                        // 10, field 2 gives 2*8+0 = 16, and field 6 gives 6*8+2 = 50. A field
                        // number or type change in writeTo must change these cases too.
                        switch (tag) {
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 rejects malformed UTF-8 with an
                                // InvalidProtocolBufferException, matching the check the byte
                                // setters apply. A repeated field 1 overwrites the earlier value,
                                // so the last occurrence wins.
                                zonid_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                amount_ = input.readInt64();
                                break;
                            case 24:
                                memberBankAccountId_ = input.readInt32();
                                break;
                            case 34:
                                notes_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                balanceType_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                withdrawalTarget_ = input.readStringRequireUtf8();
                                break;
                            // Unknown tags are skipped and dropped, so fields this class does not
                            // know do not survive a parse and re-serialize. skipField returns
                            // false on an end-group tag, which also ends the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error travels
                    // inside a RuntimeException. setUnfinishedMessage(this) attaches whatever
                    // fields were read before the failure.
                    throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Any other IOException becomes an InvalidProtocolBufferException that keeps
                    // only its message text, so the original cause is not attached.
                    throw new java.lang.RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // fall through to return the default instance
            }
            // Reached both directly and from MERGE_FROM_STREAM. In the latter case the return
            // value is the default instance, not this message, and the parsed fields are held in
            // this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<io.grpc.account.WithdrawBalanceReq> parser = PARSER;
                // PARSER is volatile, so a thread that sees it non-null also sees a fully built
                // parser. The second check runs under the class lock, so racing threads build only
                // one parser.
                if (parser == null) {
                    synchronized (io.grpc.account.WithdrawBalanceReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<io.grpc.account.WithdrawBalanceReq>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any method kind not handled above is rejected.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:io.grpc.account.WithdrawBalanceReq)
    private static final io.grpc.account.WithdrawBalanceReq DEFAULT_INSTANCE;
    static {
        // The default instance is frozen once at class load. Parsers and new builders start from
        // it, so it must never be modified.
        DEFAULT_INSTANCE = new io.grpc.account.WithdrawBalanceReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static io.grpc.account.WithdrawBalanceReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WithdrawBalanceReq> PARSER;

    public static com.google.protobuf.Parser<WithdrawBalanceReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
