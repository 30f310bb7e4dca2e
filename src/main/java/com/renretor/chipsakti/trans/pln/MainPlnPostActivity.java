/*
 * Collects a customer number, sends an inquiry for it, and on success opens the next screen with
 * the inquiry result. Typing filters the saved history, and the history view's filter callback
 * decides whether the action button shows. Picking a history entry or a contact fills the field
 * and sends the inquiry at once. The type_of_sale extra chooses between the promo and the regular
 * transaction service, and both report to processResponse. A "FINISH" broadcast, which
 * NominalTokenActivity sends when an invoice request returns 200, closes this screen.
 */
package com.renretor.chipsakti.trans.pln;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import java.util.Objects;

public class MainPlnPostActivity extends MyActivity {

    private TextInputEditText edtx_number_00;
    private TextView txvw_title_00, txvw_action_00;
    private TextInputLayout txip_phone_00;
    private MaterialRippleLayout mrly_action_00;
    private HistoryView history_data_00;

    private GPSTracker gpsTracker;

    /**
     * Product ID taken from the launching intent and sent with the inquiry; it is empty until
     * initData runs, and null if the extra is absent.
     */
    private String mProductID = "";

    @Override
    protected int setLayout() {
        return R.layout.trans_plntoken_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        edtx_number_00 = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        txvw_action_00 = findViewById(R.id.txvw_action_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 5)));

        // Hides the action button only if it is currently VISIBLE; it comes back once the number
        // is long enough or a number is passed in.
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("PRODUCT_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));

        history_data_00.loadData(getIntent().getStringExtra("category"), "-99", mProductID);

        // A number passed in by the caller fills the field and shows the button straight away,
        // without waiting for the filter callback.
        if (getIntent().getStringExtra("number") != null) {
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
        // Objects.equals stays null-safe when PRODUCT_CODE is absent; that case gets the else
        // label.
        if (Objects.equals(getIntent().getStringExtra("PRODUCT_CODE"), "PLNPRA")) {
            txvw_action_00.setText("Cek Pelanggan");
        } else {
            txvw_action_00.setText("Cek Tagihan");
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
                // Every edit filters the history again; the button's visibility is decided in
                // onFilterHistory, not here.
                history_data_00.filterHistory(editable.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onFilterHistory(int totalRow, String filter) {
                // The button shows once the filter text has at least 9 characters, so an 8-digit
                // entry keeps it hidden and a 9-digit one shows it.
                showButton(filter.length() >= 9);
            }

            @Override
            public void onSelected(HistoryHolder holder) {
                // The cursor moves to the end of the chosen number, and the inquiry is sent
                // directly without a button press; onReadContact does the same for a contact
                // number.
                edtx_number_00.setText(holder.number);
                edtx_number_00.setSelection(holder.number.length());
                direct();
            }

            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                direct();
            }
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_action_00.setOnClickListener(view -> direct());
    }

    /**
     * Sends the promo inquiry when the type_of_sale extra is true, else the regular inquiry; both
     * deliver their result to processResponse.
     */
    private void direct() {
        if (getIntent().getBooleanExtra("type_of_sale", false)) {
            requestFlash();
        } else {
            request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the history view after the base class handles
        // it.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Animates only on a real change: showing acts only from INVISIBLE and hiding only from
     * VISIBLE, so a repeated call with the same flag just clears any running animation. Hiding
     * uses INVISIBLE, so the button keeps its layout space.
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
        // The field stays disabled while the inquiry runs, and only the failure branch of
        // processResponse enables it again.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        // The trimmed text is sent as customer_id, and requireNonNull throws on a null Editable
        // rather than sending a null parameter.
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner(this::processResponse);
    }

    private void requestFlash() {
        txip_phone_00.setEnabled(false);
        PromoService service = new PromoService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id", getIntent().getStringExtra("category"));
        service.addParam("product_id", mProductID);
        service.addParam("location", gpsTracker.getLocationParam());
        // Only the promo request marks type_of_sale as 1; the other parameters match request().
        service.addParam("type_of_sale", 1);
        service.setLoading(getLoadingBar());
        service.inquery();
        service.setOnLoadListner(this::processResponse);
    }

    /**
     * Reuses the launching intent, so extras such as PRODUCT_ID, PRODUCT_NAME, category, group and
     * type_of_sale go on to the next screen. The target defaults to PayPostpaidActivity and
     * becomes NominalTokenActivity for product code PLNPRA, and customerID plus the raw inquiry
     * JSON under "inquery" are added.
     */
    private void processResponse(int code, String message, String data) {
        if (code == 200) {
            Intent intent = getIntent();
            intent.setClass(mActivity, PayPostpaidActivity.class);
            if (Objects.equals(getIntent().getStringExtra("PRODUCT_CODE"), "PLNPRA")) {
                intent.setClass(mActivity, NominalTokenActivity.class);

            }
            intent.putExtra("customerID", Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
            intent.putExtra("inquery", data);
            startActivity(intent);
        } else {
            // On failure the field is enabled again and shows the server message as its error.
            txip_phone_00.setEnabled(true);
            txip_phone_00.setError(message);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        mActivity.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered on every onStart and released only in onDestroy.
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so that error is caught and
        // logged.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen when the payment flow broadcasts "FINISH".
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mActivity.finish();
        }
    };
}
