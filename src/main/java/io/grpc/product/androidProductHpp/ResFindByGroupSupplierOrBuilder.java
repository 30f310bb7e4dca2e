package io.grpc.product.androidProductHpp;

import java.util.List;

/**
 * Read-only view shared by the message and its Builder. Unset fields read as zero, an empty list
 * or the default ResponseCode, never null.
 */
public interface ResFindByGroupSupplierOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  boolean hasResponseCode();
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  ResponseCode getResponseCode();

  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  List<ProductHppByFilter> 
      getDataList();
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  ProductHppByFilter getData(int index);
  /**
   * <code>repeated .ProductHppByFilter data = 2;</code>
   */
  int getDataCount();

  /**
   * <code>int32 limit = 3;</code>
   */
  int getLimit();

  /**
   * <code>int32 offset = 4;</code>
   */
  int getOffset();

  /**
   * <code>int32 recordsTotal = 5;</code>
   * @return The recordsTotal.
   */
  int getRecordsTotal();
}
