/*
 * Declares the read-only view of a message holding one bytes field, payload, shared by that
 * message and its builder.
 */
package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FlashSaleRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
