/*
 * Carries a single int64 customer_id as a protobuf-lite message and converts it to and from the
 * wire format. Builder edits a private copy of the instance through copyOnWrite and the private
 * mutators; writeTo and getSerializedSize leave the field out while it is 0. Parsing runs through
 * the base class into dynamicMethod's MERGE_FROM_STREAM loop, and DEFAULT_INSTANCE, frozen in the
 * static block, is the prototype for builders and the lazily made parser.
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

public final class ListCustomerProductReq extends
        GeneratedMessageLite<ListCustomerProductReq, ListCustomerProductReq.Builder> implements
        ListCustomerProductReqOrBuilder {
    /**
     * Read-only empty message; newBuilder, the Builder constructor and every parseFrom overload
     * start from it.
     */
    private static final ListCustomerProductReq DEFAULT_INSTANCE;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    /**
     * 0L stands for unset: it is neither written nor counted, and a merge does not let a 0 from
     * the other message overwrite a set value.
     */
    private long customerId_;
    /**
     * Filled on first GET_PARSER request; volatile so threads see the parser only once it is fully
     * constructed.
     */
    private static volatile Parser<ListCustomerProductReq> PARSER;

    private ListCustomerProductReq() {
    }

    /**
     * <code>int64 customer_id = 1;</code>
     */
    public long getCustomerId() {
        return customerId_;
    }

    /**
     * <code>int64 customer_id = 1;</code>
     */
    private void setCustomerId(long value) {
        customerId_ = value;
    }

    /**
     * <code>int64 customer_id = 1;</code>
     */
    private void clearCustomerId() {

        // Restores the unset state, after which the field is again omitted on serialization.
        customerId_ = 0L;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only a non-zero id is written, so an empty request produces no bytes at all.
        if (customerId_ != 0L) {
            output.writeInt64(1, customerId_);
        }
    }

    public int getSerializedSize() {
        // A cached value other than -1 is reused; otherwise the size is computed once and stored.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (customerId_ != 0L) {
            // Tag byte plus varint: customer_id 300 needs 2 varint bytes, 3 in total; a negative
            // id needs 10 varint bytes, 11 in total.
            size += CodedOutputStream
                    .computeInt64Size(1, customerId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * These overloads only choose the input form; all of them pass DEFAULT_INSTANCE to the base
     * class, which builds the result.
     */
    public static ListCustomerProductReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerProductReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerProductReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListCustomerProductReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListCustomerProductReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length before the message, letting a stream hold several consecutive
     * requests.
     */
    public static ListCustomerProductReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListCustomerProductReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListCustomerProductReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListCustomerProductReq prototype) {
        // Merging into the empty default copies customer_id only when the prototype's value is
        // non-zero.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Setters call copyOnWrite before touching instance, which keeps earlier built messages
     * unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListCustomerProductReq, Builder> implements
            ListCustomerProductReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 customer_id = 1;</code>
         */
        public long getCustomerId() {
            return instance.getCustomerId();
        }

        /**
         * <code>int64 customer_id = 1;</code>
         */
        public Builder setCustomerId(long value) {
            copyOnWrite();
            instance.setCustomerId(value);
            return this;
        }

        /**
         * <code>int64 customer_id = 1;</code>
         */
        public Builder clearCustomerId() {
            copyOnWrite();
            instance.clearCustomerId();
            return this;
        }
    }

    /**
     * Dispatch used by the lite runtime; unsupported operations end in
     * UnsupportedOperationException after the switch.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListCustomerProductReq();
            }
            case IS_INITIALIZED: {
                // Returning a non-null value marks the message initialized; nothing is required,
                // so the check always passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no collections to freeze, so this case has nothing to do.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListCustomerProductReq other = (ListCustomerProductReq) arg1;
                // Under the merging visitor, other's customer_id wins only when non-zero: 12
                // merged with 0 stays 12, 12 merged with 40 becomes 40.
                customerId_ = visitor.visitLong(
                        customerId_ != 0L, customerId_,
                        other.customerId_ != 0L, other.customerId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until tag 0 marks end of input or skipField reports an end-group tag; a
                // repeated customer_id leaves its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Any tag other than 8 is skipped and dropped; case order in the
                            // switch does not affect matching.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field number 1 shifted left by 3 with wire type 0 (varint).
                            case 8: {

                                customerId_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped unchecked, with the partly read message
                        // attached, because dynamicMethod declares none.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException before wrapping,
                        // so callers unwrap one type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM, which has no return after
            // its loop.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked under the class lock so at most one parser is created even when
                // threads race here.
                if (PARSER == null) {
                    synchronized (ListCustomerProductReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListCustomerProductReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ListCustomerProductReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListCustomerProductReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Constructed and frozen once at class load, before any builder or parser uses it.
        DEFAULT_INSTANCE = new ListCustomerProductReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
