/*
 * Holds a filtered product response: an optional response code, a repeated list of
 * ProductHppByFilter entries, and three int32 paging values (limit, offset, recordsTotal), all in
 * protobuf wire format. The private setters change the message directly, and the public Builder
 * calls copyOnWrite() and then forwards each change to its own instance. dynamicMethod is the one
 * entry point the protobuf lite runtime calls to create instances, merge through a visitor, parse
 * from a stream, freeze the list and hand out the parser. The immutable DEFAULT_INSTANCE is the
 * prototype behind every parseFrom, newBuilder and parser call.
 */
package io.grpc.product.androidProductHpp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ProductHppByFilterRes extends
    GeneratedMessageLite<ProductHppByFilterRes, ProductHppByFilterRes.Builder> implements
    ProductHppByFilterResOrBuilder {

  private ProductHppByFilterRes() {
  }

  private int bitField0_;
  public static final int RESPONSE_CODE_FIELD_NUMBER = 1;
  /**
   * Null means unset. hasResponseCode tests for that, and getResponseCode substitutes the default
   * instance, so readers never get null.
   */
  private ResponseCode responseCode_;

  @Override
  public boolean hasResponseCode() {
    return responseCode_ != null;
  }

  @Override
  public ResponseCode getResponseCode() {
    return responseCode_ == null ? ResponseCode.getDefaultInstance() : responseCode_;
  }

  private void setResponseCode(ResponseCode value) {
    // Null is rejected here; clearResponseCode is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    responseCode_ = value;

  }

  private void setResponseCode(
      ResponseCode.Builder builderForValue) {
    // The builder is built at once, so later edits to builderForValue do not reach this message.
    responseCode_ = builderForValue.build();

  }

  private void mergeResponseCode(ResponseCode value) {
    // An existing value that is neither unset nor the shared default is merged with value, and
    // fields set in value take precedence. Otherwise value simply replaces it, because there is
    // nothing to keep.
    if (responseCode_ != null &&
        responseCode_ != ResponseCode.getDefaultInstance()) {
      responseCode_ =
          ResponseCode.newBuilder(responseCode_).mergeFrom(value).buildPartial();
    } else {
      responseCode_ = value;
    }

  }

  private void clearResponseCode() {  responseCode_ = null;

  }

  public static final int DATA_FIELD_NUMBER = 2;
  /**
   * This starts as the shared empty immutable list and is replaced by a mutable copy on the first
   * change.
   */
  private Internal.ProtobufList<ProductHppByFilter> data_ = emptyProtobufList();

  @Override
  public List<ProductHppByFilter> getDataList() {
    return data_;
  }

  public List<? extends ProductHppByFilterOrBuilder>
      getDataOrBuilderList() {
    // This returns the same list as getDataList, seen through the OrBuilder interface, without
    // copying it.
    return data_;
  }

  @Override
  public int getDataCount() {
    return data_.size();
  }

  @Override
  public ProductHppByFilter getData(int index) {
    return data_.get(index);
  }

  public ProductHppByFilterOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  private void ensureDataIsMutable() {
    // The list may be the shared empty list or may have been frozen by MAKE_IMMUTABLE, so it is
    // copied before any in-place change; without this step, set, add and remove would fail on the
    // frozen list.
    if (!data_.isModifiable()) {
      data_ =
          GeneratedMessageLite.mutableCopy(data_);
    }
  }

  private void setData(
      int index, ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    // The index must be within 0..size-1, as the List contract requires.
    data_.set(index, value);
  }

  private void setData(
      int index, ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.set(index, builderForValue.build());
  }

  private void addData(ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    data_.add(value);
  }

  private void addData(
      int index, ProductHppByFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDataIsMutable();
    data_.add(index, value);
  }

  private void addData(
      ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.add(builderForValue.build());
  }

  private void addData(
      int index, ProductHppByFilter.Builder builderForValue) {
    ensureDataIsMutable();
    data_.add(index, builderForValue.build());
  }

  private void addAllData(
      Iterable<? extends ProductHppByFilter> values) {
    ensureDataIsMutable();
    // Appends the elements of values in iteration order after the existing entries.
    AbstractMessageLite.addAll(
        values, data_);
  }

  private void clearData() {
    // A fresh empty list is swapped in rather than clearing in place, so a list that another
    // instance holds is left untouched.
    data_ = emptyProtobufList();
  }

  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }

  public static final int LIMIT_FIELD_NUMBER = 3;
  /**
   * Zero is both the default and the value that is left off the wire, so a sent 0 cannot be told
   * apart from an absent one. The same holds for offset_ and recordsTotal_.
   */
  private int limit_;

  @Override
  public int getLimit() {
    return limit_;
  }

  private void setLimit(int value) {
    
    limit_ = value;
  }

  private void clearLimit() {
    
    // Once the field is back to 0, writeTo omits field 3 entirely.
    limit_ = 0;
  }

  public static final int OFFSET_FIELD_NUMBER = 4;
  private int offset_;

  @Override
  public int getOffset() {
    return offset_;
  }

  private void setOffset(int value) {
    
    offset_ = value;
  }

  private void clearOffset() {
    
    offset_ = 0;
  }

  public static final int RECORDSTOTAL_FIELD_NUMBER = 5;
  private int recordsTotal_;

  @Override
  public int getRecordsTotal() {
    return recordsTotal_;
  }

  private void setRecordsTotal(int value) {
    
    recordsTotal_ = value;
  }

  private void clearRecordsTotal() {
    
    recordsTotal_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order 1 to 5. A null response code, zero ints and an
    // empty list write nothing, so an all-default message serializes to zero bytes.
    if (responseCode_ != null) {
      output.writeMessage(1, getResponseCode());
    }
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

  @Override
  public int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, where -1 means not yet computed. The
    // conditions below must mirror writeTo exactly, or the reported size will not match the bytes
    // written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (responseCode_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getResponseCode());
    }
    for (int i = 0; i < data_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, data_.get(i));
    }
    if (limit_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, limit_);
    }
    if (offset_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, offset_);
    }
    if (recordsTotal_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, recordsTotal_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProductHppByFilterRes parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload delegates to the base class and uses DEFAULT_INSTANCE as the
    // prototype for the result type.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilterRes parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilterRes parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProductHppByFilterRes parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductHppByFilterRes parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterRes parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductHppByFilterRes parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited forms first read a varint length prefix and then parse exactly that many
    // bytes.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterRes parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductHppByFilterRes parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductHppByFilterRes parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProductHppByFilterRes prototype) {
    // Starts from an empty builder and merges in prototype's set fields, which yields a copy of
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable front for building a response. Each mutator calls copyOnWrite() before it changes the
   * wrapped instance, so a message already produced by build() is not altered afterwards, and each
   * mutator returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProductHppByFilterRes, Builder> implements
      ProductHppByFilterResOrBuilder {
    // Construct using io.grpc.product.androidProductHpp.ProductHppByFilterRes.newBuilder()
    private Builder() {
      // The builder starts from the immutable default and gets its own instance on the first
      // copyOnWrite().
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasResponseCode() {
      return instance.hasResponseCode();
    }

    @Override
    public ResponseCode getResponseCode() {
      return instance.getResponseCode();
    }

    public Builder setResponseCode(ResponseCode value) {
      // This must precede the instance call, because instance may still be the shared default or a
      // message already returned to a caller.
      copyOnWrite();
      instance.setResponseCode(value);
      return this;
    }

    public Builder setResponseCode(
        ResponseCode.Builder builderForValue) {
      copyOnWrite();
      instance.setResponseCode(builderForValue);
      return this;
    }

    public Builder mergeResponseCode(ResponseCode value) {
      copyOnWrite();
      instance.mergeResponseCode(value);
      return this;
    }

    public Builder clearResponseCode() {
      copyOnWrite();
      instance.clearResponseCode();
      return this;
    }

    @Override
    public List<ProductHppByFilter> getDataList() {
      // The instance's list may be the modifiable one, so it is wrapped to keep callers from
      // editing it without going through copyOnWrite.
      return Collections.unmodifiableList(
          instance.getDataList());
    }

    @Override
    public int getDataCount() {
      return instance.getDataCount();
    }

    @Override
    public ProductHppByFilter getData(int index) {
      return instance.getData(index);
    }

    public Builder setData(
        int index, ProductHppByFilter value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }

    public Builder setData(
        int index, ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index, builderForValue);
      return this;
    }

    public Builder addData(ProductHppByFilter value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }

    public Builder addData(
        int index, ProductHppByFilter value) {
      copyOnWrite();
      instance.addData(index, value);
      return this;
    }

    public Builder addData(
        ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue);
      return this;
    }

    public Builder addData(
        int index, ProductHppByFilter.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index, builderForValue);
      return this;
    }

    public Builder addAllData(
        Iterable<? extends ProductHppByFilter> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }

    public Builder removeData(int index) {
      copyOnWrite();
      instance.removeData(index);
      return this;
    }

    @Override
    public int getLimit() {
      return instance.getLimit();
    }

    public Builder setLimit(int value) {
      copyOnWrite();
      instance.setLimit(value);
      return this;
    }

    public Builder clearLimit() {
      copyOnWrite();
      instance.clearLimit();
      return this;
    }

    @Override
    public int getOffset() {
      return instance.getOffset();
    }

    public Builder setOffset(int value) {
      copyOnWrite();
      instance.setOffset(value);
      return this;
    }

    public Builder clearOffset() {
      copyOnWrite();
      instance.clearOffset();
      return this;
    }

    @Override
    public int getRecordsTotal() {
      return instance.getRecordsTotal();
    }

    public Builder setRecordsTotal(int value) {
      copyOnWrite();
      instance.setRecordsTotal(value);
      return this;
    }

    public Builder clearRecordsTotal() {
      copyOnWrite();
      instance.clearRecordsTotal();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime selects the operation; any case without its own return reaches the throw at the
    // end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProductHppByFilterRes();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the list needs freezing here; later changes then go through ensureDataIsMutable,
        // which copies it first.
        data_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ProductHppByFilterRes other = (ProductHppByFilterRes) arg1;
        // With the merge visitor, a set response code in other is merged into ours and other's
        // list entries are appended. For each int, a non-zero value in other replaces ours and a
        // zero leaves ours as it is: limit_ 10 merged with other.limit_ 0 stays 10, but merged
        // with 25 becomes 25.
        responseCode_ = visitor.visitMessage(responseCode_, other.responseCode_);
        data_= visitor.visitList(data_, other.data_);
        limit_ = visitor.visitInt(limit_ != 0, limit_, other.limit_ != 0, other.limit_);
        offset_ = visitor.visitInt(offset_ != 0, offset_, other.offset_ != 0, other.offset_);
        recordsTotal_ = visitor.visitInt(recordsTotal_ != 0, recordsTotal_, other.recordsTotal_ != 0, other.recordsTotal_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // The tag is fieldNumber << 3 | wireType, and 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is (1 << 3) | 2, field 1 as a length-delimited message.
              case 10: {
                ResponseCode.Builder subBuilder = null;
                // When field 1 appears more than once, the earlier value is kept in a builder and
                // the new one is merged into it, instead of overwriting it.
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
              // 18 is (2 << 3) | 2, and each occurrence appends one entry to data_.
              case 18: {
                if (!data_.isModifiable()) {
                  data_ =
                      GeneratedMessageLite.mutableCopy(data_);
                }
                data_.add(
                    input.readMessage(ProductHppByFilter.parser(), extensionRegistry));
                break;
              }
              // 24 is (3 << 3) | 0, a varint; if the field repeats, the last value read wins.
              case 24: {

                limit_ = input.readInt32();
                break;
              }
              // 32 is (4 << 3) | 0, the varint for offset.
              case 32: {

                offset_ = input.readInt32();
                break;
              }
              // 40 is (5 << 3) | 0, the varint for recordsTotal.
              case 40: {

                recordsTotal_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this case as unchecked exceptions that carry the partly filled
          // message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // A completed MERGE_FROM_STREAM has no return, so it falls through into this case and
      // returns the default instance; the parsed values are in this, not in the returned object.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so the parser is created at most once
        // even when several threads ask for it at the same time.
        if (PARSER == null) {
          synchronized (ProductHppByFilterRes.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // This is reached for any MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }


  private static final ProductHppByFilterRes DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProductHppByFilterRes();
    // The shared default is frozen before any use, so getDefaultInstance and every builder
    // prototype see an unchangeable empty message.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProductHppByFilterRes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProductHppByFilterRes> PARSER;

  public static Parser<ProductHppByFilterRes> parser() {
    // Goes through the default instance, which in turn reaches the lazily created PARSER in
    // GET_PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
