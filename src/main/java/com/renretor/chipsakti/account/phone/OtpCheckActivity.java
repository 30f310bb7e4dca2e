/*
 * Verifies the code sent to a new phone number and completes the change. A one-minute countdown,
 * based on server time, blocks resends while txvw_resend_00's tag is "RUN"; the tag becomes
 * "FINISH" when the countdown ends. A resend repeats the changePhone request with the PHONE and
 * VIA extras and restarts the countdown on code 200. Verification sends the account's current
 * number, the new number and the code. On success it saves the new number locally, broadcasts
 * CHANGE_PHONE_SUCCESS so NewNumberActivity finishes, then finishes itself.
 */
package com.renretor.chipsakti.account.phone;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Calendar;

public class OtpCheckActivity extends MyActivity {

    private MaterialRippleLayout mrly_process_00;
    private TextView txvw_error_00, txvw_resend_00, txvw_change_00, txvw_time_00, txvw_phone_00;
    private EditText edtx_otp_00;
    private View view1;

    private MyTimer myTimer;

    @Override
    protected int setLayout() { return R.layout.account_phone_activity_otp; }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));

        mrly_process_00 = findViewById(R.id.mrly_process_00);
        edtx_otp_00 = findViewById(R.id.edtx_otp_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        txvw_phone_00 = findViewById(R.id.txvw_phone_00);
        txvw_change_00 = findViewById(R.id.txvw_change_00);
        txvw_resend_00 = findViewById(R.id.txvw_resend_00);
        txvw_time_00 = findViewById(R.id.txvw_time_00);
        view1 = findViewById(R.id.view1);

        mrly_process_00.setBackground(Utility.getRectBackground("018dff",Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initData() {
        txvw_phone_00.setText(getIntent().getStringExtra("PHONE") + ".");
        // The first code was already requested by the previous screen, so the resend countdown
        // starts as soon as this screen opens.
        startTimer();
    }

    @Override
    protected void initListener() {
        // The top back control finishes this screen. The change link uses onBackPressed, which
        // returns to NewNumberActivity, still in the stack, so the number can be edited.
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> mActivity.finish());

        edtx_otp_00.setOnFocusChangeListener((view, b) -> setFocus(b));

        mrly_process_00.setOnClickListener(view -> {
            String params = edtx_otp_00.getText().toString();
            // Only empty input is rejected locally; whether the code is correct is decided by the
            // server.
            if(params.isEmpty()){
                setError("Invalid otp number");
            }else{
                sendValidation(params);
            }
        });

        txvw_change_00.setOnClickListener(view -> onBackPressed());

        findViewById(R.id.mrly_resend_00).setOnClickListener(view -> resend());
    }

    private void setFocus(boolean bIsFocus){
        final LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) view1.getLayoutParams();

        if(bIsFocus){
            para.height = Utility.dpToPx(mActivity, 2);
            view1.setBackgroundColor(Color.parseColor("#018dff"));
            view1.setLayoutParams(para);
        }else{
            para.height = (int) Utility.dpToPx(mActivity, 0.5);
            view1.setBackgroundColor(Color.parseColor("#979797"));
            view1.setLayoutParams(para);
        }
    }

    private void setError(String msg){
        txvw_error_00.setText(msg);
        txvw_error_00.setVisibility(View.VISIBLE);

        final LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) view1.getLayoutParams();
        para.height = Utility.dpToPx(mActivity, 2);
        view1.setBackgroundColor(getResources().getColor(R.color.red_dark));
        view1.setLayoutParams(para);
    }

    private void resend(){
        // While the countdown runs, the tag is "RUN" and taps do nothing.
        if(txvw_resend_00.getTag().toString().equals("RUN")) return;

        Utility.hideKeyboard(mActivity);

        ProfileService service = new ProfileService(mActivity);
        service.addParam("phone", getIntent().getStringExtra("PHONE"));
        service.addParam("via", getIntent().getStringExtra("VIA"));
        service.changePhone();
        service.setOnLoadListner((code, message, o) -> {
            if(code == 200){
                startTimer();
            }else{ Utility.showErrorDialog(mActivity, message); }
        });
    }

    private void sendValidation(String otp){
        final OperatorPrifix prifix = new OperatorPrifix();
        // The current number from the account record is normalised with OperatorPrifix before
        // being sent as phone. The new number arrives already normalised from NewNumberActivity.
        prifix.getInfo(mAccountDB.phoneNumber);

        ProfileService service = new ProfileService(mActivity);
        service.addParam("phone", prifix.getPhoneIndonesia());
        service.addParam("phoneNew", getIntent().getStringExtra("PHONE"));
        service.addParam("otp", otp);
        service.changePhoneOtp();
        service.setOnLoadListner((code, message, o) -> {
            if(code == 200){
                // The account record is updated only after code 200, so a wrong code leaves the
                // stored number unchanged and shows the server message inline.
                mAccountDB.phoneNumber = getIntent().getStringExtra("PHONE");
                mAccountDB.insert(mActivity);
                MyToast toast = new MyToast(mActivity, null);
                toast.setIcon(R.drawable.ic_check, Color.GREEN);
                toast.setMessage(message);
                toast.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);

                // Received by NewNumberActivity's receiver, which finishes that screen, so both
                // screens close together.
                sendBroadcast(new Intent("CHANGE_PHONE_SUCCESS"));
                mActivity.finish();
            }else{
                setError(message);
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // myTimer is the countdown last created by startTimer.
        myTimer.cancel();
    }

    private void startTimer() {
        txvw_resend_00.setTag("RUN");
        txvw_resend_00.setTextColor(Color.parseColor("#8b8b8b"));
        Calendar calendar = Utility.getCurTimeServer();
        // The target is one minute after the server's current time, so the countdown runs from
        // about 01:00 down to 00:00.
        calendar.add(Calendar.MINUTE, 1);

        myTimer = new MyTimer(mActivity, calendar.getTime());
        myTimer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int hours, int minutes, int seconds) {
                // Minutes always get a leading zero and seconds only below 10. For example, 0 min
                // 7 s shows "00:07" and 0 min 42 s shows "00:42"; hours are ignored.
                String strMin = "0" + minutes;

                String strSec = "0" + seconds;
                if (seconds >= 10)
                    strSec = "" + seconds;


                txvw_time_00.setText(strMin + ":" + strSec);
            }

            @Override
            public void onFinish(int hours, int minutes, int seconds) {
                // Setting "FINISH" re-enables resend and turns the label blue to show it can be
                // tapped.
                txvw_resend_00.setTag("FINISH");
                txvw_resend_00.setTextColor(Color.parseColor("#018dff"));

                String strMin = "0" + minutes;
                String strSec = "0" + seconds;
                if (seconds >= 10)
                    strSec = "" + seconds;

                txvw_time_00.setText(strMin + ":" + strSec);
            }
        });
    }
}
