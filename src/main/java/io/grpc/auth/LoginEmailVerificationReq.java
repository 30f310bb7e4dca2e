/*
 * Holds a request with two fields, an email token (field 2) and a group id (field 3), and converts
 * it to and from the protobuf wire format. Field number 1 is not used here, so a tag for it is
 * skipped like any unknown field during parsing. Outside code changes fields only through the
 * nested Builder, which copies its working instance before each write. Parsing and builders start
 * from the shared immutable default instance, dynamicMethod is the runtime's single entry for
 * creating, merging and parsing, and empty strings are left off the wire.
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

public final class LoginEmailVerificationReq extends GeneratedMessageLite<LoginEmailVerificationReq, LoginEmailVerificationReq.Builder> implements LoginEmailVerificationReqOrBuilder {
    /**
     * Shared empty message, made immutable in the static block and used by the parse methods,
     * newBuilder and the clear methods.
     */
    private static final LoginEmailVerificationReq DEFAULT_INSTANCE;
    /**
     * These match the tags in MERGE_FROM_STREAM: email token 2 → 18, group id 3 → 26.
     */
    public static final int EMAIL_TOKEN_FIELD_NUMBER = 2;
    public static final int GROUP_ID_FIELD_NUMBER = 3;
    /**
     * Starts as null and is filled once by the locked GET_PARSER case; volatile so the unlocked
     * read sees a finished parser.
     */
    private static volatile Parser<LoginEmailVerificationReq> PARSER;
    /**
     * Both fields are initialized at declaration and never become null, because the setters reject
     * null.
     */
    private String emailToken_ = "";
    private String groupId_ = "";

    private LoginEmailVerificationReq() {
    }

    static {
        // Runs once at class load, so the default instance is immutable before anything can use
        // it.
        LoginEmailVerificationReq defaultInstance = new LoginEmailVerificationReq();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public String getEmailToken() {
        return this.emailToken_;
    }

    @Override
    public ByteString getEmailTokenBytes() {
        // Builds a fresh UTF-8 ByteString on every call; no encoded form is cached.
        return ByteString.copyFromUtf8(this.emailToken_);
    }

    /**
     * Null throws NullPointerException; an empty string means field 2 is not written.
     */
    private void setEmailToken(String value) {
        if (value != null) {
            this.emailToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearEmailToken() {
        // Resets to the empty string held by the default instance.
        this.emailToken_ = getDefaultInstance().getEmailToken();
    }

    private void setEmailTokenBytes(ByteString value) {
        if (value != null) {
            // Invalid UTF-8 throws before emailToken_ is assigned, so the previous value survives
            // a failed call.
            checkByteStringIsUtf8(value);
            this.emailToken_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public String getGroupId() {
        return this.groupId_;
    }

    @Override
    public ByteString getGroupIdBytes() {
        return ByteString.copyFromUtf8(this.groupId_);
    }

    /**
     * Null throws; an empty string leaves field 3 off the wire.
     */
    private void setGroupId(String value) {
        if (value != null) {
            this.groupId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearGroupId() {
        this.groupId_ = getDefaultInstance().getGroupId();
    }

    private void setGroupIdBytes(ByteString value) {
        if (value != null) {
            // Same check as for the email token: invalid bytes throw before groupId_ changes.
            checkByteStringIsUtf8(value);
            this.groupId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only non-empty fields are written, in field order, so an all-empty request serializes to
        // zero bytes.
        if (!this.emailToken_.isEmpty()) {
            output.writeString(2, getEmailToken());
        }
        if (!this.groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
    }

    @Override
    public int getSerializedSize() {
        // The value -1 means not yet computed. Example: emailToken "abc" alone gives 5 (one tag
        // byte, one length byte and three data bytes), and that result is then cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.emailToken_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(2, getEmailToken());
        }
        if (!this.groupId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getGroupId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the template for this type and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static LoginEmailVerificationReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginEmailVerificationReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginEmailVerificationReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginEmailVerificationReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginEmailVerificationReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so consecutive messages can share
     * one stream.
     */
    public static LoginEmailVerificationReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginEmailVerificationReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginEmailVerificationReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default instance and merges in the prototype's non-empty fields.
     */
    public static Builder newBuilder(LoginEmailVerificationReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginEmailVerificationReq();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LoginEmailVerificationReq other = (LoginEmailVerificationReq) arg1;
                // The visitor is given a non-empty flag and a value from each side for every
                // field, and its return value becomes this message's field.
                this.emailToken_ = visitor.visitString(!this.emailToken_.isEmpty(), this.emailToken_, !other.emailToken_.isEmpty(), other.emailToken_);
                this.groupId_ = visitor.visitString(!this.groupId_.isEmpty(), this.groupId_, !other.groupId_.isEmpty(), other.groupId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 marks the end of input and stops the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag = (field << 3) | 2 for length-delimited values: (2 << 3) | 2 =
                            // 18 for the email token and (3 << 3) | 2 = 26 for the group id. If a
                            // field repeats, the last value wins.
                            if (tag == 18) {
                                this.emailToken_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.groupId_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown tags, field 1 included, are skipped. A false result means an
                            // end-group tag was read, and the loop stops.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Checked errors cannot leave dynamicMethod, so they are wrapped in
                        // RuntimeException with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain IOExceptions become InvalidProtocolBufferException, keeping only
                        // the original message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking ensures that at most one parser is ever created for this
                // type.
                Parser<LoginEmailVerificationReq> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginEmailVerificationReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static LoginEmailVerificationReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoginEmailVerificationReq> parser() {
        // Returns the shared lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each mutator calls copyOnWrite before delegating to the outer class's private setter; the
     * getters read the working instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LoginEmailVerificationReq, Builder> implements LoginEmailVerificationReqOrBuilder {
        private Builder() {
            super(LoginEmailVerificationReq.DEFAULT_INSTANCE);
        }

        @Override // io.grpc.auth.LoginEmailVerificationReqOrBuilder
        public String getEmailToken() {
            return this.instance.getEmailToken();
        }

        @Override // io.grpc.auth.LoginEmailVerificationReqOrBuilder
        public ByteString getEmailTokenBytes() {
            return this.instance.getEmailTokenBytes();
        }

        public Builder setEmailToken(String value) {
            // The copy must happen first, because the working instance may be the shared default
            // or a message already produced.
            copyOnWrite();
            this.instance.setEmailToken(value);
            return this;
        }

        public Builder clearEmailToken() {
            copyOnWrite();
            this.instance.clearEmailToken();
            return this;
        }

        /**
         * Null or invalid UTF-8 throws after the copy is made, leaving emailToken unchanged.
         */
        public Builder setEmailTokenBytes(ByteString value) {
            copyOnWrite();
            this.instance.setEmailTokenBytes(value);
            return this;
        }

        @Override // io.grpc.auth.LoginEmailVerificationReqOrBuilder
        public String getGroupId() {
            return this.instance.getGroupId();
        }

        @Override // io.grpc.auth.LoginEmailVerificationReqOrBuilder
        public ByteString getGroupIdBytes() {
            return this.instance.getGroupIdBytes();
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            this.instance.setGroupId(value);
            return this;
        }

        public Builder clearGroupId() {
            copyOnWrite();
            this.instance.clearGroupId();
            return this;
        }

        /**
         * Null or invalid UTF-8 throws after copyOnWrite, leaving groupId unchanged.
         */
        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setGroupIdBytes(value);
            return this;
        }
    }
}
