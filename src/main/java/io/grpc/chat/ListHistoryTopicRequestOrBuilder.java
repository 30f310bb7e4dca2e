/*
 * Read-only access to payload, common to the message and its Builder.
 */
package io.grpc.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListHistoryTopicRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
