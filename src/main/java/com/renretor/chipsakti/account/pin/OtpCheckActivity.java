/*
 * Screen for the PIN-reset flow that takes an OTP code and verifies it with PinService; on success
 * it opens CreatePinActivity and closes itself. The phone number and delivery channel come from
 * the PHONE and VIA intent extras. initData starts a 45-second MyTimer and locks the resend link
 * through its tag, which flips from 0 to 1 when the timer finishes. Resending cancels the timer
 * and requests a new OTP, and a 200 answer calls initData again so the lock and countdown restart.
 * Failures from either request show the server message on the code field.
 */
package com.renretor.chipsakti.account.pin;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Calendar;

public class OtpCheckActivity extends MyActivity {
    /**
     * Despite its name, this field holds the OTP code that sendReset sends as the otp parameter.
     */
    private EditText edtx_phone_00;
    private TextInputLayout txip_code_00;
    private MaterialRippleLayout mrly_reset_00;
    private TextView txvw_second_00, txvw_resend_00;
    /**
     * Countdown that gates resending; initData replaces it with a new instance each time it runs.
     */
    private MyTimer myTimer;

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));
        RelativeLayout rvly_lock_00 = findViewById(R.id.rvly_lock_00);
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        mrly_reset_00 = findViewById(R.id.mrly_reset_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txvw_second_00 = findViewById(R.id.txvw_second_00);
        txip_code_00 = findViewById(R.id.txip_code_00);
        txvw_resend_00 = findViewById(R.id.txvw_resend_00);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Reset PIN");
        txvw_title_00.setTextColor(Color.parseColor("#de000000"));
        imvw_back_00.setColorFilter(Color.parseColor("#de000000"));

        mrly_reset_00.setBackground(Utility.getRectBackground("018dff", Utility.dpToPx(mActivity, 3)));
        rvly_lock_00.setBackground(Utility.getOvalBackground("d8eeff"));
        rvly_header_00.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();

        // The deadline is 45 seconds from now, and MyTimer reports progress toward it through the
        // listener below.
        calendar.add(Calendar.SECOND, 45);
        myTimer = new MyTimer(mActivity, calendar.getTime());

        txvw_resend_00.setTextColor(Color.parseColor("#33000000"));
        // Tag 0 marks resend as locked; the resend handler compares the tag's string form with
        // "0", so this Integer tag matches.
        txvw_resend_00.setTag(0);

        myTimer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int day, int hour, int minute) {
                // The third value reported by MyTimer is shown with an "s" suffix as the remaining
                // count.
                txvw_second_00.setText(minute+"s");
            }

            @Override
            public void onFinish(int day, int hour, int minute) {
                txvw_resend_00.setTextColor(Color.parseColor("#018dff"));
                txvw_second_00.setTextColor(Color.parseColor("#018dff"));

                // Unlocks resend once the countdown ends, with the blue colours marking the link
                // as active.
                txvw_resend_00.setTag(1);
                txvw_second_00.setText(minute+"s");;
            }
        });
    }

    @Override
    protected void initListener() {
        mrly_reset_00.setOnClickListener(V -> {
            // Clears any earlier error before validating, so a stale message never stays beside a
            // new entry.
            txip_code_00.setErrorEnabled(false);
            if (edtx_phone_00.getText().toString().isEmpty()) {
                txip_code_00.setError(getResources().getString(R.string.required));
                return;
            }

            // Codes of one to four characters are rejected locally without a request; "1234" fails
            // while "12345" is sent.
            if (edtx_phone_00.getText().toString().length() < 5) {
                txip_code_00.setError("Kode OTP tidak valid!");
                return;
            }

            sendReset();
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.mrly_resend_00).setOnClickListener(v -> {
            // Taps before the countdown ends are ignored.
            if (txvw_resend_00.getTag().toString().equals("0")) {
                return;
            }

            // Stops the running countdown before a fresh OTP request; a successful request starts
            // a new one through initData.
            myTimer.cancel();

            resenOtp();
        });
    }

    private void resenOtp() {
        txip_code_00.setErrorEnabled(false);
        PinService pinService = new PinService(mActivity);
        // The OTP is requested again for the same phone and channel that the previous screen
        // supplied in the intent.
        pinService.addParam("phone", getIntent().getStringExtra("PHONE"));
        pinService.addParam("send_to", getIntent().getStringExtra("VIA"));
        pinService.setLoading(getLoadingBar());

        pinService.requestOtp();
        pinService.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                // Rebuilds the timer and relocks resend, giving another 45-second wait.
                initData();
            } else{
                txip_code_00.setError(message);
            }
        });
    }

    private void sendReset() {
        PinService pinService = new PinService(mActivity);
        pinService.addParam("phone", getIntent().getStringExtra("PHONE"));
        // The phone number from the intent and the typed code are verified together.
        pinService.addParam("otp", edtx_phone_00.getText().toString());
        pinService.setLoading(getLoadingBar());

        pinService.verifyOtp();
        pinService.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                // A verified code leads straight to creating a new PIN, and finishing here keeps
                // this screen out of the back stack.
                startActivity(new Intent(mActivity, CreatePinActivity.class));
                finish();
            } else{
                txip_code_00.setError(message);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.account_pin_activity_otp;
    }
}
