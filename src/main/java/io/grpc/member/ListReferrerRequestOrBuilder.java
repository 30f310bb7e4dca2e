package io.grpc.member;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by ListReferrerRequest and its Builder. getZonid() returns "" when unset, never
 * null.
 */
public interface ListReferrerRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string zonid = 1;</code>
     *
     * @return The zonid.
     */
    String getZonid();
    /**
     * <code>string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    ByteString
    getZonidBytes();
}
