/*
 * Holds a registration request of six text fields and converts it to and from the protocol buffer
 * wire format using the lite runtime. Each field is a String that starts empty, and empty is
 * treated as absent: writeTo, getSerializedSize and the visit step all skip empty fields. Callers
 * change values through the nested Builder, which copies its working instance before each change
 * and then forwards to the private setters. Reading goes through parseFrom, which hands the input
 * to the library, and the library then calls dynamicMethod to get a mutable instance and run the
 * tag loop. One immutable default instance is shared as the prototype for builders and parsers and
 * as the source of cleared values.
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

public final class RegCreateAgentReq extends GeneratedMessageLite<RegCreateAgentReq, RegCreateAgentReq.Builder> implements RegCreateAgentReqOrBuilder {
  /**
   * Created by the private constructor, so all six fields are empty. The static block at the end
   * freezes it, and getDefaultInstance and every clear method read their reset values from it.
   */
  private static final RegCreateAgentReq DEFAULT_INSTANCE = new RegCreateAgentReq();
  /**
   * <code>optional string phone = 1;</code>
   */
  public static final int PHONE_FIELD_NUMBER = 1;
  /**
   * Never null: the constructor sets it to "" and every setter rejects null, so writeTo and
   * getSerializedSize can call isEmpty without a null check. The same rule holds for the other
   * five String fields.
   */
  private String phone_;
  /**
   * <code>optional string email_token = 2;</code>
   */
  public static final int EMAIL_TOKEN_FIELD_NUMBER = 2;
  private String emailToken_;
  /**
   * <code>optional string group_id = 3;</code>
   */
  public static final int GROUP_ID_FIELD_NUMBER = 3;
  private String groupId_;
  /**
   * <code>optional string device_id = 4;</code>
   */
  public static final int DEVICE_ID_FIELD_NUMBER = 4;
  private String deviceId_;
  /**
   * <code>optional string name = 5;</code>
   */
  public static final int NAME_FIELD_NUMBER = 5;
  private String name_;
  /**
   * <code>optional string referrer_code = 6;</code>
   */
  public static final int REFERRER_CODE_FIELD_NUMBER = 6;
  private String referrerCode_;
  /**
   * Built lazily in the GET_PARSER branch under a lock on the class. It is volatile so that a
   * thread which sees it non-null also sees the fully constructed parser.
   */
  private static volatile Parser<RegCreateAgentReq> PARSER;

  /**
   * Private, so new instances come only from dynamicMethod's NEW_MUTABLE_INSTANCE branch and from
   * the default instance. Fields start as "" rather than null to keep the never-null rule.
   */
  private RegCreateAgentReq() {
    phone_ = "";
    emailToken_ = "";
    groupId_ = "";
    deviceId_ = "";
    name_ = "";
    referrerCode_ = "";
  }

  public static RegCreateAgentReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>optional string phone = 1;</code>
   */
  public String getPhone() {
    return phone_;
  }

  /**
   * <code>optional string phone = 1;</code>
   */
  public ByteString
      getPhoneBytes() {
    // Encodes the current String to UTF-8 on every call, so each call returns a fresh ByteString;
    // for example, a phone of "+44" gives three bytes.
    return ByteString.copyFromUtf8(phone_);
  }

  /**
   * <code>optional string phone = 1;</code>
   */
  private void setPhone(
      String value) {
    // Null is rejected here rather than stored, because a null field would make the isEmpty checks
    // in writeTo throw later. This setter is reached only through Builder.setPhone, after
    // copyOnWrite.
    if (value == null) {
      throw new NullPointerException();
    }
    
    phone_ = value;
  }

  /**
   * <code>optional string phone = 1;</code>
   */
  private void clearPhone() {
    
    // Resets to the default instance's value, which is always "", so a cleared phone is left out
    // of the next writeTo.
    phone_ = getDefaultInstance().getPhone();
  }

  /**
   * <code>optional string phone = 1;</code>
   */
  private void setPhoneBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding them, so the stored String converts
    // back to the same bytes in getPhoneBytes.
    checkByteStringIsUtf8(value);
    
    phone_ = value.toStringUtf8();
  }

  /**
   * <code>optional string email_token = 2;</code>
   */
  public String getEmailToken() {
    return emailToken_;
  }

  /**
   * <code>optional string email_token = 2;</code>
   */
  public ByteString
      getEmailTokenBytes() {
    return ByteString.copyFromUtf8(emailToken_);
  }

  /**
   * <code>optional string email_token = 2;</code>
   */
  private void setEmailToken(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    emailToken_ = value;
  }

  /**
   * <code>optional string email_token = 2;</code>
   */
  private void clearEmailToken() {
    
    emailToken_ = getDefaultInstance().getEmailToken();
  }

  /**
   * <code>optional string email_token = 2;</code>
   */
  private void setEmailTokenBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    emailToken_ = value.toStringUtf8();
  }

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  public String getReferrerCode() {
    return referrerCode_;
  }

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  public ByteString
      getReferrerCodeBytes() {
    return ByteString.copyFromUtf8(referrerCode_);
  }

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  private void setReferrerCode(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    referrerCode_ = value;
  }

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  private void clearReferrerCode() {
    
    referrerCode_ = getDefaultInstance().getReferrerCode();
  }

  /**
   * <code>optional string referrer_code = 6;</code>
   */
  private void setReferrerCodeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    referrerCode_ = value.toStringUtf8();
  }

  /**
   * <code>optional string group_id = 3;</code>
   */
  public String getGroupId() {
    return groupId_;
  }

  /**
   * <code>optional string group_id = 3;</code>
   */
  public ByteString
      getGroupIdBytes() {
    return ByteString.copyFromUtf8(groupId_);
  }

  /**
   * <code>optional string group_id = 3;</code>
   */
  private void setGroupId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    groupId_ = value;
  }

  /**
   * <code>optional string group_id = 3;</code>
   */
  private void clearGroupId() {
    
    groupId_ = getDefaultInstance().getGroupId();
  }

  /**
   * <code>optional string group_id = 3;</code>
   */
  private void setGroupIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    groupId_ = value.toStringUtf8();
  }

  /**
   * <code>optional string device_id = 4;</code>
   */
  public String getDeviceId() {
    return deviceId_;
  }

  /**
   * <code>optional string device_id = 4;</code>
   */
  public ByteString
      getDeviceIdBytes() {
    return ByteString.copyFromUtf8(deviceId_);
  }

  /**
   * <code>optional string device_id = 4;</code>
   */
  private void setDeviceId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    deviceId_ = value;
  }

  /**
   * <code>optional string device_id = 4;</code>
   */
  private void clearDeviceId() {
    
    deviceId_ = getDefaultInstance().getDeviceId();
  }

  /**
   * <code>optional string device_id = 4;</code>
   */
  private void setDeviceIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    deviceId_ = value.toStringUtf8();
  }

  /**
   * <code>optional string name = 5;</code>
   */
  public String getName() {
    return name_;
  }

  /**
   * <code>optional string name = 5;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  /**
   * <code>optional string name = 5;</code>
   */
  private void setName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    name_ = value;
  }

  /**
   * <code>optional string name = 5;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }

  /**
   * <code>optional string name = 5;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    name_ = value.toStringUtf8();
  }

  /**
   * Writes fields in ascending field number, 1 through 6, and skips empty ones, so an all-empty
   * message writes zero bytes. Each writeString emits a one-byte tag, a varint length and the
   * UTF-8 bytes, which is exactly what getSerializedSize counts.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!phone_.isEmpty()) {
      output.writeString(1, getPhone());
    }
    if (!emailToken_.isEmpty()) {
      output.writeString(2, getEmailToken());
    }
    if (!groupId_.isEmpty()) {
      output.writeString(3, getGroupId());
    }
    if (!deviceId_.isEmpty()) {
      output.writeString(4, getDeviceId());
    }
    if (!name_.isEmpty()) {
      output.writeString(5, getName());
    }
    if (!referrerCode_.isEmpty()) {
      output.writeString(6, getReferrerCode());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first full count. After that the cached total is
    // returned as is, so it reflects the fields as they were at the time of that first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!phone_.isEmpty()) {
      // Counts the tag, the length prefix and the UTF-8 bytes: a phone of "12345" adds 1 tag byte
      // + 1 length byte + 5 data bytes = 7.
      size += CodedOutputStream
        .computeStringSize(1, getPhone());
    }
    if (!emailToken_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getEmailToken());
    }
    if (!groupId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getGroupId());
    }
    if (!deviceId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getDeviceId());
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getName());
    }
    if (!referrerCode_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, getReferrerCode());
    }
    // Stores the total so that later calls, such as one made just before writeTo, take the early
    // return above.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * All parseFrom overloads pass DEFAULT_INSTANCE so the library can ask it, through
   * dynamicMethod, for a fresh mutable instance to fill. The ByteString and byte[] forms throw
   * InvalidProtocolBufferException on malformed input.
   */
  public static RegCreateAgentReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RegCreateAgentReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RegCreateAgentReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RegCreateAgentReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RegCreateAgentReq parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RegCreateAgentReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static RegCreateAgentReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RegCreateAgentReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RegCreateAgentReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RegCreateAgentReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Goes through toBuilder, which gets its Builder from the NEW_BUILDER branch of dynamicMethod.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RegCreateAgentReq prototype) {
    // Merges the prototype's non-empty fields into a fresh builder; fields that are empty in the
    // prototype stay "" in the result.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code RegCreateAgentReq}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RegCreateAgentReq, Builder> implements
      RegCreateAgentReqOrBuilder {
    // Construct using io.grpc.auth.RegCreateAgentReq.newBuilder()
    private Builder() {
      // Hands the default instance to the library base class, which keeps it as the prototype for
      // the instance this builder edits.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string phone = 1;</code>
     */
    public String getPhone() {
      return instance.getPhone();
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    public ByteString
        getPhoneBytes() {
      return instance.getPhoneBytes();
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    public Builder setPhone(
        String value) {
      // copyOnWrite must run before the private setter. It gives the builder its own copy of the
      // instance, so an already built message that shares the instance is left unchanged.
      copyOnWrite();
      instance.setPhone(value);
      return this;
    }
    /**
     * <code>optional string phone = 1;</code>
     */
    public Builder clearPhone() {
      // Clearing also copies first, for the same reason as setPhone, even though it only writes
      // "".
      copyOnWrite();
      instance.clearPhone();
      return this;
    }
    /**
     * <code>optional string phone = 1;</code>
     */
    public Builder setPhoneBytes(
        ByteString value) {
      copyOnWrite();
      // Null and invalid UTF-8 are rejected inside the instance's setPhoneBytes, after the copy is
      // made. A failed call therefore leaves the builder holding its own copy, with its field
      // values unchanged.
      instance.setPhoneBytes(value);
      return this;
    }

    /**
     * <code>optional string email_token = 2;</code>
     */
    public String getEmailToken() {
      return instance.getEmailToken();
    }

    /**
     * <code>optional string email_token = 2;</code>
     */
    public ByteString
        getEmailTokenBytes() {
      return instance.getEmailTokenBytes();
    }

    /**
     * <code>optional string email_token = 2;</code>
     */
    public Builder setEmailToken(
        String value) {
      copyOnWrite();
      instance.setEmailToken(value);
      return this;
    }
    /**
     * <code>optional string email_token = 2;</code>
     */
    public Builder clearEmailToken() {
      copyOnWrite();
      instance.clearEmailToken();
      return this;
    }
    /**
     * <code>optional string email_token = 2;</code>
     */
    public Builder setEmailTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEmailTokenBytes(value);
      return this;
    }

    /**
     * <code>optional string referrer_code = 6;</code>
     */
    public String getReferrerCode() {
      return instance.getReferrerCode();
    }

    /**
     * <code>optional string referrer_code = 6;</code>
     */
    public ByteString
        getReferrerCodeBytes() {
      return instance.getReferrerCodeBytes();
    }

    /**
     * <code>optional string referrer_code = 6;</code>
     */
    public Builder setReferrerCode(
        String value) {
      copyOnWrite();
      instance.setReferrerCode(value);
      return this;
    }
    /**
     * <code>optional string referrer_code = 6;</code>
     */
    public Builder clearReferrerCode() {
      copyOnWrite();
      instance.clearReferrerCode();
      return this;
    }
    /**
     * <code>optional string referrer_code = 6;</code>
     */
    public Builder setReferrerCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setReferrerCodeBytes(value);
      return this;
    }

    /**
     * <code>optional string group_id = 3;</code>
     */
    public String getGroupId() {
      return instance.getGroupId();
    }

    /**
     * <code>optional string group_id = 3;</code>
     */
    public ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }

    /**
     * <code>optional string group_id = 3;</code>
     */
    public Builder setGroupId(
        String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <code>optional string group_id = 3;</code>
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <code>optional string group_id = 3;</code>
     */
    public Builder setGroupIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setGroupIdBytes(value);
      return this;
    }

    /**
     * <code>optional string device_id = 4;</code>
     */
    public String getDeviceId() {
      return instance.getDeviceId();
    }

    /**
     * <code>optional string device_id = 4;</code>
     */
    public ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }

    /**
     * <code>optional string device_id = 4;</code>
     */
    public Builder setDeviceId(
        String value) {
      copyOnWrite();
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <code>optional string device_id = 4;</code>
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <code>optional string device_id = 4;</code>
     */
    public Builder setDeviceIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <code>optional string name = 5;</code>
     */
    public String getName() {
      return instance.getName();
    }

    /**
     * <code>optional string name = 5;</code>
     */
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }

    /**
     * <code>optional string name = 5;</code>
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>optional string name = 5;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>optional string name = 5;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }
  }
  /**
   * Single entry point that the lite runtime calls for work specific to this type. Each branch
   * matches one MethodToInvoke value, and any value without a branch ends in
   * UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RegCreateAgentReq();
      }
      // Returns a non-null value. There are no required fields, so the answer does not depend on
      // what the fields contain.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze here: every field is a String, which is already immutable, so
        // the branch returns null without doing any work.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Combines the two instances field by field. The presence flag given for each side is
        // "non-empty", and the visitor picks between the two values using those flags; for
        // example, merging phone "" here with "555" in other passes false and true.
        Visitor visitor = (Visitor) arg0;
        RegCreateAgentReq other = (RegCreateAgentReq) arg1;
        phone_ = visitor.visitString(!phone_.isEmpty(), phone_,
            !other.phone_.isEmpty(), other.phone_);
        emailToken_ = visitor.visitString(!emailToken_.isEmpty(), emailToken_,
            !other.emailToken_.isEmpty(), other.emailToken_);
        referrerCode_ = visitor.visitString(!referrerCode_.isEmpty(), referrerCode_,
            !other.referrerCode_.isEmpty(), other.referrerCode_);
        groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_,
            !other.groupId_.isEmpty(), other.groupId_);
        deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
            !other.deviceId_.isEmpty(), other.deviceId_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        MergeFromVisitor unused = MergeFromVisitor
            .INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Reads tags until the end of input (tag 0) or until skipField reports a tag that ends a
        // group. A field that appears more than once keeps its last value, because each case
        // overwrites the field.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown field numbers, and known numbers sent with another wire type, land here
                // and are skipped instead of failing the parse.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. The
              // other cases follow the same rule; for example, field 6 gives (6 << 3) | 2 = 50.
              case 10: {
                // readStringRequireUtf8 throws on invalid UTF-8, and the catch below turns that
                // into a RuntimeException.
                String s = input.readStringRequireUtf8();

                phone_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                emailToken_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                groupId_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                deviceId_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                referrerCode_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave as a
            // RuntimeException. setUnfinishedMessage attaches the partly filled message to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are first turned into an InvalidProtocolBufferException with the
            // same message text, so callers see one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // When the read loop ends, MERGE_FROM_STREAM has no return of its own and falls through into
      // this case, so it also returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unsynchronized read keeps later calls free of the lock, and
        // the second check inside the lock stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (RegCreateAgentReq.class) {
            if (PARSER == null) {
              // The parser gets new instances through the default instance, so every parse starts
              // from the all-empty state.
              PARSER = new DefaultInstanceBasedParser<RegCreateAgentReq>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value that has no case above.
    throw new UnsupportedOperationException();
  }


  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initialisers run in source order.
    // From this point the shared default is treated as immutable.
    DEFAULT_INSTANCE.makeImmutable();
  }

}
