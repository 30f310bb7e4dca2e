/*
 * Offers two withdrawal targets: moving funds to the app balance, which opens
 * WithdrawToBalanceActivity directly, or transferring to a bank. The bank path chains
 * ProfileService requests: identity verification, then the saved bank accounts, then the latest
 * withdrawal status. Each response callback either starts the next request or opens a screen.
 * mStatus carries the verification result between these steps and across repeated taps, and only
 * the first bank account in the returned array is used.
 */
package com.renretor.chipsakti.qris;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.PhotoActivity;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.account.upgrade.UpgradeStatus;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.widthdraw.AddBankActivity;
import com.renretor.chipsakti.widthdraw.PendingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferDialog extends MyDialog {

    private CardView card_body_00;
    private MaterialRippleLayout mrly_bank_00, mrly_balance_00;
    /**
     * Verification status from the last parsed KYC response. It is 0 until one is parsed and is
     * kept for the life of this dialog instance.
     */
    private int mStatus = 0;

    public TransferDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.qris_dialog_transfer;
    }

    @Override
    protected void initLayout(View view) {
        card_body_00 = view.findViewById(R.id.card_body_00);
        // Kept invisible until show(), which makes it visible and starts the push_up_in animation
        // at the moment the dialog appears.
        card_body_00.setVisibility(View.INVISIBLE);

        mrly_bank_00 = view.findViewById(R.id.mrly_bank_00);
        mrly_balance_00 = view.findViewById(R.id.mrly_balance_00);

        // Tapping the outer root view closes the dialog through onBackPressed, which only
        // dismisses.
        view.findViewById(R.id.rvly_root_00).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void show() {
        super.show();
        card_body_00.setVisibility(View.VISIBLE);
        card_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in));

        mrly_bank_00.setOnClickListener(v -> checkData());

        mrly_balance_00.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, WithdrawToBalanceActivity.class);
            mActivity.startActivity(intent);
            dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Requests the KYC record, and the dialog is dismissed as soon as any response arrives. An
     * empty 200 body means no verification was submitted; otherwise the status string is mapped to
     * mStatus. A non-200 code only shows a toast. On a JSON parse failure the previous mStatus is
     * kept and used for the decision below.
     */
    private void checkData(){
        ProfileService service = new ProfileService(mActivity);
        service.checkKyc();
        service.setOnLoadListner((code, message, body) -> {
            dismiss();
            if (code == 200){
                try {
                    if (body.isEmpty()){
                        SuccessWindow vw = new SuccessWindow(mActivity);
                        // With mStatus still 0 on a first check, the caption reads Registrasi. The
                        // button opens PhotoActivity with request code 5 whatever the caption
                        // says.
                        String caption = mStatus == 0 || mStatus == UpgradeStatus.REJECTED ? "Registrasi" : "Mengerti";
                        vw.show("Akun Tidak Terverifikasi", "Akun anda belum terverifikasi. Untuk melakukan penarikan silahkan registrasikan identitas anda terlebih dahulu", caption);
                        vw.setOnHomeClickListener(() -> {
                            Intent intent = new Intent(mActivity,PhotoActivity.class);
                            intent.putExtra("status", mStatus);
                            mActivity.startActivityForResult(intent, 5);
                        });
                        return;
                    }
                    else {
                        JSONObject object = new JSONObject(body);
                        String status = object.getString("status");
                        mStatus = UpgradeStatus.getStatus(status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                Utility.showToastError(mActivity, message);
                return;
            }

            // Only APPROVED continues to the bank lookup. A rejected account gets a notice whose
            // button does nothing, and any other status gets the unverified notice.
            if (mStatus == UpgradeStatus.APPROVED){
                checkBank();
            }
            else {
                if (mStatus == UpgradeStatus.REJECTED){
                    SuccessWindow vw = new SuccessWindow(mActivity);
                    vw.show("Akun Ditolak", "Akun anda ditolak. Untuk melakukan penarikan silahkan perbaharui identitas anda terlebih dahulu", "Menegerti");
                    vw.setOnHomeClickListener(() -> {

                    });
                }
                else {
                    SuccessWindow vw = new SuccessWindow(mActivity);
                    String caption = mStatus == 0 || mStatus == UpgradeStatus.REJECTED ? "Registrasi" : "Mengerti";
                    vw.show("Akun Tidak Terverifikasi", "Akun anda belum terverifikasi. Untuk melakukan penarikan silahkan registrasikan identitas anda terlebih dahulu", caption);
                    vw.setOnHomeClickListener(() -> {
                        // PhotoActivity is opened only for the statuses that also received the
                        // Registrasi caption; for other statuses the button starts nothing.
                        if (mStatus == 0 || mStatus == UpgradeStatus.REJECTED){
                            Intent intent = new Intent(mActivity,PhotoActivity.class);
                            intent.putExtra("status", mStatus);
                            mActivity.startActivityForResult(intent, 5);
                        }
                    });
                }
            }
        });
    }

    /**
     * A 200 response with a non-empty body is treated as the bank account list and forwarded
     * unparsed to checkStatus. Anything else sends the user to AddBankActivity.
     */
    private void checkBank(){
        ProfileService service = new ProfileService(mActivity);
        service.getBankAccount();
        service.setOnLoadListner((code, message, body) -> {
            boolean isValid = code == 200 && !body.isEmpty();
            if (!isValid){
                Intent intent = new Intent(mActivity, AddBankActivity.class);
                mActivity.startActivity(intent);
            }
            else {
                checkStatus(body);
            }
        });
    }

    /**
     * Only a 200 response whose JSON status is exactly REQUESTED leads to the pending screen. An
     * empty body, any other status, a parse failure or a non-200 code all go to newWithdraw
     * instead.
     */
    private void checkStatus(String data){
        ProfileService service = new ProfileService(mActivity);
        service.getWithdrawBalanceStatus();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200){
                if (body.isEmpty()){
                    newWithdraw(data);
                }
                else {
                    try {
                        JSONObject object = new JSONObject(body);
                        String status = object.getString("status");
                        if (status.equals("REQUESTED")){
                            pending(body, data);
                        }
                        else {
                            newWithdraw(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        newWithdraw(data);
                    }
                }
            }
            else {
                newWithdraw(data);
            }
        });
    }

    /**
     * Takes the withdrawal status JSON as data and the bank list as bank. An empty bank array
     * returns without opening anything. Otherwise the first account's bank name, number and holder
     * are passed along with the raw status JSON.
     */
    private void pending(String data, String bank){
        try {
            JSONArray array = new JSONArray(bank);
            if (array.length() == 0){
                return;
            }

            JSONObject object = array.getJSONObject(0);

            Intent newForm = new Intent(mActivity, PendingActivity.class);
            newForm.putExtra("data", data);
            newForm.putExtra("bank", object.getString("bank_name"));
            newForm.putExtra("account",object.getString("bank_account_number"));
            newForm.putExtra("name",object.getString("bank_account_name"));
            mActivity.startActivity(newForm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bank withdrawal form for the first account in the list, including its numeric id.
     * An empty array makes getJSONObject(0) throw JSONException, which is printed, and no screen
     * opens.
     */
    private void newWithdraw(String data){
        try {
            JSONArray array = new JSONArray(data);
            JSONObject object = array.getJSONObject(0);

            Intent newForm = new Intent(mActivity, WithdrawToBankActivity.class);
            newForm.putExtra("bank", object.getString("bank_name"));
            newForm.putExtra("account",object.getString("bank_account_number"));
            newForm.putExtra("name",object.getString("bank_account_name"));
            newForm.putExtra("id",object.getInt("id"));
            mActivity.startActivity(newForm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
