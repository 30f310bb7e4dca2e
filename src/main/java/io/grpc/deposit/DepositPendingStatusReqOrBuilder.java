/*
 * Read-only access to the payload bytes, common to the message and its builder.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DepositPendingStatusReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
