/*
 * Collects a new agent's name, phone and email, checks them, asks how the one-time code should be
 * delivered, then requests that code from the auth service. send() checks in a fixed order (name,
 * phone field, operator prefix, email field, email pattern) and stops at the first failure. On a
 * 200 reply, requestOtp opens an OTP dialog. When that dialog reports completion,
 * SuccessInviteActivity starts with the name and type "agent", and this screen finishes.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;

public class RegisterAgentActivity extends MyActivity {
    /**
     * Next button; its click runs send().
     */
    private MaterialRippleLayout mrly_next_00;
    private EditextForm edtx_name_00, edtx_phone_00, edtx_email_00;

    @Override
    protected int setLayout() {
        return R.layout.reff_invite_activity_createagent;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);

        mrly_next_00 = (MaterialRippleLayout)findViewById(R.id.mrly_next_00);
        mrly_next_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 2)));

        edtx_name_00 = (EditextForm)findViewById(R.id.edtx_name_00);
        edtx_name_00.setTitle("Nama");
        edtx_name_00.setTextSize(15);

        edtx_phone_00 = (EditextForm)findViewById(R.id.edtx_phone_00);
        edtx_phone_00.setTitle("Nomor Handphone");
        edtx_phone_00.setErrorMessage("Nomor Telepon Tidak valid");
        edtx_phone_00.setTextSize(15);
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);

        edtx_email_00 = (EditextForm)findViewById(R.id.edtx_email_00);
        edtx_email_00.setTitle("Email");
        edtx_email_00.setErrorMessage("Email tidak valid");
        edtx_email_00.setTextSize(15);
        edtx_email_00.setInputType(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initListener() {
        mrly_next_00.setOnClickListener(view -> send());
        findViewById(R.id.mrly_back_00).setOnClickListener(view->onBackPressed());
    }

    /**
     * Returns silently at the first check that fails. The name and phone fields must pass isValid
     * before any value is read, and the phone must also be accepted by OperatorPrifix, otherwise
     * the phone field shows its error.
     */
    private void send(){

        if (!edtx_name_00.isValid()) return;
        if (!edtx_phone_00.isValid()) return;

        String phone = edtx_phone_00.getValue();
        String email = edtx_email_00.getValue();

        OperatorPrifix prifix = new OperatorPrifix();
        // getInfo fills the object's state from the typed number; getStatus and getPhoneNumber
        // read that state afterwards, so this call must come first.
        prifix.getInfo(phone);

        if (!prifix.getStatus()){
            edtx_phone_00.showError(true);
            return;
        }

        if (!edtx_email_00.isValid()) return;
        if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            edtx_email_00.showError(true);
            return;
        }

        OptionOtpDialog otpOptionDialog = new OptionOtpDialog(mActivity);
        otpOptionDialog.show();
        // The chosen delivery type is sent with the number returned by OperatorPrifix, not the raw
        // field text.
        otpOptionDialog.setOnSelectedListener(type->{
            requestOtp(type, prifix.getPhoneNumber());
        });
    }

    /**
     * Sends the delivery type, phone and the account's upline ID; the result listener is attached
     * after regManualAgentOtp() is called.
     */
    private void requestOtp(String type, String phone){
        AuthService auth = new AuthService(mActivity);
        auth.addParam("send_to", type);
        auth.addParam("phone", phone);
        auth.addParam("zonid_group", mAccountDB.uplineID);
        auth.regManualAgentOtp();
        auth.setOnFinishListenr((status,  message,  body) -> {
            if (status == 200) {

                // Name and email are read again at reply time, so edits made while the request was
                // pending are included.
                String email = edtx_email_00.getValue();
                String name = edtx_name_00.getValue();

                OtpDialog otpDialog = new OtpDialog(mActivity);
                otpDialog.show(phone, name, email);
                // Runs only when the OTP dialog reports completion; finishing here keeps the form
                // from staying behind the success screen.
                otpDialog.setOnSendOtpListener(()->{

                    Intent it = new Intent(mActivity, SuccessInviteActivity.class);
                    it.putExtra("name", name);
                    it.putExtra("type", "agent");
                    mActivity.startActivity(it);
                    mActivity.finish();
                });

            }else {

                // Any status other than 200 shows the service's message.
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
