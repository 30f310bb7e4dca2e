/*
 * Read-only view of payment_method_id, shared by the message and its builder.
 */
package io.grpc.toc;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListTocpaymentReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int32 payment_method_id = 1;</code>
     */
    int getPaymentMethodId();
}
