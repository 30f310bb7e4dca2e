/*
 * Declares no accessors of its own and only inherits the protobuf lite message-or-builder
 * contract.
 */
package io.grpc.product.androidProductHpp;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProductHppRelationOrBuilder extends
        MessageLiteOrBuilder {
}
