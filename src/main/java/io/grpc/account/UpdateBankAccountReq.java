/*
 * Holds four UTF-8 string fields (zonid, bank_name, bank_account_number, bank_account_name) as a
 * lite protobuf message and converts it to and from the wire format. Outside callers read through
 * the public getters and change fields only through the nested Builder, which calls copyOnWrite
 * and then the private setters on its wrapped instance. writeTo and getSerializedSize leave out
 * any field equal to the empty string. Parsing, merging and builder creation are routed by the
 * base class into dynamicMethod. A single immutable DEFAULT_INSTANCE seeds builders and parsing,
 * and also backs a shared parser that is created lazily.
 */
package io.grpc.account;

public  final class UpdateBankAccountReq extends
    com.google.protobuf.GeneratedMessageLite<
        UpdateBankAccountReq, UpdateBankAccountReq.Builder> implements
    UpdateBankAccountReqOrBuilder {
  /**
   * Each field starts as the empty string, which is both the cleared value and the value left off
   * the wire; with the null checks in the setters, getters never return null.
   */
  private UpdateBankAccountReq() {
    zonid_ = "";
    bankName_ = "";
    bankAccountNumber_ = "";
    bankAccountName_ = "";
  }
  /**
   * Field number 1 is what writeTo passes to writeString and what the parser sees inside tag 10.
   */
  public static final int ZONID_FIELD_NUMBER = 1;
  private String zonid_;
  /**
   * <code>optional string zonid = 1;</code>
   */
  public String getZonid() {
    return zonid_;
  }
  /**
   * <code>optional string zonid = 1;</code>
   */
  public com.google.protobuf.ByteString
      getZonidBytes() {
    // Encodes the string to UTF-8 on every call instead of caching bytes, so for "abc" a fresh
    // three-byte ByteString is returned each time.
    return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
  }
  /**
   * <code>optional string zonid = 1;</code>
   */
  private void setZonid(
      String value) {
    // Null is refused so zonid_ stays non-null, which writeTo, getSerializedSize and the VISIT
    // merge rely on when they call isEmpty().
    if (value == null) {
      throw new NullPointerException();
    }
    
    zonid_ = value;
  }
  /**
   * <code>optional string zonid = 1;</code>
   */
  private void clearZonid() {
    
    // Copies the default instance's value, the empty string set in the constructor, so the field
    // is once again left out of serialization.
    zonid_ = getDefaultInstance().getZonid();
  }
  /**
   * <code>optional string zonid = 1;</code>
   */
  private void setZonidBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before anything is stored, so on failure the field keeps its old
    // value.
    checkByteStringIsUtf8(value);
    zonid_ = value.toStringUtf8();
    
  }

  public static final int BANK_NAME_FIELD_NUMBER = 2;
  private String bankName_;
  /**
   * <code>optional string bank_name = 2;</code>
   */
  public String getBankName() {
    return bankName_;
  }
  /**
   * <code>optional string bank_name = 2;</code>
   */
  public com.google.protobuf.ByteString
      getBankNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bankName_);
  }
  /**
   * <code>optional string bank_name = 2;</code>
   */
  private void setBankName(
      String value) {
    // As with zonid, null is refused so later isEmpty() calls never dereference null.
    if (value == null) {
      throw new NullPointerException();
    }
    
    bankName_ = value;
  }
  /**
   * <code>optional string bank_name = 2;</code>
   */
  private void clearBankName() {
    
    bankName_ = getDefaultInstance().getBankName();
  }
  /**
   * <code>optional string bank_name = 2;</code>
   */
  private void setBankNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check comes before the assignment, so bad bytes leave bankName_ unchanged.
    checkByteStringIsUtf8(value);
    bankName_ = value.toStringUtf8();
    
  }

  public static final int BANK_ACCOUNT_NUMBER_FIELD_NUMBER = 3;
  private String bankAccountNumber_;
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  public String getBankAccountNumber() {
    return bankAccountNumber_;
  }
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  public com.google.protobuf.ByteString
      getBankAccountNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bankAccountNumber_);
  }
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  private void setBankAccountNumber(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    bankAccountNumber_ = value;
  }
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  private void clearBankAccountNumber() {
    
    // Resets to the empty string from the default instance, so field 3 is omitted from the next
    // write.
    bankAccountNumber_ = getDefaultInstance().getBankAccountNumber();
  }
  /**
   * <code>optional string bank_account_number = 3;</code>
   */
  private void setBankAccountNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    bankAccountNumber_ = value.toStringUtf8();
    
  }

  public static final int BANK_ACCOUNT_NAME_FIELD_NUMBER = 4;
  private String bankAccountName_;
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  public String getBankAccountName() {
    return bankAccountName_;
  }
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  public com.google.protobuf.ByteString
      getBankAccountNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bankAccountName_);
  }
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  private void setBankAccountName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Any non-null string is accepted, including the empty string, which behaves exactly like a
    // cleared field.
    bankAccountName_ = value;
  }
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  private void clearBankAccountName() {
    
    bankAccountName_ = getDefaultInstance().getBankAccountName();
  }
  /**
   * <code>optional string bank_account_name = 4;</code>
   */
  private void setBankAccountNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    // Stores the decoded text, not the ByteString, so a later getBankAccountNameBytes re-encodes
    // it.
    bankAccountName_ = value.toStringUtf8();
    
  }

  /**
   * Writes fields in ascending field number, each as a length-delimited string, and skips empty
   * ones, so a message whose fields are all empty writes zero bytes.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!zonid_.isEmpty()) {
      output.writeString(1, getZonid());
    }
    if (!bankName_.isEmpty()) {
      output.writeString(2, getBankName());
    }
    if (!bankAccountNumber_.isEmpty()) {
      output.writeString(3, getBankAccountNumber());
    }
    if (!bankAccountName_.isEmpty()) {
      output.writeString(4, getBankAccountName());
    }
  }

  public int getSerializedSize() {
    // -1 means not yet computed; any other cached value is returned without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!zonid_.isEmpty()) {
      // Each entry counts one tag byte, the varint length and the UTF-8 bytes; zonid "abc" adds 1
      // + 1 + 3 = 5.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getZonid());
    }
    if (!bankName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getBankName());
    }
    if (!bankAccountNumber_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getBankAccountNumber());
    }
    if (!bankAccountName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getBankAccountName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static UpdateBankAccountReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to the base class as the prototype, which
    // then reads fields through dynamicMethod's MERGE_FROM_STREAM case.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UpdateBankAccountReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateBankAccountReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UpdateBankAccountReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateBankAccountReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UpdateBankAccountReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateBankAccountReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint length prefix before the message bytes, so several messages can be read one
    // after another from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateBankAccountReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateBankAccountReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UpdateBankAccountReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default, so a new builder holds four empty strings.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpdateBankAccountReq prototype) {
    // Merging skips the prototype's empty fields, which are already empty in the default, so the
    // builder ends up equal to prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a message instance. Getters read from it; each setter or clear first calls copyOnWrite
   * so that a message already returned by build() is not changed, and then returns this for
   * chaining.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UpdateBankAccountReq, Builder> implements
      UpdateBankAccountReqOrBuilder {
    // Construct using io.grpc.account.UpdateBankAccountReq.newBuilder()
    private Builder() {
      // The wrapped instance begins as the default instance, and the first copyOnWrite swaps in a
      // mutable copy before any write.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string zonid = 1;</code>
     */
    public String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>optional string zonid = 1;</code>
     */
    public com.google.protobuf.ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>optional string zonid = 1;</code>
     */
    public Builder setZonid(
        String value) {
      copyOnWrite();
      // A null value throws from the private setter, so the field keeps its earlier value.
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>optional string zonid = 1;</code>
     */
    public Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>optional string zonid = 1;</code>
     */
    public Builder setZonidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 throws inside the instance setter before the field is assigned.
      instance.setZonidBytes(value);
      return this;
    }

    /**
     * <code>optional string bank_name = 2;</code>
     */
    public String getBankName() {
      return instance.getBankName();
    }
    /**
     * <code>optional string bank_name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getBankNameBytes() {
      return instance.getBankNameBytes();
    }
    /**
     * <code>optional string bank_name = 2;</code>
     */
    public Builder setBankName(
        String value) {
      copyOnWrite();
      instance.setBankName(value);
      return this;
    }
    /**
     * <code>optional string bank_name = 2;</code>
     */
    public Builder clearBankName() {
      copyOnWrite();
      instance.clearBankName();
      return this;
    }
    /**
     * <code>optional string bank_name = 2;</code>
     */
    public Builder setBankNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBankNameBytes(value);
      return this;
    }

    /**
     * <code>optional string bank_account_number = 3;</code>
     */
    public String getBankAccountNumber() {
      return instance.getBankAccountNumber();
    }
    /**
     * <code>optional string bank_account_number = 3;</code>
     */
    public com.google.protobuf.ByteString
        getBankAccountNumberBytes() {
      return instance.getBankAccountNumberBytes();
    }
    /**
     * <code>optional string bank_account_number = 3;</code>
     */
    public Builder setBankAccountNumber(
        String value) {
      copyOnWrite();
      instance.setBankAccountNumber(value);
      return this;
    }
    /**
     * <code>optional string bank_account_number = 3;</code>
     */
    public Builder clearBankAccountNumber() {
      copyOnWrite();
      instance.clearBankAccountNumber();
      return this;
    }
    /**
     * <code>optional string bank_account_number = 3;</code>
     */
    public Builder setBankAccountNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBankAccountNumberBytes(value);
      return this;
    }

    /**
     * <code>optional string bank_account_name = 4;</code>
     */
    public String getBankAccountName() {
      return instance.getBankAccountName();
    }
    /**
     * <code>optional string bank_account_name = 4;</code>
     */
    public com.google.protobuf.ByteString
        getBankAccountNameBytes() {
      return instance.getBankAccountNameBytes();
    }
    /**
     * <code>optional string bank_account_name = 4;</code>
     */
    public Builder setBankAccountName(
        String value) {
      copyOnWrite();
      instance.setBankAccountName(value);
      return this;
    }
    /**
     * <code>optional string bank_account_name = 4;</code>
     */
    public Builder clearBankAccountName() {
      copyOnWrite();
      instance.clearBankAccountName();
      return this;
    }
    /**
     * <code>optional string bank_account_name = 4;</code>
     */
    public Builder setBankAccountNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBankAccountNameBytes(value);
      return this;
    }

  }
  /**
   * The lite base class calls this single entry point for new instances and builders, merging,
   * stream parsing, the default instance and the parser, choosing the case by the MethodToInvoke
   * value. A value with no case reaches the final throw.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UpdateBankAccountReq();
      }
      case IS_INITIALIZED: {
        // No field is required, so there is nothing to check, and a non-null value is returned.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are immutable Strings, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Presence of each field is taken as non-emptiness, so an empty string in other counts as
        // unset when the visitor merges.
        Visitor visitor = (Visitor) arg0;
        UpdateBankAccountReq other = (UpdateBankAccountReq) arg1;
        zonid_= visitor.visitString(!zonid_.isEmpty(), zonid_,
            !other.zonid_.isEmpty(), other.zonid_);
        bankName_= visitor.visitString(!bankName_.isEmpty(), bankName_,
            !other.bankName_.isEmpty(), other.bankName_);
        bankAccountNumber_= visitor.visitString(!bankAccountNumber_.isEmpty(), bankAccountNumber_,
            !other.bankAccountNumber_.isEmpty(), other.bankAccountNumber_);
        bankAccountName_= visitor.visitString(!bankAccountName_.isEmpty(), bankAccountName_,
            !other.bankAccountName_.isEmpty(), other.bankAccountName_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            // Tags are (field number << 3) | 2, the length-delimited wire type
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are read past and dropped; skipField returns false on an end-group
                // tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException, which the catch below
                // handles.
                String s = input.readStringRequireUtf8();

                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                zonid_ = s;
                break;
              }
              // Field 2 gives (2 << 3) | 2 = 18; likewise fields 3 and 4 give 26 and 34.
              case 18: {
                String s = input.readStringRequireUtf8();

                bankName_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                bankAccountNumber_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                bankAccountName_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached before wrapping, because dynamicMethod cannot
          // throw checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become the same protobuf exception type, so callers meet one kind
          // of wrapped error.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // When parsing finishes, control falls through from MERGE_FROM_STREAM to this case and
      // returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER makes one shared parser on first request;
        // the local copy avoids a second volatile read once it exists.
        com.google.protobuf.Parser<UpdateBankAccountReq> parser = PARSER;
        if (parser == null) {
          synchronized (UpdateBankAccountReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UpdateBankAccountReq>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final UpdateBankAccountReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UpdateBankAccountReq();
    // The default is frozen once at class load, so clear methods, newBuilder and parsing can all
    // start from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UpdateBankAccountReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UpdateBankAccountReq> PARSER;

  public static com.google.protobuf.Parser<UpdateBankAccountReq> parser() {
    // Goes through GET_PARSER, so every call returns the same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
