/*
 * Holds one upload request as a protobuf lite message with four text fields and one bytes field,
 * and converts it to and from the wire format. Instances are built through the nested Builder,
 * whose methods copy the message before calling the private setters here, so edits after build()
 * do not reach a message already returned. Serialization writes only non-empty fields in
 * field-number order, and getSerializedSize caches the matching byte count. Parsing goes from the
 * static parseFrom methods into dynamicMethod, which reads tags until end of input and fills the
 * fields, with DEFAULT_INSTANCE as the shared empty prototype.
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
import java.io.InputStream;

public final class UploadProofPaymentReq extends GeneratedMessageLite<UploadProofPaymentReq, UploadProofPaymentReq.Builder> implements UploadProofPaymentReqOrBuilder {
    /**
     * Field numbers from the message schema; the parser below matches on wire tags derived from
     * them.
     */
    public static final int CHUNK_DATA_FIELD_NUMBER = 6;
    /**
     * Shared empty message that parsers, builders and clear methods start from; it is frozen in
     * the static block below.
     */
    private static final UploadProofPaymentReq DEFAULT_INSTANCE = new UploadProofPaymentReq();
    public static final int FILENAME_FIELD_NUMBER = 1;
    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    public static final int INVOICE_NUMBER_FIELD_NUMBER = 5;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<UploadProofPaymentReq> PARSER = null;
    public static final int ZONID_FIELD_NUMBER = 4;
    /**
     * Field values start empty and never hold null, since every setter throws NullPointerException
     * on null; an empty value means unset and is left off the wire.
     */
    private ByteString chunkData_ = ByteString.EMPTY;
    private String fileType_ = "";
    private String filename_ = "";
    private String invoiceNumber_ = "";
    private String zonid_ = "";

    /**
     * Private so instances come only from DEFAULT_INSTANCE, the Builder or the parser.
     */
    private UploadProofPaymentReq() {
    }

    public String getFilename() {
        return this.filename_;
    }

    /**
     * Encodes the string to UTF-8 on each call, returning a new ByteString rather than a cached
     * one.
     */
    public ByteString getFilenameBytes() {
        return ByteString.copyFromUtf8(this.filename_);
    }

    /**
     * Private setters are reached only through Builder, which copies the message first; a null
     * value throws NullPointerException and leaves the field unchanged.
     */
    private void setFilename(String value) {
        if (value != null) {
            this.filename_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearFilename() {
        // Resets to the default instance's value, the empty string, so the field drops out of
        // writeTo.
        this.filename_ = getDefaultInstance().getFilename();
    }

    private void setFilenameBytes(ByteString value) {
        if (value != null) {
            // Rejects bytes that are not valid UTF-8 before decoding, so the stored string encodes
            // back to the same bytes.
            checkByteStringIsUtf8(value);
            this.filename_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getFileType() {
        return this.fileType_;
    }

    public ByteString getFileTypeBytes() {
        return ByteString.copyFromUtf8(this.fileType_);
    }

    private void setFileType(String value) {
        if (value != null) {
            this.fileType_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearFileType() {
        this.fileType_ = getDefaultInstance().getFileType();
    }

    private void setFileTypeBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.fileType_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getZonid() {
        return this.zonid_;
    }

    public ByteString getZonidBytes() {
        return ByteString.copyFromUtf8(this.zonid_);
    }

    private void setZonid(String value) {
        if (value != null) {
            this.zonid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearZonid() {
        this.zonid_ = getDefaultInstance().getZonid();
    }

    private void setZonidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.zonid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber_;
    }

    public ByteString getInvoiceNumberBytes() {
        return ByteString.copyFromUtf8(this.invoiceNumber_);
    }

    private void setInvoiceNumber(String value) {
        if (value != null) {
            this.invoiceNumber_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearInvoiceNumber() {
        this.invoiceNumber_ = getDefaultInstance().getInvoiceNumber();
    }

    private void setInvoiceNumberBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.invoiceNumber_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public ByteString getChunkData() {
        return this.chunkData_;
    }

    /**
     * Stores the ByteString as given with no UTF-8 check, since this field carries raw bytes.
     */
    private void setChunkData(ByteString value) {
        if (value != null) {
            this.chunkData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearChunkData() {
        // Resets to ByteString.EMPTY from the default instance, which is also the value VISIT
        // treats as unset.
        this.chunkData_ = getDefaultInstance().getChunkData();
    }

    /**
     * Writes set fields in ascending field-number order and skips empty ones; getSerializedSize
     * applies the same conditions, and the two must agree or the declared length will not match
     * the bytes written. For example, with only filename "ab" set, the output is tag 10, length 2,
     * then the two bytes, 4 bytes in all.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.filename_.isEmpty()) {
            codedOutputStream.writeString(1, getFilename());
        }
        if (!this.fileType_.isEmpty()) {
            codedOutputStream.writeString(3, getFileType());
        }
        if (!this.zonid_.isEmpty()) {
            codedOutputStream.writeString(4, getZonid());
        }
        if (!this.invoiceNumber_.isEmpty()) {
            codedOutputStream.writeString(5, getInvoiceNumber());
        }
        if (!this.chunkData_.isEmpty()) {
            codedOutputStream.writeBytes(6, this.chunkData_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize caches the total; -1 marks it as not yet computed, and once
        // computed the cached value is returned directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.filename_.isEmpty()) {
            // The first field assigns rather than adds because size was just zeroed.
            size = 0 + CodedOutputStream.computeStringSize(1, getFilename());
        }
        if (!this.fileType_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getFileType());
        }
        if (!this.zonid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getZonid());
        }
        if (!this.invoiceNumber_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getInvoiceNumber());
        }
        if (!this.chunkData_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(6, this.chunkData_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which creates a new mutable
     * instance and fills it through MERGE_FROM_STREAM; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static UploadProofPaymentReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UploadProofPaymentReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UploadProofPaymentReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UploadProofPaymentReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static UploadProofPaymentReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UploadProofPaymentReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static UploadProofPaymentReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UploadProofPaymentReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UploadProofPaymentReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UploadProofPaymentReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Starts from the empty default instance; the builder copies it before the first change.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the given message over an empty builder, copying its non-empty fields, which gives an
     * equal message.
     */
    public static Builder newBuilder(UploadProofPaymentReq uploadProofPaymentReq) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(uploadProofPaymentReq);
    }

    /**
     * Single dispatch point the GeneratedMessageLite base class calls for creating, merging,
     * parsing and freezing; each case answers one request kind, and any other throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Visitor visitor;
        UploadProofPaymentReq uploadProofPaymentReq;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UploadProofPaymentReq();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze: the fields are immutable Strings and ByteStrings and there are no
            // repeated fields.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merge step: each field passes whether it is set on this and on the other message,
            // where "isEmpty() ^ true" is just !isEmpty(); a non-empty value in the other message
            // replaces this one, and an empty one leaves this unchanged. For the bytes field,
            // presence is tested by reference against ByteString.EMPTY rather than by length.
            case VISIT:
                visitor = (Visitor) arg0;
                uploadProofPaymentReq = (UploadProofPaymentReq) arg1;
                this.filename_ = visitor.visitString(this.filename_.isEmpty() ^ true, this.filename_, uploadProofPaymentReq.filename_.isEmpty() ^ true, uploadProofPaymentReq.filename_);
                this.fileType_ = visitor.visitString(this.fileType_.isEmpty() ^ true, this.fileType_, uploadProofPaymentReq.fileType_.isEmpty() ^ true, uploadProofPaymentReq.fileType_);
                this.zonid_ = visitor.visitString(this.zonid_.isEmpty() ^ true, this.zonid_, uploadProofPaymentReq.zonid_.isEmpty() ^ true, uploadProofPaymentReq.zonid_);
                this.invoiceNumber_ = visitor.visitString(this.invoiceNumber_.isEmpty() ^ true, this.invoiceNumber_, uploadProofPaymentReq.invoiceNumber_.isEmpty() ^ true, uploadProofPaymentReq.invoiceNumber_);
                this.chunkData_ = visitor.visitByteString(this.chunkData_ != ByteString.EMPTY, this.chunkData_, uploadProofPaymentReq.chunkData_ != ByteString.EMPTY, uploadProofPaymentReq.chunkData_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until readTag returns 0 at end of input; a later occurrence
                // of the same field overwrites the earlier one.
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            this.filename_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.fileType_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.zonid_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 42) {
                            this.invoiceNumber_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 50) {
                            // Raw bytes are taken without a UTF-8 check, unlike the text fields
                            // read with readStringRequireUtf8.
                            this.chunkData_ = codedInputStream.readBytes();
                        } else if (!codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer test skips the lock once PARSER exists, and
                // the inner test keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (UploadProofPaymentReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UploadProofPaymentReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Marks the shared default instance immutable at class load, before any builder or parser
        // uses it as a prototype.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UploadProofPaymentReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UploadProofPaymentReq> parser() {
        // Returns the same lazily created PARSER through GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front end: every setter and clear method calls copyOnWrite before changing the
     * wrapped instance, so a message already returned by build() is not altered by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UploadProofPaymentReq, Builder> implements UploadProofPaymentReqOrBuilder {
        private Builder() {
            // Begins wrapping the default instance; copyOnWrite replaces it with a private copy
            // before the first change.
            super(UploadProofPaymentReq.DEFAULT_INSTANCE);
        }

        public String getFilename() {
            // Getters read the wrapped instance directly and need no copy.
            return this.instance.getFilename();
        }

        public ByteString getFilenameBytes() {
            return this.instance.getFilenameBytes();
        }

        public Builder setFilename(String value) {
            copyOnWrite();
            this.instance.setFilename(value);
            return this;
        }

        public Builder clearFilename() {
            copyOnWrite();
            this.instance.clearFilename();
            return this;
        }

        public Builder setFilenameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setFilenameBytes(value);
            return this;
        }

        public String getFileType() {
            return this.instance.getFileType();
        }

        public ByteString getFileTypeBytes() {
            return this.instance.getFileTypeBytes();
        }

        public Builder setFileType(String value) {
            copyOnWrite();
            this.instance.setFileType(value);
            return this;
        }

        public Builder clearFileType() {
            copyOnWrite();
            this.instance.clearFileType();
            return this;
        }

        public Builder setFileTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setFileTypeBytes(value);
            return this;
        }

        public String getZonid() {
            return this.instance.getZonid();
        }

        public ByteString getZonidBytes() {
            return this.instance.getZonidBytes();
        }

        public Builder setZonid(String value) {
            copyOnWrite();
            this.instance.setZonid(value);
            return this;
        }

        public Builder clearZonid() {
            copyOnWrite();
            this.instance.clearZonid();
            return this;
        }

        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            this.instance.setZonidBytes(value);
            return this;
        }

        public String getInvoiceNumber() {
            return this.instance.getInvoiceNumber();
        }

        public ByteString getInvoiceNumberBytes() {
            return this.instance.getInvoiceNumberBytes();
        }

        public Builder setInvoiceNumber(String value) {
            copyOnWrite();
            this.instance.setInvoiceNumber(value);
            return this;
        }

        public Builder clearInvoiceNumber() {
            copyOnWrite();
            this.instance.clearInvoiceNumber();
            return this;
        }

        public Builder setInvoiceNumberBytes(ByteString value) {
            copyOnWrite();
            this.instance.setInvoiceNumberBytes(value);
            return this;
        }

        public ByteString getChunkData() {
            return this.instance.getChunkData();
        }

        /**
         * Keeps the caller's ByteString reference; ByteString is immutable, so no defensive copy
         * is needed.
         */
        public Builder setChunkData(ByteString value) {
            copyOnWrite();
            this.instance.setChunkData(value);
            return this;
        }

        /**
         * Ends at ByteString.EMPTY, so writeTo then omits field 6.
         */
        public Builder clearChunkData() {
            copyOnWrite();
            this.instance.clearChunkData();
            return this;
        }
    }
}
