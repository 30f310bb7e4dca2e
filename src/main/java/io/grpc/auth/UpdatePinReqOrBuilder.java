package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdatePinReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string pin = 1;</code>
     */
    String getPin();

    /**
     * <code>string pin = 1;</code>
     */
    ByteString getPinBytes();

    /**
     * <code>string zonid = 2;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     */
    ByteString getZonidBytes();
}
