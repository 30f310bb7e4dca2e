/*
 * Holds one sales row. The constructor sets numeric fields to "0" so the fragment's
 * Integer.parseInt calls succeed on unset fields, and payment defaults to "Cash".
 */
package com.renretor.chipsakti.report.selling;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

public class TableHolder {
    Date time;
    String product, sell, basic, discount, profit, payment, note, id;

    public TableHolder(){
        time = Utility.getCurTimeServer().getTime();
        product = "";
        sell = "0";
        basic = "0";
        discount = "0";
        profit = "0";
        payment = "Cash";
        note = "0";
        id = "";
    }
}
