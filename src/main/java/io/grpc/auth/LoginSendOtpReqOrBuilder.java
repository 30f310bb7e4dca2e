package io.grpc.auth;

/**
 * Read-only interface shared by LoginSendOtpReq and its Builder, so the fields can be read from
 * either without calling build().
 */
public interface LoginSendOtpReqOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string phone = 1;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 1;</code>
     */
    com.google.protobuf.ByteString
    getPhoneBytes();

    /**
     * <code>string send_to = 2;</code>
     */
    String getSendTo();

    /**
     * <code>string send_to = 2;</code>
     */
    com.google.protobuf.ByteString
    getSendToBytes();

    /**
     * <code>string group_id = 3;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 3;</code>
     */
    com.google.protobuf.ByteString
    getGroupIdBytes();
}
