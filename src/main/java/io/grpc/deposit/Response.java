/*
 * Holds a protobuf-lite message with three fields: a UTF-8 status string (field 1), a UTF-8
 * message string (field 2) and a raw data byte string (field 3). Callers read fields through
 * public getters. Writes go only through the nested Builder, which calls copyOnWrite and then the
 * private setters on its own instance. writeTo and getSerializedSize leave out empty fields, and
 * parsing is handed to the library helpers with DEFAULT_INSTANCE as the prototype, which reach
 * back into dynamicMethod. DEFAULT_INSTANCE is the shared empty message, and the parser is created
 * lazily from it.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Response extends
    GeneratedMessageLite<Response, Response.Builder> implements
    ResponseOrBuilder {
  /**
   * Every field starts empty, which is the proto3 default. Because serialization skips empty
   * fields, a fresh instance encodes to zero bytes.
   */
  private Response() {
    status_ = "";
    message_ = "";
    data_ = ByteString.EMPTY;
  }
  public static final int STATUS_FIELD_NUMBER = 1;
  private String status_;
  public String getStatus() {
    return status_;
  }
  /**
   * The string is re-encoded to UTF-8 on every call; nothing is cached.
   */
  public ByteString getStatusBytes() {
    return ByteString.copyFromUtf8(status_);
  }
  private void setStatus(
      String value) {
    // Rejecting null keeps status_ non-null, which writeTo, getSerializedSize and the VISIT merge
    // rely on when they call isEmpty.
    if (value == null) { throw new NullPointerException(); }
    status_ = value;
  }
  private void clearStatus() {
    // Resets to the default instance's value, the empty string, so the field is then omitted on
    // the wire.
    status_ = getDefaultInstance().getStatus();
  }
  private void setStatusBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Bytes that are not valid UTF-8 are rejected before decoding, so the stored string matches
    // what was given.
    checkByteStringIsUtf8(value);
    status_ = value.toStringUtf8();

  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  public String getMessage() {
    return message_;
  }
  public ByteString getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  private void setMessage(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    message_ = value;
  }
  private void clearMessage() {
    message_ = getDefaultInstance().getMessage();
  }
  private void setMessageBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();

  }

  public static final int DATA_FIELD_NUMBER = 3;
  private ByteString data_;
  public ByteString getData() {
    return data_;
  }
  private void setData(ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    data_ = value;
  }
  private void clearData() {

    data_ = getDefaultInstance().getData();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Field numbers here must match the tags read in MERGE_FROM_STREAM and the sizes summed in
    // getSerializedSize.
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

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation. After that the cached size is
    // reused, which is correct only while the fields stay unchanged.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!status_.isEmpty()) {
      // For example, status "OK" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      size += CodedOutputStream.computeStringSize(1, getStatus());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getMessage());
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(3, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload passes DEFAULT_INSTANCE as the prototype. The library builds a new instance
   * through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
   */
  public static Response parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Response parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Response parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Response parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Response parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Response parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can follow one another on a single
   * stream.
   */
  public static Response parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Response parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Response parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Response parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Response prototype) {
    // Starts from the empty default and merges the prototype in, so the prototype's non-empty
    // fields are copied onto the builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library reaches type-specific behaviour through this switch. Any operation without a
    // case ends in the UnsupportedOperationException at the bottom.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Response();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Response other = (Response) arg1;
        // Each side's presence is "non-empty". Under a merge visitor, a non-empty value from other
        // replaces this one; for example, status "A" merged with other status "" stays "A".
        status_ = visitor.visitString(!status_.isEmpty(), status_,
            !other.status_.isEmpty(), other.status_);
        message_ = visitor.visitString(!message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
            other.data_ != ByteString.EMPTY, other.data_);
        MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped so newer senders can add fields. skipField returns
                // false on an end-group tag, which also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 shifted left three bits OR wire type 2 (length-delimited):
              // (1<<3)|2. Likewise 18 = (2<<3)|2 and 26 = (3<<3)|2.
              case 10: {
                // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, so a bad
                // status fails the parse.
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

                // A repeated occurrence overwrites the earlier value, so the last one on the wire
                // wins.
                data_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception, and the exception is wrapped
          // because dynamicMethod cannot declare checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures are turned into InvalidProtocolBufferException so callers see a
          // single parse-failure type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field plus a second check under the class lock means that, under
        // contention, only one parser is created and other threads see it fully built.
        if (PARSER == null) {    synchronized (Response.class) {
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


  private static final Response DEFAULT_INSTANCE;
  static {
    // The default instance is made immutable before it is published, because builders and parsers
    // all start from it.
    Response defaultInstance = new Response();
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static Response getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Response> PARSER;

  public static Parser<Response> parser() {
    // getParserForType dispatches to the GET_PARSER case, so the lazily built parser is shared.
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Response, Builder> implements
      ResponseOrBuilder {
    private Builder() {
      // Starts from DEFAULT_INSTANCE. The first copyOnWrite gives the builder its own mutable copy
      // before any change.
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
    public ByteString getStatusBytes() {
      return instance.getStatusBytes();
    }
    /**
     * <code>string status = 1;</code>
     */
    public Builder setStatus(
        String value) {
      // copyOnWrite must come before the setter so that a message already returned from build, or
      // the default instance, is never mutated through this builder.
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>string status = 1;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      // Clearing also goes through copyOnWrite, for the same reason as the setters.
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
    public ByteString getMessageBytes() {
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
      // Null is rejected by the private setter, so data stays non-null for writeTo and
      // getSerializedSize.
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
  }
}
