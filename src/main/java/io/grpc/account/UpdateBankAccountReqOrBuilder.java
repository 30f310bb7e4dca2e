package io.grpc.account;

/**
 * Read-only view shared by UpdateBankAccountReq and its Builder. Each string field has a String
 * getter and a UTF-8 ByteString getter, and an unset field reads as "".
 */
public interface UpdateBankAccountReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>optional string zonid = 1;</code>
   */
  String getZonid();
  /**
   * <code>optional string zonid = 1;</code>
   */
  com.google.protobuf.ByteString
      getZonidBytes();

  /**
   * <code>optional string bank_name = 2;</code>
   */
  String getBankName();
  /**
   * <code>optional string bank_name = 2;</code>
   */
  com.google.protobuf.ByteString
      getBankNameBytes();

  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  String getBankAccountNumber();
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  com.google.protobuf.ByteString
      getBankAccountNumberBytes();

  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  String getBankAccountName();
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  com.google.protobuf.ByteString
      getBankAccountNameBytes();
}
