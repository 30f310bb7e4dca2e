/*
 * Holds one text field, zonid, as an immutable message whose builder, parsers and wire encoding
 * are driven by the base class GeneratedMessageLite. The value is stored as a Java String and
 * converted to UTF-8 at the boundaries. getZonidBytes encodes on demand, setZonidBytes and parsing
 * reject invalid UTF-8, and writeTo encodes when writing. Instances come from newBuilder with its
 * setters, or from the parseFrom overloads, which start at DEFAULT_INSTANCE and fill a fresh copy
 * through the MERGE_FROM_STREAM branch of dynamicMethod. An empty zonid is the default and is left
 * out of the encoding, so the default message serializes to zero bytes.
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
 * Protobuf type {@code io.grpc.transaction.ListVoucherRequest}
 */
public  final class ListVoucherRequest extends
        GeneratedMessageLite<ListVoucherRequest, ListVoucherRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:io.grpc.transaction.ListVoucherRequest)
        ListVoucherRequestOrBuilder {
  private ListVoucherRequest() {
    // An unset zonid is the empty string, never null; writeTo and getSerializedSize call isEmpty
    // on zonid_ without a null check.
    zonid_ = "";
  }
  /**
   * Field number 1 with the length-delimited wire type 2 gives the tag matched in
   * MERGE_FROM_STREAM: (1 << 3) | 2 = 10.
   */
  public static final int ZONID_FIELD_NUMBER = 1;
  private String zonid_;
  /**
   * <code>string zonid = 1;</code>
   */
  @Override
  public String getZonid() {
    return zonid_;
  }
  /**
   * <code>string zonid = 1;</code>
   */
  @Override
  public ByteString
      getZonidBytes() {
    // Encodes a new UTF-8 ByteString on every call rather than caching one.
    return ByteString.copyFromUtf8(zonid_);
  }
  /**
   * <code>string zonid = 1;</code>
   */
  private void setZonid(
      String value) {
    // Null is refused so that zonid_ is never null; to clear the field, use the empty string or
    // clearZonid.
    if (value == null) {
    throw new NullPointerException();
  }
  
    zonid_ = value;
  }
  /**
   * <code>string zonid = 1;</code>
   */
  private void clearZonid() {
    
    // Resets to the default instance's value, which the private constructor set to the empty
    // string.
    zonid_ = getDefaultInstance().getZonid();
  }
  /**
   * <code>string zonid = 1;</code>
   */
  private void setZonidBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is refused before decoding; otherwise toStringUtf8 would replace malformed bytes
  // and silently change the value.
  checkByteStringIsUtf8(value);
    zonid_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // An empty zonid is the default and is not written, which keeps the output consistent with
    // getSerializedSize.
    if (!zonid_.isEmpty()) {
      output.writeString(1, getZonid());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the size is first computed; after that the cached value
    // is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!zonid_.isEmpty()) {
      // For zonid "ab" this adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, giving 4; a
      // non-ASCII character takes more than one byte.
      size += CodedOutputStream
        .computeStringSize(1, getZonid());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ListVoucherRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the base class, which creates a new
    // instance and fills it through the MERGE_FROM_STREAM branch below.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListVoucherRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListVoucherRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListVoucherRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListVoucherRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListVoucherRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListVoucherRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read in sequence from the same stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListVoucherRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListVoucherRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListVoucherRequest parseFrom(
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
  public static Builder newBuilder(ListVoucherRequest prototype) {
    // mergeFrom copies only the fields that are set in prototype, so an empty zonid there leaves
    // the builder's value unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code io.grpc.transaction.ListVoucherRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListVoucherRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:io.grpc.transaction.ListVoucherRequest)
      ListVoucherRequestOrBuilder {
    // Construct using io.grpc.transaction.ListVoucherRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string zonid = 1;</code>
     */
    @Override
    public String getZonid() {
      return instance.getZonid();
    }
    /**
     * <code>string zonid = 1;</code>
     */
    @Override
    public ByteString
        getZonidBytes() {
      return instance.getZonidBytes();
    }
    /**
     * <code>string zonid = 1;</code>
     */
    public Builder setZonid(
        String value) {
      // Must come before the change: without it the builder could alter a message it has already
      // built, or the shared default instance.
      copyOnWrite();
      instance.setZonid(value);
      return this;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    public Builder clearZonid() {
      copyOnWrite();
      instance.clearZonid();
      return this;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    public Builder setZonidBytes(
        ByteString value) {
      // The copy happens first, then the instance setter throws on null or invalid UTF-8 before
      // assigning, so the builder's zonid stays as it was.
      copyOnWrite();
      instance.setZonidBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.grpc.transaction.ListVoucherRequest)
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The base class routes its lifecycle steps through this switch; any kind of call not handled
    // here falls out to UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListVoucherRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result tells the base class the message is initialized; with no required
        // fields there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Strings are immutable and there are no nested messages, so nothing needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ListVoucherRequest other = (ListVoucherRequest) arg1;
        // Presence here means a non-empty string; during a merge the visitor takes other's zonid
        // when it is non-empty and otherwise keeps the current one.
        zonid_ = visitor.visitString(
            !zonid_.isEmpty(),
            zonid_,
            !other.zonid_.isEmpty(),
            other.zonid_);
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
                // Reads field 1 as length-delimited text and throws InvalidProtocolBufferException
                // if its bytes are not valid UTF-8; a later occurrence of the field replaces an
                // earlier one.
                String s = input.readStringRequireUtf8();

                zonid_ = s;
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
        if (PARSER == null) {    synchronized (ListVoucherRequest.class) {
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


  // @@protoc_insertion_point(class_scope:io.grpc.transaction.ListVoucherRequest)
  private static final ListVoucherRequest DEFAULT_INSTANCE;
  static {
    // Created once when the class loads and then frozen; its empty zonid is what clearZonid
    // restores and what every builder starts from.
    DEFAULT_INSTANCE = new ListVoucherRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ListVoucherRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ListVoucherRequest> PARSER;

  public static Parser<ListVoucherRequest> parser() {
    // Returns the same lazily created PARSER as the GET_PARSER branch.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
