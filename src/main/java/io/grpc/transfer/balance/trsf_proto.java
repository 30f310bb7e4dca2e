/*
 * Provides an empty hook for registering extensions; it adds nothing to the registry.
 */
package io.grpc.transfer.balance;

import com.google.protobuf.ExtensionRegistryLite;

public final class trsf_proto {
    private trsf_proto() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
