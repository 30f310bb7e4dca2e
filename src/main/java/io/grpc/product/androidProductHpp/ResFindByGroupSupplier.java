/*
 * Holds one protobuf-lite message made of an optional ResponseCode, a repeated list of
 * ProductHppByFilter entries and three int32 fields: limit, offset and recordsTotal. The private
 * setters, adders and clearers change the fields directly. The public Builder reaches them only
 * after calling copyOnWrite, so callers work through the Builder and build(), not on a message
 * directly. writeTo and getSerializedSize walk the fields in number order and skip every field
 * left at its default. Parsing, merging, freezing and parser creation all run through
 * dynamicMethod, which the protobuf runtime calls with a MethodToInvoke value, starting from the
 * shared immutable DEFAULT_INSTANCE.
 */
package io.grpc.product.androidProductHpp;

import java.util.List;

/**
 * Protobuf type {@code ResFindByGroupSupplier}
 */
public  final class ResFindByGroupSupplier extends
    com.google.protobuf.GeneratedMessageLite<
        ResFindByGroupSupplier, ResFindByGroupSupplier.Builder> implements
    ResFindByGroupSupplierOrBuilder {
  private ResFindByGroupSupplier() {
    // The list starts as the shared immutable empty list, so the first write to data has to go
    // through ensureDataIsMutable to get a private copy.
    data_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int RESPONSE_CODE_FIELD_NUMBER = 1;
  private ResponseCode responseCode_;
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  @java.lang.Override
  public boolean hasResponseCode() {
    // Presence of field 1 is tracked only by null, while the int32 fields have no has-method and
    // treat zero as unset.
    return responseCode_ != null;
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  @java.lang.Override
  public ResponseCode getResponseCode() {
    // Never returns null: when the field is unset the ResponseCode default instance is returned
    // instead.
    return responseCode_ == null ? ResponseCode.getDefaultInstance() : responseCode_;
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void setResponseCode(ResponseCode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The given object is stored as is, replacing any earlier value rather than merging with it.
    responseCode_ = value;
    
    }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void setResponseCode(
      ResponseCode.Builder builderForValue) {
    responseCode_ = builderForValue.build();
    
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void mergeResponseCode(ResponseCode value) {
    // An existing, non-default value is merged field by field with the new one through a
    // ResponseCode builder. When the field is unset or holds the default instance, the new value
    // simply replaces it.
    if (responseCode_ != null &&
        responseCode_ != ResponseCode.getDefaultInstance()) {
      responseCode_ =
        ResponseCode.newBuilder(responseCode_).mergeFrom(value).buildPartial();
    } else {
      responseCode_ = value;
    }
    
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void clearResponseCode() {  responseCode_ = null;
    
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<ProductHppByFilter> data_;
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  @java.lang.Override
  public List<ProductHppByFilter> getDataList() {
    // Returns the internal list itself, which may be the frozen list; the Builder wraps it in an
    // unmodifiable view before handing it out.
    return data_;
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  public List<? extends ProductHppByFilterOrBuilder>
      getDataOrBuilderList() {
    return data_;
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  @java.lang.Override
  public int getDataCount() {
    return data_.size();
  }/**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  @java.lang.Override
  public ProductHppByFilter getData(int index) {
    return data_.get(index);
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  public ProductHppByFilterOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  /**
   * Every list mutator calls this first, because data_ may be the shared empty list or a list
   * frozen by MAKE_IMMUTABLE; such a list is replaced by a mutable copy before the write.
   */
  private void ensureDataIsMutable() {
    if (!data_.isModifiable()) {
      data_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
     }
  }

  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void setData(
      int index, ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    data_.set(index, value);
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void setData(
      int index, ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void addData(ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    data_.add(value);
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void addData(
      int index, ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    data_.add(index, value);
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void addData(
      ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.add(builderForValue.build());
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void addData(
      int index, ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void addAllData(
      Iterable<? extends ProductHppByFilter> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void clearData() {
    // Swaps in the shared empty list instead of emptying the current one, so a list obtained
    // earlier from getDataList keeps its elements.
    data_ = emptyProtobufList();
  }
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }

  public static final int LIMIT_FIELD_NUMBER = 3;
  private int limit_;
  /**
   * <code>int32 limit = 3;</code>
   */
  @java.lang.Override
  public int getLimit() {
    return limit_;
  }
  /**
   * <code>int32 limit = 3;</code>
   */
  private void setLimit(int value) {
    
    // Setting 0 is the same as clearing: zero is the default, and writeTo and getSerializedSize
    // then leave field 3 out entirely.
    limit_ = value;
  }
  /**
   * <code>int32 limit = 3;</code>
   */
  private void clearLimit() {
    
    limit_ = 0;
  }

  public static final int OFFSET_FIELD_NUMBER = 4;
  private int offset_;
  /**
   * <code>int32 offset = 4;</code>
   */
  @java.lang.Override
  public int getOffset() {
    return offset_;
  }
  /**
   * <code>int32 offset = 4;</code>
   */
  private void setOffset(int value) {
    
    // As with limit, 0 here cannot be told apart from unset once serialized.
    offset_ = value;
  }
  /**
   * <code>int32 offset = 4;</code>
   */
  private void clearOffset() {
    
    offset_ = 0;
  }

  public static final int RECORDSTOTAL_FIELD_NUMBER = 5;
  private int recordsTotal_;
  /**
   * <code>int32 recordsTotal = 5;</code>
   * @return The recordsTotal.
   */
  @java.lang.Override
  public int getRecordsTotal() {
    return recordsTotal_;
  }
  /**
   * <code>int32 recordsTotal = 5;</code>
   */
  private void setRecordsTotal(int value) {
    
    // A value of 0 is not written, so a reader sees the same result as an unset field.
    recordsTotal_ = value;
  }
  /**
   * <code>int32 recordsTotal = 5;</code>
   */
  private void clearRecordsTotal() {
    
    recordsTotal_ = 0;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in number order, and the checks must match getSerializedSize exactly or
    // the cached size would disagree with the bytes written. For example, limit_ = 10 gives tag
    // byte 24 (field 3, varint) followed by one byte 10, two bytes in all. A negative int32 always
    // takes ten bytes as a varint.
    if (responseCode_ != null) {
      output.writeMessage(1, getResponseCode());
    }
    // Each list element becomes its own length-delimited field 2 entry, and an empty list writes
    // nothing.
    for (int i = 0; i < data_.size(); i++) {
      output.writeMessage(2, data_.get(i));
    }
    if (limit_ != 0) {
      output.writeInt32(3, limit_);
    }
    if (offset_ != 0) {
      output.writeInt32(4, offset_);
    }
    if (recordsTotal_ != 0) {
      output.writeInt32(5, recordsTotal_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The result is cached in memoizedSerializedSize, where -1 means not yet computed. Later calls
    // return the cached value without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each term adds the tag plus the encoded length of the field, mirroring the skip rules in
    // writeTo. For example, a ResponseCode that encodes to 4 bytes adds 1 tag byte, 1 length byte
    // and the 4 bytes, so 6 in all.
    if (responseCode_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getResponseCode());
    }
    for (int i = 0; i < data_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, data_.get(i));
    }
    if (limit_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, limit_);
    }
    if (offset_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, offset_);
    }
    if (recordsTotal_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, recordsTotal_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ResFindByGroupSupplier parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands the input to the library with DEFAULT_INSTANCE as the
    // prototype. The library then drives MERGE_FROM_STREAM in dynamicMethod, and malformed bytes
    // surface as InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResFindByGroupSupplier parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResFindByGroupSupplier parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResFindByGroupSupplier parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResFindByGroupSupplier parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResFindByGroupSupplier parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResFindByGroupSupplier parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, so several
    // messages can be read one after another from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResFindByGroupSupplier parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResFindByGroupSupplier parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResFindByGroupSupplier parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so every field begins unset, at zero or as an empty list.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ResFindByGroupSupplier prototype) {
    // Applies the prototype with merge rules: non-zero ints from the prototype overwrite, its list
    // entries are appended, and a set ResponseCode is merged in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code ResFindByGroupSupplier}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ResFindByGroupSupplier, Builder> implements
      ResFindByGroupSupplierOrBuilder {
    // Construct using ResFindByGroupSupplier.newBuilder()
    private Builder() {
      // The builder wraps a private message instance. Each mutator below calls copyOnWrite before
      // delegating to the instance's private method, so that a message already returned by build
      // is not changed by later builder calls.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    @java.lang.Override
    public boolean hasResponseCode() {
      return instance.hasResponseCode();
    }
    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    @java.lang.Override
    public ResponseCode getResponseCode() {
      return instance.getResponseCode();
    }
    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    public Builder setResponseCode(ResponseCode value) {
      copyOnWrite();
      // The null check in the instance method throws NullPointerException after copyOnWrite has
      // run, so the builder keeps its previous value.
      instance.setResponseCode(value);
      return this;
    }
    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    public Builder setResponseCode(
        ResponseCode.Builder builderForValue) {
      copyOnWrite();
      instance.setResponseCode(builderForValue);
      return this;
    }
    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    public Builder mergeResponseCode(ResponseCode value) {
      copyOnWrite();
      instance.mergeResponseCode(value);
      return this;
    }
    /**
     * <code>.ResponseCode responseCode = 1;</code>
     */
    public Builder clearResponseCode() {      copyOnWrite();
      instance.clearResponseCode();
      return this;
    }

    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    @java.lang.Override
    public List<ProductHppByFilter> getDataList() {
      // Wrapped so callers cannot change the list behind copyOnWrite; changes must go through the
      // add, set and remove methods.
      return java.util.Collections.unmodifiableList(
          instance.getDataList());
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    @java.lang.Override
    public int getDataCount() {
      return instance.getDataCount();
    }/**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    @java.lang.Override
    public ProductHppByFilter getData(int index) {
      return instance.getData(index);
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder setData(
        int index, ProductHppByFilter value) {
      copyOnWrite();
      // The index must already exist in the list; set does not grow it.
      instance.setData(index, value);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder setData(
        int index, ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder addData(ProductHppByFilter value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder addData(
        int index, ProductHppByFilter value) {
      copyOnWrite();
      // Inserts at the index and shifts later entries up by one.
      instance.addData(index, value);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder addData(
        ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder addData(
        int index, ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder addAllData(
        Iterable<? extends ProductHppByFilter> values) {
      copyOnWrite();
      // Elements are appended in the iteration order of values.
      instance.addAllData(values);
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /**
     * <code>repeated .ProductHppByFilter data = 2;</code>
     */
    public Builder removeData(int index) {
      copyOnWrite();
      // Removes the entry and shifts later entries down by one.
      instance.removeData(index);
      return this;
    }

    /**
     * <code>int32 limit = 3;</code>
     */
    @java.lang.Override
    public int getLimit() {
      return instance.getLimit();
    }
    /**
     * <code>int32 limit = 3;</code>
     */
    public Builder setLimit(int value) {
      copyOnWrite();
      instance.setLimit(value);
      return this;
    }
    /**
     * <code>int32 limit = 3;</code>
     */
    public Builder clearLimit() {      copyOnWrite();
      instance.clearLimit();
      return this;
    }

    /**
     * <code>int32 offset = 4;</code>
     */
    @java.lang.Override
    public int getOffset() {
      return instance.getOffset();
    }
    /**
     * <code>int32 offset = 4;</code>
     */
    public Builder setOffset(int value) {
      copyOnWrite();
      instance.setOffset(value);
      return this;
    }
    /**
     * <code>int32 offset = 4;</code>
     */
    public Builder clearOffset() {      copyOnWrite();
      instance.clearOffset();
      return this;
    }

    /**
     * <code>int32 recordsTotal = 5;</code>
     * @return The recordsTotal.
     */
    @java.lang.Override
    public int getRecordsTotal() {
      return instance.getRecordsTotal();
    }
    /**
     * <code>int32 recordsTotal = 5;</code>
     */
    public Builder setRecordsTotal(int value) {
      copyOnWrite();
      instance.setRecordsTotal(value);
      return this;
    }
    /**
     * <code>int32 recordsTotal = 5;</code>
     */
    public Builder clearRecordsTotal() {      copyOnWrite();
      instance.clearRecordsTotal();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The protobuf runtime calls this for each internal operation, and each case returns the
    // object that the operation expects.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Used by the runtime whenever a fresh, mutable instance is needed, for example as the
        // target of a parse or of a builder copy.
        return new ResFindByGroupSupplier();
      }
      case IS_INITIALIZED: {
        // Returning a non-null value reports the message as initialized, since it has no required
        // fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so any later write has to make a copy first, through
        // ensureDataIsMutable or the check in MERGE_FROM_STREAM.
        data_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        ResFindByGroupSupplier other = (ResFindByGroupSupplier) arg1;
        // The visitor decides how each pair of fields combines. Under the merge visitor, messages
        // are merged, lists are concatenated and a non-zero other value wins. For example, with
        // limit_ 5 and other.limit_ 0 the result stays 5, while other.limit_ 7 gives 7.
        responseCode_ = visitor.visitMessage(responseCode_, other.responseCode_);
        data_ = visitor.visitList(data_, other.data_);
        limit_ = visitor.visitInt(limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        offset_ = visitor.visitInt(offset_ != 0, offset_,
            other.offset_ != 0, other.offset_);
        recordsTotal_ = visitor.visitInt(recordsTotal_ != 0, recordsTotal_,
            other.recordsTotal_ != 0, other.recordsTotal_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // The bit field is combined only for merges, not for other visitors.
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag is the field number shifted left by three and OR-ed with the wire type. So 10
            // is field 1 and 18 is field 2 (both length-delimited), while 24, 32 and 40 are the
            // varint fields 3, 4 and 5. A tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ResponseCode.Builder subBuilder = null;
                // If field 1 occurs more than once in the input, the later occurrence is merged
                // into the earlier one rather than replacing it.
                if (responseCode_ != null) {
                  subBuilder = responseCode_.toBuilder();
                }
                responseCode_ = input.readMessage(ResponseCode.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(responseCode_);
                  responseCode_ = subBuilder.buildPartial();
                }
                break;
              }
              case 18: {
                // The same copy-before-write rule as ensureDataIsMutable, because the list may
                // still be the frozen shared empty list.
                if (!data_.isModifiable()) {
                  data_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                }
                data_.add(
                    input.readMessage(ProductHppByFilter.parser(), extensionRegistry));
                break;
              }
              case 24: {
                // If a scalar field appears more than once, the last value read wins.
                limit_ = input.readInt32();
                break;
              }
              case 32: {
                offset_ = input.readInt32();
                break;
              }
              case 40: {
                recordsTotal_ = input.readInt32();
                break;
              }
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Rethrown unchecked because dynamicMethod declares no checked exceptions. The partly
          // filled message is attached through setUnfinishedMessage.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // The fields were filled into this instance; the return value here is only a non-null
        // marker.
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is created lazily, once, using double-checked locking on the volatile field. The
        // second read inside the lock stops two threads from each creating one.
        com.google.protobuf.Parser<ResFindByGroupSupplier> parser = PARSER;
        if (parser == null) {
          synchronized (ResFindByGroupSupplier.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResFindByGroupSupplier>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached for any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }


  private static final ResFindByGroupSupplier DEFAULT_INSTANCE;
  static {
    // Built once when the class loads and frozen. newBuilder, getDefaultInstance, the parsers and
    // unset-field checks all share this one object.
    DEFAULT_INSTANCE = new ResFindByGroupSupplier();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ResFindByGroupSupplier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ResFindByGroupSupplier> PARSER;

  public static com.google.protobuf.Parser<ResFindByGroupSupplier> parser() {
    // Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
