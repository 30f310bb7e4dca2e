/*
 * A protobuf-lite message carrying a UTF-8 `status` string (field 1), a `message` string (field 2)
 * and a raw `data` byte string (field 3). Callers change values only through `Builder`, which
 * copies its working instance before each change and then calls the private setters. `writeTo` and
 * `getSerializedSize` emit only non-empty fields. Parsing goes through `dynamicMethod`'s
 * MERGE_FROM_STREAM case, which reads tagged fields into a fresh instance. The shared
 * `DEFAULT_INSTANCE` is made immutable in the static initializer and serves as the type template
 * for parsing, builders and clearing.
 */
package io.grpc.product;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListProductsByCategoryGroupResponse extends
    GeneratedMessageLite<ListProductsByCategoryGroupResponse, ListProductsByCategoryGroupResponse.Builder> implements
    ListProductsByCategoryGroupResponseOrBuilder {

  /**
   * Every field starts at its empty value, so the getters never return null and a freshly built
   * message serializes to zero bytes.
   */
  private ListProductsByCategoryGroupResponse() {
    this.status_ = "";
    this.message_ = "";
    this.data_ = ByteString.EMPTY;
  }

  public static final int STATUS_FIELD_NUMBER = 1;
  private String status_;
  /**
   * <code>string status = 1;</code>
   */
  public String getStatus() {
    return status_;
  }
  /**
   * <code>string status = 1;</code>
   */
  public ByteString
      getStatusBytes() {
    // The string is re-encoded on every call, so each call builds a new `ByteString`.
    return ByteString.copyFromUtf8(status_);
  }
  /**
   * <code>string status = 1;</code>
   */
  private void setStatus(
      String value) {
    // Null is rejected rather than stored, because `writeTo` and `getSerializedSize` call
    // `isEmpty()` on the field. Use `clearStatus` to reset the field instead.
    if (value == null) {
      throw new NullPointerException();
    }

    status_ = value;
  }
  /**
   * <code>string status = 1;</code>
   */
  private void clearStatus() {

    // Resets to the default instance's value, which the constructor set to the empty string. The
    // field then no longer counts as present when serializing.
    status_ = getDefaultInstance().getStatus();
  }
  /**
   * <code>string status = 1;</code>
   */
  private void setStatusBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before decoding, so `status_` always round-trips
    // to the same bytes.
    checkByteStringIsUtf8(value);

    status_ = value.toStringUtf8();
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  /**
   * <code>string message = 2;</code>
   */
  public String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 2;</code>
   */
  public ByteString
      getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 2;</code>
   */
  private void setMessage(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    message_ = value;
  }
  /**
   * <code>string message = 2;</code>
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 2;</code>
   */
  private void setMessageBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Same UTF-8 check as for status, so invalid bytes never reach `message_`.
    checkByteStringIsUtf8(value);

    message_ = value.toStringUtf8();
  }

  public static final int DATA_FIELD_NUMBER = 3;
  private ByteString data_;
  /**
   * <code>bytes data = 3;</code>
   */
  public ByteString getData() {
    return data_;
  }
  /**
   * <code>bytes data = 3;</code>
   */
  private void setData(ByteString value) {
    // Null is rejected because serialization calls `isEmpty()` on `data_`. An empty `ByteString`
    // is the valid way to say "no data".
    if (value == null) {
      throw new NullPointerException();
    }

    data_ = value;
  }
  /**
   * <code>bytes data = 3;</code>
   */
  private void clearData() {

    data_ = getDefaultInstance().getData();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields holding their empty default are skipped, so an all-default message writes nothing.
    // Fields are written in field-number order 1, 2, 3.
    if (!status_.isEmpty()) {
      output.writeString(1, getStatus());
    }
    if (!message_.isEmpty()) {
      output.writeString(2, getMessage());
    }
    if (!data_.isEmpty()) {
      output.writeBytes(3, data_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. Otherwise the cached size is
    // returned without re-walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag, length prefix and payload. For example, a status of "ok"
    // adds 1 tag byte + 1 length byte + 2 data bytes = 4.
    if (!status_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getStatus());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getMessage());
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(3, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ListProductsByCategoryGroupResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each `parseFrom` overload hands `DEFAULT_INSTANCE` to the base class as the template for the
    // type to create and fill.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListProductsByCategoryGroupResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint length prefix and then parses exactly that many
    // bytes, so several messages can share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListProductsByCategoryGroupResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListProductsByCategoryGroupResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ListProductsByCategoryGroupResponse prototype) {
    // Starts from the empty default and merges the prototype in, so the builder begins with the
    // prototype's values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code ListProductsByCategoryGroupResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListProductsByCategoryGroupResponse, Builder>
      implements
      // @@protoc_insertion_point(builder_implements:ListProductsByCategoryGroupResponse)
      ListProductsByCategoryGroupResponseOrBuilder {
    // Construct using io.grpc.product.ListProductsByCategoryGroupResponse.newBuilder()
    private Builder() {
      // The builder begins by wrapping the shared default instance. `copyOnWrite` in each setter
      // replaces it with a private copy before anything is changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string status = 1;</code>
     */
    public String getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>string status = 1;</code>
     */
    public ByteString
        getStatusBytes() {
      return instance.getStatusBytes();
    }
    /**
     * <code>string status = 1;</code>
     */
    public Builder setStatus(
        String value) {
      // Copying first keeps the shared default, or a message already built from this builder, from
      // being changed by later setter calls.
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>string status = 1;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }
    /**
     * <code>string status = 1;</code>
     */
    public Builder setStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStatusBytes(value);
      return this;
    }

    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 2;</code>
     */
    public ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder setMessageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
      return instance.getData();
    }
    /**
     * <code>bytes data = 3;</code>
     */
    public Builder setData(ByteString value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ListProductsByCategoryGroupResponse)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The base class calls this single method for instance creation, merging, parsing and parser
    // lookup. Any operation not handled below throws `UnsupportedOperationException`.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListProductsByCategoryGroupResponse();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized. It has no required fields, so
        // there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze: all three fields are immutable strings or byte strings, and
        // there are no repeated or nested message fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ListProductsByCategoryGroupResponse other = (ListProductsByCategoryGroupResponse) arg1;
        // Each value is paired with a presence flag, true when non-empty. This lets the visitor,
        // for example when merging, take `other`'s value only where `other` has one set.
        status_ = visitor.visitString(
            !status_.isEmpty(), status_,
            !other.status_.isEmpty(), other.status_);
        message_ = visitor.visitString(
            !message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        data_ = visitor.visitByteString(
            data_ != ByteString.EMPTY,
            data_,
            other.data_ != ByteString.EMPTY,
            other.data_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // `readTag` returns 0 at end of input, which the case below turns into the end of the
            // loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown field numbers are skipped, so newer senders with extra fields still
                // parse. `skipField` returns false on an end-group tag, which stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (field 1 << 3) | wire type 2 (length-delimited), that is, `status`.
              // Likewise 18 is field 2 and 26 is field 3.
              case 10: {
                // Invalid UTF-8 on the wire fails here with `InvalidProtocolBufferException`
                // instead of producing a garbled string.
                String s = input.readStringRequireUtf8();

                status_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                message_ = s;
                break;
              }
              case 26: {

                data_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partially filled instance is attached to the exception and wrapped in an
            // unchecked one, because `dynamicMethod` cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are converted to the protobuf exception type first, so both
            // failure paths surface the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // MERGE_FROM_STREAM falls through to here once the loop ends. Its return value is
        // therefore `DEFAULT_INSTANCE`, while the parsed fields stay in `this`.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the parser is created at most once, even under concurrent first
        // calls. After that, the volatile read returns it without taking the lock.
        if (PARSER == null) {    synchronized (ListProductsByCategoryGroupResponse.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:ListProductsByCategoryGroupResponse)
  private static final ListProductsByCategoryGroupResponse DEFAULT_INSTANCE;
  static {
    // The default instance is built and frozen once, when the class loads. From then on every
    // `clear*` call and every new builder reads from it.
    DEFAULT_INSTANCE = new ListProductsByCategoryGroupResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ListProductsByCategoryGroupResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Must stay volatile so the unlocked read in GET_PARSER sees a fully constructed parser.
   */
  private static volatile Parser<ListProductsByCategoryGroupResponse> PARSER;

  public static Parser<ListProductsByCategoryGroupResponse> parser() {
    // `getParserForType` goes through `dynamicMethod` with GET_PARSER, which returns the lazily
    // created shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
