/*
 * Mutable record for one voucher purchase; its defaults mean a freshly built record has no null
 * fields.
 */
package com.renretor.chipsakti.report.voucher.view;

import java.util.Date;

import org.json.JSONArray;

public class VoucherHolder {
    public String invoice = "";
    public String merchant = "";
    public String price = "";
    public String product_id = "";
    public String image_url = "";
    public JSONArray voucher = new JSONArray();
    public Date created = new Date();

    public VoucherHolder() {

    }

}
