/*
 * Holds one product's fields, with strings starting empty rather than null; nameComparator orders
 * holders by productName using case-sensitive String.compareTo.
 */
package com.renretor.chipsakti.trans.streaming;

import java.util.Comparator;

public class ProductHolder {
    public String productId = "";
    public String productName = "";
    public String groupID = "";
    public String code = "";
    public String type = "";
    public String nominal = "";
    public int updateStatus = 0;

    public static Comparator<ProductHolder> nameComparator = (holder1, holder2) -> holder1.productName.compareTo(holder2.productName);
}
