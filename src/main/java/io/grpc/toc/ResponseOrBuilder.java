package io.grpc.toc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both Response and its Builder, so fields can be read from either
 * without building.
 */
public interface ResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string status = 1;</code>
     */
    String getStatus();

    /**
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
