/*
 * Holds an immutable request message with a single UTF-8 text field, application_id, and converts
 * it to and from the protocol buffer wire format through the lite runtime. The nested Builder
 * copies its instance before each change and then calls the private setters, so built messages
 * keep their values. writeTo leaves the field out while it is empty, and getSerializedSize caches
 * its result; the static parse methods pass the default instance to the runtime, which calls
 * dynamicMethod to create, merge, read and parse.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class RegDefaultGroupIDReq extends
        GeneratedMessageLite<RegDefaultGroupIDReq, RegDefaultGroupIDReq.Builder> implements
        RegDefaultGroupIDReqOrBuilder {
    /**
     * Shared empty request created in the static block; builders and parsers start from it, and
     * clearApplicationId reads its empty value.
     */
    private static final RegDefaultGroupIDReq DEFAULT_INSTANCE;
    /**
     * Field 1 with wire type 2 forms tag 1*8+2 = 10, the tag matched in MERGE_FROM_STREAM.
     */
    public static final int APPLICATION_ID_FIELD_NUMBER = 1;
    private String applicationId_;
    /**
     * Built lazily under a class lock in GET_PARSER; volatile makes the finished parser visible to
     * other threads.
     */
    private static volatile Parser<RegDefaultGroupIDReq> PARSER;

    /**
     * The empty string default means writeTo emits nothing until an application ID is set.
     */
    private RegDefaultGroupIDReq() {
        applicationId_ = "";
    }

    /**
     * <code>string application_id = 1;</code>
     */
    public String getApplicationId() {
        return applicationId_;
    }

    /**
     * <code>string application_id = 1;</code>
     */
    public ByteString getApplicationIdBytes() {
        // Encodes the stored text to UTF-8 on each call into a new ByteString; "abc" yields three
        // bytes.
        return ByteString.copyFromUtf8(applicationId_);
    }

    /**
     * <code>string application_id = 1;</code>
     */
    private void setApplicationId(String value) {
        // Null is refused here because the isEmpty checks in writeTo and getSerializedSize would
        // otherwise throw later.
        if (value == null) {
            throw new NullPointerException();
        }

        applicationId_ = value;
    }

    /**
     * <code>string application_id = 1;</code>
     */
    private void clearApplicationId() {

        // Resets to the default instance's empty string, so the field is dropped from the encoded
        // output again.
        applicationId_ = getDefaultInstance().getApplicationId();
    }

    /**
     * <code>string application_id = 1;</code>
     */
    private void setApplicationIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are refused before decoding, so toStringUtf8 never has to
        // substitute replacement characters.
        checkByteStringIsUtf8(value);

        applicationId_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty application ID is not written at all, so a default request encodes to zero
        // bytes.
        if (!applicationId_.isEmpty()) {
            output.writeString(1, applicationId_);
        }
    }

    public int getSerializedSize() {
        // A value other than -1 is the size cached by an earlier call; built messages do not
        // change, so the cache stays valid.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // For "abc" this adds 1 tag byte, 1 length byte and 3 text bytes, giving 5.
        if (!applicationId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, applicationId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the runtime, which gets a fresh instance from
     * dynamicMethod and fills it through MERGE_FROM_STREAM.
     */
    public static RegDefaultGroupIDReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegDefaultGroupIDReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegDefaultGroupIDReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegDefaultGroupIDReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegDefaultGroupIDReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegDefaultGroupIDReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message body, so several requests can be read in
     * turn from one stream.
     */
    public static RegDefaultGroupIDReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegDefaultGroupIDReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegDefaultGroupIDReq parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegDefaultGroupIDReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegDefaultGroupIDReq prototype) {
        // Copies application_id from prototype only when it is non-empty; otherwise the new
        // builder keeps the empty default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for the request: setters call copyOnWrite so a message already returned by
     * build is copied before it changes, then forward to the private setters.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RegDefaultGroupIDReq, Builder> implements
            RegDefaultGroupIDReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string application_id = 1;</code>
         */
        public String getApplicationId() {
            return instance.getApplicationId();
        }

        /**
         * <code>string application_id = 1;</code>
         */
        public ByteString getApplicationIdBytes() {
            return instance.getApplicationIdBytes();
        }

        /**
         * <code>string application_id = 1;</code>
         */
        public Builder setApplicationId(String value) {
            copyOnWrite();
            // A null value throws here after the copy, leaving the previous application ID in the
            // builder.
            instance.setApplicationId(value);
            return this;
        }

        /**
         * <code>string application_id = 1;</code>
         */
        public Builder clearApplicationId() {
            copyOnWrite();
            instance.clearApplicationId();
            return this;
        }

        /**
         * <code>string application_id = 1;</code>
         */
        public Builder setApplicationIdBytes(ByteString value) {
            copyOnWrite();
            instance.setApplicationIdBytes(value);
            return this;
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime reaches per-type behaviour through this switch; operations without a case
        // end at the UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegDefaultGroupIDReq();
            }
            // The request has no required field, so it always counts as initialized and the
            // non-null default instance is returned.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing: the only field is an immutable String.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor gets whether each side has a non-empty application ID and chooses
                // the result; in a merge a non-empty value from other wins.
                Visitor visitor = (Visitor) arg0;
                RegDefaultGroupIDReq other = (RegDefaultGroupIDReq) arg1;
                applicationId_ = visitor.visitString(
                        !applicationId_.isEmpty(), applicationId_,
                        !other.applicationId_.isEmpty(), other.applicationId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until end of input, reported as tag 0, or until skipField meets an
                // end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags for other field numbers are skipped; skipField returns
                                // false only for an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 as length-delimited data; if it appears twice the
                            // later value overwrites the earlier one.
                            case 10: {

                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // invalid UTF-8, which the first catch wraps.
                                applicationId_ = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // in RuntimeException with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors become InvalidProtocolBufferException first so both
                        // catch paths carry the same exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The merge case has no return, so when its loop ends control falls through here and
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // inner check stops a second parser from being created.
                if (PARSER == null) {
                    synchronized (RegDefaultGroupIDReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RegDefaultGroupIDReq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static RegDefaultGroupIDReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType leads back to GET_PARSER, so every call returns the same lazily created
     * parser.
     */
    public static Parser<RegDefaultGroupIDReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once at class load, so the default instance exists before getDefaultInstance, a
        // builder or a parser can use it.
        DEFAULT_INSTANCE = new RegDefaultGroupIDReq();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
