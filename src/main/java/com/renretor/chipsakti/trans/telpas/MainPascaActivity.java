/*
 * Asks for a postpaid customer number, runs a postpaid inquiry with it and, when the reply
 * succeeds, moves to PayPostpaidActivity carrying the response. Views and the location tracker are
 * set up in initLayout, which initData and initListener depend on, so it must come first. initData
 * pulls the product, category and an optional prefilled number from the launching intent. Edits
 * feed the history view, its callbacks show or hide the action button or supply a number, and
 * request sends number, category, product and location.
 */
package com.renretor.chipsakti.trans.telpas;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import java.util.Objects;

public class MainPascaActivity extends MyActivity {
    private TextInputLayout txip_phone_00;
    private TextView txvw_title_00;
    private MaterialRippleLayout mrly_action_00;
    private TextInputEditText edtx_number_00;
    private HistoryView history_data_00;

    /**
     * Overwritten in initData with the PRODUCT_ID extra, null when absent, and sent as product_id.
     */
    private String mProductID = "";
    private GPSTracker gpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_telpas_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_number_00 = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);

        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));

        // Starts hidden so the button only appears for a long enough or prefilled number.
        showButton(false);

        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(getIntent().getStringExtra("category"), getIntent().getStringExtra("GROUP_ID"), mProductID);

        // A prefilled number shows the button right away without the 9-character check.
        if (getIntent().getStringExtra("number") != null) {
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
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
                // Each change, including text set from a contact or history pick, passes the full
                // text to the history view to filter.
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                // The contact's number replaces the field, the cursor goes to its end, and the
                // inquiry starts with no length check.
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                request();
            }

            @Override
            public void onFilterHistory(int count, String number) {
                // The button shows only for a number of at least 9 characters.
                if (number.length() >= 9) {
                    showButton(true);
                } else {
                    showButton(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder historyHolder) {
                // Works like a contact pick, using the number of the chosen history entry.
                edtx_number_00.setText(historyHolder.number);
                edtx_number_00.setSelection(historyHolder.number.length());
                request();
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_action_00.setOnClickListener(v -> {
            request();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the history view after the base class handles them.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Changes visibility only when needed: show requires INVISIBLE and hide requires VISIBLE, so a
     * repeated call is a no-op and a GONE button stays as it is. Any running animation is cleared
     * before the new one starts.
     */
    private void showButton(boolean onShow) {
        mrly_action_00.clearAnimation();
        if (onShow && mrly_action_00.getVisibility() == View.INVISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        } else if (!onShow && mrly_action_00.getVisibility() == View.VISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }
    }

    private void request() {
        // Disabled while the inquiry runs; re-enabled only on failure, since success closes the
        // screen.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // Throws if the field has no Editable; trimming keeps surrounding spaces out of
        // customer_id.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((code, message, response) -> {
            // 200 means success; any other code puts message on the input as an error.
            if (code == 200) {
                // Reusing the launching intent keeps extras such as category and PRODUCT_ID for
                // the payment screen, which also gets customerID and the response as inquery.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", response);
                startActivity(intent);
                // This screen is finished so back from the payment screen skips it.
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                txip_phone_00.setError(message);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes without calling super, matching the back view's click handler.
        mActivity.finish();
    }
}
