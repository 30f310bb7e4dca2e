/*
 * Carries a status string, a message string and an opaque byte field, numbered 1 to 3, and
 * converts them to and from the protobuf wire format with the lite runtime. Both strings are kept
 * as Java Strings and are encoded to UTF-8 only when bytes are requested or written. UTF-8
 * validity is checked in both byte-based setters and again when fields 1 and 2 are parsed.
 * Instances come only from the Builder or the static parse helpers, and the Builder copies its
 * instance before each change and then calls the private setters. dynamicMethod handles creation,
 * merging, stream parsing and parser lookup, and the immutable DEFAULT_INSTANCE is where builders
 * start and where cleared values come from.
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

/** Protobuf type {@code CancelQrisResponse} */
public final class CancelQrisResponse
    extends GeneratedMessageLite<CancelQrisResponse, CancelQrisResponse.Builder>
    implements CancelQrisResponseOrBuilder {
  /**
   * Gives all three fields their proto3 defaults, so none is null and a fresh instance serializes
   * to zero bytes.
   */
  private CancelQrisResponse() {
    status_ = "";
    message_ = "";
    data_ = ByteString.EMPTY;
  }
  public static final int STATUS_FIELD_NUMBER = 1;
  private String status_;
  /** string status = 1; */
  @Override
  public String getStatus() {
    return status_;
  }
  /** string status = 1; */
  @Override
  public ByteString
      getStatusBytes() {
    // Encodes status_ to UTF-8 afresh on each call; no byte form is kept.
    return ByteString.copyFromUtf8(status_);
  }
  /** string status = 1; */
  private void setStatus(
      String value) {
    // Null is refused, so status_ stays non-null for the isEmpty checks in writeTo,
    // getSerializedSize and the merge visitor.
    if (value == null) {
    throw new NullPointerException();
  }
  
    status_ = value;
  }
  /** string status = 1; */
  private void clearStatus() {
    
    // Restores the empty string from the default instance, after which the field is left out on
    // write.
    status_ = getDefaultInstance().getStatus();
  }
  /** string status = 1; */
  private void setStatusBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before status_ changes, the same rule the stream
    // parser applies to field 1.
    checkByteStringIsUtf8(value);
    
    status_ = value.toStringUtf8();
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  /** string message = 2; */
  @Override
  public String getMessage() {
    return message_;
  }
  /** string message = 2; */
  @Override
  public ByteString
      getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  /** string message = 2; */
  private void setMessage(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    message_ = value;
  }
  /** string message = 2; */
  private void clearMessage() {
    
    message_ = getDefaultInstance().getMessage();
  }
  /** string message = 2; */
  private void setMessageBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Same UTF-8 check as setStatusBytes, here for field 2.
    checkByteStringIsUtf8(value);
    
    message_ = value.toStringUtf8();
  }

  public static final int DATA_FIELD_NUMBER = 3;
  /**
   * setData refuses null and clearData restores ByteString.EMPTY, so data_ stays non-null for the
   * isEmpty checks.
   */
  private ByteString data_ = ByteString.EMPTY;
  /**
   * <code>bytes data = 3;</code>
   */
  @Override
  public ByteString getData() {
    return data_;
  }
  /** bytes data = 3; */
  private void setData(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    data_ = value;
  }
  /** bytes data = 3; */
  private void clearData() {
    
    data_ = getDefaultInstance().getData();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when non-empty, in field-number order, so an all-default response
    // writes nothing.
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
    // A stored -1 means the size has not been computed yet; any other value is the cached result.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!status_.isEmpty()) {
      // Each string counts its tag, varint length and UTF-8 bytes: a status of "OK" gives 1 + 1 +
      // 2 = 4.
      size += CodedOutputStream
        .computeStringSize(1, getStatus());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getMessage());
    }
    if (!data_.isEmpty()) {
      // A 200-byte data value needs a two-byte length varint because 200 exceeds 127, giving 1 + 2
      // + 200 = 203.
      size += CodedOutputStream
        .computeBytesSize(3, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CancelQrisResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse helper builds from DEFAULT_INSTANCE through the lite runtime and throws
    // InvalidProtocolBufferException on malformed input, which includes invalid UTF-8 in fields 1
    // or 2.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelQrisResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelQrisResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelQrisResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelQrisResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelQrisResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelQrisResponse parseDelimitedFrom(InputStream input)
      throws IOException {
     // Expects a varint length prefix, then reads exactly that many bytes as one response.
     return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelQrisResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelQrisResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelQrisResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelQrisResponse prototype) {
    // Merges into an empty builder, so only the prototype's non-empty fields are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /** Protobuf type {@code CancelQrisResponse} */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancelQrisResponse, Builder>
      implements CancelQrisResponseOrBuilder {
    // Construct using io.grpc.deposit.CancelQrisResponse.newBuilder()
    private Builder() {
      // The builder starts on the shared default; copyOnWrite in each setter swaps in a private
      // copy before anything changes, so messages already built stay as they were.
      super(DEFAULT_INSTANCE);
    }


    /** string status = 1; */
    @Override
    public String getStatus() {
      return instance.getStatus();
    }
    /** string status = 1; */
    @Override
    public ByteString
        getStatusBytes() {
      return instance.getStatusBytes();
    }
    /** string status = 1; */
    public Builder setStatus(
        String value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /** string status = 1; */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }
    /** string status = 1; */
    public Builder setStatusBytes(
        ByteString value) {
      // The UTF-8 check runs inside the instance setter, so invalid bytes throw before status_ is
      // assigned.
      copyOnWrite();
      instance.setStatusBytes(value);
      return this;
    }

    /** string message = 2; */
    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /** string message = 2; */
    @Override
    public ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /** string message = 2; */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /** string message = 2; */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /** string message = 2; */
    public Builder setMessageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    @Override
    public ByteString getData() {
      return instance.getData();
    }
    /** bytes data = 3; */
    public Builder setData(ByteString value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /** bytes data = 3; */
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
    // Called by the lite base class with an operation code; codes not handled here reach the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelQrisResponse();
      }
      case IS_INITIALIZED: {
        // No field needs checking, so a non-null answer, meaning initialized, is given every time.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Strings and ByteStrings are immutable, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CancelQrisResponse other = (CancelQrisResponse) arg1;
        // For strings, presence means non-empty. During a merge the visitor takes other's value
        // when it is present, so merging a status of "OK" into "FAIL" gives "OK", while an empty
        // status in other leaves "FAIL".
        status_ = visitor.visitString(
            !status_.isEmpty(), status_,
            !other.status_.isEmpty(), other.status_);
        message_ = visitor.visitString(
            !message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        // Presence for bytes is judged by identity with ByteString.EMPTY rather than by length.
        data_ = visitor.visitByteString(
            data_ != ByteString.EMPTY,
            data_,
            other.data_ != ByteString.EMPTY,
            other.data_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        // The loop ends on tag 0, which marks end of input, or when skipField returns false for an
        // end-group tag; unknown tags are skipped, and the default case's place before the
        // numbered cases does not affect matching.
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
              // Tag 10 is field 1, length-delimited: (1 << 3) | 2; tags 18 and 26 follow the same
              // rule for fields 2 and 3.
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                // and the catch below wraps it together with this partial message.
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
            // Both error paths rethrow as RuntimeException carrying the partly filled message;
            // plain IOExceptions are first converted to InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CancelQrisResponse> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates one shared parser and publishes it
        // only once it is fully built.
        if (parser == null) {
          synchronized (CancelQrisResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CancelQrisResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final CancelQrisResponse DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen; builders, parse helpers and the clear methods all
    // read from it.
    DEFAULT_INSTANCE = new CancelQrisResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancelQrisResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CancelQrisResponse> PARSER;

  public static com.google.protobuf.Parser<CancelQrisResponse> parser() {
    // getParserForType reaches the GET_PARSER case, so this returns the lazily created shared
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
