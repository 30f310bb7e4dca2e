/*
 * Collects a customer number for a BPJS payment, lets the user pick how many months or which
 * period to pay, and sends a postpaid inquiry before handing off to the payment screen. initData
 * reads the product from the launching intent and fills the shared mDenoms list with either twelve
 * single months or the 1/3/6/12 period choices, which MonthAdapter renders. Typing in the number
 * field filters the history view, and once the filter keyword reaches nine characters showDenom
 * swaps the history list for the month list. Choosing an item calls request, whose success
 * callback reuses the current intent, adds the inquiry result and starts PayPostpaidActivity.
 */
package com.renretor.chipsakti.trans.bpjs;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.Objects;

public class MainBpjsActivity extends MyActivity {

    private TextInputEditText edtx_number_00;
    private TextInputLayout txip_phone_00;
    private HistoryView history_data_00;
    /**
     * Product ID from the PRODUCT_ID extra; passed to the history view and sent as product_id in
     * the inquiry.
     */
    String mProductID;
    private GPSTracker gpsTracker;
    private TextView txvw_title_00, txvw_hint_00;
    private RelativeLayout rvly_denom_00;

    /**
     * Backing list shared by reference with mDenomAdapter; the load methods clear and refill it in
     * place, then notify the adapter, so replacing the list object would leave the adapter showing
     * the old one.
     */
    private ArrayList<MonthHolder> mDenoms = new ArrayList<>();
    private MonthAdapter mDenomAdapter;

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

        RecyclerView rcvw_denom_00 = findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new MonthAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);
        rvly_denom_00 = findViewById(R.id.rvly_denom_00);
        // Starts in history mode; showDenom returns early if the month list is already GONE.
        showDenom(false);

    }

    @Override
    protected int setLayout() {
        return R.layout.trans_bpjs_activity_main;
    }

    @Override
    protected void initData() {
        // Reads the launch extras; initLayout must have run first because the views used below are
        // bound there.
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));

        history_data_00.loadData(getIntent().getStringExtra("category"), getIntent().getStringExtra("GROUP_ID"), mProductID);

        // PRODUCT_CODE must be present, since equals is called on it directly. BPJSTKPAY gets
        // period options; any other code gets calendar months.
        if (getIntent().getStringExtra("PRODUCT_CODE").equals("BPJSTKPAY")) {
            txvw_hint_00.setText("Silahkan Pilih Periode");
            loadDenomTenagaKerja();
        } else {
            txvw_hint_00.setText("Silahkan Pilih Bulan");
            loadDenomKesehatan();
        }
        // When a number is passed in, the month list is shown at once, without waiting for the
        // nine-character check.
        if (getIntent().getStringExtra("number") != null) {
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showDenom(true);
        }
    }

    @Override
    protected void initListener() {
        edtx_number_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit runs the history filter, including setText calls from a contact, a
                // history pick or the number extra.
                history_data_00.filterHistory(editable.toString());
            }
        });


        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                // Moves the cursor to the end of the inserted number.
                edtx_number_00.setSelection(number.length());
            }

            @Override
            public void onFilterHistory(int countFilterResult, String keyword) {
                // Nine characters is the threshold: eight typed digits keep the history list, the
                // ninth swaps in the month list, and deleting back to eight swaps it back. The
                // result count is ignored.
                if (keyword.length() >= 9) {
                    showDenom(true);
                } else
                    showDenom(false);
            }

            @Override
            public void onSelected(HistoryHolder m) {
                edtx_number_00.setText(m.number);
                edtx_number_00.setSelection(m.number.length());
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        // The chosen item's product string ("1".."12", or "1", "3", "6", "12") is parsed into the
        // month count sent as qty.
        mDenomAdapter.setOnSelectedListener(m -> request(Integer.parseInt(m.product)));
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        history_data_00.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Twelve entries with product and nominal both "1".."12" and type 1, which MonthAdapter shows
     * as consecutive calendar months starting at the current one.
     */
    private void loadDenomKesehatan() {
        mDenoms.clear();
        for (int i = 1; i <= 12; i++) {
            MonthHolder m = new MonthHolder(i + "", i + "", 1);
            mDenoms.add(m);
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    /**
     * Four entries of type 2, for 1, 3, 6 and 12 months, which MonthAdapter shows as the number
     * with the word Bulan.
     */
    private void loadDenomTenagaKerja() {
        mDenoms.clear();
        int[] denoms = new int[]{1, 3, 6, 12};
        for (int denom : denoms) {
            MonthHolder m = new MonthHolder(denom + "", denom + "", 2);
            mDenoms.add(m);
        }
        mDenomAdapter.notifyDataSetChanged();
    }


    private void showDenom(boolean status) {
        // Stops any running animation before starting the next one, so quick toggles don't
        // overlap.
        rvly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        final Animation push_down_out = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        final Animation push_up_in = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        if (status) {
            // Returning early when already in the requested state keeps the slide animation from
            // replaying on every keystroke past nine characters.
            if (rvly_denom_00.getVisibility() == View.VISIBLE)
                return;
            rvly_denom_00.setAnimation(push_up_in);
            rvly_denom_00.setVisibility(View.VISIBLE);

            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(push_down_out);
        } else {
            if (rvly_denom_00.getVisibility() == View.GONE)
                return;
            rvly_denom_00.setAnimation(push_down_out);
            rvly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(push_up_in);
        }
    }


    private void request(int month) {
        // requireNonNull turns a null Editable into a NullPointerException; the text is trimmed
        // before use.
        String customerID = Objects.requireNonNull(edtx_number_00.getText()).toString().trim();
        // Non-BPJSTKPAY customer IDs are zero-padded to 16 digits
        if (!Objects.equals(getIntent().getStringExtra("PRODUCT_CODE"), "BPJSTKPAY")) {
            // Example: 12345 becomes 0000000000012345. The ID must parse as a long; otherwise
            // NumberFormatException is thrown here, before the field is disabled.
            customerID = String.format("%016d", Long.parseLong(customerID));
        }
        // The input stays disabled while the inquiry runs and is re-enabled only on a non-200
        // response.
        txip_phone_00.setEnabled(false);
        TransactionService mService = new TransactionService(mActivity);
        mService.addZonID(mActivity);
        mService.addParam("customer_id", customerID);
        mService.addParam("category_id", getIntent().getStringExtra("category"));
        mService.addParam("product_id", mProductID);
        mService.addParam("qty", month);
        // location comes from the GPSTracker created in initLayout.
        mService.addParam("location", gpsTracker.getLocationParam());
        mService.setLoading(getLoadingBar());
        mService.inquiryPostpaid();
        mService.setOnLoadListner((rc, err, result) -> {
            if (rc == 200) {
                // Reusing the launch intent carries PRODUCT_ID, PRODUCT_CODE, category and the
                // other extras into PayPostpaidActivity; this screen then finishes, so back does
                // not return to it.
                Intent i = getIntent();
                i.setClass(mActivity, PayPostpaidActivity.class);
                // The trimmed number as typed is passed on, not the zero-padded form sent in the
                // inquiry.
                i.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                i.putExtra("inquery", result);
                startActivity(i);
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                // The server's error text is shown under the number field.
                txip_phone_00.setError(err);
            }
        });
    }
}
