/*
 * Plain data record for one denomination product. Its public fields default to empty strings, zero
 * and false, so unset values are never null. The constructors that take arguments fill more or
 * fewer of the fields and leave the rest at these defaults. sortData orders records by their sort
 * field.
 */
package com.renretor.chipsakti.trans.global.denom;

import java.util.Comparator;

public class DenomHolder {

    public String productCode = "";
    public String productId = "";
    public String productName = "";
    public String operator = "";
    /**
     * Must not be null: DenomAdapter calls isEmpty on it and hides the description line when it is
     * empty.
     */
    public String description = "";
    /**
     * In the shown code, this field is read only by sortData.
     */
    public int sort = 0;
    public int waitingTime = 0;
    public long denom = 0;
    /**
     * When true, DenomAdapter shows the new label and ignores isUpdate.
     */
    public boolean isNew = false;
    public boolean isUpdate = false;

    public DenomHolder(){

    }

    public DenomHolder(String productCode, String productId, String productName, String operator, String description) {
        this.productCode = productCode;
        this.productId = productId;
        this.productName = productName;
        this.operator = operator;
        this.description = description;
    }

    public DenomHolder(String productCode, String productId, String productName, String operator, String description, boolean isNew) {
        this.productCode = productCode;
        this.productId = productId;
        this.productName = productName;
        this.operator = operator;
        this.description = description;
        this.isNew = isNew;
    }

    public DenomHolder(String productCode, String productId, String productName, String operator, String description, boolean isNew, boolean isUpdate) {
        this.productCode = productCode;
        this.productId = productId;
        this.productName = productName;
        this.operator = operator;
        this.description = description;
        this.isNew = isNew;
        this.isUpdate = isUpdate;
    }

    /**
     * Orders records by ascending sort. For example, a record with sort 1 comes before one with
     * sort 3, because 1 - 3 is negative.
     */
    public static class sortData implements Comparator<DenomHolder> {

        @Override
        public int compare(DenomHolder o1, DenomHolder o2) {
            return o1.sort - o2.sort;
        }

    }
}
