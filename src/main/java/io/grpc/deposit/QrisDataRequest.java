/*
 * Holds one byte-string payload as a protocol buffers lite message and converts it to and from the
 * wire format. Reads go through getPayload, and changes go through the nested Builder, which
 * copies its working instance before calling the private setters. Serialization writes the payload
 * as field 1 only when it is non-empty. Parsing runs dynamicMethod's stream case, which fills a
 * fresh instance tag by tag. The immutable DEFAULT_INSTANCE, made at class load, is the starting
 * point for every builder, parser and parseFrom call.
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
 * QrisDataRequest is a generic qris data request
 * </pre>
 */
public final class QrisDataRequest extends
        GeneratedMessageLite<QrisDataRequest,
                QrisDataRequest.Builder> implements
        QrisDataRequestOrBuilder {
  /**
   * Starts with the empty payload, so an unset field reads as empty bytes rather than null.
   */
  private QrisDataRequest() {
    payload_ = ByteString.EMPTY;
  }
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  /**
   * Never null, because the constructor sets empty bytes and the setter rejects null.
   */
  private ByteString payload_;
  /**
   * <pre>
   * Payload is the dynamic payload
   * </pre>
   */
  @Override
  public ByteString getPayload() {
    return payload_;
  }
  /**
   * <pre>
   * Payload is the dynamic payload
   * </pre>
   */
  private void setPayload(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }

    payload_ = value;
  }
  /**
   * <pre>
   * Payload is the dynamic payload
   * </pre>
   */
  private void clearPayload() {

    // The default instance's payload is the empty value from the constructor, so clearing makes
    // the field look unset and writeTo then omits it.
    payload_ = getDefaultInstance().getPayload();
  }

  @Override
  public void writeTo(CodedOutputStream output)
          throws IOException {
    // An empty payload is the field's default and is left off the wire; a reader that finds no
    // field 1 gets empty bytes back, so nothing is lost.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed, and later calls return the cached value. For a 5-byte
    // payload, one tag byte, one length byte and 5 data bytes give 7; an empty payload gives 0.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      size += CodedOutputStream
              .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to the base class, which makes a new instance
   * and fills it through dynamicMethod's stream case; malformed input raises
   * InvalidProtocolBufferException or IOException.
   */
  public static QrisDataRequest parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QrisDataRequest parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QrisDataRequest parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QrisDataRequest parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QrisDataRequest parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataRequest parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message, so several
   * messages can follow each other on one stream.
   */
  public static QrisDataRequest parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataRequest parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QrisDataRequest parseFrom(
          CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QrisDataRequest parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Begins at the default and merges the prototype in, so its non-empty payload is copied into the
   * builder.
   */
  public static Builder newBuilder(QrisDataRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * QrisDataRequest is a generic qris data request
   * </pre>
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  QrisDataRequest, Builder> implements
          QrisDataRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Payload is the dynamic payload
     * </pre>
     */
    @Override
    public ByteString getPayload() {
      return instance.getPayload();
    }
    /**
     * <pre>
     * Payload is the dynamic payload
     * </pre>
     */
    public Builder setPayload(ByteString value) {
      // copyOnWrite copies the instance first if build has already returned it, so earlier built
      // messages stay unchanged.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <pre>
     * Payload is the dynamic payload
     * </pre>
     */
    public Builder clearPayload() {
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    // Single dispatch point the base class calls to create, merge, parse and find the parser; any
    // other method value reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QrisDataRequest();
      }
      case IS_INITIALIZED: {
        // There are no required fields, so a non-null result reports every instance as
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or nested fields, so nothing needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        QrisDataRequest other = (QrisDataRequest) arg1;
        // Presence means the field is not the shared empty value. The visitor picks between this
        // value and other's using those flags; for example, a merge takes other's payload when it
        // is set.
        payload_ = visitor.visitByteString(
                payload_ != ByteString.EMPTY,
                payload_,
                other.payload_ != ByteString.EMPTY,
                other.payload_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until end of input gives tag 0, or until skipField declines an end-group tag;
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
              // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. A repeated
              // occurrence overwrites the earlier one, so the last value wins.
              case 10: {
                payload_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the error travels wrapped in a
            // RuntimeException, with the partly filled message attached.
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
        if (PARSER == null) {    synchronized (QrisDataRequest.class) {
          if (PARSER == null) {
            PARSER = new DefaultInstanceBasedParser<QrisDataRequest>(
                    DEFAULT_INSTANCE);
          }
        }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final QrisDataRequest DEFAULT_INSTANCE;
  static {
    // Must be set before any parse or builder call, since each starts from it; makeImmutable marks
    // it as shared and read-only.
    DEFAULT_INSTANCE = new QrisDataRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static QrisDataRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<QrisDataRequest> PARSER;

  public static Parser<QrisDataRequest> parser() {
    // getParserForType goes through the GET_PARSER case, so this returns the same lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
