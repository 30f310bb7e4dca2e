/*
 * Holds a one-field request message carrying a brand string and converts it to and from the
 * protocol buffer wire format with the lite runtime. Parsing, builders and the parser all start
 * from one frozen default instance. The runtime drives reading, merging and parser creation
 * through dynamicMethod, and the nested Builder alters a private copy of the message through the
 * private setters. An empty brand counts as unset and is not written, so a default request encodes
 * to zero bytes.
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

public final class RegListCommunityReq extends
        GeneratedMessageLite<RegListCommunityReq, RegListCommunityReq.Builder> implements
        RegListCommunityReqOrBuilder {
    /**
     * Field 1 with wire type 2 (length-delimited) gives the tag 10 that the stream reader matches.
     */
    public static final int BRAND_FIELD_NUMBER = 1;
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked lock
     * publishes a fully built parser to every thread.
     */
    private static volatile Parser<RegListCommunityReq> PARSER;
    private static final RegListCommunityReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RegListCommunityReq();
        // Frozen once at class load, so parse methods and newBuilder always start from the same
        // unchangeable, non-null template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The empty string is the proto3 default and marks brand as unset.
     */
    private String brand_ = "";

    /**
     * Private, so instances come only from the default instance, the runtime or a builder.
     */
    private RegListCommunityReq() {
    }

    public static RegListCommunityReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegListCommunityReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RegListCommunityReq parseFrom(
            ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegListCommunityReq parseFrom(java.io.InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static RegListCommunityReq parseDelimitedFrom(
            java.io.InputStream stream) throws IOException {
        // Expects a varint length prefix before the message bytes, so several requests can be read
        // one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegListCommunityReq prototype) {
        // Merges the prototype into an empty builder, so only a non-empty brand is carried across.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public String getBrand() {
        return brand_;
    }

    @Override
    public com.google.protobuf.ByteString getBrandBytes() {
        // Encodes the string to UTF-8 afresh on every call.
        return com.google.protobuf.ByteString.copyFromUtf8(brand_);
    }

    /**
     * Private, so only the Builder mutates an instance, after copyOnWrite; null is refused because
     * the empty string marks an unset field.
     */
    private void setBrand(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        brand_ = value;
    }

    private void clearBrand() {

        // Resets brand to the default instance's empty string, which writeTo then leaves out.
        brand_ = getDefaultInstance().getBrand();
    }

    private void setBrandBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before they are decoded into brand.
        checkByteStringIsUtf8(value);

        brand_ = value.toStringUtf8();

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty brand is skipped, so the default request writes nothing at all.
        if (!brand_.isEmpty()) {
            output.writeString(1, getBrand());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until first computed; after that the stored value is
        // reused, relying on the message not changing once built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!brand_.isEmpty()) {
            // For a brand of "acme": one tag byte (10), one length byte (4) and four payload bytes
            // give 6.
            size += CodedOutputStream
                    .computeStringSize(1, getBrand());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RegListCommunityReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegListCommunityReq parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegListCommunityReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegListCommunityReq parseFrom(
            java.io.InputStream stream,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RegListCommunityReq parseDelimitedFrom(
            InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RegListCommunityReq parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegListCommunityReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new mutable instance that the runtime fills when parsing or copying for a
                // builder.
                return new RegListCommunityReq();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value on every call, as there are no required fields to
                // check.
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
                RegListCommunityReq other = (RegListCommunityReq) arg1;
                // The visitor receives brand's value and whether it is set (non-empty) on both
                // sides; when merging, a non-empty brand in other replaces this one.
                brand_ = visitor.visitString(
                        !brand_.isEmpty(), brand_,
                        !other.brand_.isEmpty(), other.brand_);
                MergeFromVisitor mv = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until the stream ends (tag 0) or skipField returns false for a tag it
                // cannot skip.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields other than brand are skipped and not kept, so they are
                                // lost if the message is written out again.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is brand; the UTF-8 check rejects malformed text, and if the
                            // field appears twice the later value overwrites the earlier.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                brand_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in an unchecked exception carrying the partly
                        // read message, since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by fall-through once MERGE_FROM_STREAM's loop finishes, so that case
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The first check avoids locking once the parser exists; the second, under the
                // class lock, keeps two racing threads from creating separate parsers.
                if (PARSER == null) {
                    synchronized (RegListCommunityReq.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite
                                    .DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Changes a working message held in instance; copyOnWrite before every mutation keeps messages
     * already built from seeing later changes.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RegListCommunityReq, Builder> implements
            RegListCommunityReqOrBuilder {
        private Builder() {
            // Starts on the shared default instance, which copyOnWrite swaps for a private copy
            // before the first edit.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getBrand() {
            return instance.getBrand();
        }

        @Override
        public com.google.protobuf.ByteString getBrandBytes() {
            return instance.getBrandBytes();
        }

        public Builder setBrand(
                String value) {
            copyOnWrite();
            instance.setBrand(value);
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder clearBrand() {
            copyOnWrite();
            instance.clearBrand();
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder setBrandBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBrandBytes(value);
            return this;
        }
    }

}
