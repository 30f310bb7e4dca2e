/*
 * Screen where the user enters a customer number for a finance postpaid product and sends an
 * inquiry. initData reads the product id, name, category and an optional number from the launching
 * intent. The history view filters its entries as the user types, and the action button appears
 * once the text reaches nine characters. request sends the number, category, product id and
 * location. On code 200 it forwards the same intent, with the customer id and inquiry result
 * added, to PayPostpaidActivity and finishes; otherwise it re-enables input and shows the message
 * as an error. Picking a contact or a history entry fills the field and sends the request at once.
 */
package com.renretor.chipsakti.trans.multifinance;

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

public class MainFinanceActivity extends MyActivity {

    private TextInputEditText edtx_number_00;

    private TextView txvw_title_00;
    private TextInputLayout txip_phone_00;

    private HistoryView history_data_00;

    private String mProductID = "";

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

        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));

        // This has an effect only if the button is currently VISIBLE; showButton never changes a
        // button that is GONE.
        showButton(false);

        // request reads the location from this tracker, so it must exist before any request is
        // sent.
        gpsTracker = new GPSTracker(mActivity);

    }

    private MaterialRippleLayout mrly_action_00;
    /**
     * Animates only on a real change. For example, show=true while the button is already VISIBLE
     * does nothing, so repeated filter callbacks do not replay the animation.
     */
    private void showButton(boolean show) {


        mrly_action_00.clearAnimation();
        if(show && mrly_action_00.getVisibility() == View.INVISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        }else if(!show && mrly_action_00.getVisibility() == View.VISIBLE) {
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initData() {

        // If the extra is absent this is null, and null is then passed to loadDataByProduct and
        // sent as product_id.
        mProductID = getIntent().getStringExtra("PRODUCT_ID");

        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));

        history_data_00.loadDataByProduct(getIntent().getStringExtra("category"), mProductID);

        // A prefilled number shows the button right away instead of waiting for a filter callback.
        if(getIntent().getStringExtra("number") != null) {
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }

    }

    @Override
    protected void initListener() {

        edtx_number_00.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { history_data_00.filterHistory(s.toString()); }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                request();
            }

            @Override public void onFilterHistory(int result, String value) {

                // The threshold counts characters of the filter value. "08123456" (8) hides the
                // button, and one more digit shows it.
                if(value.length() >= 9) showButton(true);
                else showButton(false);

            }

            @Override
            public void onSelected(HistoryHolder history) {
                edtx_number_00.setText(history.number);
                edtx_number_00.setSelection(history.number.length());
                request();
            }

        });

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        mrly_action_00.setOnClickListener(v -> request());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so the history view can handle its own contact pick.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private GPSTracker gpsTracker;

    private void request() {

        // Input stays disabled while the inquiry runs. It is re-enabled only on failure, because
        // success finishes this screen.
        txip_phone_00.setEnabled(false);

        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // The number is trimmed here and again when it is put into the intent, so both carry the
        // same value.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);

        service.addParam("location", gpsTracker.getLocationParam());

        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((code, message, data) -> {

            if(code == 200) {
                // Reusing the launching intent carries PRODUCT_ID, PRODUCT_NAME and category over
                // to PayPostpaidActivity, along with the added customerID and inquery extras.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", data);
                startActivity(intent);
                mActivity.finish();
            }else {
                txip_phone_00.setEnabled(true);
                txip_phone_00.setError(message);
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        mActivity.finish();
    }

}
