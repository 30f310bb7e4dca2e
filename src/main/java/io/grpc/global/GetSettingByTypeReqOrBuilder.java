/*
 * Gives read access to field 1, type, either as a Java string or as its UTF-8 bytes;
 * GetSettingByTypeReq and its Builder both implement it.
 */
package io.grpc.global;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetSettingByTypeReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string type = 1;</code>
     */
    String getType();

    /**
     * <code>string type = 1;</code>
     */
    ByteString getTypeBytes();
}
