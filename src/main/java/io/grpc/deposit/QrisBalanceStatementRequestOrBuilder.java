package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so a caller can accept either one.
 */
public interface QrisBalanceStatementRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Request
     * </pre>
     * <p>
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
