/*
 * Holds a protobuf-lite request message with one field: an opaque byte payload, field number 1.
 * Callers build it through the nested Builder and read it with getPayload. The parseFrom overloads
 * decode bytes into it through dynamicMethod's stream merge, and writeTo and getSerializedSize
 * encode it. A single frozen DEFAULT_INSTANCE backs builders, parsers and default values.
 */
package io.grpc.version;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidVersionFindLastUpdateReq extends GeneratedMessageLite<AndroidVersionFindLastUpdateReq, AndroidVersionFindLastUpdateReq.Builder> implements AndroidVersionFindLastUpdateReqOrBuilder {
    /**
     * Shared empty message that every parse overload and newBuilder start from, so it must not be
     * changed once the class is set up.
     */
    private static final AndroidVersionFindLastUpdateReq DEFAULT_INSTANCE = new AndroidVersionFindLastUpdateReq();
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Built lazily in GET_PARSER under the class lock; volatile lets the unlocked first check see
     * a fully built parser.
     */
    private static volatile Parser<AndroidVersionFindLastUpdateReq> PARSER;
    /**
     * Starts as ByteString.EMPTY, so an unset payload reads as zero bytes, never null.
     */
    private ByteString payload_ = ByteString.EMPTY;

    private AndroidVersionFindLastUpdateReq() {
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    /**
     * Private so only the Builder can change the field; a null value is refused with a
     * NullPointerException instead of being stored.
     */
    private void setPayload(ByteString value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        // Resets to the default instance's payload, which is ByteString.EMPTY, so writeTo then
        // omits the field.
        this.payload_ = getDefaultInstance().getPayload();
    }

    /**
     * Single entry point the protobuf-lite runtime calls for per-message work, chosen by the
     * method constant; arg0 and arg1 mean different things in each case.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AndroidVersionFindLastUpdateReq();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AndroidVersionFindLastUpdateReq other = (AndroidVersionFindLastUpdateReq) arg1;
                // Merge step: each side counts as set only when its payload is not the EMPTY
                // instance itself, and the visitor picks the value to keep from those flags.
                this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, other.payload_ != ByteString.EMPTY, other.payload_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.payload_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop as a RuntimeException carrying this partly
                        // filled message; a plain IOException is first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AndroidVersionFindLastUpdateReq.class) {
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
        DEFAULT_INSTANCE.makeImmutable();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty payload writes nothing, so the default message serializes to zero bytes.
        if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the stored value is
        // returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.payload_.isEmpty()) {
            // Tag byte plus varint length plus the bytes: a 3-byte payload gives 1 + 1 + 3 = 5.
            size2 = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE to the inherited helper as the type to decode
     * into.
     */
    public static AndroidVersionFindLastUpdateReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one message, so several messages can
     * share a stream.
     */
    public static AndroidVersionFindLastUpdateReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionFindLastUpdateReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionFindLastUpdateReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AndroidVersionFindLastUpdateReq prototype) {
        // Starts from the empty default and merges the prototype in, so the builder begins with
        // the prototype's payload.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AndroidVersionFindLastUpdateReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AndroidVersionFindLastUpdateReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AndroidVersionFindLastUpdateReq, Builder> implements AndroidVersionFindLastUpdateReqOrBuilder {
        private Builder() {
            super(AndroidVersionFindLastUpdateReq.DEFAULT_INSTANCE);
        }

        public ByteString getPayload() {
            return this.instance.getPayload();
        }

        public Builder setPayload(ByteString value) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from it and the default keep their values.
            copyOnWrite();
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
