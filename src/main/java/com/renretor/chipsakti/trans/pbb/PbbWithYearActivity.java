/*
 * Collects a customer number much like MainPbbActivity, but the inquiry also needs a year picked
 * from a list of eleven years. That list, shown through MonthAdapter, replaces the history view
 * once the number reported by the history filter reaches five characters. Tapping a year sends the
 * inquiry with that year as qty. On status 200 the launching intent goes on to PayPostpaidActivity
 * and this screen closes. On other statuses the input is re-enabled and the error shown. Picking a
 * contact or history entry only fills the field, and nothing is sent until a year is tapped.
 */
package com.renretor.chipsakti.trans.pbb;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class PbbWithYearActivity extends MyActivity {
    private TextInputEditText edtx_number_00;
    private TextInputLayout txip_phone_00;
    private TextView txvw_title_00;
    private TextView txvw_hint_00;
    private RelativeLayout rvly_denom_00;
    private MonthAdapter mDenomAdapter;
    private HistoryView history_data_00;
    /**
     * Null until initData reads the PRODUCT_ID extra.
     */
    String mProductID;
    private GPSTracker gpsTracker;
    /**
     * The same list object is given to MonthAdapter. loadYear changes it in place and never
     * replaces it.
     */
    private ArrayList<Bundle> mDenoms = new ArrayList<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_number_00 = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        txvw_hint_00 = findViewById(R.id.txvw_hint_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();
        gpsTracker = new GPSTracker(mActivity);

        RecyclerView denomView = findViewById(R.id.rcvw_denom_00);
        denomView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts on the still-empty list, and loadYear in initData fills it.
        mDenomAdapter = new MonthAdapter(mActivity, mDenoms);
        denomView.setAdapter(mDenomAdapter);
        rvly_denom_00 = findViewById(R.id.rvly_denom_00);
        // showDenom returns early when the year panel is already GONE, so this call only animates
        // if the layout starts it visible.
        showDenom(false);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(getIntent().getStringExtra("category"), getIntent().getStringExtra("GROUP_ID"), mProductID);
        txvw_hint_00.setText("Silahkan Pilih Tahun");
        // Relies on mDenomAdapter, which is created in initLayout.
        loadYear();
    }

    @Override
    protected void initListener() {
        edtx_number_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
            }

            @Override
            public void onFilterHistory(int size, String number) {
                // "1234" keeps the history list showing, while "12345" swaps in the year list.
                if (number.length() >= 5) {
                    showDenom(true);
                } else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder holder) {
                edtx_number_00.setText(holder.number);
                edtx_number_00.setSelection(holder.number.length());
            }
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        // The chosen year is sent as qty. For example, the third row holds the current year minus
        // 2, and that value is what goes out.
        mDenomAdapter.setOnSelectedListener(item -> request(item.getInt("year")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayout() {
        // This screen uses the trans_bpjs layout, so it needs rcvw_denom_00, rvly_denom_00 and
        // txvw_hint_00 from it.
        return R.layout.trans_bpjs_activity_main;
    }

    // Fills the list with the current year and the ten years before it.
    private void loadYear() {
        // Clearing first means a repeated call rebuilds the eleven entries instead of appending
        // more.
        mDenoms.clear();
        // i runs from 0 to 10 inclusive, giving 11 entries, newest first. A fresh Calendar each
        // pass keeps the offsets from adding up, so i = 3 subtracts exactly 3 years from now.
        for (int i = 0; i<= 10; i++) {
            Calendar futureDate = Calendar.getInstance();
            if (i > 0) {
                futureDate.add(Calendar.YEAR, (i * -1));
            }
            Bundle item = new Bundle();
            item.putInt("year", futureDate.get(Calendar.YEAR));
            Log.d("TAGRZ", "Year " + futureDate.get(Calendar.YEAR));
            mDenoms.add(item);
        }
        // Needed because the list was changed in place behind the adapter.
        mDenomAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the year list and the history view. The early returns stop a repeated call from
     * replaying the slide animations. Only GONE and VISIBLE are checked, so an INVISIBLE panel
     * always takes the else branches.
     */
    private void showDenom(boolean show) {
        rvly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        if (show) {
            if (rvly_denom_00.getVisibility() == View.VISIBLE) {
                return;
            } else {
                rvly_denom_00.setAnimation(in);
                rvly_denom_00.setVisibility(View.VISIBLE);
                // History is hidden while the year panel slides in. The else branch below reverses
                // this.
                history_data_00.setVisibility(View.GONE);
                history_data_00.setAnimation(out);
            }
        } else {
            if (rvly_denom_00.getVisibility() == View.GONE) {
                return;
            } else {
                rvly_denom_00.setAnimation(out);
                rvly_denom_00.setVisibility(View.GONE);
                history_data_00.setVisibility(View.VISIBLE);
                history_data_00.setAnimation(in);
            }
        }
    }

    private void request(int qty) {
        // The input stays disabled while the inquiry runs, and only a non-200 response turns it
        // back on.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        // qty carries the selected year as an int, not a count.
        service.addParam("qty", qty);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((status, title, data) -> {
            if (status == 200) {
                // Reusing the launching intent forwards all of its extras together with customerID
                // and the inquiry data.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", data);
                startActivity(intent);
                // Finishing here means Back from the payment screen does not return to this one.
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                // The response title is shown as the error on the input layout.
                txip_phone_00.setError(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
