/*
 * Holds one product row for the list and sorts by name through nameComparator.
 */
package com.renretor.chipsakti.trans.donasi;

import java.util.Comparator;

public class ProductHolder {
    public String productId = "";
    public String productName = "";
    public String groupID = "";
    public String code = "";
    public String type = "";
    public String nominal = "";
    public int updateStatus = 0;

    /**
     * Uses String.compareTo, which is case-sensitive, so "Zakat" sorts before "amal".
     */
    public static Comparator<ProductHolder> nameComparator = (m1, m2) -> {
        String name1 = m1.productName;
        String name2 = m2.productName;
        return name1.compareTo(name2);
    };
}
