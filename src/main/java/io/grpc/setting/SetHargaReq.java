/*
 * Defines an immutable protobuf-lite message holding a byte payload, two int32 fields and one
 * UTF-8 string, with a nested Builder as the public way to set them. A Builder starts from the
 * frozen DEFAULT_INSTANCE and calls copyOnWrite before each private setter, so the shared default
 * is never changed. writeTo and getSerializedSize walk the fields in number order and skip default
 * values: empty bytes, 0 and "". Parsing enters the MERGE_FROM_STREAM loop in dynamicMethod
 * through the static parseFrom overloads, and the static block must create DEFAULT_INSTANCE before
 * any of these run.
 */
package io.grpc.setting;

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
 * Public getters read the fields directly; the private mutators change state only through Builder
 * or during parse and merge inside dynamicMethod.
 */
public final class SetHargaReq extends
        GeneratedMessageLite<SetHargaReq, SetHargaReq.Builder> implements
        SetHargaReqOrBuilder {
    /**
     * Frozen empty message, created in the static block; it is the starting point for builders and
     * parsing, and the source of the clear methods' defaults.
     */
    private static final SetHargaReq DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private ByteString payload_;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 2;
    /**
     * The int fields are not set in the constructor because Java already starts them at 0, their
     * proto3 default.
     */
    private int customerId_;
    public static final int ZONID_FIELD_NUMBER = 3;
    private String zonid_;
    public static final int ID_FIELD_NUMBER = 4;
    private int id_;
    /**
     * Built lazily under a double-checked lock in GET_PARSER; volatile makes the finished parser
     * visible to all threads.
     */
    private static volatile Parser<SetHargaReq> PARSER;

    /**
     * Only the object fields need explicit defaults, so payload_ and zonid_ are never null.
     */
    private SetHargaReq() {
        payload_ = ByteString.EMPTY;
        zonid_ = "";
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
        // Rejecting null keeps payload_ non-null for writeTo, getSerializedSize and the VISIT
        // comparisons.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // Restores the default instance's ByteString.EMPTY, which writeTo then skips.
        payload_ = getDefaultInstance().getPayload();
    }

    /**
     * <code>int32 customer_id = 2;</code>
     */
    public int getCustomerId() {
        return customerId_;
    }

    /**
     * <code>int32 customer_id = 2;</code>
     */
    private void setCustomerId(int value) {
        // Any int is accepted; a negative value is still stored, but costs ten varint bytes on the
        // wire.
        customerId_ = value;
    }

    /**
     * <code>int32 customer_id = 2;</code>
     */
    private void clearCustomerId() {

        // 0 is the proto3 default, so a cleared customer id is omitted from the output.
        customerId_ = 0;
    }

    /**
     * <code>string zonid = 3;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 3;</code>
     */
    public ByteString getZonidBytes() {
        // Builds a new UTF-8 ByteString on every call; for example, "A1" gives two bytes.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonid(String value) {
        // Rejecting null keeps zonid_ usable by the isEmpty checks in writeTo and
        // getSerializedSize.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws for invalid UTF-8, so zonid_ holds only text that decodes cleanly.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    /**
     * <code>int32 id = 4;</code>
     */
    public int getId() {
        return id_;
    }

    /**
     * <code>int32 id = 4;</code>
     */
    private void setId(int value) {
        // Stored as given; 0 means unset and is not written.
        id_ = value;
    }

    /**
     * <code>int32 id = 4;</code>
     */
    private void clearId() {

        // Returns id to 0, so it disappears from the serialized form.
        id_ = 0;
    }

    /**
     * Writes the fields in number order 1 to 4, the same order and conditions getSerializedSize
     * counts, so the two stay consistent.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Reference check against the shared empty constant, which the constructor and
        // clearPayload assign.
        if (payload_ != ByteString.EMPTY) {
            output.writeBytes(1, payload_);
        }
        // A negative int32 is sign-extended to a ten-byte varint, so -1 costs 1 tag byte plus 10.
        if (customerId_ != 0) {
            output.writeInt32(2, customerId_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(3, zonid_);
        }
        if (id_ != 0) {
            output.writeInt32(4, id_);
        }
    }

    /**
     * Caches the result in memoizedSerializedSize, with -1 treated as not computed. For example,
     * customerId 5 and zonid "A1" cost (1 tag + 1 value) + (1 tag + 1 length + 2 bytes) = 6.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (payload_ != ByteString.EMPTY) {
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        if (customerId_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, customerId_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, zonid_);
        }
        if (id_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, id_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload hands DEFAULT_INSTANCE to the library helper as the type to parse into; bad
     * input ends in InvalidProtocolBufferException.
     */
    public static SetHargaReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetHargaReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SetHargaReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetHargaReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SetHargaReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetHargaReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint byte count before the message, which lets a stream carry several messages
     * back to back.
     */
    public static SetHargaReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SetHargaReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SetHargaReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetHargaReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder shares the default instance until its first write copies it.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SetHargaReq prototype) {
        // Begins from the default and merges the non-default fields of prototype, so the builder
        // starts equal to prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SetHargaReq, Builder> implements
            SetHargaReqOrBuilder {
        /**
         * Wraps DEFAULT_INSTANCE; copyOnWrite swaps in a private copy before any change.
         */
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
            // copyOnWrite has to come first so the frozen default or an already built message is
            // never modified.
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

        /**
         * <code>int32 customer_id = 2;</code>
         */
        public int getCustomerId() {
            return instance.getCustomerId();
        }

        /**
         * <code>int32 customer_id = 2;</code>
         */
        public Builder setCustomerId(int value) {
            copyOnWrite();
            instance.setCustomerId(value);
            return this;
        }

        /**
         * <code>int32 customer_id = 2;</code>
         */
        public Builder clearCustomerId() {
            copyOnWrite();
            instance.clearCustomerId();
            return this;
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>int32 id = 4;</code>
         */
        public int getId() {
            return instance.getId();
        }

        /**
         * <code>int32 id = 4;</code>
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>int32 id = 4;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
    }

    /**
     * The lite runtime calls this for every generic operation: new instance, builder, visit,
     * stream merge, default instance and parser; anything else throws.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SetHargaReq();
            }
            case IS_INITIALIZED: {
                // Returns a non-null object; no field here is required, so there is nothing to
                // check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: ints are primitives and the other fields are immutable String
                // and ByteString values.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Each call reports whether this message and other hold a non-default value (0 for
            // ints, empty for bytes and strings), and the field is set to the visitor's result.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                SetHargaReq other = (SetHargaReq) arg1;
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY, payload_,
                        other.payload_ != ByteString.EMPTY, other.payload_);
                customerId_ = visitor.visitInt(
                        customerId_ != 0, customerId_,
                        other.customerId_ != 0, other.customerId_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                id_ = visitor.visitInt(
                        id_ != 0, id_,
                        other.id_ != 0, other.id_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Consumes tags until end of input or an end-group tag; a repeated field number
                // overwrites the earlier value.
                while (!done) {
                    try {
                        // A tag of 0 means the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized tags are skipped and lost; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag = field number << 3 | wire type, so 1<<3 | 2 (length-delimited)
                            // = 10 for payload, read as raw bytes.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                            // 2<<3 | 0 (varint) = 16 for customerId.
                            case 16: {

                                customerId_ = input.readInt32();
                                break;
                            }
                            // 3<<3 | 2 = 26; zonid must be valid UTF-8, or parsing fails.
                            case 26: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 4<<3 | 0 = 32 for id.
                            case 32: {

                                id_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message to the exception and rethrows it unchecked,
                        // since dynamicMethod has no throws clause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Wraps other I/O failures in InvalidProtocolBufferException, so every
                        // parse error carries the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // A finished parse loop falls through into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The first check avoids locking once the parser exists; the check inside the lock
                // stops a second thread from creating another.
                if (PARSER == null) {
                    synchronized (SetHargaReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<SetHargaReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static SetHargaReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SetHargaReq> parser() {
        // Reaches the GET_PARSER instance through the default instance.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once at class load, before any static factory or parse method; makeImmutable
        // freezes the default, so builders must copy it.
        DEFAULT_INSTANCE = new SetHargaReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
