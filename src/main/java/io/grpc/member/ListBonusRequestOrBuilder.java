package io.grpc.member;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by ListBonusRequest and its Builder. In both, the getters return "" for an
 * unset field and never null. The Bytes getters give the UTF-8 encoding of the same value.
 */
public interface ListBonusRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string zonid = 1;</code>
     *
     * @return The zonid.
     */
    String getZonid();
    /**
     * <code>string zonid = 1;</code>
     *
     * @return The bytes for zonid.
     */
    ByteString
    getZonidBytes();

    /**
     * <code>string year_month = 2;</code>
     *
     * @return The yearMonth.
     */
    String getYearMonth();
    /**
     * <code>string year_month = 2;</code>
     *
     * @return The bytes for yearMonth.
     */
    ByteString
    getYearMonthBytes();

    /**
     * <code>string range_month_start = 3;</code>
     *
     * @return The rangeMonthStart.
     */
    String getRangeMonthStart();
    /**
     * <code>string range_month_start = 3;</code>
     *
     * @return The bytes for rangeMonthStart.
     */
    ByteString
    getRangeMonthStartBytes();

    /**
     * <code>string range_month_end = 4;</code>
     *
     * @return The rangeMonthEnd.
     */
    String getRangeMonthEnd();
    /**
     * <code>string range_month_end = 4;</code>
     *
     * @return The bytes for rangeMonthEnd.
     */
    ByteString
    getRangeMonthEndBytes();
}
