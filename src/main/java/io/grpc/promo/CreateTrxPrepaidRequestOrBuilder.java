/*
 * Read-only accessor for the payload bytes, implemented by both the message and its builder.
 */
package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateTrxPrepaidRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
