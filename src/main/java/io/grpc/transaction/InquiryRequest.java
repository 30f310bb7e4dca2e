/*
 * Wraps a single opaque byte payload as a message and converts it to and from the protobuf wire
 * format. The message offers only a getter; the nested Builder copies the shared instance and then
 * calls the private setter. Serialization writes the payload only when it is non-empty and caches
 * the computed size. Every parse path goes through dynamicMethod, which creates a blank instance
 * and reads tags until end of input. A default instance, frozen at class load, seeds builders, the
 * parser and clearPayload.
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
 * Protobuf type {@code InquiryRequest}
 */
public  final class InquiryRequest extends
        GeneratedMessageLite<InquiryRequest, InquiryRequest.Builder> implements
        InquiryRequestOrBuilder {
    private InquiryRequest() {
        // Starts as ByteString.EMPTY, so getPayload never returns null and an untouched request
        // serializes to zero bytes.
        payload_ = ByteString.EMPTY;
    }
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private ByteString payload_;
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
        // Private and reached only through Builder.setPayload after its copyOnWrite; null is
        // rejected so payload_ stays non-null, and the bytes are kept as given without any check.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }
    /**
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // The default's payload is ByteString.EMPTY, so clearing drops the field from the wire.
        payload_ = getDefaultInstance().getPayload();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Proto3 omits an empty bytes field. Example: a 3-byte payload is written as tag byte 10,
        // length byte 3, then the 3 bytes.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after that the cache is reused, which relies on
        // built messages never changing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Must match writeTo's condition. A 3-byte payload takes one tag byte, one length byte and
        // three data bytes, 5 in all; a 200-byte payload needs two bytes for the length varint,
        // giving 203.
        if (!payload_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static InquiryRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parseFrom overloads pass DEFAULT_INSTANCE to the library, which gets a new mutable
        // instance and the merge logic from dynamicMethod.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static InquiryRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InquiryRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static InquiryRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InquiryRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static InquiryRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InquiryRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length before the message, so consecutive requests can share one
        // stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InquiryRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InquiryRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static InquiryRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Returns a builder over an empty request; the default instance is not modified because
        // the builder copies before writing.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(InquiryRequest prototype) {
        // A non-empty payload in prototype replaces the builder's empty one through the VISIT
        // merge rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code InquiryRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InquiryRequest, Builder>
            implements
            InquiryRequestOrBuilder {
        // Construct using io.grpc.transaction.InquiryRequest.newBuilder()
        private Builder() {
            // Shares DEFAULT_INSTANCE until the first setter calls copyOnWrite.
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
            // The copy comes first, so a request already returned by build(), or the default, is
            // never altered; the private setter then stores the value or throws on null.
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
        // Dispatch point used by GeneratedMessageLite for instances, builders, merging, parsing
        // and the parser; any request not listed throws.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InquiryRequest();
            }
            // The message has no required fields, so a non-null value is returned for every
            // instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // The only field is an immutable ByteString, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                InquiryRequest other = (InquiryRequest) arg1;
                // When merging, a payload in other that is not the ByteString.EMPTY instance
                // replaces this one; presence is tested by reference, not by length.
                payload_ = visitor.visitByteString(payload_ != ByteString.EMPTY, payload_,
                        other.payload_ != ByteString.EMPTY, other.payload_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 means end of input. Tag 10 is field 1 shifted left three bits
                        // plus wire type 2, length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; an end-group tag makes
                                // skipField return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {

                                // If the tag appears more than once, the last payload read wins.
                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // the partly read request travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached by fall-through once the MERGE_FROM_STREAM loop ends; the parsed payload is
            // already stored in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Volatile field plus double-checked locking: only one parser is created, and
                // readers that skip the lock still see it fully built.
                if (PARSER == null) {
                    synchronized (InquiryRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<InquiryRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final InquiryRequest DEFAULT_INSTANCE;
    static {
        // Frozen at class load so it can be shared by every builder and by clearPayload.
        DEFAULT_INSTANCE = new InquiryRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static InquiryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InquiryRequest> PARSER;

    public static com.google.protobuf.Parser<InquiryRequest> parser() {
        // Routes through GET_PARSER, creating the parser on the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
