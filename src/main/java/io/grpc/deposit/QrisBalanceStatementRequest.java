/*
 * Holds one request message whose only field is a byte payload (field 1), and converts it to and
 * from the protobuf wire format through the lite runtime. Callers cannot change a built message:
 * the private setters are reached only through the nested Builder, which gets its own working
 * instance before each change. Every static parse method and every builder starts from one shared
 * immutable default instance, and the library routes parsing, merging, building and parser lookup
 * back into dynamicMethod. Serialization writes the payload only when it is non-empty, and the
 * computed size is cached after the first call.
 */
package io.grpc.deposit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class QrisBalanceStatementRequest extends
        GeneratedMessageLite<QrisBalanceStatementRequest, QrisBalanceStatementRequest.Builder> implements
        QrisBalanceStatementRequestOrBuilder {
    /**
     * Private, so instances come only from the static default, from parsing or from
     * NEW_MUTABLE_INSTANCE; the payload starts as ByteString.EMPTY, so it is never null and an
     * unset field reads as empty bytes.
     */
    private QrisBalanceStatementRequest() {
        payload_ = ByteString.EMPTY;
    }

    /**
     * Field 1 with wire type 2 (length-delimited) gives the tag that the parser matches below: (1
     * << 3) | 2 = 10.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private ByteString payload_;

    /**
     * <pre>
     * Request
     * </pre>
     * <p>
     * <code>bytes payload = 1;</code>
     */
    @java.lang.Override
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * <pre>
     * Request
     * </pre>
     * <p>
     * <code>bytes payload = 1;</code>
     *
     * @param value The payload to set.
     */
    private void setPayload(ByteString value) {
        // Rejecting null keeps payload_ non-null, which writeTo and getSerializedSize rely on when
        // they call isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }

        payload_ = value;
    }

    /**
     * <pre>
     * Request
     * </pre>
     * <p>
     * <code>bytes payload = 1;</code>
     */
    private void clearPayload() {

        // Resets to the default instance's value, ByteString.EMPTY from the constructor, so a
        // cleared payload is not written on serialization.
        payload_ = getDefaultInstance().getPayload();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {

        // Empty bytes are the proto3 default and are omitted, so a message with no payload
        // serializes to zero bytes and a reader still sees an empty payload.
        if (!payload_.isEmpty()) {
            output.writeBytes(1, payload_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; afterwards the stored value is
        // returned without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!payload_.isEmpty()) {
            // Counts the tag, the varint length and the bytes: a 3-byte payload adds 1 + 1 + 3 = 5
            // bytes.
            size += CodedOutputStream
                    .computeBytesSize(1, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to the library helper, which creates a mutable
     * instance and fills it through the MERGE_FROM_STREAM case of dynamicMethod.
     */
    public static QrisBalanceStatementRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QrisBalanceStatementRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QrisBalanceStatementRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QrisBalanceStatementRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QrisBalanceStatementRequest parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QrisBalanceStatementRequest parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QrisBalanceStatementRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QrisBalanceStatementRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * mergeFrom copies each set field of the prototype into the fresh builder through the VISIT
     * case of dynamicMethod.
     */
    public static Builder newBuilder(QrisBalanceStatementRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QrisBalanceStatementRequest, Builder> implements
            QrisBalanceStatementRequestOrBuilder {
        // Construct using io.grpc.deposit.QrisBalanceStatementRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Request
         * </pre>
         * <p>
         * <code>bytes payload = 1;</code>
         */
        @Override
        public ByteString getPayload() {
            return instance.getPayload();
        }

        /**
         * <pre>
         * Request
         * </pre>
         * <p>
         * <code>bytes payload = 1;</code>
         *
         * @param value The payload to set.
         */
        public Builder setPayload(ByteString value) {
            // copyOnWrite gives the builder its own mutable instance before the change, so a
            // message already returned by build() keeps its old payload; a null value still throws
            // NullPointerException from the private setter.
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        /**
         * <pre>
         * Request
         * </pre>
         * <p>
         * <code>bytes payload = 1;</code>
         */
        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }

    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QrisBalanceStatementRequest();
            }
            // A non-null result reports the message as initialized; there are no required fields
            // to check.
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
                QrisBalanceStatementRequest other = (QrisBalanceStatementRequest) arg1;
                // Presence is tested by reference against ByteString.EMPTY, and the visitor
                // decides which of the two payloads is kept, as when merging one message into
                // another.
                payload_ = visitor.visitByteString(
                        payload_ != ByteString.EMPTY,
                        payload_,
                        other.payload_ != ByteString.EMPTY,
                        other.payload_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until end of input (tag 0) or a tag that skipField reports
                // as ending a group; unknown fields are skipped, and a repeated field 1 overwrites
                // the earlier payload.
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
                            case 10: {

                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the dispatcher as a RuntimeException carrying the
                        // partly read message, since this method declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first converted to InvalidProtocolBufferException
                        // with the same text, so the wrapped cause has one type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to here once its loop
            // ends, returning the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, together with the volatile PARSER field,
                // creates at most one parser even when several threads ask at once.
                if (PARSER == null) {
                    synchronized (QrisBalanceStatementRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<QrisBalanceStatementRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
        }
        throw new UnsupportedOperationException();
    }


    private static final QrisBalanceStatementRequest DEFAULT_INSTANCE;

    static {
        QrisBalanceStatementRequest defaultInstance = new QrisBalanceStatementRequest();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezing the shared default in the static initializer means every builder and parse that
        // starts from it begins with an unchangeable empty payload.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static QrisBalanceStatementRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QrisBalanceStatementRequest> PARSER;

    /**
     * Returns the same lazily created parser as the GET_PARSER case.
     */
    public static Parser<QrisBalanceStatementRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
