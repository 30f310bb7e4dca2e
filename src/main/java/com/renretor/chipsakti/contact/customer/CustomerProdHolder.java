/*
 * Mutable record that pairs a customer number with a product, its group and its category, and
 * converts to and from a JSONObject. pack and unpack use the same seven keys, so unpacking a
 * packed object restores those fields; customer_id is in neither.
 */
package com.renretor.chipsakti.contact.customer;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProdHolder {
    public String group_id;
    public String group_name;
    public String product_id;
    public String product_name;
    public String category_id;
    public String category_name;
    public String customer_id;
    public String number;

    public CustomerProdHolder(String mGroupId, String mGroupName, String mProductId, String mProductName, String mCategoryId, String mCategoryName, String mNumber) {
        group_id = mGroupId;
        group_name = mGroupName;
        product_id = mProductId;
        product_name = mProductName;
        category_id = mCategoryId;
        category_name = mCategoryName;
        number = mNumber;
    }

    /**
     * org.json's put drops a null value, so the packed object then lacks that key and unpacking it
     * throws.
     */
    public JSONObject pack() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("group_id", group_id);
        jo.put("group_name", group_name);
        jo.put("product_id", product_id);
        jo.put("product_name", product_name);
        jo.put("category_id", category_id);
        jo.put("category_name", category_name);
        jo.put("number", number);

        return jo;
    }

    /**
     * getString throws JSONException on any missing key, and fields read before that key keep
     * their new values. Non-string values are turned into text, e.g. the number 5 becomes "5".
     */
    public void unpack(JSONObject jo) throws JSONException {
        group_id = jo.getString("group_id");
        group_name = jo.getString("group_name");
        product_id = jo.getString("product_id");
        product_name = jo.getString("product_name");
        category_id = jo.getString("category_id");
        category_name = jo.getString("category_name");
        number = jo.getString("number");
    }

}
