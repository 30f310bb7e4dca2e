/*
 * Declares the read-only payload accessor that both ListInvoiceByStatusRequest and its Builder
 * implement.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListInvoiceByStatusRequestOrBuilder extends
                                                                        MessageLiteOrBuilder {

  /**
   * <code>bytes payload = 1;</code>
   */
  ByteString getPayload();
}
