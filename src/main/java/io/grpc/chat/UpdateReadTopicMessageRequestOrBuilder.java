/*
 * Read-only view of the payload field, shared by the message class and its Builder.
 */
package io.grpc.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateReadTopicMessageRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
