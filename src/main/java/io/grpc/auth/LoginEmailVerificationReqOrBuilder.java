/*
 * Read-only accessors shared by LoginEmailVerificationReq and its Builder, with each string also
 * available as UTF-8 bytes.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginEmailVerificationReqOrBuilder extends MessageLiteOrBuilder {
    String getEmailToken();

    ByteString getEmailTokenBytes();

    String getGroupId();

    ByteString getGroupIdBytes();
}
