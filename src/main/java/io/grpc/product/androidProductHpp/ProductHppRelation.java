/*
 * Defines a protobuf-lite message with no fields: it serializes to zero bytes, and parsing reads
 * and discards every field until the input ends. The static parseFrom methods hand
 * DEFAULT_INSTANCE to the GeneratedMessageLite helpers, which reach the MERGE_FROM_STREAM case of
 * dynamicMethod. The nested Builder has no setters, so building yields an instance with the same
 * empty content as the default. DEFAULT_INSTANCE, created and frozen in the static block, also
 * backs the lazily made PARSER.
 */
package io.grpc.product.androidProductHpp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ProductHppRelation extends
        GeneratedMessageLite<ProductHppRelation, ProductHppRelation.Builder> implements
        ProductHppRelationOrBuilder {
    /**
     * Shared frozen instance that builders and parsers copy; it must not be modified.
     */
    private static final ProductHppRelation DEFAULT_INSTANCE;
    /**
     * Created on first use in GET_PARSER; volatile so that the double-checked lock publishes it
     * safely.
     */
    private static volatile Parser<ProductHppRelation> PARSER;

    private ProductHppRelation() {
    }

    /**
     * Writes nothing, because there are no fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
    }

    public int getSerializedSize() {
        // Memoized like the other messages; the value computed and cached here is always 0.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static ProductHppRelation parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Delegates to the GeneratedMessageLite helpers. Malformed input still raises
        // InvalidProtocolBufferException, even though no field is kept.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProductHppRelation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProductHppRelation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProductHppRelation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProductHppRelation parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProductHppRelation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProductHppRelation parseDelimitedFrom(InputStream input)
            throws IOException {
        // The varint length prefix decides how many bytes are consumed; all of them are then
        // skipped as unknown fields.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProductHppRelation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProductHppRelation parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProductHppRelation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ProductHppRelation prototype) {
        // Merging a prototype copies nothing, so the builder holds the same empty content as the
        // default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Offers only the inherited build and merge operations; there is nothing to set.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProductHppRelation, Builder> implements
            ProductHppRelationOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProductHppRelation();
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
                // With no fields, the visitor has nothing to visit, and this instance is returned
                // unchanged.
                ProductHppRelation other = (ProductHppRelation) arg1;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Every nonzero tag goes to skipField, so each field in the input is
                        // dropped; tag 0 ends the loop at the end of input.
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
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped in a RuntimeException that carries this instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException first, so the
                        // wrapped cause always has one type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The MERGE_FROM_STREAM case falls through to here after its loop and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the check inside the lock stops two threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (ProductHppRelation.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ProductHppRelation>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ProductHppRelation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProductHppRelation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Must run before any Builder or parser is made, since both take DEFAULT_INSTANCE;
        // makeImmutable then freezes it.
        DEFAULT_INSTANCE = new ProductHppRelation();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
