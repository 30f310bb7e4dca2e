/*
 * Carries four string fields (zonid, year_month, range_month_start, range_month_end) and converts
 * them to and from the protobuf wire format with the lite runtime. Each field defaults to "" and
 * is written only when non-empty, so an unset field and an empty one look the same on the wire.
 * Private setters change the message. The nested Builder reaches them through copyOnWrite.
 * dynamicMethod answers the runtime's requests for new instances, builders, field merges, stream
 * parsing and the shared parser. One immutable DEFAULT_INSTANCE, built in the static block, is the
 * template for newBuilder and for every parseFrom overload.
 */
package io.grpc.member;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListBonusRequest extends
        GeneratedMessageLite<ListBonusRequest,
                ListBonusRequest.Builder> implements
        ListBonusRequestOrBuilder {
    /**
     * All four fields start as "" rather than null. writeTo, getSerializedSize and the VISIT
     * branch rely on this when they call isEmpty() without a null check.
     */
    private ListBonusRequest() {
        zonid_ = "";
        yearMonth_ = "";
        rangeMonthStart_ = "";
        rangeMonthEnd_ = "";
    }

    /**
     * The field number fixes the wire tag matched in MERGE_FROM_STREAM: tag = (number << 3) | 2
     * for a length-delimited string, so field 1 gives 10.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    private String zonid_;
    /**
     * <code>string zonid = 1;</code>
     *
     * @return The zonid.
     */
    @Override
    public String getZonid() {
        return zonid_;
    }
    /**
     * <code>string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    @Override
    public ByteString
    getZonidBytes() {
        // Encodes the current string to UTF-8 on every call, so each call builds a new ByteString.
        return ByteString.copyFromUtf8(zonid_);
    }
    /**
     * <code>string zonid = 1;</code>
     *
     * @param value
     *        The zonid to set.
     */
    private void setZonid(
            String value) {
        // Null is rejected up front, so zonid_ keeps the non-null value the serializers depend on.
        if (value == null) { throw new NullPointerException(); }

        zonid_ = value;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets to the default instance's value, which the private constructor set to "", so
        // writeTo then omits the field.
        zonid_ = getDefaultInstance().getZonid();
    }
    /**
     * <code>string zonid = 1;</code>
     *
     * @param value
     *        The bytes for zonid to set.
     */
    private void setZonidBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes that are not valid UTF-8 are rejected before zonid_ is touched, so a failed call
        // leaves the old value in place.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();
    }

    /**
     * Field 2 maps to wire tag (2 << 3) | 2 = 18.
     */
    public static final int YEAR_MONTH_FIELD_NUMBER = 2;
    private String yearMonth_;
    /**
     * <code>string year_month = 2;</code>
     *
     * @return The yearMonth.
     */
    @Override
    public String getYearMonth() {
        return yearMonth_;
    }
    /**
     * <code>string year_month = 2;</code>
     *
     * @return The bytes for yearMonth.
     */
    @Override
    public ByteString
    getYearMonthBytes() {
        // Same as getZonidBytes: a fresh UTF-8 encoding on each call.
        return ByteString.copyFromUtf8(yearMonth_);
    }
    /**
     * <code>string year_month = 2;</code>
     *
     * @param value
     *        The yearMonth to set.
     */
    private void setYearMonth(
            String value) {
        // Same rule as setZonid: yearMonth_ must never hold null.
        if (value == null) { throw new NullPointerException(); }

        yearMonth_ = value;
    }
    /**
     * <code>string year_month = 2;</code>
     */
    private void clearYearMonth() {

        // Back to "", which writeTo skips.
        yearMonth_ = getDefaultInstance().getYearMonth();
    }
    /**
     * <code>string year_month = 2;</code>
     *
     * @param value
     *        The bytes for yearMonth to set.
     */
    private void setYearMonthBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is checked before assignment, so invalid bytes leave yearMonth_ unchanged.
        checkByteStringIsUtf8(value);
        yearMonth_ = value.toStringUtf8();
    }

    /**
     * Field 3 maps to wire tag (3 << 3) | 2 = 26.
     */
    public static final int RANGE_MONTH_START_FIELD_NUMBER = 3;
    private String rangeMonthStart_;
    /**
     * <code>string range_month_start = 3;</code>
     *
     * @return The rangeMonthStart.
     */
    @Override
    public String getRangeMonthStart() {
        return rangeMonthStart_;
    }
    /**
     * <code>string range_month_start = 3;</code>
     *
     * @return The bytes for rangeMonthStart.
     */
    @Override
    public ByteString
    getRangeMonthStartBytes() {
        return ByteString.copyFromUtf8(rangeMonthStart_);
    }
    /**
     * <code>string range_month_start = 3;</code>
     *
     * @param value
     *        The rangeMonthStart to set.
     */
    private void setRangeMonthStart(
            String value) {
        // Null is refused here as well, keeping rangeMonthStart_ non-null for the isEmpty()
        // checks.
        if (value == null) { throw new NullPointerException(); }

        rangeMonthStart_ = value;
    }
    /**
     * <code>string range_month_start = 3;</code>
     */
    private void clearRangeMonthStart() {

        rangeMonthStart_ = getDefaultInstance().getRangeMonthStart();
    }
    /**
     * <code>string range_month_start = 3;</code>
     *
     * @param value
     *        The bytes for rangeMonthStart to set.
     */
    private void setRangeMonthStartBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is validated before rangeMonthStart_ changes.
        checkByteStringIsUtf8(value);
        rangeMonthStart_ = value.toStringUtf8();
    }

    /**
     * Field 4 maps to wire tag (4 << 3) | 2 = 34.
     */
    public static final int RANGE_MONTH_END_FIELD_NUMBER = 4;
    private String rangeMonthEnd_;
    /**
     * <code>string range_month_end = 4;</code>
     *
     * @return The rangeMonthEnd.
     */
    @Override
    public String getRangeMonthEnd() {
        return rangeMonthEnd_;
    }
    /**
     * <code>string range_month_end = 4;</code>
     *
     * @return The bytes for rangeMonthEnd.
     */
    @Override
    public ByteString
    getRangeMonthEndBytes() {
        return ByteString.copyFromUtf8(rangeMonthEnd_);
    }
    /**
     * <code>string range_month_end = 4;</code>
     *
     * @param value
     *        The rangeMonthEnd to set.
     */
    private void setRangeMonthEnd(
            String value) {
        // Null is refused, keeping rangeMonthEnd_ non-null.
        if (value == null) { throw new NullPointerException(); }

        rangeMonthEnd_ = value;
    }
    /**
     * <code>string range_month_end = 4;</code>
     */
    private void clearRangeMonthEnd() {

        rangeMonthEnd_ = getDefaultInstance().getRangeMonthEnd();
    }
    /**
     * <code>string range_month_end = 4;</code>
     *
     * @param value
     *        The bytes for rangeMonthEnd to set.
     */
    private void setRangeMonthEndBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 is validated before rangeMonthEnd_ changes.
        checkByteStringIsUtf8(value);
        rangeMonthEnd_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings are skipped, so a message with all four fields empty writes zero bytes.
        // Non-empty fields go out in field-number order, 1 to 4.
        if (!zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
        if (!yearMonth_.isEmpty()) {
            output.writeString(2, getYearMonth());
        }
        if (!rangeMonthStart_.isEmpty()) {
            output.writeString(3, getRangeMonthStart());
        }
        if (!rangeMonthEnd_.isEmpty()) {
            output.writeString(4, getRangeMonthEnd());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 is the size cached by an earlier call and is returned without
        // recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. For
            // example, zonid "abc" adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        if (!yearMonth_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getYearMonth());
        }
        if (!rangeMonthStart_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getRangeMonthStart());
        }
        if (!rangeMonthEnd_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getRangeMonthEnd());
        }
        // The total is stored so that later calls return it at once.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the template for a new
     * message. Malformed bytes surface as InvalidProtocolBufferException, and stream overloads may
     * also throw IOException.
     */
    public static ListBonusRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListBonusRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListBonusRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListBonusRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListBonusRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListBonusRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can follow each other in one stream.
     */
    public static ListBonusRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListBonusRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListBonusRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListBonusRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance, so a new builder has all four fields set to "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype onto an empty builder. Non-empty prototype fields replace the ""
     * defaults, and empty ones stay "".
     */
    public static Builder newBuilder(ListBonusRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ListBonusRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListBonusRequest, Builder> implements
            ListBonusRequestOrBuilder {
        // Construct using io.grpc.member.ListBonusRequest.newBuilder()
        private Builder() {
            // The builder is tied to DEFAULT_INSTANCE as its template; the fields it edits live in
            // the inherited instance field.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string zonid = 1;</code>
         *
         * @return The zonid.
         */
        @Override
        public String getZonid() {
            // Reads go straight to the wrapped instance, so they reflect every edit made so far.
            return instance.getZonid();
        }
        /**
         * <code>string zonid = 1;</code>
         *
         * @return The bytes for zonid.
         */
        @Override
        public ByteString
        getZonidBytes() {
            return instance.getZonidBytes();
        }
        /**
         * <code>string zonid = 1;</code>
         *
         * @param value The zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonid(
                String value) {
            // copyOnWrite runs before the private setter so that a message already returned by
            // build() is not changed by later edits.
            copyOnWrite();
            // A null value throws NullPointerException from the instance setter.
            instance.setZonid(value);
            return this;
        }
        /**
         * <code>string zonid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearZonid() {
            copyOnWrite();
            // Restores "" through the default instance.
            instance.clearZonid();
            return this;
        }
        /**
         * <code>string zonid = 1;</code>
         *
         * @param value The bytes for zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonidBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws from the instance setter and leaves zonid as it was.
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <code>string year_month = 2;</code>
         *
         * @return The yearMonth.
         */
        @Override
        public String getYearMonth() {
            return instance.getYearMonth();
        }
        /**
         * <code>string year_month = 2;</code>
         *
         * @return The bytes for yearMonth.
         */
        @Override
        public ByteString
        getYearMonthBytes() {
            return instance.getYearMonthBytes();
        }
        /**
         * <code>string year_month = 2;</code>
         *
         * @param value The yearMonth to set.
         * @return This builder for chaining.
         */
        public Builder setYearMonth(
                String value) {
            // Same order as setZonid: copy first, then let the instance setter check for null.
            copyOnWrite();
            instance.setYearMonth(value);
            return this;
        }
        /**
         * <code>string year_month = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearYearMonth() {
            copyOnWrite();
            instance.clearYearMonth();
            return this;
        }
        /**
         * <code>string year_month = 2;</code>
         *
         * @param value The bytes for yearMonth to set.
         * @return This builder for chaining.
         */
        public Builder setYearMonthBytes(
                ByteString value) {
            // Copy first; invalid UTF-8 then throws without changing year_month.
            copyOnWrite();
            instance.setYearMonthBytes(value);
            return this;
        }

        /**
         * <code>string range_month_start = 3;</code>
         *
         * @return The rangeMonthStart.
         */
        @Override
        public String getRangeMonthStart() {
            return instance.getRangeMonthStart();
        }
        /**
         * <code>string range_month_start = 3;</code>
         *
         * @return The bytes for rangeMonthStart.
         */
        @Override
        public ByteString
        getRangeMonthStartBytes() {
            return instance.getRangeMonthStartBytes();
        }
        /**
         * <code>string range_month_start = 3;</code>
         *
         * @param value The rangeMonthStart to set.
         * @return This builder for chaining.
         */
        public Builder setRangeMonthStart(
                String value) {
            // Copy first, then the null check runs in the instance setter.
            copyOnWrite();
            instance.setRangeMonthStart(value);
            return this;
        }
        /**
         * <code>string range_month_start = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRangeMonthStart() {
            copyOnWrite();
            instance.clearRangeMonthStart();
            return this;
        }
        /**
         * <code>string range_month_start = 3;</code>
         *
         * @param value The bytes for rangeMonthStart to set.
         * @return This builder for chaining.
         */
        public Builder setRangeMonthStartBytes(
                ByteString value) {
            // Copy first; invalid UTF-8 leaves range_month_start unchanged.
            copyOnWrite();
            instance.setRangeMonthStartBytes(value);
            return this;
        }

        /**
         * <code>string range_month_end = 4;</code>
         *
         * @return The rangeMonthEnd.
         */
        @Override
        public String getRangeMonthEnd() {
            return instance.getRangeMonthEnd();
        }
        /**
         * <code>string range_month_end = 4;</code>
         *
         * @return The bytes for rangeMonthEnd.
         */
        @Override
        public ByteString
        getRangeMonthEndBytes() {
            return instance.getRangeMonthEndBytes();
        }
        /**
         * <code>string range_month_end = 4;</code>
         *
         * @param value The rangeMonthEnd to set.
         * @return This builder for chaining.
         */
        public Builder setRangeMonthEnd(
                String value) {
            // Copy first, then the null check runs in the instance setter.
            copyOnWrite();
            instance.setRangeMonthEnd(value);
            return this;
        }
        /**
         * <code>string range_month_end = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRangeMonthEnd() {
            copyOnWrite();
            instance.clearRangeMonthEnd();
            return this;
        }
        /**
         * <code>string range_month_end = 4;</code>
         *
         * @param value The bytes for rangeMonthEnd to set.
         * @return This builder for chaining.
         */
        public Builder setRangeMonthEndBytes(
                ByteString value) {
            // Copy first; invalid UTF-8 leaves range_month_end unchanged.
            copyOnWrite();
            instance.setRangeMonthEndBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime calls this one method for creation, builders, merging, parsing and parser
        // lookup. The enum value picks the branch, and arg0 and arg1 carry that branch's inputs.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a fresh mutable message with all fields "", used as the target for
                // building and parsing.
                return new ListBonusRequest();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; with only string fields
                // there are no required fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because String fields cannot be changed in place.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message. Each visitString call gets "is
                // non-empty" as the presence flag for both sides and returns the value to keep.
                Visitor visitor = (Visitor) arg0;
                ListBonusRequest other = (ListBonusRequest) arg1;
                // Under a merge visitor, a non-empty other value wins. For example, "" merged with
                // "A1" gives "A1", and "A1" merged with "" keeps "A1".
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                yearMonth_ = visitor.visitString(!yearMonth_.isEmpty(), yearMonth_,
                        !other.yearMonth_.isEmpty(), other.yearMonth_);
                rangeMonthStart_ = visitor.visitString(!rangeMonthStart_.isEmpty(), rangeMonthStart_,
                        !other.rangeMonthStart_.isEmpty(), other.rangeMonthStart_);
                rangeMonthEnd_ = visitor.visitString(!rangeMonthEnd_.isEmpty(), rangeMonthEnd_,
                        !other.rangeMonthEnd_.isEmpty(), other.rangeMonthEnd_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                // Returns this message after its fields were rewritten in place.
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2. Cases 18, 26 and 34 follow the
                            // same rule for fields 2, 3 and 4.
                            case 10:
                                // Invalid UTF-8 throws InvalidProtocolBufferException. If field 1
                                // appears twice in the input, the later value overwrites the
                                // earlier one.
                                zonid_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                yearMonth_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                rangeMonthStart_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                rangeMonthEnd_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    // skipField returns false on an end-group tag, which ends this
                                    // message's parse.
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, which is wrapped in
                    // a RuntimeException because this method declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is first turned into InvalidProtocolBufferException, so
                    // callers see one exception type that carries the partial message.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a parse, control falls through to here. The parsed values stay in this
                // instance, and the default instance is returned.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock lets only one thread create it.
                if (PARSER == null) {
                    synchronized (ListBonusRequest.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any MethodToInvoke value not handled above is refused.
                throw new UnsupportedOperationException();
        }
    }


    /**
     * Built once in the static block below, before newBuilder, parseFrom or parser() can read it.
     */
    private static final ListBonusRequest DEFAULT_INSTANCE;
    static {
        ListBonusRequest defaultInstance = new ListBonusRequest();
        // Runs the immutability step before the instance is published through DEFAULT_INSTANCE.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ListBonusRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request; volatile for the double-checked locking
     * there.
     */
    private static volatile Parser<ListBonusRequest> PARSER;

    public static Parser<ListBonusRequest> parser() {
        // Reaches the GET_PARSER branch through getParserForType, so the parser is created lazily
        // and shared.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
