/*
 * Defines a request message with six text fields (zonid, group_id, description, name, pin, phone)
 * and one double amount, carried in the protocol buffers lite wire format. The message has private
 * setters, so values are changed through the nested Builder. The Builder copies its wrapped
 * instance before each change and then calls those setters. writeTo and getSerializedSize walk the
 * fields in field-number order and skip any field that holds its default. dynamicMethod is the
 * single entry point the lite runtime calls to create instances, merge, parse from a stream and
 * hand out the shared parser. All of these work from the immutable DEFAULT_INSTANCE built in the
 * static block.
 */
package io.grpc.transfer.balance;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CreateTransferReq extends
        GeneratedMessageLite<CreateTransferReq, CreateTransferReq.Builder> implements
        CreateTransferReqOrBuilder {
    /**
     * Shared, immutable, all-default prototype: every string is empty and the amount is 0.
     * parseFrom, newBuilder, clear* and the parser all start from it.
     */
    private static final CreateTransferReq DEFAULT_INSTANCE;
    /**
     * Each *_FIELD_NUMBER is the number written in front of the field's value on the wire. The
     * tags matched in MERGE_FROM_STREAM are derived from these numbers.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    private String zonid_;
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    private String groupId_;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_;
    public static final int NAME_FIELD_NUMBER = 4;
    private String name_;
    public static final int AMOUNT_TRANSFER_FIELD_NUMBER = 5;
    /**
     * Held as a primitive, so it cannot be null. Only a non-zero value is written to the wire.
     */
    private double amountTransfer_;
    public static final int PIN_FIELD_NUMBER = 6;
    private String pin_;
    public static final int PHONE_FIELD_NUMBER = 7;
    private String phone_;
    /**
     * Created lazily in GET_PARSER. It is volatile so that double-checked locking publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<CreateTransferReq> PARSER;

    /**
     * Strings start as "" rather than null. writeTo, getSerializedSize and VISIT call isEmpty() on
     * every string field, and the setters refuse null, so a null never reaches them.
     */
    private CreateTransferReq() {
        zonid_ = "";
        groupId_ = "";
        description_ = "";
        name_ = "";
        pin_ = "";
        phone_ = "";
    }

    /**
     * <code>string zonid = 1;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 1;</code>
     */
    public ByteString getZonidBytes() {
        // Encodes the stored String to UTF-8 on each call, producing a new ByteString every time
        // instead of caching bytes.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonid(String value) {
        // A null is rejected here, so the field keeps its previous value and the empty-string
        // invariant holds.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets to the default instance's value, which is "" because of the constructor. The
        // cleared field is then skipped by writeTo.
        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 cause an exception here, before any assignment, so the
        // field is left unchanged on failure.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    /**
     * <code>string group_id = 2;</code>
     */
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 2;</code>
     */
    public ByteString getGroupIdBytes() {
        return ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void setGroupId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 2;</code>
     */
    private void setGroupIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    /**
     * <code>string description = 3;</code>
     */
    public String getDescription() {
        return description_;
    }

    /**
     * <code>string description = 3;</code>
     */
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    /**
     * <code>string description = 3;</code>
     */
    private void setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        description_ = value;
    }

    /**
     * <code>string description = 3;</code>
     */
    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    /**
     * <code>string description = 3;</code>
     */
    private void setDescriptionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        description_ = value.toStringUtf8();
    }

    /**
     * <code>string name = 4;</code>
     */
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 4;</code>
     */
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 4;</code>
     */
    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    /**
     * <code>string name = 4;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 4;</code>
     */
    private void setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    /**
     * <code>double amount_transfer = 5;</code>
     */
    public double getAmountTransfer() {
        return amountTransfer_;
    }

    /**
     * <code>double amount_transfer = 5;</code>
     */
    private void setAmountTransfer(double value) {
        // Any double is accepted, including NaN and negative values; no range is enforced on the
        // amount.
        amountTransfer_ = value;
    }

    /**
     * <code>double amount_transfer = 5;</code>
     */
    private void clearAmountTransfer() {

        // Zero is the default, so after this call the amount is omitted from the serialized
        // output.
        amountTransfer_ = 0D;
    }

    /**
     * <code>string pin = 6;</code>
     */
    public String getPin() {
        return pin_;
    }

    /**
     * <code>string pin = 6;</code>
     */
    public ByteString getPinBytes() {
        return ByteString.copyFromUtf8(pin_);
    }

    /**
     * <code>string pin = 6;</code>
     */
    private void setPin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        pin_ = value;
    }

    /**
     * <code>string pin = 6;</code>
     */
    private void clearPin() {

        pin_ = getDefaultInstance().getPin();
    }

    /**
     * <code>string pin = 6;</code>
     */
    private void setPinBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        pin_ = value.toStringUtf8();
    }

    /**
     * <code>string phone = 7;</code>
     */
    public String getPhone() {
        return phone_;
    }

    /**
     * <code>string phone = 7;</code>
     */
    public ByteString getPhoneBytes() {
        return ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>string phone = 7;</code>
     */
    private void setPhone(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    /**
     * <code>string phone = 7;</code>
     */
    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>string phone = 7;</code>
     */
    private void setPhoneBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number. A field holding "" or 0 is left out
        // entirely, which a reader treats the same as an unset field.
        if (!zonid_.isEmpty()) {
            output.writeString(1, zonid_);
        }
        if (!groupId_.isEmpty()) {
            output.writeString(2, groupId_);
        }
        if (!description_.isEmpty()) {
            output.writeString(3, description_);
        }
        if (!name_.isEmpty()) {
            output.writeString(4, name_);
        }
        // Uses a numeric comparison, so -0.0 counts as equal to 0D and is not written. A reader
        // therefore gets 0.0 back and the sign is lost. NaN compares unequal to 0D, so it is
        // written.
        if (amountTransfer_ != 0D) {
            output.writeDouble(5, amountTransfer_);
        }
        if (!pin_.isEmpty()) {
            output.writeString(6, pin_);
        }
        if (!phone_.isEmpty()) {
            output.writeString(7, phone_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation. After that the cached total
        // is returned without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // Each string costs one tag byte, a varint length and the UTF-8 bytes. For example,
            // zonid "ab" adds 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, zonid_);
        }
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, groupId_);
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, description_);
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, name_);
        }
        if (amountTransfer_ != 0D) {
            // A double is written as a fixed 8-byte value, so a non-zero amount always adds 1 tag
            // byte + 8 = 9 bytes.
            size += CodedOutputStream
                    .computeDoubleSize(5, amountTransfer_);
        }
        if (!pin_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(6, pin_);
        }
        if (!phone_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(7, phone_);
        }
        // Stored so that later calls, such as the length prefix written by delimited output, reuse
        // the same total. The cache relies on the instance not changing after it has been built.
        memoizedSerializedSize = size;
        return size;
    }

    public static CreateTransferReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype. The inherited lite
        // parser then fills a new instance through MERGE_FROM_STREAM and throws
        // InvalidProtocolBufferException on malformed input.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTransferReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTransferReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateTransferReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateTransferReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTransferReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTransferReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint byte-count prefix first and then parses only that many bytes. This lets
        // several messages share one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTransferReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTransferReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateTransferReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the all-default instance, so a new builder begins with empty strings and a
        // zero amount.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateTransferReq prototype) {
        // mergeFrom copies only the prototype's non-default fields over the defaults. For this
        // message that reproduces the prototype exactly.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a message held in instance. Getters read that instance directly, and every mutator
     * first calls copyOnWrite and then the message's private setter.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateTransferReq, Builder> implements
            CreateTransferReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public String getZonid() {
            // Reads from the instance currently held by the builder, so it reflects every set or
            // clear made so far.
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonid(String value) {
            // Makes instance a private mutable copy before changing it. Without this, a message
            // already returned by build() could change under its holder.
            copyOnWrite();
            // A null value throws NullPointerException from the message's setter. The copy made
            // just before is kept, but the field value stays as it was.
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public ByteString getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder setGroupId(String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 2;</code>
         */
        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public String getDescription() {
            return instance.getDescription();
        }

        /**
         * <code>string description = 3;</code>
         */
        public ByteString getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        /**
         * <code>string description = 3;</code>
         */
        public Builder setDescription(String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public Builder clearDescription() {
            copyOnWrite();
            instance.clearDescription();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public Builder setDescriptionBytes(ByteString value) {
            copyOnWrite();
            instance.setDescriptionBytes(value);
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 4;</code>
         */
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>double amount_transfer = 5;</code>
         */
        public double getAmountTransfer() {
            return instance.getAmountTransfer();
        }

        /**
         * <code>double amount_transfer = 5;</code>
         */
        public Builder setAmountTransfer(double value) {
            // Any double is stored as given. Setting 0 makes the field look unset, exactly as
            // clearAmountTransfer does.
            copyOnWrite();
            instance.setAmountTransfer(value);
            return this;
        }

        /**
         * <code>double amount_transfer = 5;</code>
         */
        public Builder clearAmountTransfer() {
            copyOnWrite();
            instance.clearAmountTransfer();
            return this;
        }

        /**
         * <code>string pin = 6;</code>
         */
        public String getPin() {
            return instance.getPin();
        }

        /**
         * <code>string pin = 6;</code>
         */
        public ByteString getPinBytes() {
            return instance.getPinBytes();
        }

        /**
         * <code>string pin = 6;</code>
         */
        public Builder setPin(String value) {
            copyOnWrite();
            instance.setPin(value);
            return this;
        }

        /**
         * <code>string pin = 6;</code>
         */
        public Builder clearPin() {
            copyOnWrite();
            instance.clearPin();
            return this;
        }

        /**
         * <code>string pin = 6;</code>
         */
        public Builder setPinBytes(ByteString value) {
            copyOnWrite();
            instance.setPinBytes(value);
            return this;
        }

        /**
         * <code>string phone = 7;</code>
         */
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 7;</code>
         */
        public ByteString getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 7;</code>
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 7;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 7;</code>
         */
        public Builder setPhoneBytes(ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }
    }

    /**
     * The lite runtime routes object creation, merging, parsing and parser lookup through this
     * switch. Any method value without a case throws UnsupportedOperationException at the end.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Builds a fresh instance with empty strings and a zero amount. The builder copies
                // and the parser fill in this instance.
                return new CreateTransferReq();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized. There are no
                // required fields, so this case never depends on field values.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No field needs freezing because all of them are Strings or a primitive double.
                // makeImmutable therefore has nothing to do beyond this call.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor is given each field's own value and other's value. Each value comes
                // with a flag that is true only when it is non-empty or non-zero, so defaults are
                // treated as unset.
                Visitor visitor = (Visitor) arg0;
                CreateTransferReq other = (CreateTransferReq) arg1;
                // The visitor's result becomes the new field value. When merging, a non-empty
                // zonid in other replaces this one, and an empty one leaves it alone.
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                description_ = visitor.visitString(
                        !description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                // The flag uses the same != 0D test as writeTo, so an amount of 0 or -0.0 in other
                // never overwrites this value.
                amountTransfer_ = visitor.visitDouble(
                        amountTransfer_ != 0D, amountTransfer_,
                        other.amountTransfer_ != 0D, other.amountTransfer_);
                pin_ = visitor.visitString(
                        !pin_.isEmpty(), pin_,
                        !other.pin_.isEmpty(), other.pin_);
                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // The loop reads one tag at a time until the input ends or a group-end tag is met.
                // Each tag selects a field or a skip.
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, and the case 0 branch stops
                        // the loop on that value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown field numbers are skipped without being stored.
                                // skipField returns false only on an end-group tag, which also
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // A tag is the field number shifted left by 3, plus the wire type. For
                            // example, 10 = (1 << 3) | 2, meaning field 1 sent length-delimited.
                            // Tags 18, 26, 34, 50 and 58 are fields 2, 3, 4, 6 and 7 in the same
                            // way.
                            case 10: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                groupId_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {

                                description_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {

                                name_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 41 = (5 << 3) | 1: field 5 with the fixed 64-bit wire type, which
                            // carries the double's 8 bytes.
                            case 41: {

                                amountTransfer_ = input.readDouble();
                                break;
                            }
                            // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                            // invalid UTF-8. That exception is wrapped by the catch below rather
                            // than being stored as text.
                            case 50: {

                                pin_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 58: {

                                phone_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is wrapped in a RuntimeException because dynamicMethod
                        // declares no checked exceptions. The partly filled message is attached so
                        // the caller can see what had been read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException
                        // carrying the same message, so callers handle only one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own. Once its loop ends, control falls into
            // this case and returns DEFAULT_INSTANCE, while the parsed values stay stored in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized check keeps the common path
                // lock-free, and the second check inside the lock ensures only one parser is ever
                // stored.
                if (PARSER == null) {
                    synchronized (CreateTransferReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CreateTransferReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for a method value that none of the cases handles. MERGE_FROM_STREAM never
        // gets here because it falls through to GET_DEFAULT_INSTANCE.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the same shared immutable instance on every call. Callers must not rely on having a
     * fresh object.
     */
    public static CreateTransferReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateTransferReq> parser() {
        // Goes through GET_PARSER, so the first call creates the parser and later calls return the
        // same one.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once when the class loads, before any parseFrom or newBuilder call can use
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new CreateTransferReq();
        // Marks the prototype immutable, so the builders copy it before writing instead of
        // changing the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
