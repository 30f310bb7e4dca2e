/*
 * Read-only view of payload shared by the message and its Builder.
 */
package io.grpc.pkgagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DifferenceTotalProductRequestOrBuilder extends MessageLiteOrBuilder {
    ByteString getPayload();
}
