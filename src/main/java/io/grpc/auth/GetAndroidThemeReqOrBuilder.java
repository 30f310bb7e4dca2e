package io.grpc.auth;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder. Getters return "" or 0 when a field is
 * unset, because proto3 scalars carry no presence.
 */
public interface GetAndroidThemeReqOrBuilder
    extends MessageLiteOrBuilder {

  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  String getGroupId();
  /**
   * <pre>
   *群ID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  ByteString
      getGroupIdBytes();

  /**
   * <code>string zonid = 2;</code>
   */
  String getZonid();
  /**
   * <code>string zonid = 2;</code>
   */
  ByteString
      getZonidBytes();

  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  String getPackageId();
  /**
   * <pre>
   * 包ID
   * </pre>
   *
   * <code>string package_id = 4;</code>
   */
  ByteString
      getPackageIdBytes();

  /**
   * <pre>
   * 版本
   * </pre>
   *
   * <code>uint32 version = 3;</code>
   */
  int getVersion();
}
