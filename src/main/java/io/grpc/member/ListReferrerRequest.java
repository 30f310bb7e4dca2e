/*
 * Carries a single string field, zonid, and converts it to and from the protobuf wire format with
 * the lite runtime. The field defaults to "" and is written only when non-empty, so an empty
 * message serializes to zero bytes. Private setters change the message; the nested Builder calls
 * them after copyOnWrite. dynamicMethod serves the runtime's requests for instances, builders,
 * merges, stream parsing and the shared parser. One immutable DEFAULT_INSTANCE, built in the
 * static block, is the template for newBuilder and for every parseFrom overload.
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

public final class ListReferrerRequest extends
        GeneratedMessageLite<ListReferrerRequest,
                ListReferrerRequest.Builder> implements
        ListReferrerRequestOrBuilder {
    /**
     * zonid_ starts as "" rather than null, which the isEmpty() checks in writeTo,
     * getSerializedSize and VISIT rely on.
     */
    private ListReferrerRequest() {
        zonid_ = "";
    }

    /**
     * Field 1 maps to wire tag (1 << 3) | 2 = 10, the value matched in MERGE_FROM_STREAM.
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
        // Encodes to UTF-8 on every call, returning a new ByteString each time.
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
        // Null is rejected, so zonid_ stays non-null for the serializers.
        if (value == null) { throw new NullPointerException(); }

        zonid_ = value;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets to the default's "", which writeTo omits.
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
        // Invalid UTF-8 is rejected before assignment, so a failed call keeps the old value.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only a non-empty zonid is written; an empty one produces no bytes at all.
        if (!zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 is the size cached by an earlier call and is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // Counts tag, length prefix and UTF-8 bytes. For example, "abc" gives 1 + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload parses into a new message modeled on DEFAULT_INSTANCE. Bad bytes
     * raise InvalidProtocolBufferException, and stream overloads may also throw IOException.
     */
    public static ListReferrerRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListReferrerRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListReferrerRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListReferrerRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListReferrerRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListReferrerRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes as one message.
     */
    public static ListReferrerRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListReferrerRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListReferrerRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListReferrerRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default, so zonid begins as "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * A non-empty prototype zonid replaces the empty default; an empty one leaves "".
     */
    public static Builder newBuilder(ListReferrerRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ListReferrerRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListReferrerRequest, Builder> implements
            ListReferrerRequestOrBuilder {
        // Construct using io.grpc.member.ListReferrerRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string zonid = 1;</code>
         *
         * @return The zonid.
         */
        @Override
        public String getZonid() {
            // Reads from the wrapped instance, reflecting edits made so far.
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
            // copyOnWrite runs first so that a message already returned by build() is not changed.
            copyOnWrite();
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
            // Invalid UTF-8 throws from the instance setter after the copy, leaving zonid
            // unchanged.
            instance.setZonidBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime routes creation, builders, merging, parsing and parser lookup through this
        // method, selected by the enum value.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListReferrerRequest();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; a lone string field has
                // nothing required to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListReferrerRequest other = (ListReferrerRequest) arg1;
                // Under a merge visitor, a non-empty other.zonid_ wins. For example, "" merged
                // with "B7" gives "B7", and "B7" merged with "" keeps "B7".
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at end of input, which stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Invalid UTF-8 throws. If tag 10 appears more than once, the last
                                // value wins.
                                zonid_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    // skipField returns false on an end-group tag, which ends this
                                    // message.
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wraps the exception, with the partial message attached, in a
                    // RuntimeException because no checked exception may leave this method.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Converts a plain IOException into InvalidProtocolBufferException, so callers
                    // see one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A finished parse falls through to here; the parsed value stays in this instance,
                // and the default is returned.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser once and
                // publishes it fully built.
                if (PARSER == null) {
                    synchronized (ListReferrerRequest.class) {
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
                // Refuses any MethodToInvoke value not handled above.
                throw new UnsupportedOperationException();
        }
    }


    private static final ListReferrerRequest DEFAULT_INSTANCE;
    static {
        ListReferrerRequest defaultInstance = new ListReferrerRequest();
        // The default is made immutable before it is published.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ListReferrerRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListReferrerRequest> PARSER;

    public static Parser<ListReferrerRequest> parser() {
        // Reaches GET_PARSER through getParserForType, so the parser is built lazily and shared.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
