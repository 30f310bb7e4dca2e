/*
 * Read-only view of the payload bytes, shared by the message and its builder.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateDepositReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
