/*
 * Collects a customer number for a flash-sale product, filters the history list as it is typed,
 * and sends an inquiry through PromoService. The history view reports each filtered number back,
 * and nine or more characters reveal the action button. Picking a contact or history entry, or
 * tapping the button, calls request(); status 200 forwards this activity's own intent, extras
 * included, to PayPostpaidActivity and closes this screen, while any other status re-enables the
 * field and shows the message as its error.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;

import java.util.Objects;

public class MainTransActivity extends MyActivity{

    private TextInputEditText edtx_number_00;
    private TextView txvw_title_00;
    private TextInputLayout txip_phone_00;

    private HistoryView history_data_00;
    private MaterialRippleLayout mrly_action_00;

    private GPSTracker gpsTracker;
    /**
     * Filled from the "PRODUCT_ID" extra in initData and sent with every inquiry.
     */
    private String mProductID = "";

    @Override
    protected int setLayout() {
        return R.layout.trans_flash_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        edtx_number_00 = findViewById(R.id.edtx_phone_00);
        txvw_title_00  = findViewById(R.id.txvw_title_00);
        txip_phone_00  = findViewById(R.id.txip_phone_00);

        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));
        // showButton only animates on a real visibility change, so this hides the button unless
        // the layout already has it invisible.
        showButton(false);

        gpsTracker 	= new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");

        txvw_title_00.setText("Promo "+ Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadDataByProduct(getIntent().getStringExtra("category"), mProductID);

        // A number passed in by the caller shows the button without the nine-character check.
        if (getIntent().getStringExtra("number") != null){
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
    }

    @Override
    protected void initListener() {
        edtx_number_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                history_data_00.filterHistory(editable.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                request();
            }

            @Override
            public void onFilterHistory(int i, String phoneNumber) {
                // At least nine characters show the button; an eight-digit entry keeps it hidden.
                if (phoneNumber.length() >= 9) {
                    showButton(true);
                }else{
                    showButton(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder each) {
                edtx_number_00.setText(each.number);
                edtx_number_00.setSelection(each.number.length());
                request();
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_action_00.setOnClickListener(view-> request());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the history view can handle activity results as well.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void showButton(boolean isState){
        // Any running animation is cancelled first; showing needs INVISIBLE and hiding needs
        // VISIBLE, so repeating the current state only clears the animation.
        mrly_action_00.clearAnimation();

        if (isState && mrly_action_00.getVisibility() == View.INVISIBLE){
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
            mrly_action_00.setVisibility(View.VISIBLE);
        }else if(!isState && mrly_action_00.getVisibility() == View.VISIBLE){
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.INVISIBLE);
        }
    }

    private void request() {
        // The field stays disabled while the inquiry runs and is re-enabled only on a non-200
        // result; on success the activity finishes instead.
        txip_phone_00.setEnabled(false);
        PromoService service = new PromoService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.addParam("type_of_sale", 1);
        service.setLoading(getLoadingBar());
        service.inquery();
        service.setOnLoadListner((status, message, response) ->{
            if (status == 200) {
                // Reusing getIntent() carries every incoming extra, such as "category" and
                // "PRODUCT_ID", on to the payment screen.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery", response);
                startActivity(intent);
                mActivity.finish();
            }else{
                txip_phone_00.setEnabled(true);
                txip_phone_00.setError(message);
            }
        });
    }

    /**
     * Back skips the superclass handling and just finishes.
     */
    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
