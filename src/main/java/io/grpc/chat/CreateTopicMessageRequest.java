/*
 * Defines an immutable protobuf-lite message whose only content is the bytes field payload, number
 * 1. Callers build instances through the nested Builder, which changes its own copy through the
 * private setters. The static parseFrom and parseDelimitedFrom helpers hand input to
 * GeneratedMessageLite with DEFAULT_INSTANCE as the template. The runtime then calls dynamicMethod
 * to create instances, merge wire data, visit fields and fetch the shared parser. Serialization
 * leaves out an empty payload, so the default message encodes to zero bytes.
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
 * Protobuf type {@code io.grpc.chat.CreateTopicMessageRequest}
 */
public  final class CreateTopicMessageRequest extends
    GeneratedMessageLite<
        CreateTopicMessageRequest, CreateTopicMessageRequest.Builder> implements
    CreateTopicMessageRequestOrBuilder {
  /**
   * Every new instance starts with the shared empty ByteString, so an unset payload reads as empty
   * rather than null.
   */
  private CreateTopicMessageRequest() {
    payload_ = ByteString.EMPTY;
  }
  /**
   * Matches the field number passed to writeBytes and computeBytesSize and encoded in tag 10 when
   * parsing.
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
    // Null is rejected so that writeTo and getSerializedSize can call isEmpty on payload_ without
    // a check; use clearPayload to reset instead.
    if (value == null) {
    throw new NullPointerException();
  }
  
    payload_ = value;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void clearPayload() {
    
    // Takes the default instance's payload, which its constructor set to ByteString.EMPTY, so
    // clearing gives the same value as a never-set field.
    payload_ = getDefaultInstance().getPayload();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty payload writes nothing, and getSerializedSize skips the same case so the size it
    // reports matches the bytes written.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; later calls return the cached value, which relies on payload_ not
    // changing after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      // Counts tag, length varint and data: a 5-byte payload gives 1 + 1 + 5 = 7, and a 200-byte
      // payload needs a 2-byte length, giving 1 + 2 + 200 = 203.
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite as the prototype of
   * the result and throws InvalidProtocolBufferException on malformed data; the extensionRegistry
   * forms only forward the registry.
   */
  public static CreateTopicMessageRequest parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CreateTopicMessageRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateTopicMessageRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CreateTopicMessageRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads until the stream ends, so the stream must hold exactly this one message.
   */
  public static CreateTopicMessageRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicMessageRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then only that many bytes, so several messages can follow one
   * another on one stream.
   */
  public static CreateTopicMessageRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicMessageRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateTopicMessageRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CreateTopicMessageRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the default instance, so a builder left unchanged builds a message with an empty
   * payload.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the prototype into a fresh builder, so a non-empty prototype payload is carried over.
   */
  public static Builder newBuilder(CreateTopicMessageRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code io.grpc.chat.CreateTopicMessageRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateTopicMessageRequest, Builder> implements
      CreateTopicMessageRequestOrBuilder {
    /**
     * Private, so builders come only from newBuilder, toBuilder or the NEW_BUILDER case below.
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
      // copyOnWrite runs before the private setter touches instance, so the change lands on the
      // builder's own copy; a null value still throws NullPointerException from setPayload.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder clearPayload() {
      // Same order as setPayload: copy first, then reset payload to empty.
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
  }
  /**
   * Answers the runtime's requests by kind; arg0 and arg1 mean different things in each case, and
   * any kind not listed throws UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateTopicMessageRequest();
      }
      // Returns the same non-null value whatever payload holds, as there is no required field to
      // check.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze, since the one field is an immutable ByteString.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // arg1 is the other message; each side counts as set when its payload is not the shared
      // ByteString.EMPTY reference, and the visitor's choice is assigned back.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CreateTopicMessageRequest other = (CreateTopicMessageRequest) arg1;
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
        // Reads tagged fields until readTag returns 0 at the end of input or skipField reports an
        // end-group tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown tags are skipped rather than failing the parse, and their data is not
              // kept.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10; if field 1 appears
              // twice, the later value replaces the earlier one.
              case 10: {

                payload_ = input.readBytes();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave as RuntimeException carrying this partly filled message; a plain
            // IOException is first turned into an InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // The parsed fields are left in this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so one thread creates it under the class
        // lock and later callers read it without locking.
        if (PARSER == null) {    synchronized (CreateTopicMessageRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<CreateTopicMessageRequest>(DEFAULT_INSTANCE);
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
   * Built once in the static block and frozen by makeImmutable; it serves as the empty value, the
   * parse template and every builder's start.
   */
  private static final CreateTopicMessageRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateTopicMessageRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateTopicMessageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case, not in the static block.
   */
  private static volatile Parser<CreateTopicMessageRequest> PARSER;

  public static Parser<CreateTopicMessageRequest> parser() {
    // getParserForType reaches the GET_PARSER case of dynamicMethod, so each call returns the same
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
