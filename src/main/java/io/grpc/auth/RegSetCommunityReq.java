/*
 * Holds a request with three text fields, a phone value, a send-to value and a group id, and
 * encodes and decodes it in the protocol buffer lite wire format. Code outside the class reads it
 * through the public getters, while only the nested Builder reaches the private setters, and it
 * does so on its own copy of the instance. Writing skips fields that are empty, and reading fills
 * them from a tagged stream in dynamicMethod. A frozen default instance built in the static block
 * is the starting point for builders, parse calls and the lazily made parser.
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
 * Fields change only through the private setters, reached from the Builder, or through the merge
 * and stream cases of dynamicMethod.
 */
public final class RegSetCommunityReq extends
        GeneratedMessageLite<RegSetCommunityReq, RegSetCommunityReq.Builder> implements
        RegSetCommunityReqOrBuilder {
    /**
     * Private, so instances come only from the static block and the NEW_MUTABLE_INSTANCE case.
     */
    private RegSetCommunityReq() {
    }

    /**
     * Field number 1 with length-delimited wire type 2 gives tag 1*8+2 = 10 when reading a stream.
     */
    public static final int PHONE_FIELD_NUMBER = 1;
    /**
     * The empty string means unset: such a field is not written and decodes back as empty.
     */
    private String phone_ = "";

    public String getPhone() {
        return phone_;
    }

    public ByteString getPhoneBytes() {
        // Builds the UTF-8 bytes from the held string on each call; "123" gives three bytes.
        return ByteString.copyFromUtf8(phone_);
    }

    /**
     * Null is refused because unset is stored as the empty string, and later isEmpty calls would
     * fail on null.
     */
    private void setPhone(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    private void clearPhone() {
        // Takes the default instance's value so the field counts as unset and drops out of
        // encoding.
        phone_ = getDefaultInstance().getPhone();
    }

    private void setPhoneBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so only text that round-trips is
        // stored.
        checkByteStringIsUtf8(value);
        phone_ = value.toStringUtf8();

    }

    /**
     * Tag 2*8+2 = 18 on the wire.
     */
    public static final int SEND_TO_FIELD_NUMBER = 2;
    private String sendTo_ = "";

    public String getSendTo() {
        return sendTo_;
    }

    public ByteString getSendToBytes() {
        return ByteString.copyFromUtf8(sendTo_);
    }

    private void setSendTo(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sendTo_ = value;
    }

    private void clearSendTo() {
        sendTo_ = getDefaultInstance().getSendTo();
    }

    private void setSendToBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 rule as the phone bytes setter.
        checkByteStringIsUtf8(value);
        sendTo_ = value.toStringUtf8();

    }

    /**
     * Tag 3*8+2 = 26 on the wire; unlike the response message, field 3 here is text.
     */
    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private String groupId_ = "";

    public String getGroupId() {
        return groupId_;
    }

    public ByteString getGroupIdBytes() {
        return ByteString.copyFromUtf8(groupId_);
    }

    private void setGroupId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }

    private void clearGroupId() {
        groupId_ = getDefaultInstance().getGroupId();
    }

    private void setGroupIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws here and leaves the group id as it was.
        checkByteStringIsUtf8(value);
        groupId_ = value.toStringUtf8();

    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, each only when non-empty, so an all-empty request
        // encodes to zero bytes.
        if (!phone_.isEmpty()) {
            output.writeString(1, getPhone());
        }
        if (!sendTo_.isEmpty()) {
            output.writeString(2, getSendTo());
        }
        if (!groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not computed yet; any other value is reused as is.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!phone_.isEmpty()) {
            // Example: phone "123" alone costs 1 tag byte + 1 length byte + 3 data bytes = 5;
            // adding groupId "g7" adds 1 + 1 + 2 = 4, giving 9.
            size += CodedOutputStream
                    .computeStringSize(1, getPhone());
        }
        if (!sendTo_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getSendTo());
        }
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getGroupId());
        }
        // Stored so later calls, such as the one made before a length prefix, need not recount.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload passes the default instance to the library, which creates a fresh
     * mutable message from it and fills it through the MERGE_FROM_STREAM case.
     */
    public static RegSetCommunityReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegSetCommunityReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegSetCommunityReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegSetCommunityReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegSetCommunityReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegSetCommunityReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one message, so messages can be laid
     * back to back in one stream.
     */
    public static RegSetCommunityReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegSetCommunityReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegSetCommunityReq parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RegSetCommunityReq parseFrom(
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

    public static Builder newBuilder(RegSetCommunityReq prototype) {
        // Applies the prototype's non-empty fields to an empty builder through the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one message instance; getters read it directly, and each setter calls copyOnWrite
     * first so a message already returned by build keeps its values.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RegSetCommunityReq, Builder> implements
            RegSetCommunityReqOrBuilder {
        private Builder() {
            // The wrapped instance begins as the shared default; copyOnWrite swaps it for a copy
            // before the first change.
            super(DEFAULT_INSTANCE);
        }


        public String getPhone() {
            return instance.getPhone();
        }

        public ByteString getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        public Builder setPhone(
                String value) {
            // Has to run before the setter, or the change would hit the shared default or a
            // message already built.
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        public Builder setPhoneBytes(
                ByteString value) {
            copyOnWrite();
            // A null or invalid UTF-8 value throws from the private setter after the copy is made,
            // with the field left unchanged.
            instance.setPhoneBytes(value);
            return this;
        }


        public String getSendTo() {
            return instance.getSendTo();
        }

        public ByteString getSendToBytes() {
            return instance.getSendToBytes();
        }

        public Builder setSendTo(
                String value) {
            copyOnWrite();
            instance.setSendTo(value);
            return this;
        }

        public Builder clearSendTo() {
            copyOnWrite();
            instance.clearSendTo();
            return this;
        }

        public Builder setSendToBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSendToBytes(value);
            return this;
        }


        public String getGroupId() {
            return instance.getGroupId();
        }

        public ByteString getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        public Builder setGroupId(
                String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        public Builder setGroupIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }
    }

    /**
     * Library entry point for construction, merging, stream parsing and parser lookup; the method
     * argument picks the case, and arg0 and arg1 carry that case's inputs.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegSetCommunityReq();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze, since all three fields are immutable Strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Merges other into this field by field; the visitor is told whether each side is
                // non-empty and returns the value to keep. With the merge visitor, phone "123"
                // here and "" in other stays "123", while a non-empty phone in other replaces it.
                Visitor visitor = (Visitor) arg0;
                RegSetCommunityReq other = (RegSetCommunityReq) arg1;

                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);

                sendTo_ = visitor.visitString(
                        !sendTo_.isEmpty(), sendTo_,
                        !other.sendTo_.isEmpty(), other.sendTo_);

                groupId_ = visitor.visitString(
                        !groupId_.isEmpty(), groupId_,
                        !other.groupId_.isEmpty(), other.groupId_);
                if (visitor ==
                        GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Loops over tags until tag 0 marks the end of input; each tag equals field number
                // times eight plus wire type.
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
                                // Unknown fields are dropped; skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Throws InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8.
                                String s = input.readStringRequireUtf8();

                                // When a field appears twice, the later value overwrites the
                                // earlier one.
                                phone_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                sendTo_ = s;
                                break;
                            }
                            case 26: {
                                // Tag 26 = field 3 read as text, unlike the bytes field with the
                                // same tag in the response message.
                                String s = input.readStringRequireUtf8();

                                groupId_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // read message is attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O failure becomes the protocol exception type first, so both
                        // failure paths carry the same kind.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The stream case has no return, so control reaches here when its loop finishes.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Created at most once: the volatile read skips the lock after creation, and the
                // check inside the lock keeps two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (RegSetCommunityReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RegSetCommunityReq>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RegSetCommunityReq DEFAULT_INSTANCE;

    static {
        // Created and frozen once at class load; newBuilder, the parse calls and each clear method
        // read from it.
        DEFAULT_INSTANCE = new RegSetCommunityReq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RegSetCommunityReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RegSetCommunityReq> PARSER;

    public static Parser<RegSetCommunityReq> parser() {
        // getParserForType leads to the GET_PARSER case, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
