package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by Response and its Builder, so callers can read fields from either.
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
    ByteString getStatusBytes();

    /**
     * <code>string message = 2;</code>
     */
    String getMessage();

    /**
     * <code>string message = 2;</code>
     */
    ByteString getMessageBytes();

    /**
     * <code>bytes data = 3;</code>
     */
    ByteString getData();
}
