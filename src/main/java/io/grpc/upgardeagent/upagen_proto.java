/*
 * Offers registerAllExtensions, which leaves the given registry unchanged; the class cannot be
 * instantiated.
 */
package io.grpc.upgardeagent;

public final class upagen_proto {
  private upagen_proto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
