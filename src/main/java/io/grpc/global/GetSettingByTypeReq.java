/*
 * Holds one string field, type (field 1), as an immutable protobuf-lite message that
 * GlobalSettingGrpc sends as the GetSettingByType request. Callers get instances in two ways: by
 * parsing bytes through the static parse methods, or by filling a Builder. The Builder copies its
 * working instance before each change and then calls the private setters, so a message that has
 * been handed out keeps its value. Serialization writes the field only when it is non-empty, and
 * the size is cached after it is first computed. dynamicMethod answers the runtime's requests for
 * instances, builders, merging, stream decoding and the parser, all built around one shared
 * DEFAULT_INSTANCE.
 */
package io.grpc.global;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetSettingByTypeReq extends
        GeneratedMessageLite<GetSettingByTypeReq, GetSettingByTypeReq.Builder> implements
        GetSettingByTypeReqOrBuilder {
    /**
     * Shared empty message set up in the static block; every parse method, newBuilder call and
     * Builder starts from it.
     */
    private static final GetSettingByTypeReq DEFAULT_INSTANCE;
    /**
     * On the wire, field 1 with the length-delimited type becomes tag (1 << 3) | 2 = 10, the value
     * that MERGE_FROM_STREAM matches.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Never null: it starts as "", and both setters reject null. An empty string counts as unset.
     */
    private String type_;
    /**
     * Built lazily under the class lock in GET_PARSER; volatile, so the unlocked first check sees
     * a fully built parser.
     */
    private static volatile Parser<GetSettingByTypeReq> PARSER;

    private GetSettingByTypeReq() {
        type_ = "";
    }

    /**
     * <code>string type = 1;</code>
     */
    public String getType() {
        return type_;
    }

    /**
     * <code>string type = 1;</code>
     */
    public ByteString getTypeBytes() {
        // Encodes type_ to UTF-8 again on every call instead of caching the bytes; "ab" gives two
        // bytes.
        return ByteString.copyFromUtf8(type_);
    }

    /**
     * <code>string type = 1;</code>
     */
    private void setType(String value) {
        // Private, so only the Builder can change a message, and it calls copyOnWrite first.
        if (value == null) {
            throw new NullPointerException();
        }

        type_ = value;
    }

    /**
     * <code>string type = 1;</code>
     */
    private void clearType() {

        // Resets to the default instance's value, "", so writeTo leaves the field out again.
        type_ = getDefaultInstance().getType();
    }

    /**
     * <code>string type = 1;</code>
     */
    private void setTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before the assignment if the bytes are not valid UTF-8, so type_ keeps its old
        // value on bad input.
        checkByteStringIsUtf8(value);

        type_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is the default and is not written, so a message with an empty type
        // serializes to zero bytes.
        if (!type_.isEmpty()) {
            output.writeString(1, type_);
        }
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; later calls return the cached value. This
        // works because a message does not change after it is built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!type_.isEmpty()) {
            // Example: type "abc" costs one tag byte, one length byte and three data bytes, giving
            // a size of 5.
            size += CodedOutputStream
                    .computeStringSize(1, type_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static GetSettingByTypeReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype for
        // new messages. Malformed bytes end in InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetSettingByTypeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetSettingByTypeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetSettingByTypeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetSettingByTypeReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByTypeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from one stream.
     */
    public static GetSettingByTypeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByTypeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetSettingByTypeReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByTypeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetSettingByTypeReq prototype) {
        // Starts from the defaults and merges prototype in; under the VISIT rules, a non-empty
        // type in prototype replaces the empty default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for building a message. Each setter calls copyOnWrite first, so a message
     * already built from this builder keeps its values, and then delegates to the private setter
     * on instance.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetSettingByTypeReq, Builder> implements
            GetSettingByTypeReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string type = 1;</code>
         */
        public String getType() {
            return instance.getType();
        }

        /**
         * <code>string type = 1;</code>
         */
        public ByteString getTypeBytes() {
            return instance.getTypeBytes();
        }

        /**
         * <code>string type = 1;</code>
         */
        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>string type = 1;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>string type = 1;</code>
         */
        public Builder setTypeBytes(ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }
    }

    /**
     * Single entry point that the protobuf-lite runtime calls with a MethodToInvoke code; any code
     * not handled here ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetSettingByTypeReq();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze, because the only field is an immutable String.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                GetSettingByTypeReq other = (GetSettingByTypeReq) arg1;
                // The visitor picks the result from both values and from whether each is set; a
                // string counts as set when it is non-empty.
                type_ = visitor.visitString(
                        !type_.isEmpty(), type_,
                        !other.type_.isEmpty(), other.type_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until the end of input or until skipField returns false.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept, so writing the message
                                // back out drops them.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {

                                // Tag 10 is field 1, length-delimited; bytes that are not valid
                                // UTF-8 raise InvalidProtocolBufferException.
                                type_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException with the partly filled message attached,
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own: when its loop ends, control falls
            // through to this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the check is repeated under the lock so that only one
                // parser is ever stored.
                if (PARSER == null) {
                    synchronized (GetSettingByTypeReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GetSettingByTypeReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static GetSettingByTypeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetSettingByTypeReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once at class load, before any static method can read DEFAULT_INSTANCE;
        // makeImmutable then marks it as frozen.
        DEFAULT_INSTANCE = new GetSettingByTypeReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
