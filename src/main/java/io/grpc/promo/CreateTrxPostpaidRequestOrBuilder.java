/*
 * Read-only contract exposing one opaque bytes payload, field 1, to a message and its builder.
 */
package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateTrxPostpaidRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
