/*
 * Wraps one zonid string as a protobuf-lite message and converts it to and from the wire format.
 * Builder copies the instance on write and calls the private setters, which reject null and, for
 * bytes, invalid UTF-8. writeTo and getSerializedSize skip the field while it is empty, and
 * parsing runs through the base class into dynamicMethod's MERGE_FROM_STREAM loop.
 * DEFAULT_INSTANCE, frozen in the static block, supplies the starting state for builders, the
 * parser and clearZonid.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListCustomerReq extends
        GeneratedMessageLite<ListCustomerReq, ListCustomerReq.Builder> implements
        ListCustomerReqOrBuilder {
    /**
     * Shared frozen empty message used as the prototype for builders and parsing and as the source
     * of clearZonid's reset value.
     */
    private static final ListCustomerReq DEFAULT_INSTANCE;
    public static final int ZONID_FIELD_NUMBER = 1;
    /**
     * Never null, so the isEmpty tests in writeTo, getSerializedSize and the visitor run without a
     * guard.
     */
    private String zonid_;
    /**
     * Lazily created parser; volatile so the double-checked lock in GET_PARSER publishes it
     * safely.
     */
    private static volatile Parser<ListCustomerReq> PARSER;

    private ListCustomerReq() {
        // Starting value that clearZonid copies back from the default instance.
        zonid_ = "";
    }

    /**
     * <code>string zonid = 1;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 1;</code>
     */
    public ByteString getZonidBytes() {
        // Re-encodes the string as UTF-8 on every call rather than caching the bytes.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonid(String value) {
        // Refusing null keeps the non-null rule the serialization code depends on.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Takes the default instance's value, so a cleared field is again left out of the output.
        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before they are decoded and stored.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty zonid is not written, so a request with no zonid serializes to zero bytes.
        if (!zonid_.isEmpty()) {
            output.writeString(1, zonid_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; any other cached value is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // Tag, length and UTF-8 bytes: a five-character ASCII zonid adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every overload passes DEFAULT_INSTANCE to the base class, which parses into a new instance.
     */
    public static ListCustomerReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix ahead of the message bytes, so consecutive requests can share
     * a stream.
     */
    public static ListCustomerReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListCustomerReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListCustomerReq prototype) {
        // Only a non-empty zonid in the prototype is copied onto the empty default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite first, so previously built messages are not altered by later
     * edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListCustomerReq, Builder> implements
            ListCustomerReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }

    /**
     * Runtime dispatch for construction, builders, merging, parsing and parser lookup; anything
     * else throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListCustomerReq();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message initialized; no field is required.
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
                ListCustomerReq other = (ListCustomerReq) arg1;
                // Under the merging visitor a non-empty zonid from other replaces this one, while
                // an empty one leaves the current value in place.
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Stops at tag 0 or when skipField returns false; if zonid appears twice the last
                // occurrence is kept.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown fields are skipped and not kept; the default label's
                            // position does not change how tags match.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2;
                            // bytes that are not UTF-8 throw into the catch below.
                            case 10: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, since dynamicMethod declares no checked exceptions,
                        // with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are recast as InvalidProtocolBufferException so the wrapped
                        // cause is always that type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to here after its loop, so a stream merge also
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The second null check inside the lock keeps racing threads from building two
                // parsers.
                if (PARSER == null) {
                    synchronized (ListCustomerReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListCustomerReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ListCustomerReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListCustomerReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Created and made immutable once at class load, before builders or parsers reach it.
        DEFAULT_INSTANCE = new ListCustomerReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
