/*
 * Collects a customer number and a bill amount, runs a postpaid inquiry and, on success, moves to
 * PaymentActivity with the inquiry reply. initLayout finds and styles the views, initData fills
 * them from intent extras, and initListener wires the number field, the history list and the
 * action button together. Typing filters the history list, and its filter callback shows or hides
 * the action button. Picking a history entry or a contact fills the number and calls request
 * straight away. request rejects amounts under 10000 before calling the service.
 */
package com.renretor.chipsakti.trans.creditcard;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;

import java.util.Objects;

public class CreditCardActivity extends MyActivity {

    private TextInputEditText edtx_number_00;
    private TextInputLayout txip_phone_00;
    private HistoryView history_data_00;
    private EditextCurrency edtx_nominal_00;
    private MaterialRippleLayout mrly_action_00;
    private TextView txvw_title_00;


    /**
     * Set from the PRODUCT_ID extra in initData and sent as product_id by request.
     */
    private String mProductID = "";
    /**
     * Created once in initLayout; request reads a fresh location parameter from it on each call.
     */
    private GPSTracker gpsTracker;

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_number_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txip_phone_00 = (TextInputLayout) findViewById(R.id.txip_phone_00);

        edtx_nominal_00 = (EditextCurrency) findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setBackgroundDrawableShape(
                Utility.getShapeLine(mActivity, 1, 10, Color.parseColor("#1476cf"), 0));
        edtx_nominal_00.setPadding(10, 10);
        edtx_nominal_00.setHint("Nominal (Minimal 10.000)");

        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();
        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity,7)) );
        // showButton(false) only hides a button that is VISIBLE, so this hides it only if the
        // layout starts it that way. It comes back for a prefilled number or a keyword of four or
        // more characters.
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // A number passed in by the caller shows the button at once, without waiting for a filter
        // callback.
        if (getIntent().getStringExtra("number") != null){
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        // requireNonNull throws if the PRODUCT_NAME extra is absent, so every caller must supply
        // it.
        txvw_title_00.setText(Utility.UpperFirst(Objects.requireNonNull
                (getIntent().getStringExtra("PRODUCT_NAME"))));
        history_data_00.loadDataByProduct(getIntent().getStringExtra("category"),
                mProductID);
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
                // Each edit refilters the history list; the list answers through onFilterHistory
                // below, which decides the button state.
                history_data_00.filterHistory(s.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                // The request is sent straight away, but it still stops at the minimum amount
                // check if no valid nominal has been entered.
                request();
            }

            @Override
            public void onFilterHistory(int count, String keyword) {
                // Only the keyword length counts and the match count is ignored: "0812" shows the
                // button, "081" hides it.
                if (keyword.length() >= 4) showButton(true);
                else showButton(false);
            }

            @Override
            public void onSelected(HistoryHolder holder) {
                edtx_number_00.setText(holder.number);
                edtx_number_00.setSelection(holder.number.length());
                request();
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_action_00.setOnClickListener(view -> request());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the history view as well as to the base class.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears any running animation, then acts only on a real change: INVISIBLE to shown slides up,
     * VISIBLE to hidden slides down. Repeated calls with the same state do nothing, and a GONE
     * button matches neither branch.
     */
    private void showButton(boolean showUp) {
        mrly_action_00.clearAnimation();
        if (showUp && mrly_action_00.getVisibility() == View.INVISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,
                    R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        } else if (!showUp && mrly_action_00.getVisibility() == View.VISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,
                    R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }

    }

    private void request() {
        // The value from getValue must be at least 10000: 9999 is rejected with a toast and 10000
        // goes through.
        if (edtx_nominal_00.getValue() < 10000) {
            Utility.showToastError(mActivity, "Minimal Rp 10.000");
            return;
        }

        // The number field stays disabled while the inquiry runs; it is re-enabled only on
        // failure, because success finishes this screen.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // The trimmed text is sent, so "  0812 " becomes "0812"; requireNonNull throws if getText
        // returns null.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                // The incoming intent is reused, so extras such as category, PRODUCT_ID and
                // GROUP_ID carry over to PaymentActivity, which reads them; customerID, inquery
                // (the raw reply) and bill are added on top.
                Intent intent = getIntent();
                intent.setClass(mActivity, PaymentActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText())
                        .toString().trim());
                intent.putExtra("inquery", response);
                intent.putExtra("bill", edtx_nominal_00.getValue());
                startActivity(intent);
                // Finishing here means that going back from PaymentActivity does not return to
                // this screen.
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                // A failed inquiry shows the service message under the number field.
                txip_phone_00.setError(message);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, with no confirmation.
        mActivity.finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_creditcard_activity_main;
    }
}
