package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the response and its Builder. It offers each string field both as a
 * String and as its UTF-8 bytes.
 */
public interface QrisBalanceStatementResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     */
    String getStatus();

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     */
    ByteString
    getStatusBytes();

    /**
     * <code>string message = 2;</code>
     */
    String getMessage();

    /**
     * <code>string message = 2;</code>
     */
    ByteString
    getMessageBytes();

    /**
     * <code>bytes data = 3;</code>
     */
    ByteString getData();
}
