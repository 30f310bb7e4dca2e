/*
 * Read-only view of payload shared by the message and its Builder, so callers can accept either.
 */
package io.grpc.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateTopicMessageRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
