package io.grpc.auth;

/**
 * Read-only view shared by the message and its Builder, so either one can be passed where only
 * reading is needed.
 */
public interface UpdatePhotoProfileReqOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string filename = 1;</code>
     */
    java.lang.String getFilename();
    /**
     * <code>string filename = 1;</code>
     */
    com.google.protobuf.ByteString
    getFilenameBytes();

    /**
     * <code>string file_type = 2;</code>
     */
    java.lang.String getFileType();
    /**
     * <code>string file_type = 2;</code>
     */
    com.google.protobuf.ByteString
    getFileTypeBytes();

    /**
     * <code>string zonid = 3;</code>
     */
    java.lang.String getZonid();
    /**
     * <code>string zonid = 3;</code>
     */
    com.google.protobuf.ByteString
    getZonidBytes();

    /**
     * <code>string invoice_number = 4;</code>
     */
    java.lang.String getInvoiceNumber();
    /**
     * <code>string invoice_number = 4;</code>
     */
    com.google.protobuf.ByteString
    getInvoiceNumberBytes();

    /**
     * <code>bytes chunk_data = 5;</code>
     */
    com.google.protobuf.ByteString getChunkData();
}
