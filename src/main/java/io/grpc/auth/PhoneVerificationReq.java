/*
 * Holds a two-field protobuf-lite message with UTF-8 strings phone and send_to. Outside code
 * cannot change an instance: the private setters are reached only through the nested Builder,
 * whose setters call copyOnWrite first. writeTo and getSerializedSize emit only non-empty fields,
 * and the MERGE_FROM_STREAM case of dynamicMethod maps tags 10 and 18 back to them when reading.
 * Every parse and builder factory starts from DEFAULT_INSTANCE, which the static block creates and
 * freezes at class load.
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

public final class PhoneVerificationReq extends
        GeneratedMessageLite<PhoneVerificationReq, PhoneVerificationReq.Builder> implements
        PhoneVerificationReqOrBuilder {
    /**
     * Frozen empty message used as the template for parsing and building; set once in the static
     * block.
     */
    private static final PhoneVerificationReq DEFAULT_INSTANCE;
    public static final int PHONE_FIELD_NUMBER = 1;
    /**
     * Set to the empty string by the constructor and never null afterwards through the setters,
     * which throw on null.
     */
    private String phone_;
    public static final int SEND_TO_FIELD_NUMBER = 2;
    private String sendTo_;
    /**
     * Filled in on first use by the GET_PARSER case; volatile for the double-checked lock there.
     */
    private static volatile Parser<PhoneVerificationReq> PARSER;

    /**
     * Both fields start empty, which is also what serialization treats as unset.
     */
    private PhoneVerificationReq() {
        phone_ = "";
        sendTo_ = "";
    }

    /**
     * <code>string phone = 1;</code>
     */
    public String getPhone() {
        return phone_;
    }

    /**
     * <code>string phone = 1;</code>
     */
    public ByteString getPhoneBytes() {
        // Returns a freshly encoded copy each time; "abc" becomes three bytes.
        return ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void setPhone(String value) {
        // Keeping phone_ non-null lets writeTo and getSerializedSize call isEmpty without a null
        // check.
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void clearPhone() {

        // The default instance's phone is the empty string, so after this the field is no longer
        // written.
        phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>string phone = 1;</code>
     */
    private void setPhoneBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 makes this throw before phone_ is replaced, leaving the previous value.
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    /**
     * <code>string send_to = 2;</code>
     */
    public String getSendTo() {
        return sendTo_;
    }

    /**
     * <code>string send_to = 2;</code>
     */
    public ByteString getSendToBytes() {
        return ByteString.copyFromUtf8(sendTo_);
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void setSendTo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stored as given; String cannot be changed after creation.
        sendTo_ = value;
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void clearSendTo() {

        // Resets to the empty string held by the default instance.
        sendTo_ = getDefaultInstance().getSendTo();
    }

    /**
     * <code>string send_to = 2;</code>
     */
    private void setSendToBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as setPhoneBytes, run before the assignment.
        checkByteStringIsUtf8(value);

        sendTo_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings are omitted, so a message with both fields empty writes nothing; written
        // fields follow field-number order.
        if (!phone_.isEmpty()) {
            output.writeString(1, phone_);
        }
        if (!sendTo_.isEmpty()) {
            output.writeString(2, sendTo_);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; any other value is the earlier result, returned as is.
        if (size != -1) return size;

        size = 0;
        if (!phone_.isEmpty()) {
            // Counts tag, length prefix and UTF-8 bytes: a phone of "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeStringSize(1, phone_);
        }
        if (!sendTo_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, sendTo_);
        }
        // Stored so later calls return at the -1 check without recomputing.
        memoizedSerializedSize = size;
        return size;
    }

    public static PhoneVerificationReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // The parse overloads pass DEFAULT_INSTANCE as the template and return a new message; bad
        // input fails with InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneVerificationReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneVerificationReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneVerificationReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneVerificationReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneVerificationReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneVerificationReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length before the message bytes, which lets a stream carry several
        // messages in a row.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneVerificationReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneVerificationReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneVerificationReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder whose fields are both empty, taken from the frozen default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PhoneVerificationReq prototype) {
        // Merges the prototype's non-empty fields into an empty builder, leaving the prototype
        // unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters delegate to the wrapped message; setters and clears call copyOnWrite, then the
     * message's private method, and return this so calls can be chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PhoneVerificationReq, Builder> implements
            PhoneVerificationReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string phone = 1;</code>
         */
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 1;</code>
         */
        public ByteString getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhone(String value) {
            // Runs before the change so that messages already produced by build() keep their
            // values.
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhoneBytes(ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public String getSendTo() {
            return instance.getSendTo();
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public ByteString getSendToBytes() {
            return instance.getSendToBytes();
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder setSendTo(String value) {
            copyOnWrite();
            instance.setSendTo(value);
            return this;
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder clearSendTo() {
            copyOnWrite();
            instance.clearSendTo();
            return this;
        }

        /**
         * <code>string send_to = 2;</code>
         */
        public Builder setSendToBytes(ByteString value) {
            copyOnWrite();
            instance.setSendToBytes(value);
            return this;
        }
    }

    /**
     * Runtime hook for creation, merging, parsing and parser lookup; operations without a case
     * here throw UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PhoneVerificationReq();
            }
            case IS_INITIALIZED: {
                // With only string fields there is nothing to check, so a non-null object is
                // returned.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Strings need no freezing, so this case has no work to do.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PhoneVerificationReq other = (PhoneVerificationReq) arg1;
                // The visitor receives, for each field, whether it is non-empty on each side, and
                // picks the resulting value.
                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                sendTo_ = visitor.visitString(
                        !sendTo_.isEmpty(), sendTo_,
                        !other.sendTo_.isEmpty(), other.sendTo_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input or skipField reports the end of
                // the message; a repeated field keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Fields this message does not know are skipped and not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2, length-delimited, from (1 << 3)
                            // | 2; tag 18 is field 2 by (2 << 3) | 2.
                            case 10: {

                                // Rejects invalid UTF-8 with InvalidProtocolBufferException, which
                                // the catch below wraps.
                                phone_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                sendTo_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped,
                        // carrying the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException
                        // with the same text.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached from the stream-merge case above, which falls through here once its
            // loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checked once without the lock for speed and again inside it so only one parser
                // is ever stored.
                if (PARSER == null) {
                    synchronized (PhoneVerificationReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PhoneVerificationReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PhoneVerificationReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PhoneVerificationReq> parser() {
        // Returns the shared parser created in the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class load, before any factory can read DEFAULT_INSTANCE; makeImmutable freezes
        // the empty message so it can be shared.
        DEFAULT_INSTANCE = new PhoneVerificationReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
