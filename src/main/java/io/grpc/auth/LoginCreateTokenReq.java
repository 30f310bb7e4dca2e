/*
 * Holds a login token request as a protobuf-lite message with four string fields (phone,
 * emailToken, groupId, deviceId), and converts it to and from the protobuf wire format. Instances
 * are read-only to callers: the private setters change fields only through the nested Builder,
 * which copies its working instance before each write. Serialization runs through writeTo and a
 * cached getSerializedSize, and parsing runs through dynamicMethod's MERGE_FROM_STREAM branch,
 * which the static parseFrom overloads reach via the shared DEFAULT_INSTANCE. DEFAULT_INSTANCE
 * also supplies the parser, fresh builders and the empty values that the clear methods restore.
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

public final class LoginCreateTokenReq extends
        GeneratedMessageLite<LoginCreateTokenReq, LoginCreateTokenReq.Builder> implements
        LoginCreateTokenReqOrBuilder {
    /**
     * Starts every field as the empty string, which is also the proto3 default, so no field is
     * ever null; writeTo, getSerializedSize and the VISIT branch call isEmpty() on these fields
     * without a null check.
     */
    private LoginCreateTokenReq() {
        phone_      = "";
        emailToken_ = "";
        groupId_    = "";
        deviceId_   = "";
    }
    public static final int PHONE_FIELD_NUMBER = 1;
    /**
     * Stores field 1 as a decoded Java String; it is empty when unset, and an empty value is never
     * written to the wire.
     */
    private String phone_;
    /**
     * <code>string phone = 1;</code>
     */
    @Override
    public String getPhone() {
        return phone_;
    }
    /**
     * <code>string phone = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getPhoneBytes() {
        // Encodes the stored String to UTF-8 on every call, so each call builds a new ByteString
        // instead of returning a cached one.
        return com.google.protobuf.ByteString.copyFromUtf8(phone_);
    }
    /**
     * <code>string phone = 1;</code>
     */
    private void setPhone(
            String value) {
        // Rejects null so the no-null rule set up by the constructor holds; callers must use
        // clearPhone to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }
    /**
     * <code>string phone = 1;</code>
     */
    private void clearPhone() {

        // Restores the default instance's value, which is the empty string, so after a clear the
        // field is left out of serialization.
        phone_ = getDefaultInstance().getPhone();
    }
    /**
     * <code>string phone = 1;</code>
     */
    private void setPhoneBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so the stored String always
        // round-trips to the same bytes.
        checkByteStringIsUtf8(value);

        phone_ = value.toStringUtf8();
    }

    public static final int EMAIL_TOKEN_FIELD_NUMBER = 2;
    private String emailToken_;
    /**
     * <code>string emailToken = 2;</code>
     */
    @Override
    public String getEmailToken() {
        return emailToken_;
    }
    /**
     * <code>string emailToken = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getEmailTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(emailToken_);
    }
    /**
     * <code>string emailToken = 2;</code>
     */
    private void setEmailToken(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        emailToken_ = value;
    }
    /**
     * <code>string emailToken = 2;</code>
     */
    private void clearEmailToken() {

        emailToken_ = getDefaultInstance().getEmailToken();
    }
    /**
     * <code>string emailToken = 2;</code>
     */
    private void setEmailTokenBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        emailToken_ = value.toStringUtf8();
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private String groupId_;
    /**
     * <code>string groupId = 3;</code>
     */
    @Override
    public String getGroupId() {
        return groupId_;
    }
    /**
     * <code>string groupId = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getGroupIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
    }
    /**
     * <code>string groupId = 3;</code>
     */
    private void setGroupId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        groupId_ = value;
    }
    /**
     * <code>string groupId = 3;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }
    /**
     * <code>string groupId = 3;</code>
     */
    private void setGroupIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        groupId_ = value.toStringUtf8();
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 4;
    private String deviceId_;
    /**
     * <code>string deviceId = 4;</code>
     */
    @Override
    public String getDeviceId() {
        return deviceId_;
    }
    /**
     * <code>string deviceId = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getDeviceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 4;</code>
     */
    private void setDeviceId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deviceId_ = value;
    }
    /**
     * <code>string deviceId = 4;</code>
     */
    private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 4;</code>
     */
    private void setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        deviceId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Skips empty fields, as proto3 does for default values, so a request with every field
        // empty serializes to zero bytes.
        if (!phone_.isEmpty()) {
            // Field 1 with the length-delimited wire type is written as tag byte 10 (1 << 3 | 2);
            // parsing in MERGE_FROM_STREAM matches these same tag values.
            output.writeString(1, getPhone());
        }
        if (!emailToken_.isEmpty()) {
            output.writeString(2, getEmailToken());
        }
        if (!groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
        if (!deviceId_.isEmpty()) {
            output.writeString(4, getDeviceId());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is returned as
        // is.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!phone_.isEmpty()) {
            // Each non-empty field costs a tag byte, a varint length and the UTF-8 bytes; for
            // example, phone "123" adds 1 + 1 + 3 = 5 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getPhone());
        }
        if (!emailToken_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getEmailToken());
        }
        if (!groupId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getGroupId());
        }
        if (!deviceId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getDeviceId());
        }
        // The cache is never reset here, so it relies on the message not changing after its size
        // is first requested; the Builder's copyOnWrite keeps built messages from changing.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatch point that the protobuf-lite base class uses to create instances, builders and
        // parsers, and to merge or parse.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LoginCreateTokenReq();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value for this check; no field is marked as required, so
                // nothing needs to be inspected.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because every field is an immutable String and there are
                // no lists or nested messages.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides how each pair of values is combined (for example merge or
                // equality), and it is given whether each side's field is non-empty.
                Visitor visitor = (Visitor) arg0;
                LoginCreateTokenReq other = (LoginCreateTokenReq) arg1;
                // Passes the non-empty flags as presence, so an empty value on either side counts
                // as unset.
                phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
                emailToken_ = visitor.visitString(!emailToken_.isEmpty(), emailToken_, !other.emailToken_.isEmpty(), other.emailToken_);
                groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_, !other.groupId_.isEmpty(), other.groupId_);
                deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_, !other.deviceId_.isEmpty(), other.deviceId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 means the input is exhausted; each other tag packs the field
                        // number and wire type, for example 18 = 2 << 3 | 2 for emailToken.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are read past and dropped; skipField returns
                                // false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Rejects invalid UTF-8 in the wire bytes with a parse exception
                                // instead of storing a damaged string.
                                String s = input.readStringRequireUtf8();

                                // A repeated tag overwrites the earlier value, so the last
                                // occurrence of a field in the stream is the one kept.
                                phone_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                emailToken_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                groupId_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                deviceId_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Wraps the failure unchecked so it can pass through dynamicMethod, and
                    // attaches the partly filled message for the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Converts plain I/O errors into the same protobuf exception type, so callers
                    // see a single failure form.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Merging from a stream falls through and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking builds the parser only once; PARSER is volatile so other
                // threads see the fully built object.
                if (PARSER == null) {    synchronized (LoginCreateTokenReq.class) {
                    if (PARSER == null) {
                        // The parser creates new instances from the default instance and fills
                        // each one through the MERGE_FROM_STREAM branch.
                        PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    private static final LoginCreateTokenReq DEFAULT_INSTANCE;
    static {
        // Created once when the class loads and shared by parsing, builders, clear methods and
        // parser creation.
        DEFAULT_INSTANCE = new LoginCreateTokenReq();
        // Freezing marks the shared default as immutable, because every caller of
        // getDefaultInstance gets this same object.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LoginCreateTokenReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Set lazily by GET_PARSER; it stays null until the first parser request.
     */
    private static volatile Parser<LoginCreateTokenReq> PARSER;

    public static Parser<LoginCreateTokenReq> parser() {
        // Goes through the base class so the GET_PARSER branch runs and the lazily built parser is
        // returned.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static LoginCreateTokenReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload hands DEFAULT_INSTANCE to the inherited static helper, which uses it as
        // the template for the new message.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginCreateTokenReq parseFrom(ByteString data,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginCreateTokenReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginCreateTokenReq parseFrom(byte[] data,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginCreateTokenReq parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginCreateTokenReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses only that many bytes, so several
        // messages can be read one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginCreateTokenReq parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginCreateTokenReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        // Starts from the empty default instance; the builder's first write makes a private copy,
        // so the shared default never changes.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginCreateTokenReq prototype) {
        // Merges the prototype into an empty builder; the prototype's empty fields count as unset,
        // so the result matches its non-empty fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LoginCreateTokenReq, Builder> implements
            LoginCreateTokenReqOrBuilder {
        // Construct using io.grpc.auth.LoginCreateTokenReq.newBuilder()
        private Builder() {
            // The builder begins by pointing at the shared default and copies it only when it
            // first writes.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string phone = 1;</code>
         */
        @Override
        public String getPhone() {
            // Reads the builder's current working instance directly; reads need no copy.
            return instance.getPhone();
        }
        /**
         * <code>string phone = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getPhoneBytes() {
            return instance.getPhoneBytes();
        }
        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhone(
                String value) {
            // Copies the working instance before writing, so messages already returned by build()
            // keep their values.
            copyOnWrite();
            // The null check in the message's setter applies here, so a null value throws and
            // leaves the field unchanged.
            instance.setPhone(value);
            return this;
        }
        /**
         * <code>string phone = 1;</code>
         */
        public Builder clearPhone() {
            // Clearing also copies first, then sets the field back to the empty default.
            copyOnWrite();
            instance.clearPhone();
            return this;
        }
        /**
         * <code>string phone = 1;</code>
         */
        public Builder setPhoneBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // UTF-8 validation happens in the message's setter, after the copy has been made.
            instance.setPhoneBytes(value);
            return this;
        }

        /**
         * <code>string emailToken = 2;</code>
         */
        @Override
        public String getEmailToken() {
            return instance.getEmailToken();
        }
        /**
         * <code>string emailToken = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getEmailTokenBytes() {
            return instance.getEmailTokenBytes();
        }
        /**
         * <code>string emailToken = 2;</code>
         */
        public Builder setEmailToken(
                String value) {
            // Same copy-then-write order as setPhone; skipping copyOnWrite would change a message
            // that has already been built.
            copyOnWrite();
            instance.setEmailToken(value);
            return this;
        }
        /**
         * <code>string emailToken = 2;</code>
         */
        public Builder clearEmailToken() {
            copyOnWrite();
            instance.clearEmailToken();
            return this;
        }
        /**
         * <code>string emailToken = 2;</code>
         */
        public Builder setEmailTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailTokenBytes(value);
            return this;
        }

        /**
         * <code>string groupId = 3;</code>
         */
        @Override
        public String getGroupId() {
            return instance.getGroupId();
        }
        /**
         * <code>string groupId = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }
        /**
         * <code>string groupId = 3;</code>
         */
        public Builder setGroupId(
                String value) {
            // Copy-then-write as for the other fields; groupId is stored as a plain string, and
            // this code does not parse or check its content.
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }
        /**
         * <code>string groupId = 3;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }
        /**
         * <code>string groupId = 3;</code>
         */
        public Builder setGroupIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        /**
         * <code>string deviceId = 4;</code>
         */
        @Override
        public String getDeviceId() {
            return instance.getDeviceId();
        }
        /**
         * <code>string deviceId = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }
        /**
         * <code>string deviceId = 4;</code>
         */
        public Builder setDeviceId(
                String value) {
            // Copy-then-write as for the other setters; null is rejected by the message's setter.
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }
        /**
         * <code>string deviceId = 4;</code>
         */
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }
        /**
         * <code>string deviceId = 4;</code>
         */
        public Builder setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            // Copies first and then accepts only valid UTF-8 bytes, which are decoded and stored
            // as a String.
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

    }

}
