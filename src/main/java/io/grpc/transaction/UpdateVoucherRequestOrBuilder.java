package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateVoucherRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>bool is_delete = 2;</code>
     */
    boolean getIsDelete();

    /**
     * <code>string status = 3;</code>
     */
    String getStatus();

    /**
     * <code>string status = 3;</code>
     */
    ByteString getStatusBytes();

    /**
     * <code>string zonid = 4;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 4;</code>
     */
    ByteString getZonidBytes();
}
