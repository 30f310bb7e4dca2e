/*
 * Non-instantiable holder whose extension registration hook adds nothing.
 */
package io.grpc.account;

public final class user_account_proto {
  private user_account_proto() {}
  /**
   * Leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
