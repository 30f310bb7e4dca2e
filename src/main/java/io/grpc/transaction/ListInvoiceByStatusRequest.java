/*
 * Holds a one-field protobuf lite message whose only content is an opaque payload byte string, and
 * converts it to and from the protobuf wire format. Callers change it only through the nested
 * Builder, which copies on write before calling the private setters. The static parseFrom and
 * parseDelimitedFrom overloads pass DEFAULT_INSTANCE to the GeneratedMessageLite helpers, which
 * call back into dynamicMethod to build a mutable instance and fill it from the stream.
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

public final class ListInvoiceByStatusRequest extends
    GeneratedMessageLite<ListInvoiceByStatusRequest, ListInvoiceByStatusRequest.Builder> implements
    ListInvoiceByStatusRequestOrBuilder {
  private ListInvoiceByStatusRequest() {
    // payload_ starts as ByteString.EMPTY, so a fresh request serializes to zero bytes and writeTo
    // never meets null.
    payload_ = ByteString.EMPTY;
  }
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private ByteString payload_;
  /**
   * <code>bytes payload = 1;</code>
   */
  public ByteString
      getPayload() {
    return payload_;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void setPayload(ByteString value) {
    // Null is refused to keep the isEmpty checks valid; clearPayload, which restores
    // ByteString.EMPTY, is the way to unset the field.
    if (value == null) {
    throw new NullPointerException();
  }
  
  payload_ = value;
  }
  /**
   * <code>bytes payload = 1;</code>
   */
  private void clearPayload() {
    
    payload_ = getDefaultInstance().getPayload();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty payload is left out entirely, so an empty request and the default one both encode
    // as zero bytes.
    if (!payload_.isEmpty()) {
      output.writeBytes(1, payload_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; otherwise the cached value is returned at once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // A 3-byte payload costs one tag byte, one length byte and the 3 data bytes, giving 5.
    if (!payload_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(1, payload_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ListInvoiceByStatusRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListInvoiceByStatusRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListInvoiceByStatusRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListInvoiceByStatusRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListInvoiceByStatusRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceByStatusRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListInvoiceByStatusRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceByStatusRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListInvoiceByStatusRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListInvoiceByStatusRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ListInvoiceByStatusRequest prototype) {
    // Only a non-empty payload is copied from the prototype onto the empty builder, which yields
    // an equal copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListInvoiceByStatusRequest, Builder> implements
      ListInvoiceByStatusRequestOrBuilder {
    // Construct using ListInvoiceByStatusRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bytes payload = 1;</code>
     */
    public ByteString
        getPayload() {
      return instance.getPayload();
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    public Builder setPayload(ByteString value) {
      // copyOnWrite must run before the private setter, so that the shared default or an already
      // built request is never modified.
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
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListInvoiceByStatusRequest();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the request as initialized; with no required fields there is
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
        ListInvoiceByStatusRequest other = (ListInvoiceByStatusRequest) arg1;
        // Presence is tested by reference against ByteString.EMPTY. Under MergeFromVisitor, a set
        // payload on other replaces this one, and an EMPTY one leaves this payload unchanged.
        payload_ = visitor.visitByteString(
            payload_ != ByteString.EMPTY, payload_,
            other.payload_ != ByteString.EMPTY, other.payload_);
        MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 10 is field 1 with wire type 2 (1 times 8 plus 2). If the payload appears twice,
            // the later value overwrites the earlier one.
            int tag = input.readTag();
            if (tag != 0) {
              switch (tag) {
                case 10: {

                  payload_ = input.readBytes();
                  break;
                }
                default: {
                  // Unknown fields are skipped and not kept; a false result from skipField marks
                  // an end-group tag and ends the loop.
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
            // Wrapped unchecked because dynamicMethod declares no checked exceptions; the partly
            // parsed request is attached to the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After the read loop, control falls through to here, so parsing returns DEFAULT_INSTANCE
      // while the data stays in this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field: only one parser is created, and other
        // threads see it fully built.
        if (PARSER == null) {    synchronized (ListInvoiceByStatusRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ListInvoiceByStatusRequest>(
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

  private static final ListInvoiceByStatusRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen; it backs getDefaultInstance, parsing and every new
    // builder.
    DEFAULT_INSTANCE = new ListInvoiceByStatusRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ListInvoiceByStatusRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ListInvoiceByStatusRequest> PARSER;

  public static Parser<ListInvoiceByStatusRequest> parser() {
    // getParserForType goes through the GET_PARSER branch of dynamicMethod, which creates PARSER
    // on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
