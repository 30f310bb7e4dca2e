/*
 * One voucher group's id, name, image and description, each starting as an empty string.
 */
package com.renretor.chipsakti.trans.vobel;

public class VoucherHolder {
    protected String id = "";
    protected String name = "";
    protected String image = "";
    protected String description = "";

    public VoucherHolder(){

    }

}
