/*
 * Read-only view of a message carrying the gorups_id string field, either as text or as its UTF-8
 * bytes.
 */
package io.grpc.trans.game;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListGameServerReqOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string gorups_id = 1;</code>
     */
    String getGorupsId();

    /**
     * <code>string gorups_id = 1;</code>
     */
    ByteString getGorupsIdBytes();
}
