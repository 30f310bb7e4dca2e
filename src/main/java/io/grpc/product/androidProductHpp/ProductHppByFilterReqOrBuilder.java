package io.grpc.product.androidProductHpp;

/**
 * This is the read side shared by the message and its Builder, so code can accept either one.
 * Every getter returns "" rather than null when a field was never set.
 */
public interface ProductHppByFilterReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  String getCategoryId();
  /**
   * <pre>
   * APP类别
   * </pre>
   *
   * <code>string categoryId = 1;</code>
   */
  com.google.protobuf.ByteString
      getCategoryIdBytes();

  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  String getPackageId();
  /**
   * <pre>
   * app包名
   * </pre>
   *
   * <code>string packageId = 3;</code>
   */
  com.google.protobuf.ByteString
      getPackageIdBytes();

  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  String getOptions();
  /**
   * <pre>
   * 属性枚举值
   * </pre>
   *
   * <code>string options = 4;</code>
   */
  com.google.protobuf.ByteString
      getOptionsBytes();

  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  String getType();
  /**
   * <pre>
   * 枚举属性
   * </pre>
   *
   * <code>string type = 5;</code>
   */
  com.google.protobuf.ByteString
      getTypeBytes();
}
