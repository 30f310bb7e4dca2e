/*
 * Holds one favorite menu entry and converts it to and from a JSONObject, with pack and unpack
 * using the same ten keys.
 */
package com.renretor.chipsakti.home.favorite;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteHolder {
    public String code;
    public String description;
    public String iconName;
    public String background;
    public String icon;
    public String iconColor;
    public String activity;
    public String categoryID;
    public int sort = 0;
    public boolean visibility = true;

    public JSONObject pack() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // The code field is stored under the key "id", which unpack reads back into code.
        jsonObject.put("id", code);
        jsonObject.put("description", description);
        jsonObject.put("iconName", iconName);
        jsonObject.put("background", background);
        jsonObject.put("icon", icon);
        jsonObject.put("iconColor", iconColor);
        jsonObject.put("activity", activity);
        jsonObject.put("sort", sort);
        jsonObject.put("visibility", visibility);
        jsonObject.put("categoryID", categoryID);

        return jsonObject;
    }

    /**
     * Every key is read with a strict getter, so a missing key or a value that cannot be converted
     * throws JSONException. Fields read before the failing key keep their new values.
     */
    public void unpack(JSONObject jsonObject) throws JSONException {
        code = jsonObject.getString("id");
        description = jsonObject.getString("description");
        iconName = jsonObject.getString("iconName");
        background = jsonObject.getString("background");
        icon = jsonObject.getString("icon");
        iconColor = jsonObject.getString("iconColor");
        activity = jsonObject.getString("activity");
        categoryID = jsonObject.getString("categoryID");
        sort = jsonObject.getInt("sort");
        visibility = jsonObject.getBoolean("visibility");
    }
}
