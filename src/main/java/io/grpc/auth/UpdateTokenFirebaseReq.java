/*
 * Defines a protobuf-lite message with three string fields: token (field 1), group_id (field 2)
 * and zonid (field 3). Values live in the message object, and the nested Builder changes them only
 * through copyOnWrite, so a built message is never altered afterwards. Parsing hands
 * DEFAULT_INSTANCE to the runtime, which creates a mutable instance through dynamicMethod and
 * fills it in MERGE_FROM_STREAM, one tag at a time. Serialization writes non-empty strings in
 * field-number order, and getSerializedSize caches the total after the first call.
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

public final class UpdateTokenFirebaseReq extends
        GeneratedMessageLite<UpdateTokenFirebaseReq, UpdateTokenFirebaseReq.Builder> implements
        UpdateTokenFirebaseReqOrBuilder {
    /**
     * Shared immutable message with every field "", set up in the static block; builders, parsers
     * and the clear methods all start from it.
     */
    private static final UpdateTokenFirebaseReq DEFAULT_INSTANCE;
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor, the setters and the stream reader each leave a String here, so
     * isEmpty can be called freely.
     */
    private String token_;
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    private String groupId_;
    public static final int ZONID_FIELD_NUMBER = 3;
    private String zonid_;
    /**
     * Built lazily in the GET_PARSER case; volatile is needed for the double-checked locking there
     * to be correct.
     */
    private static volatile Parser<UpdateTokenFirebaseReq> PARSER;

    /**
     * "" is the proto3 default for each string, and the class treats "" as the field being absent.
     */
    private UpdateTokenFirebaseReq() {
        token_ = "";
        groupId_ = "";
        zonid_ = "";
    }

    /**
     * <code>string token = 1;</code>
     */
    public String getToken() {
        return token_;
    }

    /**
     * <code>string token = 1;</code>
     */
    public ByteString getTokenBytes() {
        // Encodes token_ to UTF-8 on every call, producing a new ByteString each time.
        return ByteString.copyFromUtf8(token_);
    }

    /**
     * <code>string token = 1;</code>
     */
    private void setToken(String value) {
        // Only the Builder reaches this private setter, after copyOnWrite; refusing null keeps
        // token_ usable by the serializer.
        if (value == null) {
            throw new NullPointerException();
        }

        token_ = value;
    }

    /**
     * <code>string token = 1;</code>
     */
    private void clearToken() {

        // Sets token_ back to the default instance's "", so writeTo skips it.
        token_ = getDefaultInstance().getToken();
    }

    /**
     * <code>string token = 1;</code>
     */
    private void setTokenBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws for bytes that are not valid UTF-8, before the assignment, so the old token stays
        // in place.
        checkByteStringIsUtf8(value);

        token_ = value.toStringUtf8();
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

        // Assigned as given; an empty group id is allowed and simply means field 2 is not written.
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
        // Same UTF-8 validation as setTokenBytes, run before groupId_ is replaced.
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    /**
     * <code>string zonid = 3;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 3;</code>
     */
    public ByteString getZonidBytes() {
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void clearZonid() {

        // Default "" from the shared instance; afterwards zonid no longer affects the serialized
        // size.
        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws here, leaving zonid_ untouched.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each non-empty field is written in field-number order; the conditions match
        // getSerializedSize exactly, which keeps the cached size equal to the bytes written.
        if (!token_.isEmpty()) {
            output.writeString(1, token_);
        }
        if (!groupId_.isEmpty()) {
            output.writeString(2, groupId_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(3, zonid_);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 is the "not yet computed" marker; any other value is the cached total from an earlier
        // call.
        if (size != -1) return size;

        size = 0;
        // A string adds one tag byte, a varint length and its bytes; a 152-character ASCII token
        // needs a two-byte length because 152 >= 128, so it adds 1 + 2 + 152 = 155.
        if (!token_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, token_);
        }
        // Continuing the example, group_id "g1" adds 1 + 1 + 2 = 4.
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, groupId_);
        }
        // And zonid "z" adds 1 + 1 + 1 = 3, so the cached total becomes 155 + 4 + 3 = 162.
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static UpdateTokenFirebaseReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype; the runtime then
        // creates and fills a new instance through dynamicMethod.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateTokenFirebaseReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateTokenFirebaseReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateTokenFirebaseReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateTokenFirebaseReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateTokenFirebaseReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateTokenFirebaseReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first, then parses exactly that many bytes, so messages written
        // one after another on a stream can be read back one by one.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateTokenFirebaseReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateTokenFirebaseReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateTokenFirebaseReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder from the default instance, so token, group_id and zonid all begin as
        // "".
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateTokenFirebaseReq prototype) {
        // Copies prototype's non-empty fields over the empty defaults, so the builder starts out
        // equal to prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps one message instance in the runtime base class; the getters read it, and each mutator
     * calls copyOnWrite first so a message already returned by build is copied instead of changed.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateTokenFirebaseReq, Builder> implements
            UpdateTokenFirebaseReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string token = 1;</code>
         */
        public String getToken() {
            return instance.getToken();
        }

        /**
         * <code>string token = 1;</code>
         */
        public ByteString getTokenBytes() {
            return instance.getTokenBytes();
        }

        /**
         * <code>string token = 1;</code>
         */
        public Builder setToken(String value) {
            copyOnWrite();
            // copyOnWrite has already run, so this change reaches only the builder's own copy.
            instance.setToken(value);
            return this;
        }

        /**
         * <code>string token = 1;</code>
         */
        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        /**
         * <code>string token = 1;</code>
         */
        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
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
            // Delegates to the private setter, which refuses null with a NullPointerException
            // after copyOnWrite has already run.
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
         * <code>string zonid = 3;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 3;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            // Same pattern: the copy is made first, then zonid_ is set on the builder's instance.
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
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }

    /**
     * Runtime dispatch for creating instances and builders, merging, parsing and looking up the
     * parser; a MethodToInvoke value without a case ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateTokenFirebaseReq();
            }
            // Non-null tells the runtime the message is initialized; there are no required fields
            // to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Returning null is enough because the message has no repeated or map fields to
            // freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For each field the presence flag is non-emptiness; a merge takes other's non-empty
            // values, so token "t1" merged with other token "t2" becomes "t2", while an empty
            // other token keeps "t1".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateTokenFirebaseReq other = (UpdateTokenFirebaseReq) arg1;
                token_ = visitor.visitString(
                        !token_.isEmpty(), token_,
                        !other.token_.isEmpty(), other.token_);
                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns number * 8 + wire type, or 0 once the input is used up.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returning
                                // false, on an end-group tag, also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = 1 * 8 + 2: token as a length-delimited UTF-8 string; a repeated
                            // field 1 leaves only the last value.
                            case 10: {

                                token_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 18 = 2 * 8 + 2 for group_id.
                            case 18: {

                                groupId_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 26 = 3 * 8 + 2 for zonid.
                            case 26: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches what has been read so far to the exception, then rethrows it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Wraps other I/O failures in InvalidProtocolBufferException with the same
                        // text, so both paths carry the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The end of MERGE_FROM_STREAM falls through to here and returns DEFAULT_INSTANCE; the
            // parsed fields remain in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unsynchronized first check skips the lock once the parser exists; the second
                // check inside the lock stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (UpdateTokenFirebaseReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTokenFirebaseReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static UpdateTokenFirebaseReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateTokenFirebaseReq> parser() {
        // Fetches the parser through the default instance, which reaches the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new UpdateTokenFirebaseReq();
        // Makes the shared instance immutable once, at class load, before getDefaultInstance can
        // return it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
