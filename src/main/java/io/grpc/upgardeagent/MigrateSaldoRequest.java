/*
 * Holds a request with two string fields, a phone number (field 1) and a zonid (field 2), as an
 * immutable protobuf-lite message. Callers get a Builder from newBuilder, and each Builder setter
 * first copies its pending instance and then calls this class's private setter. The finished
 * message is read through the public getters. writeTo and getSerializedSize encode only the
 * strings that are not empty, every parse overload decodes using the shared DEFAULT_INSTANCE, and
 * the library drives creation, merging and parsing through dynamicMethod. The static block builds
 * and freezes DEFAULT_INSTANCE, which builders and parsers need before they can be used.
 */
package io.grpc.upgardeagent;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MigrateSaldoRequest extends
        GeneratedMessageLite<MigrateSaldoRequest, MigrateSaldoRequest.Builder> implements
        MigrateSaldoRequestOrBuilder {
    /**
     * Shared empty message that can't be changed; builders and parsers start from it, and the
     * clear methods copy their default values from it.
     */
    private static final MigrateSaldoRequest DEFAULT_INSTANCE;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    private String phoneNumber_;
    public static final int ZONID_FIELD_NUMBER = 2;
    private String zonid_;
    /**
     * Created lazily by GET_PARSER; volatile so the double-checked lock in dynamicMethod hands
     * other threads a fully built parser.
     */
    private static volatile Parser<MigrateSaldoRequest> PARSER;

    /**
     * Both strings start empty, never null, so writeTo and getSerializedSize can call isEmpty
     * without a null check.
     */
    private MigrateSaldoRequest() {
        phoneNumber_ = "";
        zonid_ = "";
    }

    /**
     * <code>string phone_number = 1;</code>
     */
    public String getPhoneNumber() {
        return phoneNumber_;
    }

    /**
     * <code>string phone_number = 1;</code>
     */
    public ByteString getPhoneNumberBytes() {
        // Encodes the string to UTF-8 again on every call; nothing is cached, so each call makes a
        // new ByteString.
        return ByteString.copyFromUtf8(phoneNumber_);
    }

    /**
     * <code>string phone_number = 1;</code>
     */
    private void setPhoneNumber(String value) {
        // Null is rejected instead of stored, which keeps the empty string as the only unset
        // value.
        if (value == null) {
            throw new NullPointerException();
        }

        phoneNumber_ = value;
    }

    /**
     * <code>string phone_number = 1;</code>
     */
    private void clearPhoneNumber() {

        // Restores the default instance's value, which the constructor set to the empty string.
        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    /**
     * <code>string phone_number = 1;</code>
     */
    private void setPhoneNumberBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before the assignment if the bytes are not valid UTF-8, so a failed call leaves
        // the old value in place.
        checkByteStringIsUtf8(value);

        phoneNumber_ = value.toStringUtf8();
    }

    /**
     * <code>string zonid = 2;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    public ByteString getZonidBytes() {
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void setZonid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as for the phone number: invalid bytes throw and zonid_ keeps its
        // previous value.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    /**
     * Writes field 1 and then field 2, each as tag, length and UTF-8 bytes; an empty string is
     * left out entirely, so a message with both fields empty encodes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!phoneNumber_.isEmpty()) {
            output.writeString(1, phoneNumber_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(2, zonid_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that the stored size is
        // returned without counting again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: phoneNumber_ "abcd" and an empty zonid_ give 1 tag byte + 1 length byte + 4
        // data bytes = 6, and zonid_ adds nothing.
        size = 0;
        if (!phoneNumber_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, phoneNumber_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload passes its input to the library's parse helper with DEFAULT_INSTANCE as
     * the type template; the overloads differ only in the input source and in whether an extension
     * registry is passed.
     */
    public static MigrateSaldoRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MigrateSaldoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MigrateSaldoRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MigrateSaldoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MigrateSaldoRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MigrateSaldoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static MigrateSaldoRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MigrateSaldoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MigrateSaldoRequest parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MigrateSaldoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MigrateSaldoRequest prototype) {
        // The builder starts from the empty default and then takes the prototype's fields through
        // mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps a working copy of the message in instance; every setter and clear calls copyOnWrite
     * before changing it, so a message already returned by build is not changed afterward.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MigrateSaldoRequest, Builder> implements
            MigrateSaldoRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string phone_number = 1;</code>
         */
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }

        /**
         * <code>string phone_number = 1;</code>
         */
        public ByteString getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }

        /**
         * <code>string phone_number = 1;</code>
         */
        public Builder setPhoneNumber(String value) {
            copyOnWrite();
            // A null value here, or invalid UTF-8 in the Bytes variant, makes the private setter
            // throw after copyOnWrite has already run.
            instance.setPhoneNumber(value);
            return this;
        }

        /**
         * <code>string phone_number = 1;</code>
         */
        public Builder clearPhoneNumber() {
            copyOnWrite();
            instance.clearPhoneNumber();
            return this;
        }

        /**
         * <code>string phone_number = 1;</code>
         */
        public Builder setPhoneNumberBytes(ByteString value) {
            copyOnWrite();
            instance.setPhoneNumberBytes(value);
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }

    /**
     * The protobuf-lite base class asks for instances, builders, merges and the parser through
     * this switch; any operation not handled here reaches the UnsupportedOperationException at the
     * end.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MigrateSaldoRequest();
            }
            case IS_INITIALIZED: {
                // Gives the same answer for every field state.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or nested fields, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field the visitor chooses between this value and other's, using flags
                // that say whether each side is non-empty; the result is stored back into this
                // message.
                Visitor visitor = (Visitor) arg0;
                MigrateSaldoRequest other = (MigrateSaldoRequest) arg1;
                phoneNumber_ = visitor.visitString(
                        !phoneNumber_.isEmpty(), phoneNumber_,
                        !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until end of input (tag 0) or until skipField refuses a tag, such as
                // an end-group marker.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown field numbers are skipped and dropped, not kept in the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited
                            // phone number, checked for valid UTF-8 as it is read.
                            case 10: {

                                phoneNumber_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 18 is field 2, wire type 2 (2 << 3 | 2); if a field number
                            // appears twice, the later value overwrites the earlier one.
                            case 18: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is then
                        // wrapped in an unchecked RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException, so the wrapper
                        // always holds the same exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own and runs on into this case, so a finished
            // merge also returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lock: the outer check avoids locking once the parser exists, and
                // the inner one stops two threads that both saw null from each building a parser.
                if (PARSER == null) {
                    synchronized (MigrateSaldoRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<MigrateSaldoRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static MigrateSaldoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MigrateSaldoRequest> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so shares the
        // same lazily built parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Assigned once here; makeImmutable freezes it, so the shared default can't be changed
        // through the private setters.
        DEFAULT_INSTANCE = new MigrateSaldoRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
