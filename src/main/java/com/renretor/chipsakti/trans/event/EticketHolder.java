package com.renretor.chipsakti.trans.event;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

import org.json.JSONObject;

/**
 * Data for one e-ticket row: code, display name, date, used flag and the raw JSON passed on when
 * the row is opened. created defaults to the server's current time.
 */
public class EticketHolder {

    public String id             = "";
    public String code           = "";
    public String name           = "";
    public Date created          = Utility.getCurTimeServer().getTime();
    public boolean isUsed        = false;
    public JSONObject jsData     = new JSONObject();
}
