/*
 * Protocol Buffers lite message holding a single bytes field, payload, at field number 1. Messages
 * come from the static parse methods or from the nested Builder, the only code that calls the
 * private setters. The base class calls dynamicMethod for new instances, builders, merges, wire
 * parsing and the shared parser. The frozen DEFAULT_INSTANCE from the static block seeds all of
 * these and supplies the value that clearing restores.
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

public final class ListRequest extends GeneratedMessageLite<ListRequest, ListRequest.Builder> implements ListRequestOrBuilder {
    /**
     * Empty, immutable message assigned in the static block; the parse methods, newBuilder and
     * clearPayload all use it.
     */
    private static final ListRequest DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Null until GET_PARSER first runs; volatile so the lock there publishes the finished parser
     * safely.
     */
    private static volatile Parser<ListRequest> PARSER;
    /**
     * Defaults to the EMPTY constant, which VISIT reads as unset and which writeTo and
     * getSerializedSize skip.
     */
    private ByteString payload_ = ByteString.EMPTY;

    private ListRequest() {
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    /**
     * Only Builder calls this; null is rejected with NullPointerException before the field
     * changes.
     */
    private void setPayload(ByteString value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        // The default instance's payload is always EMPTY, so clearing leaves an empty payload.
        this.payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Skipping an empty payload keeps an all-default message at zero bytes on the wire,
        // matching getSerializedSize.
        if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; once stored, the size is returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.payload_.isEmpty()) {
            // Example: a 10-byte payload gives 1 tag byte plus 1 length byte plus 10, so 12; a
            // 300-byte payload needs 2 length bytes, so 303.
            size2 = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every overload hands DEFAULT_INSTANCE to the base class, which parses into a new message and
     * throws InvalidProtocolBufferException on bad bytes.
     */
    public static ListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListRequest prototype) {
        // Copies prototype's fields by merging them into a fresh empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The base class calls this for every generic operation; only VISIT and MERGE_FROM_STREAM read
     * arg0 and arg1.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListRequest();
            case IS_INITIALIZED:
                // With no required fields, a non-null return is given here without any check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // The single ByteString field is already immutable, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ListRequest other = (ListRequest) arg1;
                // Each side counts as set when its reference differs from ByteString.EMPTY; the
                // visitor decides the resulting payload.
                this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, other.payload_ != ByteString.EMPTY, other.payload_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // A tag of 0 marks the end of input and leads to done = true.
                        int tag = input.readTag();
                        // tag 10: field 1 (payload), length-delimited
                        if (tag != 0) {
                            // 10 comes from (1 << 3) | 2; any other tag is skipped, and a false
                            // result from skipField, returned on an end-group tag, ends the loop.
                            if (tag != 10) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                // A repeated field 1 overwrites the earlier value, so the last one
                                // read is kept.
                                this.payload_ = input.readBytes();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message is attached to the exception so the caller can see
                        // how far parsing got.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O errors are wrapped as InvalidProtocolBufferException first so both
                        // failure kinds look alike to the caller.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the second check under the lock keeps concurrent first
                // calls from building two parsers.
                if (PARSER == null) {
                    synchronized (ListRequest.class) {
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
        // Created and frozen once when the class loads; Builder and the parse methods need this
        // value present.
        ListRequest defaultInstance = new ListRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every setter calls copyOnWrite before changing the wrapped instance, so messages already
     * returned by build stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ListRequest, Builder> implements ListRequestOrBuilder {
        private Builder() {
            super(ListRequest.DEFAULT_INSTANCE);
        }

        public ByteString getPayload() {
            return this.instance.getPayload();
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            // A null value makes the message setter throw NullPointerException after the copy is
            // made.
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
