/*
 * Read-only view of the five update-phone fields, shared by the message and its builder; each text
 * field comes as a String and as UTF-8 bytes.
 */
package io.grpc.account;

public interface UpdatePhoneReqOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getOtp();
    com.google.protobuf.ByteString
    getOtpBytes();

    String getGroupId();
    com.google.protobuf.ByteString
    getGroupIdBytes();

    String getPhone();
    com.google.protobuf.ByteString
    getPhoneBytes();

    String getPhoneNew();
    com.google.protobuf.ByteString
    getPhoneNewBytes();

    String getZonid();
    com.google.protobuf.ByteString
    getZonidBytes();
}
