/*
 * Mutable record for one customer, with string fields that default to empty so the adapter can
 * call string methods on fields that were never set.
 */
package com.renretor.chipsakti.contact.customer;

import java.util.Comparator;

public class CustomerHolder {
    /**
     * Orders by name with String.compareTo, so sorting is case-sensitive and uppercase letters
     * sort before lowercase; a null name throws.
     */
    public static Comparator<CustomerHolder> nameComparator = (h1, h2) -> (h1.name.compareTo(h2.name));

    public String id = "";
    public String name = "";
    public String number = "";
    public String imageUrl = "";
    public String total = "";
    public String group_id = "";
    public String zonid = "";
    public String email = "";

    public int type;
    public int total_bon = 0;

    public boolean isBon = false;
    public boolean isSelected = false;

    public CustomerHolder() {
    }

    public CustomerHolder(String mId, String mName, String mNumber) {
        id = mId;
        name = mName;
        number = mNumber;
    }

}
