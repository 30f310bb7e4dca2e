package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteCustomerProductReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>string zonid = 2;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     */
    ByteString getZonidBytes();
}
