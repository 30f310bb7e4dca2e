/*
 * A balance card that shows the locally stored balance and the account's verification status, and
 * sends the user to top-up, mutation history, verification screens or withdrawal. checkData reads
 * the balance from BalanceDB and asks the server for the verification data. Its reply sets mStatus
 * and mData, which the click handlers read later. A withdrawal starts only when mStatus is
 * APPROVED. checkBank then fetches the bank accounts, and checkStatus looks for a withdrawal that
 * is already REQUESTED. Depending on the answer, pending opens PendingActivity or newWithdraw
 * opens WithDrawActivity, both with the first bank account. Without a bank account, the user is
 * sent to AddBankActivity.
 */
package com.renretor.chipsakti.widthdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.PhotoActivity;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.account.upgrade.SummaryActivity;
import com.renretor.chipsakti.account.upgrade.UpgradeStatus;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.deposit.MainDepositActvity;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.mutation.MutationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawView extends MyLayout {

    private MaterialRippleLayout mrly_status_00;
    private TextView txvw_balance_00;
    private ImageView imvw_status_00;
    private TextView txvw_status_00;
    /**
     * Stays 0 until checkData receives non-empty data. The handlers treat 0 as an unregistered
     * account and offer registration.
     */
    private int mStatus = 0;
    /**
     * Raw JSON of the last non-empty verification reply, which is forwarded to SummaryActivity and
     * PhotoActivity.
     */
    private String mData = "";

    /**
     * Request code that is passed along when AddBankActivity is started.
     */
    private static final int REQ_ADD_BANK = 99;

    public WithdrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.widthdraw_view_main;
    }

    @Override
    protected void initLayout() {
        mrly_status_00 = (MaterialRippleLayout) findViewById(R.id.mrly_status_00);
        txvw_balance_00 = (TextView) findViewById(R.id.txvw_balance_00);
        txvw_status_00 = (TextView) findViewById(R.id.txvw_status_00);
        imvw_status_00 = (ImageView) findViewById(R.id.imvw_status_00);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_topup_00).setOnClickListener(view -> {
            mActivity.startActivity(new Intent(mActivity, MainDepositActvity.class));
        });

        findViewById(R.id.mrly_mutation_00).setOnClickListener(view -> {
            mActivity.startActivity(new Intent(mActivity, MutationActivity.class));
        });

        // Any status other than APPROVED shows the unverified notice instead of the bank lookup.
        // For 0 or REJECTED the button reads Registrasi and opens PhotoActivity for a result with
        // request code 5. For any other status it reads Mengerti and does nothing further.
        findViewById(R.id.mrly_withdraw_00_00).setOnClickListener(view -> {
            if (mStatus == UpgradeStatus.APPROVED) {
                checkBank();
            } else {
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Akun Tidak Terverifikasi", "Akun anda belum terverifikasi. Untuk melakukan penarikan silahkan registrasikan identitas anda terlebih dahulu", mStatus == 0 || mStatus == UpgradeStatus.REJECTED ? "Registrasi" : "Mengerti");
                window.setOnHomeClickListener(() -> {
                    if (mStatus == 0 || mStatus == UpgradeStatus.REJECTED) {
                        Intent intent = new Intent(mActivity, PhotoActivity.class);
                        intent.putExtra("status", mStatus);
                        mActivity.startActivityForResult(intent, 5);
                    }
                });
            }
        });

        // Routes the status row by status. NEED_CORRECTION opens PhotoActivity with the data so it
        // can be corrected. 0 shows the unverified notice, whose button starts registration.
        // REJECTED, and every status not matched here, opens SummaryActivity with the raw data.
        mrly_status_00.setOnClickListener(view -> {
            if (mStatus == UpgradeStatus.REJECTED) {
                Intent intent = new Intent(mActivity, SummaryActivity.class);
                intent.putExtra("data", mData);
                mActivity.startActivity(intent);
            } else if (mStatus == UpgradeStatus.NEED_CORRECTION) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                intent.putExtra("status", mStatus);
                intent.putExtra("data", mData);
                mActivity.startActivity(intent);
            } else if (mStatus == 0) {
                SuccessWindow window = new SuccessWindow(mActivity);
                // In this branch mStatus is 0, so the button text is always Registrasi.
                window.show("Akun Tidak Terverifikasi", "Akun anda belum terverifikasi. Untuk melakukan penarikan silahkan registrasikan identitas anda terlebih dahulu", mStatus == 0 || mStatus == UpgradeStatus.REJECTED ? "Registrasi" : "Mengerti");
                window.setOnHomeClickListener(() -> {
                    Intent intent = new Intent(mActivity, PhotoActivity.class);
                    intent.putExtra("status", mStatus);
                    mActivity.startActivityForResult(intent, 5);
                });
            } else {
                Intent intent = new Intent(mActivity, SummaryActivity.class);
                intent.putExtra("data", mData);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Shows the stored balance at once and marks the status as being checked, then replaces that
     * mark when the server replies. An empty reply shows Belum Terverifikasi and leaves mStatus
     * and mData unchanged. On a non-200 reply, descErr is shown as a toast and the label keeps
     * showing Check...
     */
    public void checkData() {
        BalanceDB db = new BalanceDB();
        db.getBalance(mActivity);
        txvw_balance_00.setText(MyCurrency.toCurrnecy("Rp", db.balance));

        txvw_status_00.setText("Check..");
        imvw_status_00.setColorFilter(Color.LTGRAY);
        imvw_status_00.setImageResource(R.drawable.ic_hourglass);

        ProfileService service = new ProfileService(mActivity);
        service.checkKyc();
        service.setOnLoadListner((ecode, descErr, data) -> {
            if (ecode == 200) {
                try {
                    if (data.isEmpty()) {
                        txvw_status_00.setText("Belum Terverifikasi");
                        imvw_status_00.setImageResource(R.drawable.ic_alert_circle);
                        imvw_status_00.setColorFilter(Color.parseColor("#FF4A4A"));
                    } else {
                        mData = data;
                        JSONObject json = new JSONObject(data);
                        String status = json.getString("status");
                        mStatus = UpgradeStatus.getStatus(status);
                        // The status is saved and broadcast before a label is chosen, so other
                        // screens get it whichever branch below applies.
                        MyPreference.save(mActivity, "ACCOUNT_STATUS", mStatus);

                        mActivity.sendBroadcast(new Intent("UPDATE_STATUS_ACCOUNT"));
                        if (mStatus == UpgradeStatus.FORM_SUBMITTED || mStatus == UpgradeStatus.UNDER_REVIEW) {
                            txvw_status_00.setText("Menunggu Verifikasi");
                            imvw_status_00.setColorFilter(0);
                            imvw_status_00.setImageResource(R.drawable.ic_time_waiting_blue);
                        } else if (mStatus == UpgradeStatus.NEED_CORRECTION) {
                            txvw_status_00.setText("Koreksi Kembali");
                            imvw_status_00.setImageResource(R.drawable.ic_alert_circle);
                            imvw_status_00.setColorFilter(Color.parseColor("#FF4A4A"));
                        } else if (mStatus == UpgradeStatus.REJECTED) {
                            txvw_status_00.setText("Pengajuan Ditolak");
                            imvw_status_00.setImageResource(R.drawable.ic_report_gmail);
                            imvw_status_00.setColorFilter(Color.RED);
                        } else {
                            txvw_status_00.setText("Data Identitas");
                            imvw_status_00.setImageResource(R.drawable.ic_verified_user);
                            imvw_status_00.setColorFilter(Color.parseColor("#008119"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToastError(mActivity, descErr);
            }
        });
    }

    /**
     * An error code and an empty reply are treated alike: both send the user to AddBankActivity
     * without reporting an error.
     */
    private void checkBank() {
        ProfileService service = new ProfileService(mActivity);
        service.getBankAccount();
        service.setOnLoadListner((ecode, descErr, data) -> {
            if (ecode == 200 && !data.isEmpty()) {
                checkStatus(data);
            } else {
                Intent intent = new Intent(mActivity, AddBankActivity.class);
                mActivity.startActivityForResult(intent, REQ_ADD_BANK);
            }
        });
    }

    /**
     * data is the bank-account reply, passed on unchanged. Only a status of exactly REQUESTED
     * leads to pending. An error code, an empty reply, unparsable JSON or any other status all
     * start a new withdrawal, so a failed status lookup never blocks one.
     */
    private void checkStatus(String data) {
        ProfileService service = new ProfileService(mActivity);
        service.getWithdrawBalanceStatus();
        service.setOnLoadListner((ecode, descErr, strData) -> {
            if (ecode == 200) {
                if (!strData.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(strData);
                        String status = json.getString("status");
                        if (status.equals("REQUESTED")) {
                            pending(strData, data);
                        } else {
                            newWithdraw(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        newWithdraw(data);
                    }
                } else {
                    newWithdraw(data);
                }
            } else {
                newWithdraw(data);
            }
        });
    }

    /**
     * Opens the pending-request screen with the status JSON and the first bank account from data.
     * If the account array is empty, nothing opens.
     */
    private void pending(String strData, String data) {
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() == 0) return;
            JSONObject json = array.getJSONObject(0);
            Intent intent = new Intent(mActivity, PendingActivity.class);
            intent.putExtra("data", strData);
            intent.putExtra("bank", json.getString("bank_name"));
            intent.putExtra("account", json.getString("bank_account_number"));
            intent.putExtra("name", json.getString("bank_account_name"));
            mActivity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the first bank account's name, number, holder and id to WithDrawActivity, which sends
     * that id as the account for the withdrawal. An empty array or a missing field throws
     * JSONException; the exception is printed and no screen opens.
     */
    private void newWithdraw(String data) {
        try {
            JSONArray array = new JSONArray(data);
            JSONObject json = array.getJSONObject(0);
            Intent intent = new Intent(mActivity, WithDrawActivity.class);
            intent.putExtra("bank", json.getString("bank_name"));
            intent.putExtra("account", json.getString("bank_account_number"));
            intent.putExtra("name", json.getString("bank_account_name"));
            intent.putExtra("id", json.getInt("id"));
            intent.putExtra("from", "main");
            mActivity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
