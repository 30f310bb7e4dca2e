/*
 * Read-only accessors shared by the response and its Builder, so code can inspect either one the
 * same way.
 */
package io.grpc.product.androidProductHpp;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProductHppByFilterResOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasResponseCode();

  ResponseCode getResponseCode();

  List<ProductHppByFilter> 
      getDataList();

  ProductHppByFilter getData(int index);

  int getDataCount();

  int getLimit();

  int getOffset();

  int getRecordsTotal();
}
