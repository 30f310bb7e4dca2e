package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResetOtpVerifyReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string group_id = 1;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 1;</code>
     */
    ByteString getGroupIdBytes();

    /**
     * <code>string phone = 2;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 2;</code>
     */
    ByteString getPhoneBytes();

    /**
     * <code>string otp = 3;</code>
     */
    String getOtp();

    /**
     * <code>string otp = 3;</code>
     */
    ByteString getOtpBytes();

    /**
     * <code>string zonid = 4;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 4;</code>
     */
    ByteString getZonidBytes();
}
