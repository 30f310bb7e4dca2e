package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateCustomerReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes payload = 1;</code>
     */
    ByteString getPayload();

    /**
     * <code>string filename = 2;</code>
     */
    String getFilename();

    /**
     * <code>string filename = 2;</code>
     */
    ByteString getFilenameBytes();

    /**
     * <code>string file_type = 3;</code>
     */
    String getFileType();

    /**
     * <code>string file_type = 3;</code>
     */
    ByteString getFileTypeBytes();

    /**
     * <code>bytes chunk_data = 4;</code>
     */
    ByteString getChunkData();
}
