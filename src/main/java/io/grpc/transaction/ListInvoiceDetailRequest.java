/*
 * Holds one optional byte-string field, payload, as an immutable message whose builder, parsers
 * and wire encoding all run through the base class GeneratedMessageLite. Callers get instances in
 * two ways: newBuilder with setPayload and a build step, or one of the parseFrom overloads. Every
 * overload starts from DEFAULT_INSTANCE and fills a fresh copy through the MERGE_FROM_STREAM
 * branch of dynamicMethod. Output goes through writeTo and getSerializedSize, which both leave out
 * an empty payload, so the default message encodes to zero bytes. The private setters can only be
 * reached from the nested Builder, which copies its instance before each change.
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

/**
 * Protobuf type {@code io.grpc.transaction.ListInvoiceDetailRequest}
 */
public  final class ListInvoiceDetailRequest extends
        GeneratedMessageLite<ListInvoiceDetailRequest, ListInvoiceDetailRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:io.grpc.transaction.ListInvoiceDetailRequest)
        ListInvoiceDetailRequestOrBuilder {
  private ListInvoiceDetailRequest() {
    // An unset payload is the empty ByteString, never null; writeTo and getSerializedSize call
    // isEmpty on payload_ without a null check.
    payload_ = ByteString.EMPTY;
  }
  /**
   * Field number 1 with the length-delimited wire type 2 gives the tag that MERGE_FROM_STREAM
   * matches: (1 << 3) | 2 = 10.
   */
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private ByteString payload_;
  /**
   * <code>bytes payload = 1;</code>
   */
  @Override
  public ByteString getPayload() {
    return payload_;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void setPayload(ByteString value) {
    // Null is refused so that payload_ is never null; to store no payload, pass an empty
    // ByteString.
    if (value == null) {
    throw new NullPointerException();
  }
  
    payload_ = value;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void clearPayload() {
    
    // Resets to the default instance's value, which the private constructor set to
    // ByteString.EMPTY.
    payload_ = getDefaultInstance().getPayload();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // An empty payload is the field's default and is not written, which keeps the output
    // consistent with getSerializedSize.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the size is first computed; later calls return the cached
    // value without recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!payload_.isEmpty()) {
      // For a 3-byte payload this adds 1 tag byte, 1 length byte and the 3 data bytes, giving 5.
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ListInvoiceDetailRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the base class, which creates a new
    // instance and fills it through the MERGE_FROM_STREAM branch below; malformed input is
    // reported as InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListInvoiceDetailRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListInvoiceDetailRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListInvoiceDetailRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListInvoiceDetailRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceDetailRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListInvoiceDetailRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from the same stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceDetailRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListInvoiceDetailRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceDetailRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Each builder starts from the shared default instance; copyOnWrite in the setters swaps in a
    // private copy before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ListInvoiceDetailRequest prototype) {
    // mergeFrom copies only the fields that are set in prototype, so an empty payload there leaves
    // the builder's default in place.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code io.grpc.transaction.ListInvoiceDetailRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListInvoiceDetailRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:io.grpc.transaction.ListInvoiceDetailRequest)
      ListInvoiceDetailRequestOrBuilder {
    // Construct using io.grpc.transaction.ListInvoiceDetailRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bytes payload = 1;</code>
     */
    @Override
    public ByteString getPayload() {
      return instance.getPayload();
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder setPayload(ByteString value) {
      // Must come before the change: without it the builder could alter a message it has already
      // handed out, or the shared default instance.
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder clearPayload() {
      copyOnWrite();
      instance.clearPayload();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.grpc.transaction.ListInvoiceDetailRequest)
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The base class routes its lifecycle steps through this switch; any kind of call not handled
    // here falls out to UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListInvoiceDetailRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result tells the base class the message is initialized; with no required
        // fields there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // ByteString is immutable and there are no nested messages, so nothing needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ListInvoiceDetailRequest other = (ListInvoiceDetailRequest) arg1;
        // Each side passes a presence flag with its value; during a merge the visitor takes
        // other's payload when its flag is true and otherwise keeps the current one.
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
        try {
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped, not kept; skipField returns false at an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If field 1 appears more than once in the input, each read overwrites the last,
                // so the final occurrence wins.
                payload_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in a
          // RuntimeException with the partly filled message attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        // falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile PARSER lets later calls skip the lock, and the second check inside the lock
        // ensures that only one parser is created when threads race.
        if (PARSER == null) {    synchronized (ListInvoiceDetailRequest.class) {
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


  // @@protoc_insertion_point(class_scope:io.grpc.transaction.ListInvoiceDetailRequest)
  private static final ListInvoiceDetailRequest DEFAULT_INSTANCE;
  static {
    // Created once when the class loads and then frozen; its empty payload is what clearPayload
    // restores and what every builder starts from.
    DEFAULT_INSTANCE = new ListInvoiceDetailRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ListInvoiceDetailRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ListInvoiceDetailRequest> PARSER;

  public static Parser<ListInvoiceDetailRequest> parser() {
    // Returns the same lazily created PARSER as the GET_PARSER branch.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
