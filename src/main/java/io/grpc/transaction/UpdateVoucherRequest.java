/*
 * Holds a four-field protobuf-lite message (a 64-bit id, a delete flag and two UTF-8 strings) and
 * converts it to and from the protobuf wire format. Instances are built through the nested
 * Builder, whose public setters call copyOnWrite before the private mutators, so a message already
 * built is not changed by later builder calls. The static parse methods all hand DEFAULT_INSTANCE
 * to the library, which calls back into dynamicMethod to create a fresh instance and fill it in
 * the MERGE_FROM_STREAM loop. writeTo and getSerializedSize skip every field that holds its
 * default value, and the size is cached after the first computation.
 */
package io.grpc.transaction;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class UpdateVoucherRequest extends
        GeneratedMessageLite<UpdateVoucherRequest, UpdateVoucherRequest.Builder> implements
        UpdateVoucherRequestOrBuilder {
    /**
     * Shared, immutable empty message created in the static block; it is the prototype for parsing
     * and building and the source of defaults in the clear methods.
     */
    private static final UpdateVoucherRequest DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Zero is the unset value: a zero id is neither written nor counted in the size, and a merge
     * keeps the current id when the other side's is zero.
     */
    private long id_;
    public static final int IS_DELETE_FIELD_NUMBER = 2;
    private boolean isDelete_;
    public static final int STATUS_FIELD_NUMBER = 3;
    /**
     * Never null: the constructor starts it at the empty string and both setters reject null,
     * which writeTo and getSerializedSize rely on when they call isEmpty.
     */
    private String status_;
    public static final int ZONID_FIELD_NUMBER = 4;
    private String zonid_;
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<UpdateVoucherRequest> PARSER;

    /**
     * Private, so instances come only from the static block and from dynamicMethod's
     * NEW_MUTABLE_INSTANCE; both strings start empty rather than null.
     */
    private UpdateVoucherRequest() {
        status_ = "";
        zonid_ = "";
    }

    /**
     * <code>int64 id = 1;</code>
     */
    public long getId() {
        return id_;
    }

    /**
     * <code>int64 id = 1;</code>
     */
    private void setId(long value) {
        id_ = value;
    }

    /**
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        id_ = 0L;
    }

    /**
     * <code>bool is_delete = 2;</code>
     */
    public boolean getIsDelete() {
        return isDelete_;
    }

    /**
     * <code>bool is_delete = 2;</code>
     */
    private void setIsDelete(boolean value) {
        isDelete_ = value;
    }

    /**
     * <code>bool is_delete = 2;</code>
     */
    private void clearIsDelete() {

        isDelete_ = false;
    }

    /**
     * <code>string status = 3;</code>
     */
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 3;</code>
     */
    public ByteString getStatusBytes() {
        // Encodes afresh on each call, so every call returns a new ByteString; for status "ok" it
        // holds the two bytes of that UTF-8 text.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * <code>string status = 3;</code>
     */
    private void setStatus(String value) {
        if (value == null) {
            // Null is refused so the field keeps its non-null invariant; the empty string is the
            // way to unset status.
            throw new NullPointerException();
        }

        status_ = value;
    }

    /**
     * <code>string status = 3;</code>
     */
    private void clearStatus() {

        // Resets to the default instance's value, the empty string set in the constructor, which
        // writeTo then omits.
        status_ = getDefaultInstance().getStatus();
    }

    /**
     * <code>string status = 3;</code>
     */
    private void setStatusBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects malformed UTF-8 with IllegalArgumentException before the field is touched, so a
        // failed call leaves the old status in place.
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    /**
     * <code>string zonid = 4;</code>
     */
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 4;</code>
     */
    public ByteString getZonidBytes() {
        // Same per-call UTF-8 encoding as getStatusBytes, applied to zonid.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 4;</code>
     */
    private void setZonid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 4;</code>
     */
    private void clearZonid() {

        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 4;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as for status; invalid bytes throw and zonid stays as it was.
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written in field-number order and only if it differs from its default, so
        // an all-default message serializes to zero bytes.
        if (id_ != 0L) {
            // Written as a plain varint; a negative id such as -1 takes ten bytes plus the
            // one-byte tag, since int64 does not use zigzag encoding.
            output.writeInt64(1, id_);
        }
        if (isDelete_ != false) {
            output.writeBool(2, isDelete_);
        }
        if (!status_.isEmpty()) {
            output.writeString(3, status_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(4, zonid_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes and stores the total;
        // later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: id 5 costs 2 bytes (tag and one-byte varint), is_delete true 2 bytes, status
        // "ok" 4 bytes (tag, length, two characters), empty zonid nothing, for a total of 8.
        size = 0;
        if (id_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        if (isDelete_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, isDelete_);
        }
        if (!status_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, status_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE so the library can make a new mutable
     * instance through dynamicMethod and fill it; malformed input surfaces as
     * InvalidProtocolBufferException or IOException.
     */
    public static UpdateVoucherRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateVoucherRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateVoucherRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateVoucherRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateVoucherRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateVoucherRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in sequence from one stream.
     */
    public static UpdateVoucherRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateVoucherRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateVoucherRequest parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateVoucherRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so every field of the new builder is at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateVoucherRequest prototype) {
        // Merging into an empty builder copies each non-default field of prototype, which yields
        // the same field values as prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one instance of the message; every setter and clear calls copyOnWrite first so a
     * message already returned by build is not altered by later changes through the same builder.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateVoucherRequest, Builder> implements
            UpdateVoucherRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 id = 1;</code>
         */
        public long getId() {
            // Reads straight from the wrapped instance without copying, so it reflects every
            // change made so far.
            return instance.getId();
        }

        /**
         * <code>int64 id = 1;</code>
         */
        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>int64 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>bool is_delete = 2;</code>
         */
        public boolean getIsDelete() {
            return instance.getIsDelete();
        }

        /**
         * <code>bool is_delete = 2;</code>
         */
        public Builder setIsDelete(boolean value) {
            copyOnWrite();
            instance.setIsDelete(value);
            return this;
        }

        /**
         * <code>bool is_delete = 2;</code>
         */
        public Builder clearIsDelete() {
            copyOnWrite();
            instance.clearIsDelete();
            return this;
        }

        /**
         * <code>string status = 3;</code>
         */
        public String getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>string status = 3;</code>
         */
        public ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        /**
         * <code>string status = 3;</code>
         */
        public Builder setStatus(String value) {
            copyOnWrite();
            // A null value throws NullPointerException from the message's setter, after
            // copyOnWrite has already run.
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>string status = 3;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <code>string status = 3;</code>
         */
        public Builder setStatusBytes(ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws IllegalArgumentException and leaves status unchanged.
            instance.setStatusBytes(value);
            return this;
        }

        /**
         * <code>string zonid = 4;</code>
         */
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 4;</code>
         */
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 4;</code>
         */
        public Builder setZonid(String value) {
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 4;</code>
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 4;</code>
         */
        public Builder setZonidBytes(ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }
    }

    /**
     * Single entry point through which the library asks the message for instances, builders,
     * merging, parsing and its parser; any other MethodToInvoke ends in
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateVoucherRequest();
            }
            case IS_INITIALIZED: {
                // Any non-null result signals the message is initialized; with no required fields
                // there is nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or nested message fields exist, so there is nothing to freeze and
                // null is returned.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateVoucherRequest other = (UpdateVoucherRequest) arg1;
                // Each visit gets a has-value flag and the value for both sides; for a merge the
                // other side's value wins when it is non-default, so merging id 7 into id 3 gives
                // 7 while merging id 0 keeps 3.
                id_ = visitor.visitLong(
                        id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                isDelete_ = visitor.visitBoolean(
                        isDelete_ != false, isDelete_,
                        other.isDelete_ != false, other.isDelete_);
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until the end of input (tag 0) or an end-group tag reported by
                // skipField, filling fields as they arrive; a field seen twice keeps its last
                // value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown tags, including a known field number with an unexpected wire
                            // type, are skipped and discarded; a false return marks an end-group
                            // tag and stops the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint id.
                            case 8: {

                                id_ = input.readInt64();
                                break;
                            }
                            // Tag 16 is field 2 as a varint (2 << 3 | 0); any non-zero varint
                            // reads as true.
                            case 16: {

                                isDelete_ = input.readBool();
                                break;
                            }
                            // Tag 26 is field 3 length-delimited (3 << 3 | 2);
                            // readStringRequireUtf8 throws on malformed UTF-8.
                            case 26: {

                                status_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 34 is field 4 length-delimited (4 << 3 | 2).
                            case 34: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel as
                        // RuntimeException with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // so both paths carry the same kind of cause.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The MERGE_FROM_STREAM case has no return of its own, so after its loop ends control
            // falls into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized test avoids locking once the parser
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (UpdateVoucherRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateVoucherRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static UpdateVoucherRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateVoucherRequest> parser() {
        // Goes through the instance method, which ends in the GET_PARSER case, so both routes
        // share the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class initialization, before any parse or newBuilder call can use
        // DEFAULT_INSTANCE; makeImmutable freezes it so the shared default is not changed.
        DEFAULT_INSTANCE = new UpdateVoucherRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
