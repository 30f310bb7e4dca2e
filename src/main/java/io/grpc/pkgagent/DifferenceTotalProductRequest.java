/*
 * Protocol Buffers lite message with one bytes field, payload, numbered 1. Callers read payload
 * directly or get whole messages from the static parse methods, and change it only through the
 * nested Builder. The base class drives creation, merging, stream parsing and parser lookup
 * through dynamicMethod. The immutable DEFAULT_INSTANCE built in the static block is the prototype
 * for every parser, builder and cleared value.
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

public final class DifferenceTotalProductRequest extends GeneratedMessageLite<DifferenceTotalProductRequest, DifferenceTotalProductRequest.Builder> implements DifferenceTotalProductRequestOrBuilder {
    /**
     * Shared empty message set once in the static block; every parseFrom overload and both
     * newBuilder methods start from it.
     */
    private static final DifferenceTotalProductRequest DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked lock there hands other
     * threads a fully built parser.
     */
    private static volatile Parser<DifferenceTotalProductRequest> PARSER;
    /**
     * Starts as the shared EMPTY constant; VISIT treats any other reference as set, and
     * serialization skips the field while it is empty.
     */
    private ByteString payload_ = ByteString.EMPTY;

    private DifferenceTotalProductRequest() {
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    /**
     * Reached only through Builder.setPayload; a null value throws NullPointerException and leaves
     * the old payload untouched.
     */
    private void setPayload(ByteString value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        // The default instance never gets a payload, so this resets the field to ByteString.EMPTY.
        this.payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty payload is left out, so an empty message writes zero bytes; getSerializedSize
        // applies the same test so the size and the output agree.
        if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call, and later calls return the cached
        // value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.payload_.isEmpty()) {
            // Example: a 3-byte payload costs 1 tag byte, 1 length byte and 3 data bytes, so 5; a
            // 128-byte payload needs a 2-byte length, so 131.
            size2 = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE to the base class as the type prototype;
     * malformed input raises InvalidProtocolBufferException.
     */
    public static DifferenceTotalProductRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DifferenceTotalProductRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DifferenceTotalProductRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DifferenceTotalProductRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DifferenceTotalProductRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DifferenceTotalProductRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DifferenceTotalProductRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DifferenceTotalProductRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DifferenceTotalProductRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DifferenceTotalProductRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DifferenceTotalProductRequest prototype) {
        // Starts from an empty builder and merges prototype's fields into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Single dispatch point called by the base class; arg0 and arg1 are used only by VISIT and
     * MERGE_FROM_STREAM.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DifferenceTotalProductRequest();
            case IS_INITIALIZED:
                // There are no required fields, so this case returns a non-null value without
                // checking anything.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze, since the only field holds an immutable ByteString.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                DifferenceTotalProductRequest other = (DifferenceTotalProductRequest) arg1;
                // Presence on each side is judged by reference against ByteString.EMPTY, and the
                // visitor picks which payload to keep.
                this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, other.payload_ != ByteString.EMPTY, other.payload_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which drops through to done =
                        // true.
                        int tag = input.readTag();
                        // tag 10: field 1 (payload), length-delimited
                        if (tag != 0) {
                            // 10 is (1 << 3) | 2, field number shifted left by three with wire
                            // type 2; other tags are skipped, and skipField returns false on an
                            // end-group tag, which ends the loop.
                            if (tag != 10) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                // Each occurrence replaces the earlier one, so when field 1
                                // appears twice the last value wins.
                                this.payload_ = input.readBytes();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before wrapping, so the caller can
                        // see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so both catch paths carry the same exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unsynchronized check is the fast path, and the second check under the lock
                // stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (DifferenceTotalProductRequest.class) {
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
        // Runs once at class load; the Builder constructor and every parse method depend on this
        // field being set.
        DifferenceTotalProductRequest defaultInstance = new DifferenceTotalProductRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static DifferenceTotalProductRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DifferenceTotalProductRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reads go straight to the wrapped instance, and each write calls copyOnWrite first so a
     * message already returned by build is not altered.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DifferenceTotalProductRequest, Builder> implements DifferenceTotalProductRequestOrBuilder {
        private Builder() {
            super(DifferenceTotalProductRequest.DEFAULT_INSTANCE);
        }

        public ByteString getPayload() {
            return this.instance.getPayload();
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            // A null value throws NullPointerException from the message setter after the copy has
            // been made.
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
