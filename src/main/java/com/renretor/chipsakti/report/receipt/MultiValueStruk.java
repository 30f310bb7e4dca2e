/*
 * Shows a heading label over a list of period rows built from a JSON array, one KeyValueStruk per
 * object.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiValueStruk extends RelativeLayout {
    private TextView txvw_key_00;
    private LinearLayout lnly_body_00;
    public MultiValueStruk(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.report_order_multivalue,this,true);

        txvw_key_00=findViewById(R.id.txvw_key_00);
        lnly_body_00=findViewById(R.id.lnly_body_00);
    }

    public void create(String key,JSONArray data){
        // Old rows are removed first, so calling create again replaces them rather than appending
        // to them.
        lnly_body_00.removeAllViews();
        txvw_key_00.setText(key);
        for(int i=0;i<data.length();i++)
        {
            try {
                JSONObject list=data.getJSONObject(i);
                KeyValueStruk keyValueStruk=new KeyValueStruk(getContext(),null);
                // Each row uses "period" as its label and joins the two stand values with a dash;
                // for example, stand_awal 100 and stand_akhir 150 give "100 - 150".
                keyValueStruk.create(list.getString("period"),list.getString("stand_awal")+" - "+list.getString("stand_akhir"));
                lnly_body_00.addView(keyValueStruk);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
