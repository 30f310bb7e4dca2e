package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DepositVaNicepayReqOrBuilder extends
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
     * <code>string name = 2;</code>
     */
    String getName();

    /**
     * <code>string name = 2;</code>
     */
    ByteString getNameBytes();
}
