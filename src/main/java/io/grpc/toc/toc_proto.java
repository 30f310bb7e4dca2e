/*
 * Provides an extension-registration hook that adds nothing to the given registry.
 */
package io.grpc.toc;

import com.google.protobuf.ExtensionRegistryLite;

public final class toc_proto {
  private toc_proto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
