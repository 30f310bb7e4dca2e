/*
 * Holds a three-field response message, with a status string, a message string and an opaque data
 * byte string, and converts it to and from the protobuf wire format. The message itself offers
 * only getters for its fields. Values are set through the nested Builder, which copies the shared
 * instance before each write and then calls the private setters. Serialization writes only
 * non-empty fields and caches the computed size. All parsing goes through dynamicMethod, which
 * creates a blank instance and fills fields from tags until end of input. A single frozen default
 * instance seeds builders, the parser and the clear methods.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code InquiryGameResponse}
 */
public  final class InquiryGameResponse extends
        GeneratedMessageLite<InquiryGameResponse, InquiryGameResponse.Builder> implements
        InquiryGameResponseOrBuilder {
    /**
     * Every field starts at its proto3 default, the empty string or ByteString.EMPTY, so getters
     * never return null and writeTo skips all three.
     */
    private InquiryGameResponse() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor and every setter keep it non-null, which writeTo and
     * getSerializedSize rely on when they call isEmpty.
     */
    private String status_;
    /**
     * <code>string status = 1;</code>
     */
    public String getStatus() {
        return status_;
    }
    /**
     * <code>string status = 1;</code>
     */
    public ByteString
            getStatusBytes() {
        // Encodes the stored String to UTF-8 on every call and returns a new ByteString each time;
        // for "OK" that is the two bytes of the text.
        return ByteString.copyFromUtf8(status_);
    }
    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Private and reached only through Builder.setStatus, which has already copied the
        // instance; a null is rejected rather than stored, so status_ stays non-null.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }
    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // The default instance's status is the empty string set in the constructor, so clearing
        // leaves the field unset and writeTo omits it.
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
        // Bytes that are not valid UTF-8 cause a throw here before anything is stored, so status_
        // keeps its old value.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
        return message_;
    }
    /**
     * <code>string message = 2;</code>
     */
    public ByteString
            getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
            String value) {
        // Same rules as setStatus: null throws, and the builder has already made its private copy.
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
        // Same UTF-8 check as setStatusBytes; invalid input leaves message_ unchanged.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * Opaque bytes stored as given; unlike the two string fields, there is no UTF-8 check on set
     * or on parse.
     */
    private ByteString data_;
    /**
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
        return data_;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(ByteString value) {
        // Null is rejected; an empty ByteString is accepted and simply makes data absent on the
        // wire.
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Fields are written in field-number order and only when non-empty, since proto3 treats
        // the empty value as the default; a message with all three fields empty writes zero bytes.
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

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call, and after that the cached value is
        // returned. This only holds because a built message is never changed afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // The conditions must mirror writeTo exactly, or the size would not match the bytes
        // written. Example: status "OK" alone costs one tag byte, one length byte and two text
        // bytes, 4 in all.
        if (!status_.isEmpty()) {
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

    public static InquiryGameResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the library, which uses dynamicMethod
        // to make a new mutable instance and fill it through MERGE_FROM_STREAM.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static InquiryGameResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InquiryGameResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static InquiryGameResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InquiryGameResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static InquiryGameResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InquiryGameResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can be read one after another from the same stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InquiryGameResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InquiryGameResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static InquiryGameResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default gives a builder over an empty message; the default
        // itself is never changed because the builder copies before its first write.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(InquiryGameResponse prototype) {
        // Fields that are non-empty in prototype overwrite the builder's empty ones, following the
        // VISIT rules in dynamicMethod.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code InquiryGameResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InquiryGameResponse, Builder>
            implements
            InquiryGameResponseOrBuilder {
        // Construct using io.grpc.transaction.InquiryGameResponse.newBuilder()
        private Builder() {
            // The builder starts out sharing DEFAULT_INSTANCE as its instance; copyOnWrite in each
            // setter swaps in a private copy before any change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string status = 1;</code>
         */
        public String getStatus() {
            return instance.getStatus();
        }
        /**
         * <code>string status = 1;</code>
         */
        public ByteString
                getStatusBytes() {
            return instance.getStatusBytes();
        }
        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(
                String value) {
            // Copies the instance first if it is still shared, so a message already returned by
            // build(), or the default, is left untouched; the private setter then stores the value
            // or throws on null.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        /**
         * <code>string status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }
        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatusBytes(
                ByteString value) {
            // Throws on invalid UTF-8 as the private setStatusBytes does, leaving the builder's
            // copy unchanged.
            copyOnWrite();
            instance.setStatusBytes(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public String getMessage() {
            return instance.getMessage();
        }
        /**
         * <code>string message = 2;</code>
         */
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
            instance.setMessageBytes(value);
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         */
        public ByteString getData() {
            return instance.getData();
        }
        /**
         * <code>bytes data = 3;</code>
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }
        /**
         * <code>bytes data = 3;</code>
         */
        public Builder clearData() {
            // Resets data to the default's ByteString.EMPTY, so it is dropped from the wire.
            copyOnWrite();
            instance.clearData();
            return this;
        }

    }
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point through which GeneratedMessageLite asks this class for new instances,
        // builders, merging, parsing and its parser; any request not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InquiryGameResponse();
            }
            // There are no required fields to check, so a non-null value is returned for every
            // instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // All fields are immutable String or ByteString values, so there is nothing further to
            // freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                InquiryGameResponse other = (InquiryGameResponse) arg1;
                // The visitor decides each field from the two presence flags. When merging, a
                // non-empty value in other replaces this one, and an empty one leaves this field
                // as it is. Presence of data is tested by reference against ByteString.EMPTY, not
                // by length.
                status_ = visitor.visitString(!status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(!message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
                        other.data_ != ByteString.EMPTY, other.data_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop. Each tag is the
                        // field number shifted left three bits plus wire type 2 for
                        // length-delimited data: 10 is field 1, 18 is field 2 and 26 is field 3.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // If the tag repeats, the later value overwrites the earlier one,
                                // so the last occurrence wins; invalid UTF-8 makes the read throw.
                                status_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 18: {
                                message_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 26: {

                                // Stored as read, with no validation.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked because dynamicMethod declares no checked exceptions;
                        // the partly filled message is attached to the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException so
                        // that they carry the partial message too.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the parse loop ends, control falls through from MERGE_FROM_STREAM into this
            // case; the parsed values are already stored in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock ensures only one parser is created.
                if (PARSER == null) {
                    synchronized (InquiryGameResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<InquiryGameResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final InquiryGameResponse DEFAULT_INSTANCE;
    static {
        // Built and frozen when the class loads, before any builder, parser or clear method can
        // reach it.
        DEFAULT_INSTANCE = new InquiryGameResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static InquiryGameResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InquiryGameResponse> PARSER;

    public static com.google.protobuf.Parser<InquiryGameResponse> parser() {
        // Goes through GET_PARSER, so the parser is created lazily on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
