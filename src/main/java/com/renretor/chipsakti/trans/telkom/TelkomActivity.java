/*
 * Takes a customer number for a postpaid product, checks it with a postpaid inquiry and, on
 * success, opens PayPostpaidActivity with the inquiry response. initLayout finds the views and
 * creates the location tracker, so it has to run before initData and initListener, which use them.
 * initData reads product and category from the launching intent and may prefill the number, while
 * typing filters the history view, whose callbacks toggle the action button or pick a number.
 * request is reached from the button, a picked contact or a history entry, and sends the number,
 * category, product and location.
 */
package com.renretor.chipsakti.trans.telkom;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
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

public class TelkomActivity extends MyActivity {
    private TextInputLayout txip_phone_00;
    private TextView txvw_title_00;
    private MaterialRippleLayout mrly_action_00;
    private TextInputEditText edtx_number_00;
    private HistoryView history_data_00;

    /**
     * Replaced in initData by the PRODUCT_ID extra, which is null if the intent lacks it; sent as
     * product_id with each inquiry.
     */
    private String mProductID = "";
    private GPSTracker gpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_finance_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_number_00 = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_number_00.setInputType(InputType.TYPE_CLASS_NUMBER);

        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));

        // Hides the button at start so it appears only once a number is long enough or prefilled.
        showButton(false);

        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(getIntent().getStringExtra("category"), getIntent().getStringExtra("GROUP_ID"), mProductID);

        // A number passed in the intent fills the field and shows the button at once, skipping the
        // 9-character check.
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
                // Every edit, including the setText calls below, sends the whole text to the
                // history view for filtering.
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                // A picked contact fills the field, puts the cursor at the end and starts the
                // inquiry at once, with no length check.
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                request();
            }

            @Override
            public void onFilterHistory(int count, String number) {
                // The button appears only for a number of 9 or more characters.
                if (number.length() >= 9) {
                    showButton(true);
                } else {
                    showButton(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder historyHolder) {
                // Same as a contact pick, except the number comes from the chosen history entry.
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
        // Each result reaches the history view after the base class has seen it.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only on a real change: showing needs the button INVISIBLE and hiding needs it VISIBLE,
     * so repeated calls with the same value do nothing and a GONE button is never touched.
     * clearAnimation stops a running push animation before a new one is set.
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
        // The input stays disabled for the whole inquiry and is enabled again only on a failed
        // reply; on success the screen finishes instead.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // requireNonNull throws if the field has no Editable; the number is trimmed, so leading
        // and trailing spaces are not sent.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((code, message, response) -> {
            // Only code 200 counts as success; otherwise message is shown as the field
            // error.
            if (code == 200) {
                // The launching intent is reused, so its extras such as category, PRODUCT_ID and
                // PRODUCT_NAME go on to the payment screen with customerID and the raw response
                // under the key inquery.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", response);
                startActivity(intent);
                // Finishing takes this screen off the back stack, so going back from the payment
                // screen does not return here.
                mActivity.finish();
            } else {
                txip_phone_00.setEnabled(true);
                txip_phone_00.setError(message);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so the system back button and the back view
        // close the screen the same way.
        mActivity.finish();
    }
}
