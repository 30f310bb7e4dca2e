package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder, so callers can read either one.
 */
public interface QrisDataRequestOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <pre>
   * Payload is the dynamic payload
   * </pre>
   */
  ByteString getPayload();
}
