/*
 * Holds one month or period choice; type selects how MonthAdapter displays it.
 */
package com.renretor.chipsakti.trans.bpjs;

public class MonthHolder {
    public String year, product;
    public String nominal;
    public int type;

    public MonthHolder(String product, String nominal, int type) {
        this.product = product;
        this.nominal = nominal;
        this.type = type;
    }
}
