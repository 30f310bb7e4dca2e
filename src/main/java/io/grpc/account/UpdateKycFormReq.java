package io.grpc.account;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Lite protobuf message with fifteen fields: eleven personal-data strings, two photo byte fields,
 * device info and zonid. Instances do not change once built; all changes go through Builder. Field
 * numbers are 1 and 3 to 16, and no field uses number 2.
 */
public final class UpdateKycFormReq extends
    GeneratedMessageLite<UpdateKycFormReq, UpdateKycFormReq.Builder> implements
    UpdateKycFormReqOrBuilder {
  /**
   * Every field starts empty rather than null. writeTo, getSerializedSize and the visitor call
   * isEmpty on these fields and rely on this.
   */
  private UpdateKycFormReq() {
    nama_ = "";
    tempatLahir_ = "";
    tanggalLahir_ = "";
    alamat_ = "";
    rt_ = "";
    rw_ = "";
    kelurahan_ = "";
    kecamatan_ = "";
    agama_ = "";
    pekerjaan_ = "";
    noKtp_ = "";
    fotoKtp_ = com.google.protobuf.ByteString.EMPTY;
    fotoKtpWajah_ = com.google.protobuf.ByteString.EMPTY;
    deviceInfo_ = "";
    zonid_ = "";
  }
  /**
   * Field numbers are part of the wire format. Changing one breaks compatibility with stored data
   * and with peers that use the old number. The tags in MERGE_FROM_STREAM and the literal numbers
   * in writeTo and getSerializedSize repeat these values and must change together with them.
   */
  public static final int NAMA_FIELD_NUMBER = 1;
  private String nama_;
  /**
   * <pre>
   * Nama
   * </pre>
   *
   * <code>string nama = 1;</code>
   */
  @Override
  public String getNama() {
    return nama_;
  }
  /**
   * <pre>
   * Nama
   * </pre>
   *
   * <code>string nama = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getNamaBytes() {
    // Re-encodes on every call and returns a new ByteString each time, so callers in a loop should
    // keep the result.
    return com.google.protobuf.ByteString.copyFromUtf8(nama_);
  }
  /**
   * <pre>
   * Nama
   * </pre>
   *
   * <code>string nama = 1;</code>
   */
  private void setNama(
      String value) {
    // Fields must never hold null, because the serializer calls isEmpty on them.
    if (value == null) {
      throw new NullPointerException();
    }
    
    nama_ = value;
  }
  /**
   * <pre>
   * Nama
   * </pre>
   *
   * <code>string nama = 1;</code>
   */
  private void clearNama() {
    
    // The default instance holds an empty string here, so clearing makes the field absent on the
    // wire.
    nama_ = getDefaultInstance().getNama();
  }
  /**
   * <pre>
   * Nama
   * </pre>
   *
   * <code>string nama = 1;</code>
   */
  private void setNamaBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so the stored String encodes back to
    // the same bytes.
    checkByteStringIsUtf8(value);
    
    nama_ = value.toStringUtf8();
  }

  /**
   * Number 2 belongs to no field; the parser skips it.
   */
  public static final int TEMPAT_LAHIR_FIELD_NUMBER = 3;
  private String tempatLahir_;
  /**
   * <pre>
   * Tempat Lahir
   * </pre>
   *
   * <code>string tempat_lahir = 3;</code>
   */
  @Override
  public String getTempatLahir() {
    return tempatLahir_;
  }
  /**
   * <pre>
   * Tempat Lahir
   * </pre>
   *
   * <code>string tempat_lahir = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getTempatLahirBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(tempatLahir_);
  }
  /**
   * <pre>
   * Tempat Lahir
   * </pre>
   *
   * <code>string tempat_lahir = 3;</code>
   */
  private void setTempatLahir(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    tempatLahir_ = value;
  }
  /**
   * <pre>
   * Tempat Lahir
   * </pre>
   *
   * <code>string tempat_lahir = 3;</code>
   */
  private void clearTempatLahir() {
    
    tempatLahir_ = getDefaultInstance().getTempatLahir();
  }
  /**
   * <pre>
   * Tempat Lahir
   * </pre>
   *
   * <code>string tempat_lahir = 3;</code>
   */
  private void setTempatLahirBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    tempatLahir_ = value.toStringUtf8();
  }

  public static final int TANGGAL_LAHIR_FIELD_NUMBER = 4;
  private String tanggalLahir_;
  /**
   * <pre>
   * Tanggal Lahir
   * </pre>
   *
   * <code>string tanggal_lahir = 4;</code>
   */
  @Override
  public String getTanggalLahir() {
    return tanggalLahir_;
  }
  /**
   * <pre>
   * Tanggal Lahir
   * </pre>
   *
   * <code>string tanggal_lahir = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getTanggalLahirBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(tanggalLahir_);
  }
  /**
   * <pre>
   * Tanggal Lahir
   * </pre>
   *
   * <code>string tanggal_lahir = 4;</code>
   */
  private void setTanggalLahir(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    tanggalLahir_ = value;
  }
  /**
   * <pre>
   * Tanggal Lahir
   * </pre>
   *
   * <code>string tanggal_lahir = 4;</code>
   */
  private void clearTanggalLahir() {
    
    tanggalLahir_ = getDefaultInstance().getTanggalLahir();
  }
  /**
   * <pre>
   * Tanggal Lahir
   * </pre>
   *
   * <code>string tanggal_lahir = 4;</code>
   */
  private void setTanggalLahirBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    tanggalLahir_ = value.toStringUtf8();
  }

  public static final int ALAMAT_FIELD_NUMBER = 5;
  private String alamat_;
  /**
   * <pre>
   * Alamat
   * </pre>
   *
   * <code>string alamat = 5;</code>
   */
  @Override
  public String getAlamat() {
    return alamat_;
  }
  /**
   * <pre>
   * Alamat
   * </pre>
   *
   * <code>string alamat = 5;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getAlamatBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(alamat_);
  }
  /**
   * <pre>
   * Alamat
   * </pre>
   *
   * <code>string alamat = 5;</code>
   */
  private void setAlamat(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    alamat_ = value;
  }
  /**
   * <pre>
   * Alamat
   * </pre>
   *
   * <code>string alamat = 5;</code>
   */
  private void clearAlamat() {
    
    alamat_ = getDefaultInstance().getAlamat();
  }
  /**
   * <pre>
   * Alamat
   * </pre>
   *
   * <code>string alamat = 5;</code>
   */
  private void setAlamatBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    alamat_ = value.toStringUtf8();
  }

  public static final int RT_FIELD_NUMBER = 6;
  private String rt_;
  /**
   * <pre>
   * alamat.RT
   * </pre>
   *
   * <code>string rt = 6;</code>
   */
  @Override
  public String getRt() {
    return rt_;
  }
  /**
   * <pre>
   * alamat.RT
   * </pre>
   *
   * <code>string rt = 6;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getRtBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rt_);
  }
  /**
   * <pre>
   * alamat.RT
   * </pre>
   *
   * <code>string rt = 6;</code>
   */
  private void setRt(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    rt_ = value;
  }
  /**
   * <pre>
   * alamat.RT
   * </pre>
   *
   * <code>string rt = 6;</code>
   */
  private void clearRt() {
    
    rt_ = getDefaultInstance().getRt();
  }
  /**
   * <pre>
   * alamat.RT
   * </pre>
   *
   * <code>string rt = 6;</code>
   */
  private void setRtBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    rt_ = value.toStringUtf8();
  }

  public static final int RW_FIELD_NUMBER = 7;
  private String rw_;
  /**
   * <pre>
   * alamat.RW
   * </pre>
   *
   * <code>string rw = 7;</code>
   */
  @Override
  public String getRw() {
    return rw_;
  }
  /**
   * <pre>
   * alamat.RW
   * </pre>
   *
   * <code>string rw = 7;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getRwBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rw_);
  }
  /**
   * <pre>
   * alamat.RW
   * </pre>
   *
   * <code>string rw = 7;</code>
   */
  private void setRw(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    rw_ = value;
  }
  /**
   * <pre>
   * alamat.RW
   * </pre>
   *
   * <code>string rw = 7;</code>
   */
  private void clearRw() {
    
    rw_ = getDefaultInstance().getRw();
  }
  /**
   * <pre>
   * alamat.RW
   * </pre>
   *
   * <code>string rw = 7;</code>
   */
  private void setRwBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    rw_ = value.toStringUtf8();
  }

  public static final int KELURAHAN_FIELD_NUMBER = 8;
  private String kelurahan_;
  /**
   * <pre>
   * alamat.Kelurahan
   * </pre>
   *
   * <code>string kelurahan = 8;</code>
   */
  @Override
  public String getKelurahan() {
    return kelurahan_;
  }
  /**
   * <pre>
   * alamat.Kelurahan
   * </pre>
   *
   * <code>string kelurahan = 8;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getKelurahanBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(kelurahan_);
  }
  /**
   * <pre>
   * alamat.Kelurahan
   * </pre>
   *
   * <code>string kelurahan = 8;</code>
   */
  private void setKelurahan(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    kelurahan_ = value;
  }
  /**
   * <pre>
   * alamat.Kelurahan
   * </pre>
   *
   * <code>string kelurahan = 8;</code>
   */
  private void clearKelurahan() {
    
    kelurahan_ = getDefaultInstance().getKelurahan();
  }
  /**
   * <pre>
   * alamat.Kelurahan
   * </pre>
   *
   * <code>string kelurahan = 8;</code>
   */
  private void setKelurahanBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    kelurahan_ = value.toStringUtf8();
  }

  public static final int KECAMATAN_FIELD_NUMBER = 9;
  private String kecamatan_;
  /**
   * <pre>
   * alamat.Kecamatan
   * </pre>
   *
   * <code>string kecamatan = 9;</code>
   */
  @Override
  public String getKecamatan() {
    return kecamatan_;
  }
  /**
   * <pre>
   * alamat.Kecamatan
   * </pre>
   *
   * <code>string kecamatan = 9;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getKecamatanBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(kecamatan_);
  }
  /**
   * <pre>
   * alamat.Kecamatan
   * </pre>
   *
   * <code>string kecamatan = 9;</code>
   */
  private void setKecamatan(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    kecamatan_ = value;
  }
  /**
   * <pre>
   * alamat.Kecamatan
   * </pre>
   *
   * <code>string kecamatan = 9;</code>
   */
  private void clearKecamatan() {
    
    kecamatan_ = getDefaultInstance().getKecamatan();
  }
  /**
   * <pre>
   * alamat.Kecamatan
   * </pre>
   *
   * <code>string kecamatan = 9;</code>
   */
  private void setKecamatanBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    kecamatan_ = value.toStringUtf8();
  }

  public static final int AGAMA_FIELD_NUMBER = 10;
  private String agama_;
  /**
   * <pre>
   * Agama
   * </pre>
   *
   * <code>string agama = 10;</code>
   */
  @Override
  public String getAgama() {
    return agama_;
  }
  /**
   * <pre>
   * Agama
   * </pre>
   *
   * <code>string agama = 10;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getAgamaBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(agama_);
  }
  /**
   * <pre>
   * Agama
   * </pre>
   *
   * <code>string agama = 10;</code>
   */
  private void setAgama(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    agama_ = value;
  }
  /**
   * <pre>
   * Agama
   * </pre>
   *
   * <code>string agama = 10;</code>
   */
  private void clearAgama() {
    
    agama_ = getDefaultInstance().getAgama();
  }
  /**
   * <pre>
   * Agama
   * </pre>
   *
   * <code>string agama = 10;</code>
   */
  private void setAgamaBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    agama_ = value.toStringUtf8();
  }

  public static final int PEKERJAAN_FIELD_NUMBER = 11;
  private String pekerjaan_;
  /**
   * <pre>
   * Pekerjaan
   * </pre>
   *
   * <code>string pekerjaan = 11;</code>
   */
  @Override
  public String getPekerjaan() {
    return pekerjaan_;
  }
  /**
   * <pre>
   * Pekerjaan
   * </pre>
   *
   * <code>string pekerjaan = 11;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getPekerjaanBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pekerjaan_);
  }
  /**
   * <pre>
   * Pekerjaan
   * </pre>
   *
   * <code>string pekerjaan = 11;</code>
   */
  private void setPekerjaan(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    pekerjaan_ = value;
  }
  /**
   * <pre>
   * Pekerjaan
   * </pre>
   *
   * <code>string pekerjaan = 11;</code>
   */
  private void clearPekerjaan() {
    
    pekerjaan_ = getDefaultInstance().getPekerjaan();
  }
  /**
   * <pre>
   * Pekerjaan
   * </pre>
   *
   * <code>string pekerjaan = 11;</code>
   */
  private void setPekerjaanBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    pekerjaan_ = value.toStringUtf8();
  }

  public static final int NO_KTP_FIELD_NUMBER = 12;
  private String noKtp_;
  /**
   * <pre>
   * Nomor KTP
   * </pre>
   *
   * <code>string no_ktp = 12;</code>
   */
  @Override
  public String getNoKtp() {
    return noKtp_;
  }
  /**
   * <pre>
   * Nomor KTP
   * </pre>
   *
   * <code>string no_ktp = 12;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getNoKtpBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(noKtp_);
  }
  /**
   * <pre>
   * Nomor KTP
   * </pre>
   *
   * <code>string no_ktp = 12;</code>
   */
  private void setNoKtp(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    noKtp_ = value;
  }
  /**
   * <pre>
   * Nomor KTP
   * </pre>
   *
   * <code>string no_ktp = 12;</code>
   */
  private void clearNoKtp() {
    
    noKtp_ = getDefaultInstance().getNoKtp();
  }
  /**
   * <pre>
   * Nomor KTP
   * </pre>
   *
   * <code>string no_ktp = 12;</code>
   */
  private void setNoKtpBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    noKtp_ = value.toStringUtf8();
  }

  public static final int FOTO_KTP_FIELD_NUMBER = 13;
  private com.google.protobuf.ByteString fotoKtp_;
  /**
   * <pre>
   * File Foto KTP
   * </pre>
   *
   * <code>bytes foto_ktp = 13;</code>
   */
  @Override
  public com.google.protobuf.ByteString getFotoKtp() {
    return fotoKtp_;
  }
  /**
   * <pre>
   * File Foto KTP
   * </pre>
   *
   * <code>bytes foto_ktp = 13;</code>
   */
  private void setFotoKtp(com.google.protobuf.ByteString value) {
    // Stored by reference. ByteString is immutable, so the caller cannot change the content
    // afterwards.
    if (value == null) {
      throw new NullPointerException();
    }
    
    fotoKtp_ = value;
  }
  /**
   * <pre>
   * File Foto KTP
   * </pre>
   *
   * <code>bytes foto_ktp = 13;</code>
   */
  private void clearFotoKtp() {
    
    // Resets to ByteString.EMPTY, the value the visitor treats as absent.
    fotoKtp_ = getDefaultInstance().getFotoKtp();
  }

  public static final int FOTO_KTP_WAJAH_FIELD_NUMBER = 14;
  private com.google.protobuf.ByteString fotoKtpWajah_;
  /**
   * <pre>
   * File Foto wajah dengan KTP
   * </pre>
   *
   * <code>bytes foto_ktp_wajah = 14;</code>
   */
  @Override
  public com.google.protobuf.ByteString getFotoKtpWajah() {
    return fotoKtpWajah_;
  }
  /**
   * <pre>
   * File Foto wajah dengan KTP
   * </pre>
   *
   * <code>bytes foto_ktp_wajah = 14;</code>
   */
  private void setFotoKtpWajah(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    fotoKtpWajah_ = value;
  }
  /**
   * <pre>
   * File Foto wajah dengan KTP
   * </pre>
   *
   * <code>bytes foto_ktp_wajah = 14;</code>
   */
  private void clearFotoKtpWajah() {
    
    fotoKtpWajah_ = getDefaultInstance().getFotoKtpWajah();
  }

  public static final int DEVICE_INFO_FIELD_NUMBER = 15;
  private String deviceInfo_;
  /**
   * <pre>
   * Device Info
   * </pre>
   *
   * <code>string device_info = 15;</code>
   */
  @Override
  public String getDeviceInfo() {
    return deviceInfo_;
  }
  /**
   * <pre>
   * Device Info
   * </pre>
   *
   * <code>string device_info = 15;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getDeviceInfoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceInfo_);
  }
  /**
   * <pre>
   * Device Info
   * </pre>
   *
   * <code>string device_info = 15;</code>
   */
  private void setDeviceInfo(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    deviceInfo_ = value;
  }
  /**
   * <pre>
   * Device Info
   * </pre>
   *
   * <code>string device_info = 15;</code>
   */
  private void clearDeviceInfo() {
    
    deviceInfo_ = getDefaultInstance().getDeviceInfo();
  }
  /**
   * <pre>
   * Device Info
   * </pre>
   *
   * <code>string device_info = 15;</code>
   */
  private void setDeviceInfoBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    deviceInfo_ = value.toStringUtf8();
  }

  public static final int ZONID_FIELD_NUMBER = 16;
  private String zonid_;
  /**
   * <code>string zonid = 16;</code>
   */
  @Override
  public String getZonid() {
    return zonid_;
  }
  /**
   * <code>string zonid = 16;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getZonidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
  }
  /**
   * <code>string zonid = 16;</code>
   */
  private void setZonid(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    zonid_ = value;
  }
  /**
   * <code>string zonid = 16;</code>
   */
  private void clearZonid() {
    
    zonid_ = getDefaultInstance().getZonid();
  }
  /**
   * <code>string zonid = 16;</code>
   */
  private void setZonidBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    zonid_ = value.toStringUtf8();
  }

  /**
   * Fields are written in ascending field number and only when non-empty. An empty string or empty
   * byte string never reaches the wire, so a reader cannot tell it from an unset field.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!nama_.isEmpty()) {
      output.writeString(1, getNama());
    }
    if (!tempatLahir_.isEmpty()) {
      output.writeString(3, getTempatLahir());
    }
    if (!tanggalLahir_.isEmpty()) {
      output.writeString(4, getTanggalLahir());
    }
    if (!alamat_.isEmpty()) {
      output.writeString(5, getAlamat());
    }
    if (!rt_.isEmpty()) {
      output.writeString(6, getRt());
    }
    if (!rw_.isEmpty()) {
      output.writeString(7, getRw());
    }
    if (!kelurahan_.isEmpty()) {
      output.writeString(8, getKelurahan());
    }
    if (!kecamatan_.isEmpty()) {
      output.writeString(9, getKecamatan());
    }
    if (!agama_.isEmpty()) {
      output.writeString(10, getAgama());
    }
    if (!pekerjaan_.isEmpty()) {
      output.writeString(11, getPekerjaan());
    }
    if (!noKtp_.isEmpty()) {
      output.writeString(12, getNoKtp());
    }
    if (!fotoKtp_.isEmpty()) {
      // The bytes are written as given, with no encoding step. The string fields are UTF-8 encoded
      // by writeString.
      output.writeBytes(13, fotoKtp_);
    }
    if (!fotoKtpWajah_.isEmpty()) {
      output.writeBytes(14, fotoKtpWajah_);
    }
    if (!deviceInfo_.isEmpty()) {
      output.writeString(15, getDeviceInfo());
    }
    if (!zonid_.isEmpty()) {
      output.writeString(16, getZonid());
    }
  }

  /**
   * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The cache
   * stays valid only because fields do not change after the message leaves its builder. The
   * setters that change them are private and are reached only after copyOnWrite. Each condition
   * below must match writeTo exactly, or a caller that sizes a buffer with this value gets a count
   * that differs from what writeTo emits.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!nama_.isEmpty()) {
      // Each string field costs tag bytes, then a length varint, then the UTF-8 bytes. For
      // example, a 4-character ASCII value costs 1 + 1 + 4 = 6 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getNama());
    }
    if (!tempatLahir_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getTempatLahir());
    }
    if (!tanggalLahir_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getTanggalLahir());
    }
    if (!alamat_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getAlamat());
    }
    if (!rt_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getRt());
    }
    if (!rw_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getRw());
    }
    if (!kelurahan_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(8, getKelurahan());
    }
    if (!kecamatan_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(9, getKecamatan());
    }
    if (!agama_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(10, getAgama());
    }
    if (!pekerjaan_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(11, getPekerjaan());
    }
    if (!noKtp_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(12, getNoKtp());
    }
    // Lengths of 128 and up need a second varint byte. A 200-byte photo therefore costs 1 tag byte
    // + 2 length bytes + 200 = 203 bytes.
    if (!fotoKtp_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(13, fotoKtp_);
    }
    if (!fotoKtpWajah_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(14, fotoKtpWajah_);
    }
    if (!deviceInfo_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(15, getDeviceInfo());
    }
    if (!zonid_.isEmpty()) {
      // Field 16's tag needs two bytes, so a 3-character ASCII value costs 2 + 1 + 3 = 6 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(16, getZonid());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse method goes through the default instance's parser. A string field with invalid
   * UTF-8 fails with InvalidProtocolBufferException.
   */
  public static UpdateKycFormReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpdateKycFormReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateKycFormReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpdateKycFormReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateKycFormReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateKycFormReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message.
   */
  public static UpdateKycFormReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateKycFormReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateKycFormReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateKycFormReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance. copyOnWrite makes a private copy before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpdateKycFormReq prototype) {
    // The prototype's non-empty fields overwrite the empty defaults, which copies every field the
    // prototype would serialize.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable wrapper around an instance. Each mutator calls copyOnWrite first, so a message already
   * returned by build() and the default instance are never changed.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UpdateKycFormReq, Builder> implements
      UpdateKycFormReqOrBuilder {
    // Construct using io.grpc.account.UpdateKycFormReq.newBuilder()
    private Builder() {
      // The builder begins by pointing at the shared default instance and copies it only on the
      // first write.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Nama
     * </pre>
     *
     * <code>string nama = 1;</code>
     */
    @Override
    public String getNama() {
      return instance.getNama();
    }
    /**
     * <pre>
     * Nama
     * </pre>
     *
     * <code>string nama = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNamaBytes() {
      return instance.getNamaBytes();
    }
    /**
     * <pre>
     * Nama
     * </pre>
     *
     * <code>string nama = 1;</code>
     */
    public Builder setNama(
        String value) {
      // Must come before the instance setter. Otherwise the write would land in an instance that
      // may be shared.
      copyOnWrite();
      // A null value throws NullPointerException here, after the copy, and leaves the field in the
      // builder's copy unchanged.
      instance.setNama(value);
      return this;
    }
    /**
     * <pre>
     * Nama
     * </pre>
     *
     * <code>string nama = 1;</code>
     */
    public Builder clearNama() {
      copyOnWrite();
      instance.clearNama();
      return this;
    }
    /**
     * <pre>
     * Nama
     * </pre>
     *
     * <code>string nama = 1;</code>
     */
    public Builder setNamaBytes(
        com.google.protobuf.ByteString value) {
      // Invalid UTF-8 throws from the instance setter, after the copy, and leaves the field
      // unchanged.
      copyOnWrite();
      instance.setNamaBytes(value);
      return this;
    }

    /**
     * <pre>
     * Tempat Lahir
     * </pre>
     *
     * <code>string tempat_lahir = 3;</code>
     */
    @Override
    public String getTempatLahir() {
      return instance.getTempatLahir();
    }
    /**
     * <pre>
     * Tempat Lahir
     * </pre>
     *
     * <code>string tempat_lahir = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTempatLahirBytes() {
      return instance.getTempatLahirBytes();
    }
    /**
     * <pre>
     * Tempat Lahir
     * </pre>
     *
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder setTempatLahir(
        String value) {
      copyOnWrite();
      instance.setTempatLahir(value);
      return this;
    }
    /**
     * <pre>
     * Tempat Lahir
     * </pre>
     *
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder clearTempatLahir() {
      copyOnWrite();
      instance.clearTempatLahir();
      return this;
    }
    /**
     * <pre>
     * Tempat Lahir
     * </pre>
     *
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder setTempatLahirBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTempatLahirBytes(value);
      return this;
    }

    /**
     * <pre>
     * Tanggal Lahir
     * </pre>
     *
     * <code>string tanggal_lahir = 4;</code>
     */
    @Override
    public String getTanggalLahir() {
      return instance.getTanggalLahir();
    }
    /**
     * <pre>
     * Tanggal Lahir
     * </pre>
     *
     * <code>string tanggal_lahir = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTanggalLahirBytes() {
      return instance.getTanggalLahirBytes();
    }
    /**
     * <pre>
     * Tanggal Lahir
     * </pre>
     *
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder setTanggalLahir(
        String value) {
      copyOnWrite();
      instance.setTanggalLahir(value);
      return this;
    }
    /**
     * <pre>
     * Tanggal Lahir
     * </pre>
     *
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder clearTanggalLahir() {
      copyOnWrite();
      instance.clearTanggalLahir();
      return this;
    }
    /**
     * <pre>
     * Tanggal Lahir
     * </pre>
     *
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder setTanggalLahirBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTanggalLahirBytes(value);
      return this;
    }

    /**
     * <pre>
     * Alamat
     * </pre>
     *
     * <code>string alamat = 5;</code>
     */
    @Override
    public String getAlamat() {
      return instance.getAlamat();
    }
    /**
     * <pre>
     * Alamat
     * </pre>
     *
     * <code>string alamat = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAlamatBytes() {
      return instance.getAlamatBytes();
    }
    /**
     * <pre>
     * Alamat
     * </pre>
     *
     * <code>string alamat = 5;</code>
     */
    public Builder setAlamat(
        String value) {
      copyOnWrite();
      instance.setAlamat(value);
      return this;
    }
    /**
     * <pre>
     * Alamat
     * </pre>
     *
     * <code>string alamat = 5;</code>
     */
    public Builder clearAlamat() {
      copyOnWrite();
      instance.clearAlamat();
      return this;
    }
    /**
     * <pre>
     * Alamat
     * </pre>
     *
     * <code>string alamat = 5;</code>
     */
    public Builder setAlamatBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAlamatBytes(value);
      return this;
    }

    /**
     * <pre>
     * alamat.RT
     * </pre>
     *
     * <code>string rt = 6;</code>
     */
    @Override
    public String getRt() {
      return instance.getRt();
    }
    /**
     * <pre>
     * alamat.RT
     * </pre>
     *
     * <code>string rt = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRtBytes() {
      return instance.getRtBytes();
    }
    /**
     * <pre>
     * alamat.RT
     * </pre>
     *
     * <code>string rt = 6;</code>
     */
    public Builder setRt(
        String value) {
      copyOnWrite();
      instance.setRt(value);
      return this;
    }
    /**
     * <pre>
     * alamat.RT
     * </pre>
     *
     * <code>string rt = 6;</code>
     */
    public Builder clearRt() {
      copyOnWrite();
      instance.clearRt();
      return this;
    }
    /**
     * <pre>
     * alamat.RT
     * </pre>
     *
     * <code>string rt = 6;</code>
     */
    public Builder setRtBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRtBytes(value);
      return this;
    }

    /**
     * <pre>
     * alamat.RW
     * </pre>
     *
     * <code>string rw = 7;</code>
     */
    @Override
    public String getRw() {
      return instance.getRw();
    }
    /**
     * <pre>
     * alamat.RW
     * </pre>
     *
     * <code>string rw = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRwBytes() {
      return instance.getRwBytes();
    }
    /**
     * <pre>
     * alamat.RW
     * </pre>
     *
     * <code>string rw = 7;</code>
     */
    public Builder setRw(
        String value) {
      copyOnWrite();
      instance.setRw(value);
      return this;
    }
    /**
     * <pre>
     * alamat.RW
     * </pre>
     *
     * <code>string rw = 7;</code>
     */
    public Builder clearRw() {
      copyOnWrite();
      instance.clearRw();
      return this;
    }
    /**
     * <pre>
     * alamat.RW
     * </pre>
     *
     * <code>string rw = 7;</code>
     */
    public Builder setRwBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRwBytes(value);
      return this;
    }

    /**
     * <pre>
     * alamat.Kelurahan
     * </pre>
     *
     * <code>string kelurahan = 8;</code>
     */
    @Override
    public String getKelurahan() {
      return instance.getKelurahan();
    }
    /**
     * <pre>
     * alamat.Kelurahan
     * </pre>
     *
     * <code>string kelurahan = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getKelurahanBytes() {
      return instance.getKelurahanBytes();
    }
    /**
     * <pre>
     * alamat.Kelurahan
     * </pre>
     *
     * <code>string kelurahan = 8;</code>
     */
    public Builder setKelurahan(
        String value) {
      copyOnWrite();
      instance.setKelurahan(value);
      return this;
    }
    /**
     * <pre>
     * alamat.Kelurahan
     * </pre>
     *
     * <code>string kelurahan = 8;</code>
     */
    public Builder clearKelurahan() {
      copyOnWrite();
      instance.clearKelurahan();
      return this;
    }
    /**
     * <pre>
     * alamat.Kelurahan
     * </pre>
     *
     * <code>string kelurahan = 8;</code>
     */
    public Builder setKelurahanBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKelurahanBytes(value);
      return this;
    }

    /**
     * <pre>
     * alamat.Kecamatan
     * </pre>
     *
     * <code>string kecamatan = 9;</code>
     */
    @Override
    public String getKecamatan() {
      return instance.getKecamatan();
    }
    /**
     * <pre>
     * alamat.Kecamatan
     * </pre>
     *
     * <code>string kecamatan = 9;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getKecamatanBytes() {
      return instance.getKecamatanBytes();
    }
    /**
     * <pre>
     * alamat.Kecamatan
     * </pre>
     *
     * <code>string kecamatan = 9;</code>
     */
    public Builder setKecamatan(
        String value) {
      copyOnWrite();
      instance.setKecamatan(value);
      return this;
    }
    /**
     * <pre>
     * alamat.Kecamatan
     * </pre>
     *
     * <code>string kecamatan = 9;</code>
     */
    public Builder clearKecamatan() {
      copyOnWrite();
      instance.clearKecamatan();
      return this;
    }
    /**
     * <pre>
     * alamat.Kecamatan
     * </pre>
     *
     * <code>string kecamatan = 9;</code>
     */
    public Builder setKecamatanBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKecamatanBytes(value);
      return this;
    }

    /**
     * <pre>
     * Agama
     * </pre>
     *
     * <code>string agama = 10;</code>
     */
    @Override
    public String getAgama() {
      return instance.getAgama();
    }
    /**
     * <pre>
     * Agama
     * </pre>
     *
     * <code>string agama = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAgamaBytes() {
      return instance.getAgamaBytes();
    }
    /**
     * <pre>
     * Agama
     * </pre>
     *
     * <code>string agama = 10;</code>
     */
    public Builder setAgama(
        String value) {
      copyOnWrite();
      instance.setAgama(value);
      return this;
    }
    /**
     * <pre>
     * Agama
     * </pre>
     *
     * <code>string agama = 10;</code>
     */
    public Builder clearAgama() {
      copyOnWrite();
      instance.clearAgama();
      return this;
    }
    /**
     * <pre>
     * Agama
     * </pre>
     *
     * <code>string agama = 10;</code>
     */
    public Builder setAgamaBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAgamaBytes(value);
      return this;
    }

    /**
     * <pre>
     * Pekerjaan
     * </pre>
     *
     * <code>string pekerjaan = 11;</code>
     */
    @Override
    public String getPekerjaan() {
      return instance.getPekerjaan();
    }
    /**
     * <pre>
     * Pekerjaan
     * </pre>
     *
     * <code>string pekerjaan = 11;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getPekerjaanBytes() {
      return instance.getPekerjaanBytes();
    }
    /**
     * <pre>
     * Pekerjaan
     * </pre>
     *
     * <code>string pekerjaan = 11;</code>
     */
    public Builder setPekerjaan(
        String value) {
      copyOnWrite();
      instance.setPekerjaan(value);
      return this;
    }
    /**
     * <pre>
     * Pekerjaan
     * </pre>
     *
     * <code>string pekerjaan = 11;</code>
     */
    public Builder clearPekerjaan() {
      copyOnWrite();
      instance.clearPekerjaan();
      return this;
    }
    /**
     * <pre>
     * Pekerjaan
     * </pre>
     *
     * <code>string pekerjaan = 11;</code>
     */
    public Builder setPekerjaanBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPekerjaanBytes(value);
      return this;
    }

    /**
     * <pre>
     * Nomor KTP
     * </pre>
     *
     * <code>string no_ktp = 12;</code>
     */
    @Override
    public String getNoKtp() {
      return instance.getNoKtp();
    }
    /**
     * <pre>
     * Nomor KTP
     * </pre>
     *
     * <code>string no_ktp = 12;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNoKtpBytes() {
      return instance.getNoKtpBytes();
    }
    /**
     * <pre>
     * Nomor KTP
     * </pre>
     *
     * <code>string no_ktp = 12;</code>
     */
    public Builder setNoKtp(
        String value) {
      copyOnWrite();
      instance.setNoKtp(value);
      return this;
    }
    /**
     * <pre>
     * Nomor KTP
     * </pre>
     *
     * <code>string no_ktp = 12;</code>
     */
    public Builder clearNoKtp() {
      copyOnWrite();
      instance.clearNoKtp();
      return this;
    }
    /**
     * <pre>
     * Nomor KTP
     * </pre>
     *
     * <code>string no_ktp = 12;</code>
     */
    public Builder setNoKtpBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNoKtpBytes(value);
      return this;
    }

    /**
     * <pre>
     * File Foto KTP
     * </pre>
     *
     * <code>bytes foto_ktp = 13;</code>
     */
    @Override
    public com.google.protobuf.ByteString getFotoKtp() {
      return instance.getFotoKtp();
    }
    /**
     * <pre>
     * File Foto KTP
     * </pre>
     *
     * <code>bytes foto_ktp = 13;</code>
     */
    public Builder setFotoKtp(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFotoKtp(value);
      return this;
    }
    /**
     * <pre>
     * File Foto KTP
     * </pre>
     *
     * <code>bytes foto_ktp = 13;</code>
     */
    public Builder clearFotoKtp() {
      copyOnWrite();
      instance.clearFotoKtp();
      return this;
    }

    /**
     * <pre>
     * File Foto wajah dengan KTP
     * </pre>
     *
     * <code>bytes foto_ktp_wajah = 14;</code>
     */
    @Override
    public com.google.protobuf.ByteString getFotoKtpWajah() {
      return instance.getFotoKtpWajah();
    }
    /**
     * <pre>
     * File Foto wajah dengan KTP
     * </pre>
     *
     * <code>bytes foto_ktp_wajah = 14;</code>
     */
    public Builder setFotoKtpWajah(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFotoKtpWajah(value);
      return this;
    }
    /**
     * <pre>
     * File Foto wajah dengan KTP
     * </pre>
     *
     * <code>bytes foto_ktp_wajah = 14;</code>
     */
    public Builder clearFotoKtpWajah() {
      copyOnWrite();
      instance.clearFotoKtpWajah();
      return this;
    }

    /**
     * <pre>
     * Device Info
     * </pre>
     *
     * <code>string device_info = 15;</code>
     */
    @Override
    public String getDeviceInfo() {
      return instance.getDeviceInfo();
    }
    /**
     * <pre>
     * Device Info
     * </pre>
     *
     * <code>string device_info = 15;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDeviceInfoBytes() {
      return instance.getDeviceInfoBytes();
    }
    /**
     * <pre>
     * Device Info
     * </pre>
     *
     * <code>string device_info = 15;</code>
     */
    public Builder setDeviceInfo(
        String value) {
      copyOnWrite();
      instance.setDeviceInfo(value);
      return this;
    }
    /**
     * <pre>
     * Device Info
     * </pre>
     *
     * <code>string device_info = 15;</code>
     */
    public Builder clearDeviceInfo() {
      copyOnWrite();
      instance.clearDeviceInfo();
      return this;
    }
    /**
     * <pre>
     * Device Info
     * </pre>
     *
     * <code>string device_info = 15;</code>
     */
    public Builder setDeviceInfoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceInfoBytes(value);
      return this;
    }

    /**
     * <code>string zonid = 16;</code>
     */
    @Override
    public String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>string zonid = 16;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>string zonid = 16;</code>
     */
    public Builder setZonid(
        String value) {
      copyOnWrite();
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>string zonid = 16;</code>
     */
    public Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>string zonid = 16;</code>
     */
    public Builder setZonidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setZonidBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UpdateKycFormReq();
      }
      // A non-null result means initialized. No field is required, so every instance qualifies.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing needs freezing: every field is a String or a ByteString, and there are no repeated
      // or map fields.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges or compares field by field, driven by the visitor. A string counts as present only
      // when it is non-empty, so an empty string in other never overwrites a value held here.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UpdateKycFormReq other = (UpdateKycFormReq) arg1;
        // visitString chooses between the two values. With the merge visitor, other's value wins
        // whenever it is present.
        nama_ = visitor.visitString(
            !nama_.isEmpty(), nama_,
            !other.nama_.isEmpty(), other.nama_);
        tempatLahir_ = visitor.visitString(
            !tempatLahir_.isEmpty(), tempatLahir_,
            !other.tempatLahir_.isEmpty(), other.tempatLahir_);
        tanggalLahir_ = visitor.visitString(
            !tanggalLahir_.isEmpty(), tanggalLahir_,
            !other.tanggalLahir_.isEmpty(), other.tanggalLahir_);
        alamat_ = visitor.visitString(
            !alamat_.isEmpty(), alamat_,
            !other.alamat_.isEmpty(), other.alamat_);
        rt_ = visitor.visitString(
            !rt_.isEmpty(), rt_,
            !other.rt_.isEmpty(), other.rt_);
        rw_ = visitor.visitString(
            !rw_.isEmpty(), rw_,
            !other.rw_.isEmpty(), other.rw_);
        kelurahan_ = visitor.visitString(
            !kelurahan_.isEmpty(), kelurahan_,
            !other.kelurahan_.isEmpty(), other.kelurahan_);
        kecamatan_ = visitor.visitString(
            !kecamatan_.isEmpty(), kecamatan_,
            !other.kecamatan_.isEmpty(), other.kecamatan_);
        agama_ = visitor.visitString(
            !agama_.isEmpty(), agama_,
            !other.agama_.isEmpty(), other.agama_);
        pekerjaan_ = visitor.visitString(
            !pekerjaan_.isEmpty(), pekerjaan_,
            !other.pekerjaan_.isEmpty(), other.pekerjaan_);
        noKtp_ = visitor.visitString(
            !noKtp_.isEmpty(), noKtp_,
            !other.noKtp_.isEmpty(), other.noKtp_);
        // For bytes fields, presence is decided by identity with ByteString.EMPTY, not by length.
        fotoKtp_ = visitor.visitByteString(
            fotoKtp_ != com.google.protobuf.ByteString.EMPTY,
            fotoKtp_,
            other.fotoKtp_ != com.google.protobuf.ByteString.EMPTY,
            other.fotoKtp_);
        fotoKtpWajah_ = visitor.visitByteString(
            fotoKtpWajah_ != com.google.protobuf.ByteString.EMPTY,
            fotoKtpWajah_,
            other.fotoKtpWajah_ != com.google.protobuf.ByteString.EMPTY,
            other.fotoKtpWajah_);
        deviceInfo_ = visitor.visitString(
            !deviceInfo_.isEmpty(), deviceInfo_,
            !other.deviceInfo_.isEmpty(), other.deviceInfo_);
        zonid_ = visitor.visitString(
            !zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          // Nothing extra to merge.
        }
        return this;
      }
      // Reads tag and value pairs until the end of input. The loop only assigns to this instance.
      // A field that appears more than once keeps its last value, and a field missing from the
      // stream keeps what this instance already held.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag packs the field number and wire type as (number << 3) | type. Every field here
            // is length-delimited (type 2), so field 1 reads as 10, field 3 as 26 and field 16 as
            // 128 + 2 = 130.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              // Unknown tags are skipped and dropped. This includes 18, since no field uses number
              // 2. skipField returns false on an end-group tag, which also ends the loop. Where
              // this case sits among the others has no effect on matching.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 fails the parse on invalid UTF-8 instead of storing
                // replacement characters, so a stored string always re-encodes to the bytes that
                // were read.
                String s = input.readStringRequireUtf8();

                nama_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                tempatLahir_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                tanggalLahir_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                alamat_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                rt_ = s;
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                rw_ = s;
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                kelurahan_ = s;
                break;
              }
              case 74: {
                String s = input.readStringRequireUtf8();

                kecamatan_ = s;
                break;
              }
              case 82: {
                String s = input.readStringRequireUtf8();

                agama_ = s;
                break;
              }
              case 90: {
                String s = input.readStringRequireUtf8();

                pekerjaan_ = s;
                break;
              }
              case 98: {
                String s = input.readStringRequireUtf8();

                noKtp_ = s;
                break;
              }
              case 106: {

                // Bytes fields are stored as read, with no UTF-8 check.
                fotoKtp_ = input.readBytes();
                break;
              }
              case 114: {

                fotoKtpWajah_ = input.readBytes();
                break;
              }
              case 122: {
                String s = input.readStringRequireUtf8();

                deviceInfo_ = s;
                break;
              }
              // Tag 130 takes two varint bytes on the wire. The switch works on the decoded int,
              // so the width makes no difference here.
              case 130: {
                String s = input.readStringRequireUtf8();

                zonid_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled instance is attached to the exception, so fields read before the
          // failure can be recovered from it. The unchecked wrapper lets the error leave
          // dynamicMethod, which declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O failures are also reported as InvalidProtocolBufferException, so callers
          // that unwrap the cause see one exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own. After a normal end of input it falls through
      // to this case and returns the default instance, so the parsed values live in this instance,
      // not in the returned object. The "fallthrough" suppression above covers this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // a fully constructed parser.
        if (PARSER == null) {    synchronized (UpdateKycFormReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }


  private static final UpdateKycFormReq DEFAULT_INSTANCE;
  static {
    // Built through the private constructor, so every field is empty. The clear methods copy their
    // values from this instance.
    DEFAULT_INSTANCE = new UpdateKycFormReq();
    // Frozen so the shared default cannot be changed through a builder or a merge.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UpdateKycFormReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UpdateKycFormReq> PARSER;

  /**
   * The parser is created lazily on first use, through GET_PARSER.
   */
  public static com.google.protobuf.Parser<UpdateKycFormReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
