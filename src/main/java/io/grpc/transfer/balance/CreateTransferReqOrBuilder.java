package io.grpc.transfer.balance;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateTransferReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string zonid = 1;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 1;</code>
     */
    ByteString getZonidBytes();

    /**
     * <code>string group_id = 2;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 2;</code>
     */
    ByteString getGroupIdBytes();

    /**
     * <code>string description = 3;</code>
     */
    String getDescription();

    /**
     * <code>string description = 3;</code>
     */
    ByteString getDescriptionBytes();

    /**
     * <code>string name = 4;</code>
     */
    String getName();

    /**
     * <code>string name = 4;</code>
     */
    ByteString getNameBytes();

    /**
     * <code>double amount_transfer = 5;</code>
     */
    double getAmountTransfer();

    /**
     * <code>string pin = 6;</code>
     */
    String getPin();

    /**
     * <code>string pin = 6;</code>
     */
    ByteString getPinBytes();

    /**
     * <code>string phone = 7;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 7;</code>
     */
    ByteString getPhoneBytes();
}
