/*
 * Screen that lists an invoice's details: it shows the INVOICE_NUMBER extra and turns the INQUERY
 * extra, a JSON array of objects with "label" and "value", into one key-value row each. Entries
 * whose value is null or missing are skipped. If parsing fails part way, the stack trace is
 * printed and the rows already added stay on screen.
 */
package com.renretor.chipsakti.trans.global;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrevSummaryAct extends MyActivity {
    private TextView txvw_number_00;
    private LinearLayout lnly_body_00;

    @Override
    protected void initLayout() {
        txvw_number_00  = findViewById(R.id.txvw_number_00);
        lnly_body_00    = findViewById(R.id.lnly_body_00);
    }

    @Override
    protected void initData() {
        String invoiceNumber    = getIntent().getStringExtra("INVOICE_NUMBER");
        txvw_number_00.setText(invoiceNumber);

        try {
            // Clears old rows first so a repeated initData does not add the list twice.
            lnly_body_00.removeAllViews();
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("INQUERY"));
            for(int i = 0;i < jsonArray.length();i++){
                JSONObject json = jsonArray.getJSONObject(i);
                // isNull is also true for a missing key, so an entry without "value" is skipped
                // rather than throwing, while a missing "label" still throws and ends the loop.
                if (!json.isNull("value")) {
                    buildUI(json.getString("label"),json.getString("value"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
    }

    private void buildUI(String key, String value) {
        // Appends the rows in array order, one TexViewKV per label and value pair.
        TexViewKV texViewKV = new TexViewKV(mActivity, null);
        texViewKV.setKey(key);
        texViewKV.setValue(value);
        lnly_body_00.addView(texViewKV);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_activity_prevsumary;
    }
}
