/*
 * Collects the OTP a new agent received and submits a manual agent registration with it.
 * show(phone, name, email) stores the registration details and puts the phone in the title. send
 * checks that the code is not empty, and registerAgent posts otp, name, phone and email, plus the
 * current account's memberID as referrer_code and uplineID as zonid_group, through AuthService. A
 * 200 status notifies the listener and closes the dialog; any other status shows an invalid-code
 * note and leaves the dialog open for another try.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.master.MyDialog;

public class OtpDialog extends MyDialog {
    private MaterialRippleLayout mrly_send_00;
    private TextView txvw_title_00;
    private TextView txvw_note_00;
    private RelativeLayout rvly_load_00;
    private EditText edtx_otp_00;

    /**
     * Only the three-argument show sets these; the one-argument form leaves them as they were,
     * which is null on a fresh dialog.
     */
    private String phone;
    private String name;
    private String email;

    private OnSendOtpListener onSendOtpListener;


    public OtpDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.reff_dialog_otp;
    }

    @Override
    protected void initLayout(View mView) {
        rvly_load_00 = mView.findViewById(R.id.rvly_load_00);
        rvly_load_00.setVisibility(View.GONE);

        txvw_title_00 = mView.findViewById(R.id.txvw_title_00);
        mrly_send_00 = mView.findViewById(R.id.mrly_send_00);
        edtx_otp_00 = mView.findViewById(R.id.edtx_otp_00);
        txvw_note_00 = mView.findViewById(R.id.txvw_note_00);
    }

    public void show(String phoneNumber, String ArgName, String ArgEmail) {
        show();
        this.phone = phoneNumber;
        this.name = ArgName;
        this.email = ArgEmail;
        String title = "Masukkan kode OTP yang dikirim ke nomor " + phoneNumber;
        txvw_title_00.setText(title);
        // The send handler is set on every show, replacing the previous one.
        mrly_send_00.setOnClickListener(v -> send());
    }

    public void show(String phoneNumber) {
        show();
        String title = "Masukkan kode OTP yang dikirim ke nomor " + phoneNumber;
        txvw_title_00.setText(title);
        mrly_send_00.setOnClickListener(v -> send());
    }

    private void send() {
        // Any earlier note is hidden so a retry starts clean; an empty code shows the note again
        // with whatever text it last had.
        txvw_note_00.setVisibility(View.INVISIBLE);
        String otp = edtx_otp_00.getText().toString();
        if (otp.isEmpty()) {
            txvw_note_00.setVisibility(View.VISIBLE);
            return;
        }

        registerAgent(otp);

    }

    private void registerAgent(String otp) {
        // Assigns the inherited mAccountDB and loads it before its memberID and uplineID are read
        // below.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        // The overlay stays up until the finish listener runs, whatever the status.
        rvly_load_00.setVisibility(View.VISIBLE);
        AuthService mService = new AuthService(mActivity);
        mService.addParam("otp", otp);
        mService.addParam("name", name);
        mService.addParam("phone", phone);
        mService.addParam("email", email);
        mService.addParam("referrer_code", mAccountDB.memberID);
        mService.addParam("zonid_group", mAccountDB.uplineID);
        mService.disableLoading();
        mService.regManualAgent();
        mService.setOnFinishListenr((statusCode, message, responseBody) -> {
            rvly_load_00.setVisibility(View.GONE);
            if (statusCode == 200) {
                // The listener runs before dismiss; without a listener, only the callback is
                // skipped.
                if(onSendOtpListener!=null)
                    onSendOtpListener.onSend();
                dismiss();
            } else {
                // Any status other than 200 is reported as an invalid code.
                txvw_note_00.setText("Kode OTP tidak valid!");
                txvw_note_00.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setOnSendOtpListener(OnSendOtpListener onSendOtpListener){
        this.onSendOtpListener = onSendOtpListener;
    }

    public interface OnSendOtpListener{
        void onSend();
    }
}
