/*
 * Read-only view shared by a message and its builder with ten string fields: user IP, Zonid,
 * amount and seven billing details (name, phone, email, city, state, country, postal code). Each
 * field has a String getter and a matching ByteString getter for its raw bytes.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DepositAlfaNicepayReqOrBuilder extends
        MessageLiteOrBuilder {

    String getUserIp();

    ByteString
    getUserIpBytes();

    String getZonid();

    ByteString
    getZonidBytes();

    String getAmount();

    ByteString
    getAmountBytes();

    String getBillingName();

    ByteString
    getBillingNameBytes();

    String getBillingPhone();

    ByteString
    getBillingPhoneBytes();

    String getBillingEmail();

    ByteString
    getBillingEmailBytes();

    String getBillingCity();

    ByteString
    getBillingCityBytes();

    String getBillingState();

    ByteString
    getBillingStateBytes();

    String getBillingCountry();

    ByteString
    getBillingCountryBytes();

    String getBillingPostalCode();

    ByteString
    getBillingPostalCodeBytes();
}
