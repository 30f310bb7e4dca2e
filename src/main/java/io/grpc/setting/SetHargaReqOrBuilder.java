package io.grpc.setting;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SetHargaReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();

    /**
     * <code>int32 customer_id = 2;</code>
     */
    int getCustomerId();

    /**
     * <code>string zonid = 3;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 3;</code>
     */
    ByteString getZonidBytes();

    /**
     * <code>int32 id = 4;</code>
     */
    int getId();
}
