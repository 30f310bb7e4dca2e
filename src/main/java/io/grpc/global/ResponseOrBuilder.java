package io.grpc.global;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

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
