package io.grpc.account;

/**
 * Read-only view shared by WithdrawBalanceReq and its Builder, so code that only reads fields can
 * accept either. The string getters never return null, and unset fields come back as "". Each
 * Bytes getter returns the same text encoded as UTF-8.
 */
public interface WithdrawBalanceReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:io.grpc.account.WithdrawBalanceReq)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string zonid = 1;</code>
     *
     * @return The zonid.
     */
    java.lang.String getZonid();
    /**
     * <code>optional string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    com.google.protobuf.ByteString
    getZonidBytes();

    /**
     * <code>optional int64 amount = 2;</code>
     *
     * @return The amount.
     */
    long getAmount();

    /**
     * <code>optional int32 member_bank_account_id = 3;</code>
     *
     * @return The memberBankAccountId.
     */
    int getMemberBankAccountId();

    /**
     * <code>optional string notes = 4;</code>
     *
     * @return The notes.
     */
    java.lang.String getNotes();
    /**
     * <code>optional string notes = 4;</code>
     *
     * @return The bytes for notes.
     */
    com.google.protobuf.ByteString
    getNotesBytes();

    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @return The balanceType.
     */
    java.lang.String getBalanceType();
    /**
     * <code>optional string balance_type = 5;</code>
     *
     * @return The bytes for balanceType.
     */
    com.google.protobuf.ByteString
    getBalanceTypeBytes();

    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @return The withdrawalTarget.
     */
    java.lang.String getWithdrawalTarget();
    /**
     * <code>optional string withdrawal_target = 6;</code>
     *
     * @return The bytes for withdrawalTarget.
     */
    com.google.protobuf.ByteString
    getWithdrawalTargetBytes();
}
