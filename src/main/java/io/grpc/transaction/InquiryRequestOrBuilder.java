/*
 * Read-only view of the payload, shared by the request and its builder.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public  interface InquiryRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
