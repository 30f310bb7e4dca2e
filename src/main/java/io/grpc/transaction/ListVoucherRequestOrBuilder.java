/*
 * Declares the read-only view of zonid, as text and as UTF-8 bytes, that both the message and its
 * Builder implement.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListVoucherRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:io.grpc.transaction.ListVoucherRequest)
    MessageLiteOrBuilder {

  /**
   * <code>string zonid = 1;</code>
   */
  String getZonid();
  /**
   * <code>string zonid = 1;</code>
   */
  ByteString
      getZonidBytes();
}
