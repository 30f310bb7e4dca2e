package io.grpc.auth;

/**
 * Read-only view shared by the request and its Builder.
 */
public interface RegListCommunityReqOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string brand = 1;</code>
     */
    String getBrand();

    /**
     * <code>string brand = 1;</code>
     */
    com.google.protobuf.ByteString getBrandBytes();
}
