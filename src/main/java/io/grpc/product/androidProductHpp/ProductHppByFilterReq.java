/*
 * Defines a protobuf-lite request message holding four UTF-8 string fields, numbered 1, 3, 4 and
 * 5, plus a nested Builder that edits it. The Builder never touches fields directly: each setter
 * calls copyOnWrite and then the message's private setter on its own instance. Serialization
 * writes only non-empty fields, and all parsing goes through dynamicMethod's MERGE_FROM_STREAM
 * case, which maps wire tags to fields. A single immutable DEFAULT_INSTANCE, created in the static
 * block, seeds every builder, every parse and the lazily built PARSER.
 */
package io.grpc.product.androidProductHpp;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * rpc请求参数
 * </pre>
 */
public  final class ProductHppByFilterReq extends
        com.google.protobuf.GeneratedMessageLite<
                ProductHppByFilterReq, ProductHppByFilterReq.Builder> implements
        ProductHppByFilterReqOrBuilder {
  /**
   * Starting every field at "" means getters never return null and the isEmpty checks in writeTo,
   * getSerializedSize and VISIT can run without null guards; "" is also the proto3 default for
   * strings.
   */
  private ProductHppByFilterReq() {
    categoryId_ = "";
    packageId_ = "";
    options_ = "";
    type_ = "";
  }
  public static final int CATEGORY_ID_FIELD_NUMBER = 1;
  /**
   * Holds the decoded Java string; the ByteString form is derived from it on demand rather than
   * stored.
   */
  private String categoryId_;
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  public String getCategoryId() {
    return categoryId_;
  }
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  public com.google.protobuf.ByteString
      getCategoryIdBytes() {
    // Encodes on every call, so each call builds a new ByteString from the current string.
    return com.google.protobuf.ByteString.copyFromUtf8(categoryId_);
  }
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  private void setCategoryId(
      String value) {
    // Null is rejected outright; to mean "not set", a caller stores "" or calls clearCategoryId,
    // since empty strings are never written to the wire.
    if (value == null) {
      throw new NullPointerException();
    }
    
    categoryId_ = value;
  }
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  private void clearCategoryId() {
    
    // The default instance's value is the "" set by the constructor, so this is equivalent to
    // assigning the empty string.
    categoryId_ = getDefaultInstance().getCategoryId();
  }
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  private void setCategoryIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Validation happens before assignment, so bytes that aren't valid UTF-8 cause a throw and
    // leave the field unchanged.
    checkByteStringIsUtf8(value);
    
    categoryId_ = value.toStringUtf8();
  }

  /**
   * On the wire this field's tag is (3 << 3) | 2 = 26, the value matched in MERGE_FROM_STREAM; no
   * field numbered 2 is declared in this message.
   */
  public static final int PACKAGE_ID_FIELD_NUMBER = 3;
  private String packageId_;
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  public String getPackageId() {
    return packageId_;
  }
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  public com.google.protobuf.ByteString
      getPackageIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(packageId_);
  }
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  private void setPackageId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Stored as given, with no trimming or length check; any non-null string, including "", is
    // accepted.
    packageId_ = value;
  }
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  private void clearPackageId() {
    
    packageId_ = getDefaultInstance().getPackageId();
  }
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  private void setPackageIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    packageId_ = value.toStringUtf8();
  }

  /**
   * Wire tag is (4 << 3) | 2 = 34, using length-delimited wire type 2 like every field here.
   */
  public static final int OPTIONS_FIELD_NUMBER = 4;
  private String options_;
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  public String getOptions() {
    return options_;
  }
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  public com.google.protobuf.ByteString
      getOptionsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(options_);
  }
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  private void setOptions(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    options_ = value;
  }
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  private void clearOptions() {
    
    options_ = getDefaultInstance().getOptions();
  }
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  private void setOptionsBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    options_ = value.toStringUtf8();
  }

  /**
   * Wire tag is (5 << 3) | 2 = 42.
   */
  public static final int TYPE_FIELD_NUMBER = 5;
  private String type_;
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  public String getType() {
    return type_;
  }
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  private void setType(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    type_ = value;
  }
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  private void clearType() {
    
    type_ = getDefaultInstance().getType();
  }
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    type_ = value.toStringUtf8();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field-number order, and an empty string is skipped, so a field
    // set to "" and one never set produce identical bytes; a message with all four empty
    // serializes to zero bytes.
    if (!categoryId_.isEmpty()) {
      output.writeString(1, getCategoryId());
    }
    if (!packageId_.isEmpty()) {
      output.writeString(3, getPackageId());
    }
    if (!options_.isEmpty()) {
      output.writeString(4, getOptions());
    }
    if (!type_.isEmpty()) {
      output.writeString(5, getType());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize caches the result, with -1 meaning not yet computed, so the field
    // sizes are summed at most once per instance.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!categoryId_.isEmpty()) {
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for categoryId
      // "ab" that is 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getCategoryId());
    }
    if (!packageId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getPackageId());
    }
    if (!options_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getOptions());
    }
    if (!type_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getType());
    }
    // Caching is only valid while the fields stay as they are; the result is stored after the full
    // sum so a partial size is never cached.
    memoizedSerializedSize = size;
    return size;
  }

  public static ProductHppByFilterReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype; the library
    // creates a fresh instance and fills it through dynamicMethod's MERGE_FROM_STREAM case.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilterReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilterReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilterReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilterReq parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterReq parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductHppByFilterReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint length prefix and then parses exactly that many
    // bytes, which lets several messages share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterReq parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductHppByFilterReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the shared default, so every field begins as "" until set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProductHppByFilterReq prototype) {
    // The merge copies only the prototype's non-empty fields; an empty field in the prototype
    // leaves the builder's value as it is.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * rpc请求参数
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ProductHppByFilterReq, Builder> implements
      ProductHppByFilterReqOrBuilder {
    // Construct using io.grpc.product.androidProductHpp.ProductHppByFilterReq.newBuilder()
    private Builder() {
      // Passing DEFAULT_INSTANCE gives the builder its starting instance; the first mutation
      // copies it, so the shared default is never altered.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * APP类别
     * </pre>
     *
     * <code>string categoryId = 1;</code>
     */
    public String getCategoryId() {
      // Reads go straight to the current instance and trigger no copy.
      return instance.getCategoryId();
    }
    /**
     * <pre>
     * APP类别
     * </pre>
     *
     * <code>string categoryId = 1;</code>
     */
    public com.google.protobuf.ByteString
        getCategoryIdBytes() {
      return instance.getCategoryIdBytes();
    }
    /**
     * <pre>
     * APP类别
     * </pre>
     *
     * <code>string categoryId = 1;</code>
     */
    public Builder setCategoryId(
        String value) {
      // copyOnWrite must come first: it gives the builder a private mutable instance so a message
      // already returned by build() is not changed by later edits.
      copyOnWrite();
      instance.setCategoryId(value);
      return this;
    }
    /**
     * <pre>
     * APP类别
     * </pre>
     *
     * <code>string categoryId = 1;</code>
     */
    public Builder clearCategoryId() {
      // Clearing also copies first, for the same reason as the setters.
      copyOnWrite();
      instance.clearCategoryId();
      return this;
    }
    /**
     * <pre>
     * APP类别
     * </pre>
     *
     * <code>string categoryId = 1;</code>
     */
    public Builder setCategoryIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // A null or non-UTF-8 value throws from the instance setter after the copy has been made,
      // leaving the builder's field at its previous value.
      instance.setCategoryIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * app包名
     * </pre>
     *
     * <code>string packageId = 3;</code>
     */
    public String getPackageId() {
      return instance.getPackageId();
    }
    /**
     * <pre>
     * app包名
     * </pre>
     *
     * <code>string packageId = 3;</code>
     */
    public com.google.protobuf.ByteString
        getPackageIdBytes() {
      return instance.getPackageIdBytes();
    }
    /**
     * <pre>
     * app包名
     * </pre>
     *
     * <code>string packageId = 3;</code>
     */
    public Builder setPackageId(
        String value) {
      copyOnWrite();
      instance.setPackageId(value);
      return this;
    }
    /**
     * <pre>
     * app包名
     * </pre>
     *
     * <code>string packageId = 3;</code>
     */
    public Builder clearPackageId() {
      copyOnWrite();
      instance.clearPackageId();
      return this;
    }
    /**
     * <pre>
     * app包名
     * </pre>
     *
     * <code>string packageId = 3;</code>
     */
    public Builder setPackageIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPackageIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 属性枚举值
     * </pre>
     *
     * <code>string options = 4;</code>
     */
    public String getOptions() {
      return instance.getOptions();
    }
    /**
     * <pre>
     * 属性枚举值
     * </pre>
     *
     * <code>string options = 4;</code>
     */
    public com.google.protobuf.ByteString
        getOptionsBytes() {
      return instance.getOptionsBytes();
    }
    /**
     * <pre>
     * 属性枚举值
     * </pre>
     *
     * <code>string options = 4;</code>
     */
    public Builder setOptions(
        String value) {
      copyOnWrite();
      instance.setOptions(value);
      return this;
    }
    /**
     * <pre>
     * 属性枚举值
     * </pre>
     *
     * <code>string options = 4;</code>
     */
    public Builder clearOptions() {
      copyOnWrite();
      instance.clearOptions();
      return this;
    }
    /**
     * <pre>
     * 属性枚举值
     * </pre>
     *
     * <code>string options = 4;</code>
     */
    public Builder setOptionsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOptionsBytes(value);
      return this;
    }

    /**
     * <pre>
     * 枚举属性
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    public String getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * 枚举属性
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     * <pre>
     * 枚举属性
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    public Builder setType(
        String value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * 枚举属性
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }
    /**
     * <pre>
     * 枚举属性
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    public Builder setTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTypeBytes(value);
      return this;
    }
  }
  /**
   * Single entry point the protobuf-lite runtime calls for creation, merging, parsing and parser
   * lookup, selected by the MethodToInvoke value.
   */
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Used when a mutable copy is needed, such as copyOnWrite or parsing; the new object has
        // all fields "".
        return new ProductHppByFilterReq();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; with only string fields there are
        // no required fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing: the fields are immutable Strings and there are no repeated or
        // nested fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor decides per field, given whether each side is non-empty; with the merge
        // visitor, this "a" and other "" keeps "a", while other "b" gives "b".
        Visitor visitor = (Visitor) arg0;
        ProductHppByFilterReq other = (ProductHppByFilterReq) arg1;
        categoryId_ = visitor.visitString(!categoryId_.isEmpty(), categoryId_,
            !other.categoryId_.isEmpty(), other.categoryId_);
        packageId_ = visitor.visitString(!packageId_.isEmpty(), packageId_,
            !other.packageId_.isEmpty(), other.packageId_);
        options_ = visitor.visitString(!options_.isEmpty(), options_,
            !other.options_.isEmpty(), other.options_);
        type_ = visitor.visitString(!type_.isEmpty(), type_,
            !other.type_.isEmpty(), other.type_);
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
            // readTag returns 0 at end of input; otherwise the tag is fieldNumber << 3 | wireType,
            // so 10 means field 1 with wire type 2.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped rather than kept; skipField returns false
                // on an end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 throws InvalidProtocolBufferException here; if a field number
                // appears more than once, the last value read wins.
                String s = input.readStringRequireUtf8();

                categoryId_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                packageId_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                options_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                type_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in a
          // RuntimeException, carrying the partly filled message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Any other I/O failure is turned into an InvalidProtocolBufferException with the same
          // message, so callers see one exception type for bad input.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to this case, so after a
      // parse the call returns DEFAULT_INSTANCE while the parsed values live in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unsynchronized check avoids locking once PARSER exists, and
        // the second check under the lock keeps two threads from each creating one.
        if (PARSER == null) {    synchronized (ProductHppByFilterReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method kind without a case ends here instead of returning null.
    throw new UnsupportedOperationException();
  }


  private static final ProductHppByFilterReq DEFAULT_INSTANCE;
  static {
    // Built once when the class loads; every builder, parse and clear call depends on it existing.
    DEFAULT_INSTANCE = new ProductHppByFilterReq();
    // Freezing the shared default makes copyOnWrite copy it before any change.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProductHppByFilterReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that a thread seeing a non-null PARSER outside the lock also sees it fully
   * constructed.
   */
  private static volatile com.google.protobuf.Parser<ProductHppByFilterReq> PARSER;

  public static com.google.protobuf.Parser<ProductHppByFilterReq> parser() {
    // getParserForType reaches dynamicMethod's GET_PARSER case, so this returns the same lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
