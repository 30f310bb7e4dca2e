/*
 * Read-only accessors shared by AddBankAccountReq and its Builder, exposing each of the four
 * string fields both as a String and as UTF-8 bytes.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AddBankAccountReqOrBuilder extends MessageLiteOrBuilder {
    String getBankAccountName();

    ByteString getBankAccountNameBytes();

    String getBankAccountNumber();

    ByteString getBankAccountNumberBytes();

    String getBankName();

    ByteString getBankNameBytes();

    String getZonid();

    ByteString getZonidBytes();
}
