/*
 * Read-only view of a message with one string field, zonid, readable as text or as its UTF-8
 * bytes.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListCustomerReqOrBuilder extends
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
