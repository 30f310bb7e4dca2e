package io.grpc.auth;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * without building first.
 */
public interface LoginEmailVerificationResOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string status = 1;</code>
     */
    String getStatus();

    /**
     * <code>string status = 1;</code>
     */
    com.google.protobuf.ByteString
    getStatusBytes();

    /**
     * <code>string message = 2;</code>
     */
    String getMessage();

    /**
     * <code>string message = 2;</code>
     */
    com.google.protobuf.ByteString
    getMessageBytes();

    /**
     * <code>bytes data = 3;</code>
     */
    com.google.protobuf.ByteString getData();
}
