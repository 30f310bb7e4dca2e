package io.grpc.member;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LinkReferrerRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int64 group_id = 1;</code>
     */
    long getGroupId();

    /**
     * <code>string zonid = 2;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     */
    ByteString getZonidBytes();
}
