/*
 * Holds one opaque byte payload as field 1 and converts it to and from the protobuf wire format
 * with the lite runtime. The constructor and the message's setters are private, so instances come
 * only from the Builder or the static parse helpers. The Builder copies its instance through
 * copyOnWrite before it delegates to those setters. Parsing, merging, builder creation and parser
 * lookup all enter through dynamicMethod. The immutable DEFAULT_INSTANCE is where builders start,
 * what every parse helper hands to the runtime, and where cleared values come from.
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

/** Protobuf type {@code CancelQrisRequest} */
public final class CancelQrisRequest
    extends GeneratedMessageLite<CancelQrisRequest, CancelQrisRequest.Builder>
    implements CancelQrisRequestOrBuilder {
  /**
   * The private constructor leaves payload_ at ByteString.EMPTY, the proto3 default, so a fresh
   * instance serializes to zero bytes.
   */
  private CancelQrisRequest() {}
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private ByteString payload_ = ByteString.EMPTY;
  /** bytes payload = 1; */
  @Override
  public ByteString getPayload() {
    return payload_;
  }
  /** bytes payload = 1; */
  private void setPayload(ByteString value) {
    // Null is refused before assignment, so payload_ stays non-null for the isEmpty checks in
    // writeTo and getSerializedSize.
    if (value == null) {
    throw new NullPointerException();
  }
  
    payload_ = value;
  }
  /** bytes payload = 1; */
  private void clearPayload() {
    
    // Takes the value from the immutable default instance, which is ByteString.EMPTY, so a cleared
    // payload is left out on write.
    payload_ = getDefaultInstance().getPayload();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty payload is not written at all, and a reader then sees the default; only non-empty
    // bytes go out under field number 1.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A stored -1 means the size has not been computed yet; any other value is the cached result
    // and is returned at once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      // Counts the tag byte, the varint length and the bytes: a 3-byte payload gives 1 + 1 + 3 =
      // 5.
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CancelQrisRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse helper passes DEFAULT_INSTANCE to the lite runtime, which builds a new message
    // from it and throws InvalidProtocolBufferException on malformed bytes.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelQrisRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelQrisRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelQrisRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelQrisRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelQrisRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelQrisRequest parseDelimitedFrom(InputStream input)
      throws IOException {
     // Reads a varint length prefix first, then exactly that many bytes as one message, so several
     // messages can follow each other in one stream.
     return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelQrisRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelQrisRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelQrisRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelQrisRequest prototype) {
    // Starts from the empty default and merges the prototype, so only a set payload carries over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /** Protobuf type {@code CancelQrisRequest} */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancelQrisRequest, Builder>
      implements CancelQrisRequestOrBuilder {
    // Construct using io.grpc.deposit.CancelQrisRequest.newBuilder()
    private Builder() {
      // The builder begins on the shared default; copyOnWrite in each setter swaps in a private
      // mutable copy before any change.
      super(DEFAULT_INSTANCE);
    }


    /** bytes payload = 1; */
    @Override
    public ByteString getPayload() {
      return instance.getPayload();
    }
    /** bytes payload = 1; */
    public Builder setPayload(ByteString value) {
      // copyOnWrite must run before the instance setter, so a message already returned by build
      // keeps its payload.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /** bytes payload = 1; */
    public Builder clearPayload() {
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The lite base class calls this with an operation code; any code not handled here reaches the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelQrisRequest();
      }
      case IS_INITIALIZED: {
        // No field needs checking, so a non-null answer, meaning initialized, is given every time.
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
        CancelQrisRequest other = (CancelQrisRequest) arg1;
        // Presence on each side is judged by identity with ByteString.EMPTY; during a merge the
        // visitor takes other's payload when other has one and otherwise keeps this one.
        payload_ = visitor.visitByteString(
            payload_ != ByteString.EMPTY,
            payload_,
            other.payload_ != ByteString.EMPTY,
            other.payload_);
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
        // Reads tag after tag until tag 0, which marks end of input, or until skipField returns
        // false on an end-group tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped, so input carrying extra fields still parses; a
                // switch matches by value, so placing default before case 10 does not shadow it.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
              case 10: {

                payload_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave wrapped in RuntimeException with the partly filled message
            // attached; other IOExceptions are first turned into InvalidProtocolBufferException.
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
        com.google.protobuf.Parser<CancelQrisRequest> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates one shared parser and publishes it
        // only once it is fully built.
        if (parser == null) {
          synchronized (CancelQrisRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CancelQrisRequest>(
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


  private static final CancelQrisRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen; builders, parse helpers and clear methods all read
    // from it.
    DEFAULT_INSTANCE = new CancelQrisRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancelQrisRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CancelQrisRequest> PARSER;

  public static com.google.protobuf.Parser<CancelQrisRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
