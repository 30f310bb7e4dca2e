/*
 * Plain data holder for one promo that round-trips through JSON. pack writes every field out, and
 * unpack reads the same keys back. The expiry is carried as a "yyyy-MM-dd HH:mm:ss" string in the
 * device's default locale.
 */
package com.renretor.chipsakti.home.promo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoHolder {

    public String id = "";
    public String description = "";
    public String name = "";
    public String icon = "";
    public String category_id = "";
    public String category_name = "";
    public String category_code = "";
    public String group_id = "";
    public String group_name = "";
    public String activity = "";

    /**
     * Holds the moment of construction until unpack replaces it.
     */
    public Date expired = new Date();

    private final DateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public JSONObject pack() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("id", id);
        json.put("description", description);
        // The name field travels under the "iconName" key, and unpack reads that key back into
        // name.
        json.put("iconName", name);
        json.put("icon", icon);
        json.put("activity", activity);
        json.put("category_id", category_id);
        json.put("category_name", category_name);
        json.put("category_code", category_code);
        json.put("group_id", group_id);
        json.put("group_name", group_name);
        json.put("expired", format.format(expired));

        return json;
    }

    /**
     * Every key is required. A missing key throws JSONException and a malformed expiry throws
     * ParseException. Fields assigned before the failure keep their new values, e.g. a bad expiry
     * leaves id through activity already overwritten.
     */
    public void unpack(JSONObject json) throws JSONException, ParseException {
        id = json.getString("id");
        description = json.getString("description");
        name = json.getString("iconName");
        icon = json.getString("icon");
        activity = json.getString("activity");
        expired = format.parse(json.getString("expired"));
        category_id = json.getString("category_id");
        category_name = json.getString("category_name");
        category_code = json.getString("category_code");
        group_id = json.getString("group_id");
        group_name = json.getString("group_name");
    }
}
