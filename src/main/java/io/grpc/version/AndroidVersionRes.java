/*
 * Represents a reply made of a status string, a message string and a raw data byte string, and
 * encodes and decodes it in the protocol buffers wire format. Readers use the getters on a built
 * instance; writers go through the nested Builder, whose first change copies the wrapped instance
 * before the private setters run. Serialization leaves out every field still at its empty default.
 * The decoding branch of dynamicMethod maps tags 10, 18 and 26 back to the three fields, and all
 * parsing starts from the frozen default instance set up in the static block.
 */
package io.grpc.version;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidVersionRes extends
        GeneratedMessageLite<AndroidVersionRes, AndroidVersionRes.Builder> implements
        AndroidVersionResOrBuilder {
    /**
     * Frozen instance whose fields are all empty; builders and parsing start from it, and the
     * clear methods copy their reset values from it.
     */
    private static final AndroidVersionRes DEFAULT_INSTANCE;
    /**
     * On the wire, field n of length-delimited wire type 2 gets tag n*8+2, so status, message and
     * data appear as 10, 18 and 26.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    private String status_;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;
    /**
     * Set lazily under a lock in the GET_PARSER case; volatile so other threads never see a partly
     * built parser.
     */
    private static volatile Parser<AndroidVersionRes> PARSER;

    /**
     * Fields start empty rather than null, so getters are null-free and an untouched message
     * encodes to no bytes.
     */
    private AndroidVersionRes() {
        status_ = "";
        message_ = "";
        data_ = ByteString.EMPTY;
    }

    /**
     * <code>string status = 1;</code>
     */
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 1;</code>
     */
    public ByteString getStatusBytes() {
        // Builds a new UTF-8 ByteString on each call; nothing is cached.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatus(String value) {
        // Null is refused; an empty string is the unset value.
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 1;</code>
     */
    private void clearStatus() {

        // Resets to the empty string held by the default instance, which makes the field unset
        // again.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <code>string status = 1;</code>
     */
    private void setStatusBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are refused before being decoded into the String field.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Null is refused here too; assign an empty string to unset the message.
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
    private void setMessageBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Refuses malformed UTF-8, so the message field only ever holds properly decoded text.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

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
        if (value == null) {
            throw new NullPointerException();
        }

        // ByteString cannot change after creation, so sharing the caller's instance without a copy
        // is enough.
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
        // Default-valued fields are skipped as proto3 requires; with all three empty nothing is
        // written.
        if (!status_.isEmpty()) {
            output.writeString(1, status_);
        }
        if (!message_.isEmpty()) {
            output.writeString(2, message_);
        }
        // Only the shared ByteString.EMPTY instance is treated as unset, because the test is by
        // identity.
        if (data_ != ByteString.EMPTY) {
            output.writeBytes(3, data_);
        }
    }

    public int getSerializedSize() {
        // The cached size is -1 until the first call computes and stores it.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: status "OK" adds 4, made of one tag byte, one length byte and two content
        // bytes.
        if (!status_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, status_);
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, message_);
        }
        if (data_ != ByteString.EMPTY) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload delegates to the base class with DEFAULT_INSTANCE, which creates a
     * fresh instance and fills it through the MERGE_FROM_STREAM case.
     */
    public static AndroidVersionRes parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AndroidVersionRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AndroidVersionRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AndroidVersionRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AndroidVersionRes parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so consecutive messages can be read from a single
     * stream.
     */
    public static AndroidVersionRes parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AndroidVersionRes parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AndroidVersionRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts as a view of the default instance; the first setter call copies it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AndroidVersionRes prototype) {
        // Copies over only the fields that are non-empty in prototype, using the merging visitor
        // in the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the wrapped instance directly; every mutator runs copyOnWrite first so that
     * built messages and the default are never changed.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AndroidVersionRes, Builder> implements
            AndroidVersionResOrBuilder {
        private Builder() {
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
        public ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 1;</code>
         */
        public Builder setStatus(String value) {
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
        public Builder setStatusBytes(ByteString value) {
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
        public ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessage(String value) {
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
        public Builder setMessageBytes(ByteString value) {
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

    /**
     * Dispatch point the GeneratedMessageLite base class calls for instance and builder creation,
     * merging, decoding and parser access; operations not handled here throw
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AndroidVersionRes();
            }
            case IS_INITIALIZED: {
                // With no required fields there is nothing to check, so a non-null result meaning
                // initialized is always returned.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or map fields need freezing, so this does nothing.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // A merging visitor keeps other's value for each field that is non-empty there;
                // e.g. message "" merged with "done" gives "done", and "done" merged with "" keeps
                // "done".
                Visitor visitor = (Visitor) arg0;
                AndroidVersionRes other = (AndroidVersionRes) arg1;
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY, data_,
                        other.data_ != ByteString.EMPTY, other.data_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // One tag per pass; if a tag repeats, the later value replaces the earlier one.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag means the input is exhausted.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized fields are skipped, and an end-group tag, for which
                                // skipField returns false, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {

                                status_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                message_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {

                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked exceptions cannot leave dynamicMethod, so decode errors are
                        // wrapped along with the partially filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are converted to InvalidProtocolBufferException first,
                        // so the wrapped cause is always that type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The decoding case has no break, so after its loop ends it falls into this case and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The lock is entered only while PARSER is still null, and the second check inside
                // keeps it to a single creation.
                if (PARSER == null) {
                    synchronized (AndroidVersionRes.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<AndroidVersionRes>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static AndroidVersionRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AndroidVersionRes> parser() {
        // Reaches the GET_PARSER case, so repeated calls return the same parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Executed once when the class loads; the instance is frozen before any builder, parser or
        // clear method reads it.
        DEFAULT_INSTANCE = new AndroidVersionRes();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
