/*
 * Carries a response of two text fields and one byte field as an immutable protobuf-lite message,
 * with conversion to and from the wire format. The nested Builder calls copyOnWrite and then
 * forwards each edit to private setters. These setters reject null, and the byte-based string
 * setters also reject invalid UTF-8. dynamicMethod serves the library's callbacks: it creates
 * instances and builders, merges field by field, reads tags from a stream, and lazily builds the
 * shared parser. Every field defaults to empty; empty fields are neither written nor allowed to
 * overwrite another message's values in a merge.
 */
package io.grpc.promo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CreateTrxResponse extends
        GeneratedMessageLite<CreateTrxResponse, CreateTrxResponse.Builder> implements
        CreateTrxResponseOrBuilder {

    /**
     * Built and frozen in the static block, with all three fields empty; it is the base for
     * builders, clearing, and parsing.
     */
    private static final CreateTrxResponse DEFAULT_INSTANCE;
    /**
     * Created on first use under double-checked locking; volatile makes the finished parser
     * visible to all threads.
     */
    private static volatile Parser<CreateTrxResponse> PARSER;
    /**
     * Field numbers from the schema; each wire tag is number << 3 | 2, so data uses tag 26.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * None of the three fields is ever null: the constructor sets empty values and every setter
     * rejects null.
     */
    private ByteString data_;
    private String message_;
    private String status_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<CreateTrxResponse, Builder>
            implements CreateTrxResponseOrBuilder {
        // Construct using io.grpc.promo.CreateTrxResponse.newBuilder()
        private Builder() {
            // Builder state begins from the shared default's empty fields.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string status = 1;</code>
         */
        @Override
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>string status = 1;</code>
         */
        @Override
        public ByteString
        getStatusBytes() {
            // Reads from the builder's current working instance, which encodes the text to UTF-8
            // on every call.
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            // Must come before the write, so that a message already returned by build() keeps its
            // old status.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            // Resets the status to the default's empty string.
            instance.clearStatus();
            return this;
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatusBytes(
                ByteString value) {
            copyOnWrite();
            // The instance setter throws IllegalArgumentException when the bytes are not valid
            // UTF-8.
            instance.setStatusBytes(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        @Override
        public String getMessage() {
            return instance.getMessage();
        }

        /**
         * <code>string message = 2;</code>
         */
        @Override
        public ByteString
        getMessageBytes() {
            return instance.getMessageBytes();
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessage(
                String value) {
            copyOnWrite();
            // Null is rejected with NullPointerException by the instance setter.
            instance.setMessage(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 is rejected just as it is for status.
            instance.setMessageBytes(value);
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         */
        @Override
        public ByteString getData() {
            return instance.getData();
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            // Stores the bytes as given, with no encoding check.
            instance.setData(value);
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateTrxResponse();
            }
            case IS_INITIALIZED: {
                // Any non-null result means initialized; there are no required fields, so this
                // check always passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Strings and ByteStrings are immutable, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CreateTrxResponse other = (CreateTrxResponse) arg1;
                // The merge rule is the same for each field: a non-empty value in other wins, and
                // otherwise this one stays. Strings test emptiness by content; data tests it by
                // reference to ByteString.EMPTY.
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY, data_,
                        other.data_ != ByteString.EMPTY, other.data_);
                GeneratedMessageLite.MergeFromVisitor
                        mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag 0 marks the end of input; any other tag holds the field number and
                        // wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Tag 10 is field 1, wire type 2. readStringRequireUtf8 fails the
                                // parse on invalid UTF-8 instead of storing replacement
                                // characters.
                                String s = input.readStringRequireUtf8();


                                status_ = s;
                                break;
                            }
                            case 18: {
                                // Tag 18 is 2 << 3 | 2, the message text, which is read and
                                // checked in the same way.
                                String s = input.readStringRequireUtf8();


                                message_ = s;
                                break;
                            }
                            case 26: {

                                // Tag 26 is 3 << 3 | 2; the raw bytes are kept with no encoding
                                // check. A repeated field overwrites the earlier value.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, with the partly read message
                        // attached, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the stream loop ends, control also falls through into this case and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The first test skips locking once the parser exists; the second keeps racing
                // threads from building two parsers.
                if (PARSER == null) {
                    synchronized (CreateTrxResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CreateTrxResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new CreateTrxResponse();
        // Freezing the default keeps shared use from changing it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateTrxResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateTrxResponse> parser() {
        // Uses GET_PARSER, so every call gets the same parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private CreateTrxResponse() {
        // Unset fields read as empty strings and empty bytes, never null.
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    /**
     * <code>string status = 1;</code>
     */
    @Override
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 1;</code>
     */
    @Override
    public ByteString
    getStatusBytes() {
        // Builds a new ByteString on each call, because the field is held only as a String.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Rejecting null keeps status_ usable by isEmpty in writeTo, getSerializedSize, and VISIT.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // The default's status is the empty string.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them, so the stored text encodes
        // back to the same bytes.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * <code>string message = 2;</code>
     */
    @Override
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    @Override
    public ByteString
    getMessageBytes() {
        // Encodes anew on each call, the same way getStatusBytes does.
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        message_ = value;
    }

    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes are validated as UTF-8 before they are decoded into message_.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    /**
     * <code>bytes data = 3;</code>
     */
    @Override
    public ByteString getData() {
        return data_;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }

    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        // The default's data is ByteString.EMPTY.
        data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and only when non-empty; getSerializedSize must
        // use the same tests so the two agree.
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
        // -1 means the size is not yet computed; later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // computeStringSize counts the UTF-8 length, so a status of "OK" takes 1 tag byte + 1
            // length byte + 2 = 4 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        if (!data_.isEmpty()) {
            // The bytes field is sized the same way: tag, varint length, then the data.
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CreateTrxResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload passes the default instance as the prototype; bad input raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTrxResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTrxResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTrxResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTrxResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTrxResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then that many bytes, so messages can follow one
        // another in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTrxResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTrxResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the default, so all three fields are empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateTrxResponse prototype) {
        // Merges the prototype through VISIT, so only its non-empty fields are copied into the
        // fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
}
