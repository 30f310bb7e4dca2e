/*
 * Plain data record for one voucher row. Every field starts non-null, and the expiry defaults to
 * Utility.getLocalTime applied to the current moment.
 */
package com.renretor.chipsakti.report.voucher;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

import org.json.JSONObject;

public class TransVocHolder {

    String price = "";
    Date exp_date = Utility.getLocalTime(new Date()).getTime();
    String image_url = "";
    String status = "";
    String notrans = "";
    JSONObject datajson = new JSONObject();
    String merchant = "";
}
