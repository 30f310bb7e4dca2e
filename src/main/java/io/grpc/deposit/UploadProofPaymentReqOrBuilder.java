/*
 * Read-only accessors shared by the upload request message and its Builder, giving each text field
 * as a String and as UTF-8 bytes.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UploadProofPaymentReqOrBuilder extends MessageLiteOrBuilder {
    ByteString getChunkData();

    String getFileType();

    ByteString getFileTypeBytes();

    String getFilename();

    ByteString getFilenameBytes();

    String getInvoiceNumber();

    ByteString getInvoiceNumberBytes();

    String getZonid();

    ByteString getZonidBytes();
}
