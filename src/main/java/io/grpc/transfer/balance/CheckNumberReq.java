/*
 * Holds three UTF-8 string fields in a protobuf-lite message and converts it to and from the
 * protobuf wire format. Instances come from the nested Builder, which calls copyOnWrite before
 * each private mutator, or from the static parse methods, which give DEFAULT_INSTANCE to the
 * library so it can create an instance through dynamicMethod and fill it in the MERGE_FROM_STREAM
 * loop. Empty strings are the unset state: they are neither written nor counted, and a merge does
 * not copy them. The serialized size is cached once computed.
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

public final class CheckNumberReq extends
        GeneratedMessageLite<CheckNumberReq, CheckNumberReq.Builder> implements
        CheckNumberReqOrBuilder {
    /**
     * Shared frozen empty instance from the static block; parsing and builders start from it and
     * the clear methods read their defaults from it.
     */
    private static final CheckNumberReq DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    /**
     * Starts as the empty string and never becomes null, since both setters throw on null; empty
     * means unset on the wire.
     */
    private String groupId_;
    public static final int ZONID_FIELD_NUMBER = 2;
    private String zonid_;
    public static final int PHONE_FIELD_NUMBER = 3;
    private String phone_;
    /**
     * Lazily created in GET_PARSER; volatile so the double-checked locking there hands other
     * threads a fully built parser.
     */
    private static volatile Parser<CheckNumberReq> PARSER;

    /**
     * Every field starts empty rather than null, matching what the default instance and the clear
     * methods rely on.
     */
    private CheckNumberReq() {
        groupId_ = "";
        zonid_ = "";
        phone_ = "";
    }

    /**
     * <code>string group_id = 1;</code>
     */
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 1;</code>
     */
    public ByteString getGroupIdBytes() {
        // A new ByteString is encoded from the string on every call; nothing is cached.
        return ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void setGroupId(String value) {
        if (value == null) {
            // Rejecting null keeps groupId_ non-null for writeTo, getSerializedSize and the merge
            // visitor, which call isEmpty on it.
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void clearGroupId() {

        // Resets to the default instance's empty group id, which the writer then omits.
        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 1;</code>
     */
    private void setGroupIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException on malformed UTF-8 before the field changes, so a failed
        // call leaves the old value.
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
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
        // Encodes zonid to UTF-8 on each call.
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
        // Same UTF-8 check as for group id; invalid bytes leave zonid unchanged.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    /**
     * <code>string phone = 3;</code>
     */
    public String getPhone() {
        return phone_;
    }

    /**
     * <code>string phone = 3;</code>
     */
    public ByteString getPhoneBytes() {
        // Encodes phone to UTF-8 afresh each call.
        return ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void setPhone(String value) {
        if (value == null) {
            // Null is refused; the empty string is the way to unset phone.
            throw new NullPointerException();
        }

        phone_ = value;
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>string phone = 3;</code>
     */
    private void setPhoneBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Phone bytes must be valid UTF-8 or IllegalArgumentException is thrown and phone keeps
        // its value.
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, each only when non-empty, so a request with all
        // three fields empty serializes to zero bytes.
        if (!groupId_.isEmpty()) {
            output.writeString(1, groupId_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(2, zonid_);
        }
        if (!phone_.isEmpty()) {
            output.writeString(3, phone_);
        }
    }

    public int getSerializedSize() {
        // -1 means no size computed yet; any other value is the cached total from an earlier call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: group id "g1" is 4 bytes (tag, length, two characters), zonid "z" is 3 bytes, a
        // five-character phone is 7 bytes, for a total of 14.
        size = 0;
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, groupId_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, zonid_);
        }
        if (!phone_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, phone_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload gives DEFAULT_INSTANCE to the library, which builds a new instance through
     * dynamicMethod; bad input fails with InvalidProtocolBufferException or IOException.
     */
    public static CheckNumberReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckNumberReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckNumberReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CheckNumberReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CheckNumberReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckNumberReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so requests can follow one another on
     * one stream.
     */
    public static CheckNumberReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckNumberReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckNumberReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckNumberReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A builder from the empty default has all three fields empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CheckNumberReq prototype) {
        // Merging copies only the non-empty fields of prototype, which reproduces all of its
        // values in the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads go straight to the wrapped instance; writes call copyOnWrite first so a message
     * returned earlier by build is not modified.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CheckNumberReq, Builder> implements
            CheckNumberReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public ByteString getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder setGroupId(String value) {
            copyOnWrite();
            // Null throws NullPointerException from the message setter.
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 1;</code>
         */
        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            // Non-UTF-8 bytes throw IllegalArgumentException and group id is left as it was.
            instance.setGroupIdBytes(value);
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

        /**
         * <code>string phone = 3;</code>
         */
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 3;</code>
         */
        public ByteString getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            // Null phone throws NullPointerException; an empty string leaves phone out of the
            // serialized output.
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 3;</code>
         */
        public Builder setPhoneBytes(ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }
    }

    /**
     * Library dispatch point for creating instances and builders, merging, parsing and fetching
     * the parser; an unknown operation throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckNumberReq();
            }
            case IS_INITIALIZED: {
                // A non-null return reports the message as initialized; no field is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // With only string fields there is nothing to freeze, so null is returned.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CheckNumberReq other = (CheckNumberReq) arg1;
                // For a merge, a non-empty field of other replaces this one and an empty one
                // leaves it: merging phone "" into a request with phone "5" keeps "5".
                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Runs until readTag returns 0 at the end of input or skipField reports an
                // end-group tag; if a field appears twice the last value wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields and known numbers with a wrong wire type are
                                // skipped and dropped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); malformed UTF-8
                            // fails the parse.
                            case 10: {

                                groupId_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                            case 18: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                            case 26: {

                                phone_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Because dynamicMethod cannot throw checked exceptions, the parse error
                        // is wrapped with the partly filled request attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException first, so both
                        // catch paths carry the same cause type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The parse loop above has no return, so once it finishes control falls through to
            // here and DEFAULT_INSTANCE is returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second test keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (CheckNumberReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CheckNumberReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static CheckNumberReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CheckNumberReq> parser() {
        // Resolves through getParserForType to the GET_PARSER case, so it shares the single lazily
        // made parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Created and frozen at class initialization, before any builder or parse call can reach
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new CheckNumberReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
