/*
 * Holds a request message with ten string fields, a boolean and a 64-bit integer, built on
 * protobuf-lite. Callers read values through the getters; all changes go through the nested
 * Builder, which copies its working instance on write and then calls this class's private setters
 * and clear methods. writeTo and getSerializedSize emit and measure only fields that differ from
 * their defaults, in field-number order. Parsing enters through the static parseFrom and
 * parseDelimitedFrom overloads, which hand DEFAULT_INSTANCE to the library, and the library
 * reaches dynamicMethod's MERGE_FROM_STREAM loop. The frozen DEFAULT_INSTANCE also supplies the
 * reset values for the clear methods, seeds every Builder and backs the lazily created PARSER.
 */
package io.grpc.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SubmitQrisFormReq extends GeneratedMessageLite<SubmitQrisFormReq, SubmitQrisFormReq.Builder> implements SubmitQrisFormReqOrBuilder {
    /**
     * Field numbers on the wire; each must match the literal numbers in writeTo and
     * getSerializedSize and the tags in the parse loop, or encoded data will no longer line up
     * with other readers of this message.
     */
    public static final int BUSINESS_INCOME_FIELD_NUMBER = 7;
    public static final int DEVICE_INFO_FIELD_NUMBER = 12;
    /**
     * Shared prototype built during class initialization and frozen in the static block; the clear
     * methods copy their reset values from it, so it must never be changed after that point.
     */
    private static final SubmitQrisFormReq DEFAULT_INSTANCE = new SubmitQrisFormReq();
    public static final int EMAIL_FIELD_NUMBER = 9;
    public static final int IS_PHYSICAL_STORE_FIELD_NUMBER = 6;
    public static final int NPWP_FIELD_NUMBER = 8;
    /**
     * Created on first request in dynamicMethod's GET_PARSER branch; volatile so that a thread
     * skipping the synchronized block still sees a fully constructed parser.
     */
    private static volatile Parser<SubmitQrisFormReq> PARSER = null;
    public static final int PHONE_FIELD_NUMBER = 10;
    public static final int STORE_ADDRESS_FIELD_NUMBER = 2;
    public static final int STORE_CITY_FIELD_NUMBER = 3;
    public static final int STORE_NAME_FIELD_NUMBER = 1;
    public static final int STORE_POSTAL_CODE_FIELD_NUMBER = 4;
    public static final int TYPE_OF_BUSINESS_FIELD_NUMBER = 5;
    public static final int ZONID_FIELD_NUMBER = 11;
    /**
     * Defaults follow proto3 rules: empty strings, false and 0 count as unset, so none of them is
     * written when serializing and a parsed message without those fields keeps these values.
     */
    private long businessIncome_;
    private String deviceInfo_ = "";
    private String email_ = "";
    private boolean isPhysicalStore_;
    private String npwp_ = "";
    private String phone_ = "";
    private String storeAddress_ = "";
    private String storeCity_ = "";
    private String storeName_ = "";
    private String storePostalCode_ = "";
    private String typeOfBusiness_ = "";
    private String zonid_ = "";

    /**
     * Private, so new instances come only from the default instance, NEW_MUTABLE_INSTANCE, or
     * parsing.
     */
    private SubmitQrisFormReq() {
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getStoreName() {
        return this.storeName_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getStoreNameBytes() {
        // Encodes the string again on every call and returns a fresh ByteString; for example, a
        // one-character name like "é" yields 2 bytes, so byte length and character count can
        // differ.
        return ByteString.copyFromUtf8(this.storeName_);
    }

    /**
     * Reachable only through the Builder after copyOnWrite; a null argument reaches throw null,
     * which raises a NullPointerException and leaves the old value in place.
     */
    private void setStoreName(String value) {
        if (value != null) {
            this.storeName_ = value;
            return;
        }
        throw null;
    }

    private void clearStoreName() {
        // Resets to the frozen default's value rather than a literal, so the reset value and the
        // default instance cannot drift apart.
        this.storeName_ = getDefaultInstance().getStoreName();
    }

    private void setStoreNameBytes(ByteString value) {
        if (value != null) {
            // Rejects a ByteString that is not valid UTF-8 before decoding, so the stored String
            // converts back to the same bytes.
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.storeName_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getStoreAddress() {
        return this.storeAddress_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getStoreAddressBytes() {
        return ByteString.copyFromUtf8(this.storeAddress_);
    }

    /**
     * Same null rule as setStoreName: the field is changed only when the argument is non-null.
     */
    private void setStoreAddress(String value) {
        if (value != null) {
            this.storeAddress_ = value;
            return;
        }
        throw null;
    }

    private void clearStoreAddress() {
        this.storeAddress_ = getDefaultInstance().getStoreAddress();
    }

    private void setStoreAddressBytes(ByteString value) {
        if (value != null) {
            // Same UTF-8 check as for the store name; invalid bytes throw before the field is
            // touched.
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.storeAddress_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getStoreCity() {
        return this.storeCity_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getStoreCityBytes() {
        return ByteString.copyFromUtf8(this.storeCity_);
    }

    /**
     * Null is rejected the same way as for the other string setters, keeping the field non-null
     * for writeTo's isEmpty check.
     */
    private void setStoreCity(String value) {
        if (value != null) {
            this.storeCity_ = value;
            return;
        }
        throw null;
    }

    private void clearStoreCity() {
        this.storeCity_ = getDefaultInstance().getStoreCity();
    }

    private void setStoreCityBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.storeCity_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getStorePostalCode() {
        return this.storePostalCode_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getStorePostalCodeBytes() {
        // Fresh UTF-8 encoding on each call; callers that need the bytes repeatedly should keep
        // the result.
        return ByteString.copyFromUtf8(this.storePostalCode_);
    }

    private void setStorePostalCode(String value) {
        if (value != null) {
            this.storePostalCode_ = value;
            return;
        }
        throw null;
    }

    /**
     * Resetting leaves the field empty, so writeTo omits field 4 afterwards.
     */
    private void clearStorePostalCode() {
        this.storePostalCode_ = getDefaultInstance().getStorePostalCode();
    }

    private void setStorePostalCodeBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.storePostalCode_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getTypeOfBusiness() {
        return this.typeOfBusiness_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getTypeOfBusinessBytes() {
        return ByteString.copyFromUtf8(this.typeOfBusiness_);
    }

    /**
     * A non-null String is stored as given; an empty string here is the same as clearing, since
     * empty is the default.
     */
    private void setTypeOfBusiness(String value) {
        if (value != null) {
            this.typeOfBusiness_ = value;
            return;
        }
        throw null;
    }

    private void clearTypeOfBusiness() {
        this.typeOfBusiness_ = getDefaultInstance().getTypeOfBusiness();
    }

    private void setTypeOfBusinessBytes(ByteString value) {
        if (value != null) {
            // Bytes are validated as UTF-8 and then decoded; only the decoded String is kept.
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.typeOfBusiness_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public boolean getIsPhysicalStore() {
        return this.isPhysicalStore_;
    }

    /**
     * No null check is needed for a primitive; setting false is equivalent to clearing because
     * false is never written.
     */
    private void setIsPhysicalStore(boolean isPhysicalStore) {
        this.isPhysicalStore_ = isPhysicalStore;
    }

    private void clearIsPhysicalStore() {
        this.isPhysicalStore_ = false;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public long getBusinessIncome() {
        return this.businessIncome_;
    }

    /**
     * Any long is accepted, including negatives; a negative value is still written as an int64
     * varint and takes 10 bytes plus the tag.
     */
    private void setBusinessIncome(long businessIncome) {
        this.businessIncome_ = businessIncome;
    }

    private void clearBusinessIncome() {
        // Zero is the default, so after this call field 7 is omitted from the output.
        this.businessIncome_ = 0;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getNpwp() {
        return this.npwp_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getNpwpBytes() {
        return ByteString.copyFromUtf8(this.npwp_);
    }

    /**
     * Same non-null rule as the other string setters.
     */
    private void setNpwp(String value) {
        if (value != null) {
            this.npwp_ = value;
            return;
        }
        throw null;
    }

    private void clearNpwp() {
        this.npwp_ = getDefaultInstance().getNpwp();
    }

    /**
     * UTF-8 is checked before the value replaces the stored string.
     */
    private void setNpwpBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.npwp_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getEmail() {
        return this.email_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    /**
     * Null raises a NullPointerException; an empty string is accepted and behaves like clearing.
     */
    private void setEmail(String value) {
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw null;
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    /**
     * UTF-8 validation happens first; on failure the field keeps its previous value.
     */
    private void setEmailBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.email_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getPhone() {
        return this.phone_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getPhoneBytes() {
        return ByteString.copyFromUtf8(this.phone_);
    }

    /**
     * Non-null is required so that serialization can call isEmpty without checking for null.
     */
    private void setPhone(String value) {
        if (value != null) {
            this.phone_ = value;
            return;
        }
        throw null;
    }

    private void clearPhone() {
        this.phone_ = getDefaultInstance().getPhone();
    }

    /**
     * Same validate-then-decode order as the other byte setters.
     */
    private void setPhoneBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.phone_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getZonid() {
        return this.zonid_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getZonidBytes() {
        return ByteString.copyFromUtf8(this.zonid_);
    }

    /**
     * Stored as given when non-null; the value is not trimmed or otherwise checked.
     */
    private void setZonid(String value) {
        if (value != null) {
            this.zonid_ = value;
            return;
        }
        throw null;
    }

    private void clearZonid() {
        this.zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * Invalid UTF-8 throws before the assignment, so the field never holds a partly decoded value.
     */
    private void setZonidBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.zonid_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public String getDeviceInfo() {
        return this.deviceInfo_;
    }

    @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
    public ByteString getDeviceInfoBytes() {
        return ByteString.copyFromUtf8(this.deviceInfo_);
    }

    /**
     * Same null rule as the other string setters.
     */
    private void setDeviceInfo(String value) {
        if (value != null) {
            this.deviceInfo_ = value;
            return;
        }
        throw null;
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = getDefaultInstance().getDeviceInfo();
    }

    /**
     * Last of the byte setters, with the same UTF-8 check and null rule.
     */
    private void setDeviceInfoBytes(ByteString value) {
        if (value != null) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            this.deviceInfo_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.storeName_.isEmpty()) {
            codedOutputStream.writeString(1, getStoreName());
        }
        if (!this.storeAddress_.isEmpty()) {
            codedOutputStream.writeString(2, getStoreAddress());
        }
        if (!this.storeCity_.isEmpty()) {
            codedOutputStream.writeString(3, getStoreCity());
        }
        if (!this.storePostalCode_.isEmpty()) {
            codedOutputStream.writeString(4, getStorePostalCode());
        }
        if (!this.typeOfBusiness_.isEmpty()) {
            codedOutputStream.writeString(5, getTypeOfBusiness());
        }
        // The boolean is written only when true, since false is the default, so a set field always
        // costs 2 bytes (tag 48 plus value 1).
        boolean isPhysicalStore = this.isPhysicalStore_;
        if (isPhysicalStore) {
            codedOutputStream.writeBool(6, isPhysicalStore);
        }
        long businessIncome = this.businessIncome_;
        if (businessIncome != 0) {
            // int64 uses varint encoding; for example, 1500 needs 11 bits, which gives 2 varint
            // bytes, plus 1 tag byte, 3 bytes in all.
            codedOutputStream.writeInt64(7, businessIncome);
        }
        if (!this.npwp_.isEmpty()) {
            codedOutputStream.writeString(8, getNpwp());
        }
        if (!this.email_.isEmpty()) {
            codedOutputStream.writeString(9, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            codedOutputStream.writeString(10, getPhone());
        }
        if (!this.zonid_.isEmpty()) {
            codedOutputStream.writeString(11, getZonid());
        }
        if (!this.deviceInfo_.isEmpty()) {
            codedOutputStream.writeString(12, getDeviceInfo());
        }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed; the cache holds because a message that callers can see is not mutated
     * afterwards.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.storeName_.isEmpty()) {
            // First term, so 0 plus the field size; for example, storeName "Toko" costs 1 tag
            // byte, 1 length byte and 4 data bytes, 6 in all.
            size = 0 + CodedOutputStream.computeStringSize(1, getStoreName());
        }
        if (!this.storeAddress_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getStoreAddress());
        }
        if (!this.storeCity_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getStoreCity());
        }
        if (!this.storePostalCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getStorePostalCode());
        }
        if (!this.typeOfBusiness_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getTypeOfBusiness());
        }
        boolean isPhysicalStore = this.isPhysicalStore_;
        if (isPhysicalStore) {
            // A bool always costs 2 bytes here: the one-byte tag and a one-byte value.
            size += CodedOutputStream.computeBoolSize(6, isPhysicalStore);
        }
        long businessIncome = this.businessIncome_;
        if (businessIncome != 0) {
            // Size grows with magnitude; any negative value counts as 10 varint bytes plus the
            // tag.
            size += CodedOutputStream.computeInt64Size(7, businessIncome);
        }
        if (!this.npwp_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getNpwp());
        }
        if (!this.email_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getEmail());
        }
        if (!this.phone_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, getPhone());
        }
        if (!this.zonid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, getZonid());
        }
        if (!this.deviceInfo_.isEmpty()) {
            // Field 12 still fits a one-byte tag (12*8+2 = 98), so each string field here costs 1
            // byte of tag overhead.
            size += CodedOutputStream.computeStringSize(12, getDeviceInfo());
        }
        // Cache stored only after the full sum, so a concurrent reader sees either -1 or the final
        // total.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library makes a new
     * mutable instance from it and fills it through MERGE_FROM_STREAM.
     */
    public static SubmitQrisFormReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SubmitQrisFormReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    /**
     * Byte-array input; malformed or truncated data surfaces as InvalidProtocolBufferException.
     */
    public static SubmitQrisFormReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static SubmitQrisFormReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * Stream variant; the whole remaining stream is read as one message, so use parseDelimitedFrom
     * when several messages share a stream.
     */
    public static SubmitQrisFormReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SubmitQrisFormReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several
     * messages be read in turn from one stream.
     */
    public static SubmitQrisFormReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Same as above, with an extension registry passed through to the library.
     */
    public static SubmitQrisFormReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads directly from an existing CodedInputStream, which is useful when the caller controls
     * buffering or recursion limits.
     */
    public static SubmitQrisFormReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SubmitQrisFormReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Every builder starts from the frozen default, so all fields begin at empty, false or 0.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SubmitQrisFormReq submitQrisFormReq) {
        // Starts from defaults and then merges the given message, so every non-default field of
        // the argument is copied into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(submitQrisFormReq);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SubmitQrisFormReq();
            // A non-null result signals that the message is initialized; this message has no
            // required fields, so the answer is always yes.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There are no repeated, map or nested message fields to freeze, so nothing needs
            // doing.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merge step: for each field the visitor gets whether this side and the other side
                // differ from their defaults, plus both values; when merging, a non-default value
                // from the other message replaces this one's, and defaults never overwrite set
                // values.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SubmitQrisFormReq submitQrisFormReq = (SubmitQrisFormReq) arg1;
                this.storeName_ = visitor.visitString(!this.storeName_.isEmpty(), this.storeName_, !submitQrisFormReq.storeName_.isEmpty(), submitQrisFormReq.storeName_);
                this.storeAddress_ = visitor.visitString(!this.storeAddress_.isEmpty(), this.storeAddress_, !submitQrisFormReq.storeAddress_.isEmpty(), submitQrisFormReq.storeAddress_);
                this.storeCity_ = visitor.visitString(!this.storeCity_.isEmpty(), this.storeCity_, !submitQrisFormReq.storeCity_.isEmpty(), submitQrisFormReq.storeCity_);
                this.storePostalCode_ = visitor.visitString(!this.storePostalCode_.isEmpty(), this.storePostalCode_, !submitQrisFormReq.storePostalCode_.isEmpty(), submitQrisFormReq.storePostalCode_);
                this.typeOfBusiness_ = visitor.visitString(!this.typeOfBusiness_.isEmpty(), this.typeOfBusiness_, !submitQrisFormReq.typeOfBusiness_.isEmpty(), submitQrisFormReq.typeOfBusiness_);
                boolean isPhysicalStore = this.isPhysicalStore_;
                boolean otherIsPhysicalStore = submitQrisFormReq.isPhysicalStore_;
                // For a boolean the value doubles as its presence flag, because true is the only
                // non-default value.
                this.isPhysicalStore_ = visitor.visitBoolean(isPhysicalStore, isPhysicalStore, otherIsPhysicalStore, otherIsPhysicalStore);
                // Presence for the long is "not zero", so merging a message whose income is 0
                // leaves this income unchanged.
                this.businessIncome_ = visitor.visitLong(this.businessIncome_ != 0, this.businessIncome_, submitQrisFormReq.businessIncome_ != 0, submitQrisFormReq.businessIncome_);
                this.npwp_ = visitor.visitString(!this.npwp_.isEmpty(), this.npwp_, !submitQrisFormReq.npwp_.isEmpty(), submitQrisFormReq.npwp_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !submitQrisFormReq.email_.isEmpty(), submitQrisFormReq.email_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !submitQrisFormReq.phone_.isEmpty(), submitQrisFormReq.phone_);
                this.zonid_ = visitor.visitString(!this.zonid_.isEmpty(), this.zonid_, !submitQrisFormReq.zonid_.isEmpty(), submitQrisFormReq.zonid_);
                this.deviceInfo_ = visitor.visitString(!this.deviceInfo_.isEmpty(), this.deviceInfo_, !submitQrisFormReq.deviceInfo_.isEmpty(), submitQrisFormReq.deviceInfo_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads tags until the input ends; each known tag overwrites its field, so when a
                // field appears twice the last value wins.
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 means the end of the input has been reached.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited
                            // string; readStringRequireUtf8 fails on invalid UTF-8 instead of
                            // storing replacement characters.
                            this.storeName_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 18) {
                            // Tags 18, 26, 34 and 42 follow the same rule for fields 2 to 5
                            // (field*8+2).
                            this.storeAddress_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.storeCity_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.storePostalCode_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 42) {
                            this.typeOfBusiness_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 48) {
                            // Tag 48 is field 6 with wire type 0 (6*8+0), a varint read as a
                            // boolean.
                            this.isPhysicalStore_ = codedInputStream.readBool();
                        } else if (readTag == 56) {
                            // Tag 56 is field 7 as a varint (7*8+0), read as a signed 64-bit
                            // value.
                            this.businessIncome_ = codedInputStream.readInt64();
                        } else if (readTag == 66) {
                            // Tags 66 to 98 are fields 8 to 12 as strings, each computed as
                            // field*8+2; for example, 98 is 12*8+2.
                            this.npwp_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 74) {
                            this.email_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 82) {
                            this.phone_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 90) {
                            this.zonid_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 98) {
                            this.deviceInfo_ = codedInputStream.readStringRequireUtf8();
                        } else if (!codedInputStream.skipField(readTag)) {
                            // an end-group tag stops the loop
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is attached to the partly filled message and wrapped in
                        // an unchecked exception so it can pass through this method, whose
                        // signature declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is converted into an InvalidProtocolBufferException
                        // carrying the same message, so callers see a single exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Parsed values are written into this instance itself, not into the object
                // returned here.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the first test avoids taking the lock once the parser
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (SubmitQrisFormReq.class) {
                        if (PARSER == null) {
                            // The parser builds messages from the default instance and so goes
                            // through the same MERGE_FROM_STREAM loop.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other request is not supported by this message type.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Frozen at class load, before any builder or parser can use it as a prototype.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SubmitQrisFormReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SubmitQrisFormReq> parser() {
        // Goes through getParserForType and then GET_PARSER, so it returns the same lazily created
        // PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds a working instance in this.instance; every mutator calls copyOnWrite first, so a
     * message already returned by build() is not changed by later setter calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SubmitQrisFormReq, Builder> implements SubmitQrisFormReqOrBuilder {
        private Builder() {
            // Begins with the frozen default as its prototype; the first mutation makes a private
            // copy.
            super(SubmitQrisFormReq.DEFAULT_INSTANCE);
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getStoreName() {
            // Getters read straight from the working instance and never copy it.
            return this.instance.getStoreName();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getStoreNameBytes() {
            return this.instance.getStoreNameBytes();
        }

        public Builder setStoreName(String value) {
            // Must run before the private setter; otherwise the setter could modify a message that
            // has already been built and shared.
            copyOnWrite();
            this.instance.setStoreName(value);
            return this;
        }

        public Builder clearStoreName() {
            // Copy first, then reset; the reset value comes from the default instance.
            copyOnWrite();
            this.instance.clearStoreName();
            return this;
        }

        public Builder setStoreNameBytes(ByteString value) {
            // Copies first; a null or invalid UTF-8 argument then throws, but the earlier copy has
            // no effect on other holders of the built message.
            copyOnWrite();
            this.instance.setStoreNameBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getStoreAddress() {
            return this.instance.getStoreAddress();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getStoreAddressBytes() {
            return this.instance.getStoreAddressBytes();
        }

        public Builder setStoreAddress(String value) {
            // Same copy-then-delegate order as for the store name; returns this so calls can be
            // chained.
            copyOnWrite();
            this.instance.setStoreAddress(value);
            return this;
        }

        public Builder clearStoreAddress() {
            copyOnWrite();
            this.instance.clearStoreAddress();
            return this;
        }

        public Builder setStoreAddressBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStoreAddressBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getStoreCity() {
            return this.instance.getStoreCity();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getStoreCityBytes() {
            return this.instance.getStoreCityBytes();
        }

        /**
         * Copy, delegate to the null-checked setter, then return this for chaining.
         */
        public Builder setStoreCity(String value) {
            copyOnWrite();
            this.instance.setStoreCity(value);
            return this;
        }

        public Builder clearStoreCity() {
            copyOnWrite();
            this.instance.clearStoreCity();
            return this;
        }

        public Builder setStoreCityBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStoreCityBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getStorePostalCode() {
            return this.instance.getStorePostalCode();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getStorePostalCodeBytes() {
            return this.instance.getStorePostalCodeBytes();
        }

        /**
         * The postal code is stored as a plain string with no format check in this builder.
         */
        public Builder setStorePostalCode(String value) {
            copyOnWrite();
            this.instance.setStorePostalCode(value);
            return this;
        }

        public Builder clearStorePostalCode() {
            copyOnWrite();
            this.instance.clearStorePostalCode();
            return this;
        }

        public Builder setStorePostalCodeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStorePostalCodeBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getTypeOfBusiness() {
            return this.instance.getTypeOfBusiness();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getTypeOfBusinessBytes() {
            return this.instance.getTypeOfBusinessBytes();
        }

        /**
         * Delegates to the private setter after copyOnWrite; an empty argument clears the field in
         * effect.
         */
        public Builder setTypeOfBusiness(String value) {
            copyOnWrite();
            this.instance.setTypeOfBusiness(value);
            return this;
        }

        public Builder clearTypeOfBusiness() {
            copyOnWrite();
            this.instance.clearTypeOfBusiness();
            return this;
        }

        public Builder setTypeOfBusinessBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTypeOfBusinessBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public boolean getIsPhysicalStore() {
            return this.instance.getIsPhysicalStore();
        }

        /**
         * Any boolean is accepted; false has the same effect as clearIsPhysicalStore.
         */
        public Builder setIsPhysicalStore(boolean value) {
            copyOnWrite();
            this.instance.setIsPhysicalStore(value);
            return this;
        }

        public Builder clearIsPhysicalStore() {
            copyOnWrite();
            this.instance.clearIsPhysicalStore();
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public long getBusinessIncome() {
            return this.instance.getBusinessIncome();
        }

        /**
         * Stores any long, including negative values, after copyOnWrite.
         */
        public Builder setBusinessIncome(long value) {
            copyOnWrite();
            this.instance.setBusinessIncome(value);
            return this;
        }

        /**
         * Resets to 0, which removes field 7 from the next serialization.
         */
        public Builder clearBusinessIncome() {
            copyOnWrite();
            this.instance.clearBusinessIncome();
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getNpwp() {
            return this.instance.getNpwp();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getNpwpBytes() {
            return this.instance.getNpwpBytes();
        }

        /**
         * Same copy-then-delegate pattern; null throws from the private setter.
         */
        public Builder setNpwp(String value) {
            copyOnWrite();
            this.instance.setNpwp(value);
            return this;
        }

        public Builder clearNpwp() {
            copyOnWrite();
            this.instance.clearNpwp();
            return this;
        }

        public Builder setNpwpBytes(ByteString value) {
            copyOnWrite();
            this.instance.setNpwpBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getEmail() {
            return this.instance.getEmail();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getEmailBytes() {
            return this.instance.getEmailBytes();
        }

        /**
         * Stores the string as given with no format validation in this builder.
         */
        public Builder setEmail(String value) {
            copyOnWrite();
            this.instance.setEmail(value);
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            this.instance.clearEmail();
            return this;
        }

        public Builder setEmailBytes(ByteString value) {
            copyOnWrite();
            this.instance.setEmailBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getPhone() {
            return this.instance.getPhone();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getPhoneBytes() {
            return this.instance.getPhoneBytes();
        }

        /**
         * Copy first, then set; chaining returns this builder.
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            this.instance.setPhone(value);
            return this;
        }

        public Builder clearPhone() {
            copyOnWrite();
            this.instance.clearPhone();
            return this;
        }

        public Builder setPhoneBytes(ByteString value) {
            copyOnWrite();
            this.instance.setPhoneBytes(value);
            return this;
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getZonid() {
            return this.instance.getZonid();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getZonidBytes() {
            return this.instance.getZonidBytes();
        }

        /**
         * Delegates after copyOnWrite; the value is stored unchanged.
         */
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

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public String getDeviceInfo() {
            return this.instance.getDeviceInfo();
        }

        @Override // io.grpc.account.SubmitQrisFormReqOrBuilder
        public ByteString getDeviceInfoBytes() {
            return this.instance.getDeviceInfoBytes();
        }

        /**
         * Last string setter, following the same order and null rule as the rest.
         */
        public Builder setDeviceInfo(String value) {
            copyOnWrite();
            this.instance.setDeviceInfo(value);
            return this;
        }

        public Builder clearDeviceInfo() {
            copyOnWrite();
            this.instance.clearDeviceInfo();
            return this;
        }

        /**
         * Validates UTF-8 in the private setter after the copy has been made.
         */
        public Builder setDeviceInfoBytes(ByteString value) {
            copyOnWrite();
            this.instance.setDeviceInfoBytes(value);
            return this;
        }
    }
}
