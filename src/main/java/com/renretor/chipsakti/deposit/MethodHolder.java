/*
 * Holds one payment method: display fields, admin fee, status and raw JSON. pack and unpack turn
 * the five identity fields into a JSONObject and back, for passing a method between screens as a
 * string extra.
 */
package com.renretor.chipsakti.deposit;

import org.json.JSONException;
import org.json.JSONObject;

public class MethodHolder {

    /**
     * Status values used by MethodAdapter; only ONLINE counts as selectable.
     */
    static final int ONLINE = 1;
    static final int OFFLINE = 2;
    static final int TROUBLE = 3;

    public int status = ONLINE;
    public String name, image, description = "", id, account, accountName;
    public int admin = 0;
    /**
     * Not part of pack, so it does not survive a pack and unpack round trip; neither do status,
     * description or admin.
     */
    public JSONObject data = new JSONObject();

    /**
     * A JSON failure is only logged, and the object is returned with the fields written so far.
     */
    public JSONObject pack() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", this.id);
            object.put("name", this.name);
            object.put("image", this.image);
            object.put("account", this.account);
            object.put("accountName", this.accountName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Each key is required; the first missing key stops parsing, so fields read before it are
     * updated and later ones keep their old values.
     */
    public void unpack(String data) {
        try {
            JSONObject object = new JSONObject(data);
            this.id = object.getString("id");
            this.name = object.getString("name");
            this.image = object.getString("image");
            this.account = object.getString("account");
            this.accountName = object.getString("accountName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the status as an argument and ignores the field; for example, 2 gives "Offline", and
     * values outside 1–3 give "Not definition".
     */
    public String getStatus(int status) {
        if (status == ONLINE) {
            return "Online";
        } else if (status == OFFLINE) {
            return "Offline";
        } else if (status == TROUBLE) {
            return "Trouble";
        }

        return "Not definition";
    }
}
