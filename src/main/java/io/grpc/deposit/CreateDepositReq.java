/*
 * Protobuf-lite message that carries one bytes field, payload (field number 1), together with its
 * Builder. The static parseFrom and parseDelimitedFrom overloads hand DEFAULT_INSTANCE to the
 * GeneratedMessageLite helpers, which call back into dynamicMethod to make a fresh instance and
 * fill it through MERGE_FROM_STREAM. Builder wraps an instance, copies it before each change and
 * then calls the private setters. writeTo and getSerializedSize both skip an empty payload, so a
 * default message encodes to zero bytes. DEFAULT_INSTANCE is frozen and shared, and PARSER is
 * created lazily once.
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
 * Protobuf type {@code CreateDepositReq}
 */
public final class CreateDepositReq extends
        GeneratedMessageLite<CreateDepositReq, CreateDepositReq.Builder> implements
        CreateDepositReqOrBuilder {
    /**
     * Field number for the "payload" field.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Shared, frozen prototype that parsing, new builders and clearPayload all start from.
     */
    private static final CreateDepositReq DEFAULT_INSTANCE = new CreateDepositReq();
    /**
     * Declared volatile so that the double-checked creation in GET_PARSER publishes the finished
     * parser to other threads.
     */
    private static volatile Parser<CreateDepositReq> PARSER;
    /**
     * Starts as the ByteString.EMPTY constant; VISIT treats any reference other than that constant
     * as set.
     */
    private ByteString payload_ = ByteString.EMPTY;

    static {
        // Freezing the shared default stops it from being changed through any caller that holds
        // it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Use CreateDepositReq.newBuilder() to construct.
    private CreateDepositReq() {
    }

    public static CreateDepositReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateDepositReq> parser() {
        // Resolves through the GET_PARSER case of dynamicMethod, so the first call creates the
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    public ByteString getPayload() {
        return payload_;
    }

    private void setPayload(ByteString value) {
        // Null is rejected; to empty the field, use clearPayload, which restores ByteString.EMPTY.
        if (value == null) {
            throw new NullPointerException();
        }

        // Reachable only through Builder.setPayload, which calls copyOnWrite first.
        payload_ = value;
    }

    private void clearPayload() {
        // The default's payload is ByteString.EMPTY, so after this VISIT also sees the field as
        // unset.
        payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty payload is left out entirely, matching the size computed in getSerializedSize.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    public int getSerializedSize() {
        // A value of -1 means not yet computed; after the first call the cached total is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!payload_.isEmpty()) {
            // Counts the tag byte, the length varint and the data: a 3-byte payload gives 1 + 1 +
            // 3 = 5 bytes.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CreateDepositReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Like every parse overload here, this passes DEFAULT_INSTANCE as the prototype and lets
        // the library helper do the decoding.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateDepositReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateDepositReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateDepositReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateDepositReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateDepositReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateDepositReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateDepositReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateDepositReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateDepositReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Goes through NEW_BUILDER, so the builder wraps the frozen default until its first
        // change.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateDepositReq prototype) {
        // Fields of prototype are merged onto the default; an empty payload in prototype leaves
        // the builder's payload empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatch point the lite runtime calls to create, merge, parse and look up the parser for
        // this type.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateDepositReq();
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
                CreateDepositReq other = (CreateDepositReq) arg1;
                // Each flag says whether that side's payload is a different object from
                // ByteString.EMPTY; the visitor returns the value to keep.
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
                // Loops until end of input (tag 0) or until skipField returns false for an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields other than payload are skipped and dropped, not kept on
                                // the message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // value; if field 1 appears twice, the last value read wins.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception before wrapping it
                        // as unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are recast as InvalidProtocolBufferException with the
                        // partial message attached.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, control falls through to this case and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The outer check skips locking once the parser exists; the inner check stops two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (CreateDepositReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any method value that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code CreateDepositReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateDepositReq, Builder> implements
            CreateDepositReqOrBuilder {
        // Construct using io.grpc.deposit.CreateDepositReq.newBuilder()
        private Builder() {
            // Starts by wrapping the shared default; copyOnWrite swaps in a private copy before
            // the first change.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public ByteString getPayload() {
            // Reads from the wrapped instance without copying it.
            return instance.getPayload();
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder setPayload(ByteString value) {
            // Copying first keeps a message already built from this builder from changing.
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder clearPayload() {
            // The same copy-before-change step as setPayload, then a reset to ByteString.EMPTY.
            copyOnWrite();
            instance.clearPayload();
            return this;
        }
    }
}
