package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListGroupPaymentReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string zonid = 1;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 1;</code>
     */
    ByteString getZonidBytes();

    /**
     * <code>int32 group_id = 2;</code>
     */
    int getGroupId();
}
