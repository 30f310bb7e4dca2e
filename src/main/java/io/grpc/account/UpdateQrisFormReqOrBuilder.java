package io.grpc.account;

/**
 * Read-only view of a store form's fields, shared by message and builder. Text fields come as a
 * String and as UTF-8 bytes. The physical-store flag and business income have only primitive
 * getters.
 */
public interface UpdateQrisFormReqOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getZonid();
    com.google.protobuf.ByteString
    getZonidBytes();

    boolean getIsPhysicalStore();

    String getStoreName();
    com.google.protobuf.ByteString
    getStoreNameBytes();

    String getStoreCity();
    com.google.protobuf.ByteString
    getStoreCityBytes();

    String getStorePostalCode();
    com.google.protobuf.ByteString
    getStorePostalCodeBytes();

    long getBusinessIncome();

    String getDeviceInfo();
    com.google.protobuf.ByteString
    getDeviceInfoBytes();

    String getPhone();
    com.google.protobuf.ByteString
    getPhoneBytes();

    String getNpwp();
    com.google.protobuf.ByteString
    getNpwpBytes();

    String getEmail();
    com.google.protobuf.ByteString
    getEmailBytes();

    String getStoreAddress();
    com.google.protobuf.ByteString
    getStoreAddressBytes();

    String getTypeOfBusiness();
    com.google.protobuf.ByteString
    getTypeOfBusinessBytes();
}
