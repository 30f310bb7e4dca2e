package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResetOtpReqOrBuilder extends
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
     * <code>string send_to = 3;</code>
     */
    String getSendTo();

    /**
     * <code>string send_to = 3;</code>
     */
    ByteString getSendToBytes();
}
