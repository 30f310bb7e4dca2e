/*
 * Plain value object for one denomination row; an empty productId marks a separator.
 */
package com.renretor.chipsakti.trans.paketdata;

public class DenomHolder {
    String productCode = "";
    String productId = "";
    String name = "";
    String packageName = "";
    String description = "";
}
