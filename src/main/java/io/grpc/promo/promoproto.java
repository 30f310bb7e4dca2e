/*
 * Empty hook for registering protobuf extensions; nothing gets registered.
 */
package io.grpc.promo;

public final class promoproto {
  private promoproto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
