/*
 * Holds one response message with a string status (field 1), a string message (field 2) and a byte
 * data field (field 3), and converts it to and from the protobuf wire format through the lite
 * runtime. Callers read fields through public getters and change them only through the nested
 * Builder, whose setters copy its working instance before delegating to the private setters here.
 * The two string fields are UTF-8 text: the byte-based setters and the stream parser both reject
 * invalid UTF-8. Parsing, merging and building start from one immutable default instance and are
 * dispatched by the library through dynamicMethod, and the serialized size is cached after the
 * first computation.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Implements the same read-only interface as its Builder, so status, message and data can be read
 * the same way from a finished message or from one still being assembled.
 */
public final class QrisBalanceStatementResponse extends
        GeneratedMessageLite<QrisBalanceStatementResponse, QrisBalanceStatementResponse.Builder> implements
        QrisBalanceStatementResponseOrBuilder {
    /**
     * All three fields start at their empty defaults and are never null, which the isEmpty checks
     * in writeTo, getSerializedSize and VISIT depend on.
     */
    private QrisBalanceStatementResponse() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    /**
     * Tags for the parser follow from field number and wire type 2: status is (1 << 3) | 2 = 10,
     * message 18 and data 26.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     */
    @java.lang.Override
    public String getStatus() {
        return status_;
    }

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     */
    @java.lang.Override
    public ByteString
    getStatusBytes() {
        // Builds a new UTF-8 ByteString from the stored String on every call, so repeated calls
        // re-encode the text each time.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(
            String value) {
        // Rejecting null keeps status_ non-null; an empty string is allowed and means the field is
        // not written.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // Resets to the default instance's empty string, so a cleared status is left out of the
        // serialized output.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <pre>
     * Response
     * </pre>
     * <p>
     * <code>string status = 1;</code>
     *
     * @param value The bytes for status to set.
     */
    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are refused here before decoding, so status_ never holds
        // text decoded from malformed bytes.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     *
     * @param value The message to set.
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
     *
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Applies the same UTF-8 check as setStatusBytes, to the message text.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;

    /**
     * <code>bytes data = 3;</code>
     */
    @java.lang.Override
    public ByteString getData() {
        return data_;
    }

    /**
     * <code>bytes data = 3;</code>
     *
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        // Unlike the string fields, data takes raw bytes with no encoding check; only null is
        // refused.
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

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {

        // Fields go out in field-number order and each is written only if non-empty, so a response
        // whose only set field is status "OK" writes just that one field.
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

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the stored total is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // computeStringSize counts the tag, the varint length and the UTF-8 bytes: status "OK"
            // adds 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        // The same rule applies to raw bytes; a 200-byte data value needs a two-byte length
        // varint, so it adds 1 + 2 + 200 = 203.
        if (!data_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE to the library helper, which creates a mutable
     * instance and fills it through the MERGE_FROM_STREAM case below.
     */
    public static QrisBalanceStatementResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QrisBalanceStatementResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QrisBalanceStatementResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QrisBalanceStatementResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QrisBalanceStatementResponse parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QrisBalanceStatementResponse parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QrisBalanceStatementResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from a copy of the empty default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies each set field of the prototype into a fresh builder through the VISIT case of
     * dynamicMethod.
     */
    public static Builder newBuilder(QrisBalanceStatementResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QrisBalanceStatementResponse, Builder> implements
            QrisBalanceStatementResponseOrBuilder {
        // Construct using io.grpc.deposit.QrisBalanceStatementResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Response
         * </pre>
         * <p>
         * <code>string status = 1;</code>
         */
        @Override
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <pre>
         * Response
         * </pre>
         * <p>
         * <code>string status = 1;</code>
         */
        @Override
        public ByteString
        getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <pre>
         * Response
         * </pre>
         * <p>
         * <code>string status = 1;</code>
         *
         * @param value The status to set.
         */
        public Builder setStatus(
                String value) {
            // copyOnWrite makes the builder edit its own instance, so messages already built from
            // it keep their old status.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <pre>
         * Response
         * </pre>
         * <p>
         * <code>string status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <pre>
         * Response
         * </pre>
         * <p>
         * <code>string status = 1;</code>
         *
         * @param value The bytes for status to set.
         */
        public Builder setStatusBytes(
                ByteString value) {
            // Goes through the UTF-8 check in setStatusBytes, so invalid bytes throw here and
            // leave the builder's status as it was.
            copyOnWrite();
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
         *
         * @param value The message to set.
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
         *
         * @param value The bytes for message to set.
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
        @Override
        public ByteString getData() {
            return instance.getData();
        }

        /**
         * <code>bytes data = 3;</code>
         *
         * @param value The data to set.
         */
        public Builder setData(ByteString value) {
            // The bytes are stored as given, with none of the conversion the string setters
            // perform.
            copyOnWrite();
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

    /**
     * Single entry point the lite runtime uses for creation, the initialization check, freezing,
     * builders, merging, parsing and parser lookup.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QrisBalanceStatementResponse();
            }
            // A non-null result reports the message as initialized; none of its three fields is
            // required.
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
                QrisBalanceStatementResponse other = (QrisBalanceStatementResponse) arg1;
                // String presence is judged by emptiness, while data below is judged by reference
                // against ByteString.EMPTY; the visitor picks the value kept for each field.
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY,
                        data_,
                        other.data_ != ByteString.EMPTY,
                        other.data_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops over tags until end of input (tag 0) or a group-ending tag; unknown tags
                // are skipped, and a field that appears twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // readStringRequireUtf8 throws InvalidProtocolBufferException for
                            // malformed UTF-8, so a bad status or message fails the whole parse.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                status_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            // Field 3 is read as raw bytes with no UTF-8 validation.
                            case 26: {

                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error, with the partly filled message attached, in a
                        // RuntimeException because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // text before being wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The stream-merge case reaches this point by falling through after its loop, so it
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with the volatile PARSER field creates at most one parser
                // across threads.
                if (PARSER == null) {
                    synchronized (QrisBalanceStatementResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<QrisBalanceStatementResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
        }
        throw new UnsupportedOperationException();
    }


    private static final QrisBalanceStatementResponse DEFAULT_INSTANCE;

    static {
        QrisBalanceStatementResponse defaultInstance = new QrisBalanceStatementResponse();
        DEFAULT_INSTANCE = defaultInstance;
        // The shared default is frozen in the static initializer before any parse or builder can
        // use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static QrisBalanceStatementResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QrisBalanceStatementResponse> PARSER;

    /**
     * Fetches the parser through the GET_PARSER case, creating it on first use.
     */
    public static Parser<QrisBalanceStatementResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
