/*
 * Read-only view of the payload bytes, shared by the request message and its Builder.
 */
package io.grpc.member;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckAccountDealerRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
