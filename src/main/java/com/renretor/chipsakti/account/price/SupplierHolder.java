/*
 * Supplier row: price as a string, priority and queue as ints.
 */
package com.renretor.chipsakti.account.price;

public class SupplierHolder {

    public String id = "";
    public String name = "";
    public String price = "0";
    public int priority = 0;
    public int queue = 0;
}
