/*
 * Declares read access to fifteen message fields: thirteen strings, each with a String getter and
 * a UTF-8 ByteString getter, plus getFotoKtp and getFotoKtpWajah, which have only a ByteString
 * getter.
 */
package io.grpc.account;

public interface UpdateKycFormReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getZonid();
  com.google.protobuf.ByteString
      getZonidBytes();

  String getNoKtp();
  com.google.protobuf.ByteString
      getNoKtpBytes();

  /**
   * There is no String getter for this field, so callers always receive raw bytes.
   */
  com.google.protobuf.ByteString getFotoKtp();

  com.google.protobuf.ByteString getFotoKtpWajah();

  String getNama();
  com.google.protobuf.ByteString
      getNamaBytes();

  String getAlamat();
  com.google.protobuf.ByteString
      getAlamatBytes();

  String getPekerjaan();
  com.google.protobuf.ByteString
      getPekerjaanBytes();

  String getAgama();
  com.google.protobuf.ByteString
      getAgamaBytes();

  String getRt();
  com.google.protobuf.ByteString
      getRtBytes();

  String getRw();
  com.google.protobuf.ByteString
      getRwBytes();

  String getKelurahan();
  com.google.protobuf.ByteString
      getKelurahanBytes();

  String getKecamatan();
  com.google.protobuf.ByteString
      getKecamatanBytes();

  String getDeviceInfo();
  com.google.protobuf.ByteString
      getDeviceInfoBytes();

  String getTempatLahir();
  com.google.protobuf.ByteString
      getTempatLahirBytes();

  String getTanggalLahir();
  com.google.protobuf.ByteString
      getTanggalLahirBytes();
}
