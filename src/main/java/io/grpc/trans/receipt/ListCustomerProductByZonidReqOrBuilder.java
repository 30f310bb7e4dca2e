package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by message and builder. Here zonid is field 2, unlike in
 * DeleteCustomerReq.
 */
public interface ListCustomerProductByZonidReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string zonid = 2;</code>
     *
     * @return The zonid.
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     *
     * @return The bytes for zonid.
     */
    ByteString
    getZonidBytes();
}
