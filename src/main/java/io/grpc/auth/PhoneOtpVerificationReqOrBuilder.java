package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PhoneOtpVerificationReqOrBuilder extends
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
     * <code>string otp = 2;</code>
     */
    String getOtp();

    /**
     * <code>string otp = 2;</code>
     */
    ByteString getOtpBytes();

    /**
     * <code>string phone = 3;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 3;</code>
     */
    ByteString getPhoneBytes();
}
