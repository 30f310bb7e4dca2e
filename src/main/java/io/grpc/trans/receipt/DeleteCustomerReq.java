/*
 * Holds a two-field protobuf message, a string zonid (field 1) and an unsigned 64-bit customer id
 * (field 2), and converts it to and from the wire format with the protobuf lite runtime. The
 * setters on the message are private, so callers change values only through Builder, which calls
 * copyOnWrite and then delegates to them. The static parseFrom overloads hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod to create a fresh instance and fill it in the
 * MERGE_FROM_STREAM loop. writeTo and getSerializedSize both omit fields still at their default,
 * so a message with both defaults encodes to zero bytes.
 */
package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 删除客户请求
 * </pre>
 */
public final class DeleteCustomerReq extends
        GeneratedMessageLite<DeleteCustomerReq, DeleteCustomerReq.Builder> implements
        DeleteCustomerReqOrBuilder {
    /**
     * Field numbers as they appear on the wire; they must match the tag values in
     * MERGE_FROM_STREAM and the numbers passed to writeString and writeUInt64.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 2;
    /**
     * Shared, immutable prototype with both fields at their defaults; parsing, builders and
     * clearZonid all start from it.
     */
    private static final DeleteCustomerReq DEFAULT_INSTANCE = new DeleteCustomerReq();
    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked lock there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<DeleteCustomerReq> PARSER;

    static {
        // Freezes the prototype before any parse or builder can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     */
    private String zonid_ = "";
    /**
     * <pre>
     * 客户Id
     * </pre>
     * <p>
     * <code>uint64 customer_id = 2;</code>
     */
    private long customerId_;

    /**
     * Private so that instances come only from DEFAULT_INSTANCE and the NEW_MUTABLE_INSTANCE case.
     */
    private DeleteCustomerReq() {
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     *
     * @return The zonid.
     */
    @Override
    public String getZonid() {
        return zonid_;
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    @Override
    public ByteString getZonidBytes() {
        // Encodes the string anew on each call, so repeated calls return equal but separate
        // ByteString objects.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     *
     * @param value The zonid to set.
     */
    private void setZonid(
            String value) {
        // Null is rejected here rather than stored, because writeTo and getSerializedSize call
        // isEmpty on zonid_ without a null check.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets to the prototype's value, the empty string, which writeTo then skips.
        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <pre>
     * 分区ID
     * </pre>
     * <p>
     * <code>string zonid = 1;</code>
     *
     * @param value The bytes for zonid to set.
     */
    private void setZonidBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before zonid_ is assigned if the bytes are not valid UTF-8, so a failed call
        // leaves the old value in place.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();

    }

    /**
     * <pre>
     * 客户Id
     * </pre>
     * <p>
     * <code>uint64 customer_id = 2;</code>
     *
     * @return The customerId.
     */
    @Override
    public long getCustomerId() {
        // A uint64 held in a Java long: values above Long.MAX_VALUE read back as negative numbers,
        // although their bits are unchanged.
        return customerId_;
    }

    /**
     * <pre>
     * 客户Id
     * </pre>
     * <p>
     * <code>uint64 customer_id = 2;</code>
     *
     * @param value The customerId to set.
     */
    private void setCustomerId(long value) {

        customerId_ = value;
    }

    /**
     * <pre>
     * 客户Id
     * </pre>
     * <p>
     * <code>uint64 customer_id = 2;</code>
     */
    private void clearCustomerId() {

        // Zero is the default, so after this writeTo emits nothing for field 2.
        customerId_ = 0L;
    }

    /**
     * Each overload passes DEFAULT_INSTANCE so the runtime knows which type to build; a malformed
     * input surfaces as InvalidProtocolBufferException or IOException.
     */
    public static DeleteCustomerReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeleteCustomerReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteCustomerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeleteCustomerReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteCustomerReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read in turn from one stream.
     */
    public static DeleteCustomerReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeleteCustomerReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the prototype yields a Builder whose values are all defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeleteCustomerReq prototype) {
        // Fields of prototype that are not at their default overwrite the defaults; merging goes
        // through the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static DeleteCustomerReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeleteCustomerReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Default values are not written: an empty zonid or a customerId of 0 produces no bytes at
        // all.
        if (!zonid_.isEmpty()) {
            output.writeString(1, getZonid());
        }
        if (customerId_ != 0L) {
            output.writeUInt64(2, customerId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not yet known; any other value is the cached result of
        // an earlier call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // Each branch adds tag plus payload, for example zonid "ab" costs 1 tag byte, 1 length
            // byte and 2 data bytes, and customerId 300 costs 1 tag byte and 2 varint bytes, 7
            // bytes in all.
            size += CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        if (customerId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, customerId_);
        }
        // Caching holds only because fields do not change once a message has been built; builders
        // change a copy instead.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point through which the lite runtime asks this type for instances,
        // builders, merging, parsing and its parser.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeleteCustomerReq();
            }
            case IS_INITIALIZED: {
                // A non-null result means the message is initialized; with no required fields it
                // always is.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or map fields exist, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor is given each value together with whether it differs from the
                // default, and merging and equality use those flags; for example, on merge a
                // non-empty other.zonid_ replaces this one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeleteCustomerReq other = (DeleteCustomerReq) arg1;
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                customerId_ = visitor.visitLong(customerId_ != 0L, customerId_,
                        other.customerId_ != 0L, other.customerId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads tags until the input ends (tag 0) or skipField meets an end-group tag; an
                // unknown field is skipped and discarded.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the string must be
                            // valid UTF-8 or parsing fails.
                            zonid_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            // Tag 16 is field 2 with wire type 0, a varint (2 << 3 | 0); a
                            // repeated field 2 keeps the last value read.
                            customerId_ = input.readUInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped because dynamicMethod cannot throw it,
                        // and the partly filled message is attached to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure is turned into an InvalidProtocolBufferException
                        // first, so callers see a single exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second check stops a second parser being built.
                if (PARSER == null) {
                    synchronized (DeleteCustomerReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<DeleteCustomerReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any operation this type does not handle is refused.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * <pre>
     * 删除客户请求
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeleteCustomerReq, Builder> implements
            DeleteCustomerReqOrBuilder {
        // Construct using io.grpc.trans.receipt.DeleteCustomerReq.newBuilder()
        private Builder() {
            // Starts from the prototype; copyOnWrite swaps in a mutable copy before the first
            // change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 分区ID
         * </pre>
         * <p>
         * <code>string zonid = 1;</code>
         *
         * @return The zonid.
         */
        @Override
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <pre>
         * 分区ID
         * </pre>
         * <p>
         * <code>string zonid = 1;</code>
         *
         * @return The bytes for zonid.
         */
        @Override
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <pre>
         * 分区ID
         * </pre>
         * <p>
         * <code>string zonid = 1;</code>
         *
         * @param value The zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonid(
                String value) {
            // copyOnWrite must run before the setter so that a message already returned by build()
            // is not changed afterwards.
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <pre>
         * 分区ID
         * </pre>
         * <p>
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
         * <pre>
         * 分区ID
         * </pre>
         * <p>
         * <code>string zonid = 1;</code>
         *
         * @param value The bytes for zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <pre>
         * 客户Id
         * </pre>
         * <p>
         * <code>uint64 customer_id = 2;</code>
         *
         * @return The customerId.
         */
        @Override
        public long getCustomerId() {
            return instance.getCustomerId();
        }

        /**
         * <pre>
         * 客户Id
         * </pre>
         * <p>
         * <code>uint64 customer_id = 2;</code>
         *
         * @param value The customerId to set.
         * @return This builder for chaining.
         */
        public Builder setCustomerId(long value) {
            copyOnWrite();
            // Any long is accepted, including negative values, which stand for uint64 values above
            // Long.MAX_VALUE.
            instance.setCustomerId(value);
            return this;
        }

        /**
         * <pre>
         * 客户Id
         * </pre>
         * <p>
         * <code>uint64 customer_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCustomerId() {
            copyOnWrite();
            instance.clearCustomerId();
            return this;
        }
    }
}
