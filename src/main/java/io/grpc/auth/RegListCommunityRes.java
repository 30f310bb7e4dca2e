/*
 * Holds a response with two text fields and one raw-bytes field, and encodes and decodes it in the
 * protocol buffer lite wire format. Code outside the class reads it through the public getters and
 * changes it only through the nested Builder, which calls the private setters on its own copy.
 * Encoding leaves out any field that equals its empty default. Decoding fills the fields from a
 * tagged stream inside dynamicMethod. One default instance, made immutable in the static block,
 * seeds each builder, each parse call and the lazily created parser.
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

/**
 * Fields change only through the private setters, which the Builder reaches, or through the merge
 * and stream cases of dynamicMethod.
 */
public final class RegListCommunityRes extends
        GeneratedMessageLite<RegListCommunityRes, RegListCommunityRes.Builder> implements
        RegListCommunityResOrBuilder {
    /**
     * Private, so new instances come only from the static block and the NEW_MUTABLE_INSTANCE case.
     */
    private RegListCommunityRes() {
    }

    /**
     * Field number 1 with the length-delimited wire type 2 gives tag 1*8+2 = 10, the value matched
     * when reading a stream.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Starts as the empty string, which stands for unset: it is not written and reads back as
     * empty.
     */
    private String status_ = "";

    public String getStatus() {
        return status_;
    }

    public ByteString getStatusBytes() {
        // Encodes the held string afresh as UTF-8 on every call; "OK" gives the two bytes 0x4F
        // 0x4B.
        return ByteString.copyFromUtf8(status_);
    }

    /**
     * Null is rejected because an unset value is kept as the empty string, and later isEmpty calls
     * would fail on null.
     */
    private void setStatus(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }

    private void clearStatus() {
        // Takes the default instance's value so the field counts as unset again and is dropped
        // from encoding.
        status_ = getDefaultInstance().getStatus();
    }

    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them, so only text that
        // round-trips is stored.
        checkByteStringIsUtf8(value);
        status_ = value.toStringUtf8();

    }

    /**
     * Tag 2*8+2 = 18 on the wire.
     */
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_ = "";

    public String getMessage() {
        return message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    private void setMessage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        message_ = value;
    }

    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    /**
     * Tag 3*8+2 = 26 on the wire.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_ = ByteString.EMPTY;

    public ByteString getData() {
        return data_;
    }

    /**
     * No UTF-8 check here, unlike the text setters, because this field carries raw bytes.
     */
    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        data_ = value;
    }

    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in field-number order and skips each empty one, so a message with every
        // field empty encodes to zero bytes.
        if (!status_.isEmpty()) {
            output.writeString(1, getStatus());
        }
        if (!message_.isEmpty()) {
            output.writeString(2, getMessage());
        }
        if (!data_.isEmpty()) {
            output.writeBytes(3, data_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is the stored result of an earlier call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!status_.isEmpty()) {
            // Example: status "OK" alone costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            size += CodedOutputStream
                    .computeStringSize(1, getStatus());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMessage());
        }
        if (!data_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        // Stored so later calls, such as the one before writing a length prefix, need not recount.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload hands the default instance to the library, which makes a fresh mutable
     * message from it and fills it through the MERGE_FROM_STREAM case.
     */
    public static RegListCommunityRes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegListCommunityRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegListCommunityRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegListCommunityRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegListCommunityRes parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegListCommunityRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static RegListCommunityRes parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegListCommunityRes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegListCommunityRes parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegListCommunityRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so every field begins empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RegListCommunityRes prototype) {
        // Copies the prototype's non-empty fields onto an empty builder through the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one instance of the message; getters read it directly, and each setter first calls
     * copyOnWrite so a message already handed out by build keeps its values.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RegListCommunityRes, Builder> implements
            RegListCommunityResOrBuilder {
        private Builder() {
            // The wrapped instance starts as the shared default; copyOnWrite replaces it before
            // the first change.
            super(DEFAULT_INSTANCE);
        }


        public String getStatus() {
            return instance.getStatus();
        }

        public ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        public Builder setStatus(
                String value) {
            // Must come before the setter, or the change would land on the shared default or on an
            // already built message.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        public Builder setStatusBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws from the private setter; the field keeps its old value.
            instance.setStatusBytes(value);
            return this;
        }


        public String getMessage() {
            return instance.getMessage();
        }

        public ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }

        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        public Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }


        public ByteString getData() {
            return instance.getData();
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
    }

    /**
     * Single entry point the library calls for construction, merging, stream parsing and parser
     * lookup; the method argument picks the case, and arg0 and arg1 carry that case's inputs.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegListCommunityRes();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: the fields hold Strings and a ByteString, which are
                // immutable.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Combines this message with other field by field; the visitor receives whether
                // each side is non-empty and returns the value to keep. With the merge visitor,
                // status "A" here and "" in other stays "A", while "B" in other replaces it.
                Visitor visitor = (Visitor) arg0;
                RegListCommunityRes other = (RegListCommunityRes) arg1;

                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);

                message_ = visitor.visitString(
                        !message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);

                data_ = visitor.visitByteString(
                        data_ != ByteString.EMPTY,
                        data_,
                        other.data_ != ByteString.EMPTY,
                        other.data_);
                if (visitor ==
                        GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags until tag 0, the end of input; each tag is field number times eight
                // plus wire type.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, not kept; skipField returns false on
                                // an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                // A repeated field overwrites the earlier value, so the last one
                                // on the wire wins.
                                status_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                message_ = s;
                                break;
                            }
                            case 26: {

                                // Tag 26 = field 3, wire type 2.
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled message is attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into the protocol exception type, so
                        // both paths carry the same kind.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The stream case has no return, so once its loop ends control continues here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Built at most once: the volatile read avoids locking once set, and the second
                // check inside the lock stops two threads that both saw null from each creating
                // one.
                if (PARSER == null) {
                    synchronized (RegListCommunityRes.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RegListCommunityRes>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RegListCommunityRes DEFAULT_INSTANCE;

    static {
        // Made once at class load and frozen; newBuilder, every parse call and each clear method
        // read from it.
        DEFAULT_INSTANCE = new RegListCommunityRes();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RegListCommunityRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RegListCommunityRes> PARSER;

    public static Parser<RegListCommunityRes> parser() {
        // getParserForType reaches the GET_PARSER case of dynamicMethod, which creates the parser
        // on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
