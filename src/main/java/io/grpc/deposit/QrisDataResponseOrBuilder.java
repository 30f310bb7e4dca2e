package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder. The Bytes getters return the UTF-8 encoding of
 * the matching string field.
 */
public interface QrisDataResponseOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  String getStatus();
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  ByteString
  getStatusBytes();

  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  String getMessage();
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  ByteString
  getMessageBytes();

  /**
   * <pre>
   * Data contain response data
   * </pre>
   */
  ByteString getData();
}
