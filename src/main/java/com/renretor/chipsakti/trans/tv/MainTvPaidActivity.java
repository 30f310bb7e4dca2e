/*
 * Collects a pay-TV customer number and runs a postpaid bill inquiry for it. When the server
 * answers with code 200, it hands the inquiry result to PayPostpaidActivity and closes itself. The
 * history view supplies saved or contact numbers, and its filter callback shows the action button
 * once the typed text reaches six characters. initLayout must run before initData and
 * initListener, because both use the views it binds; every inquiry reuses the product ID read in
 * initData. A failed inquiry leaves the screen open and shows the server message on the number
 * field.
 */
package com.renretor.chipsakti.trans.tv;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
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

public class MainTvPaidActivity extends MyActivity {
    private GPSTracker gpsTracker;

    //Layout

    private HistoryView history_data_00;
    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_number_00;
    private MaterialRippleLayout mrly_action_00;
    private TextView txvw_title_00;

    /**
     * Product ID from the PRODUCT_ID extra. It is set in initData and sent as product_id with each
     * inquiry.
     */
    private String mProductID;

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_number_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txip_phone_00  = (TextInputLayout) findViewById(R.id.txip_phone_00);

        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();

        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        // Blue rectangle background whose 5 dp corner radius is converted to pixels for this
        // device.
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));

        // Hides the button if the layout shows it. showButton acts only when visibility actually
        // changes, so a button that starts invisible is left as it is.
        showButton(false);

        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(getIntent().getStringExtra("category"),getIntent().getStringExtra("GROUP_ID") , mProductID);
        // jika nomor sudah dikirim, isi otomatis dan tampilkan tombol
        if (getIntent().getStringExtra("number") != null){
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
                // Every edit re-filters the history list. The button is toggled by the resulting
                // onFilterHistory callback, not here.
                history_data_00.filterHistory(s.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phoneNumber) {
                edtx_number_00.setText(phoneNumber);
                // Puts the cursor at the end, then starts the inquiry at once with the contact's
                // number, without waiting for a tap on the button.
                edtx_number_00.setSelection(phoneNumber.length());
                request();
            }

            @Override
            public void onFilterHistory(int totalResult, String searchStr) {
                // The threshold applies to the search text, not to the match count: "12345" hides
                // the button and "123456" shows it, whatever totalResult is.
                if (searchStr.length() >= 6){
                    showButton(true);
                } else {
                    showButton(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder historyHolder) {
                // Unlike a contact pick, a history pick only fills the field, so the user still
                // taps the button to run the inquiry.
                edtx_number_00.setText(historyHolder.number);
                edtx_number_00.setSelection(historyHolder.number.length());
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        mrly_action_00.setOnClickListener(v -> request());
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_tv_activity_paid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the history view, which receives the request code along
        // with the data.
        history_data_00.onActivityResult(requestCode,resultCode, data);
    }

    private void showButton(boolean isShow){
        // Cancels any running slide before starting a new one. The branches below run only on a
        // real change: INVISIBLE plus true slides in, VISIBLE plus false slides out, and any other
        // pair, including GONE, does nothing.
        mrly_action_00.clearAnimation();

        if (isShow && mrly_action_00.getVisibility() == View.INVISIBLE){
            Animation animationPresent = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
            mrly_action_00.setAnimation(animationPresent);
            mrly_action_00.setVisibility(View.VISIBLE);
        } else if (!isShow && mrly_action_00.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);
            mrly_action_00.setAnimation(animation);
            mrly_action_00.setVisibility(View.INVISIBLE);
        }
    }

    private void request(){
        // Locks the field while the inquiry runs. It is unlocked only on the failure branch,
        // because success leaves the activity.
        txip_phone_00.setEnabled(false);

        TransactionService request = new TransactionService(mActivity);
        request.addZonID(mActivity);
        // Sends the trimmed text. requireNonNull throws if the field returns null text.
        request.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        request.addParam("category_id", getIntent().getStringExtra("category"));
        request.addParam("product_id", mProductID);
        request.addParam("location", gpsTracker.getLocationParam());
        request.setLoading(getLoadingBar());
        request.inquiryPostpaid();
        request.setOnLoadListner((code, message, results) -> {
            if (code == 200){
                // Reuses the incoming intent so that its extras, such as category and PRODUCT_ID,
                // reach the payment screen together with the customer ID and the raw inquiry
                // result.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", results);
                startActivity(intent);
                mActivity.finish();
            } else {
                // Unlocks the field and shows the server message under it, so the number can be
                // corrected and sent again.
                txip_phone_00.setEnabled(true);
                txip_phone_00.setError(message);
                txip_phone_00.setErrorEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Finishes the activity directly instead of calling the superclass back handler.
        mActivity.finish();
    }
}
