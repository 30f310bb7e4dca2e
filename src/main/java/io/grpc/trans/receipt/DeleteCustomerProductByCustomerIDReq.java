/*
 * Carries one 64-bit customer_id as a lite protocol buffer message and converts it to and from the
 * wire format. Callers read the id through getCustomerId and set it only through the nested
 * Builder, which copies its working instance before each change. dynamicMethod serves the base
 * class for creation, merging, stream parsing and parser lookup from a frozen shared default
 * instance. An id of 0 is treated as unset and never written, so 0 sent explicitly and no id at
 * all parse to the same message.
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

public final class DeleteCustomerProductByCustomerIDReq extends
        GeneratedMessageLite<DeleteCustomerProductByCustomerIDReq, DeleteCustomerProductByCustomerIDReq.Builder> implements
        DeleteCustomerProductByCustomerIDReqOrBuilder {
    /**
     * Frozen instance whose customerId_ is 0; the builders and the parsers start from it.
     */
    private static final DeleteCustomerProductByCustomerIDReq DEFAULT_INSTANCE;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    /**
     * The Java default of 0 doubles as "unset", so the constructor needs no assignment.
     */
    private long customerId_;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked locking publishes it
     * safely to other threads.
     */
    private static volatile Parser<DeleteCustomerProductByCustomerIDReq> PARSER;

    /**
     * Private, so instances come only from the static setup, NEW_MUTABLE_INSTANCE and the
     * builders.
     */
    private DeleteCustomerProductByCustomerIDReq() {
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
        // Accepts any long, including 0 and negative values; 0 simply makes the field unset for
        // writing.
        customerId_ = value;
    }

    /**
     * <code>int64 customer_id = 1;</code>
     */
    private void clearCustomerId() {

        // Writes 0 directly, which is the same value the default instance holds.
        customerId_ = 0L;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Skipping 0 keeps the default message at zero encoded bytes.
        if (customerId_ != 0L) {
            output.writeInt64(1, customerId_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet measured; later calls return the cached count.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (customerId_ != 0L) {
            // The size is the tag byte plus a varint: id 300 encodes as 0xAC 0x02, giving 3 bytes
            // in all, while any negative id takes a 10-byte varint, giving 11 bytes.
            size += CodedOutputStream
                    .computeInt64Size(1, customerId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload hands the input to the base class with the default instance as the template; a
     * malformed input surfaces as InvalidProtocolBufferException.
     */
    public static DeleteCustomerProductByCustomerIDReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and parses only that many bytes; it returns null when the
     * stream is already at its end.
     */
    public static DeleteCustomerProductByCustomerIDReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerProductByCustomerIDReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteCustomerProductByCustomerIDReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype's non-zero id over a default-based builder through the VISIT case.
     */
    public static Builder newBuilder(DeleteCustomerProductByCustomerIDReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads go to the working instance; every write calls copyOnWrite first so that messages
     * already built keep their id.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeleteCustomerProductByCustomerIDReq, Builder> implements
            DeleteCustomerProductByCustomerIDReqOrBuilder {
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
            // The copy must come first, or the new id could land on the shared default or a built
            // message.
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
     * Single entry point the lite base class calls; the MethodToInvoke value picks the case, and
     * the meaning of arg0 and arg1 depends on it.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeleteCustomerProductByCustomerIDReq();
            }
            case IS_INITIALIZED: {
                // Non-null reports the message as initialized; there are no required fields.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze beyond the primitive long.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DeleteCustomerProductByCustomerIDReq other = (DeleteCustomerProductByCustomerIDReq) arg1;
                // The flags mark a non-zero id on each side; in a merge, a non-zero
                // other.customerId_ replaces this one, and 0 leaves it unchanged.
                customerId_ = visitor.visitLong(
                        customerId_ != 0L, customerId_,
                        other.customerId_ != 0L, other.customerId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 8 is field 1 * 8 + wire type 0 (varint); if the id appears twice, the later
                // value overwrites the earlier one.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 once the input is used up.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and discarded; an end-group tag makes
                                // skipField return false, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                customerId_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked because dynamicMethod declares no exceptions, with
                        // the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls into this case after its loop, so it returns the default
            // instance while the parsed id stays in this object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The lock is taken only while PARSER is null, and the second check inside it
                // prevents a duplicate parser.
                if (PARSER == null) {
                    synchronized (DeleteCustomerProductByCustomerIDReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<DeleteCustomerProductByCustomerIDReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above is rejected.
        throw new UnsupportedOperationException();
    }

    public static DeleteCustomerProductByCustomerIDReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeleteCustomerProductByCustomerIDReq> parser() {
        // Goes through the GET_PARSER case and returns the same parser on each call.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set and frozen before any static method
        // uses it.
        DEFAULT_INSTANCE = new DeleteCustomerProductByCustomerIDReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
