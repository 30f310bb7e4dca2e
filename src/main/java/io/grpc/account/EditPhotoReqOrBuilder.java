package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EditPhotoReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string filename = 1;</code>
     */
    String getFilename();

    /**
     * <code>string filename = 1;</code>
     */
    ByteString getFilenameBytes();

    /**
     * <code>string file_type = 2;</code>
     */
    String getFileType();

    /**
     * <code>string file_type = 2;</code>
     */
    ByteString getFileTypeBytes();

    /**
     * <code>bytes chunk_data = 3;</code>
     */
    ByteString getChunkData();

    /**
     * <code>string zonid = 4;</code>
     */
    String getZonid();

    /**
     * <code>string zonid = 4;</code>
     */
    ByteString getZonidBytes();
}
