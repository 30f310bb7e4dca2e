package io.grpc.product.androidProductHpp;

/**
 * Protobuf type {@code ProductHppByFilter}
 */
public final class ProductHppByFilter extends
    com.google.protobuf.GeneratedMessageLite<
        ProductHppByFilter, ProductHppByFilter.Builder> implements
    // @@protoc_insertion_point(message_implements:ProductHppByFilter)
    ProductHppByFilterOrBuilder {
  /**
   * Strings start as "" rather than null, so writeTo, getSerializedSize and the visitor can call
   * isEmpty() without a null check. The setters keep this rule by rejecting null.
   */
  private ProductHppByFilter() {
    uuid_ = "";
    group_ = "";
    category_ = "";
    dataJson_ = "";
  }
  /**
   * Field numbers identify each field on the wire. Changing one stops data written with the old
   * number from being read into this field.
   */
  public static final int UUID_FIELD_NUMBER = 20;
  private java.lang.String uuid_;
  /**
   * <code>string uuid = 20;</code>
   * @return The uuid.
   */
  @java.lang.Override
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * <code>string uuid = 20;</code>
   * @return The bytes for uuid.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUuidBytes() {
    // Encodes the string again on every call; no byte form is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <code>string uuid = 20;</code>
   * @param value The uuid to set.
   */
  private void setUuid(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uuid_ = value;
  }
  /**
   * <code>string uuid = 20;</code>
   */
  private void clearUuid() {
    
    // The default instance holds "", so clearing restores the constructor state and the field is
    // no longer serialized.
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <code>string uuid = 20;</code>
   * @param value The bytes for uuid to set.
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check throws before the assignment, so invalid bytes leave the previous value in
  // place.
  checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
  }

  public static final int HPP_FIELD_NUMBER = 6;
  private double hpp_;
  /**
   * <code>double hpp = 6;</code>
   * @return The hpp.
   */
  @java.lang.Override
  public double getHpp() {
    return hpp_;
  }
  /**
   * <code>double hpp = 6;</code>
   * @param value The hpp to set.
   */
  private void setHpp(double value) {
    
    hpp_ = value;
  }
  /**
   * <code>double hpp = 6;</code>
   */
  private void clearHpp() {
    
    // 0 is the default and is never written, so on the wire a cleared hpp and hpp set to 0 look
    // the same.
    hpp_ = 0D;
  }

  public static final int STATUS_FIELD_NUMBER = 9;
  private boolean status_;
  /**
   * <code>bool status = 9;</code>
   * @return The status.
   */
  @java.lang.Override
  public boolean getStatus() {
    return status_;
  }
  /**
   * <code>bool status = 9;</code>
   * @param value The status to set.
   */
  private void setStatus(boolean value) {
    
    status_ = value;
  }
  /**
   * <code>bool status = 9;</code>
   */
  private void clearStatus() {
    
    status_ = false;
  }

  public static final int GROUP_FIELD_NUMBER = 16;
  private java.lang.String group_;
  /**
   * <code>string group = 16;</code>
   * @return The group.
   */
  @java.lang.Override
  public java.lang.String getGroup() {
    return group_;
  }
  /**
   * <code>string group = 16;</code>
   * @return The bytes for group.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGroupBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(group_);
  }
  /**
   * <code>string group = 16;</code>
   * @param value The group to set.
   */
  private void setGroup(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    group_ = value;
  }
  /**
   * <code>string group = 16;</code>
   */
  private void clearGroup() {
    
    group_ = getDefaultInstance().getGroup();
  }
  /**
   * <code>string group = 16;</code>
   * @param value The bytes for group to set.
   */
  private void setGroupBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    group_ = value.toStringUtf8();
  }

  public static final int CATEGORY_FIELD_NUMBER = 17;
  private java.lang.String category_;
  /**
   * <code>string category = 17;</code>
   * @return The category.
   */
  @java.lang.Override
  public java.lang.String getCategory() {
    return category_;
  }
  /**
   * <code>string category = 17;</code>
   * @return The bytes for category.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCategoryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category_);
  }
  /**
   * <code>string category = 17;</code>
   * @param value The category to set.
   */
  private void setCategory(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    category_ = value;
  }
  /**
   * <code>string category = 17;</code>
   */
  private void clearCategory() {
    
    category_ = getDefaultInstance().getCategory();
  }
  /**
   * <code>string category = 17;</code>
   * @param value The bytes for category to set.
   */
  private void setCategoryBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    category_ = value.toStringUtf8();
  }

  public static final int DATA_JSON_FIELD_NUMBER = 21;
  private java.lang.String dataJson_;
  /**
   * <code>string data_json = 21;</code>
   * @return The dataJson.
   */
  @java.lang.Override
  public java.lang.String getDataJson() {
    return dataJson_;
  }
  /**
   * <code>string data_json = 21;</code>
   * @return The bytes for dataJson.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDataJsonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dataJson_);
  }
  /**
   * <code>string data_json = 21;</code>
   * @param value The dataJson to set.
   */
  private void setDataJson(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    dataJson_ = value;
  }
  /**
   * <code>string data_json = 21;</code>
   */
  private void clearDataJson() {
    
    dataJson_ = getDefaultInstance().getDataJson();
  }
  /**
   * <code>string data_json = 21;</code>
   * @param value The bytes for dataJson to set.
   */
  private void setDataJsonBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    dataJson_ = value.toStringUtf8();
  }

  public static final int PRODUCT_FIELD_NUMBER = 19;
  private ProductHppRelation product_;
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  @java.lang.Override
  public boolean hasProduct() {
    // Only product tracks presence. For the string, double and bool fields, "unset" and "default"
    // cannot be told apart.
    return product_ != null;
  }
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  @java.lang.Override
  public ProductHppRelation getProduct() {
    // Never returns null; an unset product reads as the empty default message.
    return product_ == null ? ProductHppRelation.getDefaultInstance() : product_;
  }
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  private void setProduct(ProductHppRelation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    product_ = value;
    
    }
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  private void setProduct(
      ProductHppRelation.Builder builderForValue) {
    product_ = builderForValue.build();
    
  }
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  private void mergeProduct(ProductHppRelation value) {
    // The default instance is compared by identity. Merging into it would only copy value, so
    // value is stored as is. buildPartial skips the initialization check, so the merged result is
    // stored even if incomplete.
    if (product_ != null &&
        product_ != ProductHppRelation.getDefaultInstance()) {
      product_ =
        ProductHppRelation.newBuilder(product_).mergeFrom(value).buildPartial();
    } else {
      product_ = value;
    }
    
  }
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  private void clearProduct() {  product_ = null;
    
  }

  /**
   * Fields are written in ascending field number (6, 9, 16, 17, 19, 20, 21), not in declaration
   * order. Each skip condition must match the one in getSerializedSize, or the length written for
   * an enclosing message will be wrong.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // -0.0 == 0D holds in Java, so negative zero is skipped and reads back as +0.0. NaN != 0D, so
    // NaN is written.
    if (hpp_ != 0D) {
      output.writeDouble(6, hpp_);
    }
    if (status_ != false) {
      output.writeBool(9, status_);
    }
    if (!group_.isEmpty()) {
      output.writeString(16, getGroup());
    }
    if (!category_.isEmpty()) {
      output.writeString(17, getCategory());
    }
    // A product that was set is written even when empty: tag 154 needs 2 varint bytes and the zero
    // length needs 1, so 3 bytes in total.
    if (product_ != null) {
      output.writeMessage(19, getProduct());
    }
    if (!uuid_.isEmpty()) {
      output.writeString(20, getUuid());
    }
    if (!dataJson_.isEmpty()) {
      output.writeString(21, getDataJson());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means "not computed yet", and this cache is never reset. It stays right because the
    // setters are private and reached only through Builder methods that call copyOnWrite first.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions mirror writeTo exactly; change both together.
    if (hpp_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(6, hpp_);
    }
    if (status_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(9, status_);
    }
    if (!group_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(16, getGroup());
    }
    if (!category_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(17, getCategory());
    }
    if (product_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, getProduct());
    }
    if (!uuid_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(20, getUuid());
    }
    if (!dataJson_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(21, getDataJson());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProductHppByFilter parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilter parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilter parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilter parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilter parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilter parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can follow each other in one stream.
   * Returns null when the stream is already at its end.
   */
  public static ProductHppByFilter parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilter parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductHppByFilter parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilter parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because NEW_BUILDER creates this class's Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProductHppByFilter prototype) {
    // Starts from the empty default and merges the prototype in, so the prototype itself is never
    // modified.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code ProductHppByFilter}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ProductHppByFilter, Builder> implements
      // @@protoc_insertion_point(builder_implements:ProductHppByFilter)
      ProductHppByFilterOrBuilder {
    // Construct using ProductHppByFilter.newBuilder()
    private Builder() {
      // The builder starts out pointing at the immutable default. copyOnWrite replaces it with a
      // mutable copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string uuid = 20;</code>
     * @return The uuid.
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return instance.getUuid();
    }
    /**
     * <code>string uuid = 20;</code>
     * @return The bytes for uuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }
    /**
     * <code>string uuid = 20;</code>
     * @param value The uuid to set.
     * @return This builder for chaining.
     */
    public Builder setUuid(
        java.lang.String value) {
      // copyOnWrite must come before the mutation, so a message already returned by build() does
      // not change under its holder.
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }
    /**
     * <code>string uuid = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearUuid() {
      copyOnWrite();
      instance.clearUuid();
      return this;
    }
    /**
     * <code>string uuid = 20;</code>
     * @param value The bytes for uuid to set.
     * @return This builder for chaining.
     */
    public Builder setUuidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUuidBytes(value);
      return this;
    }

    /**
     * <code>double hpp = 6;</code>
     * @return The hpp.
     */
    @java.lang.Override
    public double getHpp() {
      return instance.getHpp();
    }
    /**
     * <code>double hpp = 6;</code>
     * @param value The hpp to set.
     * @return This builder for chaining.
     */
    public Builder setHpp(double value) {
      copyOnWrite();
      instance.setHpp(value);
      return this;
    }
    /**
     * <code>double hpp = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearHpp() {
      copyOnWrite();
      instance.clearHpp();
      return this;
    }

    /**
     * <code>bool status = 9;</code>
     * @return The status.
     */
    @java.lang.Override
    public boolean getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>bool status = 9;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(boolean value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>bool status = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>string group = 16;</code>
     * @return The group.
     */
    @java.lang.Override
    public java.lang.String getGroup() {
      return instance.getGroup();
    }
    /**
     * <code>string group = 16;</code>
     * @return The bytes for group.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGroupBytes() {
      return instance.getGroupBytes();
    }
    /**
     * <code>string group = 16;</code>
     * @param value The group to set.
     * @return This builder for chaining.
     */
    public Builder setGroup(
        java.lang.String value) {
      copyOnWrite();
      instance.setGroup(value);
      return this;
    }
    /**
     * <code>string group = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroup() {
      copyOnWrite();
      instance.clearGroup();
      return this;
    }
    /**
     * <code>string group = 16;</code>
     * @param value The bytes for group to set.
     * @return This builder for chaining.
     */
    public Builder setGroupBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGroupBytes(value);
      return this;
    }

    /**
     * <code>string category = 17;</code>
     * @return The category.
     */
    @java.lang.Override
    public java.lang.String getCategory() {
      return instance.getCategory();
    }
    /**
     * <code>string category = 17;</code>
     * @return The bytes for category.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategoryBytes() {
      return instance.getCategoryBytes();
    }
    /**
     * <code>string category = 17;</code>
     * @param value The category to set.
     * @return This builder for chaining.
     */
    public Builder setCategory(
        java.lang.String value) {
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    /**
     * <code>string category = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }
    /**
     * <code>string category = 17;</code>
     * @param value The bytes for category to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCategoryBytes(value);
      return this;
    }

    /**
     * <code>string data_json = 21;</code>
     * @return The dataJson.
     */
    @java.lang.Override
    public java.lang.String getDataJson() {
      return instance.getDataJson();
    }
    /**
     * <code>string data_json = 21;</code>
     * @return The bytes for dataJson.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDataJsonBytes() {
      return instance.getDataJsonBytes();
    }
    /**
     * <code>string data_json = 21;</code>
     * @param value The dataJson to set.
     * @return This builder for chaining.
     */
    public Builder setDataJson(
        java.lang.String value) {
      copyOnWrite();
      instance.setDataJson(value);
      return this;
    }
    /**
     * <code>string data_json = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearDataJson() {
      copyOnWrite();
      instance.clearDataJson();
      return this;
    }
    /**
     * <code>string data_json = 21;</code>
     * @param value The bytes for dataJson to set.
     * @return This builder for chaining.
     */
    public Builder setDataJsonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDataJsonBytes(value);
      return this;
    }

    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    @java.lang.Override
    public boolean hasProduct() {
      return instance.hasProduct();
    }
    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    @java.lang.Override
    public ProductHppRelation getProduct() {
      return instance.getProduct();
    }
    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    public Builder setProduct(ProductHppRelation value) {
      copyOnWrite();
      instance.setProduct(value);
      return this;
      }
    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    public Builder setProduct(
        ProductHppRelation.Builder builderForValue) {
      copyOnWrite();
      instance.setProduct(builderForValue);
      return this;
    }
    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    public Builder mergeProduct(ProductHppRelation value) {
      copyOnWrite();
      instance.mergeProduct(value);
      return this;
    }
    /**
     * <code>.ProductHppRelation product = 19;</code>
     */
    public Builder clearProduct() {  copyOnWrite();
      instance.clearProduct();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ProductHppByFilter)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance, used when a builder copies before writing and as the target of
        // parsing.
        return new ProductHppByFilter();
      }
      case IS_INITIALIZED: {
        // Returning non-null reports the message as initialized. No field is checked, so every
        // instance counts as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields, so nothing needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        ProductHppByFilter other = (ProductHppByFilter) arg1;
        // For the visitor, "present" means "not default": a non-empty string or a non-zero double.
        // In a merge, the other side's value wins only when it is present.
        uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_,
            !other.uuid_.isEmpty(), other.uuid_);
        hpp_ = visitor.visitDouble(hpp_ != 0D, hpp_,
            other.hpp_ != 0D, other.hpp_);
        // The bool serves as its own presence flag because false is the default. Merging therefore
        // never turns true into false.
        status_ = visitor.visitBoolean(status_, status_,
            other.status_, other.status_);
        group_ = visitor.visitString(!group_.isEmpty(), group_,
            !other.group_.isEmpty(), other.group_);
        category_ = visitor.visitString(!category_.isEmpty(), category_,
            !other.category_.isEmpty(), other.category_);
        dataJson_ = visitor.visitString(!dataJson_.isEmpty(), dataJson_,
            !other.dataJson_.isEmpty(), other.dataJson_);
        product_ = visitor.visitMessage(product_, other.product_);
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
            // A tag is the field number shifted left by 3, OR'ed with the wire type. 0 is returned
            // at end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 49 = 6 << 3 | 1, a fixed 64-bit double.
              case 49: {
                hpp_ = input.readDouble();
                break;
              }
              // 72 = 9 << 3 | 0, a varint.
              case 72: {
                status_ = input.readBool();
                break;
              }
              // 130 = 16 << 3 | 2, length-delimited. Invalid UTF-8 aborts the parse with
              // InvalidProtocolBufferException.
              case 130: {
                group_ = input.readStringRequireUtf8();
                break;
              }
              // 138 = 17 << 3 | 2.
              case 138: {
                category_ = input.readStringRequireUtf8();
                break;
              }
              // 154 = 19 << 3 | 2.
              case 154: {
                // Merge into an already present product instead of replacing it
                ProductHppRelation.Builder subBuilder = null;
                if (product_ != null) {
                  subBuilder = product_.toBuilder();
                }
                // Each occurrence is parsed on its own first. The merge below lays it over the
                // earlier value, so several product entries in one stream combine field by field.
                product_ = input.readMessage(ProductHppRelation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(product_);
                  product_ = subBuilder.buildPartial();
                }
                break;
              }
              // 162 = 20 << 3 | 2. If a string or scalar field appears twice, the last value read
              // wins.
              case 162: {
                uuid_ = input.readStringRequireUtf8();
                break;
              }
              // 170 = 21 << 3 | 2.
              case 170: {
                dataJson_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown fields are skipped and not kept. skipField returns false on an end-group
                // tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so the error is carried in a
          // RuntimeException. The partly filled message is attached for callers that want what was
          // read.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O errors are turned into InvalidProtocolBufferException, so once unwrapped
          // there is one exception type to handle.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Also reached by fall-through after a stream merge completes; that merge has already
        // filled this instance in place.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully built
        // parser. The second check under the lock stops two threads from each creating one.
        com.google.protobuf.Parser<ProductHppByFilter> parser = PARSER;
        if (parser == null) {
          synchronized (ProductHppByFilter.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProductHppByFilter>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Any method value not handled above is unsupported.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:ProductHppByFilter)
  private static final ProductHppByFilter DEFAULT_INSTANCE;
  static {
    // Built once when the class loads. makeImmutable marks it shared, so builders copy it before
    // writing.
    DEFAULT_INSTANCE = new ProductHppByFilter();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProductHppByFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProductHppByFilter> PARSER;

  public static com.google.protobuf.Parser<ProductHppByFilter> parser() {
    // Created lazily through GET_PARSER, and all callers share that one parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
