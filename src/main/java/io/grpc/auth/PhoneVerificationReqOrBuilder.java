package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PhoneVerificationReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string phone = 1;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 1;</code>
     */
    ByteString getPhoneBytes();

    /**
     * <code>string send_to = 2;</code>
     */
    String getSendTo();

    /**
     * <code>string send_to = 2;</code>
     */
    ByteString getSendToBytes();
}
