/*
 * Holds an email verification request made of two UTF-8 text fields, an email token (field 1) and
 * a group id (field 2), and converts it to and from the protobuf wire format. Outside code cannot
 * change an instance directly. Builder copies the instance it works on before any change and then
 * calls the private setters here. The static default instance, built in the static block, is where
 * every parseFrom overload and every newBuilder call starts. An empty string stands for an unset
 * field, so empty fields are neither written nor counted in the size.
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

public final class RegEmailVerificationReq extends
        GeneratedMessageLite<RegEmailVerificationReq, RegEmailVerificationReq.Builder> implements
        RegEmailVerificationReqOrBuilder {
    /**
     * Shared empty, immutable instance that parsing, builders and the clear methods all read from,
     * so the static block must set it before any of them run.
     */
    private static final RegEmailVerificationReq DEFAULT_INSTANCE;
    /**
     * Wire field numbers; they match the literal tags in the parse loop, for example (1 << 3) | 2
     * = 10 for email_token as a length-delimited field.
     */
    public static final int EMAIL_TOKEN_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to an empty string and both setters reject null.
     */
    private String emailToken_;
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    private String groupId_;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock hands other threads a
     * fully built parser.
     */
    private static volatile Parser<RegEmailVerificationReq> PARSER;

    /**
     * Starts both fields at the empty string, the proto3 default, which writeTo treats as absent.
     */
    private RegEmailVerificationReq() {
        emailToken_ = "";
        groupId_ = "";
    }

    /**
     * <code>string email_token = 1;</code>
     */
    public String getEmailToken() {
        return emailToken_;
    }

    /**
     * <code>string email_token = 1;</code>
     */
    public ByteString getEmailTokenBytes() {
        // Encodes the stored string anew on each call, so every call returns a fresh UTF-8
        // ByteString.
        return ByteString.copyFromUtf8(emailToken_);
    }

    /**
     * <code>string email_token = 1;</code>
     */
    private void setEmailToken(String value) {
        // Null is refused here because writeTo and getSerializedSize call isEmpty on the field.
        if (value == null) {
            throw new NullPointerException();
        }

        emailToken_ = value;
    }

    /**
     * <code>string email_token = 1;</code>
     */
    private void clearEmailToken() {

        // Resets to the default instance's value, the empty string, so the field is no longer
        // written.
        emailToken_ = getDefaultInstance().getEmailToken();
    }

    /**
     * <code>string email_token = 1;</code>
     */
    private void setEmailTokenBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are refused before decoding, the same rule
        // readStringRequireUtf8 applies when parsing.
        checkByteStringIsUtf8(value);

        emailToken_ = value.toStringUtf8();
    }

    /**
     * <code>string group_id = 2;</code>
     */
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 2;</code>
     */
    public ByteString getGroupIdBytes() {
        return ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void setGroupId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void setGroupIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    /**
     * Writes only non-empty fields, in field-number order; an instance with both fields empty
     * writes nothing.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!emailToken_.isEmpty()) {
            output.writeString(1, emailToken_);
        }
        if (!groupId_.isEmpty()) {
            output.writeString(2, groupId_);
        }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 marks it
     * as not yet computed.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!emailToken_.isEmpty()) {
            // Each string field costs one tag byte, a varint length and its UTF-8 bytes: an
            // emailToken of "abc" adds 1 + 1 + 3 = 5, so with groupId empty the total is 5.
            size += CodedOutputStream
                    .computeStringSize(1, emailToken_);
        }
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, groupId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload passes the input to the library's static parser with the default
     * instance as prototype, so parsing fills a new instance and leaves the default unchanged.
     */
    public static RegEmailVerificationReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegEmailVerificationReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegEmailVerificationReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegEmailVerificationReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegEmailVerificationReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegEmailVerificationReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static RegEmailVerificationReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegEmailVerificationReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegEmailVerificationReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegEmailVerificationReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder over the shared default; its first change makes a copy before writing.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegEmailVerificationReq prototype) {
        // Starts from the default and merges the prototype, so each non-empty field of the
        // prototype is taken over and empty ones stay empty.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the current instance. Each setter or clear first calls copyOnWrite, then the
     * private method of the same name, and returns this so calls can be chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RegEmailVerificationReq, Builder> implements
            RegEmailVerificationReqOrBuilder {
        private Builder() {
            // Works on the shared default at first; the copy-on-write step keeps that shared
            // instance unchanged.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string email_token = 1;</code>
         */
        public String getEmailToken() {
            return instance.getEmailToken();
        }

        /**
         * <code>string email_token = 1;</code>
         */
        public ByteString getEmailTokenBytes() {
            return instance.getEmailTokenBytes();
        }

        /**
         * <code>string email_token = 1;</code>
         */
        public Builder setEmailToken(String value) {
            // Makes the builder's instance a private copy before the change, so the default and
            // any message already returned by build keep their values.
            copyOnWrite();
            instance.setEmailToken(value);
            return this;
        }

        /**
         * <code>string email_token = 1;</code>
         */
        public Builder clearEmailToken() {
            copyOnWrite();
            instance.clearEmailToken();
            return this;
        }

        /**
         * <code>string email_token = 1;</code>
         */
        public Builder setEmailTokenBytes(ByteString value) {
            copyOnWrite();
            instance.setEmailTokenBytes(value);
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public ByteString getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder setGroupId(String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }
    }

    /**
     * Single dispatch point the protobuf runtime calls to create instances and builders, merge,
     * parse and get the parser; each case returns the object that operation expects.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegEmailVerificationReq();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; with no required fields
                // there is nothing else to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: both fields hold Strings, which cannot change.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides each field from both values and their presence flags, where
                // non-empty counts as present; in a merge, a non-empty value from other replaces
                // this one's.
                Visitor visitor = (Visitor) arg0;
                RegEmailVerificationReq other = (RegEmailVerificationReq) arg1;
                emailToken_ = visitor.visitString(
                        !emailToken_.isEmpty(), emailToken_,
                        !other.emailToken_.isEmpty(), other.emailToken_);
                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads field after field until the input ends or an end-group tag is met; a field
                // that appears twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // Tag 0 means the input is exhausted.
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                            case 10: {

                                emailToken_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                            case 18: {

                                groupId_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception with the partly filled instance
                        // attached, so callers can see the fields read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException,
                        // so callers get the same exception type in both cases.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The stream case has no return, so once its loop ends control falls into this case
            // and returns the default instance; the parsed values stay in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked check skips the lock after the first call,
                // and the second check under the class lock stops two threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (RegEmailVerificationReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RegEmailVerificationReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for operations this message does not handle.
        throw new UnsupportedOperationException();
    }

    public static RegEmailVerificationReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which reaches GET_PARSER, so it returns the same lazily
     * created parser.
     */
    public static Parser<RegEmailVerificationReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Builds the shared default and freezes it once, at class initialization, before any parse
        // or builder can use it.
        DEFAULT_INSTANCE = new RegEmailVerificationReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
