package io.grpc.upgardeagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MigrateSaldoChipsaktiRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string phone_number = 1;</code>
     */
    String getPhoneNumber();

    /**
     * <code>string phone_number = 1;</code>
     */
    ByteString getPhoneNumberBytes();

    /**
     * <code>string zonid = 2;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 2;</code>
     */
    ByteString getZonidBytes();
}
