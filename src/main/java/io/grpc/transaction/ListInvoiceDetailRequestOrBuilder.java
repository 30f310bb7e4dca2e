/*
 * Declares the read-only view of payload that both the message and its Builder implement, so
 * callers can read either through one type.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListInvoiceDetailRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:io.grpc.transaction.ListInvoiceDetailRequest)
    MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
