/*
 * Collects the amount and note for a balance transfer to a recipient whose details arrive as a
 * JSON "data" extra with "name" and "type_value". A text watcher reformats the amount as it is
 * typed and keeps the raw digits in the field's tag. It also switches the action button's look and
 * previews the balance left after the transfer. Pressing the button checks the amount against a
 * minimum and against the balance, then opens PinCheck. The returned PIN goes through Google
 * account verification, and only then does send call BalanceTrfService. On success the recipient
 * is saved to local history, a FINISH broadcast is sent and SuccessActivity replaces this screen.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.grpc.proto.BalanceTrfService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.google.MyGoogleAccount;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.trans.global.PinCheck;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryTrnsferActivity extends MyActivity {

    private MaterialRippleLayout mrly_back_00;
    private MaterialRippleLayout mrly_change_00;

    private TextInputEditText edtx_nominal_00;
    private TextInputLayout txip_nominal_00;

    private MaterialRippleLayout mrly_action_00;

    private TextView txvw_preview_00;

    private TextView txvw_name_00;
    private TextView txvw_nomor_00;
    private TextInputEditText edtx_note_00;

    /**
     * Holds the text the watcher last wrote, so a change equal to it is skipped instead of being
     * formatted again.
     */
    private String mNominal = "";

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_summary;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        RelativeLayout rvly_header_10 = (RelativeLayout) findViewById(R.id.rvly_header_10);
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);

        rvly_header_10.setBackgroundColor(Color.WHITE);
        txvw_title_00.setText("Transfer");
        txvw_title_00.setTextColor(Color.BLACK);

        ImageView imvw_arrow_00 = (ImageView) findViewById(R.id.imvw_arrow_00);
        imvw_arrow_00.setColorFilter(Color.WHITE);

        mrly_back_00 = (MaterialRippleLayout) findViewById(R.id.mrly_back_00);
        ((ImageView) mrly_back_00.getChildAt(0)).setColorFilter(Color.BLACK);

        mrly_change_00 = (MaterialRippleLayout) findViewById(R.id.mrly_change_00);
        txvw_preview_00 = (TextView) findViewById(R.id.txvw_preview_00);

        txvw_name_00 = (TextView) findViewById(R.id.txvw_name_00);
        txvw_nomor_00 = (TextView) findViewById(R.id.txvw_nomor_00);

        edtx_nominal_00 = (TextInputEditText) findViewById(R.id.edtx_nominal_00);
        edtx_note_00 = (TextInputEditText) findViewById(R.id.edtx_note_00);

        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        txip_nominal_00 = (TextInputLayout) findViewById(R.id.txip_nominal_00);

        // Converts 2 sp and 1 sp to pixels for the corner radius and border of the change button.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,2, getResources().getDisplayMetrics());
        int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());

        mrly_change_00.setBackground(Utility.getLineBackground(borderWidth,
                "edeeee",radius,radius,radius,radius));

        // Tag 0 marks the action button as inactive; the watcher sets 1 once an amount is present,
        // and the click handler still checks the amount itself.
        mrly_action_00.setTag(0);

        // The amount field's tag holds the unformatted digits that the click handler and send
        // parse.
        edtx_nominal_00.setTag("0");

        txvw_preview_00.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

        try {

            // The "data" extra is required: if it is missing, requireNonNull throws
            // NullPointerException, which the JSONException catch does not handle.
            JSONObject data = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));

            String nama = data.getString("name");

            txvw_nomor_00.setText(data.getString("type_value"));

            // Names longer than 20 characters are cut to their first 15, so a 22-character name
            // shows 15 while a 20-character name shows in full; send and SuccessActivity read this
            // shortened text.
            if(nama.length() > 20){

                txvw_name_00.setText(nama.substring(0,15));

            }else {

                txvw_name_00.setText(nama);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {

        mrly_back_00.setOnClickListener(v -> {

            onBackPressed();

        });

        mrly_change_00.setOnClickListener(v -> {

            onBackPressed();

        });

        edtx_nominal_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals(mNominal)) {

                    // The watcher removes itself so that its own setText below does not trigger it
                    // again; it is added back at the end.
                    edtx_nominal_00.removeTextChangedListener(this);

                    // Strips dot separators and the "Rp" prefix, so "Rp 1.500" becomes "1500".
                    String cleanString = editable.toString()
                            .replaceAll("[.]", "")
                            .replaceAll("Rp", "")
                            .trim();

                    edtx_nominal_00.setTag(cleanString);

                    mNominal = MyCurrency.toCurrnecy(cleanString);
                    edtx_nominal_00.setText(mNominal);
                    edtx_nominal_00.setSelection(mNominal.length());

                    // A formatted "0" clears the field instead of showing a zero.
                    if (mNominal.equals("0"))
                        edtx_nominal_00.setText("");

                    // An empty amount turns the button grey with tag 0; any other value gives it
                    // the theme colour and tag 1.
                    if(mNominal.isEmpty()){

                        mrly_action_00.setTag(0);
                        mrly_action_00.setBackgroundColor(Color.parseColor("#e6e6e6"));

                    }
                    else {

                        mrly_action_00.setTag(1);
                        mrly_action_00.setBackgroundColor(ThemeApps.getTheme(mActivity));

                    }

                    // An empty field counts as 0.
                    long nominal = Long.parseLong(cleanString.isEmpty()?"0":cleanString);
                    long balance = mBalance.getBalance(mActivity);

                    // The remainder can be negative, for example a balance of 10000 minus 12000
                    // gives -2000, but in that case the preview is hidden below.
                    long subs = balance - nominal;

                    txvw_preview_00.setText(getResources().getString(R.string.remaining_balance_after_transfer) + " Rp "+
                            MyCurrency.toCurrnecy(subs + ""));

                    if(nominal > balance){

                        txip_nominal_00.setErrorEnabled(true);
                        txip_nominal_00.setError("Saldo tidak cukup");

                        txvw_preview_00.setVisibility(View.GONE);

                    }else {

                        txvw_preview_00.setVisibility(View.VISIBLE);

                        txip_nominal_00.setErrorEnabled(false);

                    }

                    edtx_nominal_00.addTextChangedListener(this);

                }

            }
        });

        mrly_action_00.setOnClickListener(v -> {

            // The smallest accepted amount is 1.
            int min_nominal = 1;

            // An empty tag is treated as "0", which then fails the minimum check.
            String nominal = edtx_nominal_00.getTag().toString().isEmpty()?"0":edtx_nominal_00.getTag().toString();

            // Parsed as long, the same way the watcher parses the amount.
            long nominal_trans = Long.parseLong(nominal);

            // The minimum is checked first, then the balance; only an amount between 1 and the
            // current balance reaches request().
            if(nominal_trans < min_nominal){

                txip_nominal_00.setErrorEnabled(true);
                txip_nominal_00.setError(getResources().getString(R.string.transfer_minimum) +" Rp "+min_nominal);

                txvw_preview_00.setVisibility(View.GONE);

            }
            else if(nominal_trans > mBalance.getBalance(mActivity)){

                txip_nominal_00.setErrorEnabled(true);
                txip_nominal_00.setError("Saldo tidak cukup");

                txvw_preview_00.setVisibility(View.GONE);

            }
            else {

                txip_nominal_00.setErrorEnabled(false);

                txvw_preview_00.setVisibility(View.VISIBLE);

                request();

            }


        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQ_PAYMENT continues, so a cancelled PIN entry does
        // nothing.
        if(requestCode == PinCheck.REQ_PAYMENT && resultCode == RESULT_OK){

            String pin = data.getStringExtra("PIN");

            googleVrify(pin);

        }

    }

    private void request(){

        // The entered PIN comes back through onActivityResult under PinCheck.REQ_PAYMENT.
        new PinCheck(this);

    }

    private void saveLocal(String msisdn,String name){

        NumberHstryDB db = new NumberHstryDB();
        OperatorPrifix prifix  = new OperatorPrifix();
        // The stored number is what getPhoneNumber returns after getInfo has processed the msisdn,
        // not the raw argument.
        prifix.getInfo(msisdn);

        db.customerNumber = prifix.getPhoneNumber();
        db.name = name;
        db.product = "TRANSFER";
        db.insert(mActivity);

    }

    private void googleVrify(String pin){

        MyGoogleAccount googleAccount =new MyGoogleAccount(mActivity);
        googleAccount.setOnResponseGoogle((status, res) -> {

            // Only status 200 continues to send; any other status ends the flow with no message.
            if(status == 200){

                send(pin);

            }

        });

    }

    private void send(String pin){

        String note = Objects.requireNonNull(edtx_note_00.getText()).toString();

        // With a note of "rent" the text becomes the fixed prefix plus the number followed by ",
        // Ket : rent"; an empty note adds nothing.
        String msg = "Transfer saldo berhasil ke "+txvw_nomor_00.getText().toString();

        if(!note.isEmpty()){

            msg += ", Ket : "+note;

        }

        // The same digits checked as a long in the click handler are sent here as a double and
        // also passed on to SuccessActivity.
        double amount = Double.parseDouble(edtx_nominal_00.getTag().toString().isEmpty()?
                "0":edtx_nominal_00.getTag().toString());

        BalanceTrfService service = new BalanceTrfService(mActivity);
        service.addParam("phone",txvw_nomor_00.getText().toString());
        service.addParam("pin",pin);
        service.addParam("amount",amount);
        service.addParam("note",msg);
        service.addParam("name",txvw_name_00.getText().toString());
        service.transfer();
        service.setOnLoadListner((status, message, data) -> {

            if(status == 200){

                // The recipient is added to local history only after the server reports 200.
                saveLocal(txvw_nomor_00.getText().toString(),txvw_name_00.getText().toString());

                Intent intent = new Intent();
                intent.setClass(mActivity,SuccessActivity.class);
                intent.putExtra("NAME",txvw_name_00.getText().toString());
                intent.putExtra("NOMINAL",amount);

                // The FINISH broadcast goes out before the success screen starts and this activity
                // finishes.
                sendBroadcast(new Intent("FINISH"));
                startActivity(intent);
                finish();

            }else {

                Utility.showErrorDialog(mActivity,message);

            }

        });

    }

}
