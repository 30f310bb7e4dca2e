package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RegEmailVerificationReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string email_token = 1;</code>
     */
    String getEmailToken();

    /**
     * <code>string email_token = 1;</code>
     */
    ByteString getEmailTokenBytes();

    /**
     * <code>string group_id = 2;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 2;</code>
     */
    ByteString getGroupIdBytes();
}
