/*
 * Holds one paged result: an optional response code, a repeated list of ProductHppByFilter
 * records, and three int32 counters for limit, offset and total, encoded as a protobuf-lite
 * message. Callers never mutate a message directly: every private setter is reached only through
 * Builder, which calls copyOnWrite before each change so a message that has already been built is
 * not altered. dynamicMethod is the single entry point the protobuf-lite runtime uses to create
 * instances and builders, merge, freeze and parse. Parsing reads tagged fields from a
 * CodedInputStream into a fresh instance, and writeTo and getSerializedSize must emit and count
 * exactly the same fields in the same order.
 */
package io.grpc.product.androidProductHpp;

import com.google.protobuf.GeneratedMessageLite;

// 返回结果集messages
public final class ResFindByGroup extends
        GeneratedMessageLite<ResFindByGroup, ResFindByGroup.Builder> implements
        ResFindByGroupOrBuilder {
   /**
    * The list starts as the shared empty protobuf list rather than null, so every getter and size
    * call works on a new message; the list is copied before its first write.
    */
   private ResFindByGroup() {
      data_ = emptyProtobufList();
   }
   public static final int RESPONSE_CODE_FIELD_NUMBER = 1;
   /**
    * Null means unset; presence is tracked only by this reference, not by a bit.
    */
   private ResponseCode responseCode_;
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   @java.lang.Override
   public boolean hasResponseCode() {
      // True for any non-null value, including ResponseCode's default instance; such a value still
      // counts as present and is serialized as an empty submessage (tag byte 10 plus a zero
      // length, two bytes).
      return responseCode_ != null;
   }
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   @java.lang.Override
   public ResponseCode getResponseCode() {
      // Callers never receive null: an unset field reads as ResponseCode's shared default
      // instance, so hasResponseCode is the only way to tell unset from empty.
      return responseCode_ == null ? ResponseCode.getDefaultInstance() : responseCode_;
   }
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   private void setResponseCode(ResponseCode value) {
      // A null value is rejected here, so unsetting the field must go through clearResponseCode.
      if (value == null) {
         throw new NullPointerException();
      }
      responseCode_ = value;

   }
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   private void setResponseCode(
           ResponseCode.Builder builderForValue) {
      // The message built from the builder is stored, not the builder itself.
      responseCode_ = builderForValue.build();

   }
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   private void mergeResponseCode(ResponseCode value) {
      // Field-by-field merge happens only when a real, non-default value is already held; merging
      // into the default would gain nothing.
      if (responseCode_ != null &&
              responseCode_ != ResponseCode.getDefaultInstance()) {
         // buildPartial is used so the merged result is returned without an initialization check.
         responseCode_ =
                 ResponseCode.newBuilder(responseCode_).mergeFrom(value).buildPartial();
      } else {
         // With nothing held yet, or only the default, the incoming value is taken as is.
         responseCode_ = value;
      }

   }
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   private void clearResponseCode() {  responseCode_ = null;

   }

   public static final int DATA_FIELD_NUMBER = 2;
   /**
    * May be the shared empty list or a list frozen by MAKE_IMMUTABLE; writers must call
    * ensureDataIsMutable first.
    */
   private com.google.protobuf.Internal.ProtobufList<ProductHppByFilter> data_;
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   @java.lang.Override
   public java.util.List<ProductHppByFilter> getDataList() {
      // Returns the backing list itself, not a copy; Builder wraps it as unmodifiable before
      // handing it out.
      return data_;
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   public java.util.List<? extends ProductHppByFilterOrBuilder>
   getDataOrBuilderList() {
      return data_;
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   @java.lang.Override
   public int getDataCount() {
      return data_.size();
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   @java.lang.Override
   public ProductHppByFilter getData(int index) {
      // An index outside 0..getDataCount()-1 throws IndexOutOfBoundsException, per the List
      // contract.
      return data_.get(index);
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   public ProductHppByFilterOrBuilder getDataOrBuilder(
           int index) {
      return data_.get(index);
   }
   /**
    * Swaps in a writable copy only when the current list is frozen, so repeated adds copy at most
    * once until the list is frozen again.
    */
   private void ensureDataIsMutable() {
      if (!data_.isModifiable()) {
         data_ =
                 com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
      }
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void setData(
           int index, ProductHppByFilter value) {
      if (value == null) {
         throw new NullPointerException();
      }
      ensureDataIsMutable();
      // set replaces the element at an existing index and cannot grow the list.
      data_.set(index, value);
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void setData(
           int index, ProductHppByFilter.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void addData(ProductHppByFilter value) {
      if (value == null) {
         throw new NullPointerException();
      }
      ensureDataIsMutable();
      data_.add(value);
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void addData(
           int index, ProductHppByFilter value) {
      if (value == null) {
         throw new NullPointerException();
      }
      ensureDataIsMutable();
      // Inserts before the element at index; index may equal the size to append at the end.
      data_.add(index, value);
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void addData(
           ProductHppByFilter.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void addData(
           int index, ProductHppByFilter.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void addAllData(
           java.lang.Iterable<? extends ProductHppByFilter> values) {
      ensureDataIsMutable();
      // The list is made writable first because addAll writes straight into data_.
      com.google.protobuf.AbstractMessageLite.addAll(
              values, data_);
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void clearData() {
      // Replaces the list with the shared empty one instead of clearing in place, so a frozen list
      // is never modified.
      data_ = emptyProtobufList();
   }
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   private void removeData(int index) {
      ensureDataIsMutable();
      // Later elements shift down by one; a bad index throws IndexOutOfBoundsException.
      data_.remove(index);
   }

   public static final int LIMIT_FIELD_NUMBER = 3;
   /**
    * Zero doubles as unset: writeTo and getSerializedSize skip it, so a limit of 0 is never on the
    * wire.
    */
   private int limit_;
   /**
    * &lt;pre&gt;
    * 数据条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
    */
   @java.lang.Override
   public int getLimit() {
      return limit_;
   }
   /**
    * &lt;pre&gt;
    * 数据条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
    */
   private void setLimit(int value) {

      limit_ = value;
   }
   /**
    * &lt;pre&gt;
    * 数据条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
    */
   private void clearLimit() {

      limit_ = 0;
   }

   public static final int OFFSET_FIELD_NUMBER = 4;
   /**
    * Same zero-means-absent rule as limit_.
    */
   private int offset_;
   /**
    * &lt;pre&gt;
    *偏移位置
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
    */
   @java.lang.Override
   public int getOffset() {
      return offset_;
   }
   /**
    * &lt;pre&gt;
    *偏移位置
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
    */
   private void setOffset(int value) {

      offset_ = value;
   }
   /**
    * &lt;pre&gt;
    *偏移位置
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
    */
   private void clearOffset() {

      offset_ = 0;
   }

   public static final int RECORDSTOTAL_FIELD_NUMBER = 5;
   /**
    * Same zero-means-absent rule as limit_ and offset_.
    */
   private int recordsTotal_;
   /**
    * &lt;pre&gt;
    *总条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
    */
   @java.lang.Override
   public int getRecordsTotal() {
      return recordsTotal_;
   }
   /**
    * &lt;pre&gt;
    *总条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
    */
   private void setRecordsTotal(int value) {

      recordsTotal_ = value;
   }
   /**
    * &lt;pre&gt;
    *总条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
    */
   private void clearRecordsTotal() {

      recordsTotal_ = 0;
   }

   /**
    * Fields are written in ascending field number, each with its own tag; the skip conditions must
    * match getSerializedSize exactly, or the length prefix written for this message would be
    * wrong.
    */
   @java.lang.Override
   public void writeTo(com.google.protobuf.CodedOutputStream output)
           throws java.io.IOException {
      // The field is written whenever it is present, even when it is ResponseCode's default
      // instance.
      if (responseCode_ != null) {
         output.writeMessage(1, getResponseCode());
      }
      // Each list element is written as a separate length-delimited entry under tag 2; an empty
      // list writes nothing.
      for (int i = 0; i < data_.size(); i++) {
         output.writeMessage(2, data_.get(i));
      }
      // Negative int32 values are still written, as ten-byte varints under standard protobuf
      // encoding.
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
      // memoizedSerializedSize holds -1 until the first computation, then caches the result.
      int size = memoizedSerializedSize;
      // The cache stays valid because a built message is not changed again: Builder copies before
      // writing.
      if (size != -1) return size;

      // Example: no response code, empty list, limit 10, offset 0, recordsTotal 25 gives 2 + 0 + 2
      // = 4 bytes (one tag byte and one value byte each for fields 3 and 5).
      size = 0;
      if (responseCode_ != null) {
         // computeMessageSize counts the tag, the length prefix and the nested message's own size.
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
      // Stored so later calls, including those made while writing an enclosing message, return at
      // once.
      memoizedSerializedSize = size;
      return size;
   }

   public static ResFindByGroup parseFrom(
           com.google.protobuf.ByteString data)
           throws com.google.protobuf.InvalidProtocolBufferException {
      // DEFAULT_INSTANCE serves as the template for the new message; malformed input raises
      // InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
   }
   public static ResFindByGroup parseFrom(
           com.google.protobuf.ByteString data,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
           throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
   }
   public static ResFindByGroup parseFrom(byte[] data)
           throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
   }
   public static ResFindByGroup parseFrom(
           byte[] data,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
           throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
   }
   public static ResFindByGroup parseFrom(java.io.InputStream input)
           throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
   }
   public static ResFindByGroup parseFrom(
           java.io.InputStream input,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
   }
   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
    * each other on one stream.
    */
   public static ResFindByGroup parseDelimitedFrom(java.io.InputStream input)
           throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }
   public static ResFindByGroup parseDelimitedFrom(
           java.io.InputStream input,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }
   public static ResFindByGroup parseFrom(
           com.google.protobuf.CodedInputStream input)
           throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
   }
   public static ResFindByGroup parseFrom(
           com.google.protobuf.CodedInputStream input,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      // toBuilder on the frozen default gives a builder whose instance is copied on its first
      // write.
      return DEFAULT_INSTANCE.toBuilder();
   }
   public static Builder newBuilder(ResFindByGroup prototype) {
      // Starts empty and merges the prototype in, so fields left at zero or unset in the prototype
      // stay at their defaults.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * &lt;pre&gt;
    * 返回结果集messages
    * &lt;/pre&gt;
    */
   public static final class Builder extends
           com.google.protobuf.GeneratedMessageLite.Builder<
                   ResFindByGroup, Builder> implements
           ResFindByGroupOrBuilder {
      /**
       * The builder begins by wrapping the immutable default; copyOnWrite replaces it with a
       * private copy before any change.
       */
      private Builder() {
         super(DEFAULT_INSTANCE);
      }


      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      @java.lang.Override
      public boolean hasResponseCode() {
         return instance.hasResponseCode();
      }
      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      @java.lang.Override
      public ResponseCode getResponseCode() {
         return instance.getResponseCode();
      }
      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      public Builder setResponseCode(ResponseCode value) {
         // copyOnWrite must come first, so the instance already handed out by an earlier build()
         // is not changed.
         copyOnWrite();
         instance.setResponseCode(value);
         return this;
      }
      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      public Builder setResponseCode(
              ResponseCode.Builder builderForValue) {
         copyOnWrite();
         instance.setResponseCode(builderForValue);
         return this;
      }
      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      public Builder mergeResponseCode(ResponseCode value) {
         copyOnWrite();
         instance.mergeResponseCode(value);
         return this;
      }
      /**
       * &lt;pre&gt;
       *返回异常
       * &lt;/pre&gt;
       *
       * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
       */
      public Builder clearResponseCode() {  copyOnWrite();
         instance.clearResponseCode();
         return this;
      }

      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      @java.lang.Override
      public java.util.List<ProductHppByFilter> getDataList() {
         // The wrapper blocks writes to the list through the returned view; changes must go
         // through the builder so copyOnWrite runs.
         return java.util.Collections.unmodifiableList(
                 instance.getDataList());
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      @java.lang.Override
      public int getDataCount() {
         return instance.getDataCount();
      }/**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      @java.lang.Override
      public ProductHppByFilter getData(int index) {
         return instance.getData(index);
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder setData(
              int index, ProductHppByFilter value) {
         copyOnWrite();
         instance.setData(index, value);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder setData(
              int index, ProductHppByFilter.Builder builderForValue) {
         copyOnWrite();
         instance.setData(index, builderForValue);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder addData(ProductHppByFilter value) {
         copyOnWrite();
         instance.addData(value);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder addData(
              int index, ProductHppByFilter value) {
         copyOnWrite();
         instance.addData(index, value);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder addData(
              ProductHppByFilter.Builder builderForValue) {
         copyOnWrite();
         instance.addData(builderForValue);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder addData(
              int index, ProductHppByFilter.Builder builderForValue) {
         copyOnWrite();
         instance.addData(index, builderForValue);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder addAllData(
              java.lang.Iterable<? extends ProductHppByFilter> values) {
         // Both the copy and the list growth happen before values is read, so the whole iterable
         // is appended in order.
         copyOnWrite();
         instance.addAllData(values);
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder clearData() {
         copyOnWrite();
         instance.clearData();
         return this;
      }
      /**
       * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
       */
      public Builder removeData(int index) {
         copyOnWrite();
         instance.removeData(index);
         return this;
      }

      /**
       * &lt;pre&gt;
       * 数据条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
       */
      @java.lang.Override
      public int getLimit() {
         return instance.getLimit();
      }
      /**
       * &lt;pre&gt;
       * 数据条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
       */
      public Builder setLimit(int value) {
         copyOnWrite();
         instance.setLimit(value);
         return this;
      }
      /**
       * &lt;pre&gt;
       * 数据条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
       */
      public Builder clearLimit() {
         copyOnWrite();
         instance.clearLimit();
         return this;
      }

      /**
       * &lt;pre&gt;
       *偏移位置
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
       */
      @java.lang.Override
      public int getOffset() {
         return instance.getOffset();
      }
      /**
       * &lt;pre&gt;
       *偏移位置
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
       */
      public Builder setOffset(int value) {
         copyOnWrite();
         instance.setOffset(value);
         return this;
      }
      /**
       * &lt;pre&gt;
       *偏移位置
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
       */
      public Builder clearOffset() {
         copyOnWrite();
         instance.clearOffset();
         return this;
      }

      /**
       * &lt;pre&gt;
       *总条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
       */
      @java.lang.Override
      public int getRecordsTotal() {
         return instance.getRecordsTotal();
      }
      /**
       * &lt;pre&gt;
       *总条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
       */
      public Builder setRecordsTotal(int value) {
         copyOnWrite();
         instance.setRecordsTotal(value);
         return this;
      }
      /**
       * &lt;pre&gt;
       *总条数
       * &lt;/pre&gt;
       *
       * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
       */
      public Builder clearRecordsTotal() {
         copyOnWrite();
         instance.clearRecordsTotal();
         return this;
      }
   }
   /**
    * The protobuf-lite runtime calls this with a MethodToInvoke tag in place of separate virtual
    * methods; arg0 and arg1 mean different things for each tag.
    */
   @java.lang.Override
   @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
   protected final java.lang.Object dynamicMethod(
           com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
           java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: {
            // A fresh mutable instance whose list is the shared empty list.
            return new ResFindByGroup();
         }
         case IS_INITIALIZED: {
            // Any non-null return here tells the runtime the message is initialized; there are no
            // required fields to check.
            return DEFAULT_INSTANCE;
         }
         case MAKE_IMMUTABLE: {
            // Only the list needs freezing; the scalar fields and the response code reference are
            // left as they are.
            data_.makeImmutable();
            return null;
         }
         case NEW_BUILDER: {
            return new Builder();
         }
         case VISIT: {
            // arg0 is the visitor and arg1 the other message; each field is combined from this
            // message's value and the other's.
            Visitor visitor = (Visitor) arg0;
            ResFindByGroup other = (ResFindByGroup) arg1;
            responseCode_ = visitor.visitMessage(responseCode_, other.responseCode_);
            data_ = visitor.visitList(data_, other.data_);
            // The presence flags passed for the int fields are just "nonzero", in line with the
            // zero-means-absent rule used when writing.
            limit_ = visitor.visitInt(limit_ != 0, limit_,
                    other.limit_ != 0, other.limit_);
            offset_ = visitor.visitInt(offset_ != 0, offset_,
                    other.offset_ != 0, other.offset_);
            recordsTotal_ = visitor.visitInt(recordsTotal_ != 0, recordsTotal_,
                    other.recordsTotal_ != 0, other.recordsTotal_);
            // Set bits are ORed in only for a merge visitor.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                    .INSTANCE) {
               bitField0_ |= other.bitField0_;
            }
            return this;
         }
         case MERGE_FROM_STREAM: {
            // arg0 is the input stream and arg1 the extension registry passed down to nested
            // message parsers.
            com.google.protobuf.CodedInputStream input =
                    (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                    (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
               boolean done = false;
               while (!done) {
                  // Each tag is (field number << 3) | wire type, so field 1 length-delimited is
                  // 10, field 2 is 18, and int32 fields 3, 4 and 5 are 24, 32 and 40.
                  int tag = input.readTag();
                  switch (tag) {
                     // A tag of 0 means the input has ended.
                     case 0:
                        done = true;
                        break;
                     default: {
                        // Unrecognised fields are skipped; skipField returns false on an end-group
                        // tag, which also stops the loop.
                        if (!input.skipField(tag)) {
                           done = true;
                        }
                        break;
                     }
                     case 10: {
                        // If field 1 occurs more than once, the new occurrence is merged into the
                        // one already read rather than replacing it.
                        ResponseCode.Builder subBuilder = null;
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
                        // The list may still be the frozen default, so it is copied before the
                        // first add; each tag-18 entry appends one element in input order.
                        if (!data_.isModifiable()) {
                           data_ =
                                   com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                        }
                        data_.add(
                                input.readMessage(ProductHppByFilter.parser(), extensionRegistry));
                        break;
                     }
                     case 24: {

                        // Repeated scalar occurrences simply overwrite the earlier value, so the
                        // last one read wins.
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
                  }
               }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               // The partly filled message is attached to the exception, and both are wrapped in
               // an unchecked exception because dynamicMethod declares no checked exceptions.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
               // A plain IOException is converted into an InvalidProtocolBufferException carrying
               // the same message and the partial result.
               throw new RuntimeException(
                       new com.google.protobuf.InvalidProtocolBufferException(
                               e.getMessage()).setUnfinishedMessage(this));
            }
         }
         // A stream merge that finishes normally has no return of its own and falls through to
         // this case, so it returns the default instance.
         case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            // Lazy double-checked creation: PARSER is volatile, and the class lock ensures only
            // one parser is stored even if several threads race.
            com.google.protobuf.Parser<ResFindByGroup> parser = PARSER;
            if (parser == null) {
               synchronized (ResFindByGroup.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser =
                             new DefaultInstanceBasedParser<ResFindByGroup>(DEFAULT_INSTANCE);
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


   private static final ResFindByGroup DEFAULT_INSTANCE;
   static {
      // Built once per class load; it backs getDefaultInstance, newBuilder and every parser.
      DEFAULT_INSTANCE = new ResFindByGroup();
      // Freezing it makes its empty list read-only, so code that shares the default instance
      // cannot change it.
      DEFAULT_INSTANCE.makeImmutable();
   }

   private int bitField0_;
   public static ResFindByGroup getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Stays null until the first GET_PARSER request.
    */
   private static volatile com.google.protobuf.Parser<ResFindByGroup> PARSER;

   public static com.google.protobuf.Parser<ResFindByGroup> parser() {
      // Routed through getParserForType, which ends up at the GET_PARSER case and so shares the
      // same lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
   }
}
