/*
 * Shows a submitted upgrade record taken from the "data" JSON extra. Identity fields become
 * key/value rows with divider lines, Glide loads the two photos by URL, and a status label is set.
 * City and province come from a local territory lookup by village and district. Only a rejected
 * record shows the reason and the button that restarts the photo step in PhotoActivity with the
 * same intent.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.TerritoryAccess;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends MyActivity {

    private LinearLayout lnly_data_00;
    private RoundedImageView imvw_ktp_00;
    private RoundedImageView imvw_self_00;
    private TextView txvw_status_00;
    private RelativeLayout rvly_reason_00;
    private TextView txvw_reason_00;
    private MaterialRippleLayout mrly_create_00;

    @Override
    protected int setLayout() {
        return R.layout.account_upgrade_activity_summary;
    }

    @Override
    protected void initLayout() {
        lnly_data_00 = findViewById(R.id.lnly_data_00);
        imvw_ktp_00 = findViewById(R.id.imvw_ktp_00);
        imvw_self_00 = findViewById(R.id.imvw_self_00);
        txvw_status_00 = findViewById(R.id.txvw_status_00);
        rvly_reason_00 = findViewById(R.id.rvly_reason_00);
        txvw_reason_00 = findViewById(R.id.txvw_reason_00);
        mrly_create_00 = findViewById(R.id.mrly_create_00);
        mrly_create_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 20)));
        // The restart button stays hidden unless the status is REJECTED.
        mrly_create_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Clears old rows so running initData again does not duplicate them.
        lnly_data_00.removeAllViews();
        try {
            // A missing extra throws NullPointerException here, which the JSONException handler
            // does not catch. A missing key stops the filling at that field, and rows already
            // added stay.
            JSONObject jsonObject = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
            create("NIK", jsonObject.getString("ktp_no"));
            create("Nama Lengkap", jsonObject.getString("nama"));
            addLine();
            create("Tempat Lahir", jsonObject.getString("tempat_lahir"));
            create("Tanggal Lahir", jsonObject.getString("tanggal_lahir"));
            addLine();
            // Shows the text before the first comma: "12, Jl. Mawar" gives "12". Without a comma,
            // the full address appears in both rows.
            create("Nomor Rumah/Catatan", jsonObject.getString("alamat").split(",")[0]);
            create("Alamat", jsonObject.getString("alamat"));
            create("RT/RW", jsonObject.getString("rt") + "/" + jsonObject.getString("rw"));
            create("Desa/Kelurahan", jsonObject.getString("kelurahan"));
            create("Kecamatan", jsonObject.getString("kecamatan"));
            // Each matching territory adds a city and province pair. No match adds none, and
            // several matches add several pairs.
            List<Bundle> bundles = new TerritoryAccess(mActivity).findByArea(jsonObject.getString("kelurahan"), jsonObject.getString("kecamatan"));
            for (Bundle bundle : bundles) {
                create("Kota/Kabupaten", bundle.getString("city_name"));
                create("Provinsi", bundle.getString("province_name"));
            }
            addLine();
            create("Agama", jsonObject.getString("agama"));
            create("Pekerjaan", jsonObject.getString("pekerjaan"));

            Glide.with(mActivity).load(jsonObject.getString("ktp_url")).into(imvw_ktp_00);
            Glide.with(mActivity).load(jsonObject.getString("ktp_with_face_url")).into(imvw_self_00);

            int status = UpgradeStatus.getStatus(jsonObject.getString("status"));
            // The status code is also kept on the label as its tag.
            txvw_status_00.setTag(status);

            // A status matching none of these branches leaves the label's text as the layout set
            // it.
            if (status == UpgradeStatus.APPROVED) {
                txvw_status_00.setText("Terverifikasi");
            } else if (status == UpgradeStatus.FORM_SUBMITTED) {
                txvw_status_00.setText("Menunggu Verifikasi");
            } else if (status == UpgradeStatus.REJECTED) {
                txvw_status_00.setText("Ditolak");
                txvw_status_00.setTextColor(0xffff0000);
                // A JSON null or missing reason is shown as "-".
                txvw_reason_00.setText(jsonObject.isNull("rejected_reason") ? "-" : jsonObject.getString("rejected_reason"));
                rvly_reason_00.setVisibility(View.VISIBLE);
                mrly_create_00.setVisibility(View.VISIBLE);
            } else if (status == UpgradeStatus.UNDER_REVIEW) {
                txvw_status_00.setText("Dalam Pengecekan");
            } else if (status == UpgradeStatus.NEED_CORRECTION) {
                txvw_status_00.setText("Butuh Koreksi");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        mrly_create_00.setOnClickListener(view -> {

            // Forwarding the same intent keeps "data", so PhotoActivity downloads the earlier
            // photos. This screen then finishes.
            Intent intent = getIntent();
            intent.setClass(mActivity, PhotoActivity.class);

            startActivity(intent);
            mActivity.finish();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }


    /**
     * Adds one KeyValueView row; rows appear in the order they are created.
     */
    private void create(String key, String val) {
        KeyValueView keyValueView = new KeyValueView(mActivity, null);
        keyValueView.create(key, val);
        lnly_data_00.addView(keyValueView);
    }

    private void addLine() {
        View view = new View(mActivity);
        // A full-width, 1dp divider with 5dp above and below.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.dpToPx(mActivity, 1));
        view.setBackgroundColor(Color.parseColor("#A5A5A5"));
        lParams.topMargin = Utility.dpToPx(mActivity, 5);
        lParams.bottomMargin = Utility.dpToPx(mActivity, 5);
        lnly_data_00.addView(view, lParams);
    }
}
