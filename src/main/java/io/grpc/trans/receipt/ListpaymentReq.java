/*
 * A protocol buffer lite message with no fields, so its encoded form is always empty. A single
 * immutable default instance, built in the static block, backs every static parse method and every
 * new builder. The library sends its generic operations through dynamicMethod, which creates
 * instances, supplies the parser and, when reading, skips every field it meets. Writing emits no
 * bytes and the size is always zero, so any two instances encode the same way.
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

public final class ListpaymentReq extends
        GeneratedMessageLite<ListpaymentReq, ListpaymentReq.Builder> implements
        ListpaymentReqOrBuilder {
    /**
     * Shared immutable empty message that parsers and builders start from. It must exist before
     * any of them run, and the static block makes sure of that.
     */
    private static final ListpaymentReq DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked lock below
     * publishes a fully built parser.
     */
    private static volatile Parser<ListpaymentReq> PARSER;

    private ListpaymentReq() {
    }

    /**
     * Writes nothing, since there are no fields to encode.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
    }

    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until it is first computed; once cached, the value
        // returns at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static ListpaymentReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListpaymentReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListpaymentReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListpaymentReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListpaymentReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListpaymentReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListpaymentReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListpaymentReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListpaymentReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListpaymentReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListpaymentReq prototype) {
        // Merges the prototype into a fresh builder; with no fields, the result matches the
        // default instance.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListpaymentReq, Builder> implements
            ListpaymentReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListpaymentReq();
            }
            // Returns a non-null value because there are no required fields to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze, because the message holds no mutable fields.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // There are no fields to combine, so visiting returns this unchanged.
                Visitor visitor = (Visitor) arg0;
                ListpaymentReq other = (ListpaymentReq) arg1;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until readTag returns 0 at the end of input, or until skipField returns
                // false for an end-group tag. Every other tag is unknown here and is skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message to the parse error and wraps it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become a protocol-buffer error with the same text,
                        // and then get the same wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM once its read loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (ListpaymentReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListpaymentReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any operation not handled above is unsupported.
        throw new UnsupportedOperationException();
    }

    public static ListpaymentReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListpaymentReq> parser() {
        // Returns the same lazily created parser that GET_PARSER hands out.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Made immutable straight after creation so it can be shared by every parse and builder
        // without changing.
        DEFAULT_INSTANCE = new ListpaymentReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
