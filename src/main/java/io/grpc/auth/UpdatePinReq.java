/*
 * Defines a protocol buffer message with two string fields, pin as field 1 and zonid as field 2,
 * built on the protobuf-lite runtime. The message object stores the values, and the nested Builder
 * edits a private copy of it. Parsing goes the other way: each parseFrom hands DEFAULT_INSTANCE to
 * the runtime, which calls back into dynamicMethod to create a mutable instance and fill it from
 * the stream. writeTo and getSerializedSize emit only non-empty fields, so a message with both
 * fields empty serializes to zero bytes.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class UpdatePinReq extends
        GeneratedMessageLite<UpdatePinReq, UpdatePinReq.Builder> implements
        UpdatePinReqOrBuilder {
    /**
     * Shared empty message, assigned only in the static block at the end of the class; clear
     * methods take their reset value from it, and every builder and parse starts from it.
     */
    private static final UpdatePinReq DEFAULT_INSTANCE;
    public static final int PIN_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets "", the setters refuse null and the stream reader returns a
     * String, so writeTo and getSerializedSize call isEmpty without a null check.
     */
    private String pin_;
    public static final int ZONID_FIELD_NUMBER = 2;
    private String zonid_;
    /**
     * Created lazily by the first GET_PARSER request; volatile so the double-checked locking in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile Parser<UpdatePinReq> PARSER;

    /**
     * Empty strings are the proto3 defaults, and the rest of the class treats an empty field as
     * unset.
     */
    private UpdatePinReq() {
        pin_ = "";
        zonid_ = "";
    }

    /**
     * <code>string pin = 1;</code>
     */
    public String getPin() {
        return pin_;
    }

    /**
     * <code>string pin = 1;</code>
     */
    public ByteString getPinBytes() {
        // Encodes to UTF-8 anew on every call, so each call returns a new ByteString; pin "1234"
        // gives four bytes.
        return ByteString.copyFromUtf8(pin_);
    }

    /**
     * <code>string pin = 1;</code>
     */
    private void setPin(String value) {
        // Only the Builder calls this private setter, after copyOnWrite; refusing null here keeps
        // the non-null rule the serializer depends on.
        if (value == null) {
            throw new NullPointerException();
        }

        pin_ = value;
    }

    /**
     * <code>string pin = 1;</code>
     */
    private void clearPin() {

        // Resets to the default instance's value, "", so writeTo then omits pin.
        pin_ = getDefaultInstance().getPin();
    }

    /**
     * <code>string pin = 1;</code>
     */
    private void setPinBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so bytes that are not valid UTF-8 throw and
        // leave pin unchanged.
        checkByteStringIsUtf8(value);

        pin_ = value.toStringUtf8();
    }

    /**
     * <code>string zonid = 2;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    public ByteString getZonidBytes() {
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void setZonid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order; an empty string is skipped, because in proto3
        // "" and absent read back the same.
        if (!pin_.isEmpty()) {
            output.writeString(1, pin_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(2, zonid_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; caching the total is valid because a built message is not
        // changed afterwards, and Builder edits go to a copy.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each string costs one tag byte, a varint length and its UTF-8 bytes: pin "1234" adds 1 +
        // 1 + 4 = 6 and zonid "ab" adds 1 + 1 + 2 = 4, for a total of 10.
        if (!pin_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, pin_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static UpdatePinReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload passes DEFAULT_INSTANCE as the prototype; the runtime asks it for a
        // new mutable instance and fills that through MERGE_FROM_STREAM.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdatePinReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdatePinReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdatePinReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdatePinReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdatePinReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdatePinReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then exactly that many bytes as one message, so several
        // messages can follow one another on a single stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdatePinReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdatePinReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdatePinReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdatePinReq prototype) {
        // Non-empty fields of prototype are merged over the empty defaults, so the builder starts
        // as a field-for-field copy of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds one message instance in the runtime base class; each mutator calls copyOnWrite first,
     * so a message already returned by build is copied rather than changed in place.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdatePinReq, Builder> implements
            UpdatePinReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string pin = 1;</code>
         */
        public String getPin() {
            return instance.getPin();
        }

        /**
         * <code>string pin = 1;</code>
         */
        public ByteString getPinBytes() {
            return instance.getPinBytes();
        }

        /**
         * <code>string pin = 1;</code>
         */
        public Builder setPin(String value) {
            copyOnWrite();
            instance.setPin(value);
            return this;
        }

        /**
         * <code>string pin = 1;</code>
         */
        public Builder clearPin() {
            copyOnWrite();
            instance.clearPin();
            return this;
        }

        /**
         * <code>string pin = 1;</code>
         */
        public Builder setPinBytes(ByteString value) {
            copyOnWrite();
            instance.setPinBytes(value);
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }

    /**
     * Single entry point through which the protobuf-lite runtime asks for new instances, builders,
     * merges, parsing and the parser, choosing the operation by the MethodToInvoke value.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdatePinReq();
            }
            // A non-null result reports the message as initialized; with no required fields there
            // is nothing to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Each field's presence flag is its non-emptiness; in a merge, a non-empty value in
            // other replaces this one and an empty one keeps it, so pin "1234" merged with other
            // pin "" stays "1234".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdatePinReq other = (UpdatePinReq) arg1;
                pin_ = visitor.visitString(
                        !pin_.isEmpty(), pin_,
                        !other.pin_.isEmpty(), other.pin_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number * 8 + type; 0 marks the
                        // end of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 * 8 + 2); a later occurrence
                            // overwrites an earlier one, so the last pin in the stream wins.
                            case 10: {

                                pin_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before it is
                        // wrapped in an unchecked RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the read loop ends, control falls through into this case, so MERGE_FROM_STREAM
            // returns DEFAULT_INSTANCE; the parsed values are in this instance, not in the return
            // value.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (UpdatePinReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdatePinReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static UpdatePinReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdatePinReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new UpdatePinReq();
        // Runs once at class load, so the instance is already immutable before getDefaultInstance
        // can hand it out.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
