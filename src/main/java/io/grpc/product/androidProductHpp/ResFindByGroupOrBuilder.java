package io.grpc.product.androidProductHpp;

/**
 * A read-only view shared by ResFindByGroup and its Builder. getResponseCode never returns null,
 * so hasResponseCode is the only test for presence. getData throws for an index outside 0 to
 * getDataCount() - 1.
 */
public interface ResFindByGroupOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   boolean hasResponseCode();
   /**
    * &lt;pre&gt;
    *返回异常
    * &lt;/pre&gt;
    *
    * &lt;code&gt;ResponseCode responseCode = 1;&lt;/code&gt;
    */
   ResponseCode getResponseCode();

   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   java.util.List<ProductHppByFilter>
   getDataList();
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   ProductHppByFilter getData(int index);
   /**
    * &lt;code&gt;repeated ProductHppByFilter data = 2;&lt;/code&gt;
    */
   int getDataCount();

   /**
    * &lt;pre&gt;
    * 数据条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 limit = 3;&lt;/code&gt;
    */
   int getLimit();

   /**
    * &lt;pre&gt;
    *偏移位置
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 offset = 4;&lt;/code&gt;
    */
   int getOffset();

   /**
    * &lt;pre&gt;
    *总条数
    * &lt;/pre&gt;
    *
    * &lt;code&gt;int32 recordsTotal = 5;&lt;/code&gt;
    */
   int getRecordsTotal();
}
