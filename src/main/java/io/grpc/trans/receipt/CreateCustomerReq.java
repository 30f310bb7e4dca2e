/*
 * Holds a request with five text fields, an unsigned 64-bit group id and a block of raw bytes, and
 * converts it to and from the protobuf wire format with the lite runtime. Values are set through
 * the nested Builder, whose setters call the private mutators on an internal instance. writeTo and
 * getSerializedSize then emit only the fields that differ from their empty or zero defaults.
 * Parsing goes through the static helpers, which pass DEFAULT_INSTANCE to the runtime, and the
 * runtime calls back into dynamicMethod to create instances, read fields tag by tag and obtain the
 * parser.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Field numbers run 1, 2, 4, 5, 6, 7 and 8, with no field for number 3, so a tag for it in the
 * input is skipped by the parser's default branch.
 */
public final class CreateCustomerReq extends
    GeneratedMessageLite<CreateCustomerReq, CreateCustomerReq.Builder> implements
    CreateCustomerReqOrBuilder {
  /**
   * Every string field starts as the empty string and chunk data as ByteString.EMPTY, so getters
   * never return null and the empty-or-zero checks in writeTo, getSerializedSize and the VISIT
   * case treat a fresh instance as having no fields set; groupId_ relies on the long default of 0.
   */
  private CreateCustomerReq() {
    name_ = "";
    phoneNumber_ = "";
    filename_ = "";
    fileType_ = "";
    zonid_ = "";
    chunkData_ = ByteString.EMPTY;
  }

  /**
   * writeTo and getSerializedSize pass the literal 1 rather than this constant, so changing one
   * means changing the others to match.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;

  /**
   * <code>optional string name = 1;</code>
   */
  public String getName() {
    return name_;
  }

  /**
   * <code>optional string name = 1;</code>
   */
  public ByteString
      getNameBytes() {
    // Encodes the string to UTF-8 on every call without caching, so each call allocates a new
    // ByteString.
    return ByteString.copyFromUtf8(name_);
  }

  /**
   * <code>optional string name = 1;</code>
   */
  private void setName(
      String value) {
    // Null is rejected because writeTo and getSerializedSize call isEmpty on the field; the empty
    // string is how the field is left unset.
    if (value == null) {
      throw new NullPointerException();
    }

    name_ = value;
  }

  /**
   * <code>optional string name = 1;</code>
   */
  private void clearName() {

    // Resets to the default instance's value, which the constructor set to the empty string, so
    // writeTo then skips the field.
    name_ = getDefaultInstance().getName();
  }

  /**
   * <code>optional string name = 1;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects a byte string that is not valid UTF-8 before decoding, so only well-formed text is
    // stored.
    checkByteStringIsUtf8(value);

    name_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  private String phoneNumber_;

  /**
   * <code>optional string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }

  /**
   * <code>optional string phone_number = 2;</code>
   */
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }

  /**
   * <code>optional string phone_number = 2;</code>
   */
  private void setPhoneNumber(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    phoneNumber_ = value;
  }

  /**
   * <code>optional string phone_number = 2;</code>
   */
  private void clearPhoneNumber() {

    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }

  /**
   * <code>optional string phone_number = 2;</code>
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    phoneNumber_ = value.toStringUtf8();
  }

  /**
   * Field number 4 directly follows phone_number's 2; no field uses the number between them.
   */
  public static final int FILENAME_FIELD_NUMBER = 4;
  private String filename_;

  /**
   * <code>optional string filename = 4;</code>
   */
  public String getFilename() {
    return filename_;
  }

  /**
   * <code>optional string filename = 4;</code>
   */
  public ByteString
      getFilenameBytes() {
    return ByteString.copyFromUtf8(filename_);
  }

  /**
   * <code>optional string filename = 4;</code>
   */
  private void setFilename(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    filename_ = value;
  }

  /**
   * <code>optional string filename = 4;</code>
   */
  private void clearFilename() {

    filename_ = getDefaultInstance().getFilename();
  }

  /**
   * <code>optional string filename = 4;</code>
   */
  private void setFilenameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    filename_ = value.toStringUtf8();
  }

  public static final int FILE_TYPE_FIELD_NUMBER = 5;
  private String fileType_;

  /**
   * <code>optional string file_type = 5;</code>
   */
  public String getFileType() {
    return fileType_;
  }

  /**
   * <code>optional string file_type = 5;</code>
   */
  public ByteString
      getFileTypeBytes() {
    return ByteString.copyFromUtf8(fileType_);
  }

  /**
   * <code>optional string file_type = 5;</code>
   */
  private void setFileType(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    fileType_ = value;
  }

  /**
   * <code>optional string file_type = 5;</code>
   */
  private void clearFileType() {

    fileType_ = getDefaultInstance().getFileType();
  }

  /**
   * <code>optional string file_type = 5;</code>
   */
  private void setFileTypeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    fileType_ = value.toStringUtf8();
  }

  public static final int ZONID_FIELD_NUMBER = 6;
  private String zonid_;

  /**
   * <code>optional string zonid = 6;</code>
   */
  public String getZonid() {
    return zonid_;
  }

  /**
   * <code>optional string zonid = 6;</code>
   */
  public ByteString
      getZonidBytes() {
    return ByteString.copyFromUtf8(zonid_);
  }

  /**
   * <code>optional string zonid = 6;</code>
   */
  private void setZonid(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    zonid_ = value;
  }

  /**
   * <code>optional string zonid = 6;</code>
   */
  private void clearZonid() {

    zonid_ = getDefaultInstance().getZonid();
  }

  /**
   * <code>optional string zonid = 6;</code>
   */
  private void setZonidBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    zonid_ = value.toStringUtf8();
  }

  public static final int GROUP_ID_FIELD_NUMBER = 7;
  /**
   * Holds an unsigned 64-bit value in a signed long: a wire value above Long.MAX_VALUE reads back
   * negative, for example 2^64 - 1 becomes -1, and setGroupId accepts any long without range
   * checks.
   */
  private long groupId_;

  /**
   * <code>optional uint64 group_id = 7;</code>
   */
  public long getGroupId() {
    return groupId_;
  }

  /**
   * <code>optional uint64 group_id = 7;</code>
   */
  private void setGroupId(long value) {

    groupId_ = value;
  }

  /**
   * <code>optional uint64 group_id = 7;</code>
   */
  private void clearGroupId() {

    // Clears to 0 directly rather than through the default instance; zero means absent, so writeTo
    // then omits field 7.
    groupId_ = 0L;
  }

  public static final int CHUNK_DATA_FIELD_NUMBER = 8;
  private ByteString chunkData_;

  /**
   * <code>optional bytes chunk_data = 8;</code>
   */
  public ByteString getChunkData() {
    return chunkData_;
  }

  /**
   * <code>optional bytes chunk_data = 8;</code>
   */
  private void setChunkData(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }

    // Stores the given ByteString as is; ByteString is immutable, so a caller cannot later change
    // the stored bytes through its own reference.
    chunkData_ = value;
  }

  /**
   * <code>optional bytes chunk_data = 8;</code>
   */
  private void clearChunkData() {

    chunkData_ = getDefaultInstance().getChunkData();
  }

  /**
   * Writes fields in ascending field-number order and skips any field at its default (empty text,
   * zero id or empty bytes). getSerializedSize uses the same conditions, and the two must agree,
   * or a length prefix taken from getSerializedSize will not match the bytes written.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(2, getPhoneNumber());
    }
    if (!filename_.isEmpty()) {
      output.writeString(4, getFilename());
    }
    if (!fileType_.isEmpty()) {
      output.writeString(5, getFileType());
    }
    if (!zonid_.isEmpty()) {
      output.writeString(6, getZonid());
    }
    if (groupId_ != 0L) {
      // Example: groupId_ 300 is written as one tag byte, 56, followed by the two-byte varint for
      // 300, three bytes in all.
      output.writeUInt64(7, groupId_);
    }
    if (!chunkData_.isEmpty()) {
      output.writeBytes(8, chunkData_);
    }
  }

  public int getSerializedSize() {
    // -1 marks a size not yet computed. Once a size is stored, it is returned without reading the
    // fields again, so the cache assumes they do not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      // Example: a name of "abc" costs one tag byte, one length byte and three data bytes, 5 in
      // all.
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getPhoneNumber());
    }
    if (!filename_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getFilename());
    }
    if (!fileType_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getFileType());
    }
    if (!zonid_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, getZonid());
    }
    if (groupId_ != 0L) {
      // A negative groupId_, standing for an unsigned value above Long.MAX_VALUE, takes the
      // maximum ten varint bytes plus one tag byte.
      size += CodedOutputStream
        .computeUInt64Size(7, groupId_);
    }
    if (!chunkData_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(8, chunkData_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateCustomerReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype; the runtime makes a fresh
    // instance from it through dynamicMethod and fills it in the MERGE_FROM_STREAM case.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateCustomerReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateCustomerReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateCustomerReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateCustomerReq parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateCustomerReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateCustomerReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes as one message, so several
    // messages can be read in turn from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateCustomerReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateCustomerReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateCustomerReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the all-empty default instance, so a field left unset on the built message reads
    // as empty or zero.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateCustomerReq prototype) {
    // Copies the prototype's non-default fields onto a fresh builder; the prototype itself is not
    // changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Getters read straight from the held instance. Each setter and clear method calls copyOnWrite
   * before changing it, so a message already returned by build is not altered by later calls on
   * the same builder.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateCustomerReq, Builder>
      implements
      CreateCustomerReqOrBuilder {
    // Construct using io.grpc.trans.receipt.CreateCustomerReq.newBuilder()
    private Builder() {
      // Seeds the builder with the default instance; the first change replaces it with a mutable
      // copy through copyOnWrite.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string name = 1;</code>
     */
    public String getName() {
      return instance.getName();
    }

    /**
     * <code>optional string name = 1;</code>
     */
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }

    /**
     * <code>optional string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // Must come before the change, or the write would land in the shared default instance or in
      // a message already built.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>optional string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>optional string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>optional string phone_number = 2;</code>
     */
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }

    /**
     * <code>optional string phone_number = 2;</code>
     */
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }

    /**
     * <code>optional string phone_number = 2;</code>
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <code>optional string phone_number = 2;</code>
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <code>optional string phone_number = 2;</code>
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>optional string filename = 4;</code>
     */
    public String getFilename() {
      return instance.getFilename();
    }

    /**
     * <code>optional string filename = 4;</code>
     */
    public ByteString
        getFilenameBytes() {
      return instance.getFilenameBytes();
    }

    /**
     * <code>optional string filename = 4;</code>
     */
    public Builder setFilename(
        String value) {
      copyOnWrite();
      instance.setFilename(value);
      return this;
    }
    /**
     * <code>optional string filename = 4;</code>
     */
    public Builder clearFilename() {
      copyOnWrite();
      instance.clearFilename();
      return this;
    }
    /**
     * <code>optional string filename = 4;</code>
     */
    public Builder setFilenameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFilenameBytes(value);
      return this;
    }

    /**
     * <code>optional string file_type = 5;</code>
     */
    public String getFileType() {
      return instance.getFileType();
    }

    /**
     * <code>optional string file_type = 5;</code>
     */
    public ByteString
        getFileTypeBytes() {
      return instance.getFileTypeBytes();
    }

    /**
     * <code>optional string file_type = 5;</code>
     */
    public Builder setFileType(
        String value) {
      copyOnWrite();
      instance.setFileType(value);
      return this;
    }
    /**
     * <code>optional string file_type = 5;</code>
     */
    public Builder clearFileType() {
      copyOnWrite();
      instance.clearFileType();
      return this;
    }
    /**
     * <code>optional string file_type = 5;</code>
     */
    public Builder setFileTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFileTypeBytes(value);
      return this;
    }

    /**
     * <code>optional string zonid = 6;</code>
     */
    public String getZonid() {
      return instance.getZonid();
    }

    /**
     * <code>optional string zonid = 6;</code>
     */
    public ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }

    /**
     * <code>optional string zonid = 6;</code>
     */
    public Builder setZonid(
        String value) {
      copyOnWrite();
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>optional string zonid = 6;</code>
     */
    public Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>optional string zonid = 6;</code>
     */
    public Builder setZonidBytes(
        ByteString value) {
      copyOnWrite();
      instance.setZonidBytes(value);
      return this;
    }

    /**
     * <code>optional uint64 group_id = 7;</code>
     */
    public long getGroupId() {
      return instance.getGroupId();
    }

    /**
     * <code>optional uint64 group_id = 7;</code>
     */
    public Builder setGroupId(long value) {
      // Accepts any long, including negatives that stand for unsigned values above Long.MAX_VALUE;
      // zero counts as unset on write.
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <code>optional uint64 group_id = 7;</code>
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }

    /**
     * <code>optional bytes chunk_data = 8;</code>
     */
    public ByteString getChunkData() {
      return instance.getChunkData();
    }

    /**
     * <code>optional bytes chunk_data = 8;</code>
     */
    public Builder setChunkData(ByteString value) {
      copyOnWrite();
      // A null value still throws NullPointerException from the private setter, after copyOnWrite
      // has already run.
      instance.setChunkData(value);
      return this;
    }
    /**
     * <code>optional bytes chunk_data = 8;</code>
     */
    public Builder clearChunkData() {
      copyOnWrite();
      instance.clearChunkData();
      return this;
    }
  }
  /**
   * Single entry point through which the lite runtime asks this type for instances, builders,
   * merging, parsing and the parser; any operation not handled falls to the exception at the end.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateCustomerReq();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value to report the message as initialized; every field is optional,
        // so there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing: the fields are strings, a long and a ByteString, and none of
        // them is a mutable collection.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Visits each field with a presence flag, non-empty text or non-zero id, for both this and
        // the other message, and stores what the visitor returns; the visitor passed in decides
        // whether the pass merges or compares.
        Visitor visitor = (Visitor) arg0;
        CreateCustomerReq other = (CreateCustomerReq) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        filename_ = visitor.visitString(!filename_.isEmpty(), filename_,
            !other.filename_.isEmpty(), other.filename_);
        fileType_ = visitor.visitString(!fileType_.isEmpty(), fileType_,
            !other.fileType_.isEmpty(), other.fileType_);
        zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
            other.groupId_ != 0L, other.groupId_);
        // Chunk data counts as present whenever it is any object other than the shared
        // ByteString.EMPTY constant; the constructor and clearChunkData both leave that constant
        // in place.
        chunkData_ = visitor.visitByteString(chunkData_ != ByteString.EMPTY, chunkData_,
            other.chunkData_ != ByteString.EMPTY, other.chunkData_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Reads tags until the end of input, tag 0, or until skipField reports an end-group tag; a
        // field that occurs more than once keeps its last value.
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits, ORed with the wire type: name is
            // (1 << 3) | 2 = 10, group id is (7 << 3) | 0 = 56 and chunk data is (8 << 3) | 2 =
            // 66.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags, such as 26 for the unused number 3, are skipped, and their bytes
                // are dropped rather than kept.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 here throws InvalidProtocolBufferException, which the catch below
                // wraps.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                phoneNumber_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                filename_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                fileType_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                zonid_ = s;
                break;
              }
              case 56: {

                groupId_ = input.readUInt64();
                break;
              }
              case 66: {

                chunkData_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The merge path cannot throw a checked exception, so parse errors are wrapped in
            // RuntimeException, with this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other IO failures become InvalidProtocolBufferException with the same message, so
            // both failure paths carry one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own: once its loop ends, control falls through into
      // this case and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: PARSER is volatile and is read again inside the class
        // lock, so only one parser is created even when several threads ask at once.
        if (PARSER == null) {    synchronized (CreateCustomerReq.class) {
            if (PARSER == null) {
              // The parser builds each result from DEFAULT_INSTANCE, which leads to
              // NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM above.
              PARSER = new DefaultInstanceBasedParser<CreateCustomerReq>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value not listed in the switch.
    throw new UnsupportedOperationException();
  }


  private static final CreateCustomerReq DEFAULT_INSTANCE;
  static {
    // The constructor leaves every field at its default, so this is the all-empty message.
    // getDefaultInstance, the clear methods, newBuilder and every parseFrom overload rely on it
    // being set here when the class loads.
    DEFAULT_INSTANCE = new CreateCustomerReq();
    // Frozen before any builder or parser can use it as a prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateCustomerReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CreateCustomerReq> PARSER;

  public static Parser<CreateCustomerReq> parser() {
    // Calls the runtime's getParserForType, which reaches the GET_PARSER case and its lazily
    // created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
