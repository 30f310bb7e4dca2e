package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by the message and its Builder, so callers can read either one. An
 * unset field reads as "", never null.
 */
public interface LoginCreateTokenReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>string phone = 1;</code>
     */
    String getPhone();
    /**
     * <code>string phone = 1;</code>
     */
    ByteString
    getPhoneBytes();

    /**
     * <code>string emailToken = 2;</code>
     */
    String getEmailToken();
    /**
     * <code>string emailToken = 2;</code>
     */
    ByteString
    getEmailTokenBytes();

    /**
     * <code>string groupId = 3;</code>
     */
    String getGroupId();
    /**
     * <code>string groupId = 3;</code>
     */
    ByteString
    getGroupIdBytes();

    /**
     * <code>string deviceId = 4;</code>
     */
    String getDeviceId();
    /**
     * <code>string deviceId = 4;</code>
     */
    ByteString
    getDeviceIdBytes();
}
