/*
 * Collects a new phone number and asks the server to send a verification code by SMS or WhatsApp.
 * The input must have at least 9 characters and a prefix that OperatorPrifix recognises. The
 * number is sent in OperatorPrifix's Indonesian form. On code 200 it opens OtpCheckActivity with
 * that same number and channel as extras. The screen stays in the back stack and finishes only
 * when it receives the CHANGE_PHONE_SUCCESS broadcast that OtpCheckActivity sends after a
 * successful verification.
 */
package com.renretor.chipsakti.account.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class NewNumberActivity extends MyActivity {

    private MaterialRippleLayout mrly_sms_00, mrly_whatsapp_00;
    private TextView txvw_error_00;
    private EditText edtx_phone_00;
    private View view1;

    @Override
    protected int setLayout() { return R.layout.account_phone_acticity_new; }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        mrly_sms_00 = findViewById(R.id.mrly_sms_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        view1 = findViewById(R.id.view1);
        mrly_whatsapp_00 = findViewById(R.id.mrly_whatsapp_00);

        mrly_sms_00.setBackground(Utility.getRectBackground("f1971b", Utility.dpToPx(mActivity, 3)));
        mrly_whatsapp_00.setBackground(Utility.getRectBackground("2bc48a",Utility.dpToPx(mActivity, 3)));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The channel string, "sms" or "wa", is sent as the via parameter and forwarded to the OTP
        // screen, which reuses it for resends.
        mrly_sms_00.setOnClickListener(view -> process("sms"));

        mrly_whatsapp_00.setOnClickListener(view -> process("wa"));

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        edtx_phone_00.setOnFocusChangeListener((view, b) -> setFocus(b));
    }

    /**
     * The underline view1 shows field state: 2 dp blue while the field is focused, 0.5 dp grey
     * otherwise. The int cast truncates the half-dp pixel value.
     */
    private void setFocus(boolean bIsFocus){
        final LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) view1.getLayoutParams();

        if(bIsFocus){
            para.height = Utility.dpToPx(mActivity, 2);
            view1.setBackgroundColor(Color.parseColor("#018dff"));
        }else{
            para.height = (int) Utility.dpToPx(mActivity, 0.5);
            view1.setBackgroundColor(Color.parseColor("#979797"));
        }
        view1.setLayoutParams(para);
    }

    private void process(String type){
        // Clears any earlier error text before validating again; the red underline stays until the
        // next focus change.
        txvw_error_00.setVisibility(View.INVISIBLE);

        String strPhone = edtx_phone_00.getText().toString();
        // The length check is on raw characters. For example, "81234567" (8 chars) is rejected and
        // "812345678" passes on to the prefix check.
        if (strPhone.length() < 9) {
            setError("Nomor telepon salah");
            return;
        }

        final OperatorPrifix prifix = new OperatorPrifix();
        prifix.getInfo(strPhone);

        if (!prifix.isValidated()) {
            setError("Prefix tidak dikenali");
            return;
        }

        Utility.hideKeyboard(mActivity);

        ProfileService service = new ProfileService(mActivity);
        // The normalised number is sent here and also passed as PHONE, so resend and verification
        // on the next screen use exactly the same value.
        service.addParam("phone", prifix.getPhoneIndonesia());
        service.addParam("via", type);
        service.changePhone();
        service.setOnLoadListner((code, message, o) -> {
            // Only code 200 moves on; any other code shows the server message in an error dialog
            // and keeps the user here.
            if(code == 200 ){
                Intent intent = new Intent(mActivity, OtpCheckActivity.class);
                intent.putExtra("PHONE", prifix.getPhoneIndonesia());
                intent.putExtra("VIA", type);
                startActivity(intent);
            }else{ Utility.showErrorDialog(mActivity, message); }
        });
    }

    /**
     * Shows the message and switches the underline to a 2 dp red line.
     */
    private void setError(String msg){
        txvw_error_00.setText(msg);
        txvw_error_00.setVisibility(View.VISIBLE);

        final LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) view1.getLayoutParams();
        para.height = Utility.dpToPx(mActivity, 2);
        view1.setBackgroundColor(getResources().getColor(R.color.red_dark));
        view1.setLayoutParams(para);
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("CHANGE_PHONE_SUCCESS")){
                mActivity.finish();
            }
        }
    };

    /**
     * Registered on every resume so this screen can close itself once the number change is
     * confirmed on the OTP screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActivity.registerReceiver(broadcast, new IntentFilter("CHANGE_PHONE_SUCCESS"));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver isn't registered;
        // here it is caught and logged so onDestroy always completes.
        try {
            mActivity.unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
