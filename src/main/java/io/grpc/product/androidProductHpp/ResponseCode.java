/*
 * Protobuf lite message holding an int32 code (field 1) and a UTF-8 string message (field 2), with
 * its Builder, wire encoding and parse entry points. Callers read through public getters, while
 * changes go only through Builder, which copies its working instance before the first edit so the
 * shared default stays untouched. Every parseFrom overload hands DEFAULT_INSTANCE to the library,
 * which fills a fresh instance through dynamicMethod's MERGE_FROM_STREAM branch. Serialization
 * skips any field still at its default, so writeTo and getSerializedSize must keep the same zero
 * and empty-string checks.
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

public final class ResponseCode extends
        GeneratedMessageLite<ResponseCode, ResponseCode.Builder> implements
        ResponseCodeOrBuilder {
    /**
     * Shared, frozen empty instance made in the static block; parsers, builders and clearMessage
     * all start from it.
     */
    private static final ResponseCode DEFAULT_INSTANCE;
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Zero means unset: writeTo omits it and the VISIT branch reports it as absent.
     */
    private int code_;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Never null: the constructor sets it to empty and both setters reject null, so the isEmpty
     * checks elsewhere cannot throw.
     */
    private String message_;
    /**
     * Created lazily under a class lock in GET_PARSER; volatile so other threads see the finished
     * object.
     */
    private static volatile Parser<ResponseCode> PARSER;

    private ResponseCode() {
        message_ = "";
    }

    /**
     * <code>int32 code = 1;</code>
     */
    public int getCode() {
        return code_;
    }

    /**
     * <code>int32 code = 1;</code>
     */
    private void setCode(int value) {
        // Any int is accepted, including negatives, which take ten bytes on the wire as int32
        // varints.
        code_ = value;
    }

    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {

        // Back to the proto3 default, so the field is again left out of serialization.
        code_ = 0;
    }

    /**
     * <code>string message = 2;</code>
     */
    public String getMessage() {
        return message_;
    }

    /**
     * <code>string message = 2;</code>
     */
    public ByteString getMessageBytes() {
        // Encodes afresh on every call and caches nothing, so callers in a loop should keep the
        // result.
        return ByteString.copyFromUtf8(message_);
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        message_ = value;
    }

    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

        // The default instance's message is the empty string set in its constructor, so this
        // empties the field.
        message_ = getDefaultInstance().getMessage();
    }

    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before any state changes, so a failed call
        // leaves message_ as it was.
        checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    /**
     * Writes only non-default fields, in field-number order; a message with code 0 and empty text
     * produces zero bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (code_ != 0) {
            output.writeInt32(1, code_);
        }
        if (!message_.isEmpty()) {
            output.writeString(2, message_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until first computed; caching works because a built
        // message's fields do not change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (code_ != 0) {
            // Example: code 5 costs one tag byte plus one varint byte, 2 in all; a negative code
            // costs 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt32Size(1, code_);
        }
        if (!message_.isEmpty()) {
            // Example: message "ok" costs one tag byte, one length byte and two data bytes, 4 in
            // all.
            size += CodedOutputStream
                    .computeStringSize(2, message_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ResponseCode parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // All parse overloads pass the default instance only as a type template; each returns a
        // new message.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResponseCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResponseCode parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResponseCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResponseCode parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResponseCode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseCode parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResponseCode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseCode parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResponseCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder wraps the shared default; the first setter call copies it, so the default
        // itself stays empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ResponseCode prototype) {
        // Starts from defaults and merges in the prototype's set fields, giving an editable copy
        // of it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for ResponseCode: each setter calls copyOnWrite before changing instance, so a
     * message already returned by build is not changed by later edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ResponseCode, Builder> implements
            ResponseCodeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int32 code = 1;</code>
         */
        public int getCode() {
            return instance.getCode();
        }

        /**
         * <code>int32 code = 1;</code>
         */
        public Builder setCode(int value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        /**
         * <code>int32 code = 1;</code>
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public String getMessage() {
            return instance.getMessage();
        }

        /**
         * <code>string message = 2;</code>
         */
        public ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessage(String value) {
            copyOnWrite();
            // A null value throws NullPointerException and leaves the current message in place.
            instance.setMessage(value);
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        /**
         * <code>string message = 2;</code>
         */
        public Builder setMessageBytes(ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws before instance is updated, leaving the builder's value
            // unchanged.
            instance.setMessageBytes(value);
            return this;
        }
    }

    /**
     * Single entry point the protobuf lite runtime calls for creation, merging, parsing and parser
     * lookup; any other operation throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ResponseCode();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; proto3 has no
                // required fields, so it always is.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The fields are an int and a String, so there is nothing mutable to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor gets a has-flag for each side, computed as non-zero or non-empty, so
                // a default value counts as absent; the visitor's result becomes this object's
                // field.
                Visitor visitor = (Visitor) arg0;
                ResponseCode other = (ResponseCode) arg1;
                code_ = visitor.visitInt(
                        code_ != 0, code_,
                        other.code_ != 0, other.code_);
                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits plus the wire type;
                        // zero means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Field 1 with varint wire type: (1 << 3) | 0 = 8.
                            case 8: {

                                // A repeated field 1 overwrites the earlier value, so the last
                                // occurrence wins.
                                code_ = input.readInt32();
                                break;
                            }
                            // Field 2, length-delimited: (2 << 3) | 2 = 18; invalid UTF-8 throws
                            // InvalidProtocolBufferException.
                            case 18: {

                                message_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is wrapped
                        // in RuntimeException because dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException so
                        // callers see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so after its loop control falls into
            // this case; the merged data stays in this object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked read serves the common case, and the locked
                // recheck stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (ResponseCode.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ResponseCode>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ResponseCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResponseCode> parser() {
        // Goes through GET_PARSER, so the parser is created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance must exist before any builder or parser uses it, so it is built
        // here and frozen at once.
        DEFAULT_INSTANCE = new ResponseCode();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
