/*
 * Read-only view of the byte payload, implemented by both CheckPriceReq and its Builder.
 */
package io.grpc.product;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckPriceReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
