/*
 * Holds one opaque byte payload as an immutable protobuf-lite message and converts it to and from
 * the wire format. The nested Builder calls copyOnWrite and then forwards each change to a private
 * setter on its working instance. dynamicMethod is the dispatch point the library calls to create
 * instances and builders, merge two messages, read a stream, and hand out the shared parser. A
 * frozen static default with an empty payload is the starting point for builders, the value
 * clearPayload copies from, and the prototype passed to every parse helper.
 */
package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CreateTrxPrepaidRequest extends
        GeneratedMessageLite<CreateTrxPrepaidRequest, CreateTrxPrepaidRequest.Builder> implements
        CreateTrxPrepaidRequestOrBuilder {

    /**
     * Built and frozen in the static block below, then shared by every caller as the empty
     * message.
     */
    private static final CreateTrxPrepaidRequest DEFAULT_INSTANCE;
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked locking below
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<CreateTrxPrepaidRequest> PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private ByteString payload_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<CreateTrxPrepaidRequest, Builder>
            implements CreateTrxPrepaidRequestOrBuilder {
        // Construct using io.grpc.promo.CreateTrxPrepaidRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public ByteString getPayload() {
            return instance.getPayload();
        }

        public Builder setPayload(ByteString value) {
            // Must come before the write, so that a message already returned by build() is not
            // changed by later builder edits.
            copyOnWrite();
            // The private setter throws NullPointerException for null and leaves the payload as it
            // was.
            instance.setPayload(value);
            return this;
        }

        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateTrxPrepaidRequest();
            }
            // Any non-null result means initialized; the message has no required fields, so this
            // check always passes.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There is nothing to freeze, because the only field is an immutable ByteString.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CreateTrxPrepaidRequest other = (CreateTrxPrepaidRequest) arg1;
                // Under the merge visitor, a non-empty payload in other replaces this one, and an
                // empty one leaves this payload unchanged. Emptiness is tested by reference to
                // ByteString.EMPTY.
                payload_ = visitor.visitByteString(payload_ != ByteString.EMPTY,
                        payload_, other.payload_ != ByteString.EMPTY, other.payload_);
                GeneratedMessageLite.MergeFromVisitor
                        mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as (number << 3) | type; 0
                        // marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped so that data written with extra
                                // fields still parses; skipField returns false on an end-group
                                // tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is 1 << 3 | 2, which is field 1 with the length-delimited
                            // wire type. A repeated occurrence overwrites the earlier value.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in an unchecked exception that carries the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the stream loop above ends, control falls through into this case and returns
            // the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unsynchronized test avoids locking once the parser exists, and the second
                // test stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (CreateTrxPrepaidRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateTrxPrepaidRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new CreateTrxPrepaidRequest();
        // Freezing the default keeps shared use from changing it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateTrxPrepaidRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateTrxPrepaidRequest> parser() {
        // Goes through GET_PARSER, so every call returns the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private CreateTrxPrepaidRequest() {
        // An unset payload reads as an empty ByteString, never null.
        payload_ = ByteString.EMPTY;
    }

    /* bytes payload = 1; */
    @Override
    public ByteString getPayload() {
        return payload_;
    }

    /* bytes payload = 1; */
    private void setPayload(ByteString value) {
        // Rejecting null keeps payload_ non-null, which writeTo and getSerializedSize rely on.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }

    /* bytes payload = 1; */
    private void clearPayload() {

        // The default's payload is ByteString.EMPTY, so clearing leaves an empty value, not null.
        payload_ = getDefaultInstance().getPayload();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty payload is left out of the output; getSerializedSize must apply the same test
        // so the size matches the bytes written.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; every later call returns the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!payload_.isEmpty()) {
            // Counts the tag byte, the varint length, and the data. A 5-byte payload gives 1 + 1 +
            // 5 = 7, and a 200-byte payload gives 1 + 2 + 200 = 203.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CreateTrxPrepaidRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes the default instance to the library as the prototype;
        // malformed input raises InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTrxPrepaidRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTrxPrepaidRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxPrepaidRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxPrepaidRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder from the default, so its payload is empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateTrxPrepaidRequest prototype) {
        // Merges the prototype into a fresh builder through VISIT, so only a non-empty payload is
        // copied over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
}
