/*
 * Represents a protobuf-lite message of three UTF-8 string fields, group id, otp and phone, and
 * converts it to and from the protobuf wire format. The message changes only through private
 * setters, which the nested Builder invokes after copyOnWrite, so anything returned by build()
 * keeps its values. writeTo and getSerializedSize skip empty strings, and parsing fills a fresh
 * instance in dynamicMethod's MERGE_FROM_STREAM case, one tag at a time. DEFAULT_INSTANCE, frozen
 * in the static block, is the template behind every parse overload, builder and clear method.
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

public final class PhoneOtpVerificationReq extends
        GeneratedMessageLite<PhoneOtpVerificationReq, PhoneOtpVerificationReq.Builder> implements
        PhoneOtpVerificationReqOrBuilder {
    /**
     * Immutable all-empty template, set once in the static block at the end of the class.
     */
    private static final PhoneOtpVerificationReq DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_;
    public static final int OTP_FIELD_NUMBER = 2;
    private String otp_;
    public static final int PHONE_FIELD_NUMBER = 3;
    private String phone_;
    /**
     * Lazily created in the GET_PARSER case; volatile so the double-checked locking there
     * publishes a fully built parser.
     */
    private static volatile Parser<PhoneOtpVerificationReq> PARSER;

    /**
     * All three fields start as empty strings, their proto3 default, so getters and isEmpty checks
     * never see null.
     */
    private PhoneOtpVerificationReq() {
        groupId_ = "";
        otp_ = "";
        phone_ = "";
    }

    /**
     * <code>string group_id = 1;</code>
     */
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 1;</code>
     */
    public ByteString getGroupIdBytes() {
        // Encodes to UTF-8 afresh on every call; only the String is stored.
        return ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void setGroupId(String value) {
        // Refusing null keeps groupId_ non-null, which writeTo and VISIT rely on when they call
        // isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void clearGroupId() {

        // Restores the empty string from the default instance, which writeTo then leaves out.
        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void setGroupIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException on invalid UTF-8, before groupId_ is touched; the otp
        // and phone byte setters check the same way.
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    /**
     * <code>string otp = 2;</code>
     */
    public String getOtp() {
        return otp_;
    }

    /**
     * <code>string otp = 2;</code>
     */
    public ByteString getOtpBytes() {
        return ByteString.copyFromUtf8(otp_);
    }

    /**
     * <code>string otp = 2;</code>
     */
    private void setOtp(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        otp_ = value;
    }

    /**
     * <code>string otp = 2;</code>
     */
    private void clearOtp() {

        otp_ = getDefaultInstance().getOtp();
    }

    /**
     * <code>string otp = 2;</code>
     */
    private void setOtpBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        otp_ = value.toStringUtf8();
    }

    /**
     * <code>string phone = 3;</code>
     */
    public String getPhone() {
        return phone_;
    }

    /**
     * <code>string phone = 3;</code>
     */
    public ByteString getPhoneBytes() {
        return ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void setPhone(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void setPhoneBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings count as unset and are not written, so a fresh message serializes to zero
        // bytes.
        if (!groupId_.isEmpty()) {
            output.writeString(1, groupId_);
        }
        if (!otp_.isEmpty()) {
            output.writeString(2, otp_);
        }
        if (!phone_.isEmpty()) {
            // Fields go out in number order, 1, 2, 3, matching the order getSerializedSize adds
            // them up.
            output.writeString(3, phone_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until computed; the cached value stays valid because built
        // messages are not mutated.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, groupId_);
        }
        if (!otp_.isEmpty()) {
            // Each string costs tag + length prefix + UTF-8 bytes: an otp of "1234" gives 1 + 1 +
            // 4 = 6 bytes.
            size += CodedOutputStream
                    .computeStringSize(2, otp_);
        }
        if (!phone_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, phone_);
        }
        // Must follow the same conditions as writeTo, since callers use this count to size buffers
        // and length prefixes before writing.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parse overloads hand DEFAULT_INSTANCE to the base-class helper as the template;
     * malformed input raises InvalidProtocolBufferException.
     */
    public static PhoneOtpVerificationReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneOtpVerificationReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneOtpVerificationReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneOtpVerificationReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneOtpVerificationReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneOtpVerificationReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint byte count and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static PhoneOtpVerificationReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneOtpVerificationReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneOtpVerificationReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneOtpVerificationReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PhoneOtpVerificationReq prototype) {
        // Values set in prototype overwrite the fresh builder's empty fields; empty ones leave
        // them as they are.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter and clear method calls copyOnWrite before writing, so the shared default and
     * messages already built are not changed.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PhoneOtpVerificationReq, Builder> implements
            PhoneOtpVerificationReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public ByteString getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder setGroupId(String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        /**
         * <code>string otp = 2;</code>
         */
        public String getOtp() {
            return instance.getOtp();
        }

        /**
         * <code>string otp = 2;</code>
         */
        public ByteString getOtpBytes() {
            return instance.getOtpBytes();
        }

        /**
         * <code>string otp = 2;</code>
         */
        public Builder setOtp(String value) {
            copyOnWrite();
            instance.setOtp(value);
            return this;
        }

        /**
         * <code>string otp = 2;</code>
         */
        public Builder clearOtp() {
            copyOnWrite();
            instance.clearOtp();
            return this;
        }

        /**
         * <code>string otp = 2;</code>
         */
        public Builder setOtpBytes(ByteString value) {
            copyOnWrite();
            instance.setOtpBytes(value);
            return this;
        }

        /**
         * <code>string phone = 3;</code>
         */
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 3;</code>
         */
        public ByteString getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder setPhoneBytes(ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }
    }

    /**
     * Single dispatch point the protobuf-lite base class uses to create instances and builders,
     * merge, parse and fetch the parser; any MethodToInvoke with no case ends in
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PhoneOtpVerificationReq();
            }
            case IS_INITIALIZED: {
                // A non-null return signals an initialized message; no field is inspected.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: the three Strings are immutable and there are no lists or
                // maps.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field the visitor is told whether this side and the other side are
                // non-empty; a merge takes the other side's string when it is non-empty.
                Visitor visitor = (Visitor) arg0;
                PhoneOtpVerificationReq other = (PhoneOtpVerificationReq) arg1;
                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                otp_ = visitor.visitString(
                        !otp_.isEmpty(), otp_,
                        !other.otp_.isEmpty(), other.otp_);
                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Consumes tag/value pairs until end of input; a field that repeats keeps its last
                // value, because each read overwrites it.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped and their data dropped; skipField
                                // returns false at an end-group tag, which stops the loop as well.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tags are field number << 3 | wire type: 10 = 1 << 3 | 2 is field 1
                            // length-delimited, while 18 and 26 are fields 2 and 3.
                            case 10: {

                                groupId_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                otp_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {

                                // Field 3 is a string here too, so invalid UTF-8 in any of the
                                // three fields fails the parse with
                                // InvalidProtocolBufferException.
                                phone_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error leaves
                        // wrapped in RuntimeException, carrying the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are recast as InvalidProtocolBufferException with the same
                        // text, so both kinds leave in the same wrapped form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The stream case has no return of its own and falls through here after its loop,
            // returning DEFAULT_INSTANCE while the parsed values stay in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first test avoids locking once the parser exists,
                // and the second stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (PhoneOtpVerificationReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PhoneOtpVerificationReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PhoneOtpVerificationReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PhoneOtpVerificationReq> parser() {
        // getParserForType ends in the GET_PARSER case above.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new PhoneOtpVerificationReq();
        // Freezes the template before any builder, parse call or clear method can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
