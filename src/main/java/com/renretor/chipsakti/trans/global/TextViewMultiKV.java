/*
 * Renders a title above a list of label/value rows. setValue rebuilds the row container from a
 * JSON array of groups, where each group is an array of objects. It adds one TexViewKV per object,
 * in order, with nothing placed between groups.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextViewMultiKV extends MyLayout {

    private TextView txvw_key_00;
    private LinearLayout lnly_data_00;

    public TextViewMultiKV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_global_txvwmulti;
    }

    @Override
    protected void initLayout() {
        txvw_key_00 = findViewById(R.id.txvw_key_00);
        lnly_data_00 = findViewById(R.id.lnly_data_00);
    }

    @Override
    protected void initListener() {
    }

    public void setKey(String key){
        txvw_key_00.setText(key);
    }

    /**
     * Each object needs "label". A missing or null "value" shows "-", and a "font_weight" of
     * "bold", in any letter case, makes the row bold. For example,
     * [[{"label":"Total","value":null}]] gives one row reading "Total" / "-".
     */
    public void setValue(JSONArray list){
        // Clearing the container first makes repeated calls replace the rows instead of adding to
        // them.
        lnly_data_00.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for(int i = 0; i < list.length(); i++){
            try {
                JSONArray listItem = list.getJSONArray(i);
                for(int j = 0; j < listItem.length(); j++){
                    JSONObject item = listItem.getJSONObject(j);
                    TexViewKV texViewKV = new TexViewKV(mActivity, null);
                    String k = item.getString("label"), v = "-";
                    if(!item.isNull("value")){
                        v = item.getString("value");
                    }

                    if(item.has("font_weight")){
                        if(item.getString("font_weight").equalsIgnoreCase("bold")){
                            texViewKV.setBold();
                        }
                    }
                    texViewKV.setKey(k);
                    texViewKV.setValue(v);
                    lnly_data_00.addView(texViewKV, params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
