/*
 * Defines an immutable protobuf-lite message that carries one bytes field, payload, numbered 1.
 * New values are made through the nested Builder, whose setters copy first and then call the
 * private setters on the builder's own instance. Static parse helpers pass input to
 * GeneratedMessageLite using DEFAULT_INSTANCE as the template, and the runtime calls dynamicMethod
 * for new instances, stream merging, field visiting and the shared parser. An empty payload is
 * left out when writing, so the default message has a size of zero.
 */
package io.grpc.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code io.grpc.chat.CreateTopicRequest}
 */
public  final class CreateTopicRequest extends
    GeneratedMessageLite<
        CreateTopicRequest, CreateTopicRequest.Builder> implements
    CreateTopicRequestOrBuilder {
  /**
   * payload_ begins as the shared empty ByteString, so a fresh message reads as empty rather than
   * null.
   */
  private CreateTopicRequest() {
    payload_ = ByteString.EMPTY;
  }
  /**
   * The same number is used by writeBytes, computeBytesSize and the tag 10 read when parsing.
   */
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private ByteString payload_;
  /**
   * <code>bytes payload = 1;</code>
   */
  @java.lang.Override
  public ByteString getPayload() {
    return payload_;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void setPayload(ByteString value) {
    // Null is refused here so the isEmpty checks in writeTo and getSerializedSize need no null
    // guard.
    if (value == null) {
    throw new NullPointerException();
  }
  
    payload_ = value;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void clearPayload() {
    
    // Resets to the default instance's payload, ByteString.EMPTY from its constructor, making a
    // cleared field look like one never set.
    payload_ = getDefaultInstance().getPayload();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Nothing is written for an empty payload; getSerializedSize skips the same case so its size
    // agrees with the output.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the cached value is reused afterwards, so payload_ must
    // not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      // Tag byte, length varint and data: a 3-byte payload gives 1 + 1 + 3 = 5, and a 300-byte
      // payload needs a 2-byte length, giving 1 + 2 + 300 = 303.
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload lets GeneratedMessageLite build the result from DEFAULT_INSTANCE and
   * throws InvalidProtocolBufferException on bad data; the registry overloads just pass
   * extensionRegistry along.
   */
  public static CreateTopicRequest parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CreateTopicRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateTopicRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CreateTopicRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Consumes the stream to its end, so it must contain just this one message.
   */
  public static CreateTopicRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * A varint length prefix comes first and only that many bytes are read, which lets several
   * messages share one stream.
   */
  public static CreateTopicRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateTopicRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Begins from the default instance, so building without changes gives an empty payload.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The prototype is merged into a new builder, so its payload is kept when non-empty.
   */
  public static Builder newBuilder(CreateTopicRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code io.grpc.chat.CreateTopicRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateTopicRequest, Builder> implements
      CreateTopicRequestOrBuilder {
    /**
     * Private; builders come from newBuilder, toBuilder or the NEW_BUILDER case.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bytes payload = 1;</code>
     */
    @java.lang.Override
    public ByteString getPayload() {
      return instance.getPayload();
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder setPayload(ByteString value) {
      // copyOnWrite must come before the private setter changes instance so the builder edits its
      // own copy; a null value throws NullPointerException from setPayload.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder clearPayload() {
      // Copy first, as in setPayload, then reset payload to empty.
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
  }
  /**
   * Dispatches on the kind of request from the runtime; the meaning of arg0 and arg1 depends on
   * the case, and unlisted kinds throw UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateTopicRequest();
      }
      // The same non-null value comes back whatever payload holds, since no field is required.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // No work is needed, as the only field is an immutable ByteString.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // arg1 is the other message; a side counts as set when its payload is not the shared
      // ByteString.EMPTY reference, and the visitor's result becomes payload_.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CreateTopicRequest other = (CreateTopicRequest) arg1;
        payload_ = visitor.visitByteString(
            payload_ != ByteString.EMPTY,
            payload_,
            other.payload_ != ByteString.EMPTY,
            other.payload_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Stops when readTag returns 0 at end of input or skipField reports an end-group tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unrecognised tags are skipped so they do not fail the parse; their contents are
              // discarded.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = 1 << 3 | 2, field 1 with length-delimited wire type; a repeated field 1
              // overwrites the earlier value.
              case 10: {

                payload_ = input.readBytes();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Errors escape as RuntimeException holding this half-parsed message; a plain
            // IOException is first wrapped as InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // The parsed values stay in this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER so only one parser is created and later
        // reads skip the lock.
        if (PARSER == null) {    synchronized (CreateTopicRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<CreateTopicRequest>(DEFAULT_INSTANCE);
            }
        }
      }
      return PARSER;
    }
      default:
        throw new UnsupportedOperationException();
    }
  }


  /**
   * Created and frozen once in the static block; it is the empty value, the parse template and the
   * start of each builder.
   */
  private static final CreateTopicRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateTopicRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateTopicRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled lazily by the GET_PARSER case.
   */
  private static volatile Parser<CreateTopicRequest> PARSER;

  public static Parser<CreateTopicRequest> parser() {
    // getParserForType goes through the GET_PARSER case, returning the one shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
