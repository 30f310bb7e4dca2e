/*
 * Holds a three-field response message (status text, message text and raw data bytes) and converts
 * it to and from the protocol buffer wire format using the lite runtime. One frozen default
 * instance anchors everything: the parse methods, the parser and new builders all start from it.
 * The runtime drives stream reading, merging and parser creation through dynamicMethod, passing an
 * operation code. The nested Builder changes a private copy of the message only through the
 * private setters. Fields left at their defaults (empty string, empty bytes) are not written, so
 * an all-default message encodes to zero bytes.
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

public final class RegEmailVerificationRes extends
        GeneratedMessageLite<RegEmailVerificationRes, RegEmailVerificationRes.Builder> implements
        RegEmailVerificationResOrBuilder {

    /**
     * Each field number is shifted left by three and combined with wire type 2 (length-delimited)
     * to form the tags 10, 18 and 26 that the stream reader matches.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * Built lazily on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod hands other threads a fully constructed parser.
     */
    private static volatile Parser<RegEmailVerificationRes> PARSER;
    private static final RegEmailVerificationRes DEFAULT_INSTANCE;

    static {
        // Created and frozen in the static initializer, so parse methods and newBuilder can rely
        // on a non-null template that cannot change.
        DEFAULT_INSTANCE = new RegEmailVerificationRes();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Proto3 defaults: an empty value means the field is unset, and writeTo and getSerializedSize
     * skip it.
     */
    private String status_ = "";
    private String message_ = "";
    private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

    /**
     * Private, so instances come only from the default instance, the runtime's
     * NEW_MUTABLE_INSTANCE or a builder.
     */
    private RegEmailVerificationRes() {
    }

    public static RegEmailVerificationRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegEmailVerificationRes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RegEmailVerificationRes parseFrom(
            ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegEmailVerificationRes parseFrom(java.io.InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static RegEmailVerificationRes parseDelimitedFrom(
            java.io.InputStream stream) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as the message, so
        // several messages can follow one another in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegEmailVerificationRes prototype) {
        // Starts from an empty builder and merges the prototype into it, so only the prototype's
        // set (non-empty) fields are carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public String getStatus() {
        return status_;
    }

    @Override
    public com.google.protobuf.ByteString getStatusBytes() {
        // Encodes the stored string to UTF-8 bytes on every call; the result is not cached.
        return com.google.protobuf.ByteString.copyFromUtf8(status_);
    }

    /**
     * Private, so only the Builder, after copyOnWrite, mutates an instance; null is rejected
     * because the empty string, not null, marks an unset field.
     */
    private void setStatus(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    private void clearStatus() {

        // Resets to the default instance's value, the empty string, which writeTo then omits.
        status_ = getDefaultInstance().getStatus();
    }

    private void setStatusBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so malformed input is not turned
        // into a string.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();

    }

    @Override
    public String getMessage() {
        return message_;
    }

    @Override
    public com.google.protobuf.ByteString getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }

    private void setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        message_ = value;
    }

    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();

    }

    @Override
    public com.google.protobuf.ByteString getData() {
        return data_;
    }

    /**
     * Stores the reference as given; null is rejected because ByteString.EMPTY, not null, marks
     * unset data.
     */
    private void setData(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }

    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number, and each empty one is skipped so that defaults
        // take no bytes.
        if (!status_.isEmpty()) {
            output.writeString(1, getStatus());
        }
        if (!message_.isEmpty()) {
            output.writeString(2, getMessage());
        }
        if (!data_.isEmpty()) {
            output.writeBytes(3, data_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; later calls return the
        // cached value, which depends on the message not changing once built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // For a status of "ok" this adds one tag byte (10), one length byte (2) and two
            // payload bytes, 4 in all.
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        if (!data_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RegEmailVerificationRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegEmailVerificationRes parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegEmailVerificationRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegEmailVerificationRes parseFrom(
            java.io.InputStream stream,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RegEmailVerificationRes parseDelimitedFrom(
            InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RegEmailVerificationRes parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegEmailVerificationRes parseFrom(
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
                // A fresh mutable instance that the runtime uses as the target for parsing and for
                // copyOnWrite.
                return new RegEmailVerificationRes();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value on every call; the message has no required fields to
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
                RegEmailVerificationRes other = (RegEmailVerificationRes) arg1;
                // Each field is passed with a flag saying whether it is set (non-empty) on either
                // side, and the visitor returns the value to keep; during a merge, a field set in
                // other replaces this one's value.
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                // Data counts as present when it is not the very ByteString.EMPTY object, judged
                // by identity rather than by length.
                data_ = visitor.visitByteString(
                        data_ != com.google.protobuf.ByteString.EMPTY,
                        data_,
                        other.data_ != com.google.protobuf.ByteString.EMPTY,
                        other.data_);
                MergeFromVisitor mv = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until end of input (tag 0) or until skipField reports a tag
                // that cannot be skipped, such as an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped without being kept, so they do not
                                // appear when the message is written out again.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2; readStringRequireUtf8 rejects
                            // invalid UTF-8, and a repeated field 1 overwrites, so the last value
                            // wins.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                status_ = s;
                                break;
                            }
                            // Tag 18 is field 2, length-delimited, read the same way as status.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            // Tag 26 is field 3, read as raw bytes with no UTF-8 check.
                            case 26: {

                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped in RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so every read failure is wrapped in the same form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When MERGE_FROM_STREAM's loop ends, control falls through into this case, so that
            // operation also returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unsynchronised check covers the common case once the parser exists; the
                // second check under the class lock stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (RegEmailVerificationRes.class) {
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
     * Wraps a working message in instance; each setter calls copyOnWrite first so that a message
     * already handed out by build is not altered by later builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RegEmailVerificationRes, Builder> implements
            RegEmailVerificationResOrBuilder {
        private Builder() {
            // Begins pointing at the shared default instance; copyOnWrite replaces it with a
            // private copy before the first change.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getStatus() {
            // Reads the working message directly, without copying it.
            return instance.getStatus();
        }

        @Override
        public com.google.protobuf.ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        public Builder setStatus(
                String value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder setStatusBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setStatusBytes(value);
            return this;
        }

        @Override
        public String getMessage() {
            return instance.getMessage();
        }

        @Override
        public com.google.protobuf.ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }

        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder setMessageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getData() {
            return instance.getData();
        }

        public Builder setData(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        @SuppressWarnings("ALL")
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
    }

}
