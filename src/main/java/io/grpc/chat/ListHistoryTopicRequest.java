/*
 * Defines an immutable protobuf-lite message holding a single bytes field, payload, with number 1.
 * Values are built through the nested Builder, which copies before each change and then calls the
 * private setters. The static parse helpers send input to GeneratedMessageLite with
 * DEFAULT_INSTANCE as the template, while dynamicMethod answers the runtime's calls for new
 * instances, stream merging, visiting and the shared parser. An empty payload is not written, so
 * the default message serializes to no bytes.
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
 * Protobuf type {@code io.grpc.chat.ListHistoryTopicRequest}
 */
public  final class ListHistoryTopicRequest extends
    GeneratedMessageLite<
        ListHistoryTopicRequest, ListHistoryTopicRequest.Builder> implements
    ListHistoryTopicRequestOrBuilder {
  /**
   * New instances start with the shared empty ByteString, so payload reads as empty until set.
   */
  private ListHistoryTopicRequest() {
    payload_ = ByteString.EMPTY;
  }
  /**
   * Used by writeBytes and computeBytesSize, and encoded in tag 10 when parsing.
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
    // Rejecting null keeps the isEmpty calls in writeTo and getSerializedSize free of null checks.
    if (value == null) {
    throw new NullPointerException();
  }
  
    payload_ = value;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void clearPayload() {
    
    // Assigns the default instance's payload, ByteString.EMPTY, so a cleared field matches an
    // unset one.
    payload_ = getDefaultInstance().getPayload();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty payload produces no output; getSerializedSize skips the same case so both agree.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not cached yet; after the first call the cached value is returned, so
    // payload_ must not change afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      // Tag, length varint and data: a 127-byte payload gives 1 + 1 + 127 = 129, while 128 bytes
      // needs a 2-byte length, giving 1 + 2 + 128 = 131.
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload has GeneratedMessageLite build the result from DEFAULT_INSTANCE,
   * throwing InvalidProtocolBufferException on malformed data; the extensionRegistry forms only
   * forward the registry.
   */
  public static ListHistoryTopicRequest parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListHistoryTopicRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListHistoryTopicRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListHistoryTopicRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the whole stream, so it must contain just this message.
   */
  public static ListHistoryTopicRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListHistoryTopicRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * A varint length prefix is read first and then that many bytes, so messages can be placed one
   * after another on a stream.
   */
  public static ListHistoryTopicRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListHistoryTopicRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListHistoryTopicRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListHistoryTopicRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Built from the default instance, so an untouched builder yields an empty payload.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the prototype into a new builder, keeping its payload when non-empty.
   */
  public static Builder newBuilder(ListHistoryTopicRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code io.grpc.chat.ListHistoryTopicRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListHistoryTopicRequest, Builder> implements
      ListHistoryTopicRequestOrBuilder {
    /**
     * Private; builders come only from newBuilder, toBuilder or the NEW_BUILDER case.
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
      // copyOnWrite comes before the private setter writes to instance so the change applies to
      // the builder's own copy; null still throws NullPointerException from setPayload.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder clearPayload() {
      // As in setPayload, copy first and then reset payload to empty.
      copyOnWrite();
      instance.clearPayload();
      return this;
    }
  }
  /**
   * Handles the runtime's requests by kind; arg0 and arg1 differ in meaning per case, and any
   * other kind throws UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListHistoryTopicRequest();
      }
      // Gives the same non-null answer whatever payload holds, since nothing is required.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze, because the only field is an immutable ByteString.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // arg1 is the other message; a side is treated as set when its payload is not the shared
      // ByteString.EMPTY reference, and payload_ takes the visitor's result.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ListHistoryTopicRequest other = (ListHistoryTopicRequest) arg1;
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
        // Continues until readTag returns 0 at the end of input or skipField meets an end-group
        // tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown tags are skipped instead of failing the parse, and their data is dropped.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is field 1 with wire type 2 (1 << 3 | 2); when field 1 occurs more than once,
              // the last value wins.
              case 10: {

                payload_ = input.readBytes();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Failures leave as RuntimeException that carries this partly parsed message; plain
            // IOExceptions are wrapped as InvalidProtocolBufferException first.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // The parsed values remain in this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is created once under the class lock and
        // read without locking afterwards.
        if (PARSER == null) {    synchronized (ListHistoryTopicRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ListHistoryTopicRequest>(DEFAULT_INSTANCE);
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
   * Set once in the static block and made immutable; used as the empty value, the parse template
   * and each builder's start.
   */
  private static final ListHistoryTopicRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ListHistoryTopicRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ListHistoryTopicRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Assigned lazily by the GET_PARSER case.
   */
  private static volatile Parser<ListHistoryTopicRequest> PARSER;

  public static Parser<ListHistoryTopicRequest> parser() {
    // getParserForType leads to the GET_PARSER case and returns the one shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
