/*
 * Read-only view of the payload field, shared by the message and its Builder.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CancelQrisRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
