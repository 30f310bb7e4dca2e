/*
 * Holds a request message of two strings, zonid and pin, and converts it to and from the protobuf
 * binary wire format through the lite runtime. Callers cannot change an instance: the private
 * setters are reached only through the nested Builder, which takes its own copy via copyOnWrite
 * before it delegates. The static parseFrom and parseDelimitedFrom methods hand DEFAULT_INSTANCE
 * to the runtime, which calls dynamicMethod to create a mutable instance, fill it in
 * MERGE_FROM_STREAM and return it. Serialization writes only non-empty fields, so an unset field
 * and an empty string look the same on the wire.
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

public final class CheckPinReq extends
        GeneratedMessageLite<CheckPinReq, CheckPinReq.Builder> implements
        CheckPinReqOrBuilder {
    /**
     * Starts both fields at the empty string, the proto3 default; writeTo, getSerializedSize and
     * VISIT all call isEmpty on these fields, so they must never be null.
     */
    private CheckPinReq() {
        zonid_ = "";
        pin_ = "";
    }

    /**
     * Field number 1 with wire type 2 (length-delimited) makes the tag 1 << 3 | 2 = 10 that
     * MERGE_FROM_STREAM matches.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    private String zonid_;
    /**
     * <code>string zonid = 1;</code>
     */
    public String getZonid() {
        return zonid_;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    public ByteString
    getZonidBytes() {
        // Encodes on every call, so each call builds a new ByteString; "ab" gives two bytes, and
        // "é" also gives two.
        return ByteString.copyFromUtf8(zonid_);
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonid(
            String value) {
        // Rejects null to keep the field non-null; an empty string is accepted and makes the field
        // count as unset.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets to the default instance's value, the empty string, so the field is left out of
        // the next serialization.
        zonid_ = getDefaultInstance().getZonid();
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonidBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so only decodable
        // text is stored.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    /**
     * Field number 2 gives the tag 2 << 3 | 2 = 18.
     */
    public static final int PIN_FIELD_NUMBER = 2;
    private String pin_;
    /**
     * <code>string pin = 2;</code>
     */
    public String getPin() {
        return pin_;
    }
    /**
     * <code>string pin = 2;</code>
     */
    public ByteString
    getPinBytes() {
        return ByteString.copyFromUtf8(pin_);
    }
    /**
     * <code>string pin = 2;</code>
     */
    private void setPin(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        pin_ = value;
    }
    /**
     * <code>string pin = 2;</code>
     */
    private void clearPin() {

        pin_ = getDefaultInstance().getPin();
    }
    /**
     * <code>string pin = 2;</code>
     */
    private void setPinBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        pin_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Skips empty strings so that default values cost no bytes; fields are written in
        // field-number order, zonid before pin.
        if (!zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
        if (!pin_.isEmpty()) {
            output.writeString(2, getPin());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call and the cached total after it;
        // reusing it depends on the fields not changing once the size has been taken.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present field costs a tag byte, a length varint and its UTF-8 bytes: zonid "ab"
        // gives 1 + 1 + 2 = 4, and with pin empty the total is 4.
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        if (!pin_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getPin());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CheckPinReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload passes DEFAULT_INSTANCE as the template that the runtime uses to
        // create and fill a new instance through dynamicMethod.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckPinReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckPinReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckPinReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckPinReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckPinReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then parses exactly that many bytes, so several
        // messages can follow one another on one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckPinReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a builder whose fields start empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CheckPinReq prototype) {
        // mergeFrom copies only the prototype's non-empty fields, which on an empty builder gives
        // an equal copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Each setter calls copyOnWrite before it touches instance, so a message already returned by
     * build() is not changed by later edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckPinReq, Builder> implements
            CheckPinReqOrBuilder {
        // Construct using io.grpc.auth.CheckPinReq.newBuilder()
        private Builder() {
            // Starts from DEFAULT_INSTANCE; the first write copies it, so the shared default stays
            // unmodified.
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
        public ByteString
        getZonidBytes() {
            return instance.getZonidBytes();
        }
        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonid(
                String value) {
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
        public Builder setZonidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>string pin = 2;</code>
         */
        public String getPin() {
            return instance.getPin();
        }
        /**
         * <code>string pin = 2;</code>
         */
        public ByteString
        getPinBytes() {
            return instance.getPinBytes();
        }
        /**
         * <code>string pin = 2;</code>
         */
        public Builder setPin(
                String value) {
            copyOnWrite();
            instance.setPin(value);
            return this;
        }
        /**
         * <code>string pin = 2;</code>
         */
        public Builder clearPin() {
            copyOnWrite();
            instance.clearPin();
            return this;
        }
        /**
         * <code>string pin = 2;</code>
         */
        public Builder setPinBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPinBytes(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single dispatch point that the lite runtime calls for construction, merging, parsing and
        // parser lookup; the method constant decides what arg0 and arg1 hold.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckPinReq();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, since both fields are immutable Strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CheckPinReq other = (CheckPinReq) arg1;
                // Under the merge visitor a non-empty value in other replaces this one and an
                // empty one leaves it, so merging {zonid "a"} with {zonid "", pin "9"} gives zonid
                // "a", pin "9".
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                pin_ = visitor.visitString(
                        !pin_.isEmpty(), pin_,
                        !other.pin_.isEmpty(), other.pin_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until it gets tag 0, which readTag returns at the end of the input.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are read past and dropped; skipField returns
                                // false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 fails on invalid UTF-8, the same check
                                // setZonidBytes makes; if a field number repeats, the last value
                                // read wins.
                                String s = input.readStringRequireUtf8();

                                zonid_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                pin_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the failure in RuntimeException with the partly filled message
                        // attached; an IOException is first turned into
                        // InvalidProtocolBufferException so that callers see one type.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The parse loop has no return of its own and falls through to here when it finishes,
            // so the call returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the lock ensures only one gets created.
                if (PARSER == null) {
                    synchronized (CheckPinReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any method constant that this switch does not handle.
        throw new UnsupportedOperationException();
    }


    private static final CheckPinReq DEFAULT_INSTANCE;
    static {
        // Built once at class load and then frozen; it serves as the parse template, the builder
        // seed and the source of the empty defaults that the clear methods copy.
        DEFAULT_INSTANCE = new CheckPinReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CheckPinReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CheckPinReq> PARSER;

    public static Parser<CheckPinReq> parser() {
        // getParserForType goes through GET_PARSER, so the first call here creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
