/*
 * Read-only view of payload, implemented by both CheckUpgradeReq and its Builder.
 */
package io.grpc.upgardeagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckUpgradeReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();
}
