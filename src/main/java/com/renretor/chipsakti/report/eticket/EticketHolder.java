/*
 * A plain mutable record for one ticket row; new instances get empty values and current server
 * time for both dates.
 */
package com.renretor.chipsakti.report.eticket;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

import org.json.JSONObject;

public class EticketHolder {
    public String id = "";
    public String code = "";
    public String name = "";
    public Date expired = Utility.getCurTimeServer().getTime();
    public Date created = Utility.getCurTimeServer().getTime();
    public int status = 0;
    public int image = 0;
    public boolean isUsed = false;
    public JSONObject jsData = new JSONObject();
}
