package io.grpc.product.androidProductHpp;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResponseCodeOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <code>string message = 2;</code>
     */
    String getMessage();

    /**
     * <code>string message = 2;</code>
     */
    ByteString getMessageBytes();
}
