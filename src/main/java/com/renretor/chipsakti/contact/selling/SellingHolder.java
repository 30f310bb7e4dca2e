/*
 * Mutable record for one item in the sale, holding its per-item discount state and a total that
 * the adapter computes. pack and unpack carry only name, price and value through JSON, so the
 * discount fields and total keep their current values.
 */
package com.renretor.chipsakti.contact.selling;

import org.json.JSONException;
import org.json.JSONObject;

public class SellingHolder {

    public String name = "", discountName = "";

    public int price = 0, value = 0, discount = 0, percent = 0, total = 0;

    public boolean isDiscount = false;

    public JSONObject pack() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("price", price);
        jsonObject.put("value", value);
        return jsonObject;
    }

    public void unpack(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
        price = jsonObject.getInt("price");
        value = jsonObject.getInt("value");

    }

}
