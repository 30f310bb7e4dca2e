/*
 * Read access to phone, sendTo and groupId as text or UTF-8 bytes, implemented by the message and
 * its Builder.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RegSetCommunityReqOrBuilder extends
        MessageLiteOrBuilder {

    String getPhone();

    ByteString getPhoneBytes();

    String getSendTo();

    ByteString getSendToBytes();

    String getGroupId();

    ByteString getGroupIdBytes();
}
