/*
 * Holds a request of thirteen text fields and two binary fields, and converts it to and from the
 * protocol buffer wire format through the lite runtime. Callers cannot change an instance, because
 * its setters are private. Only the nested Builder changes one, by calling those setters on its
 * own working copy after copyOnWrite. writeTo and getSerializedSize walk the fields in ascending
 * number order, skip every empty field, and the size is cached after the first computation. The
 * static parse methods hand DEFAULT_INSTANCE to the runtime, which calls back into dynamicMethod
 * to create a fresh instance and fill it tag by tag from the stream.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SubmitKycFormReq extends
    GeneratedMessageLite<
        SubmitKycFormReq, SubmitKycFormReq.Builder>
    implements
   SubmitKycFormReqOrBuilder {
  /**
   * Private, so instances come only from the static initializer, the NEW_MUTABLE_INSTANCE case of
   * dynamicMethod and the parse paths built on it; every field starts at its empty default.
   */
  private SubmitKycFormReq() {}
  /**
   * Each constant is the field part of a wire tag. No field here uses number 2, so data under that
   * number falls to the parse loop's default branch and is skipped.
   */
  public static final int NAMA_FIELD_NUMBER = 1;
  /**
   * Never null, because the setters reject null and the parser stores only decoded strings. An
   * empty string means unset and is left out of the output. The wire tag is 10, that is 1 × 8 + 2
   * for the length-delimited type.
   */
  private String nama_ = "";
  /**
   * <code>string nama = 1;</code>
   */
  public String getNama() {
    return nama_;
  }
  /**
   * <code>string nama = 1;</code>
   */
  public ByteString
      getNamaBytes() {
    // Encodes the String again on every call and returns a new ByteString each time; "Ani" gives
    // three bytes.
    return ByteString.copyFromUtf8(nama_);
  }
  /**
   * <code>string nama = 1;</code>
   */
  private void setNama(
      String value) {
    // Rejecting null before the assignment keeps the non-null rule that writeTo, getSerializedSize
    // and the VISIT case rely on when they call isEmpty.
    if (value == null) {
    throw new NullPointerException();
  }
  
    nama_ = value;
  }
  /**
   * <code>string nama = 1;</code>
   */
  private void clearNama() {
    
    // Takes the value of the frozen default instance, which is the empty string, so a cleared
    // field is omitted from output exactly like one never set.
    nama_ = getDefaultInstance().getNama();
  }
  /**
   * <code>string nama = 1;</code>
   */
  private void setNamaBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 throw here, before the field is touched, so the field never
  // holds text that readStringRequireUtf8 would refuse on the way back in.
  checkByteStringIsUtf8(value);
    
    // Decodes once when set; getNamaBytes later encodes again from this String.
    nama_ = value.toStringUtf8();
  }

  public static final int TEMPAT_LAHIR_FIELD_NUMBER = 3;
  /**
   * Unset is the empty string. On the wire this field goes under tag 26 (3 × 8 + 2), the same
   * value the parse loop's case 26 matches.
   */
  private String tempatLahir_ = "";
  /**
   * <code>string tempat_lahir = 3;</code>
   */
  public String getTempatLahir() {
    return tempatLahir_;
  }
  /**
   * <code>string tempat_lahir = 3;</code>
   */
  public ByteString
      getTempatLahirBytes() {
    return ByteString.copyFromUtf8(tempatLahir_);
  }
  /**
   * <code>string tempat_lahir = 3;</code>
   */
  private void setTempatLahir(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    // Same null rule as setNama; the new String replaces the old one outright.
    tempatLahir_ = value;
  }
  /**
   * <code>string tempat_lahir = 3;</code>
   */
  private void clearTempatLahir() {
    
    tempatLahir_ = getDefaultInstance().getTempatLahir();
  }
  /**
   * <code>string tempat_lahir = 3;</code>
   */
  private void setTempatLahirBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    // The UTF-8 check above has already passed, so this decode cannot meet malformed input.
    tempatLahir_ = value.toStringUtf8();
  }

  public static final int TANGGAL_LAHIR_FIELD_NUMBER = 4;
  /**
   * Empty means unset. Tag 34 (4 × 8 + 2) on the wire.
   */
  private String tanggalLahir_ = "";
  /**
   * <code>string tanggal_lahir = 4;</code>
   */
  public String getTanggalLahir() {
    return tanggalLahir_;
  }
  /**
   * <code>string tanggal_lahir = 4;</code>
   */
  public ByteString
      getTanggalLahirBytes() {
    return ByteString.copyFromUtf8(tanggalLahir_);
  }
  /**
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
   * <code>string tanggal_lahir = 4;</code>
   */
  private void clearTanggalLahir() {
    
    tanggalLahir_ = getDefaultInstance().getTanggalLahir();
  }
  /**
   * <code>string tanggal_lahir = 4;</code>
   */
  private void setTanggalLahirBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    tanggalLahir_ = value.toStringUtf8();
  }

  public static final int ALAMAT_FIELD_NUMBER = 5;
  /**
   * Empty means unset. Tag 42 (5 × 8 + 2) on the wire.
   */
  private String alamat_ = "";
  /**
   * <code>string alamat = 5;</code>
   */
  public String getAlamat() {
    return alamat_;
  }
  /**
   * <code>string alamat = 5;</code>
   */
  public ByteString
      getAlamatBytes() {
    return ByteString.copyFromUtf8(alamat_);
  }
  /**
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
   * <code>string alamat = 5;</code>
   */
  private void clearAlamat() {
    
    alamat_ = getDefaultInstance().getAlamat();
  }
  /**
   * <code>string alamat = 5;</code>
   */
  private void setAlamatBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    alamat_ = value.toStringUtf8();
  }

  public static final int RT_FIELD_NUMBER = 6;
  /**
   * Empty means unset. Tag 50 (6 × 8 + 2) on the wire.
   */
  private String rt_ = "";
  /**
   * <code>string rt = 6;</code>
   */
  public String getRt() {
    return rt_;
  }
  /**
   * <code>string rt = 6;</code>
   */
  public ByteString
      getRtBytes() {
    return ByteString.copyFromUtf8(rt_);
  }
  /**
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
   * <code>string rt = 6;</code>
   */
  private void clearRt() {
    
    // Resets to the default instance's empty string, which drops field 6 from the next encoding.
    rt_ = getDefaultInstance().getRt();
  }
  /**
   * <code>string rt = 6;</code>
   */
  private void setRtBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    rt_ = value.toStringUtf8();
  }

  public static final int RW_FIELD_NUMBER = 7;
  /**
   * Empty means unset. Tag 58 (7 × 8 + 2) on the wire.
   */
  private String rw_ = "";
  /**
   * <code>string rw = 7;</code>
   */
  public String getRw() {
    return rw_;
  }
  /**
   * <code>string rw = 7;</code>
   */
  public ByteString
      getRwBytes() {
    return ByteString.copyFromUtf8(rw_);
  }
  /**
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
   * <code>string rw = 7;</code>
   */
  private void clearRw() {
    
    rw_ = getDefaultInstance().getRw();
  }
  /**
   * <code>string rw = 7;</code>
   */
  private void setRwBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    rw_ = value.toStringUtf8();
  }

  public static final int KELURAHAN_FIELD_NUMBER = 8;
  /**
   * Empty means unset. Tag 66 (8 × 8 + 2) on the wire.
   */
  private String kelurahan_ = "";
  /**
   * <code>string kelurahan = 8;</code>
   */
  public String getKelurahan() {
    return kelurahan_;
  }
  /**
   * <code>string kelurahan = 8;</code>
   */
  public ByteString
      getKelurahanBytes() {
    return ByteString.copyFromUtf8(kelurahan_);
  }
  /**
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
   * <code>string kelurahan = 8;</code>
   */
  private void clearKelurahan() {
    
    kelurahan_ = getDefaultInstance().getKelurahan();
  }
  /**
   * <code>string kelurahan = 8;</code>
   */
  private void setKelurahanBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    kelurahan_ = value.toStringUtf8();
  }

  public static final int KECAMATAN_FIELD_NUMBER = 9;
  /**
   * Empty means unset. Tag 74 (9 × 8 + 2) on the wire.
   */
  private String kecamatan_ = "";
  /**
   * <code>string kecamatan = 9;</code>
   */
  public String getKecamatan() {
    return kecamatan_;
  }
  /**
   * <code>string kecamatan = 9;</code>
   */
  public ByteString
      getKecamatanBytes() {
    return ByteString.copyFromUtf8(kecamatan_);
  }
  /**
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
   * <code>string kecamatan = 9;</code>
   */
  private void clearKecamatan() {
    
    kecamatan_ = getDefaultInstance().getKecamatan();
  }
  /**
   * <code>string kecamatan = 9;</code>
   */
  private void setKecamatanBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    kecamatan_ = value.toStringUtf8();
  }

  public static final int AGAMA_FIELD_NUMBER = 10;
  /**
   * Empty means unset. Tag 82 (10 × 8 + 2) on the wire.
   */
  private String agama_ = "";
  /**
   * <code>string agama = 10;</code>
   */
  public String getAgama() {
    return agama_;
  }
  /**
   * <code>string agama = 10;</code>
   */
  public ByteString
      getAgamaBytes() {
    return ByteString.copyFromUtf8(agama_);
  }
  /**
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
   * <code>string agama = 10;</code>
   */
  private void clearAgama() {
    
    agama_ = getDefaultInstance().getAgama();
  }
  /**
   * <code>string agama = 10;</code>
   */
  private void setAgamaBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    agama_ = value.toStringUtf8();
  }

  public static final int PEKERJAAN_FIELD_NUMBER = 11;
  /**
   * Empty means unset. Tag 90 (11 × 8 + 2) on the wire.
   */
  private String pekerjaan_ = "";
  /**
   * <code>string pekerjaan = 11;</code>
   */
  public String getPekerjaan() {
    return pekerjaan_;
  }
  /**
   * <code>string pekerjaan = 11;</code>
   */
  public ByteString
      getPekerjaanBytes() {
    return ByteString.copyFromUtf8(pekerjaan_);
  }
  /**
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
   * <code>string pekerjaan = 11;</code>
   */
  private void clearPekerjaan() {
    
    pekerjaan_ = getDefaultInstance().getPekerjaan();
  }
  /**
   * <code>string pekerjaan = 11;</code>
   */
  private void setPekerjaanBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    pekerjaan_ = value.toStringUtf8();
  }

  public static final int NO_KTP_FIELD_NUMBER = 12;
  /**
   * Empty means unset. Tag 98 (12 × 8 + 2) on the wire.
   */
  private String noKtp_ = "";
  /**
   * <code>string no_ktp = 12;</code>
   */
  public String getNoKtp() {
    return noKtp_;
  }
  /**
   * <code>string no_ktp = 12;</code>
   */
  public ByteString
      getNoKtpBytes() {
    return ByteString.copyFromUtf8(noKtp_);
  }
  /**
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
   * <code>string no_ktp = 12;</code>
   */
  private void clearNoKtp() {
    
    noKtp_ = getDefaultInstance().getNoKtp();
  }
  /**
   * <code>string no_ktp = 12;</code>
   */
  private void setNoKtpBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    noKtp_ = value.toStringUtf8();
  }

  public static final int FOTO_KTP_FIELD_NUMBER = 13;
  /**
   * A binary field whose unset value is ByteString.EMPTY. Its tag 106 (13 × 8 + 2) has the same
   * length-delimited type as the strings, but it is read with readBytes and gets no UTF-8 check.
   */
  private ByteString fotoKtp_ = ByteString.EMPTY;
  /**
   *  bytes foto_ktp = 13;
   */
  public ByteString getFotoKtp() {
    // Returns the held ByteString itself; ByteString is immutable, so a caller cannot alter the
    // field through the result.
    return fotoKtp_;
  }
  /**
   *  bytes foto_ktp = 13;
   */
  private void setFotoKtp(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    // Unlike the string setters there is no UTF-8 check; any content is accepted. A zero-length
    // value is then omitted by writeTo because isEmpty is true.
    fotoKtp_ = value;
  }
  /**
   *  bytes foto_ktp = 13;
   */
  private void clearFotoKtp() {
    
    // Restores ByteString.EMPTY from the default instance.
    fotoKtp_ = getDefaultInstance().getFotoKtp();
  }

  public static final int FOTO_KTP_WAJAH_FIELD_NUMBER = 14;
  /**
   * A binary field, unset as ByteString.EMPTY, under tag 114 (14 × 8 + 2).
   */
  private ByteString fotoKtpWajah_ = ByteString.EMPTY;
  /**
   *  bytes foto_ktp_wajah = 14;
   */
  public ByteString getFotoKtpWajah() {
    return fotoKtpWajah_;
  }
  /**
   *  bytes foto_ktp_wajah = 14;
   */
  private void setFotoKtpWajah(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    fotoKtpWajah_ = value;
  }
  /**
   *  bytes foto_ktp_wajah = 14;
   */
  private void clearFotoKtpWajah() {
    
    fotoKtpWajah_ = getDefaultInstance().getFotoKtpWajah();
  }

  public static final int DEVICE_INFO_FIELD_NUMBER = 15;
  /**
   * Empty means unset. Tag 122 (15 × 8 + 2), the last tag that fits in one varint byte.
   */
  private String deviceInfo_ = "";
  /**
   *  string device_info = 15;
   */
  public String getDeviceInfo() {
    return deviceInfo_;
  }
  /**
   *  string device_info = 15;
   */
  public ByteString
      getDeviceInfoBytes() {
    return ByteString.copyFromUtf8(deviceInfo_);
  }
  /**
   *  string device_info = 15;
   */
  private void setDeviceInfo(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    deviceInfo_ = value;
  }
  /**
   *  string device_info = 15;
   */
  private void clearDeviceInfo() {
    
    deviceInfo_ = getDefaultInstance().getDeviceInfo();
  }
  /**
   *  string device_info = 15;
   */
  private void setDeviceInfoBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    deviceInfo_ = value.toStringUtf8();
  }

  public static final int ZONID_FIELD_NUMBER = 16;
  /**
   * Empty means unset. Tag 130 (16 × 8 + 2) is above 127, so its varint takes two bytes and this
   * field costs one more byte of overhead than fields 1 to 15.
   */
  private String zonid_ = "";
  /**
   * <code>string zonid = 16;</code>
   */
  public String getZonid() {
    return zonid_;
  }
  /**
   * <code>string zonid = 16;</code>
   */
  public ByteString
      getZonidBytes() {
    return ByteString.copyFromUtf8(zonid_);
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
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    zonid_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when non-empty, so a message with every field empty writes zero
    // bytes, and a reader gets the same empty defaults back.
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
      // Written as a tag, a length varint and then the raw bytes unchanged.
      output.writeBytes(13, fotoKtp_);
    }
    if (!fotoKtpWajah_.isEmpty()) {
      output.writeBytes(14, fotoKtpWajah_);
    }
    if (!deviceInfo_.isEmpty()) {
      output.writeString(15, getDeviceInfo());
    }
    if (!zonid_.isEmpty()) {
      // The tag for field 16 goes out as two varint bytes, the only two-byte tag in this message.
      output.writeString(16, getZonid());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation; after that the stored count is
    // returned without walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present string adds tag bytes plus a length varint plus its UTF-8 bytes; nama "Ani"
    // gives 1 + 1 + 3 = 5.
    if (!nama_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getNama());
    }
    if (!tempatLahir_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getTempatLahir());
    }
    if (!tanggalLahir_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getTanggalLahir());
    }
    if (!alamat_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getAlamat());
    }
    if (!rt_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, getRt());
    }
    if (!rw_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(7, getRw());
    }
    if (!kelurahan_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(8, getKelurahan());
    }
    if (!kecamatan_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(9, getKecamatan());
    }
    if (!agama_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(10, getAgama());
    }
    if (!pekerjaan_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(11, getPekerjaan());
    }
    if (!noKtp_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(12, getNoKtp());
    }
    if (!fotoKtp_.isEmpty()) {
      // For binary data the length varint grows with size; a 200-byte value needs two length
      // bytes, giving 1 + 2 + 200 = 203.
      size += CodedOutputStream
        .computeBytesSize(13, fotoKtp_);
    }
    if (!fotoKtpWajah_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(14, fotoKtpWajah_);
    }
    if (!deviceInfo_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(15, getDeviceInfo());
    }
    if (!zonid_.isEmpty()) {
      // zonid "ab" costs 2 tag bytes + 1 length byte + 2 data bytes = 5.
      size += CodedOutputStream
        .computeStringSize(16, getZonid());
    }
    // Stored so that later calls, including those made by writeTo callers sizing a buffer, skip
    // the walk.
    memoizedSerializedSize = size;
    return size;
  }

  public static SubmitKycFormReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype. The runtime builds a new
    // instance through dynamicMethod and fills it through MERGE_FROM_STREAM. Malformed data
    // reaches the caller as InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubmitKycFormReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Passes the registry through unchanged to the runtime's merge step.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubmitKycFormReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    // Parses a whole byte array as exactly one message.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubmitKycFormReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubmitKycFormReq parseFrom(InputStream input)
      throws IOException {
    // Reads the stream to its end as a single message, so nothing may follow the message in that
    // stream.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubmitKycFormReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubmitKycFormReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can
    // sit back to back in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SubmitKycFormReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubmitKycFormReq parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads from an already wrapped CodedInputStream, letting a caller share one input across
    // several messages.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubmitKycFormReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Begins from the default instance, so every field of the new builder is empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SubmitKycFormReq prototype) {
    // mergeFrom takes each field that is non-empty in prototype. Since every field here is a plain
    // string or bytes value, the result matches prototype field for field.
    return DEFAULT_INSTANCE.toBuilder()
        .mergeFrom(prototype);
  }

  /**
   * Wraps a working message held in instance. Getters read it directly, and each mutator calls
   * copyOnWrite, delegates to the message's private setter or clearer, and returns this for
   * chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SubmitKycFormReq, Builder>
      implements
      SubmitKycFormReqOrBuilder {
    // Construct using io.grpc.account.SubmitKycFormReq.newBuilder()
    private Builder() {
      // Starts backed by the shared default instance. The first mutation's copyOnWrite swaps in a
      // private mutable copy, so DEFAULT_INSTANCE itself is never written.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string nama = 1;</code>
     */
    public String getNama() {
      // Reads without copying, so a fresh builder answers the empty string.
      return instance.getNama();
    }
    /**
     * <code>string nama = 1;</code>
     */
    public ByteString
        getNamaBytes() {
      return instance.getNamaBytes();
    }
    /**
     * <code>string nama = 1;</code>
     */
    public Builder setNama(
        String value) {
      // Must run before the setter. Without it the write would land on the instance shared with
      // DEFAULT_INSTANCE or with a message already returned by build.
      copyOnWrite();
      // A null value throws from the message setter after the copy is made, leaving the field as
      // it was.
      instance.setNama(value);
      return this;
    }
    /**
     * <code>string nama = 1;</code>
     */
    public Builder clearNama() {
      copyOnWrite();
      instance.clearNama();
      return this;
    }
    /**
     * <code>string nama = 1;</code>
     */
    public Builder setNamaBytes(
        ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 makes the message setter throw, and the builder keeps its previous value.
      instance.setNamaBytes(value);
      return this;
    }

    /**
     * <code>string tempat_lahir = 3;</code>
     */
    public String getTempatLahir() {
      return instance.getTempatLahir();
    }
    /**
     * <code>string tempat_lahir = 3;</code>
     */
    public ByteString
        getTempatLahirBytes() {
      return instance.getTempatLahirBytes();
    }
    /**
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder setTempatLahir(
        String value) {
      copyOnWrite();
      // Same copy-then-delegate order as setNama; null throws without changing the field.
      instance.setTempatLahir(value);
      return this;
    }
    /**
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder clearTempatLahir() {
      copyOnWrite();
      instance.clearTempatLahir();
      return this;
    }
    /**
     * <code>string tempat_lahir = 3;</code>
     */
    public Builder setTempatLahirBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTempatLahirBytes(value);
      return this;
    }

    /**
     * <code>string tanggal_lahir = 4;</code>
     */
    public String getTanggalLahir() {
      return instance.getTanggalLahir();
    }
    /**
     * <code>string tanggal_lahir = 4;</code>
     */
    public ByteString
        getTanggalLahirBytes() {
      return instance.getTanggalLahirBytes();
    }
    /**
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder setTanggalLahir(
        String value) {
      copyOnWrite();
      instance.setTanggalLahir(value);
      return this;
    }
    /**
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder clearTanggalLahir() {
      copyOnWrite();
      // Clearing also goes through copyOnWrite first, even though it only restores the empty
      // default.
      instance.clearTanggalLahir();
      return this;
    }
    /**
     * <code>string tanggal_lahir = 4;</code>
     */
    public Builder setTanggalLahirBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTanggalLahirBytes(value);
      return this;
    }

    /**
     * <code>string alamat = 5;</code>
     */
    public String getAlamat() {
      return instance.getAlamat();
    }
    /**
     * <code>string alamat = 5;</code>
     */
    public ByteString
        getAlamatBytes() {
      return instance.getAlamatBytes();
    }
    /**
     * <code>string alamat = 5;</code>
     */
    public Builder setAlamat(
        String value) {
      copyOnWrite();
      instance.setAlamat(value);
      // Copy first, then the message setter applies the null rule.
      return this;
    }
    /**
     * <code>string alamat = 5;</code>
     */
    public Builder clearAlamat() {
      copyOnWrite();
      instance.clearAlamat();
      return this;
    }
    /**
     * <code>string alamat = 5;</code>
     */
    public Builder setAlamatBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAlamatBytes(value);
      return this;
    }

    /**
     * <code>string rt = 6;</code>
     */
    public String getRt() {
      return instance.getRt();
    }
    /**
     * <code>string rt = 6;</code>
     */
    public ByteString
        getRtBytes() {
      return instance.getRtBytes();
    }
    /**
     * <code>string rt = 6;</code>
     */
    public Builder setRt(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setRt(value);
      return this;
    }
    /**
     * <code>string rt = 6;</code>
     */
    public Builder clearRt() {
      copyOnWrite();
      instance.clearRt();
      return this;
    }
    /**
     * <code>string rt = 6;</code>
     */
    public Builder setRtBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRtBytes(value);
      return this;
    }

    /**
     * <code>string rw = 7;</code>
     */
    public String getRw() {
      return instance.getRw();
    }
    /**
     * <code>string rw = 7;</code>
     */
    public ByteString
        getRwBytes() {
      return instance.getRwBytes();
    }
    /**
     * <code>string rw = 7;</code>
     */
    public Builder setRw(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setRw(value);
      return this;
    }
    /**
     * <code>string rw = 7;</code>
     */
    public Builder clearRw() {
      copyOnWrite();
      instance.clearRw();
      return this;
    }
    /**
     * <code>string rw = 7;</code>
     */
    public Builder setRwBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRwBytes(value);
      return this;
    }

    /**
     * <code>string kelurahan = 8;</code>
     */
    public String getKelurahan() {
      return instance.getKelurahan();
    }
    /**
     * <code>string kelurahan = 8;</code>
     */
    public ByteString
        getKelurahanBytes() {
      return instance.getKelurahanBytes();
    }
    /**
     * <code>string kelurahan = 8;</code>
     */
    public Builder setKelurahan(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setKelurahan(value);
      return this;
    }
    /**
     * <code>string kelurahan = 8;</code>
     */
    public Builder clearKelurahan() {
      copyOnWrite();
      instance.clearKelurahan();
      return this;
    }
    /**
     * <code>string kelurahan = 8;</code>
     */
    public Builder setKelurahanBytes(
        ByteString value) {
      copyOnWrite();
      instance.setKelurahanBytes(value);
      return this;
    }

    /**
     * <code>string kecamatan = 9;</code>
     */
    public String getKecamatan() {
      return instance.getKecamatan();
    }
    /**
     * <code>string kecamatan = 9;</code>
     */
    public ByteString
        getKecamatanBytes() {
      return instance.getKecamatanBytes();
    }
    /**
     * <code>string kecamatan = 9;</code>
     */
    public Builder setKecamatan(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setKecamatan(value);
      return this;
    }
    /**
     * <code>string kecamatan = 9;</code>
     */
    public Builder clearKecamatan() {
      copyOnWrite();
      instance.clearKecamatan();
      return this;
    }
    /**
     * <code>string kecamatan = 9;</code>
     */
    public Builder setKecamatanBytes(
        ByteString value) {
      copyOnWrite();
      instance.setKecamatanBytes(value);
      return this;
    }

    /**
     * <code>string agama = 10;</code>
     */
    public String getAgama() {
      return instance.getAgama();
    }
    /**
     * <code>string agama = 10;</code>
     */
    public ByteString
        getAgamaBytes() {
      return instance.getAgamaBytes();
    }
    /**
     * <code>string agama = 10;</code>
     */
    public Builder setAgama(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setAgama(value);
      return this;
    }
    /**
     * <code>string agama = 10;</code>
     */
    public Builder clearAgama() {
      copyOnWrite();
      instance.clearAgama();
      return this;
    }
    /**
     * <code>string agama = 10;</code>
     */
    public Builder setAgamaBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAgamaBytes(value);
      return this;
    }

    /**
     * <code>string pekerjaan = 11;</code>
     */
    public String getPekerjaan() {
      return instance.getPekerjaan();
    }
    /**
     * <code>string pekerjaan = 11;</code>
     */
    public ByteString
        getPekerjaanBytes() {
      return instance.getPekerjaanBytes();
    }
    /**
     * <code>string pekerjaan = 11;</code>
     */
    public Builder setPekerjaan(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setPekerjaan(value);
      return this;
    }
    /**
     * <code>string pekerjaan = 11;</code>
     */
    public Builder clearPekerjaan() {
      copyOnWrite();
      instance.clearPekerjaan();
      return this;
    }
    /**
     * <code>string pekerjaan = 11;</code>
     */
    public Builder setPekerjaanBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPekerjaanBytes(value);
      return this;
    }

    /**
     * <code>string no_ktp = 12;</code>
     */
    public String getNoKtp() {
      return instance.getNoKtp();
    }
    /**
     * <code>string no_ktp = 12;</code>
     */
    public ByteString
        getNoKtpBytes() {
      return instance.getNoKtpBytes();
    }
    /**
     * <code>string no_ktp = 12;</code>
     */
    public Builder setNoKtp(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setNoKtp(value);
      return this;
    }
    /**
     * <code>string no_ktp = 12;</code>
     */
    public Builder clearNoKtp() {
      copyOnWrite();
      instance.clearNoKtp();
      return this;
    }
    /**
     * <code>string no_ktp = 12;</code>
     */
    public Builder setNoKtpBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNoKtpBytes(value);
      return this;
    }

    /**
     *  bytes foto_ktp = 13;
     */
    public ByteString getFotoKtp() {
      return instance.getFotoKtp();
    }
    /**
     *  bytes foto_ktp = 13;
     */
    public Builder setFotoKtp(ByteString value) {
      copyOnWrite();
      // Stores the given ByteString as is, with no content check; null throws.
      instance.setFotoKtp(value);
      return this;
    }
    /**
     *  bytes foto_ktp = 13;
     */
    public Builder clearFotoKtp() {  copyOnWrite();
      instance.clearFotoKtp();
      return this;
    }

    /**
     *  bytes foto_ktp_wajah = 14;
     */
    public ByteString getFotoKtpWajah() {
      return instance.getFotoKtpWajah();
    }
    /**
     *  bytes foto_ktp_wajah = 14;
     */
    public Builder setFotoKtpWajah(ByteString value) {
      copyOnWrite();
      // Stores the given ByteString as is, with no content check; null throws.
      instance.setFotoKtpWajah(value);
      return this;
    }
    /**
     *  bytes foto_ktp_wajah = 14;
     */
    public Builder clearFotoKtpWajah() {  copyOnWrite();
      instance.clearFotoKtpWajah();
      return this;
    }

    /**
     *  string device_info = 15;
     */
    public String getDeviceInfo() {
      return instance.getDeviceInfo();
    }
    /**
     *  string device_info = 15;
     */
    public ByteString
        getDeviceInfoBytes() {
      return instance.getDeviceInfoBytes();
    }
    /**
     *  string device_info = 15;
     */
    public Builder setDeviceInfo(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
      instance.setDeviceInfo(value);
      return this;
    }
    /**
     *  string device_info = 15;
     */
    public Builder clearDeviceInfo() {
      copyOnWrite();
      instance.clearDeviceInfo();
      return this;
    }
    /**
     *  string device_info = 15;
     */
    public Builder setDeviceInfoBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDeviceInfoBytes(value);
      return this;
    }

    /**
     * <code>string zonid = 16;</code>
     */
    public String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>string zonid = 16;</code>
     */
    public ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>string zonid = 16;</code>
     */
    public Builder setZonid(
        String value) {
      copyOnWrite();
      // Copy first, then the message setter applies the null rule.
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
        ByteString value) {
      copyOnWrite();
      // The bytes pass the UTF-8 check in the message setter or the call throws.
      instance.setZonidBytes(value);
      return this;
    }
  }
  /**
   * The lite runtime's single hook for type-specific work: the runtime passes a MethodToInvoke
   * value, and this switch answers it for this message.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable message with all fields empty, used as the target of parsing and of
        // builder copies.
        return new SubmitKycFormReq();
      }
      case IS_INITIALIZED: {
        // No field is checked in this case, so it returns the default instance whatever the fields
        // hold.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No freezing work is done: every field holds a String or ByteString value, and neither
        // can be changed in place.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // For each field the visitor gets whether this and other hold a value, and its result
        // replaces this field. With the merge visitor, a non-empty field in other overwrites this
        // one, and an empty one leaves this one alone.
        Visitor visitor = (Visitor) arg0;
        SubmitKycFormReq other = (SubmitKycFormReq) arg1;
        nama_ = visitor.visitString(!nama_.isEmpty(), nama_,
            !other.nama_.isEmpty(), other.nama_);
        tempatLahir_ = visitor.visitString(!tempatLahir_.isEmpty(), tempatLahir_,
            !other.tempatLahir_.isEmpty(), other.tempatLahir_);
        tanggalLahir_ = visitor.visitString(!tanggalLahir_.isEmpty(), tanggalLahir_,
            !other.tanggalLahir_.isEmpty(), other.tanggalLahir_);
        alamat_ = visitor.visitString(!alamat_.isEmpty(), alamat_,
            !other.alamat_.isEmpty(), other.alamat_);
        rt_ = visitor.visitString(!rt_.isEmpty(), rt_,
            !other.rt_.isEmpty(), other.rt_);
        rw_ = visitor.visitString(!rw_.isEmpty(), rw_,
            !other.rw_.isEmpty(), other.rw_);
        kelurahan_ = visitor.visitString(!kelurahan_.isEmpty(), kelurahan_,
            !other.kelurahan_.isEmpty(), other.kelurahan_);
        kecamatan_ = visitor.visitString(!kecamatan_.isEmpty(), kecamatan_,
            !other.kecamatan_.isEmpty(), other.kecamatan_);
        agama_ = visitor.visitString(!agama_.isEmpty(), agama_,
            !other.agama_.isEmpty(), other.agama_);
        pekerjaan_ = visitor.visitString(!pekerjaan_.isEmpty(), pekerjaan_,
            !other.pekerjaan_.isEmpty(), other.pekerjaan_);
        noKtp_ = visitor.visitString(!noKtp_.isEmpty(), noKtp_,
            !other.noKtp_.isEmpty(), other.noKtp_);
        // For binary fields presence is judged by identity with ByteString.EMPTY, not by length as
        // in writeTo.
        fotoKtp_ = visitor.visitByteString(
            fotoKtp_ != ByteString.EMPTY,
            fotoKtp_,
            other.fotoKtp_ != ByteString.EMPTY,
            other.fotoKtp_);
        fotoKtpWajah_ = visitor.visitByteString(
            fotoKtpWajah_ != ByteString.EMPTY,
            fotoKtpWajah_,
            other.fotoKtpWajah_ != ByteString.EMPTY,
            other.fotoKtpWajah_);
        deviceInfo_ = visitor.visitString(!deviceInfo_.isEmpty(), deviceInfo_,
            !other.deviceInfo_.isEmpty(), other.deviceInfo_);
        zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        // Returns the visited instance itself; every field has been reassigned in place.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags no case names, including any for field number 2, are skipped and not kept,
                // so they are absent if this message is written out again. skipField returns false
                // on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8.
                // If field 1 appears twice, the later value wins because each occurrence
                // overwrites nama_.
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

                // Binary content is taken as is, without a UTF-8 check.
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
              case 130: {
                // Tag 130 arrives as one int decoded from a two-byte varint and is matched like
                // any other tag.
                String s = input.readStringRequireUtf8();

                zonid_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Wrapped in RuntimeException with this attached as the unfinished message, so the
          // partly filled instance travels with the error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Any other I/O failure is turned into an InvalidProtocolBufferException carrying the
          // same message, then wrapped the same way.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Reached directly, and also by fall-through when the MERGE_FROM_STREAM loop ends without
      // throwing, since that case has no return of its own; the suppressed fallthrough warning
      // above covers this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so a parser published under the class lock
        // is seen fully built by threads that skip the lock, and at most one is created.
        if (PARSER == null) {    synchronized (SubmitKycFormReq.class) {
            if (PARSER == null) {
              // The parser makes each new message by asking DEFAULT_INSTANCE for a mutable
              // instance.
              PARSER = new DefaultInstanceBasedParser(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * The shared prototype with every field empty. The clear methods, Builder start-up and every
   * parse path read from it.
   */
  private static final SubmitKycFormReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SubmitKycFormReq();
    // Frozen before any other code can see it, so reads of its empty defaults are the same in
    // every thread.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SubmitKycFormReq getDefaultInstance() {
    // Every call returns the same shared object, so callers must not expect a new instance.
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily by the GET_PARSER case on first request.
   */
  private static volatile Parser<SubmitKycFormReq> PARSER;

  public static Parser<SubmitKycFormReq> parser() {
    // Goes through dynamicMethod's GET_PARSER case, so the first call creates the parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
