package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by the message and its Builder. The Bytes variants return status and
 * message encoded as UTF-8.
 */
public interface CreateTrxResponseOrBuilder extends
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
