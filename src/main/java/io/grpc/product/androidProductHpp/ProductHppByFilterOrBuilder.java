package io.grpc.product.androidProductHpp;

/**
 * Read-only view shared by the message and its Builder, so fields can be read from either without
 * building first. getProduct never returns null; use hasProduct to tell an unset product from an
 * empty one.
 */
public interface ProductHppByFilterOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ProductHppByFilter)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string uuid = 20;</code>
   * @return The uuid.
   */
  java.lang.String getUuid();
  /**
   * <code>string uuid = 20;</code>
   * @return The bytes for uuid.
   */
  com.google.protobuf.ByteString
      getUuidBytes();

  /**
   * <code>double hpp = 6;</code>
   * @return The hpp.
   */
  double getHpp();

  /**
   * <code>bool status = 9;</code>
   * @return The status.
   */
  boolean getStatus();

  /**
   * <code>string group = 16;</code>
   * @return The group.
   */
  java.lang.String getGroup();
  /**
   * <code>string group = 16;</code>
   * @return The bytes for group.
   */
  com.google.protobuf.ByteString
      getGroupBytes();

  /**
   * <code>string category = 17;</code>
   * @return The category.
   */
  java.lang.String getCategory();
  /**
   * <code>string category = 17;</code>
   * @return The bytes for category.
   */
  com.google.protobuf.ByteString
      getCategoryBytes();

  /**
   * <code>string data_json = 21;</code>
   * @return The dataJson.
   */
  java.lang.String getDataJson();
  /**
   * <code>string data_json = 21;</code>
   * @return The bytes for dataJson.
   */
  com.google.protobuf.ByteString
      getDataJsonBytes();

  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  boolean hasProduct();
  /**
   * <code>.ProductHppRelation product = 19;</code>
   */
  ProductHppRelation getProduct();
}
