/*
 * Plain record for one TV product or product group, filled from server JSON by the two fragments;
 * nameComparator orders records by productName with case-sensitive String.compareTo.
 */
package com.renretor.chipsakti.trans.tv;

import java.util.Comparator;

public class TvHolder {
    public static Comparator<TvHolder> nameComparator = (o1, o2) -> o1.productName.compareTo(o2.productName);

    public String productId = "";
    public String productName = "";
    public String groupID = "";
    public String code = "";
    public String description = "";
    public String categoryID = "";
    public String image="";

    public long admin=0;
    public int updateStatus=0;
}
