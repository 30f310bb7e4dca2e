/*
 * Read access to string field zonid, number 1, as a String or as UTF-8 bytes.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetBankAccountReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string zonid = 1;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 1;</code>
     */
    ByteString getZonidBytes();
}
