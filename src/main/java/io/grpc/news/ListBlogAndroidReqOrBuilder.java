package io.grpc.news;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListBlogAndroidReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string zonid_dealer = 1;</code>
     */
    String getZonidDealer();

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    ByteString getZonidDealerBytes();

    /**
     * <code>int32 version = 2;</code>
     */
    int getVersion();
}
