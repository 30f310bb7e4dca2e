/*
 * Read-only view of the application_id field, implemented by both the request message and its
 * Builder.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RegDefaultGroupIDReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string application_id = 1;</code>
     */
    String getApplicationId();

    /**
     * <code>string application_id = 1;</code>
     */
    ByteString getApplicationIdBytes();
}
