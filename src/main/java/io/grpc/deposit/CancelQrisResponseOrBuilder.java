package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The message and its Builder both implement this. Each string field is exposed both as a String
 * and as UTF-8 bytes.
 */
public interface CancelQrisResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string status = 1;</code>
   */
  String getStatus();
  /**
   * <code>string status = 1;</code>
   */
  ByteString
      getStatusBytes();

  /**
   * <code>string message = 2;</code>
   */
  String getMessage();
  /**
   * <code>string message = 2;</code>
   */
  ByteString
      getMessageBytes();

  /**
   * <code>bytes data = 3;</code>
   */
  ByteString getData();
}
