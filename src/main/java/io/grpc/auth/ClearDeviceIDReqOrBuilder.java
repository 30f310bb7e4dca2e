/*
 * Read-side interface for the empty ClearDeviceIDReq; it declares no accessors.
 */
package io.grpc.auth;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClearDeviceIDReqOrBuilder extends
        MessageLiteOrBuilder {
}
