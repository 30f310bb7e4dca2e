/*
 * Plain data for one voucher card; each field starts empty or false.
 */
package com.renretor.chipsakti.home.voucher;

public class ItemHolder {
    String code = "";
    String title1 = "";
    String title2 = "";
    String thumb = "";
    int total = 0;
    boolean more = false;
}
