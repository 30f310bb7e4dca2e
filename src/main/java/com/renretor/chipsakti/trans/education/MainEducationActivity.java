/*
 * Collects a customer number for one education product and sends a postpaid inquiry for it. The
 * product and category arrive as intent extras. The history view under the input lists past
 * numbers, filters them as the user types, and reports back when a number is chosen or read from
 * contacts. The action button shows once the typed text reaches four characters. A successful
 * inquiry passes the same intent, plus the customer number and the inquiry data, to
 * PayPostpaidActivity and closes this screen.
 */
package com.renretor.chipsakti.trans.education;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class MainEducationActivity extends MyActivity {

    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_number_00;
    private TextView txvw_title_00;
    private MaterialRippleLayout mrly_action_00;
    private HistoryView history_data_00;

    /**
     * Taken from the PRODUCT_ID extra and sent with each inquiry.
     */
    private String mProductID = "";

    private GPSTracker gpsTracker;
    @Override
    protected int setLayout() {
        return R.layout.trans_eduction_activity_main;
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
        // Hides the action button until a number is entered. showButton acts only when the current
        // visibility differs from the one asked for.
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // The education ProductActivity sets PRODUCT_ID and PRODUCT_NAME. category reaches this
        // screen because that activity reuses its own intent.
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadDataByProduct(getIntent().getStringExtra("category"), mProductID);
        // A prefilled number shows the button at once, without the length check.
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
            public void afterTextChanged(Editable editable) {
                // Each edit refilters the history. The view then calls onFilterHistory, which
                // decides whether the button shows.
                history_data_00.filterHistory(editable.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            // Fills the field, moves the cursor to the end and sends the inquiry at once, without
            // waiting for the button.
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                request();
            }

            @Override
            public void onFilterHistory(int matched, String number) {
                // Only the number's length decides. "1234" has four characters and shows the
                // button, while "123" hides it.
                if (number.length() >= 4)
                    showButton(true);
                else
                    showButton(false);
            }

            @Override
            public void onSelected(HistoryHolder data) {
                edtx_number_00.setText(data.number);
                edtx_number_00.setSelection(data.number.length());
                request();
            }
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mrly_action_00.setOnClickListener(view -> request());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void showButton(boolean isShow) {
        // Stops any running slide animation before a new one starts.
        mrly_action_00.clearAnimation();
        // INVISIBLE rather than GONE keeps the button's space in the layout. Because of the
        // visibility checks, a repeated call with the same flag does nothing.
        if (isShow && mrly_action_00.getVisibility() == View.INVISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        }
        else if (!isShow && mrly_action_00.getVisibility() == View.VISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }
    }

    private void request(){
        // Locks the input while the inquiry runs. It is unlocked only on failure, because success
        // closes the screen.
        txip_phone_00.setEnabled(false);
        TransactionService request = new TransactionService(mActivity);
        request.addZonID(mActivity);
        // requireNonNull throws if the field's text is null. The number is trimmed here and again
        // for the extra, so both carry the same value.
        request.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        request.addParam("category_id", getIntent().getStringExtra("category"));
        request.addParam("product_id", mProductID);
        // Location comes from the tracker created in initLayout and is sent with the zone ID added
        // above.
        request.addParam("location", gpsTracker.getLocationParam());
        request.setLoading(getLoadingBar());
        request.inquiryPostpaid();
        request.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                // Reuses the incoming intent so the product and category extras reach the payment
                // screen along with customerID and the raw inquiry response.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", data);
                startActivity(intent);
                mActivity.finish();
            }
            else {
                txip_phone_00.setEnabled(true);
                // Shows the service's message as the input's error.
                txip_phone_00.setError(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
