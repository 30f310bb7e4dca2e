/*
 * Read-only view shared by the request and its Builder, giving category_id as text or as UTF-8
 * bytes.
 */
package io.grpc.product.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GroupsByCategoryRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string category_id = 1;</code>
     */
    String getCategoryId();

    /**
     * <code>string category_id = 1;</code>
     */
    ByteString getCategoryIdBytes();
}
