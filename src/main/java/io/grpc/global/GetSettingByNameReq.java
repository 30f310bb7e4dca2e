/*
 * Defines an immutable protobuf-lite message with one string field, name (number 1). Static parse
 * methods pass DEFAULT_INSTANCE to the lite runtime, which fills a new instance through
 * MERGE_FROM_STREAM and requires the text to be valid UTF-8. Builder edits a private copy via
 * copyOnWrite and the private setters, which reject null and, for setNameBytes, non-UTF-8 bytes.
 * writeTo and getSerializedSize omit name while it is empty, and the size is cached after the
 * first computation.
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

public final class GetSettingByNameReq extends
        GeneratedMessageLite<GetSettingByNameReq, GetSettingByNameReq.Builder> implements
        GetSettingByNameReqOrBuilder {
    /**
     * Frozen empty request from the static block; builders and parsers start from it and clearName
     * reads its value.
     */
    private static final GetSettingByNameReq DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Kept non-null: the constructor sets "", the setters reject null and parsing stores a decoded
     * string.
     */
    private String name_;
    /**
     * Built on first GET_PARSER request; volatile so the double-checked lock publishes a complete
     * parser.
     */
    private static volatile Parser<GetSettingByNameReq> PARSER;

    private GetSettingByNameReq() {
        name_ = "";
    }

    /**
     * <code>string name = 1;</code>
     */
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 1;</code>
     */
    public ByteString getNameBytes() {
        // Encodes name_ to UTF-8 anew on every call; for "abc" this returns a new 3-byte
        // ByteString each time.
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 1;</code>
     */
    private void setName(String value) {
        // Null is refused so writeTo can call isEmpty directly; reached through Builder.setName
        // after copyOnWrite.
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

        // Resets to the default's empty string, so the name field is omitted from output again.
        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 1;</code>
     */
    private void setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before name_ changes, so a failed call
        // leaves the old name.
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty name writes nothing, so a default request serializes to zero bytes; a non-empty
        // one is written as field 1.
        if (!name_.isEmpty()) {
            output.writeString(1, name_);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; later calls return the stored total.
        if (size != -1) return size;

        size = 0;
        if (!name_.isEmpty()) {
            // For name "abc" this adds 1 tag byte (10), 1 length byte and 3 data bytes, 5 in all.
            size += CodedOutputStream
                    .computeStringSize(1, name_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static GetSettingByNameReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetSettingByNameReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetSettingByNameReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetSettingByNameReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetSettingByNameReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByNameReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetSettingByNameReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByNameReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetSettingByNameReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetSettingByNameReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetSettingByNameReq prototype) {
        // Merges the prototype into an empty builder, copying its name when that name is
        // non-empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetSettingByNameReq, Builder> implements
            GetSettingByNameReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 1;</code>
         */
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 1;</code>
         */
        public Builder setName(String value) {
            // copyOnWrite detaches the builder from any message it already built, so that message
            // keeps its old name.
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>string name = 1;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 1;</code>
         */
        public Builder setNameBytes(ByteString value) {
            // Copies first, then validates inside instance.setNameBytes, so invalid UTF-8 throws
            // after the copy with the name unchanged.
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }
    }

    /**
     * Dispatch point the lite runtime calls for instance and builder creation, merging, parsing
     * and parser lookup, chosen by the enum value.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetSettingByNameReq();
            }
            // A non-null result reports the message as initialized; no field is required, so
            // content does not matter.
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
                GetSettingByNameReq other = (GetSettingByNameReq) arg1;
                // The visitor receives whether each side has a non-empty name; on a merge, for
                // example, a non-empty name in other replaces this one.
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until end of input; if tag 10 appears twice, the last value
                // wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and discarded; false signals an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited form strings use.
                            case 10: {

                                // Fails with a protocol error if the bytes on the wire are not
                                // valid UTF-8.
                                name_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped in RuntimeException because
                        // dynamicMethod declares none; the partial message rides along.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the stream loop ends, control falls through to here and returns
            // DEFAULT_INSTANCE; the parsed name stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer read avoids the lock after creation, the inner
                // read prevents a second parser.
                if (PARSER == null) {
                    synchronized (GetSettingByNameReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GetSettingByNameReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static GetSettingByNameReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetSettingByNameReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is built and frozen before any parse or builder
        // use.
        DEFAULT_INSTANCE = new GetSettingByNameReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
