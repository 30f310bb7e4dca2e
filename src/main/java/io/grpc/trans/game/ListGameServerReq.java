/*
 * Wraps one string, gorups_id, as an immutable protobuf-lite message and converts it to and from
 * the wire format as UTF-8 text. A builder writes through copy-on-write into its own copy of the
 * message, while parsing fills a fresh instance in the stream case of dynamicMethod. Both the
 * string setters and the parser reject text that is not valid UTF-8. A frozen default instance
 * holding the empty string, made in the static block, is the prototype for builders and parsers.
 * An empty value counts as unset and is neither written nor sized.
 */
package io.grpc.trans.game;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ListGameServerReq extends
        GeneratedMessageLite<ListGameServerReq, ListGameServerReq.Builder> implements
        ListGameServerReqOrBuilder {
    /**
     * Frozen empty prototype; the static block at the bottom sets it before any parse or builder
     * call can use it.
     */
    private static final ListGameServerReq DEFAULT_INSTANCE;
    public static final int GORUPS_ID_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to empty and the setters reject null.
     */
    private String gorupsId_;
    /**
     * Created on the first GET_PARSER request and reused after that.
     */
    private static volatile Parser<ListGameServerReq> PARSER;

    private ListGameServerReq() {
        gorupsId_ = "";
    }

    /**
     * <code>string gorups_id = 1;</code>
     */
    public String getGorupsId() {
        return gorupsId_;
    }

    /**
     * <code>string gorups_id = 1;</code>
     */
    public ByteString getGorupsIdBytes() {
        // Encodes to UTF-8 anew on every call; nothing is cached.
        return ByteString.copyFromUtf8(gorupsId_);
    }

    /**
     * <code>string gorups_id = 1;</code>
     */
    private void setGorupsId(String value) {
        // Null is refused so that writeTo and isEmpty can rely on a non-null value.
        if (value == null) {
            throw new NullPointerException();
        }

        gorupsId_ = value;
    }

    /**
     * <code>string gorups_id = 1;</code>
     */
    private void clearGorupsId() {

        // Resets to the default instance's value, the empty string set by the constructor.
        gorupsId_ = getDefaultInstance().getGorupsId();
    }

    /**
     * <code>string gorups_id = 1;</code>
     */
    private void setGorupsIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so the field always holds text
        // that round-trips.
        checkByteStringIsUtf8(value);

        gorupsId_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is skipped; a reader that finds no field 1 gets the empty string back.
        if (!gorupsId_.isEmpty()) {
            output.writeString(1, gorupsId_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the stored size is reused.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!gorupsId_.isEmpty()) {
            // Tag byte, length varint, then UTF-8 bytes: "abc" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, gorupsId_);
        }
        // Storing the size is sound only because a built message never changes.
        memoizedSerializedSize = size;
        return size;
    }

    public static ListGameServerReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // All parse forms start from the default instance; malformed input raises
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListGameServerReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListGameServerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListGameServerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListGameServerReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListGameServerReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message, so several messages can share one stream.
     */
    public static ListGameServerReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListGameServerReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListGameServerReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListGameServerReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListGameServerReq prototype) {
        // Begins at the default and merges the prototype, giving the builder its own copy of the
        // field.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListGameServerReq, Builder> implements
            ListGameServerReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string gorups_id = 1;</code>
         */
        public String getGorupsId() {
            return instance.getGorupsId();
        }

        /**
         * <code>string gorups_id = 1;</code>
         */
        public ByteString getGorupsIdBytes() {
            return instance.getGorupsIdBytes();
        }

        /**
         * <code>string gorups_id = 1;</code>
         */
        public Builder setGorupsId(String value) {
            // Copies the instance first if a built message may share it, so that message is left
            // unchanged.
            copyOnWrite();
            instance.setGorupsId(value);
            return this;
        }

        /**
         * <code>string gorups_id = 1;</code>
         */
        public Builder clearGorupsId() {
            copyOnWrite();
            instance.clearGorupsId();
            return this;
        }

        /**
         * <code>string gorups_id = 1;</code>
         */
        public Builder setGorupsIdBytes(ByteString value) {
            // Validation happens in the instance setter, so invalid UTF-8 throws here before the
            // builder changes.
            copyOnWrite();
            instance.setGorupsIdBytes(value);
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Parsers and builders obtain a fresh mutable instance from here.
                return new ListGameServerReq();
            }
            case IS_INITIALIZED: {
                // Returns the same non-null value whatever the contents; the single field has
                // nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // A String field is already immutable, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListGameServerReq other = (ListGameServerReq) arg1;
                // Presence means non-empty on both sides, so the visitor treats an empty string in
                // other as unset.
                gorupsId_ = visitor.visitString(
                        !gorupsId_.isEmpty(), gorupsId_,
                        !other.gorupsId_.isEmpty(), other.gorupsId_);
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
                                // Unknown fields are skipped rather than rejected; a false return
                                // from skipField, such as on an end-group tag, also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (field 1 << 3) | wire type 2, the length-delimited encoding.
                            case 10: {

                                // The parser refuses invalid UTF-8 here, matching the check in
                                // setGorupsIdBytes.
                                gorupsId_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly read message is attached for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other IO errors are turned into InvalidProtocolBufferException with the
                        // same message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When its loop ends, MERGE_FROM_STREAM falls through to here and returns the default;
            // the parsed value stays in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked against the volatile field so that one shared parser is built.
                if (PARSER == null) {
                    synchronized (ListGameServerReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ListGameServerReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke that no case above handles.
        throw new UnsupportedOperationException();
    }

    public static ListGameServerReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListGameServerReq> parser() {
        // Goes through GET_PARSER, so callers share the cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Frozen right after it is created so the shared prototype can never change.
        DEFAULT_INSTANCE = new ListGameServerReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
