package io.grpc.mutation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string start_date = 1;</code>
     */
    String getStartDate();

    /**
     * <code>string start_date = 1;</code>
     */
    ByteString getStartDateBytes();

    /**
     * <code>string end_date = 2;</code>
     */
    String getEndDate();

    /**
     * <code>string end_date = 2;</code>
     */
    ByteString getEndDateBytes();

    /**
     * <code>string zonid = 3;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 3;</code>
     */
    ByteString getZonidBytes();
}
