/*
 * Holds a request message of three text fields, start_date, end_date and zonid, encoded as
 * protobuf fields 1 to 3 in the lite runtime. Callers cannot change an instance, because the
 * private setters are reached only through the nested Builder, which copies its working instance
 * before each change. Encoding goes through writeTo and a cached getSerializedSize, and both leave
 * out empty strings. Decoding starts from the static parseFrom overloads and ends in the
 * MERGE_FROM_STREAM case of dynamicMethod, which reads the input tag by tag. The shared
 * DEFAULT_INSTANCE, built in the static block, backs the builders, the parser and the clear
 * methods.
 */
package io.grpc.mutation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListReq extends
        GeneratedMessageLite<ListReq, ListReq.Builder> implements
        ListReqOrBuilder {
    /**
     * Empty, immutable instance created in the static block. Every parseFrom overload and every
     * builder starts from it, and the clear methods copy their values from it.
     */
    private static final ListReq DEFAULT_INSTANCE;
    public static final int START_DATE_FIELD_NUMBER = 1;
    /**
     * Each string field starts as "" and is never null, because every setter rejects null. An
     * empty string also stands for "unset", so it is left out on the wire.
     */
    private String startDate_;
    public static final int END_DATE_FIELD_NUMBER = 2;
    private String endDate_;
    public static final int ZONID_FIELD_NUMBER = 3;
    private String zonid_;
    /**
     * Created lazily in the GET_PARSER case. It is volatile so that the double-checked locking
     * there hands a fully built parser to other threads.
     */
    private static volatile Parser<ListReq> PARSER;

    /**
     * Private, so new instances come only from the static block or from the NEW_MUTABLE_INSTANCE
     * case.
     */
    private ListReq() {
        startDate_ = "";
        endDate_ = "";
        zonid_ = "";
    }

    /**
     * <code>string start_date = 1;</code>
     */
    public String getStartDate() {
        return startDate_;
    }

    /**
     * <code>string start_date = 1;</code>
     */
    public ByteString getStartDateBytes() {
        // Encodes the string to UTF-8 on every call and returns a new ByteString each time;
        // nothing is cached.
        return ByteString.copyFromUtf8(startDate_);
    }

    /**
     * <code>string start_date = 1;</code>
     */
    private void setStartDate(String value) {
        // Null is refused here because writeTo and getSerializedSize call isEmpty on the field
        // with no null check.
        if (value == null) {
            throw new NullPointerException();
        }

        startDate_ = value;
    }

    /**
     * <code>string start_date = 1;</code>
     */
    private void clearStartDate() {

        // Resets the field to the default instance's value, the empty string, so the field then
        // counts as unset and is not written.
        startDate_ = getDefaultInstance().getStartDate();
    }

    /**
     * <code>string start_date = 1;</code>
     */
    private void setStartDateBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before storing them, so only valid text reaches
        // the field through this path.
        checkByteStringIsUtf8(value);

        startDate_ = value.toStringUtf8();
    }

    /**
     * <code>string end_date = 2;</code>
     */
    public String getEndDate() {
        return endDate_;
    }

    /**
     * <code>string end_date = 2;</code>
     */
    public ByteString getEndDateBytes() {
        return ByteString.copyFromUtf8(endDate_);
    }

    /**
     * <code>string end_date = 2;</code>
     */
    private void setEndDate(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        endDate_ = value;
    }

    /**
     * <code>string end_date = 2;</code>
     */
    private void clearEndDate() {

        endDate_ = getDefaultInstance().getEndDate();
    }

    /**
     * <code>string end_date = 2;</code>
     */
    private void setEndDateBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        endDate_ = value.toStringUtf8();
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

        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 3;</code>
     */
    private void setZonidBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        zonid_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and only when non-empty. A request with all
        // three fields empty writes zero bytes.
        if (!startDate_.isEmpty()) {
            output.writeString(1, startDate_);
        }
        if (!endDate_.isEmpty()) {
            output.writeString(2, endDate_);
        }
        if (!zonid_.isEmpty()) {
            output.writeString(3, zonid_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call, and later calls return the cached
        // total. The cache stays correct because an instance is not changed in place once build()
        // has handed it out.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!startDate_.isEmpty()) {
            // Each term is the tag size plus the length varint plus the UTF-8 bytes. For example,
            // a start_date of "abc" adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, startDate_);
        }
        if (!endDate_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, endDate_);
        }
        if (!zonid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, zonid_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ListReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype.
        // Malformed input comes back as the declared InvalidProtocolBufferException or
        // IOException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from the same stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default gives a builder that holds an empty message.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListReq prototype) {
        // mergeFrom copies each non-empty field of the prototype, so the new builder starts with
        // the prototype's values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListReq, Builder> implements
            ListReqOrBuilder {
        private Builder() {
            // Ties the builder to DEFAULT_INSTANCE, from which the library makes the working
            // instance that the setters below change.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string start_date = 1;</code>
         */
        public String getStartDate() {
            return instance.getStartDate();
        }

        /**
         * <code>string start_date = 1;</code>
         */
        public ByteString getStartDateBytes() {
            return instance.getStartDateBytes();
        }

        /**
         * <code>string start_date = 1;</code>
         */
        public Builder setStartDate(String value) {
            // copyOnWrite must run before the change, so that a message already returned by
            // build() is not altered by later builder calls.
            copyOnWrite();
            instance.setStartDate(value);
            // Returns the builder so calls can be chained. A null value throws
            // NullPointerException from the message setter, after the copy has already been made.
            return this;
        }

        /**
         * <code>string start_date = 1;</code>
         */
        public Builder clearStartDate() {
            copyOnWrite();
            instance.clearStartDate();
            return this;
        }

        /**
         * <code>string start_date = 1;</code>
         */
        public Builder setStartDateBytes(ByteString value) {
            copyOnWrite();
            instance.setStartDateBytes(value);
            return this;
        }

        /**
         * <code>string end_date = 2;</code>
         */
        public String getEndDate() {
            return instance.getEndDate();
        }

        /**
         * <code>string end_date = 2;</code>
         */
        public ByteString getEndDateBytes() {
            return instance.getEndDateBytes();
        }

        /**
         * <code>string end_date = 2;</code>
         */
        public Builder setEndDate(String value) {
            copyOnWrite();
            instance.setEndDate(value);
            return this;
        }

        /**
         * <code>string end_date = 2;</code>
         */
        public Builder clearEndDate() {
            copyOnWrite();
            instance.clearEndDate();
            return this;
        }

        /**
         * <code>string end_date = 2;</code>
         */
        public Builder setEndDateBytes(ByteString value) {
            copyOnWrite();
            instance.setEndDateBytes(value);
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

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single dispatch point that the lite runtime calls to create instances, merge, parse and
        // look up the parser. Any operation not listed falls out of the switch and throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListReq();
            }
            case IS_INITIALIZED: {
                // Checks no field and returns the default instance, because none of the three
                // fields is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There is nothing to freeze, since all fields are immutable Strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListReq other = (ListReq) arg1;
                // For each side, presence means the string is non-empty, and the visitor picks the
                // resulting value from these two flags. This is how another message's fields are
                // merged into this one.
                startDate_ = visitor.visitString(
                        !startDate_.isEmpty(), startDate_,
                        !other.startDate_.isEmpty(), other.startDate_);
                endDate_ = visitor.visitString(
                        !endDate_.isEmpty(), endDate_,
                        !other.endDate_.isEmpty(), other.endDate_);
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
                        // A tag is the field number shifted left three bits plus the wire type. So
                        // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited),
                        // and 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped, not kept. skipField
                                // returns false on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {

                                // readStringRequireUtf8 fails on invalid UTF-8, and the catch
                                // below turns that failure into a RuntimeException. A repeated tag
                                // overwrites the earlier value, so the last occurrence wins.
                                startDate_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {

                                endDate_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {

                                zonid_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped as unchecked because dynamicMethod declares no checked
                        // exceptions. setUnfinishedMessage attaches the partly filled message to
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first recast as InvalidProtocolBufferException,
                        // so the wrapper always carries that one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by fall-through when the MERGE_FROM_STREAM loop ends, because that case
            // has no return of its own.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class. The volatile PARSER lets the inner check
                // see a parser that another thread has already built.
                if (PARSER == null) {
                    synchronized (ListReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ListReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListReq> parser() {
        // Goes through the GET_PARSER case, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs when the class loads, before any static method can hand out DEFAULT_INSTANCE.
        // makeImmutable then marks the instance as finished.
        DEFAULT_INSTANCE = new ListReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
