package io.grpc.transfer.balance;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckNumberReqOrBuilder extends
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
     * <code>string zonid = 2;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     */
    ByteString getZonidBytes();

    /**
     * <code>string phone = 3;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 3;</code>
     */
    ByteString getPhoneBytes();
}
