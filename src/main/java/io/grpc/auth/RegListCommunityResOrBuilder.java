/*
 * Read access to status, message and data, implemented by both the message and its Builder.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RegListCommunityResOrBuilder extends
        MessageLiteOrBuilder {

    String getStatus();

    ByteString getStatusBytes();

    String getMessage();

    ByteString getMessageBytes();

    ByteString getData();
}
