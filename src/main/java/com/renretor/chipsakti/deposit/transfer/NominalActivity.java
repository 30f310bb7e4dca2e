/*
 * Lets the user pick or type a top-up amount for one payment method and turns it into a deposit
 * request. The method comes packed in the method extra and fills the header and icon. A fixed list
 * of suggested amounts is shown through NominalAdapter until the user types, and then the list is
 * swapped for the pay button. Both a tapped suggestion and the pay button go through audit, which
 * checks the amount and calls PaymentService.reqDeposit. On success audit opens DepositDtlActivity
 * with the invoice details and finishes this screen.
 */
package com.renretor.chipsakti.deposit.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.deposit.MethodHolder;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NominalActivity extends MyActivity {

    private TextView txvw_title_00, txvw_current_00;
    private ImageView imvw_bank_00;
    private EditText edtx_nominal_00;
    private MaterialRippleLayout mrly_action_00;

    private LinearLayout lnly_nominal_00;
    private NominalAdapter nominalAdapter;
    private MethodHolder methodHolder;

    /**
     * The last text the watcher itself wrote into the field; afterTextChanged compares against it
     * to tell its own formatted writes from user edits.
     */
    private String mNominal = "";
    /**
     * The same list instance the adapter holds, so initData refills it in place and notifies the
     * adapter instead of replacing it.
     */
    private ArrayList<String> nominals = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_nominal;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        txvw_title_00   = findViewById(R.id.txvw_title_00);
        imvw_bank_00    = findViewById(R.id.imvw_bank_00);
        edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        txvw_current_00 = findViewById(R.id.txvw_current_00);
        mrly_action_00  = findViewById(R.id.mrly_action_00);
        lnly_nominal_00 = findViewById(R.id.lnly_nominal_00);

        RecyclerView rcvw_nominal_00 = findViewById(R.id.rcvw_nominal_00);

        rcvw_nominal_00.setLayoutManager(new LinearLayoutManager(mActivity));

        //hide payment
        mrly_action_00.setVisibility(View.GONE);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf",
                Utility.dpToPx(mActivity, 3)));
        nominalAdapter  = new NominalAdapter(nominals);
        rcvw_nominal_00.setAdapter(nominalAdapter);
    }

    @Override
    protected void initData() {
        methodHolder = new MethodHolder();
        methodHolder.unpack(getIntent().getStringExtra("method"));

        String text = "Topup via " + methodHolder.name;
        Glide.with(mActivity).load(methodHolder.image).into(imvw_bank_00);
        txvw_title_00.setText(text);

        text = MyCurrency.toCurrnecy("Rp", mBalance.balance);
        text = "Sisa saldo saat ini " + text;
        txvw_current_00.setText(text);

        // Five fixed suggestions, each a multiple of 10000 and at least the 20000 minimum that
        // audit enforces, so a tapped suggestion always passes the local checks.
        nominals.clear();
        nominals.add("50000");
        nominals.add("100000");
        nominals.add("150000");
        nominals.add("200000");
        nominals.add("500000");
        nominalAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        edtx_nominal_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field brings the suggestions back. The first non-empty edit swaps
                // them for the pay button, and the GONE check keeps later keystrokes from
                // replaying that animation.
                if (s.toString().isEmpty()) {
                    showNominals();
                }else
                    if (mrly_action_00.getVisibility() == View.GONE) hideNominals();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below fires the watcher again. The comparison with mNominal and
                // removing the listener during the write keep the reformatting from looping.
                if (!s.toString().equals(mNominal)){
                    edtx_nominal_00.removeTextChangedListener(this);
                    // Dots are stripped so the digits can be formatted afresh, and the plain
                    // digits are kept in the field's tag.
                    String userInput = s.toString().replaceAll("[.]", "");
                    edtx_nominal_00.setTag(userInput);
                    String formatted = MyCurrency.toCurrnecy(userInput);
                    mNominal = formatted;
                    edtx_nominal_00.setText(formatted);
                    // Puts the cursor back at the end after the whole text has been replaced.
                    edtx_nominal_00.setSelection(formatted.length());

                    edtx_nominal_00.addTextChangedListener(this);

                    // When the input formats to 0, the field is cleared. The listener is attached
                    // again by then, so this write runs the watcher once more: onTextChanged shows
                    // the suggestions, and afterTextChanged finds the empty text equal to mNominal
                    // and stops.
                    if (formatted.equals("0")) { mNominal = ""; edtx_nominal_00.setText(""); }
                }
            }
        });

        nominalAdapter.setOnSelectedListener(nominal -> audit(nominal));

        mrly_action_00.setOnClickListener(v -> {
            // Removes the dots from the displayed text to get back the plain digits that audit
            // parses.
            audit(edtx_nominal_00.getText().toString().replace(".", ""));
        });
    }

    private void showNominals(){
        // Deferred by 100 ms; focus is cleared and the keyboard hidden before the pay button
        // slides out and the suggestions slide in.
        new Handler().postDelayed(()->{
            edtx_nominal_00.clearFocus();
            Utility.hideKeyboard(mActivity);

            // hide payment action
            mrly_action_00.clearAnimation();
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.GONE);

            // show recommended nominal
            lnly_nominal_00.clearAnimation();
            lnly_nominal_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
            lnly_nominal_00.setVisibility(View.VISIBLE);
        }, 100);
    }

    private void hideNominals(){
        // show payment action
        mrly_action_00.clearAnimation();
        mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        mrly_action_00.setVisibility(View.VISIBLE);

        mrly_action_00.setVisibility(View.VISIBLE);

        // hide recommended nominal
        lnly_nominal_00.clearAnimation();
        lnly_nominal_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
        lnly_nominal_00.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    private void audit(String nominal){
        // The local checks require at least 20000 and a multiple of 10000, so 25000 is refused
        // (remainder 5000) while 30000 goes on to the server.
        long _nominal = Long.parseLong(nominal);
        if (_nominal < 20000) {
            Utility.showToastError(mActivity, "Minimal nominal Rp 20.000");
            return;
        }
        if (_nominal % 10000 != 0) {
            Utility.showToastError(mActivity, "Nominal yang di izinkan kelipatan Rp 10.000");
            return;
        }
        PaymentService service = new PaymentService(mActivity);
        service.addParam("nominal", _nominal);
        service.addParam("payment_type", "Deposit Agen");
        // methodHolder.id is held as a string and is sent as an int, so it must parse as one.
        service.addParam("payment_method", Integer.parseInt(methodHolder.id));
        // New deposits are sent with status 1; the detail screen hides its confirm button when the
        // returned status is above 1.
        service.addParam("payment_status", 1);
        service.addZonID(mActivity);
        service.reqDeposit();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200){
                // success
                try {
                    JSONObject _res = new JSONObject(body);
                    Intent intent = new Intent(mActivity, DepositDtlActivity.class);
                    intent.putExtra("invoice",  _res.getString("invoice_number"));
                    intent.putExtra("name",     methodHolder.accountName);
                    intent.putExtra("number",   methodHolder.account);
                    intent.putExtra("bank_name",methodHolder.name);
                    intent.putExtra("bank_icon",methodHolder.image);
                    // The detail screen shows the server's total, not the amount entered here.
                    intent.putExtra("nominal",  _res.getString("total"));
                    intent.putExtra("payment_status",   _res.getInt("payment_status"));
                    intent.putExtra("pay_method", _res.getInt("payment_method"));

                    // expired_at is rewritten into the yyyy-MM-dd HH:mm:ss text that
                    // DepositDtlActivity parses. The T between date and time becomes a space, and
                    // everything from the first dot onward, such as a fractional second, is
                    // dropped.
                    String expired = _res.getString("expired_at").replace("T", " ");
                    String[] exp_spt = expired.split("\\.");
                    intent.putExtra("expired", exp_spt[0]);

                    // A FINISH broadcast goes out before the detail screen starts and this screen
                    // finishes.
                    sendBroadcast(new Intent("FINISH"));
                    startActivity(intent);

                    mActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else
                Utility.showErrorDialog(mActivity, message);
        });
    }
}
