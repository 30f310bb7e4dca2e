/*
 * Plain row model for one product, with a comparator that orders holders by product name using
 * String.compareTo.
 */
package com.renretor.chipsakti.trans.pln;

import java.util.Comparator;

public class ProductHolder {
    public String productId = "";
    public String productName = "";
    public String groupID = "";
    public String code = "";
    public long admin = 0;
    public int updateStatus = 0;

    public static Comparator<ProductHolder> nameComparator = (o1, o2) -> o1.productName.compareTo(o2.productName);
}
