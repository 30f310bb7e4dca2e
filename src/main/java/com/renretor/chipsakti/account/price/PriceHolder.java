/*
 * Plain product row for the price lists; amounts are kept as decimal strings defaulting to "0".
 */
package com.renretor.chipsakti.account.price;

public class PriceHolder {

    String product = "";
    String name = "";
    String description = "";
    String nominal = "0";
    String price = "0";
    String category = "";
    String groupName = "";
    String group = "";
}
