/*
 * Shows one virtual-account payment method passed as JSON text in the "data" intent extra. It
 * builds the VA number by appending a stored preference suffix to account_number, shows it in
 * spaced groups, and loads the payment steps from TocService into expandable rows. The raw number
 * is kept in the number view's tag for the copy button. Tapping a step collapses every other step
 * and toggles the tapped one, giving at most one open step.
 */
package com.renretor.chipsakti.deposit.va;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.rtoshiro.util.format.SimpleMaskFormatter;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainVaActivity extends MyActivity {

    private TextView txvw_title_00, txvw_vanumber_00, txvw_vaname_00;

    private ImageView imvw_bank_00;

    private final ArrayList<ProcedurHolder> mHolders = new ArrayList<>();
    private ProcedurAdapter mAdapter;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        imvw_bank_00 = findViewById(R.id.imvw_bank_00);
        txvw_vanumber_00 = findViewById(R.id.txvw_vanumber_00);
        txvw_vaname_00 = findViewById(R.id.txvw_vaname_00);

        RecyclerView rcvw_procedure = findViewById(R.id.rcvw_toc_00);
        rcvw_procedure.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvw_procedure.setNestedScrollingEnabled(false);
        mAdapter = new ProcedurAdapter(mActivity, mHolders);
        rcvw_procedure.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        try {

            // requireNonNull throws NullPointerException when the extra is missing, which the
            // JSONException handler does not catch.
            JSONObject objData = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
            txvw_title_00.setText(objData.getString("label"));

            Glide.with(mActivity).load(Config.getImageUrl(objData.getString("image"))).placeholder(R.drawable.ic_hint_bank_transfer).into(imvw_bank_00);

            // Account number plus the NICEPAY_VA suffix, e.g. "8808" and "0812345678" give
            // "88080812345678"; the tag keeps this unspaced value for copying.
            String vaNumber = objData.getString("account_number") + MyPreference.getString(mActivity, "NICEPAY_VA");
            txvw_vanumber_00.setTag(vaNumber);

            // Groups the digits in blocks of four separated by spaces, so the example shows as
            // "8808 0812 3456 78".
            SimpleMaskFormatter smf = new SimpleMaskFormatter("NNNN NNNN NNNN NNNN NNNN");
            txvw_vanumber_00.setText(smf.format(vaNumber));
            txvw_vaname_00.setText("Pemilik akun: " + objData.getString("description"));

            // A non-empty stored NICEPAY_VA_NAME replaces the owner name taken from description.
            if (!MyPreference.getString(mActivity, "NICEPAY_VA_NAME").isEmpty()) {
                txvw_vaname_00.setText("Pemilik akun: " + MyPreference.getString(mActivity, "NICEPAY_VA_NAME"));
            }

            // Reached only if every earlier read succeeded, so a parse error leaves the step list
            // empty.
            load(objData.getString("id"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_copy_00).setOnClickListener(
                view -> Utility.copyToClip(mActivity, txvw_vanumber_00.getTag().toString(), "Copy to clipboard")
        );

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // Collapses every row except the tapped one, then flips the tapped row, so a second tap
        // closes it.
        mAdapter.setOnSelectedListener(holder -> {
            for (ProcedurHolder mHolder : mHolders) {
                if (holder.id.equals(mHolder.id)) {
                    continue;
                }
                mHolder.isShow = false;
            }
            holder.isShow = !holder.isShow;
            mAdapter.notifyDataSetChanged();
        });
    }

    private void load(String payMethodId) {
        // Clearing before the request means a failed load still ends with an empty list, because
        // the listener refreshes the adapter whatever the status.
        mHolders.clear();
        TocService service = new TocService(mActivity);
        service.addParam("pay_method", payMethodId);
        service.request();
        service.setOnLoadListner((status, message, body) -> {

            if (status == 200) {

                try {
                    JSONArray arrData = new JSONArray(body);

                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objData = arrData.getJSONObject(i);
                        ProcedurHolder holder = new ProcedurHolder();
                        holder.id = objData.getString("id");
                        holder.name = objData.getString("title");
                        holder.note = "";
                        // Each "X17" in the step text is replaced with the number as displayed,
                        // with spaces, because it reads the view's text rather than its tag.
                        holder.info = objData.getString("description").replaceAll("X17", txvw_vanumber_00.getText().toString());
                        holder.isShow = false;
                        mHolders.add(holder);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps parsed before the error stay in the list and are shown by the refresh
                    // below.
                    Utility.showToastError(mActivity, "Gagal memuat langkah pembayaran");
                }
            }

            mAdapter.notifyDataSetChanged();

        });

    }

    @Override
    protected int setLayout() {
        return R.layout.deposit_va_activity_main;
    }
}
