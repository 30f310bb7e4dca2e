/*
 * Read access to the payload bytes, shared by the request message and its builder.
 */
package io.grpc.mutation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListMutasiChipsaktiRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
