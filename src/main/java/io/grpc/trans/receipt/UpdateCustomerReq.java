/*
 * A protocol buffer lite message with four optional values: payload bytes (field 1), a filename
 * and a file type as text (fields 2 and 3), and chunk_data bytes (field 4). Empty strings and the
 * shared ByteString.EMPTY mean unset, and writing, sizing and merging touch only set fields, in
 * field-number order. Callers build instances through the nested Builder, which copies its held
 * instance before each change and then calls the private setters here. The static parse methods
 * start from the immutable default instance made in the static block, and the library drives
 * parsing, merging and parser creation through dynamicMethod.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class UpdateCustomerReq extends
        GeneratedMessageLite<UpdateCustomerReq, UpdateCustomerReq.Builder> implements
        UpdateCustomerReqOrBuilder {
    /**
     * Immutable empty instance, shared as the template for parsing, new builders and cleared
     * fields.
     */
    private static final UpdateCustomerReq DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Never null; unset is the ByteString.EMPTY instance, which the presence tests compare by
     * reference.
     */
    private ByteString payload_;
    public static final int FILENAME_FIELD_NUMBER = 2;
    /**
     * Never null; an empty string means unset and is not written.
     */
    private String filename_;
    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    private String fileType_;
    public static final int CHUNK_DATA_FIELD_NUMBER = 4;
    /**
     * Same rule as payload_: the EMPTY instance means unset.
     */
    private ByteString chunkData_;
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock publishes it
     * fully built.
     */
    private static volatile Parser<UpdateCustomerReq> PARSER;

    private UpdateCustomerReq() {
        // Defaults match the proto3 zero values, so a new instance encodes to zero bytes.
        payload_ = ByteString.EMPTY;
        filename_ = "";
        fileType_ = "";
        chunkData_ = ByteString.EMPTY;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    private void setPayload(ByteString value) {
        // Private: reached only through Builder.setPayload after copyOnWrite. Null is refused with
        // NullPointerException.
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the caller's immutable ByteString without copying it.
        payload_ = value;
    }

    /**
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // Restores ByteString.EMPTY from the default instance, so the presence test sees the field
        // as unset.
        payload_ = getDefaultInstance().getPayload();
    }

    /**
     * <code>string filename = 2;</code>
     */
    public String getFilename() {
        return filename_;
    }

    /**
     * <code>string filename = 2;</code>
     */
    public ByteString getFilenameBytes() {
        // Encodes to UTF-8 again on every call.
        return ByteString.copyFromUtf8(filename_);
    }

    /**
     * <code>string filename = 2;</code>
     */
    private void setFilename(String value) {
        // Null is refused; an empty string is accepted and simply leaves the field unwritten.
        if (value == null) {
            throw new NullPointerException();
        }

        filename_ = value;
    }

    /**
     * <code>string filename = 2;</code>
     */
    private void clearFilename() {

        filename_ = getDefaultInstance().getFilename();
    }

    /**
     * <code>string filename = 2;</code>
     */
    private void setFilenameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects invalid UTF-8 before decoding, matching the check made when field 2 is parsed.
        checkByteStringIsUtf8(value);

        filename_ = value.toStringUtf8();
    }

    /**
     * <code>string file_type = 3;</code>
     */
    public String getFileType() {
        return fileType_;
    }

    /**
     * <code>string file_type = 3;</code>
     */
    public ByteString getFileTypeBytes() {
        // Encodes to UTF-8 again on every call.
        return ByteString.copyFromUtf8(fileType_);
    }

    /**
     * <code>string file_type = 3;</code>
     */
    private void setFileType(String value) {
        // Null is refused; an empty string leaves the field unwritten.
        if (value == null) {
            throw new NullPointerException();
        }

        fileType_ = value;
    }

    /**
     * <code>string file_type = 3;</code>
     */
    private void clearFileType() {

        fileType_ = getDefaultInstance().getFileType();
    }

    /**
     * <code>string file_type = 3;</code>
     */
    private void setFileTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as for filename.
        checkByteStringIsUtf8(value);

        fileType_ = value.toStringUtf8();
    }

    /**
     * <code>bytes chunk_data = 4;</code>
     */
    public ByteString getChunkData() {
        return chunkData_;
    }

    /**
     * <code>bytes chunk_data = 4;</code>
     */
    private void setChunkData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stored as given; presence later depends on identity with ByteString.EMPTY, not on
        // length.
        chunkData_ = value;
    }

    /**
     * <code>bytes chunk_data = 4;</code>
     */
    private void clearChunkData() {

        // Back to ByteString.EMPTY, so the field is no longer written.
        chunkData_ = getDefaultInstance().getChunkData();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written only when set, in field-number order. For example, filename
        // "a.pdf" alone gives tag 18, length 5, then its 5 bytes.
        if (payload_ != ByteString.EMPTY) {
            output.writeBytes(1, payload_);
        }
        if (!filename_.isEmpty()) {
            output.writeString(2, filename_);
        }
        if (!fileType_.isEmpty()) {
            output.writeString(3, fileType_);
        }
        if (chunkData_ != ByteString.EMPTY) {
            output.writeBytes(4, chunkData_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first count; after that, the cached total returns
        // at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each set field adds its tag size, a length prefix and its content. For example, filename
        // "a.pdf" adds 1 + 1 + 5 = 7 bytes.
        if (payload_ != ByteString.EMPTY) {
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        if (!filename_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, filename_);
        }
        if (!fileType_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, fileType_);
        }
        if (chunkData_ != ByteString.EMPTY) {
            size += CodedOutputStream
                    .computeBytesSize(4, chunkData_);
        }
        // Stored so that later calls skip the recount.
        memoizedSerializedSize = size;
        return size;
    }

    public static UpdateCustomerReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload hands off to the library, using the default instance as the template
        // for the new message.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateCustomerReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateCustomerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateCustomerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateCustomerReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateCustomerReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can share one stream.
     */
    public static UpdateCustomerReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateCustomerReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateCustomerReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateCustomerReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateCustomerReq prototype) {
        // Copies the prototype's set fields into a fresh builder through dynamicMethod's VISIT
        // case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for UpdateCustomerReq. Getters read the held instance, and every setter or
     * clear calls copyOnWrite first, so a message already built from this builder is left as it
     * was.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateCustomerReq, Builder> implements
            UpdateCustomerReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public ByteString getPayload() {
            return instance.getPayload();
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder setPayload(ByteString value) {
            copyOnWrite();
            // A null throws after the copy and leaves the builder's payload as it was.
            instance.setPayload(value);
            return this;
        }

        /**
         * <code>bytes payload = 1;</code>
         */
        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }

        /**
         * <code>string filename = 2;</code>
         */
        public String getFilename() {
            return instance.getFilename();
        }

        /**
         * <code>string filename = 2;</code>
         */
        public ByteString getFilenameBytes() {
            return instance.getFilenameBytes();
        }

        /**
         * <code>string filename = 2;</code>
         */
        public Builder setFilename(String value) {
            copyOnWrite();
            instance.setFilename(value);
            return this;
        }

        /**
         * <code>string filename = 2;</code>
         */
        public Builder clearFilename() {
            copyOnWrite();
            instance.clearFilename();
            return this;
        }

        /**
         * <code>string filename = 2;</code>
         */
        public Builder setFilenameBytes(ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws from the instance method, and the earlier filename stays.
            instance.setFilenameBytes(value);
            return this;
        }

        /**
         * <code>string file_type = 3;</code>
         */
        public String getFileType() {
            return instance.getFileType();
        }

        /**
         * <code>string file_type = 3;</code>
         */
        public ByteString getFileTypeBytes() {
            return instance.getFileTypeBytes();
        }

        /**
         * <code>string file_type = 3;</code>
         */
        public Builder setFileType(String value) {
            copyOnWrite();
            instance.setFileType(value);
            return this;
        }

        /**
         * <code>string file_type = 3;</code>
         */
        public Builder clearFileType() {
            copyOnWrite();
            instance.clearFileType();
            return this;
        }

        /**
         * <code>string file_type = 3;</code>
         */
        public Builder setFileTypeBytes(ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws from the instance method, and the earlier file type stays.
            instance.setFileTypeBytes(value);
            return this;
        }

        /**
         * <code>bytes chunk_data = 4;</code>
         */
        public ByteString getChunkData() {
            return instance.getChunkData();
        }

        /**
         * <code>bytes chunk_data = 4;</code>
         */
        public Builder setChunkData(ByteString value) {
            copyOnWrite();
            // The builder keeps a reference to the given ByteString; the bytes themselves are not
            // copied.
            instance.setChunkData(value);
            return this;
        }

        /**
         * <code>bytes chunk_data = 4;</code>
         */
        public Builder clearChunkData() {
            copyOnWrite();
            instance.clearChunkData();
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateCustomerReq();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value because there are no required fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or nested fields to freeze, so nothing is done.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateCustomerReq other = (UpdateCustomerReq) arg1;
                // Each field goes to the visitor with presence flags for this message and the
                // other (not the EMPTY instance, or a non-empty string), and the visitor's choice
                // is stored. Merging from another message uses this path.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY, payload_,
                        other.payload_ != ByteString.EMPTY, other.payload_);
                filename_ = visitor.visitString(
                        !filename_.isEmpty(), filename_,
                        !other.filename_.isEmpty(), other.filename_);
                fileType_ = visitor.visitString(
                        !fileType_.isEmpty(), fileType_,
                        !other.fileType_.isEmpty(), other.fileType_);
                chunkData_ = visitor.visitByteString(
                        chunkData_ != ByteString.EMPTY, chunkData_,
                        other.chunkData_ != ByteString.EMPTY, other.chunkData_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at the end of input, or until skipField returns
                // false for an end-group tag. Unknown tags are skipped, not rejected.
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
                            // A tag is the field number shifted left by 3, OR-ed with wire type 2.
                            // That gives 10, 18, 26 and 34 for fields 1 to 4. A field that appears
                            // twice keeps its last value.
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                            case 18: {

                                // Fails with a parse error if the bytes are not valid UTF-8.
                                filename_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {

                                // Same UTF-8 requirement as for the filename.
                                fileType_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {

                                chunkData_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message to the parse error and wraps it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become a protocol-buffer error with the same text
                        // before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM once its read loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (UpdateCustomerReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateCustomerReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any operation not handled above is unsupported.
        throw new UnsupportedOperationException();
    }

    public static UpdateCustomerReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateCustomerReq> parser() {
        // Returns the same lazily created parser that GET_PARSER hands out.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new UpdateCustomerReq();
        // Frozen right after creation, so every builder and parse can share it without it
        // changing.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
