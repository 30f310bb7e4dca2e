/*
 * Declares read-only access to a request message's fields. Most are strings, each with a String
 * getter and a ByteString getter. getIsPhysicalStore and getBusinessIncome return a boolean and a
 * long and have no byte-form getter.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SubmitQrisFormReqOrBuilder extends
        MessageLiteOrBuilder {

    String getZonid();

    ByteString
    getZonidBytes();

    String getStoreName();

    ByteString
    getStoreNameBytes();

    String getStoreAddress();

    ByteString
    getStoreAddressBytes();

    String getStoreCity();

    ByteString
    getStoreCityBytes();

    String getEmail();

    ByteString
    getEmailBytes();

    String getNpwp();

    ByteString
    getNpwpBytes();

    String getPhone();

    ByteString
    getPhoneBytes();

    String getStorePostalCode();

    ByteString
    getStorePostalCodeBytes();

    boolean getIsPhysicalStore();

    long getBusinessIncome();

    String getTypeOfBusiness();

    ByteString
    getTypeOfBusinessBytes();

    String getDeviceInfo();

    ByteString
    getDeviceInfoBytes();
}
