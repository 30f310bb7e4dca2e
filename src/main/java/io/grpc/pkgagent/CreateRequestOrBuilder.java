/*
 * Read access to payload, shared by the CreateRequest message and its Builder.
 */
package io.grpc.pkgagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
