/*
 * Holds a protobuf-lite request with a dealer string as field 1 and an int32 version as field 2,
 * together with its builder. A builder starts from the frozen DEFAULT_INSTANCE, copies it on the
 * first write, and changes the copy only through the private setters. dynamicMethod is the single
 * entry the protobuf runtime calls to create instances and builders, merge or read fields, and
 * fetch the parser. Serialization writes only fields that differ from their defaults. Every static
 * parse method hands DEFAULT_INSTANCE to the runtime as the prototype.
 */
package io.grpc.news;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListBlogAndroidReq extends
        GeneratedMessageLite<ListBlogAndroidReq, ListBlogAndroidReq.Builder> implements
        ListBlogAndroidReqOrBuilder {
    /**
     * A shared, frozen instance built in the static block; builders and parsers start from it, and
     * clearZonidDealer resets to its value.
     */
    private static final ListBlogAndroidReq DEFAULT_INSTANCE;
    public static final int ZONID_DEALER_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to the empty string and both setters reject null.
     */
    private String zonidDealer_;
    public static final int VERSION_FIELD_NUMBER = 2;
    private int version_;
    /**
     * Created lazily in GET_PARSER under double-checked locking; volatile so another thread never
     * sees a half-built parser.
     */
    private static volatile Parser<ListBlogAndroidReq> PARSER;

    private ListBlogAndroidReq() {
        // Starting at the empty string keeps the isEmpty checks in writeTo, getSerializedSize and
        // VISIT clear of null.
        zonidDealer_ = "";
    }

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    public String getZonidDealer() {
        return zonidDealer_;
    }

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    public ByteString getZonidDealerBytes() {
        // Encodes a new UTF-8 ByteString on every call; nothing is cached.
        return ByteString.copyFromUtf8(zonidDealer_);
    }

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    private void setZonidDealer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonidDealer_ = value;
    }

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    private void clearZonidDealer() {

        // The default instance holds the empty string from the constructor, so this resets the
        // field to its proto3 default.
        zonidDealer_ = getDefaultInstance().getZonidDealer();
    }

    /**
     * <code>string zonid_dealer = 1;</code>
     */
    private void setZonidDealerBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws when the bytes are not valid UTF-8, before they are decoded into the string
        // field.
        checkByteStringIsUtf8(value);

        zonidDealer_ = value.toStringUtf8();
    }

    /**
     * <code>int32 version = 2;</code>
     */
    public int getVersion() {
        return version_;
    }

    /**
     * <code>int32 version = 2;</code>
     */
    private void setVersion(int value) {
        version_ = value;
    }

    /**
     * <code>int32 version = 2;</code>
     */
    private void clearVersion() {

        // Zero is the proto3 default, so writeTo omits this field after it is cleared.
        version_ = 0;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Default values ("" and 0) are not written, so a message with both fields at their
        // defaults serializes to zero bytes.
        if (!zonidDealer_.isEmpty()) {
            output.writeString(1, zonidDealer_);
        }
        if (version_ != 0) {
            output.writeInt32(2, version_);
        }
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned straight from
        // the cache.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonidDealer_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, zonidDealer_);
        }
        // For zonidDealer "ab" and version 5: the string costs 1 tag byte + 1 length byte + 2 data
        // bytes = 4, the int costs 1 tag byte + 1 varint byte = 2, so the size is 6.
        if (version_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, version_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom and parseDelimitedFrom overload only picks the input form; the runtime parses
     * using DEFAULT_INSTANCE as the prototype.
     */
    public static ListBlogAndroidReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListBlogAndroidReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListBlogAndroidReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListBlogAndroidReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListBlogAndroidReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListBlogAndroidReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListBlogAndroidReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListBlogAndroidReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListBlogAndroidReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListBlogAndroidReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder wraps the frozen default instance; its first setter call swaps in a mutable
        // copy through copyOnWrite.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListBlogAndroidReq prototype) {
        // Starts from an empty builder and merges prototype into it, so every non-default field of
        // prototype is copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListBlogAndroidReq, Builder> implements
            ListBlogAndroidReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string zonid_dealer = 1;</code>
         */
        public String getZonidDealer() {
            return instance.getZonidDealer();
        }

        /**
         * <code>string zonid_dealer = 1;</code>
         */
        public ByteString getZonidDealerBytes() {
            return instance.getZonidDealerBytes();
        }

        /**
         * <code>string zonid_dealer = 1;</code>
         */
        public Builder setZonidDealer(String value) {
            // copyOnWrite must run before the write so that the default instance, or a message
            // already handed out by build, is never changed in place.
            copyOnWrite();
            instance.setZonidDealer(value);
            return this;
        }

        /**
         * <code>string zonid_dealer = 1;</code>
         */
        public Builder clearZonidDealer() {
            copyOnWrite();
            instance.clearZonidDealer();
            return this;
        }

        /**
         * <code>string zonid_dealer = 1;</code>
         */
        public Builder setZonidDealerBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidDealerBytes(value);
            return this;
        }

        /**
         * <code>int32 version = 2;</code>
         */
        public int getVersion() {
            return instance.getVersion();
        }

        /**
         * <code>int32 version = 2;</code>
         */
        public Builder setVersion(int value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <code>int32 version = 2;</code>
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListBlogAndroidReq();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; with no required
                // fields, every instance qualifies.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Merges other into this message: for each field the visitor is told whether each
                // side holds a non-default value and returns the value to keep.
                Visitor visitor = (Visitor) arg0;
                ListBlogAndroidReq other = (ListBlogAndroidReq) arg1;
                zonidDealer_ = visitor.visitString(
                        !zonidDealer_.isEmpty(), zonidDealer_,
                        !other.zonidDealer_.isEmpty(), other.zonidDealer_);
                version_ = visitor.visitInt(
                        version_ != 0, version_,
                        other.version_ != 0, other.version_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until tag 0 at the end of input, or until skipField returns false for
                // an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and discarded, not kept on the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1<<3 | 2), length-delimited;
                            // readStringRequireUtf8 rejects invalid UTF-8.
                            case 10: {

                                zonidDealer_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2<<3 | 0), a varint.
                            case 16: {

                                version_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException with the partly read
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException, so every failure leaves here the same
                        // way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The read loop has no return, so once it ends, control falls into this case.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while the parser is still unset,
                // and the second check stops two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (ListBlogAndroidReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListBlogAndroidReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }

    public static ListBlogAndroidReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListBlogAndroidReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new ListBlogAndroidReq();
        // Frozen so that sharing it among builders and parsers can never change it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
