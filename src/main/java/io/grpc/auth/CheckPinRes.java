/*
 * Holds a response message with two strings, status and message, and a raw byte field, data, and
 * converts it to and from the protobuf binary wire format through the lite runtime. Callers read
 * it through public getters, while every change goes through the nested Builder, which takes a
 * private copy via copyOnWrite and then calls the private setters. Parsing passes DEFAULT_INSTANCE
 * to the runtime, which calls dynamicMethod to create a mutable instance, fill it field by field
 * in MERGE_FROM_STREAM and return it. Only non-empty fields are written, so empty values and unset
 * values are indistinguishable on the wire.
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

public final class CheckPinRes extends
        GeneratedMessageLite<CheckPinRes, CheckPinRes.Builder> implements
        CheckPinResOrBuilder {
    /**
     * All three fields start at their proto3 defaults, the empty string and ByteString.EMPTY; the
     * serializers and VISIT call isEmpty on them, so none may be null.
     */
    private CheckPinRes() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    /**
     * Tag for field 1, length-delimited: 1 << 3 | 2 = 10.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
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
        // Encodes status anew on each call, so the returned ByteString's length is the UTF-8 byte
        // count, for example 2 for "OK".
        return ByteString.copyFromUtf8(status_);
    }
    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(
            String value) {
        // Null is refused so the fields keep their non-null rule; the empty string is allowed and
        // makes the field unset.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }
    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // Copies the default instance's empty string, so the field drops out of the next
        // serialization.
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
        // Throws IllegalArgumentException for bytes that are not valid UTF-8 before decoding, so
        // the stored text round-trips through getStatusBytes.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * Tag for field 2 is 2 << 3 | 2 = 18.
     */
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
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    /**
     * Tag for field 3 is 3 << 3 | 2 = 26; bytes are also length-delimited.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;
    /**
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
        // Returns the stored ByteString itself, with no re-encoding, unlike the string getters.
        return data_;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(ByteString value) {
        // Only null is rejected; any byte content is accepted, since no UTF-8 check applies to a
        // bytes field.
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {

        // Resets to ByteString.EMPTY taken from the default instance, the same object VISIT
        // compares against.
        data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in field-number order and skips empty ones, so a response with only status
        // "OK" is encoded as 4 bytes.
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
        // -1 in memoizedSerializedSize means not yet computed; later calls return the cached
        // total, which depends on the fields staying unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present string costs tag plus length varint plus UTF-8 bytes: status "OK" gives 1 +
        // 1 + 2 = 4.
        if (!status_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        // A bytes field is sized the same way: 3 bytes of data give 1 + 1 + 3 = 5, so status "OK"
        // plus that data totals 9.
        if (!data_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CheckPinRes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload passes DEFAULT_INSTANCE as the template from which the runtime creates and
        // fills a new instance through dynamicMethod.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckPinRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckPinRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CheckPinRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckPinRes parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckPinRes parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length prefix before the message, which lets several responses share
        // one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinRes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckPinRes parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckPinRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A builder from the default instance begins with every field empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CheckPinRes prototype) {
        // mergeFrom takes only the prototype's non-empty values, which on an empty builder
        // produces an equal copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Each mutator calls copyOnWrite first so that messages already returned by build() are not
     * changed by later edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckPinRes, Builder> implements
            CheckPinResOrBuilder {
        // Construct using io.grpc.auth.CheckPinRes.newBuilder()
        private Builder() {
            // Seeds with DEFAULT_INSTANCE; the first write copies it, so the shared default stays
            // unmodified.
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
            copyOnWrite();
            instance.clearData();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime calls this method for construction, merging, parsing and parser lookup;
        // what arg0 and arg1 hold depends on the method constant.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckPinRes();
            }
            case IS_INITIALIZED: {
                // Any non-null result reports the message as initialized; it has no required
                // fields.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: the Strings are immutable, and ByteString is immutable by
                // design.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CheckPinRes other = (CheckPinRes) arg1;
                // With the merge visitor a non-empty value from other replaces the current one, so
                // merging {status "OK"} with {status "", message "done"} gives status "OK",
                // message "done".
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                // Presence for data is judged by reference to ByteString.EMPTY rather than by
                // length.
                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY,
                        data_,
                        other.data_ != ByteString.EMPTY,
                        other.data_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until tag 0, the value readTag returns at the end of the input.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; a false return from
                                // skipField, seen on an end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Strings must be valid UTF-8 or parsing fails; if a field number
                                // repeats, the later value overwrites the earlier one.
                                String s = input.readStringRequireUtf8();

                                status_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            case 26: {

                                // Bytes are taken as they are, with no UTF-8 check, matching
                                // setData.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps parse errors in RuntimeException with the partial message
                        // attached; an IOException becomes InvalidProtocolBufferException first,
                        // so callers see a single exception type.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The parse loop has no return and falls through into this case, so the call returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class: the volatile PARSER makes the unlocked read
                // safe to publish, and the inner check means only one parser is created.
                if (PARSER == null) {
                    synchronized (CheckPinRes.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any method constant that none of the cases handles.
        throw new UnsupportedOperationException();
    }


    private static final CheckPinRes DEFAULT_INSTANCE;
    static {
        // Created once at class load and then frozen; it serves as the parse template, the seed of
        // every builder and the source of the defaults that the clear methods restore.
        DEFAULT_INSTANCE = new CheckPinRes();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CheckPinRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CheckPinRes> PARSER;

    public static Parser<CheckPinRes> parser() {
        // Routes through GET_PARSER, so the first call creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
