/*
 * Protobuf-lite message with a single bytes field, payload (field number 1), and a Builder to
 * create it. Static parse methods give DEFAULT_INSTANCE to the GeneratedMessageLite helpers, which
 * call back into dynamicMethod for a new instance and decode into it through MERGE_FROM_STREAM.
 * Builder holds an instance, copies it before any change and then uses the private setters. Both
 * writeTo and getSerializedSize leave out an empty payload, so a message with no payload encodes
 * to zero bytes. DEFAULT_INSTANCE is frozen and shared between callers, and PARSER is made lazily
 * a single time.
 */
package io.grpc.deposit;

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
 * Protobuf type {@code DepositPendingStatusReq}
 */
public final class DepositPendingStatusReq extends
        GeneratedMessageLite<DepositPendingStatusReq, DepositPendingStatusReq.Builder> implements
        DepositPendingStatusReqOrBuilder {
    /**
     * Field number for the "payload" field.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Frozen default shared by parsing, new builders and clearPayload.
     */
    private static final DepositPendingStatusReq DEFAULT_INSTANCE = new DepositPendingStatusReq();
    /**
     * volatile so that the double-checked setup in GET_PARSER makes the finished parser visible to
     * every thread.
     */
    private static volatile Parser<DepositPendingStatusReq> PARSER;
    /**
     * Begins as the ByteString.EMPTY constant; VISIT counts any other reference as a set value.
     */
    private ByteString payload_ = ByteString.EMPTY;

    static {
        // Freezes the shared default so no holder of it can change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Use DepositPendingStatusReq.newBuilder() to construct.
    private DepositPendingStatusReq() {
    }

    public static DepositPendingStatusReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DepositPendingStatusReq> parser() {
        // Resolves via GET_PARSER in dynamicMethod, so the parser is created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    public ByteString getPayload() {
        return payload_;
    }

    private void setPayload(ByteString value) {
        // Null throws; clearPayload is the way to empty the field, since it restores
        // ByteString.EMPTY.
        if (value == null) {
            throw new NullPointerException();
        }

        // Only Builder.setPayload calls this, after copyOnWrite has run.
        payload_ = value;
    }

    private void clearPayload() {
        // This sets the field to ByteString.EMPTY, which VISIT then treats as unset.
        payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Nothing is written for an empty payload, in line with getSerializedSize.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!payload_.isEmpty()) {
            // Adds the tag byte, the length varint and the data, so a 10-byte payload costs 1 + 1
            // + 10 = 12 bytes.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DepositPendingStatusReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parse overloads pass DEFAULT_INSTANCE as the prototype and leave decoding to the
        // library helper.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DepositPendingStatusReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DepositPendingStatusReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DepositPendingStatusReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DepositPendingStatusReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DepositPendingStatusReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DepositPendingStatusReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length before the message and reads only that many bytes, so messages
        // can be stacked in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DepositPendingStatusReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DepositPendingStatusReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DepositPendingStatusReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Uses NEW_BUILDER, so the new builder holds the frozen default until it is first changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DepositPendingStatusReq prototype) {
        // Merges the prototype's fields onto the default; an empty payload in prototype leaves the
        // builder's payload empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point through which the lite runtime creates, merges, parses and finds the
        // parser for this type.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DepositPendingStatusReq();
            }
            case IS_INITIALIZED: {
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
                DepositPendingStatusReq other = (DepositPendingStatusReq) arg1;
                // The two flags tell whether each side's payload is another object than
                // ByteString.EMPTY; the visitor returns the payload to store.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY,
                        payload_,
                        other.payload_ != ByteString.EMPTY,
                        other.payload_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Runs until the input ends (tag 0) or skipField returns false on an end-group
                // tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Any field other than payload is skipped and not stored on the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // value; a repeated field 1 leaves the last value read.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly decoded message is attached to the exception, which is then
                        // wrapped as unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException carrying the
                        // partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Control falls through here once the read loop ends, returning DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The outer null check avoids the lock once the parser exists; the inner one stops
                // two threads from each creating one.
                if (PARSER == null) {
                    synchronized (DepositPendingStatusReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Thrown for any method value none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code DepositPendingStatusReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DepositPendingStatusReq, Builder> implements
            DepositPendingStatusReqOrBuilder {
        // Construct using io.grpc.deposit.DepositPendingStatusReq.newBuilder()
        private Builder() {
            // Holds the shared default at first; copyOnWrite replaces it with a private copy
            // before the first change.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public ByteString getPayload() {
            // Reads the wrapped instance directly, with no copy.
            return instance.getPayload();
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder setPayload(ByteString value) {
            // The copy keeps any message built earlier from this builder from changing.
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder clearPayload() {
            // Copies as setPayload does, then resets the field to ByteString.EMPTY.
            copyOnWrite();
            instance.clearPayload();
            return this;
        }
    }
}
