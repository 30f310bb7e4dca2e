package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so code can read fields from either one.
 * Each string getter returns "" when the field is unset, and each Bytes form returns that string
 * encoded as UTF-8.
 */
public interface RegCreateAgentReqOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>optional string phone = 1;</code>
   */
  String getPhone();
  /**
   * <code>optional string phone = 1;</code>
   */
  ByteString
      getPhoneBytes();

  /**
   * <code>optional string email_token = 2;</code>
   */
  String getEmailToken();
  /**
   * <code>optional string email_token = 2;</code>
   */
  ByteString
      getEmailTokenBytes();

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  String getReferrerCode();
  /**
   * <code>optional string referrer_code = 6;</code>
   */
  ByteString
      getReferrerCodeBytes();

  /**
   * <code>optional string group_id = 3;</code>
   */
  String getGroupId();
  /**
   * <code>optional string group_id = 3;</code>
   */
  ByteString
      getGroupIdBytes();

  /**
   * <code>optional string device_id = 4;</code>
   */
  String getDeviceId();
  /**
   * <code>optional string device_id = 4;</code>
   */
  ByteString
      getDeviceIdBytes();

  /**
   * <code>optional string name = 5;</code>
   */
  String getName();
  /**
   * <code>optional string name = 5;</code>
   */
  ByteString
      getNameBytes();
}
