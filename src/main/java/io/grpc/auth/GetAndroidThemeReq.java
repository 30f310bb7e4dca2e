/*
 * A request message that holds three UTF-8 strings and one unsigned 32-bit number, and converts
 * them to and from the protobuf wire format. The library drives the message through dynamicMethod,
 * which creates instances and builders, merges one message into another, reads fields from a
 * stream and hands out a shared parser. writeTo and getSerializedSize emit only fields that differ
 * from their defaults, in field-number order. The private setters are reached only through
 * Builder, which calls copyOnWrite before each change so that built messages and DEFAULT_INSTANCE
 * are never mutated.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetAndroidThemeReq extends
        GeneratedMessageLite<GetAndroidThemeReq, io.grpc.auth.GetAndroidThemeReq.Builder> implements
        GetAndroidThemeReqOrBuilder {

  /**
   * All three strings start empty rather than null, so the isEmpty checks in VISIT, writeTo and
   * getSerializedSize never see a null.
   */
  private GetAndroidThemeReq() {
    groupId_ = "";
    zonid_ = "";
    packageId_ = "";
  }

  /**
   * Single dispatch point through which GeneratedMessageLite asks for each lifecycle step; arg0
   * and arg1 mean different things per case, and any unlisted step throws
   * UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new io.grpc.auth.GetAndroidThemeReq();
      }
      // A non-null result tells the library the message is initialized; no field here is required,
      // so every instance qualifies.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // No freezing work is needed, because every field is an immutable String or a primitive int.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new io.grpc.auth.GetAndroidThemeReq.Builder();
      }
      // Used for merging, where the visitor receives a present flag for each field; a field counts
      // as present only when it is non-empty or non-zero.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        io.grpc.auth.GetAndroidThemeReq other = (io.grpc.auth.GetAndroidThemeReq) arg1;
        // With the merge visitor, a non-empty string in other replaces this one, while an empty
        // one leaves the current value alone, so merging can never clear a string.
        groupId_ = visitor.visitString(
            !groupId_.isEmpty(), groupId_,
            !other.groupId_.isEmpty(), other.groupId_);
        zonid_ = visitor.visitString(
            !zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        packageId_ = visitor.visitString(
            !packageId_.isEmpty(), packageId_,
            !other.packageId_.isEmpty(), other.packageId_);
        // Zero means absent here, so merging a message whose version is 0 keeps the existing
        // version.
        version_ = visitor.visitInt(
            version_ != 0, version_,
            other.version_ != 0, other.version_);
        if (visitor == MergeFromVisitor.INSTANCE) {

        }
        return this;
      }
      // Reads tagged fields until the end of input; each tag is the field number shifted left
      // three bits, ORed with the wire type.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // The loop stops on tag 0, which readTag returns at end of input, or when skipField
          // returns false on an end-group tag.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Fields with unknown numbers are skipped and discarded, not stored, so they are
              // lost if the message is written out again.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tag 18 is field 2, and tag 34 is
              // field 4, both with the same wire type. A later occurrence of the same field
              // overwrites the earlier one.
              case 10: {
                String s = input.readStringRequireUtf8();

                groupId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                zonid_ = s;
                break;
              }
              // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), a varint read as unsigned 32 bits
              // into a signed int.
              case 24: {

                version_ = input.readUInt32();
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                packageId_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors are wrapped in RuntimeException with the partly filled message attached,
          // so the caller can unwrap the error and still see what was read. After a normal end of
          // the loop, control falls through into the next case and returns DEFAULT_INSTANCE.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER field lets later readers see the fully built
        // parser without taking the lock, and the second null check stops two threads from each
        // creating one.
        if (PARSER == null) {
          synchronized (io.grpc.auth.GetAndroidThemeReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<io.grpc.auth.GetAndroidThemeReq>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static final GetAndroidThemeReq DEFAULT_INSTANCE;

  static {
    // Built in a static block so it exists before any parse or builder call; makeImmutable runs
    // the MAKE_IMMUTABLE case once.
    DEFAULT_INSTANCE = new GetAndroidThemeReq();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<GetAndroidThemeReq> PARSER;

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_;
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  @Override
  public String getGroupId() {
    return groupId_;
  }
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  @Override
  public ByteString
      getGroupIdBytes() {
    // Encodes the string to UTF-8 on every call, so each call returns a new ByteString.
    return ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  private void setGroupId(
      String value) {
    // A String is already valid text, so only null needs rejecting; the bytes variant below must
    // also check the encoding.
    if (value == null) {
      throw new NullPointerException();
    }

    groupId_ = value;
  }
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  private void clearGroupId() {

    // Resets the field to the default instance's value, which is the empty string set by the
    // constructor.
    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  private void setGroupIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on malformed UTF-8 before assignment, so the field keeps its old value when the check
    // fails.
    checkByteStringIsUtf8(value);

    groupId_ = value.toStringUtf8();
  }

  public static final int ZONID_FIELD_NUMBER = 2;
  private String zonid_;
  /**
   * <code>string zonid = 2;</code>
   */
  @Override
  public String getZonid() {
    return zonid_;
  }
  /**
   * <code>string zonid = 2;</code>
   */
  @Override
  public ByteString
      getZonidBytes() {
    return ByteString.copyFromUtf8(zonid_);
  }
  /**
   * <code>string zonid = 2;</code>
   */
  private void setZonid(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    zonid_ = value;
  }
  /**
   * <code>string zonid = 2;</code>
   */
  private void clearZonid() {

    zonid_ = getDefaultInstance().getZonid();
  }
  /**
   * <code>string zonid = 2;</code>
   */
  private void setZonidBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    zonid_ = value.toStringUtf8();
  }

  public static final int PACKAGE_ID_FIELD_NUMBER = 4;
  private String packageId_;
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  @Override
  public String getPackageId() {
    return packageId_;
  }
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  @Override
  public ByteString
      getPackageIdBytes() {
    return ByteString.copyFromUtf8(packageId_);
  }
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  private void setPackageId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    packageId_ = value;
  }
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  private void clearPackageId() {

    packageId_ = getDefaultInstance().getPackageId();
  }
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  private void setPackageIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    packageId_ = value.toStringUtf8();
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  /**
   * Holds a uint32 in a Java int, so values above 2147483647 read back as negative; for example,
   * 4294967295 is stored as -1.
   */
  private int version_;
  /**
   * <pre>
   * 版本
   * </pre>
   *
   * <code>uint32 version = 3;</code>
   */
  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * 版本
   * </pre>
   *
   * <code>uint32 version = 3;</code>
   */
  private void setVersion(int value) {

    // No range check: any int is accepted, and negative values are written as large unsigned
    // numbers.
    version_ = value;
  }
  /**
   * <pre>
   * 版本
   * </pre>
   *
   * <code>uint32 version = 3;</code>
   */
  private void clearVersion() {

    version_ = 0;
  }

  /**
   * Fields are written in field-number order 1, 2, 3, 4, not in declaration order; default-valued
   * fields are omitted, so an all-default message writes zero bytes.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws IOException {
    if (!groupId_.isEmpty()) {
      output.writeString(1, getGroupId());
    }
    if (!zonid_.isEmpty()) {
      output.writeString(2, getZonid());
    }
    if (version_ != 0) {
      output.writeUInt32(3, version_);
    }
    if (!packageId_.isEmpty()) {
      output.writeString(4, getPackageId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; later calls return the cached value.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // For example, a group id of "ab" adds 4 bytes: one tag byte, one length byte and two data
    // bytes.
    if (!groupId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getGroupId());
    }
    if (!zonid_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getZonid());
    }
    if (version_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, version_);
    }
    if (!packageId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPackageId());
    }
    memoizedSerializedSize = size;
    return size;
  }


  /**
   * Every parse overload passes DEFAULT_INSTANCE to the inherited static helper, which uses it as
   * the prototype for the new message and throws if the input is not a complete, valid message.
   */
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited variants first read a varint length and then parse exactly that many bytes, so
   * several messages can follow one another on one stream.
   */
  public static io.grpc.auth.GetAndroidThemeReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseDelimitedFrom(
          InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static io.grpc.auth.GetAndroidThemeReq parseFrom(
          com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static io.grpc.auth.GetAndroidThemeReq.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static io.grpc.auth.GetAndroidThemeReq.Builder newBuilder(io.grpc.auth.GetAndroidThemeReq prototype) {
    // Starts from empty values and merges prototype through the VISIT case, so only its non-empty
    // strings and non-zero version are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static io.grpc.auth.GetAndroidThemeReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<io.grpc.auth.GetAndroidThemeReq> parser() {
    // Reaches the GET_PARSER case, so the first call creates the shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Mutable front end for the message; it wraps an instance field, and reads go straight to it
   * without copying.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          io.grpc.auth.GetAndroidThemeReq, io.grpc.auth.GetAndroidThemeReq.Builder>
      implements
      GetAndroidThemeReqOrBuilder {
    // Construct using io.grpc.auth.GetAndroidThemeReq.newBuilder()
    private Builder() {
      // Begins from the immutable default instance; the first mutating call makes a private copy
      // before anything is changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *群ID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     */
    @Override
    public String getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <pre>
     *群ID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     */
    @Override
    public ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }
    /**
     * <pre>
     *群ID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setGroupId(
        String value) {
      // copyOnWrite must come before the setter, or the change could land in DEFAULT_INSTANCE or
      // in a message already returned by build. A null value throws NullPointerException from the
      // instance setter.
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <pre>
     *群ID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <pre>
     *群ID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setGroupIdBytes(
        ByteString value) {
      // Rejects null and malformed UTF-8 through the instance method, leaving the builder's
      // current value unchanged when it throws.
      copyOnWrite();
      instance.setGroupIdBytes(value);
      return this;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    @Override
    public String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>string zonid = 2;</code>
     */
    @Override
    public ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>string zonid = 2;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setZonid(
        String value) {
      copyOnWrite();
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>string zonid = 2;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>string zonid = 2;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setZonidBytes(
        ByteString value) {
      // Same order as the other setters: copy first, then validate and assign.
      copyOnWrite();
      instance.setZonidBytes(value);
      return this;
    }

    /**
     * <pre>
     * 包ID
     * </pre>
     *
     * <code>string package_id = 4;</code>
     */
    @Override
    public String getPackageId() {
      return instance.getPackageId();
    }
    /**
     * <pre>
     * 包ID
     * </pre>
     *
     * <code>string package_id = 4;</code>
     */
    @Override
    public ByteString
        getPackageIdBytes() {
      return instance.getPackageIdBytes();
    }
    /**
     * <pre>
     * 包ID
     * </pre>
     *
     * <code>string package_id = 4;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setPackageId(
        String value) {
      copyOnWrite();
      instance.setPackageId(value);
      return this;
    }
    /**
     * <pre>
     * 包ID
     * </pre>
     *
     * <code>string package_id = 4;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder clearPackageId() {
      copyOnWrite();
      instance.clearPackageId();
      return this;
    }
    /**
     * <pre>
     * 包ID
     * </pre>
     *
     * <code>string package_id = 4;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setPackageIdBytes(
        ByteString value) {
      // Returning this lets calls be chained, for example
      // newBuilder().setGroupId(g).setPackageId(p).setVersion(1).build().
      copyOnWrite();
      instance.setPackageIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 版本
     * </pre>
     *
     * <code>uint32 version = 3;</code>
     */
    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     * 版本
     * </pre>
     *
     * <code>uint32 version = 3;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder setVersion(int value) {
      // Passes the int through unchanged; callers holding an unsigned value above 2147483647 must
      // supply its signed bit pattern.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * 版本
     * </pre>
     *
     * <code>uint32 version = 3;</code>
     */
    public io.grpc.auth.GetAndroidThemeReq.Builder clearVersion() {
      // Sets version back to 0, which writeTo then omits from the output.
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
  }
}
