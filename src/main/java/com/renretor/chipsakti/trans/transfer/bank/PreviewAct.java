/*
 * Shows a transfer inquiry preview: the invoice number from the INVOICE_NUMBER extra, then two
 * label/value lists parsed from the INQUERY extra JSON, recipient ("data_penerima") into
 * lnly_body_00 and sender ("data_pengirim") into lnly_body_01, plus a photo when an "attachment"
 * key is present. The close button only goes back.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.TexViewKV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewAct extends MyActivity {

    private TextView    txvw_number_00;
    private LinearLayout lnly_body_00, lnly_body_01, lnly_photo_00;
    private RoundedImageView imvw_photo_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_preview;
    }

    @Override
    protected void initLayout() {
        txvw_number_00  = findViewById(R.id.txvw_number_00);
        lnly_body_00    = findViewById(R.id.lnly_body_00);
        lnly_body_01    = findViewById(R.id.lnly_body_01);
        imvw_photo_00   = findViewById(R.id.imvw_photo_00);
        lnly_photo_00   = findViewById(R.id.lnly_photo_00);
    }

    @Override
    protected void initData() {
        // INVISIBLE keeps the photo area's space while it is hidden; it is shown only when an
        // attachment exists.
        lnly_photo_00.setVisibility(View.INVISIBLE);
        txvw_number_00.setText(getIntent().getStringExtra("INVOICE_NUMBER"));
        try {
            // Both containers are emptied first, so rebuilding them never doubles the rows.
            lnly_body_00.removeAllViews();
            lnly_body_01.removeAllViews();
            JSONObject result = new JSONObject(getIntent().getStringExtra("INQUERY"));
            JSONArray target = result.getJSONArray("data_penerima");
            for (int i = 0; i < target.length(); i++) {
                JSONObject data = target.getJSONObject(i);
                // isNull is true both for a missing "value" key and for a JSON null, so either
                // kind of entry adds no row.
                if (!data.isNull("value")) {
                    buildUI(data.getString("label"), data.getString("value"), lnly_body_00);
                }
            }

            JSONArray sender = result.getJSONArray("data_pengirim");
            for (int i = 0; i < sender.length(); i++) {
                JSONObject data = sender.getJSONObject(i);
                if (!data.isNull("value")) {
                    buildUI(data.getString("label"), data.getString("value"), lnly_body_01);
                }
            }

            // A path starting with "http" (which also matches https) loads as is; any other path
            // is appended to mAccountDB.s3Path, so "img/a.jpg" loads from s3Path + "img/a.jpg".
            if (!result.isNull("attachment")) {
                lnly_photo_00.setVisibility(View.VISIBLE);
                String photo_path = result.getString("attachment");
                Log.d("TAGRZ", "ATTACHMENT : "+photo_path);
                if (photo_path.startsWith("http")) {
                    Glide.with(mActivity)
                            .load(photo_path)
                            .into(imvw_photo_00);
                }else {
                    Glide.with(mActivity)
                            .load(mAccountDB.s3Path + photo_path)
                            .into(imvw_photo_00);
                }
            }

        } catch (JSONException e) {
            // If parsing fails partway, rows added before the failure stay on screen and the
            // exception is only logged.
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Adds one TexViewKV row to the given container for each label/value pair.
     */
    private void buildUI(String key, String value, LinearLayout container) {
        TexViewKV texViewKV = new TexViewKV(mActivity, null);
        texViewKV.setKey(key);
        texViewKV.setValue(value);
        container.addView(texViewKV);
    }

}
