/*
 * A view with no accessors, as GetKycFormReq has no fields.
 */
package io.grpc.account;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetKycFormReqOrBuilder extends
        MessageLiteOrBuilder {
}
