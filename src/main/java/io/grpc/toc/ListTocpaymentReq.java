/*
 * Holds one integer, payment_method_id, as an immutable protobuf-lite message and converts it to
 * and from the wire format. A builder changes its own copy of the message through copy-on-write
 * and hands that copy out. Parsing fills a fresh instance through the stream case of
 * dynamicMethod. A frozen default instance, set up in the static block, is the prototype for
 * builders and parsers. A zero value counts as unset: it is neither written nor counted in the
 * size.
 */
package io.grpc.toc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListTocpaymentReq extends
        GeneratedMessageLite<ListTocpaymentReq, ListTocpaymentReq.Builder> implements
        ListTocpaymentReqOrBuilder {
    /**
     * Frozen empty message with id 0; every parseFrom and newBuilder starts from it, and the
     * static block at the end sets it before any of them can run.
     */
    private static final ListTocpaymentReq DEFAULT_INSTANCE;
    public static final int PAYMENT_METHOD_ID_FIELD_NUMBER = 1;
    /**
     * Zero doubles as the unset state, so an explicit 0 cannot be told apart from an absent field.
     */
    private int paymentMethodId_;
    /**
     * Built on the first GET_PARSER request and reused after that.
     */
    private static volatile Parser<ListTocpaymentReq> PARSER;

    private ListTocpaymentReq() {
    }

    /**
     * <code>int32 payment_method_id = 1;</code>
     */
    public int getPaymentMethodId() {
        return paymentMethodId_;
    }

    /**
     * <code>int32 payment_method_id = 1;</code>
     */
    private void setPaymentMethodId(int value) {
        // Private: only the builder changes the field, and only after copyOnWrite, so a built
        // message keeps its value.
        paymentMethodId_ = value;
    }

    /**
     * <code>int32 payment_method_id = 1;</code>
     */
    private void clearPaymentMethodId() {

        paymentMethodId_ = 0;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A 0 is skipped; a reader that finds no field 1 gets 0 back, so the round trip still
        // holds.
        if (paymentMethodId_ != 0) {
            output.writeInt32(1, paymentMethodId_);
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached value is
        // returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (paymentMethodId_ != 0) {
            // Tag byte plus varint: 150 costs 1 + 2 = 3 bytes, while any negative value costs 1 +
            // 10 = 11 because int32 is sign-extended to 64 bits.
            size += CodedOutputStream
                    .computeInt32Size(1, paymentMethodId_);
        }
        // Caching is sound only because the message does not change once it is built.
        memoizedSerializedSize = size;
        return size;
    }

    public static ListTocpaymentReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse form uses the default instance as the prototype; malformed input raises
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListTocpaymentReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListTocpaymentReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListTocpaymentReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListTocpaymentReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListTocpaymentReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream.
     */
    public static ListTocpaymentReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListTocpaymentReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListTocpaymentReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListTocpaymentReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListTocpaymentReq prototype) {
        // Starts from the default and merges the prototype into it, so the builder holds its own
        // copy of the field.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListTocpaymentReq, Builder> implements
            ListTocpaymentReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int32 payment_method_id = 1;</code>
         */
        public int getPaymentMethodId() {
            return instance.getPaymentMethodId();
        }

        /**
         * <code>int32 payment_method_id = 1;</code>
         */
        public Builder setPaymentMethodId(int value) {
            // Copies the instance first if it may be shared with a message already built, so that
            // message keeps its old value.
            copyOnWrite();
            instance.setPaymentMethodId(value);
            return this;
        }

        /**
         * <code>int32 payment_method_id = 1;</code>
         */
        public Builder clearPaymentMethodId() {
            copyOnWrite();
            instance.clearPaymentMethodId();
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Parsers and builders get a fresh mutable instance from here.
            case NEW_MUTABLE_INSTANCE: {
                return new ListTocpaymentReq();
            }
            // Returns the same non-null value whatever the contents; the single field has nothing
            // to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // A lone int field has nothing to freeze, so nothing is done.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListTocpaymentReq other = (ListTocpaymentReq) arg1;
                // Presence is judged as non-zero on both sides, so the visitor treats a 0 in other
                // as unset.
                paymentMethodId_ = visitor.visitInt(
                        paymentMethodId_ != 0, paymentMethodId_,
                        other.paymentMethodId_ != 0, other.paymentMethodId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped rather than rejected; when skipField
                                // returns false, for example on an end-group tag, the loop also
                                // stops.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 = (field 1 << 3) | wire type 0, the varint encoding.
                            case 8: {

                                paymentMethodId_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IO failure becomes an InvalidProtocolBufferException with the
                        // same message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When its loop ends, MERGE_FROM_STREAM falls through to here and returns the default
            // instance; the parsed data stays in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked against the volatile field so that only one parser is built.
                if (PARSER == null) {
                    synchronized (ListTocpaymentReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListTocpaymentReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke that no case above handles.
        throw new UnsupportedOperationException();
    }

    public static ListTocpaymentReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListTocpaymentReq> parser() {
        // Goes through GET_PARSER, so it returns the same cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Frozen right after it is created so the shared default can never change.
        DEFAULT_INSTANCE = new ListTocpaymentReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
