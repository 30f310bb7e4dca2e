/*
 * Read-only view shared by the field-less message and its builder.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListpaymentReqOrBuilder extends
        MessageLiteOrBuilder {
}
