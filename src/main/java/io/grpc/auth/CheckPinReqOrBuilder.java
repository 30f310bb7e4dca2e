package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read methods shared by CheckPinReq and its Builder, so code can read either without building
 * first.
 */
public interface CheckPinReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string zonid = 1;</code>
     */
    String getZonid();
    /**
     * <code>string zonid = 1;</code>
     */
    ByteString
    getZonidBytes();

    /**
     * <code>string pin = 2;</code>
     */
    String getPin();
    /**
     * <code>string pin = 2;</code>
     */
    ByteString
    getPinBytes();
}
