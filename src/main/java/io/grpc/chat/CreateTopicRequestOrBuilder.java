/*
 * Read-only access to payload, implemented by both the message and its Builder.
 */
package io.grpc.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateTopicRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
