/*
 * Lets the user enter or pick a customer number for a postpaid product, runs a postpaid inquiry
 * for it, and on success hands the result to PayPostpaidActivity. The number field filters a
 * history view, and the history callbacks control the action button's visibility. Those callbacks
 * can also fill the field and start the inquiry directly. The product ID and category come from
 * the launching intent, and that same intent object is forwarded, with extras added, when the
 * inquiry succeeds.
 */
package com.renretor.chipsakti.trans.pdam;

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

public class MainPdamActivity extends MyActivity {

    private TextView txvw_title_00;
    private GPSTracker gpsTracker;
    private TextInputEditText edtx_number_00;
    private TextInputLayout txip_phone_00;
    private MaterialRippleLayout mrly_action_00;
    private HistoryView history_data_00;
    /**
     * Set from the PRODUCT_ID extra in initData and sent as product_id with every inquiry; it is
     * "" until then and null if the extra is absent.
     */
    private String mProductID = "";
    @Override
    protected int setLayout() {
        return R.layout.trans_pdam_activity_main;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        edtx_number_00    = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00       = findViewById(R.id.txip_phone_00);
        history_data_00        = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf",Utility.dpToPx(mActivity,5)));
        // Hides the action button only if the layout left it VISIBLE; an INVISIBLE start is left
        // as is, so the button appears later only through showButton(true).
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // A prefilled number shows the button at once, without waiting for the history filter to
        // decide.
        if (getIntent().getStringExtra("number") != null){
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        // History is loaded by both category and product, so only entries for this product are
        // listed.
        history_data_00.loadDataByProduct(getIntent().getStringExtra("category"),mProductID);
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
                // Every edit, including setText from a history pick or a contact, re-filters the
                // list; button visibility is decided in onFilterHistory, not here.
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                // Picking a contact fills the field and starts the inquiry immediately, without
                // going through the action button.
                request();
            }

            @Override
            public void onFilterHistory(int total, String number) {
                // At least four characters enable the action: "123" hides the button, "1234" shows
                // it.
                if (number.length() >= 4){
                    showButton(true);
                }else{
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
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        mrly_action_00.setOnClickListener(v -> request());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        history_data_00.onActivityResult(requestCode,resultCode,data);
    }

    private void showButton(boolean show){
        // Visibility is changed only when it actually flips, so repeated calls with the same
        // value, one per keystroke, do not replay the slide animation.
        mrly_action_00.clearAnimation();
        if (show){
            if (mrly_action_00.getVisibility() == View.INVISIBLE){
                mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in_fast));
                mrly_action_00.setVisibility(View.VISIBLE);
            }
        }else{
            if (mrly_action_00.getVisibility() == View.VISIBLE){
                mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_down_out));
                mrly_action_00.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void request(){
        // The input stays disabled while the inquiry runs and is re-enabled only on failure; on
        // success the activity finishes instead.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id",Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id",getIntent().getStringExtra("category"));
        service.addParam("product_id",mProductID);
        service.addParam("location",gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((code, message, result) -> {
            if (code == 200){
                // Reusing the launching intent carries its extras, such as category, PRODUCT_ID
                // and PRODUCT_NAME, to PayPostpaidActivity along with customerID and the raw
                // inquiry result.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID",Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery",result);
                startActivity(intent);
                // Finishing here means going back from the payment screen does not return to this
                // input screen.
                mActivity.finish();
            }else{
                txip_phone_00.setEnabled(true);
                // The server message becomes the field's error text so the user can correct the
                // number and retry.
                txip_phone_00.setError(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
