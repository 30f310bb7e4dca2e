/*
 * Protobuf lite request message with one UTF-8 string, category_id (field 1), plus its Builder,
 * wire encoding and parse entry points. Callers read through public getters, while changes go only
 * through Builder, which copies its working instance before editing so the shared DEFAULT_INSTANCE
 * stays empty. Parsing runs through dynamicMethod's MERGE_FROM_STREAM branch, which reads tags
 * until end of input and skips any field it does not know. An empty category_id is treated as
 * unset, so it is neither written nor counted in the size.
 */
package io.grpc.product.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class GroupsByCategoryRequest extends
        GeneratedMessageLite<GroupsByCategoryRequest, GroupsByCategoryRequest.Builder> implements
        GroupsByCategoryRequestOrBuilder {
    /**
     * Frozen empty instance from the static block; it is the template for parsing, the start of
     * every builder and the source of the cleared value.
     */
    private static final GroupsByCategoryRequest DEFAULT_INSTANCE;
    public static final int CATEGORY_ID_FIELD_NUMBER = 1;
    /**
     * Never null: it starts empty, both setters reject null, and the parser only stores decoded
     * strings.
     */
    private String categoryId_;
    /**
     * Built on the first GET_PARSER call under a class lock; volatile makes the published parser
     * visible to all threads.
     */
    private static volatile Parser<GroupsByCategoryRequest> PARSER;

    private GroupsByCategoryRequest() {
        categoryId_ = "";
    }

    /**
     * <code>string category_id = 1;</code>
     */
    public String getCategoryId() {
        return categoryId_;
    }

    /**
     * <code>string category_id = 1;</code>
     */
    public ByteString getCategoryIdBytes() {
        // Returns a newly encoded ByteString on each call; non-ASCII characters take two to four
        // bytes each.
        return ByteString.copyFromUtf8(categoryId_);
    }

    /**
     * <code>string category_id = 1;</code>
     */
    private void setCategoryId(String value) {
        // Null is refused here because writeTo and getSerializedSize call isEmpty on this field.
        if (value == null) {
            throw new NullPointerException();
        }

        categoryId_ = value;
    }

    /**
     * <code>string category_id = 1;</code>
     */
    private void clearCategoryId() {

        // Restores the default, the empty string, so the request then encodes to zero bytes.
        categoryId_ = getDefaultInstance().getCategoryId();
    }

    /**
     * <code>string category_id = 1;</code>
     */
    private void setCategoryIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Checks that the bytes are valid UTF-8 before storing, so a rejected call keeps the old
        // id.
        checkByteStringIsUtf8(value);

        categoryId_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 leaves empty strings off the wire; a request with an empty id has no bytes at
        // all.
        if (!categoryId_.isEmpty()) {
            output.writeString(1, categoryId_);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size other than -1 is reused; it stays valid because the fields do not change
        // once the message is built.
        if (size != -1) return size;

        size = 0;
        if (!categoryId_.isEmpty()) {
            // Example: id "42" costs one tag byte, one length byte and two data bytes, 4 in all;
            // ids of 128 bytes or more need a two-byte length varint.
            size += CodedOutputStream
                    .computeStringSize(1, categoryId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static GroupsByCategoryRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload passes DEFAULT_INSTANCE only to tell the library which type to
        // build.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupsByCategoryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupsByCategoryRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupsByCategoryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupsByCategoryRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupsByCategoryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupsByCategoryRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint byte count before the message, so several requests can share one
        // stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupsByCategoryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupsByCategoryRequest parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupsByCategoryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder wraps the shared default until its first setter call copies it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GroupsByCategoryRequest prototype) {
        // Merges the prototype's non-empty id into a fresh builder, giving an editable copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Editable front for the request: setters run copyOnWrite first, so messages already returned
     * from build keep their values.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupsByCategoryRequest, Builder> implements
            GroupsByCategoryRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string category_id = 1;</code>
         */
        public String getCategoryId() {
            return instance.getCategoryId();
        }

        /**
         * <code>string category_id = 1;</code>
         */
        public ByteString getCategoryIdBytes() {
            return instance.getCategoryIdBytes();
        }

        /**
         * <code>string category_id = 1;</code>
         */
        public Builder setCategoryId(String value) {
            copyOnWrite();
            // A null id throws NullPointerException and leaves the current value in place.
            instance.setCategoryId(value);
            return this;
        }

        /**
         * <code>string category_id = 1;</code>
         */
        public Builder clearCategoryId() {
            copyOnWrite();
            instance.clearCategoryId();
            return this;
        }

        /**
         * <code>string category_id = 1;</code>
         */
        public Builder setCategoryIdBytes(ByteString value) {
            copyOnWrite();
            // Bytes that are not valid UTF-8 are refused, leaving the id unchanged.
            instance.setCategoryIdBytes(value);
            return this;
        }
    }

    /**
     * Runtime hook for creating, merging, parsing and fetching the parser; any other operation
     * ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupsByCategoryRequest();
            }
            case IS_INITIALIZED: {
                // Any non-null answer means initialized; with no required fields this check cannot
                // fail.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The only field is a String, so nothing needs freezing.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                GroupsByCategoryRequest other = (GroupsByCategoryRequest) arg1;
                // Each side counts as present only when its text is non-empty, so the visitor
                // treats an empty id as not set.
                categoryId_ = visitor.visitString(
                        !categoryId_.isEmpty(), categoryId_,
                        !other.categoryId_.isEmpty(), other.categoryId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are stepped over, so senders with extra fields
                                // still parse; an end-group tag stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2.
                            case 10: {

                                // Invalid UTF-8 fails here; a repeated field 1 replaces the
                                // earlier id.
                                categoryId_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly parsed request and wraps it unchecked, since this
                        // method declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are recast as InvalidProtocolBufferException carrying
                        // the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached when the MERGE_FROM_STREAM loop finishes, since that case has no return
            // of its own.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unlocked check is the fast path; the second check inside the lock keeps a
                // single parser.
                if (PARSER == null) {
                    synchronized (GroupsByCategoryRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GroupsByCategoryRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static GroupsByCategoryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GroupsByCategoryRequest> parser() {
        // Gets the parser through GET_PARSER, which creates it on the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Must run before any builder or parser is made, since both rely on a frozen default.
        DEFAULT_INSTANCE = new GroupsByCategoryRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
