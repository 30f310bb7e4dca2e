/*
 * Holds a three-field protobuf lite message and converts it to and from the protobuf wire format.
 * The fields are a UTF-8 status string, a UTF-8 message string and raw data bytes. Callers cannot
 * change an instance directly: every change goes through the nested Builder, which calls
 * copyOnWrite before invoking the private setters on its own instance. The static parseFrom
 * overloads hand DEFAULT_INSTANCE to the GeneratedMessageLite helpers, which call back into
 * dynamicMethod to create a mutable instance and fill it from the stream. Serialization writes
 * only non-empty fields, and getSerializedSize caches its result in memoizedSerializedSize.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class InquiryResponse extends
    GeneratedMessageLite<InquiryResponse, InquiryResponse.Builder> implements
    InquiryResponseOrBuilder {
  /**
   * Fields start at their proto3 defaults, so a fresh instance serializes to zero bytes and no
   * field is ever null.
   */
  private InquiryResponse() {
    status_ = "";
    message_ = "";
    data_ = ByteString.EMPTY;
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
    // Encodes a new ByteString from status_ on every call; nothing is cached, so repeated calls
    // repeat the UTF-8 encoding.
    return ByteString.copyFromUtf8(status_);
  }
  /**
   * <code>string status = 1;</code>
   */
  private void setStatus(
      String value) {
  // Rejecting null keeps status_ non-null, which writeTo and getSerializedSize rely on when they
  // call isEmpty without a check.
  if (value == null) {
    throw new NullPointerException();
  }
  
  status_ = value;
  }
  /**
   * <code>string status = 1;</code>
   */
  private void clearStatus() {
    // Resets to the default instance's value, the empty string, which writeTo then leaves out of
    // the output.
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
  // checkByteStringIsUtf8 throws on invalid UTF-8 before status_ is assigned, so a failed call
  // leaves the old value in place.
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
  checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();
    
  }

  public static final int DATA_FIELD_NUMBER = 3;
  private ByteString data_;
  /**
   * <code>bytes data = 3;</code>
   */
  public ByteString
      getData() {
    return data_;
  }
  /**
   * <code>bytes data = 3;</code>
   */
  private void setData(ByteString value) {
    // A null here would break the isEmpty checks in writeTo and getSerializedSize; clearData,
    // which restores ByteString.EMPTY, is the way to unset the field.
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
    // Proto3 rules: a field equal to its default is not written, so a message with only data set
    // emits just the field 3 record. The field numbers used here must match the tags read in
    // MERGE_FROM_STREAM.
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
    // -1 means the size has not been computed yet; once stored, later calls return the cached
    // value without measuring again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // For status "OK" this adds one tag byte, one length byte and two UTF-8 bytes, giving 4; an
    // empty status adds 0.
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

  public static InquiryResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // DEFAULT_INSTANCE tells the library helper which message type to build; malformed input ends
    // in InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static InquiryResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InquiryResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static InquiryResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InquiryResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static InquiryResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InquiryResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static InquiryResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InquiryResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static InquiryResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(InquiryResponse prototype) {
    // Starts from the empty default and merges in the prototype's non-empty fields, which yields a
    // builder equal to the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        InquiryResponse, Builder> implements
      InquiryResponseOrBuilder {
    // Construct using InquiryResponse.newBuilder()
    private Builder() {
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
      // copyOnWrite must run before the private setter: it swaps instance for a mutable copy when
      // the current one may be shared, such as the default or an already built message, so those
      // are never altered.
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
    public ByteString
        getData() {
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
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new InquiryResponse();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the message as initialized; with no required fields there is
        // nothing to check.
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
        InquiryResponse other = (InquiryResponse) arg1;
        // Each visit call is told whether this and other have the field, which for the strings
        // means non-empty. Under MergeFromVisitor, status "A" merged with other status "" stays
        // "A", while other status "B" replaces it.
        status_ = visitor.visitString(
            !status_.isEmpty(), status_,
            !other.status_.isEmpty(), other.status_);
        message_ = visitor.visitString(
            !message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        data_ = visitor.visitByteString(
            data_ != ByteString.EMPTY, data_,
            other.data_ != ByteString.EMPTY, other.data_);
        MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is field number times 8 plus wire type, so 10, 18 and 26 are fields 1, 2 and 3
            // with type 2, length-delimited. A repeated field overwrites the earlier value, so the
            // last occurrence wins.
            int tag = input.readTag();
            if (tag != 0) {
              switch (tag) {
                case 10: {
                  status_ = input.readStringRequireUtf8();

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
                default: {
                  // Unknown fields are skipped and not kept; skipField returns false on an
                  // end-group tag, which ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors are wrapped unchecked because dynamicMethod declares no checked exceptions;
            // the partly filled message travels with them.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After the read loop, control falls through to here and returns DEFAULT_INSTANCE; the
      // parsed values stay in this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so other threads see a fully built parser,
        // and the lock lets only one be created.
        if (PARSER == null) {    synchronized (InquiryResponse.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<InquiryResponse>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final InquiryResponse DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable; this shared default backs getDefaultInstance,
    // every parse and every new builder.
    DEFAULT_INSTANCE = new InquiryResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static InquiryResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<InquiryResponse> PARSER;

  public static Parser<InquiryResponse> parser() {
    // getParserForType reaches the GET_PARSER branch of dynamicMethod, which creates PARSER on
    // first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
