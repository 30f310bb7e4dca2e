/*
 * Handles the first step of resetting a PIN. The user enters a phone number and picks one of two
 * channels, "SMS" or "WA". send() checks that the number is acceptable and matches the account's
 * number, then asks PinService to send an OTP. A 200 reply forwards to OtpCheckActivity with the
 * number as getPhoneIndonesia() formats it and the chosen channel, then closes this screen. Any
 * other reply shows the server message under the field.
 */
package com.renretor.chipsakti.account.pin;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class InputPhoneActivity extends MyActivity {
    private TextInputEditText edtx_phone_00;
    private MaterialRippleLayout mrly_sms_00, mrly_wa_00;
    private TextInputLayout txip_phone_00;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        RelativeLayout rvly_lock_00 = findViewById(R.id.rvly_lock_00);
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        mrly_sms_00 = (MaterialRippleLayout) findViewById(R.id.mrly_sms_00);
        edtx_phone_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        mrly_wa_00 = (MaterialRippleLayout) findViewById(R.id.mrly_wa_00);
        txip_phone_00 = (TextInputLayout) findViewById(R.id.txip_phone_00);

        // case header
        TextView txvw_title = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title.setText("Reset PIN");
        txvw_title.setTextColor(Color.parseColor("#de000000"));

        ImageView imageView = (ImageView) findViewById(R.id.imvw_back_00);
        imageView.setColorFilter(Color.parseColor("#de000000"));

        // define style
        mrly_sms_00.setBackground(Utility.getRectBackground(this.getResources().getColor(R.color.sms_color), Utility.dpToPx(mActivity, 3)));
        mrly_wa_00.setBackground(Utility.getRectBackground(this.getResources().getColor(R.color.wa_color), Utility.dpToPx(mActivity, 3)));
        rvly_lock_00.setBackground(Utility.getOvalBackground("d8eeff"));
        rvly_header_00.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initListener() {
        mrly_sms_00.setOnClickListener(v -> {
            send("SMS");
        });

        mrly_wa_00.setOnClickListener(v -> {
            send("WA");
        });

        // back toolbar
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.account_pin_activity_phone;
    }

    private void send(String send_to) {
        // Clears the previous error first, so each tap shows at most one fresh message.
        txip_phone_00.setErrorEnabled(false);

        OperatorPrifix operatorPrifix = new OperatorPrifix();

        if (Objects.requireNonNull(edtx_phone_00.getText()).toString().isEmpty()) {
            txip_phone_00.setError(this.getResources().getString(R.string.required));
        } else {
            operatorPrifix.getInfo(edtx_phone_00.getText().toString());

            // A number passes if OperatorPrifix recognizes it or if it has at least 10 characters;
            // for example, a 10-character entry passes on length alone even when isValidated() is
            // false.
            if (operatorPrifix.isValidated() || edtx_phone_00.getText().length() >= 10) {
                OperatorPrifix operatorPrifix_acc = new OperatorPrifix();
                // The account's stored number also goes through OperatorPrifix, and the two are
                // compared by their getPhoneNumber() values rather than as raw text.
                operatorPrifix_acc.getInfo(mAccountDB.phoneNumber);

                if (operatorPrifix_acc.getPhoneNumber().equals(operatorPrifix.getPhoneNumber())) {
                    PinService requestOTP = new PinService(mActivity);

                    // add param
                    requestOTP.addParam("phone", operatorPrifix.getPhoneIndonesia());
                    // send_to is passed through unchanged, so the server receives exactly "SMS" or
                    // "WA" from the button that was tapped.
                    requestOTP.addParam("send_to", send_to);

                    // set loading to dialog
                    requestOTP.setLoading(getLoadingBar());

                    // make request otp
                    requestOTP.requestOtp();

                    requestOTP.setOnLoadListner((code, message, data) -> {
                        if (code == 200) {
                            // Reuses the intent that started this screen and retargets it to
                            // OtpCheckActivity, so any extras it already carried travel on along
                            // with PHONE and VIA.
                            Intent intent = getIntent();
                            intent.setClass(mActivity, OtpCheckActivity.class);
                            intent.putExtra("PHONE", operatorPrifix.getPhoneIndonesia());
                            intent.putExtra("VIA", send_to);
                            startActivity(intent);

                            // Finishing removes this screen, so backing out of the OTP step does
                            // not return here.
                            finish();
                        } else {
                            txip_phone_00.setError(message);
                        }
                        // Logs every reply, successful or not, with its code, message and data.
                        Log.d(TAG, "Code " + code + " | message : " + message + " | Data " + data);
                    });
                } else {
                    txip_phone_00.setError("Nomor telepon untuk akun ini tidak cocok!");
                }
            } else {
                txip_phone_00.setError("Nomor telepon tidak valid!");
            }
        }
    }
}
