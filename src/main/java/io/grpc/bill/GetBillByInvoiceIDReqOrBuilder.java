/*
 * Interface for reading the invoice ID on a bill request message and its builder.
 */
package io.grpc.bill;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetBillByInvoiceIDReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int64 invoice_id = 1;</code>
     */
    long getInvoiceId();
}
