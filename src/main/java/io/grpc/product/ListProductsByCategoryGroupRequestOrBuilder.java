package io.grpc.product;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListProductsByCategoryGroupRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string category_id = 1;</code>
     */
    String getCategoryId();

    /**
     * <code>string category_id = 1;</code>
     */
    ByteString getCategoryIdBytes();

    /**
     * <code>string group_id = 2;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 2;</code>
     */
    ByteString getGroupIdBytes();
}
