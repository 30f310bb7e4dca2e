/*
 * Data row for the picker holding key, value, code, otherData and a selected flag where 1 means
 * selected. pack and unPack convert it to and from a JSON string with the keys KEY, VALUE, CODE,
 * OTHER_DATA and SELECTED, which is how FindDefActivity receives rows through an intent.
 */
package com.renretor.chipsakti.trans.global;

import org.json.JSONException;
import org.json.JSONObject;

public class FindHolder {

    public String key = "", value = "", code = "", otherData = "";
    /**
     * Either 0 or 1 as set by the constructors and unPack; FIndAdapter shows the check icon only
     * for 1.
     */
    public int selected = 0;

    public FindHolder() {

    }

    public FindHolder(String key, String value) {
        this.key = key;
        this.value = value;
        this.selected = 0;
    }

    public FindHolder(String key, String value, String code, String otherData) {
        this.key = key;
        this.value = value;
        this.code = code;
        this.otherData = otherData;
        this.selected = 0;
    }

    /**
     * false leaves selected at its default of 0.
     */
    public FindHolder(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        if (selected) {
            this.selected = 1;
        }
    }

    public String pack() {
        JSONObject object = new JSONObject();
        try {
            object.put("KEY", key);
            object.put("VALUE", value);
            object.put("CODE", code);
            object.put("OTHER_DATA", otherData);
            object.put("SELECTED", selected);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Fields are read in order, and the first missing or mistyped key throws. Fields read before
     * it keep their new values and the rest keep their old ones: JSON lacking CODE updates key and
     * value but leaves code, otherData and selected unchanged.
     */
    public void unPack(String packed) {
        try {
            JSONObject object = new JSONObject(packed);
            key = object.getString("KEY");
            value = object.getString("VALUE");
            code = object.getString("CODE");
            otherData = object.getString("OTHER_DATA");
            selected = object.getInt("SELECTED");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
