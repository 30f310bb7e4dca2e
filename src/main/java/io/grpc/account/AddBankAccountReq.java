/*
 * Holds four UTF-8 string fields as an immutable protobuf-lite message that can be written to and
 * read from the protobuf wire format. Callers build values through the nested Builder, which
 * copies the message before its first change and forwards each setter to the message's private
 * setters. Parsing goes through the static parseFrom overloads, which pass DEFAULT_INSTANCE to the
 * library; the library then calls dynamicMethod to create a fresh instance and fill it from the
 * tag loop. Empty strings count as unset: they are not written, not counted in the size, and the
 * merge visitor treats them as absent.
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

public final class AddBankAccountReq extends GeneratedMessageLite<AddBankAccountReq, AddBankAccountReq.Builder> implements AddBankAccountReqOrBuilder {
    /**
     * Field numbers used on the wire; writeTo, getSerializedSize and the tag loop hard-code the
     * same values, so changing a constant here alone does not change the encoding.
     */
    public static final int BANK_ACCOUNT_NAME_FIELD_NUMBER = 4;
    public static final int BANK_ACCOUNT_NUMBER_FIELD_NUMBER = 3;
    public static final int BANK_NAME_FIELD_NUMBER = 2;
    /**
     * Shared template for every parse and new builder. The static block freezes it, so its fields
     * stay empty and the clear methods can read their defaults from it.
     */
    private static final AddBankAccountReq DEFAULT_INSTANCE = new AddBankAccountReq();
    /**
     * Built lazily in GET_PARSER. It is volatile so that the double-checked lock there publishes a
     * fully constructed parser to other threads.
     */
    private static volatile Parser<AddBankAccountReq> PARSER = null;
    public static final int ZONID_FIELD_NUMBER = 1;
    private String zonid_ = "";
    private String bankName_ = "";
    private String bankAccountNumber_ = "";
    private String bankAccountName_ = "";

    private AddBankAccountReq() {
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public String getZonid() {
        return this.zonid_;
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public ByteString getZonidBytes() {
        // Encodes a new ByteString on each call rather than caching one, so repeated calls repeat
        // the UTF-8 encoding.
        return ByteString.copyFromUtf8(this.zonid_);
    }

    /**
     * Private, so only the Builder reaches it, and only after copyOnWrite. A null value throws
     * NullPointerException and leaves the field unchanged.
     */
    private void setZonid(String value) {
        if (value != null) {
            this.zonid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the frozen default instance's value, which is empty, so writeTo omits the field
     * again.
     */
    private void clearZonid() {
        this.zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * Rejects bytes that are not valid UTF-8 before decoding, so the field never holds text that
     * would not round-trip; null throws NullPointerException.
     */
    private void setZonidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.zonid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public String getBankName() {
        return this.bankName_;
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public ByteString getBankNameBytes() {
        return ByteString.copyFromUtf8(this.bankName_);
    }

    private void setBankName(String value) {
        if (value != null) {
            this.bankName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearBankName() {
        this.bankName_ = getDefaultInstance().getBankName();
    }

    private void setBankNameBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.bankName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public String getBankAccountNumber() {
        return this.bankAccountNumber_;
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public ByteString getBankAccountNumberBytes() {
        return ByteString.copyFromUtf8(this.bankAccountNumber_);
    }

    private void setBankAccountNumber(String value) {
        if (value != null) {
            this.bankAccountNumber_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearBankAccountNumber() {
        this.bankAccountNumber_ = getDefaultInstance().getBankAccountNumber();
    }

    private void setBankAccountNumberBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.bankAccountNumber_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public String getBankAccountName() {
        return this.bankAccountName_;
    }

    @Override // io.grpc.account.AddBankAccountReqOrBuilder
    public ByteString getBankAccountNameBytes() {
        return ByteString.copyFromUtf8(this.bankAccountName_);
    }

    private void setBankAccountName(String value) {
        if (value != null) {
            this.bankAccountName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearBankAccountName() {
        this.bankAccountName_ = getDefaultInstance().getBankAccountName();
    }

    private void setBankAccountNameBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.bankAccountName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
        if (!this.bankName_.isEmpty()) {
            output.writeString(2, getBankName());
        }
        if (!this.bankAccountNumber_.isEmpty()) {
            output.writeString(3, getBankAccountNumber());
        }
        if (!this.bankAccountName_.isEmpty()) {
            output.writeString(4, getBankAccountName());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cached value stays correct because a built message
        // is not changed afterwards, since the Builder mutates a copy.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.zonid_.isEmpty()) {
            // Each term is the tag byte, plus the length prefix, plus the UTF-8 bytes: for zonid
            // "abc" that is 1 + 1 + 3 = 5 bytes.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getZonid());
        }
        if (!this.bankName_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getBankName());
        }
        if (!this.bankAccountNumber_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getBankAccountNumber());
        }
        if (!this.bankAccountName_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getBankAccountName());
        }
        int size3 = size2;
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public static AddBankAccountReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddBankAccountReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddBankAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddBankAccountReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddBankAccountReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddBankAccountReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static AddBankAccountReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AddBankAccountReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddBankAccountReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddBankAccountReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AddBankAccountReq prototype) {
        // Starts from the default and merges prototype into it, so the builder begins with every
        // non-empty field of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddBankAccountReq();
            // Returns a non-null value, which reports the message as initialized; no field is
            // required, so this check cannot fail.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing needs freezing, because all four fields are immutable Strings.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // For each field the visitor receives both values and whether each is non-empty,
                // and its return value becomes this message's new value.
                Visitor visitor = (Visitor) arg0;
                AddBankAccountReq other = (AddBankAccountReq) arg1;
                this.zonid_ = visitor.visitString(!this.zonid_.isEmpty(), this.zonid_, !other.zonid_.isEmpty(), other.zonid_);
                this.bankName_ = visitor.visitString(!this.bankName_.isEmpty(), this.bankName_, !other.bankName_.isEmpty(), other.bankName_);
                this.bankAccountNumber_ = visitor.visitString(!this.bankAccountNumber_.isEmpty(), this.bankAccountNumber_, !other.bankAccountNumber_.isEmpty(), other.bankAccountNumber_);
                this.bankAccountName_ = visitor.visitString(!this.bankAccountName_.isEmpty(), this.bankAccountName_, !other.bankAccountName_.isEmpty(), other.bankAccountName_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until the end of input. A repeated field number overwrites the
                // earlier value, so the last occurrence wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.zonid_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.bankName_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.bankAccountNumber_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.bankAccountName_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped as unchecked so it can pass out of dynamicMethod; the partly
                        // filled message is attached so callers can see what was read before the
                        // error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures are turned into InvalidProtocolBufferException first,
                        // so they reach the caller in the same form as parse errors.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unsynchronized check skips the lock after the first call. The second check
                // stops two threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (AddBankAccountReq.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default before any caller can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static AddBankAccountReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AddBankAccountReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front for the message. The getters read the wrapped instance directly, and each
     * mutator calls copyOnWrite first, so a message already returned from build is not changed by
     * later calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AddBankAccountReq, Builder> implements AddBankAccountReqOrBuilder {
        private Builder() {
            super(AddBankAccountReq.DEFAULT_INSTANCE);
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public String getZonid() {
            return this.instance.getZonid();
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public ByteString getZonidBytes() {
            return this.instance.getZonidBytes();
        }

        public Builder setZonid(String value) {
            // Must run before the instance setter; without it, the change would also show in
            // messages already built from this builder.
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

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public String getBankName() {
            return this.instance.getBankName();
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public ByteString getBankNameBytes() {
            return this.instance.getBankNameBytes();
        }

        public Builder setBankName(String value) {
            copyOnWrite();
            this.instance.setBankName(value);
            return this;
        }

        public Builder clearBankName() {
            copyOnWrite();
            this.instance.clearBankName();
            return this;
        }

        public Builder setBankNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setBankNameBytes(value);
            return this;
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public String getBankAccountNumber() {
            return this.instance.getBankAccountNumber();
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public ByteString getBankAccountNumberBytes() {
            return this.instance.getBankAccountNumberBytes();
        }

        public Builder setBankAccountNumber(String value) {
            copyOnWrite();
            this.instance.setBankAccountNumber(value);
            return this;
        }

        public Builder clearBankAccountNumber() {
            copyOnWrite();
            this.instance.clearBankAccountNumber();
            return this;
        }

        public Builder setBankAccountNumberBytes(ByteString value) {
            copyOnWrite();
            this.instance.setBankAccountNumberBytes(value);
            return this;
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public String getBankAccountName() {
            return this.instance.getBankAccountName();
        }

        @Override // io.grpc.account.AddBankAccountReqOrBuilder
        public ByteString getBankAccountNameBytes() {
            return this.instance.getBankAccountNameBytes();
        }

        public Builder setBankAccountName(String value) {
            copyOnWrite();
            this.instance.setBankAccountName(value);
            return this;
        }

        public Builder clearBankAccountName() {
            copyOnWrite();
            this.instance.clearBankAccountName();
            return this;
        }

        public Builder setBankAccountNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setBankAccountNameBytes(value);
            return this;
        }
    }
}
