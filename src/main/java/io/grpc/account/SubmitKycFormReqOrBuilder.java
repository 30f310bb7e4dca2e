/*
 * Declares read-only access to a request message's fields, sixteen of them. Most are strings, and
 * each string has both a String getter and a ByteString getter. The extra getters are usable
 * wherever a MessageLiteOrBuilder is expected.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SubmitKycFormReqOrBuilder extends
        MessageLiteOrBuilder {

    String getZonid();

    ByteString
    getZonidBytes();

    String getNoKtp();

    ByteString
    getNoKtpBytes();

    String getNama();

    ByteString
    getNamaBytes();

    String getTempatLahir();

    ByteString
    getTempatLahirBytes();

    String getTanggalLahir();

    ByteString
    getTanggalLahirBytes();

    String getAgama();

    ByteString
    getAgamaBytes();

    String getAlamat();

    ByteString
    getAlamatBytes();

    String getRt();

    ByteString
    getRtBytes();

    String getRw();

    ByteString
    getRwBytes();

    String getKelurahan();

    ByteString
    getKelurahanBytes();

    String getKecamatan();

    ByteString
    getKecamatanBytes();

    String getPekerjaan();

    ByteString
    getPekerjaanBytes();

    /**
     * FotoKtp and FotoKtpWajah are exposed only as ByteString, with no String form, because they
     * hold raw bytes rather than text.
     */
    ByteString getFotoKtp();

    ByteString getFotoKtpWajah();

    String getDeviceInfo();

    ByteString
    getDeviceInfoBytes();
}
