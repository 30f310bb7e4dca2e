/*
 * Read-only view of the payload, shared by the message and its Builder.
 */
package io.grpc.version;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AndroidVersionFindLastUpdateReqOrBuilder extends MessageLiteOrBuilder {
    ByteString getPayload();
}
