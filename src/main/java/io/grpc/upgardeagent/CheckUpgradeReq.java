/*
 * Protocol Buffers lite message holding one bytes field, payload, with its wire encoding, parsing
 * and a copy-on-write Builder. Each static parseFrom and newBuilder call starts from the immutable
 * DEFAULT_INSTANCE built in the static block. The protobuf runtime drives creation, merging,
 * parsing and parser lookup by calling dynamicMethod with a MethodToInvoke. writeTo emits the
 * field, and getSerializedSize computes and caches the matching byte count. The message's setters
 * are private, so outside code changes the payload only through Builder, which copies its backing
 * instance before each write.
 */
package io.grpc.upgardeagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CheckUpgradeReq extends
        GeneratedMessageLite<CheckUpgradeReq, CheckUpgradeReq.Builder> implements
        CheckUpgradeReqOrBuilder {
    /**
     * Shared frozen empty message; the parse overloads, newBuilder and clearPayload all read it,
     * so the static block must assign it before any of them runs.
     */
    private static final CheckUpgradeReq DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY and the setter rejects null, so writeTo and getSerializedSize
     * read it without null checks.
     */
    private ByteString payload_;
    /**
     * Created on first GET_PARSER request; volatile so the double-checked lock there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<CheckUpgradeReq> PARSER;

    private CheckUpgradeReq() {
        payload_ = ByteString.EMPTY;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    private void setPayload(ByteString value) {
        // Rejecting null here keeps payload_ usable by writeTo, getSerializedSize and VISIT
        // without further checks.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // Resets to the default instance's value, ByteString.EMPTY, which writeTo then leaves out
        // of the output.
        payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Presence means payload_ is not the shared EMPTY constant, compared by reference;
        // getSerializedSize uses the same test so the counted size matches what is written.
        if (payload_ != ByteString.EMPTY) {
            // Writes tag 10 (field 1 shifted left by 3, or-ed with wire type 2 for
            // length-delimited), then a varint length, then the raw bytes.
            output.writeBytes(1, payload_);
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is the cached result from an earlier
        // call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (payload_ != ByteString.EMPTY) {
            // Adds tag, length varint and data bytes; a 3-byte payload gives 1 + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        // Caching holds because a built message is not edited afterwards; Builder works on a copy.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to the base class as the prototype; malformed
     * bytes surface as InvalidProtocolBufferException.
     */
    public static CheckUpgradeReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckUpgradeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckUpgradeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckUpgradeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckUpgradeReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckUpgradeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static CheckUpgradeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckUpgradeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckUpgradeReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckUpgradeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CheckUpgradeReq prototype) {
        // Starts from an empty builder and merges prototype into it, so prototype's present fields
        // are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckUpgradeReq, Builder> implements
            CheckUpgradeReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public ByteString getPayload() {
            return instance.getPayload();
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder setPayload(ByteString value) {
            // Gives the builder its own instance before the change, so a message already returned
            // by build() keeps its old payload.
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

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each case answers one runtime request; unknown requests fall to the exception at the
        // end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckUpgradeReq();
            }
            // The message has no required fields, so it reports itself initialized by returning a
            // non-null value whatever its contents.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing because the only field is an immutable ByteString.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CheckUpgradeReq other = (CheckUpgradeReq) arg1;
                // A side counts as having the field when its payload is not the EMPTY constant;
                // with a merging visitor, other's payload replaces this one only when other's is
                // present.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY, payload_,
                        other.payload_ != ByteString.EMPTY, other.payload_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input, or until skipField returns false
                // on an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields with unknown tags are skipped and not kept on the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is field 1 with wire type 2, the same tag writeTo emits.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly filled message attached via
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first converted to InvalidProtocolBufferException
                        // so callers see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop ends control falls through to
            // this case and DEFAULT_INSTANCE is returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lock: the outer test skips locking once the parser exists, the
                // inner one stops two threads both creating it.
                if (PARSER == null) {
                    synchronized (CheckUpgradeReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CheckUpgradeReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for a MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }

    public static CheckUpgradeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CheckUpgradeReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new CheckUpgradeReq();
        // Frozen right after creation so no caller can change the shared empty message.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
