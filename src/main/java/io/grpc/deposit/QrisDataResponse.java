/*
 * Holds a response with a text status, a text message and a byte-string data field as a protocol
 * buffers lite message, and converts it to and from the wire format. The two text fields are
 * stored as Java strings. The ...Bytes getters encode them to UTF-8 on demand, and the ...Bytes
 * setters decode them after a UTF-8 check. Changes go through the nested Builder, which copies its
 * working instance before calling the private setters. writeTo and getSerializedSize skip empty
 * fields, parsing runs dynamicMethod's stream case on a fresh instance, and the immutable
 * DEFAULT_INSTANCE is the starting point for builders, parsers and parseFrom.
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

/**
 * <pre>
 * QrisDataResponse is generic qris data response
 * </pre>
 */
public final class QrisDataResponse extends
        GeneratedMessageLite<QrisDataResponse,
                QrisDataResponse.Builder> implements
        QrisDataResponseOrBuilder {
  /**
   * Every field starts at its empty default, so unset fields read as "" or empty bytes, never
   * null.
   */
  private QrisDataResponse() {
    status_ = "";
    message_ = "";
    data_ = ByteString.EMPTY;
  }
  public static final int STATUS_FIELD_NUMBER = 1;
  private String status_;
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  @Override
  public String getStatus() {
    return status_;
  }
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  @Override
  public ByteString
  getStatusBytes() {
    // Builds a new UTF-8 ByteString on each call, because the stored form is the String.
    return ByteString.copyFromUtf8(status_);
  }
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  private void setStatus(
          String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    status_ = value;
  }
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  private void clearStatus() {

    // Resets to the default's "", which writeTo treats as unset and omits.
    status_ = getDefaultInstance().getStatus();
  }
  /**
   * <pre>
   * Status is response status
   * </pre>
   */
  private void setStatusBytes(
          ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 throw here instead of being decoded with replacement
    // characters.
    checkByteStringIsUtf8(value);

    status_ = value.toStringUtf8();
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  @Override
  public String getMessage() {
    return message_;
  }
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  @Override
  public ByteString
  getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  private void setMessage(
          String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    message_ = value;
  }
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <pre>
   * Message contain additional information on status
   * </pre>
   */
  private void setMessageBytes(
          ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Follows the same UTF-8 rule as status: invalid bytes throw instead of being stored in a
    // lossy decoded form.
    checkByteStringIsUtf8(value);

    message_ = value.toStringUtf8();
  }

  public static final int DATA_FIELD_NUMBER = 3;
  /**
   * Never null, because it starts empty and setData rejects null.
   */
  private ByteString data_;
  /**
   * <pre>
   * Data contain response data
   * </pre>
   */
  @Override
  public ByteString getData() {
    return data_;
  }
  /**
   * <pre>
   * Data contain response data
   * </pre>
   */
  private void setData(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }

    data_ = value;
  }
  /**
   * <pre>
   * Data contain response data
   * </pre>
   */
  private void clearData() {

    // Returns to empty bytes, the value writeTo leaves off the wire.
    data_ = getDefaultInstance().getData();
  }

  @Override
  public void writeTo(CodedOutputStream output)
          throws IOException {
    // Fields are written in number order 1, 2, 3 and only when non-empty, since an absent field
    // reads back as its empty default.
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
    // -1 means the size is not yet computed. For example, a status of "OK" alone costs one tag
    // byte, one length byte and 2 text bytes, 4 in all; adding 10 data bytes adds 1 + 1 + 10,
    // giving 16.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!status_.isEmpty()) {
      // computeStringSize counts the UTF-8 length, so a non-ASCII status takes more bytes than it
      // has characters.
      size += CodedOutputStream.computeStringSize(1, getStatus());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getMessage());
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream
              .computeBytesSize(3, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload passes DEFAULT_INSTANCE to the base class, which makes a new instance and fills
   * it through dynamicMethod's stream case; malformed input raises InvalidProtocolBufferException
   * or IOException.
   */
  public static QrisDataResponse parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QrisDataResponse parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QrisDataResponse parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QrisDataResponse parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QrisDataResponse parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataResponse parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes as one message, so several
   * responses can follow each other on one stream.
   */
  public static QrisDataResponse parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataResponse parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QrisDataResponse parseFrom(
          CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataResponse parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(QrisDataResponse prototype) {
    // Begins at the default and merges the prototype, so its non-empty fields are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * QrisDataResponse is generic qris data response
   * </pre>
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  QrisDataResponse, Builder> implements
          QrisDataResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Status is response status
     * </pre>
     */
    @Override
    public String getStatus() {
      return instance.getStatus();
    }
    /**
     * <pre>
     * Status is response status
     * </pre>
     */
    @Override
    public ByteString
    getStatusBytes() {
      // Delegates to the instance, so it also encodes afresh on each call.
      return instance.getStatusBytes();
    }
    /**
     * <pre>
     * Status is response status
     * </pre>
     */
    public Builder setStatus(
            String value) {
      // copyOnWrite copies the instance first if build has already returned it, so earlier built
      // responses stay unchanged; the null check happens in the private setter.
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <pre>
     * Status is response status
     * </pre>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }
    /**
     * <pre>
     * Status is response status
     * </pre>
     */
    public Builder setStatusBytes(
            ByteString value) {
      // Throws for null or non-UTF-8 bytes before anything is stored.
      copyOnWrite();
      instance.setStatusBytes(value);
      return this;
    }

    /**
     * <pre>
     * Message contain additional information on status
     * </pre>
     */
    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <pre>
     * Message contain additional information on status
     * </pre>
     */
    @Override
    public ByteString
    getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <pre>
     * Message contain additional information on status
     * </pre>
     */
    public Builder setMessage(
            String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <pre>
     * Message contain additional information on status
     * </pre>
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <pre>
     * Message contain additional information on status
     * </pre>
     */
    public Builder setMessageBytes(
            ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /**
     * <pre>
     * Data contain response data
     * </pre>
     */
    @Override
    public ByteString getData() {
      return instance.getData();
    }
    /**
     * <pre>
     * Data contain response data
     * </pre>
     */
    public Builder setData(ByteString value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /**
     * <pre>
     * Data contain response data
     * </pre>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    // Single dispatch point the base class uses to create, merge, parse and find the parser; any
    // other method value reaches the UnsupportedOperationException below.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QrisDataResponse();
      }
      case IS_INITIALIZED: {
        // There are no required fields, so a non-null result reports every instance as
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing repeated or nested to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        QrisDataResponse other = (QrisDataResponse) arg1;
        // Strings count as present when non-empty, and a merging visitor keeps this value unless
        // other's is present. For example, merging an other whose status is "OK" into one whose
        // status is "" gives "OK".
        status_ = visitor.visitString(
                !status_.isEmpty(),
                status_,
                !other.status_.isEmpty(),
                other.status_);
        message_ = visitor.visitString(
                !message_.isEmpty(),
                message_,
                !other.message_.isEmpty(),
                other.message_);
        // Data presence is tested by reference against the shared empty value, whereas the strings
        // are tested by emptiness.
        data_ = visitor.visitByteString(
                data_ != ByteString.EMPTY,
                data_,
                other.data_ != ByteString.EMPTY,
                other.data_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops until end of input gives tag 0, or until skipField declines an end-group tag;
        // unknown fields are skipped and not kept.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left 3, or'd with wire type 2, so 10, 18 and 26
              // are fields 1, 2 and 3. A repeated field overwrites the earlier value.
              case 10: {
                // Invalid UTF-8 in a text field throws InvalidProtocolBufferException, which is
                // caught below.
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
            // dynamicMethod declares no checked exceptions, so the error travels wrapped in a
            // RuntimeException, with the partly filled response attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A bare IOException becomes InvalidProtocolBufferException first, so callers see one
            // exception type that carries the partial message.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Falls through to return the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates only one parser, and readers that
        // skip the lock still see it fully built.
        if (PARSER == null) {    synchronized (QrisDataResponse.class) {
          if (PARSER == null) {
            PARSER = new DefaultInstanceBasedParser<QrisDataResponse>(
                    DEFAULT_INSTANCE);
          }
        }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final QrisDataResponse DEFAULT_INSTANCE;
  static {
    // Must be set before any builder or parse call, as each starts from it; makeImmutable marks it
    // as shared and read-only.
    DEFAULT_INSTANCE = new QrisDataResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static QrisDataResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<QrisDataResponse> PARSER;

  public static Parser<QrisDataResponse> parser() {
    // Goes through the GET_PARSER case, returning the same lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
