/*
 * Holds a request carrying one signed 64-bit invoice id as field 1 and converts it to and from the
 * protocol buffer wire format. The nested Builder sets or clears the id on its own copy, and
 * parsing fills a fresh instance through the MERGE_FROM_STREAM branch of dynamicMethod. A zero id
 * is the default and is never written, so a request for id 0 and an empty request both serialize
 * to zero bytes.
 */
package io.grpc.bill;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GetBillByInvoiceIDReq extends
        GeneratedMessageLite<GetBillByInvoiceIDReq, GetBillByInvoiceIDReq.Builder> implements
        GetBillByInvoiceIDReqOrBuilder {
    /**
     * Shared, frozen instance with id 0; builders, parsers and getDefaultInstance all start from
     * it.
     */
    private static final GetBillByInvoiceIDReq DEFAULT_INSTANCE;
    public static final int INVOICE_ID_FIELD_NUMBER = 1;
    /**
     * Primitive long, so there is no null case; 0 stands for unset.
     */
    private long invoiceId_;
    private static volatile Parser<GetBillByInvoiceIDReq> PARSER;

    /**
     * Leaves invoiceId_ at Java's default of 0, the same value the wire format treats as absent.
     */
    private GetBillByInvoiceIDReq() {
    }

    /**
     * <code>int64 invoice_id = 1;</code>
     */
    public long getInvoiceId() {
        return invoiceId_;
    }

    /**
     * <code>int64 invoice_id = 1;</code>
     */
    private void setInvoiceId(long value) {
        invoiceId_ = value;
    }

    /**
     * <code>int64 invoice_id = 1;</code>
     */
    private void clearInvoiceId() {

        invoiceId_ = 0L;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The id is written as a varint after tag 8; negative values are not zigzag encoded, so
        // any negative id takes the full ten varint bytes.
        if (invoiceId_ != 0L) {
            output.writeInt64(1, invoiceId_);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks a size not yet computed; after the first call the stored value is returned.
        if (size != -1) return size;

        size = 0;
        if (invoiceId_ != 0L) {
            // Adds one tag byte to the varint length: id 5 gives 1 + 1 = 2 bytes, id 300 gives 1 +
            // 2 = 3, and id -1 gives 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt64Size(1, invoiceId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the library, which makes a new mutable
     * instance and fills it through dynamicMethod.
     */
    public static GetBillByInvoiceIDReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBillByInvoiceIDReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBillByInvoiceIDReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBillByInvoiceIDReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBillByInvoiceIDReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBillByInvoiceIDReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message, so messages written one after another on a
     * stream can be read back one at a time.
     */
    public static GetBillByInvoiceIDReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBillByInvoiceIDReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBillByInvoiceIDReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBillByInvoiceIDReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetBillByInvoiceIDReq prototype) {
        // Copies the prototype's id when it is non-zero; a zero id leaves the default, which is
        // also zero.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetBillByInvoiceIDReq, Builder> implements
            GetBillByInvoiceIDReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 invoice_id = 1;</code>
         */
        public long getInvoiceId() {
            return instance.getInvoiceId();
        }

        /**
         * <code>int64 invoice_id = 1;</code>
         */
        public Builder setInvoiceId(long value) {
            // copyOnWrite copies the wrapped instance first when it may be shared with an already
            // built message, so that message keeps its id.
            copyOnWrite();
            instance.setInvoiceId(value);
            return this;
        }

        /**
         * <code>int64 invoice_id = 1;</code>
         */
        public Builder clearInvoiceId() {
            copyOnWrite();
            instance.clearInvoiceId();
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetBillByInvoiceIDReq();
            }
            case IS_INITIALIZED: {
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
                GetBillByInvoiceIDReq other = (GetBillByInvoiceIDReq) arg1;
                // The visitor is told for each side whether the id is non-zero and returns the
                // value to keep, which replaces this object's id.
                invoiceId_ = visitor.visitLong(
                        invoiceId_ != 0L, invoiceId_,
                        other.invoiceId_ != 0L, other.invoiceId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; a false return, given for an
                                // end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0, a varint: 1 << 3 | 0 = 8. A
                            // second tag 8 overwrites the earlier id, so the last one wins.
                            case 8: {

                                invoiceId_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in an unchecked one with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The stream branch has no return, so after its loop control falls through to this
            // case.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation of the parser; volatile keeps the unlocked read from
                // seeing a half-built object.
                if (PARSER == null) {
                    synchronized (GetBillByInvoiceIDReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GetBillByInvoiceIDReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static GetBillByInvoiceIDReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetBillByInvoiceIDReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Created and frozen at class load, so the instance is ready before any static method
        // returns it.
        DEFAULT_INSTANCE = new GetBillByInvoiceIDReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
