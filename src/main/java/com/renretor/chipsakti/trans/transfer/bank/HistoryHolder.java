/*
 * Carries one history entry for display and converts it to and from a JSON string with the keys
 * label1, label2, value1, value2 and other, so that it can travel as a single Intent extra.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryHolder {
    String label1 = "";
    String label2 = "";
    String value1 = "";
    String value2 = "";
    String other = "";

    /**
     * Reads the same keys that pack writes. A missing key stops parsing, so fields read before it
     * are set and later ones keep their previous values.
     */
    public void unPack(String output) {
        try {
            JSONObject input = new JSONObject(output);
            this.label1 = input.getString("label1");
            this.label2 = input.getString("label2");
            this.value1 = input.getString("value1");
            this.value2 = input.getString("value2");
            this.other = input.getString("other");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String pack() {
        JSONObject output = new JSONObject();
        try {
            output.put("label1", label1);
            output.put("label2", label2);
            output.put("value1", value1);
            output.put("value2", value2);
            output.put("other", other);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return output.toString();
    }
}
