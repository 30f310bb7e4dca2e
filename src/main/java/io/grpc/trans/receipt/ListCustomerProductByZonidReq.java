/*
 * Holds a single-field protobuf message, a string zonid carried as field 2, and converts it to and
 * from the wire format with the protobuf lite runtime. Callers build instances through Builder,
 * which calls copyOnWrite and then the message's private setters, or obtain them from the static
 * parseFrom overloads, which pass DEFAULT_INSTANCE to GeneratedMessageLite. The runtime drives
 * creation, merging and parsing through dynamicMethod. An empty zonid is the default and is never
 * written, so such a message encodes to zero bytes.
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

public final class ListCustomerProductByZonidReq extends
        GeneratedMessageLite<ListCustomerProductByZonidReq, ListCustomerProductByZonidReq.Builder> implements
        ListCustomerProductByZonidReqOrBuilder {
    /**
     * Field 1 is not used; zonid is field 2, and this number must match tag 18 in
     * MERGE_FROM_STREAM and the number passed to writeString.
     */
    public static final int ZONID_FIELD_NUMBER = 2;
    /**
     * Shared, immutable prototype with zonid empty; parsing, builders and clearZonid all start
     * from it.
     */
    private static final ListCustomerProductByZonidReq DEFAULT_INSTANCE = new ListCustomerProductByZonidReq();
    /**
     * Built lazily under the GET_PARSER lock; volatile so other threads see a complete parser.
     */
    private static volatile Parser<ListCustomerProductByZonidReq> PARSER;

    static {
        // Freezes the prototype before it is handed to any parser or builder.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private String zonid_ = "";

    /**
     * Private so instances come only from DEFAULT_INSTANCE and the NEW_MUTABLE_INSTANCE case.
     */
    private ListCustomerProductByZonidReq() {
    }

    /**
     * The overloads differ only in input source and extension registry; malformed input surfaces
     * as InvalidProtocolBufferException or IOException.
     */
    public static ListCustomerProductByZonidReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerProductByZonidReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerProductByZonidReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerProductByZonidReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerProductByZonidReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductByZonidReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListCustomerProductByZonidReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length prefix before the message bytes and reads no further than that
        // length.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductByZonidReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListCustomerProductByZonidReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductByZonidReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListCustomerProductByZonidReq prototype) {
        // Copies the prototype's non-empty zonid over the default through the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ListCustomerProductByZonidReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListCustomerProductByZonidReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>string zonid = 2;</code>
     *
     * @return The zonid.
     */
    @Override
    public String getZonid() {
        return zonid_;
    }

    /**
     * <code>string zonid = 2;</code>
     *
     * @return The bytes for zonid.
     */
    @Override
    public ByteString getZonidBytes() {
        // Encodes anew on each call, so callers get a separate ByteString each time.
        return ByteString.copyFromUtf8(zonid_);
    }

    /**
     * <code>string zonid = 2;</code>
     *
     * @param value The zonid to set.
     */
    private void setZonid(
            String value) {
        // Null is refused, because writeTo and getSerializedSize call isEmpty on zonid_ without
        // checking for null.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }

    /**
     * <code>string zonid = 2;</code>
     */
    private void clearZonid() {

        // Resets to the prototype's empty string, which writeTo then skips.
        zonid_ = getDefaultInstance().getZonid();
    }

    /**
     * <code>string zonid = 2;</code>
     *
     * @param value The bytes for zonid to set.
     */
    private void setZonidBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on invalid UTF-8 before zonid_ is assigned, so the previous value survives a
        // failed call.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();

    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is the default and produces no bytes.
        if (!zonid_.isEmpty()) {
            output.writeString(2, getZonid());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means the size has not been computed yet; otherwise the cached value is
        // returned.
        if (size != -1) return size;

        size = 0;
        if (!zonid_.isEmpty()) {
            // For zonid "abc" this adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
            size += CodedOutputStream
                    .computeStringSize(2, getZonid());
        }
        // The cache stays valid because a built message never changes; builders work on a copy.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Lite runtime hook that answers requests for instances, builders, merging, parsing and
        // the parser.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListCustomerProductByZonidReq();
            }
            case IS_INITIALIZED: {
                // Non-null means initialized; with no required fields this always holds.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or map fields exist, so nothing has to be frozen.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ListCustomerProductByZonidReq other = (ListCustomerProductByZonidReq) arg1;
                // The visitor sees both values with flags marking which are non-empty; when
                // merging, a non-empty other.zonid_ replaces this one.
                zonid_ = visitor.visitString(!zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Stops at end of input (tag 0) or when skipField reports an end-group tag; other
                // unknown fields are skipped and not kept.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 18) {
                            // Tag 18 is field 2 with wire type 2, length-delimited (2 << 3 | 2);
                            // tag 10, field 1, falls to skipField.
                            zonid_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partly parsed message travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException,
                        // so callers see a single exception type.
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
                // The second null check inside the lock keeps two threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (ListCustomerProductByZonidReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListCustomerProductByZonidReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Operations this type does not handle are refused.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListCustomerProductByZonidReq, Builder> implements
            ListCustomerProductByZonidReqOrBuilder {
        // Construct using io.grpc.trans.receipt.ListCustomerProductByZonidReq.newBuilder()
        private Builder() {
            // Begins on the shared prototype; the first setter call makes a private copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string zonid = 2;</code>
         *
         * @return The zonid.
         */
        @Override
        public String getZonid() {
            return instance.getZonid();
        }

        /**
         * <code>string zonid = 2;</code>
         *
         * @return The bytes for zonid.
         */
        @Override
        public ByteString getZonidBytes() {
            return instance.getZonidBytes();
        }

        /**
         * <code>string zonid = 2;</code>
         *
         * @param value The zonid to set.
         * @return This builder for chaining.
         */
        public Builder setZonid(
                String value) {
            // copyOnWrite runs first so a message already returned by build() stays unchanged.
            copyOnWrite();
            instance.setZonid(value);
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearZonid() {
            copyOnWrite();
            instance.clearZonid();
            return this;
        }

        /**
         * <code>string zonid = 2;</code>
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
    }
}
