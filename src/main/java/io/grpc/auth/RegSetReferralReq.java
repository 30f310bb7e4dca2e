/*
 * Holds a single string field, referral_id, as an immutable protobuf lite message and converts it
 * to and from the wire format. Getters read the message's own field. Every change goes through the
 * nested Builder, which calls the message's private setters on its working copy. The library
 * routes parsing, merging and parser creation through dynamicMethod. The shared DEFAULT_INSTANCE,
 * built once in the static block, is where both builders and parsers start.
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

public final class RegSetReferralReq extends
        GeneratedMessageLite<RegSetReferralReq, RegSetReferralReq.Builder> implements
        RegSetReferralReqOrBuilder {
    private static final RegSetReferralReq DEFAULT_INSTANCE;
    public static final int REFERRAL_ID_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to the empty string and both setters reject null, so the
     * isEmpty checks elsewhere need no null test.
     */
    private String referralId_;
    /**
     * Created lazily in the GET_PARSER branch; volatile so the double-checked lock there hands
     * other threads a fully built parser.
     */
    private static volatile Parser<RegSetReferralReq> PARSER;

    private RegSetReferralReq() {
        referralId_ = "";
    }

    /**
     * <code>string referral_id = 1;</code>
     */
    public String getReferralId() {
        return referralId_;
    }

    /**
     * <code>string referral_id = 1;</code>
     */
    public ByteString getReferralIdBytes() {
        return ByteString.copyFromUtf8(referralId_);
    }

    /**
     * <code>string referral_id = 1;</code>
     */
    private void setReferralId(String value) {
        // Null is rejected because the field must stay non-null; the empty string is what stands
        // for an unset value.
        if (value == null) {
            throw new NullPointerException();
        }

        referralId_ = value;
    }

    /**
     * <code>string referral_id = 1;</code>
     */
    private void clearReferralId() {

        // The default instance holds the empty string from the constructor, so clearing marks the
        // field unset and writeTo then leaves it out.
        referralId_ = getDefaultInstance().getReferralId();
    }

    /**
     * <code>string referral_id = 1;</code>
     */
    private void setReferralIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8 before anything is
        // assigned, so on bad input the field keeps its old value.
        checkByteStringIsUtf8(value);

        referralId_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is the proto3 default and is not written at all; otherwise the value
        // goes out under tag 10, field 1 as a length-delimited record.
        if (!referralId_.isEmpty()) {
            output.writeString(1, referralId_);
        }
    }

    public int getSerializedSize() {
        // The cached value starts at -1 in the library base class, meaning not yet computed;
        // reusing it assumes the message does not change after it is built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!referralId_.isEmpty()) {
            // For example, referral_id "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so
            // size becomes 5.
            size += CodedOutputStream
                    .computeStringSize(1, referralId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RegSetReferralReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegSetReferralReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegSetReferralReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegSetReferralReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegSetReferralReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegSetReferralReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegSetReferralReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegSetReferralReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegSetReferralReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegSetReferralReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegSetReferralReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RegSetReferralReq, Builder> implements
            RegSetReferralReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string referral_id = 1;</code>
         */
        public String getReferralId() {
            return instance.getReferralId();
        }

        /**
         * <code>string referral_id = 1;</code>
         */
        public ByteString getReferralIdBytes() {
            return instance.getReferralIdBytes();
        }

        /**
         * <code>string referral_id = 1;</code>
         */
        public Builder setReferralId(String value) {
            // copyOnWrite has to run before the change so that a message already returned by
            // build() is copied instead of altered.
            copyOnWrite();
            instance.setReferralId(value);
            return this;
        }

        /**
         * <code>string referral_id = 1;</code>
         */
        public Builder clearReferralId() {
            copyOnWrite();
            instance.clearReferralId();
            return this;
        }

        /**
         * <code>string referral_id = 1;</code>
         */
        public Builder setReferralIdBytes(ByteString value) {
            copyOnWrite();
            instance.setReferralIdBytes(value);
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegSetReferralReq();
            }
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
                RegSetReferralReq other = (RegSetReferralReq) arg1;
                // The visitor gets each value with a flag that is true when it is non-empty; when
                // merging, a non-empty referral_id in other replaces this one and an empty one
                // leaves it as it is.
                referralId_ = visitor.visitString(
                        !referralId_.isEmpty(), referralId_,
                        !other.referralId_.isEmpty(), other.referralId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag packs the field number and wire type as (number << 3) | type, so
                        // field 1 with length-delimited type 2 gives 10; the default label placed
                        // before case 10 does not affect matching.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped so parsing goes on past them;
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {

                                referralId_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unlocked check keeps the usual path free of locking, and the second check
                // inside the lock stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (RegSetReferralReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RegSetReferralReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static RegSetReferralReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegSetReferralReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The private constructor leaves the field empty and makeImmutable then freezes the
        // instance; every factory and parser above relies on this having run.
        DEFAULT_INSTANCE = new RegSetReferralReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
