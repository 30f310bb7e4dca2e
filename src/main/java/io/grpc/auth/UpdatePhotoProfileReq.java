/*
 * Defines a protocol-buffers lite message with four UTF-8 string fields and one bytes field, and
 * its Builder, which together carry a file chunk and its descriptive strings. Readers use the
 * public getters. All changes go through the Builder: each setter copies the shared instance
 * first, then calls the message's private setters. Serialization happens in writeTo and
 * getSerializedSize, which skip empty fields. Parsing, merging, builder creation and parser lookup
 * are sent by the library to dynamicMethod. An immutable DEFAULT_INSTANCE, built once in the
 * static block, is the base for parsing, for new builders and for every clear operation.
 */
package io.grpc.auth;

public final class UpdatePhotoProfileReq extends
        com.google.protobuf.GeneratedMessageLite<
                UpdatePhotoProfileReq, UpdatePhotoProfileReq.Builder> implements
        UpdatePhotoProfileReqOrBuilder {
    /**
     * Every field starts as a non-null empty value. writeTo, getSerializedSize and the VISIT
     * branch call isEmpty on the fields without a null check, so they rely on this.
     */
    private UpdatePhotoProfileReq() {
        filename_ = "";
        fileType_ = "";
        zonid_ = "";
        invoiceNumber_ = "";
        chunkData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int FILENAME_FIELD_NUMBER = 1;
    /**
     * Holds the decoded Java string and is never null: the setters reject null, and parsing only
     * stores results of readStringRequireUtf8.
     */
    private java.lang.String filename_;
    /**
     * <code>string filename = 1;</code>
     */
    public java.lang.String getFilename() {
        return filename_;
    }
    /**
     * <code>string filename = 1;</code>
     */
    public com.google.protobuf.ByteString
    getFilenameBytes() {
        // Encodes the string again on each call, so each call builds a new ByteString whose cost
        // is proportional to the string length.
        return com.google.protobuf.ByteString.copyFromUtf8(filename_);
    }
    /**
     * <code>string filename = 1;</code>
     */
    private void setFilename(
            java.lang.String value) {
        // These private setters are only called from the Builder, after copyOnWrite, so a message
        // that has already been built is not changed by them.
        if (value == null) {
            throw new NullPointerException();
        }

        filename_ = value;
    }
    /**
     * <code>string filename = 1;</code>
     */
    private void clearFilename() {

        // Resets to the default instance's value, which is the empty string set by the private
        // constructor, so writeTo will omit field 1 afterwards.
        filename_ = getDefaultInstance().getFilename();
    }
    /**
     * <code>string filename = 1;</code>
     */
    private void setFilenameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte sequences that are not valid UTF-8 by throwing before the field is
        // assigned, so the field keeps its old value when the input is invalid.
        checkByteStringIsUtf8(value);

        filename_ = value.toStringUtf8();
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 2;
    private java.lang.String fileType_;
    /**
     * <code>string file_type = 2;</code>
     */
    public java.lang.String getFileType() {
        return fileType_;
    }
    /**
     * <code>string file_type = 2;</code>
     */
    public com.google.protobuf.ByteString
    getFileTypeBytes() {
        // Same encoding as getFilenameBytes: the UTF-8 bytes of file_type are produced fresh on
        // each call.
        return com.google.protobuf.ByteString.copyFromUtf8(fileType_);
    }
    /**
     * <code>string file_type = 2;</code>
     */
    private void setFileType(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        fileType_ = value;
    }
    /**
     * <code>string file_type = 2;</code>
     */
    private void clearFileType() {

        fileType_ = getDefaultInstance().getFileType();
    }
    /**
     * <code>string file_type = 2;</code>
     */
    private void setFileTypeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // As with the filename, invalid UTF-8 is refused here rather than being decoded with
        // replacement characters.
        checkByteStringIsUtf8(value);

        fileType_ = value.toStringUtf8();
    }

    public static final int ZONID_FIELD_NUMBER = 3;
    private java.lang.String zonid_;
    /**
     * <code>string zonid = 3;</code>
     */
    public java.lang.String getZonid() {
        return zonid_;
    }
    /**
     * <code>string zonid = 3;</code>
     */
    public com.google.protobuf.ByteString
    getZonidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
    }
    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonid(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }
    /**
     * <code>string zonid = 3;</code>
     */
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }
    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonidBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public static final int INVOICE_NUMBER_FIELD_NUMBER = 4;
    private java.lang.String invoiceNumber_;
    /**
     * <code>string invoice_number = 4;</code>
     */
    public java.lang.String getInvoiceNumber() {
        return invoiceNumber_;
    }
    /**
     * <code>string invoice_number = 4;</code>
     */
    public com.google.protobuf.ByteString
    getInvoiceNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(invoiceNumber_);
    }
    /**
     * <code>string invoice_number = 4;</code>
     */
    private void setInvoiceNumber(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        invoiceNumber_ = value;
    }
    /**
     * <code>string invoice_number = 4;</code>
     */
    private void clearInvoiceNumber() {

        invoiceNumber_ = getDefaultInstance().getInvoiceNumber();
    }
    /**
     * <code>string invoice_number = 4;</code>
     */
    private void setInvoiceNumberBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        invoiceNumber_ = value.toStringUtf8();
    }

    public static final int CHUNK_DATA_FIELD_NUMBER = 5;
    /**
     * Raw payload for field 5. It is kept as an immutable ByteString, and the constructor and
     * clearChunkData set it to ByteString.EMPTY rather than null.
     */
    private com.google.protobuf.ByteString chunkData_;
    /**
     * <code>bytes chunk_data = 5;</code>
     */
    public com.google.protobuf.ByteString getChunkData() {
        return chunkData_;
    }
    /**
     * <code>bytes chunk_data = 5;</code>
     */
    private void setChunkData(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the given ByteString as is. Because ByteString is immutable, the message and the
        // caller can share it without either changing it.
        chunkData_ = value;
    }
    /**
     * <code>bytes chunk_data = 5;</code>
     */
    private void clearChunkData() {

        chunkData_ = getDefaultInstance().getChunkData();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Writes fields in ascending field-number order and skips empty ones. An all-default
        // message therefore serializes to zero bytes, and parsing those bytes gives back an
        // all-empty message.
        if (!filename_.isEmpty()) {
            output.writeString(1, getFilename());
        }
        if (!fileType_.isEmpty()) {
            output.writeString(2, getFileType());
        }
        if (!zonid_.isEmpty()) {
            output.writeString(3, getZonid());
        }
        if (!invoiceNumber_.isEmpty()) {
            output.writeString(4, getInvoiceNumber());
        }
        if (!chunkData_.isEmpty()) {
            // Writes tag 42, then a varint length, then the raw bytes. For example, three payload
            // bytes take 1 + 1 + 3 = 5 bytes on the wire.
            output.writeBytes(5, chunkData_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is the cached
        // result of an earlier call and is returned without looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each field adds tag size + length varint size + payload size. For example, filename
        // "a.jpg" adds 1 + 1 + 5 = 7, and with every other field empty the total is 7.
        if (!filename_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getFilename());
        }
        if (!fileType_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getFileType());
        }
        if (!zonid_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getZonid());
        }
        if (!invoiceNumber_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getInvoiceNumber());
        }
        if (!chunkData_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, chunkData_);
        }
        // Caches the total so later calls, such as those made while writing delimited or nested
        // output, do not walk the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    public static UpdatePhotoProfileReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // All parseFrom overloads hand DEFAULT_INSTANCE to the library, which uses it to create a
        // fresh mutable instance and fill it through the MERGE_FROM_STREAM branch of
        // dynamicMethod.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UpdatePhotoProfileReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePhotoProfileReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UpdatePhotoProfileReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePhotoProfileReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdatePhotoProfileReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePhotoProfileReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, then parses exactly that many bytes. This lets
        // several messages be read one after another from the same stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UpdatePhotoProfileReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePhotoProfileReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UpdatePhotoProfileReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so a new builder has every field empty until a setter is
        // called.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UpdatePhotoProfileReq prototype) {
        // mergeFrom copies over only the prototype's non-empty fields, using the VISIT branch.
        // Starting from the empty default makes the result equal to the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UpdatePhotoProfileReq, Builder> implements
            UpdatePhotoProfileReqOrBuilder {
        // Construct using io.grpc.auth.UpdatePhotoProfileReq.newBuilder()
        private Builder() {
            // The builder wraps DEFAULT_INSTANCE and copies it only on the first mutation, so a
            // builder that is never modified allocates no new message.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string filename = 1;</code>
         */
        public java.lang.String getFilename() {
            // Builder getters read straight from the current instance, so they show every change
            // made so far.
            return instance.getFilename();
        }
        /**
         * <code>string filename = 1;</code>
         */
        public com.google.protobuf.ByteString
        getFilenameBytes() {
            return instance.getFilenameBytes();
        }
        /**
         * <code>string filename = 1;</code>
         */
        public Builder setFilename(
                java.lang.String value) {
            // copyOnWrite runs before every mutation so that a message returned by an earlier
            // build() or shared as the default is replaced by a private copy, not changed in
            // place.
            copyOnWrite();
            instance.setFilename(value);
            return this;
        }
        /**
         * <code>string filename = 1;</code>
         */
        public Builder clearFilename() {
            copyOnWrite();
            instance.clearFilename();
            return this;
        }
        /**
         * <code>string filename = 1;</code>
         */
        public Builder setFilenameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFilenameBytes(value);
            return this;
        }

        /**
         * <code>string file_type = 2;</code>
         */
        public java.lang.String getFileType() {
            return instance.getFileType();
        }
        /**
         * <code>string file_type = 2;</code>
         */
        public com.google.protobuf.ByteString
        getFileTypeBytes() {
            return instance.getFileTypeBytes();
        }
        /**
         * <code>string file_type = 2;</code>
         */
        public Builder setFileType(
                java.lang.String value) {
            copyOnWrite();
            instance.setFileType(value);
            return this;
        }
        /**
         * <code>string file_type = 2;</code>
         */
        public Builder clearFileType() {
            copyOnWrite();
            instance.clearFileType();
            return this;
        }
        /**
         * <code>string file_type = 2;</code>
         */
        public Builder setFileTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFileTypeBytes(value);
            return this;
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public java.lang.String getZonid() {
            return instance.getZonid();
        }
        /**
         * <code>string zonid = 3;</code>
         */
        public com.google.protobuf.ByteString
        getZonidBytes() {
            return instance.getZonidBytes();
        }
        /**
         * <code>string zonid = 3;</code>
         */
        public Builder setZonid(
                java.lang.String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }
        /**
         * <code>string zonid = 3;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }
        /**
         * <code>string zonid = 3;</code>
         */
        public Builder setZonidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>string invoice_number = 4;</code>
         */
        public java.lang.String getInvoiceNumber() {
            return instance.getInvoiceNumber();
        }
        /**
         * <code>string invoice_number = 4;</code>
         */
        public com.google.protobuf.ByteString
        getInvoiceNumberBytes() {
            return instance.getInvoiceNumberBytes();
        }
        /**
         * <code>string invoice_number = 4;</code>
         */
        public Builder setInvoiceNumber(
                java.lang.String value) {
            copyOnWrite();
            instance.setInvoiceNumber(value);
            return this;
        }
        /**
         * <code>string invoice_number = 4;</code>
         */
        public Builder clearInvoiceNumber() {
            copyOnWrite();
            instance.clearInvoiceNumber();
            return this;
        }
        /**
         * <code>string invoice_number = 4;</code>
         */
        public Builder setInvoiceNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setInvoiceNumberBytes(value);
            return this;
        }

        /**
         * <code>bytes chunk_data = 5;</code>
         */
        public com.google.protobuf.ByteString getChunkData() {
            return instance.getChunkData();
        }
        /**
         * <code>bytes chunk_data = 5;</code>
         */
        public Builder setChunkData(com.google.protobuf.ByteString value) {
            // A null value throws NullPointerException from the message's setter, after
            // copyOnWrite has already run, so the builder keeps its previous chunk.
            copyOnWrite();
            instance.setChunkData(value);
            return this;
        }
        /**
         * <code>bytes chunk_data = 5;</code>
         */
        public Builder clearChunkData() {
            copyOnWrite();
            instance.clearChunkData();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // The library calls this single dispatcher in place of separate virtual methods, so
        // parsing, merging, building and parser access for this type all come through here.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Produces an empty mutable message that parsing and copyOnWrite then fill.
                return new io.grpc.auth.UpdatePhotoProfileReq();
            }
            case IS_INITIALIZED: {
                // The message has no required fields, so it always counts as initialized, and any
                // non-null result signals that.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or map fields to freeze, so making the message immutable
                // needs no extra work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides, field by field, which value to keep. A merge visitor, for
                // example, takes other's value when other has it set, where set means non-empty.
                Visitor visitor = (Visitor) arg0;
                io.grpc.auth.UpdatePhotoProfileReq other = (io.grpc.auth.UpdatePhotoProfileReq) arg1;
                filename_ = visitor.visitString(!filename_.isEmpty(), filename_,
                        !other.filename_.isEmpty(), other.filename_);
                fileType_ = visitor.visitString(!fileType_.isEmpty(), fileType_,
                        !other.fileType_.isEmpty(), other.fileType_);
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                invoiceNumber_ = visitor.visitString(!invoiceNumber_.isEmpty(), invoiceNumber_,
                        !other.invoiceNumber_.isEmpty(), other.invoiceNumber_);
                // Presence for chunk_data is tested by identity with ByteString.EMPTY, not with
                // isEmpty. A zero-length ByteString from another source therefore counts as
                // present for the visitor.
                chunkData_ = visitor.visitByteString(chunkData_ != com.google.protobuf.ByteString.EMPTY, chunkData_,
                        other.chunkData_ != com.google.protobuf.ByteString.EMPTY, other.chunkData_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tags until the end of input. When a field appears more than once, the
                    // last value read replaces the earlier ones.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 is what readTag returns at the end of input, so parsing stops
                            // here.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // A tag is the field number shifted left three bits plus wire type 2
                            // (length-delimited): 1<<3|2 = 10, and likewise 18, 26 and 34 for
                            // fields 2 to 4.
                            case 10: {
                                java.lang.String s = input.readStringRequireUtf8();

                                filename_ = s;
                                break;
                            }
                            case 18: {
                                java.lang.String s = input.readStringRequireUtf8();

                                fileType_ = s;
                                break;
                            }
                            case 26: {
                                java.lang.String s = input.readStringRequireUtf8();

                                zonid_ = s;
                                break;
                            }
                            case 34: {
                                java.lang.String s = input.readStringRequireUtf8();

                                invoiceNumber_ = s;
                                break;
                            }
                            // Tag 42 is field 5 with wire type 2. The bytes are stored without any
                            // UTF-8 check, unlike the four string fields.
                            case 42: {

                                chunkData_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Wraps the parse error with the partly filled message attached. The library
                    // unwraps it, so callers of parseFrom see an InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O errors are turned into InvalidProtocolBufferException as well,
                    // keeping their message text, so the caller sees one error type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // When parsing finishes normally, control falls into this case from MERGE_FROM_STREAM,
            // which is why fallthrough warnings are suppressed.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, and the second null check under the
                // class lock makes sure only one parser is created even when threads race.
                if (PARSER == null) {    synchronized (io.grpc.auth.UpdatePhotoProfileReq.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<UpdatePhotoProfileReq>(DEFAULT_INSTANCE);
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


    private static final io.grpc.auth.UpdatePhotoProfileReq DEFAULT_INSTANCE;
    static {
        // Built with the private constructor, so every field of the default is empty. The clear
        // methods copy these values.
        DEFAULT_INSTANCE = new UpdatePhotoProfileReq();
        // Freezing the default means builders must copy it before any change, which copyOnWrite
        // does.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static io.grpc.auth.UpdatePhotoProfileReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdatePhotoProfileReq> PARSER;

    public static com.google.protobuf.Parser<UpdatePhotoProfileReq> parser() {
        // Returns the same lazily created PARSER that the GET_PARSER branch of dynamicMethod
        // builds and caches.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
