/*
 * Holds a reply with three fields (status text, message text and raw data bytes) and converts it
 * to and from the protobuf wire format. Outside code changes fields only through the nested
 * Builder, because the setters are private and the Builder copies its working instance before each
 * change. Parsing and builders both start from the shared immutable default instance.
 * dynamicMethod is the single entry through which the protobuf runtime creates, merges and parses
 * these messages, and fields holding an empty value are left off the wire.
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

public final class LoginCreateTokenRes extends GeneratedMessageLite<LoginCreateTokenRes, LoginCreateTokenRes.Builder> implements LoginCreateTokenResOrBuilder {
    /**
     * Shared empty message, made immutable in the static block; the parse methods, newBuilder and
     * the clear methods all start from it.
     */
    private static final LoginCreateTokenRes DEFAULT_INSTANCE;
    /**
     * These numbers match the tags written by writeTo and read in MERGE_FROM_STREAM: status is 1,
     * message is 2 and data is 3.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Created lazily in the GET_PARSER case; volatile so that the double-checked read outside the
     * lock sees a fully built parser.
     */
    private static volatile Parser<LoginCreateTokenRes> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * None of the three fields is ever null: the constructor sets them to "" or ByteString.EMPTY,
     * and every setter rejects null.
     */
    private ByteString data_;
    private String message_;
    private String status_;

    private LoginCreateTokenRes() {
        this.status_ = "";
        this.message_ = "";
        this.data_ = ByteString.EMPTY;
    }

    static {
        // Runs once at class load, so the default instance is immutable before any static method
        // can hand it out.
        LoginCreateTokenRes defaultInstance = new LoginCreateTokenRes();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public String getStatus() {
        return this.status_;
    }

    @Override
    public ByteString getStatusBytes() {
        // Encodes the string as UTF-8 into a new ByteString on every call; nothing is cached, so
        // repeated calls repeat the work.
        return ByteString.copyFromUtf8(this.status_);
    }

    /**
     * Null throws NullPointerException. An empty string is accepted and means field 1 is omitted
     * when serialized.
     */
    private void setStatus(String value) {
        if (value != null) {
            this.status_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearStatus() {
        // Resets to the default instance's value, the empty string, so status is again left out of
        // the output.
        this.status_ = getDefaultInstance().getStatus();
    }

    private void setStatusBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 throw here, before status_ is assigned, so a failed
            // call keeps the old value.
            checkByteStringIsUtf8(value);
            this.status_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public String getMessage() {
        return this.message_;
    }

    @Override
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    /**
     * Same contract as setStatus: null throws, and an empty value drops field 2 from the output.
     */
    private void setMessage(String value) {
        if (value != null) {
            this.message_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(ByteString value) {
        if (value != null) {
            // UTF-8 is checked before assignment, so invalid input leaves message_ unchanged.
            checkByteStringIsUtf8(value);
            this.message_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public ByteString getData() {
        return this.data_;
    }

    /**
     * Stores the given ByteString as it is; an empty one means field 3 is not written.
     */
    private void setData(ByteString value) {
        if (value != null) {
            this.data_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearData() {
        // Resets to ByteString.EMPTY, taken from the default instance.
        this.data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when non-empty, so a message with all
        // three fields empty serializes to zero bytes.
        if (!this.status_.isEmpty()) {
            output.writeString(1, getStatus());
        }
        if (!this.message_.isEmpty()) {
            output.writeString(2, getMessage());
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(3, this.data_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The value -1 marks the size as not yet computed; after the first computation the cached
        // value is returned without looking at the fields again. Example: with status "OK" alone
        // the size is 4 (one tag byte, one length byte and two data bytes).
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.status_.isEmpty()) {
            // Each term counts the tag, the length prefix and the payload for its field. A field
            // is skipped here exactly when writeTo skips it, so the two always agree.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getStatus());
        }
        if (!this.message_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getMessage());
        }
        if (!this.data_.isEmpty()) {
            size2 += CodedOutputStream.computeBytesSize(3, this.data_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the template for this type
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static LoginCreateTokenRes parseFrom(ByteString data2) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data2);
    }

    public static LoginCreateTokenRes parseFrom(ByteString data2, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data2, extensionRegistry);
    }

    public static LoginCreateTokenRes parseFrom(byte[] data2) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data2);
    }

    public static LoginCreateTokenRes parseFrom(byte[] data2, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data2, extensionRegistry);
    }

    public static LoginCreateTokenRes parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static LoginCreateTokenRes parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginCreateTokenRes parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Both forms start from the default instance; the prototype form then merges in the
     * prototype's non-empty fields.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginCreateTokenRes prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginCreateTokenRes();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LoginCreateTokenRes other = (LoginCreateTokenRes) arg1;
                // For each field the visitor receives whether this message and other hold a
                // non-empty value, plus both values. Its return value replaces the field in this
                // message.
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !other.status_.isEmpty(), other.status_);
                this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag packs the field number and wire type as (field << 3) | type,
                            // where type 2 means length-delimited. So status is (1 << 3) | 2 = 10,
                            // message is 18 and data is 26. If a field appears twice, the last
                            // value wins.
                            if (tag == 10) {
                                this.status_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.message_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.data_ = input.readBytes();
                                continue;
                            }
                            // Tags this type does not know are skipped rather than aborting the
                            // parse. skipField returns false on an end-group tag, which also stops
                            // the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in RuntimeException with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure is first turned into
                        // InvalidProtocolBufferException, which keeps only the original message
                        // text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The field is read once without the lock and read again under the class lock, so
                // at most one parser is created and published.
                Parser<LoginCreateTokenRes> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginCreateTokenRes.class) {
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

    public static LoginCreateTokenRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoginCreateTokenRes> parser() {
        // Returns the single lazily created parser that the GET_PARSER case shares.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Works on a private working instance through the outer class's private setters. Each mutator
     * calls copyOnWrite first, and the getters read the working instance directly.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LoginCreateTokenRes, Builder> implements LoginCreateTokenResOrBuilder {
        private Builder() {
            // Begins with the shared default instance as its working instance.
            super(LoginCreateTokenRes.DEFAULT_INSTANCE);
        }

        @Override // io.grpc.auth.LoginCreateTokenResOrBuilder
        public String getStatus() {
            return this.instance.getStatus();
        }

        @Override // io.grpc.auth.LoginCreateTokenResOrBuilder
        public ByteString getStatusBytes() {
            return this.instance.getStatusBytes();
        }

        public Builder setStatus(String value) {
            // copyOnWrite must come before the setter, because the working instance may still be
            // the shared default or a message the builder has already produced.
            copyOnWrite();
            this.instance.setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            this.instance.clearStatus();
            return this;
        }

        /**
         * If the value is null or invalid UTF-8, the call throws after copyOnWrite, so the builder
         * holds a copy but status is unchanged.
         */
        public Builder setStatusBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStatusBytes(value);
            return this;
        }

        @Override // io.grpc.auth.LoginCreateTokenResOrBuilder
        public String getMessage() {
            return this.instance.getMessage();
        }

        @Override // io.grpc.auth.LoginCreateTokenResOrBuilder
        public ByteString getMessageBytes() {
            return this.instance.getMessageBytes();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            this.instance.setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            this.instance.clearMessage();
            return this;
        }

        public Builder setMessageBytes(ByteString value) {
            copyOnWrite();
            this.instance.setMessageBytes(value);
            return this;
        }

        @Override // io.grpc.auth.LoginCreateTokenResOrBuilder
        public ByteString getData() {
            return this.instance.getData();
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            // Null throws from the instance setter; an empty ByteString clears data in effect.
            this.instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            this.instance.clearData();
            return this;
        }
    }
}
