package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateTokenFirebaseReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string token = 1;</code>
     */
    String getToken();

    /**
     * <code>string token = 1;</code>
     */
    ByteString getTokenBytes();

    /**
     * <code>string group_id = 2;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 2;</code>
     */
    ByteString getGroupIdBytes();

    /**
     * <code>string zonid = 3;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 3;</code>
     */
    ByteString getZonidBytes();
}
