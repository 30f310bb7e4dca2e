/*
 * Collects a customer number for one product, whether typed, picked from the history list or read
 * from a contact, and sends a postpaid inquiry through TransactionService. On status 200 it
 * forwards the launching intent, with the number and the inquiry data added, to
 * PayPostpaidActivity and closes itself. On any other status it re-enables the input and shows the
 * returned title as an error. The action button appears only once the number reported back by the
 * history filter has at least nine characters. Views and the GPS tracker are looked up in
 * initLayout, so initData, the listeners and request all depend on that having run first.
 */
package com.renretor.chipsakti.trans.pbb;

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

public class MainPbbActivity extends MyActivity {
    private TextInputEditText edtx_number_00;
    private TextInputLayout txip_phone_00;
    private TextView txvw_title_00;
    private HistoryView history_data_00;
    private MaterialRippleLayout mrly_action_00;
    private GPSTracker gpsTracker;
    /**
     * Stays empty until initData copies the PRODUCT_ID extra into it, and becomes null if that
     * extra is absent. It is sent as product_id in every inquiry.
     */
    private String mProductID = "";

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
        // showButton only acts when the current visibility differs from the requested one, so this
        // call has an effect only if the layout starts the button as VISIBLE.
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(getIntent().getStringExtra("category"), getIntent().getStringExtra("GROUP_ID"), mProductID);
        // A prefilled number shows the button straight away, without the nine-character check used
        // in onFilterHistory.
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
                // Every edit passes the current text to the history filter, including the setText
                // calls made when a contact or history entry is picked.
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                // A picked contact triggers the inquiry at once, without a press of the action
                // button.
                request();
            }

            @Override
            public void onFilterHistory(int size, String number) {
                // The check uses the reported number's length, not the match count. For example,
                // "12345678" (8 chars) hides the button and "123456789" (9 chars) shows it.
                if (number.length() >= 9) {
                    showButton(true);
                } else {
                    showButton(false);
                }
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
        // Every activity result is also passed on to the history view.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_pbb_activity_main;
    }

    /**
     * clearAnimation stops any running slide first. The visibility checks mean a repeated call
     * with the same value replays no animation. A GONE button matches neither branch and is left
     * alone.
     */
    private void showButton(boolean show) {
        mrly_action_00.clearAnimation();
        if (show && mrly_action_00.getVisibility() == View.INVISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        } else if (!show && mrly_action_00.getVisibility() == View.VISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }
    }

    private void request() {
        // The input stays disabled while the inquiry runs. Only the non-200 path turns it back on,
        // and the success path closes the screen.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // requireNonNull throws if the field has no Editable. The trimmed text is the same value
        // later put into the customerID extra, so both screens see one number.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((status, title, data) -> {
            if (status == 200) {
                // Reusing the launching intent carries all of its extras, such as PRODUCT_ID and
                // category, to the payment screen along with customerID and inquery.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", data);
                startActivity(intent);
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                // The response title becomes the error shown on the input layout.
                txip_phone_00.setError(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
