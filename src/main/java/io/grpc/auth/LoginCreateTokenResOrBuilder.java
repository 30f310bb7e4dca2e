/*
 * Read-only accessors shared by LoginCreateTokenRes and its Builder, so callers can read either
 * one.
 */
package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginCreateTokenResOrBuilder extends MessageLiteOrBuilder {
    ByteString getData();

    String getMessage();

    ByteString getMessageBytes();

    String getStatus();

    ByteString getStatusBytes();
}
