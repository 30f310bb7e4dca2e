/*
 * Gives read access to field 1, name, either as a Java string or as its UTF-8 bytes.
 */
package io.grpc.global;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetSettingByNameReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string name = 1;</code>
     */
    String getName();

    /**
     * <code>string name = 1;</code>
     */
    ByteString getNameBytes();
}
