/*
 * Declares one read-only int64 customer_id accessor for a protobuf-lite message or its builder.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteCustomerProductByCustomerIDReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int64 customer_id = 1;</code>
     */
    long getCustomerId();
}
