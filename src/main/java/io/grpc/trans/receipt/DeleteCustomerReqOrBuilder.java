package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by the message and its builder, so callers can take either one without
 * building first.
 */
public interface DeleteCustomerReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 分区ID
     * </pre>
     *
     * <code>string zonid = 1;</code>
     *
     * @return The zonid.
     */
    String getZonid();

    /**
     * <pre>
     * 分区ID
     * </pre>
     *
     * <code>string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    ByteString
    getZonidBytes();

    /**
     * <pre>
     * 客户Id
     * </pre>
     *
     * <code>uint64 customer_id = 2;</code>
     *
     * @return The customerId.
     */
    long getCustomerId();
}
