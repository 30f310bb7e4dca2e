/*
 * Holds a request of twelve fields: ten strings, one boolean and one 64-bit integer. The message
 * is immutable once built, and callers fill it through the nested Builder. Each Builder mutator
 * first calls copyOnWrite and then calls one of this class's private setters. writeTo and
 * getSerializedSize turn the values into wire bytes, skipping each field still at its empty, false
 * or zero default. The static parse methods hand input to the library, which calls back into
 * dynamicMethod to make an instance and read tags into the fields. One frozen default instance,
 * built in the static block, supplies the reset values for the clear methods and is the template
 * for builders and the lazily created parser.
 */
package io.grpc.account;

/**
 * Protobuf type {@code UpdateQrisFormReq}
 */
public  final class UpdateQrisFormReq extends
    com.google.protobuf.GeneratedMessageLite<
        UpdateQrisFormReq, UpdateQrisFormReq.Builder> implements
    // @@protoc_insertion_point(message_implements:UpdateQrisFormReq)
    UpdateQrisFormReqOrBuilder {
  /**
   * Gives every string field the empty string, so getters never return null. The boolean stays
   * false and the long stays 0, so a fresh instance has every field at its default and serializes
   * to zero bytes.
   */
  private UpdateQrisFormReq() {
    storeName_ = "";
    storeAddress_ = "";
    storeCity_ = "";
    storePostalCode_ = "";
    typeOfBusiness_ = "";
    npwp_ = "";
    email_ = "";
    phone_ = "";
    zonid_ = "";
    deviceInfo_ = "";
  }
  public static final int STORE_NAME_FIELD_NUMBER = 1;
  /**
   * Never null: the constructor starts it empty and both setters reject null before assigning,
   * which lets writeTo and getSerializedSize call isEmpty() without a check.
   */
  private java.lang.String storeName_;
  /**
   * <code>string store_name = 1;</code>
   */
  public java.lang.String getStoreName() {
    // Returns the stored reference itself; a parsed message hands back the string decoded while
    // reading.
    return storeName_;
  }
  /**
   * <code>string store_name = 1;</code>
   */
  public com.google.protobuf.ByteString
      getStoreNameBytes() {
    // Builds a new ByteString from the string on each call rather than caching one; for the text
    // abc that is three bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(storeName_);
  }
  /**
   * <code>string store_name = 1;</code>
   */
  private void setStoreName(
      java.lang.String value) {
    // Rejects null up front to keep the non-null rule; a null stored here would make writeTo and
    // getSerializedSize throw later instead of failing at the call site.
    if (value == null) {
    throw new NullPointerException();
  }

    storeName_ = value;
  }
  /**
   * <code>string store_name = 1;</code>
   */
  private void clearStoreName() {

    // Resets to the default instance's value, the empty string, after which writeTo leaves field 1
    // out entirely.
    storeName_ = getDefaultInstance().getStoreName();
  }
  /**
   * <code>string store_name = 1;</code>
   */
  private void setStoreNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws IllegalArgumentException for bytes that are not valid UTF-8, and the assignment below
    // is not reached, so the old value stays.
    checkByteStringIsUtf8(value);

    // Decodes once here so the field is held only as a String; getStoreNameBytes re-encodes on
    // demand.
    storeName_ = value.toStringUtf8();
  }

  public static final int STORE_ADDRESS_FIELD_NUMBER = 2;
  /**
   * Same rules as the store name: starts empty, never null, and is omitted from the output while
   * empty.
   */
  private java.lang.String storeAddress_;
  /**
   * <code>string store_address = 2;</code>
   */
  public java.lang.String getStoreAddress() {
    return storeAddress_;
  }
  /**
   * <code>string store_address = 2;</code>
   */
  public com.google.protobuf.ByteString
      getStoreAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(storeAddress_);
  }
  /**
   * <code>string store_address = 2;</code>
   */
  private void setStoreAddress(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Any string is accepted, including the empty one, and setting the empty string has the same
    // wire effect as clearStoreAddress.
    storeAddress_ = value;
  }
  /**
   * <code>string store_address = 2;</code>
   */
  private void clearStoreAddress() {

    storeAddress_ = getDefaultInstance().getStoreAddress();
  }
  /**
   * <code>string store_address = 2;</code>
   */
  private void setStoreAddressBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws here before the field is touched.
    checkByteStringIsUtf8(value);

    storeAddress_ = value.toStringUtf8();
  }

  public static final int STORE_CITY_FIELD_NUMBER = 3;
  /**
   * Field 3; empty by default and then absent from the encoded output.
   */
  private java.lang.String storeCity_;
  /**
   * <pre>
   * Kota
   * </pre>
   *
   * <code>string store_city = 3;</code>
   */
  public java.lang.String getStoreCity() {
    return storeCity_;
  }
  /**
   * <pre>
   * Kota
   * </pre>
   *
   * <code>string store_city = 3;</code>
   */
  public com.google.protobuf.ByteString
      getStoreCityBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(storeCity_);
  }
  /**
   * <pre>
   * Kota
   * </pre>
   *
   * <code>string store_city = 3;</code>
   */
  private void setStoreCity(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // No trimming or length limit is applied; the text is stored as given and later written with a
    // length prefix.
    storeCity_ = value;
  }
  /**
   * <pre>
   * Kota
   * </pre>
   *
   * <code>string store_city = 3;</code>
   */
  private void clearStoreCity() {

    // Equivalent to setting the empty string, since that is the default instance's value.
    storeCity_ = getDefaultInstance().getStoreCity();
  }
  /**
   * <pre>
   * Kota
   * </pre>
   *
   * <code>string store_city = 3;</code>
   */
  private void setStoreCityBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    storeCity_ = value.toStringUtf8();
  }

  public static final int STORE_POSTAL_CODE_FIELD_NUMBER = 4;
  /**
   * Kept as text, so a value such as 01234 keeps its leading zero, which a numeric field would
   * drop.
   */
  private java.lang.String storePostalCode_;
  /**
   * <pre>
   * kode pos
   * </pre>
   *
   * <code>string store_postal_code = 4;</code>
   */
  public java.lang.String getStorePostalCode() {
    return storePostalCode_;
  }
  /**
   * <pre>
   * kode pos
   * </pre>
   *
   * <code>string store_postal_code = 4;</code>
   */
  public com.google.protobuf.ByteString
      getStorePostalCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(storePostalCode_);
  }
  /**
   * <pre>
   * kode pos
   * </pre>
   *
   * <code>string store_postal_code = 4;</code>
   */
  private void setStorePostalCode(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Stored as given with no format check in this class.
    storePostalCode_ = value;
  }
  /**
   * <pre>
   * kode pos
   * </pre>
   *
   * <code>string store_postal_code = 4;</code>
   */
  private void clearStorePostalCode() {

    storePostalCode_ = getDefaultInstance().getStorePostalCode();
  }
  /**
   * <pre>
   * kode pos
   * </pre>
   *
   * <code>string store_postal_code = 4;</code>
   */
  private void setStorePostalCodeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    storePostalCode_ = value.toStringUtf8();
  }

  public static final int TYPE_OF_BUSINESS_FIELD_NUMBER = 5;
  /**
   * Field 5, free text with no check on its contents.
   */
  private java.lang.String typeOfBusiness_;
  /**
   * <code>string type_of_business = 5;</code>
   */
  public java.lang.String getTypeOfBusiness() {
    return typeOfBusiness_;
  }
  /**
   * <code>string type_of_business = 5;</code>
   */
  public com.google.protobuf.ByteString
      getTypeOfBusinessBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(typeOfBusiness_);
  }
  /**
   * <code>string type_of_business = 5;</code>
   */
  private void setTypeOfBusiness(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Overwrites any earlier value; there is no history or merge at this level.
    typeOfBusiness_ = value;
  }
  /**
   * <code>string type_of_business = 5;</code>
   */
  private void clearTypeOfBusiness() {

    typeOfBusiness_ = getDefaultInstance().getTypeOfBusiness();
  }
  /**
   * <code>string type_of_business = 5;</code>
   */
  private void setTypeOfBusinessBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    typeOfBusiness_ = value.toStringUtf8();
  }

  public static final int IS_PHYSICAL_STORE_FIELD_NUMBER = 6;
  /**
   * A plain boolean with no presence bit: false and never-set cannot be told apart by a reader.
   */
  private boolean isPhysicalStore_;
  /**
   * <code>bool is_physical_store = 6;</code>
   */
  public boolean getIsPhysicalStore() {
    return isPhysicalStore_;
  }
  /**
   * <code>bool is_physical_store = 6;</code>
   */
  private void setIsPhysicalStore(boolean value) {

    // Setting false is allowed but, like clearIsPhysicalStore, leaves field 6 out of the output.
    isPhysicalStore_ = value;
  }
  /**
   * <code>bool is_physical_store = 6;</code>
   */
  private void clearIsPhysicalStore() {

    // Assigns false directly, since the primitive default is fixed and needs no lookup in the
    // default instance.
    isPhysicalStore_ = false;
  }

  public static final int BUSINESS_INCOME_FIELD_NUMBER = 7;
  /**
   * Signed 64-bit value. Negative numbers are accepted and encoded as int64 varints, which take
   * ten bytes plus the tag.
   */
  private long businessIncome_;
  /**
   * <code>int64 business_income = 7;</code>
   */
  public long getBusinessIncome() {
    return businessIncome_;
  }
  /**
   * <code>int64 business_income = 7;</code>
   */
  private void setBusinessIncome(long value) {

    // No range check: any long, including Long.MIN_VALUE, is stored as given.
    businessIncome_ = value;
  }
  /**
   * <code>int64 business_income = 7;</code>
   */
  private void clearBusinessIncome() {

    // Zero is the default, so a cleared income is not written at all.
    businessIncome_ = 0L;
  }

  public static final int NPWP_FIELD_NUMBER = 8;
  /**
   * Field 8, held as a string with no format or length check in this class.
   */
  private java.lang.String npwp_;
  /**
   * <pre>
   * NPWP
   * </pre>
   *
   * <code>string npwp = 8;</code>
   */
  public java.lang.String getNpwp() {
    return npwp_;
  }
  /**
   * <pre>
   * NPWP
   * </pre>
   *
   * <code>string npwp = 8;</code>
   */
  public com.google.protobuf.ByteString
      getNpwpBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(npwp_);
  }
  /**
   * <pre>
   * NPWP
   * </pre>
   *
   * <code>string npwp = 8;</code>
   */
  private void setNpwp(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Stored as given; the accepted form is not enforced here.
    npwp_ = value;
  }
  /**
   * <pre>
   * NPWP
   * </pre>
   *
   * <code>string npwp = 8;</code>
   */
  private void clearNpwp() {

    npwp_ = getDefaultInstance().getNpwp();
  }
  /**
   * <pre>
   * NPWP
   * </pre>
   *
   * <code>string npwp = 8;</code>
   */
  private void setNpwpBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    npwp_ = value.toStringUtf8();
  }

  public static final int EMAIL_FIELD_NUMBER = 9;
  /**
   * Field 9; stored and encoded like every other string field.
   */
  private java.lang.String email_;
  /**
   * <code>string email = 9;</code>
   */
  public java.lang.String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 9;</code>
   */
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 9;</code>
   */
  private void setEmail(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // No syntax check on the text is made in this class.
    email_ = value;
  }
  /**
   * <code>string email = 9;</code>
   */
  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 9;</code>
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    email_ = value.toStringUtf8();
  }

  public static final int PHONE_FIELD_NUMBER = 10;
  /**
   * Kept as text, so a leading plus sign or leading zeros survive unchanged.
   */
  private java.lang.String phone_;
  /**
   * <code>string phone = 10;</code>
   */
  public java.lang.String getPhone() {
    return phone_;
  }
  /**
   * <code>string phone = 10;</code>
   */
  public com.google.protobuf.ByteString
      getPhoneBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phone_);
  }
  /**
   * <code>string phone = 10;</code>
   */
  private void setPhone(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Replaces the previous value outright.
    phone_ = value;
  }
  /**
   * <code>string phone = 10;</code>
   */
  private void clearPhone() {

    phone_ = getDefaultInstance().getPhone();
  }
  /**
   * <code>string phone = 10;</code>
   */
  private void setPhoneBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    phone_ = value.toStringUtf8();
  }

  public static final int ZONID_FIELD_NUMBER = 11;
  /**
   * Field 11, a string with the same empty-default and non-null rules as the others.
   */
  private java.lang.String zonid_;
  /**
   * <code>string zonid = 11;</code>
   */
  public java.lang.String getZonid() {
    return zonid_;
  }
  /**
   * <code>string zonid = 11;</code>
   */
  public com.google.protobuf.ByteString
      getZonidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
  }
  /**
   * <code>string zonid = 11;</code>
   */
  private void setZonid(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    zonid_ = value;
  }
  /**
   * <code>string zonid = 11;</code>
   */
  private void clearZonid() {

    zonid_ = getDefaultInstance().getZonid();
  }
  /**
   * <code>string zonid = 11;</code>
   */
  private void setZonidBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    zonid_ = value.toStringUtf8();
  }

  public static final int DEVICE_INFO_FIELD_NUMBER = 12;
  /**
   * Field 12, the highest field number here; its tag still fits in one byte.
   */
  private java.lang.String deviceInfo_;
  /**
   * <code>string device_info = 12;</code>
   */
  public java.lang.String getDeviceInfo() {
    return deviceInfo_;
  }
  /**
   * <code>string device_info = 12;</code>
   */
  public com.google.protobuf.ByteString
      getDeviceInfoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceInfo_);
  }
  /**
   * <code>string device_info = 12;</code>
   */
  private void setDeviceInfo(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    deviceInfo_ = value;
  }
  /**
   * <code>string device_info = 12;</code>
   */
  private void clearDeviceInfo() {

    deviceInfo_ = getDefaultInstance().getDeviceInfo();
  }
  /**
   * <code>string device_info = 12;</code>
   */
  private void setDeviceInfoBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    deviceInfo_ = value.toStringUtf8();
  }

  /**
   * Writes fields in ascending field-number order, each only when it differs from its default, so
   * an all-default message writes nothing. Each string goes out as tag, length and UTF-8 bytes.
   * The conditions here must match getSerializedSize exactly, or a buffer sized by that method
   * would not fit what this method writes.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!storeName_.isEmpty()) {
      output.writeString(1, getStoreName());
    }
    if (!storeAddress_.isEmpty()) {
      output.writeString(2, getStoreAddress());
    }
    if (!storeCity_.isEmpty()) {
      output.writeString(3, getStoreCity());
    }
    if (!storePostalCode_.isEmpty()) {
      output.writeString(4, getStorePostalCode());
    }
    if (!typeOfBusiness_.isEmpty()) {
      output.writeString(5, getTypeOfBusiness());
    }
    // Written only when true; false is the default and is dropped.
    if (isPhysicalStore_ != false) {
      output.writeBool(6, isPhysicalStore_);
    }
    // Example: 300 goes out as tag byte 56 followed by two varint bytes, three bytes in all.
    if (businessIncome_ != 0L) {
      output.writeInt64(7, businessIncome_);
    }
    if (!npwp_.isEmpty()) {
      output.writeString(8, getNpwp());
    }
    if (!email_.isEmpty()) {
      output.writeString(9, getEmail());
    }
    if (!phone_.isEmpty()) {
      output.writeString(10, getPhone());
    }
    if (!zonid_.isEmpty()) {
      output.writeString(11, getZonid());
    }
    if (!deviceInfo_.isEmpty()) {
      output.writeString(12, getDeviceInfo());
    }
  }

  public int getSerializedSize() {
    // -1 marks a size not yet computed; any other value was cached by an earlier call and is
    // returned without walking the fields. Nothing in this class resets the cache, so the result
    // reflects the field values as they were at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Worked example: a store name of abc costs one tag byte, one length byte and three data
    // bytes, five in total; fields 1 to 15 all have one-byte tags.
    if (!storeName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getStoreName());
    }
    if (!storeAddress_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getStoreAddress());
    }
    if (!storeCity_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getStoreCity());
    }
    if (!storePostalCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getStorePostalCode());
    }
    if (!typeOfBusiness_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getTypeOfBusiness());
    }
    // A true boolean costs two bytes: tag 48 and the value 1.
    if (isPhysicalStore_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(6, isPhysicalStore_);
    }
    // Same varint length rule as writeTo, so 300 adds three bytes and any negative value adds
    // eleven.
    if (businessIncome_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(7, businessIncome_);
    }
    if (!npwp_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(8, getNpwp());
    }
    if (!email_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(9, getEmail());
    }
    if (!phone_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(10, getPhone());
    }
    if (!zonid_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(11, getZonid());
    }
    if (!deviceInfo_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(12, getDeviceInfo());
    }
    // Cached for later calls, including the one writeTo's callers make when sizing output.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes the shared default instance to the library, which makes a fresh
   * instance from it and fills it through dynamicMethod. Malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the whole array as one message; an empty array yields a message with every field at its
   * default.
   */
  public static io.grpc.account.UpdateQrisFormReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Consumes the stream to its end as a single message; use parseDelimitedFrom when several
   * messages share one stream.
   */
  public static io.grpc.account.UpdateQrisFormReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then that many bytes, so messages written one after
   * another can be read back in turn; at end of stream it returns null instead of a message.
   */
  public static io.grpc.account.UpdateQrisFormReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static io.grpc.account.UpdateQrisFormReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads from a CodedInputStream the caller already holds, starting at its current position and
   * within its limits.
   */
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static io.grpc.account.UpdateQrisFormReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the default instance, so every field begins at its empty, false or zero value.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the prototype into a fresh builder through the merge visitor, so only the prototype's
   * non-default fields are copied; the others stay at default.
   */
  public static Builder newBuilder(io.grpc.account.UpdateQrisFormReq prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code UpdateQrisFormReq}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        io.grpc.account.UpdateQrisFormReq, Builder> implements
      // @@protoc_insertion_point(builder_implements:UpdateQrisFormReq)
      io.grpc.account.UpdateQrisFormReqOrBuilder {
    // Construct using io.grpc.account.UpdateQrisFormReq.newBuilder()
    private Builder() {
      // Hands the default instance to the base builder, which uses it as the template for the
      // builder's working instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string store_name = 1;</code>
     */
    public java.lang.String getStoreName() {
      // Reads come straight from the working instance and never trigger a copy.
      return instance.getStoreName();
    }
    /**
     * <code>string store_name = 1;</code>
     */
    public com.google.protobuf.ByteString
        getStoreNameBytes() {
      return instance.getStoreNameBytes();
    }
    /**
     * <code>string store_name = 1;</code>
     */
    public Builder setStoreName(
        java.lang.String value) {
      // copyOnWrite has to run before the write: once build() has handed out the current instance,
      // it is replaced by a copy so that later setter calls do not alter the built message.
      copyOnWrite();
      // Null input throws from the instance setter after the copy but before any field changes.
      instance.setStoreName(value);
      return this;
    }
    /**
     * <code>string store_name = 1;</code>
     */
    public Builder clearStoreName() {
      copyOnWrite();
      instance.clearStoreName();
      // Returns this so calls chain, as in newBuilder().setStoreName(a).setPhone(b).build().
      return this;
    }
    /**
     * <code>string store_name = 1;</code>
     */
    public Builder setStoreNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 throws IllegalArgumentException here, and the builder keeps its previous
      // store name.
      instance.setStoreNameBytes(value);
      return this;
    }

    /**
     * <code>string store_address = 2;</code>
     */
    public java.lang.String getStoreAddress() {
      return instance.getStoreAddress();
    }
    /**
     * <code>string store_address = 2;</code>
     */
    public com.google.protobuf.ByteString
        getStoreAddressBytes() {
      return instance.getStoreAddressBytes();
    }
    /**
     * <code>string store_address = 2;</code>
     */
    public Builder setStoreAddress(
        java.lang.String value) {
      copyOnWrite();
      instance.setStoreAddress(value);
      return this;
    }
    /**
     * <code>string store_address = 2;</code>
     */
    public Builder clearStoreAddress() {
      copyOnWrite();
      instance.clearStoreAddress();
      return this;
    }
    /**
     * <code>string store_address = 2;</code>
     */
    public Builder setStoreAddressBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStoreAddressBytes(value);
      return this;
    }

    /**
     * <pre>
     * Kota
     * </pre>
     *
     * <code>string store_city = 3;</code>
     */
    public java.lang.String getStoreCity() {
      return instance.getStoreCity();
    }
    /**
     * <pre>
     * Kota
     * </pre>
     *
     * <code>string store_city = 3;</code>
     */
    public com.google.protobuf.ByteString
        getStoreCityBytes() {
      return instance.getStoreCityBytes();
    }
    /**
     * <pre>
     * Kota
     * </pre>
     *
     * <code>string store_city = 3;</code>
     */
    public Builder setStoreCity(
        java.lang.String value) {
      copyOnWrite();
      // Delegates the null check to the instance setter; the builder itself adds no checks.
      instance.setStoreCity(value);
      return this;
    }
    /**
     * <pre>
     * Kota
     * </pre>
     *
     * <code>string store_city = 3;</code>
     */
    public Builder clearStoreCity() {
      copyOnWrite();
      instance.clearStoreCity();
      return this;
    }
    /**
     * <pre>
     * Kota
     * </pre>
     *
     * <code>string store_city = 3;</code>
     */
    public Builder setStoreCityBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStoreCityBytes(value);
      return this;
    }

    /**
     * <pre>
     * kode pos
     * </pre>
     *
     * <code>string store_postal_code = 4;</code>
     */
    public java.lang.String getStorePostalCode() {
      return instance.getStorePostalCode();
    }
    /**
     * <pre>
     * kode pos
     * </pre>
     *
     * <code>string store_postal_code = 4;</code>
     */
    public com.google.protobuf.ByteString
        getStorePostalCodeBytes() {
      return instance.getStorePostalCodeBytes();
    }
    /**
     * <pre>
     * kode pos
     * </pre>
     *
     * <code>string store_postal_code = 4;</code>
     */
    public Builder setStorePostalCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setStorePostalCode(value);
      return this;
    }
    /**
     * <pre>
     * kode pos
     * </pre>
     *
     * <code>string store_postal_code = 4;</code>
     */
    public Builder clearStorePostalCode() {
      copyOnWrite();
      instance.clearStorePostalCode();
      return this;
    }
    /**
     * <pre>
     * kode pos
     * </pre>
     *
     * <code>string store_postal_code = 4;</code>
     */
    public Builder setStorePostalCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStorePostalCodeBytes(value);
      return this;
    }

    /**
     * <code>string type_of_business = 5;</code>
     */
    public java.lang.String getTypeOfBusiness() {
      return instance.getTypeOfBusiness();
    }
    /**
     * <code>string type_of_business = 5;</code>
     */
    public com.google.protobuf.ByteString
        getTypeOfBusinessBytes() {
      return instance.getTypeOfBusinessBytes();
    }
    /**
     * <code>string type_of_business = 5;</code>
     */
    public Builder setTypeOfBusiness(
        java.lang.String value) {
      copyOnWrite();
      instance.setTypeOfBusiness(value);
      return this;
    }
    /**
     * <code>string type_of_business = 5;</code>
     */
    public Builder clearTypeOfBusiness() {
      copyOnWrite();
      instance.clearTypeOfBusiness();
      return this;
    }
    /**
     * <code>string type_of_business = 5;</code>
     */
    public Builder setTypeOfBusinessBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTypeOfBusinessBytes(value);
      return this;
    }

    /**
     * <code>bool is_physical_store = 6;</code>
     */
    public boolean getIsPhysicalStore() {
      return instance.getIsPhysicalStore();
    }
    /**
     * <code>bool is_physical_store = 6;</code>
     */
    public Builder setIsPhysicalStore(boolean value) {
      copyOnWrite();
      // Example chain: setIsPhysicalStore(true).setBusinessIncome(300) then build() gives a
      // message whose fields 6 and 7 encode to five bytes.
      instance.setIsPhysicalStore(value);
      return this;
    }
    /**
     * <code>bool is_physical_store = 6;</code>
     */
    public Builder clearIsPhysicalStore() {
      copyOnWrite();
      instance.clearIsPhysicalStore();
      return this;
    }

    /**
     * <code>int64 business_income = 7;</code>
     */
    public long getBusinessIncome() {
      return instance.getBusinessIncome();
    }
    /**
     * <code>int64 business_income = 7;</code>
     */
    public Builder setBusinessIncome(long value) {
      copyOnWrite();
      instance.setBusinessIncome(value);
      return this;
    }
    /**
     * <code>int64 business_income = 7;</code>
     */
    public Builder clearBusinessIncome() {
      copyOnWrite();
      // Goes back to 0, so the built message omits field 7.
      instance.clearBusinessIncome();
      return this;
    }

    /**
     * <pre>
     * NPWP
     * </pre>
     *
     * <code>string npwp = 8;</code>
     */
    public java.lang.String getNpwp() {
      return instance.getNpwp();
    }
    /**
     * <pre>
     * NPWP
     * </pre>
     *
     * <code>string npwp = 8;</code>
     */
    public com.google.protobuf.ByteString
        getNpwpBytes() {
      return instance.getNpwpBytes();
    }
    /**
     * <pre>
     * NPWP
     * </pre>
     *
     * <code>string npwp = 8;</code>
     */
    public Builder setNpwp(
        java.lang.String value) {
      copyOnWrite();
      instance.setNpwp(value);
      return this;
    }
    /**
     * <pre>
     * NPWP
     * </pre>
     *
     * <code>string npwp = 8;</code>
     */
    public Builder clearNpwp() {
      copyOnWrite();
      instance.clearNpwp();
      return this;
    }
    /**
     * <pre>
     * NPWP
     * </pre>
     *
     * <code>string npwp = 8;</code>
     */
    public Builder setNpwpBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNpwpBytes(value);
      return this;
    }

    /**
     * <code>string email = 9;</code>
     */
    public java.lang.String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 9;</code>
     */
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder setEmail(
        java.lang.String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>string phone = 10;</code>
     */
    public java.lang.String getPhone() {
      return instance.getPhone();
    }
    /**
     * <code>string phone = 10;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneBytes() {
      return instance.getPhoneBytes();
    }
    /**
     * <code>string phone = 10;</code>
     */
    public Builder setPhone(
        java.lang.String value) {
      copyOnWrite();
      instance.setPhone(value);
      return this;
    }
    /**
     * <code>string phone = 10;</code>
     */
    public Builder clearPhone() {
      copyOnWrite();
      instance.clearPhone();
      return this;
    }
    /**
     * <code>string phone = 10;</code>
     */
    public Builder setPhoneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneBytes(value);
      return this;
    }

    /**
     * <code>string zonid = 11;</code>
     */
    public java.lang.String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>string zonid = 11;</code>
     */
    public com.google.protobuf.ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>string zonid = 11;</code>
     */
    public Builder setZonid(
        java.lang.String value) {
      // Each call copies first if needed, so a builder reused after build() starts from the built
      // values without changing that message.
      copyOnWrite();
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>string zonid = 11;</code>
     */
    public Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>string zonid = 11;</code>
     */
    public Builder setZonidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setZonidBytes(value);
      return this;
    }

    /**
     * <code>string device_info = 12;</code>
     */
    public java.lang.String getDeviceInfo() {
      return instance.getDeviceInfo();
    }
    /**
     * <code>string device_info = 12;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceInfoBytes() {
      return instance.getDeviceInfoBytes();
    }
    /**
     * <code>string device_info = 12;</code>
     */
    public Builder setDeviceInfo(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceInfo(value);
      return this;
    }
    /**
     * <code>string device_info = 12;</code>
     */
    public Builder clearDeviceInfo() {
      copyOnWrite();
      instance.clearDeviceInfo();
      return this;
    }
    /**
     * <code>string device_info = 12;</code>
     */
    public Builder setDeviceInfoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceInfoBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:UpdateQrisFormReq)
  }
  /**
   * The single entry point the library calls for every lite operation. It picks the action from
   * method and casts arg0 and arg1 as that action needs; an action not listed below throws
   * UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A blank mutable instance with the constructor's defaults, which the parser or a builder
        // then fills.
        return new io.grpc.account.UpdateQrisFormReq();
      }
      case IS_INITIALIZED: {
        // Any non-null result reports the message as initialized; no field here is checked, so the
        // answer is always yes.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: every field is a String or a primitive, with no lists or maps to
        // wrap.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Visits every field of this instance and other. With the library's merge visitor, each
        // field takes other's value when other's is non-default and keeps its own otherwise. For
        // example, this.phone_ 123 with other.phone_ empty keeps 123, and the reverse takes 123
        // from other.
        Visitor visitor = (Visitor) arg0;
        io.grpc.account.UpdateQrisFormReq other = (io.grpc.account.UpdateQrisFormReq) arg1;
        storeName_ = visitor.visitString(
            !storeName_.isEmpty(), storeName_,
            !other.storeName_.isEmpty(), other.storeName_);
        storeAddress_ = visitor.visitString(
            !storeAddress_.isEmpty(), storeAddress_,
            !other.storeAddress_.isEmpty(), other.storeAddress_);
        storeCity_ = visitor.visitString(
            !storeCity_.isEmpty(), storeCity_,
            !other.storeCity_.isEmpty(), other.storeCity_);
        storePostalCode_ = visitor.visitString(
            !storePostalCode_.isEmpty(), storePostalCode_,
            !other.storePostalCode_.isEmpty(), other.storePostalCode_);
        typeOfBusiness_ = visitor.visitString(
            !typeOfBusiness_.isEmpty(), typeOfBusiness_,
            !other.typeOfBusiness_.isEmpty(), other.typeOfBusiness_);
        // Here true counts as set, so merging an other that holds false never clears a true
        // already held.
        isPhysicalStore_ = visitor.visitBoolean(
            isPhysicalStore_ != false, isPhysicalStore_,
            other.isPhysicalStore_ != false, other.isPhysicalStore_);
        // Likewise, a zero income in other leaves this value unchanged.
        businessIncome_ = visitor.visitLong(
            businessIncome_ != 0L, businessIncome_,
            other.businessIncome_ != 0L, other.businessIncome_);
        npwp_ = visitor.visitString(
            !npwp_.isEmpty(), npwp_,
            !other.npwp_.isEmpty(), other.npwp_);
        email_ = visitor.visitString(
            !email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        phone_ = visitor.visitString(
            !phone_.isEmpty(), phone_,
            !other.phone_.isEmpty(), other.phone_);
        zonid_ = visitor.visitString(
            !zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        deviceInfo_ = visitor.visitString(
            !deviceInfo_.isEmpty(), deviceInfo_,
            !other.deviceInfo_.isEmpty(), other.deviceInfo_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Reads tags in a loop until the input ends and assigns each known field in place on this
        // instance.
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number times eight plus the wire type: 10 is field 1
            // length-delimited (1*8+2), 48 is field 6 varint (6*8+0) and 98 is field 12 (12*8+2).
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the input is used up.
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and not kept. skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 throws InvalidProtocolBufferException. If field 1 appears twice,
                // the later value overwrites the earlier one.
                String s = input.readStringRequireUtf8();

                storeName_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                storeAddress_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                storeCity_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                storePostalCode_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                typeOfBusiness_ = s;
                break;
              }
              case 48: {

                // Any nonzero varint reads as true.
                isPhysicalStore_ = input.readBool();
                break;
              }
              case 56: {

                // Read as a signed varint, so a value written as negative comes back negative.
                businessIncome_ = input.readInt64();
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                npwp_ = s;
                break;
              }
              case 74: {
                String s = input.readStringRequireUtf8();

                email_ = s;
                break;
              }
              case 82: {
                String s = input.readStringRequireUtf8();

                phone_ = s;
                break;
              }
              case 90: {
                String s = input.readStringRequireUtf8();

                zonid_ = s;
                break;
              }
              case 98: {
                String s = input.readStringRequireUtf8();

                deviceInfo_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the partly filled message to the exception and wraps it in RuntimeException,
          // since dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException with the same message, so the
          // wrapper always holds that one exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM once reading ends; the read results
      // live in the instance updated in place, not in this return value.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read without a lock, and only a thread
        // that sees null takes the class lock and checks again. This creates one parser even when
        // several threads make their first call at the same time.
        if (PARSER == null) {    synchronized (io.grpc.account.UpdateQrisFormReq.class) {
            if (PARSER == null) {
              // The parser builds each result by starting from DEFAULT_INSTANCE.
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a method value not handled above.
    throw new UnsupportedOperationException();
  }



  // @@protoc_insertion_point(class_scope:UpdateQrisFormReq)
  private static final io.grpc.account.UpdateQrisFormReq DEFAULT_INSTANCE;
  static {
    // Runs once at class load; the private constructor sets every string to the empty string
    // before the instance is frozen.
    UpdateQrisFormReq defaultInstance = new UpdateQrisFormReq();
    DEFAULT_INSTANCE = defaultInstance;
    // Makes the shared default read-only, so builders and clear methods always see the same
    // default values.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static io.grpc.account.UpdateQrisFormReq getDefaultInstance() {
    // Returns the same object on every call; each clear method reads its reset value from it.
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that a parser published by one thread is seen fully built by others; it stays null
   * until the first GET_PARSER.
   */
  private static volatile com.google.protobuf.Parser<UpdateQrisFormReq> PARSER;

  public static com.google.protobuf.Parser<UpdateQrisFormReq> parser() {
    // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so creates the
    // parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
