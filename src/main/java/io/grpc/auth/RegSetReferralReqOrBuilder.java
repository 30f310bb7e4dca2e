/*
 * Read-only view of referral_id that both the message and its Builder implement, so callers can
 * read either one the same way.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RegSetReferralReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string referral_id = 1;</code>
     */
    String getReferralId();

    /**
     * <code>string referral_id = 1;</code>
     */
    ByteString getReferralIdBytes();
}
