/*
 * Protocol Buffers lite message whose only content is payload, a bytes field numbered 1. Parsed
 * messages come from the static parse methods, and changes go through the nested Builder, which
 * reaches the private setters. The base class routes instance creation, merging, stream decoding
 * and parser access through dynamicMethod. The immutable DEFAULT_INSTANCE made in the static block
 * is the starting point for parsers and builders and the value that clearing restores.
 */
package io.grpc.pkgagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MarkupProductDifferenceRequest extends GeneratedMessageLite<MarkupProductDifferenceRequest, MarkupProductDifferenceRequest.Builder> implements MarkupProductDifferenceRequestOrBuilder {
    /**
     * Immutable empty message set up in the static block and used as the prototype by the parse
     * methods, newBuilder and clearPayload.
     */
    private static final MarkupProductDifferenceRequest DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Stays null until GET_PARSER first builds it; volatile so every thread sees the completed
     * parser.
     */
    private static volatile Parser<MarkupProductDifferenceRequest> PARSER;
    /**
     * Begins as ByteString.EMPTY; VISIT counts any other reference as set, and an empty value is
     * never serialized.
     */
    private ByteString payload_ = ByteString.EMPTY;

    private MarkupProductDifferenceRequest() {
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    /**
     * Called only from Builder; a null argument throws NullPointerException and leaves the field
     * unchanged.
     */
    private void setPayload(ByteString value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        // The default instance keeps an EMPTY payload, so this empties the field.
        this.payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty payload writes nothing, so an all-default message serializes to zero bytes, the
        // same rule getSerializedSize uses.
        if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
        }
    }

    public int getSerializedSize() {
        // The cached size is -1 until computed; afterwards it is returned directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.payload_.isEmpty()) {
            // Example: a 1-byte payload is 1 tag byte, 1 length byte and 1 data byte, so 3; a
            // 200-byte payload needs a 2-byte length, so 203.
            size2 = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * All overloads delegate to the base class with DEFAULT_INSTANCE as prototype; invalid input
     * ends in InvalidProtocolBufferException.
     */
    public static MarkupProductDifferenceRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MarkupProductDifferenceRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MarkupProductDifferenceRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MarkupProductDifferenceRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MarkupProductDifferenceRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkupProductDifferenceRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MarkupProductDifferenceRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkupProductDifferenceRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MarkupProductDifferenceRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkupProductDifferenceRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MarkupProductDifferenceRequest prototype) {
        // Builds from an empty message and merges the fields of prototype in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Generic hook the base class calls for each operation; arg0 and arg1 are read only in VISIT
     * and MERGE_FROM_STREAM.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MarkupProductDifferenceRequest();
            case IS_INITIALIZED:
                // No field is required, so a non-null value is returned without validation.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // The only field is an immutable ByteString, so nothing needs freezing.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MarkupProductDifferenceRequest other = (MarkupProductDifferenceRequest) arg1;
                // Whether each side is set is judged by reference against ByteString.EMPTY; the
                // visitor returns the payload to keep.
                this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, other.payload_ != ByteString.EMPTY, other.payload_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag gives 0 once input runs out, and that leads to done = true.
                        int tag = input.readTag();
                        // tag 10: field 1 (payload), length-delimited
                        if (tag != 0) {
                            // 10 equals (1 << 3) | 2; unknown tags are skipped, and skipField
                            // returns false on an end-group tag, which stops the loop.
                            if (tag != 10) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                // A later occurrence of field 1 replaces an earlier one, so the
                                // last value wins.
                                this.payload_ = input.readBytes();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The message read so far is attached so the caller can inspect the
                        // partial result.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Converting I/O errors to InvalidProtocolBufferException first gives both
                        // failure paths the same shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The outer check skips locking once the parser exists, and the inner check
                // prevents a second parser when threads race on the first call.
                if (PARSER == null) {
                    synchronized (MarkupProductDifferenceRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Created and frozen once at class load; the Builder constructor and every parse method
        // rely on it.
        MarkupProductDifferenceRequest defaultInstance = new MarkupProductDifferenceRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static MarkupProductDifferenceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MarkupProductDifferenceRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reads pass through to the wrapped instance, and each write runs copyOnWrite first so a
     * message already returned by build is never changed afterwards.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MarkupProductDifferenceRequest, Builder> implements MarkupProductDifferenceRequestOrBuilder {
        private Builder() {
            super(MarkupProductDifferenceRequest.DEFAULT_INSTANCE);
        }

        public ByteString getPayload() {
            return this.instance.getPayload();
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            // A null value throws NullPointerException from the message setter once the copy
            // exists.
            this.instance.setPayload(value);
            return this;
        }

        public Builder clearPayload() {
            copyOnWrite();
            this.instance.clearPayload();
            return this;
        }
    }
}
