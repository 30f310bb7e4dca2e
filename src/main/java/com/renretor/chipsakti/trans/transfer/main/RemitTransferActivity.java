/*
 * Shows the transfer hub: it greets the member, shows their balance and offers entry points to
 * member transfers, bank withdrawal, bank transfer and a deposit top-up. When data loads, it
 * caches the payment methods and bank options from the server into local tables. Each resume
 * refreshes the balance into the shared mBalance store and the header. initLayout must look up the
 * views before initData and initListener use them, and mAccountDB must hold the member before
 * onResume asks for the balance. Server replies arrive through PostManager listeners, which update
 * the views and local storage.
 */
package com.renretor.chipsakti.trans.transfer.main;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.deposit.transfer.NominalActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.remittance.CommingWindow;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.withdraw.WithdrawActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemitTransferActivity extends MyActivity {

    private MaterialRippleLayout mrly_back_00, mrly_sameiki_00, mrly_cash_00, mrly_remitt_00;
    private TextView txvw_balance_00, txvw_name_00;
    private RelativeLayout rvly_remitance_00;
    /**
     * Read by the withdrawal and bank transfer handlers. When true, they show a maintenance window
     * instead of opening the next screen.
     */
    private boolean status_transfer = false;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_remittf;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_header_10 = findViewById(R.id.rvly_header_10);
        rvly_header_10.setBackgroundColor(Color.WHITE);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setTextColor(Color.BLACK);
        txvw_title_00.setText("Transfer");

        ImageView imvw_right_01 = findViewById(R.id.imvw_right_01);
        ImageView imvw_right_02 = findViewById(R.id.imvw_right_02);
        ImageView imvw_right_03 = findViewById(R.id.imvw_right_03);

        // The three header icons share one oval background string and a white tint.
        imvw_right_01.setBackground(Utility.getOvalBackground("26676a6e"));
        imvw_right_01.setColorFilter(Color.WHITE);
        imvw_right_02.setBackground(Utility.getOvalBackground("26676a6e"));
        imvw_right_02.setColorFilter(Color.WHITE);
        imvw_right_03.setBackground(Utility.getOvalBackground("26676a6e"));
        imvw_right_03.setColorFilter(Color.WHITE);

        // The first child of the back row is cast to ImageView and tinted black against the white
        // header, so the layout must keep an ImageView as that child.
        mrly_back_00 = findViewById(R.id.mrly_back_00);
        ((ImageView)mrly_back_00.getChildAt(0)).setColorFilter(Color.BLACK);
        txvw_balance_00 = findViewById(R.id.txvw_balance_00);

        mrly_sameiki_00 = findViewById(R.id.mrly_sameiki_00);
        mrly_cash_00 = findViewById(R.id.mrly_cash_00);
        mrly_remitt_00 = findViewById(R.id.mrly_remitt_00);
        txvw_name_00    = findViewById(R.id.txvw_name_00);
        rvly_remitance_00   = findViewById(R.id.rvly_remitance_00);

        // The three option rows get backgrounds built from the same colour string and a 7 dp size,
        // converted to pixels for the screen density.
        mrly_sameiki_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,7)));
        mrly_cash_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,7)));
        mrly_remitt_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,7)));

    }

    @Override
    protected void initData() {
        // Uses the member already held in mAccountDB. The greeting is set only here, so it is not
        // refreshed on resume.
        txvw_name_00.setText("Hai, "+mAccountDB.name);
        synckBank();
    }

    /**
     * Stores what the transfer screens read: the payment methods (setting PAY_METHOD, a JSON array)
     * and the banks (product rows of category BANK), both from the global options.
     */
    private void synckBank(){
        // Only the bank reply hides this loading bar, so the bar stays up until that reply
        // arrives, whatever happens to the payment-method request.
        showLoadingBar(0, 0);
        // Both requests post to the same endpoint and differ only in the key parameter.
        PostManager payMethod = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        payMethod.addParam(new ObjectAPI("key", "PAY_METHOD"));
        payMethod.showloading(false);
        payMethod.execute(new String[]{"POST"});
        payMethod.setOnReceiveListener((response, error_code, message_ui) -> {
            // The data value is stored as raw text under the id PAY_METHOD. A non-200 reply, or
            // one without data, leaves the previously stored value in place.
            if (error_code == 200 && response.has("data")) {
                SettingDB setting = new SettingDB();
                setting.id = "PAY_METHOD";
                setting.value = response.optString("data");
                setting.insert(mActivity);
            }
        });
        PostManager bank = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        bank.addParam(new ObjectAPI("key", "BANK"));
        bank.showloading(false);
        bank.execute(new String[]{"POST"});
        bank.setOnReceiveListener((response, error_code, message_ui) -> {
            // Hidden before the status check, so a failed reply still clears the bar.
            hideLoadingBar();
            if (error_code == 200) {
                try {
                    // Parsing happens before the delete, so a data value that is not a JSON array
                    // keeps the stored banks. If a later entry lacks id, code, name or uuid, the
                    // loop stops with the earlier rows already inserted.
                    JSONArray banks = new JSONArray(response.getString("data"));
                    // Clears the BANK rows first, so the stored set follows this reply instead of
                    // adding to older rows.
                    new ProductDB().deleteByCategory(mActivity, "BANK");
                    for (int i = 0; i < banks.length(); i++) {
                        JSONObject b = banks.getJSONObject(i);
                        ProductDB row = new ProductDB();
                        row.productId = b.getString("id");
                        row.productCode = b.getString("code");
                        // The name fills both name and groupName, and the uuid goes into param2.
                        // Each row is stored under category BANK with status "1".
                        row.name = row.groupName = b.getString("name");
                        row.param2 = b.getString("uuid");
                        row.category = "BANK";
                        row.status = "1";
                        row.insert(mActivity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Reloads the member from local storage before the check, so the deposit request sends the
        // current memberID.
        findViewById(R.id.rvly_add_00).setOnClickListener(v -> {
            mAccountDB = new AccountDB();
            mAccountDB.getData(mActivity);

            checkDeposite();
        });

        //Back
        mrly_back_00.setOnClickListener(v -> onBackPressed());

        //Sesama Iki
        mrly_sameiki_00.setOnClickListener(v -> {
            Intent i = new Intent(mActivity, MainTransferActivity.class);
            startActivity(i);
        });

        //Penarikan ke Bank
        mrly_cash_00.setOnClickListener(v -> {
            // Same gate as the bank transfer row: while status_transfer is true, only the
            // maintenance window with the withdrawal message appears.
            if (status_transfer) {
                CommingWindow comingwindow = new CommingWindow(mActivity);
                comingwindow.show();
                comingwindow.setMessage("Mohon maaf, Saat ini tidak dapat melakukan Penarikan ke akun Bank");
                comingwindow.setTitleCustome("Under Maintenance");

            }else {
                Intent i = new Intent(mActivity, WithdrawActivity.class);
                startActivity(i);
            }
        });

        //TF ke Bank
        mrly_remitt_00.setOnClickListener(v -> {
            if (status_transfer) {
                CommingWindow comingwindow = new CommingWindow(mActivity);
                comingwindow.show();
                comingwindow.setMessage("Mohon maaf, Saat ini tidak dapat melakukan Transfer ke akun Bank");
                comingwindow.setTitleCustome("Under Maintenance");

            }else {
                // Passes ACTION 2 to the bank transfer screen; the request screen opens the same
                // screen with 1.
                Intent i = new Intent(mActivity, com.renretor.chipsakti.trans.transfer.bank.MainTransferActivity.class);
                i.putExtra("ACTION", 2);
                startActivity(i);
            }
        });
    }

    /**
     * Reads jumlah_deposit for the member. A value above zero, for example "2", shows an error
     * toast and opens nothing, while "0" opens NominalActivity. Non-200 replies are ignored.
     */
    private void checkDeposite(){
        PostManager postManager = new PostManager(mActivity, "/api/android/deposit/cek_deposit");
        postManager.addParam(new ObjectAPI("memberid", mAccountDB.memberID));
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, error_code, message_ui) -> {
            if(error_code == 200) {
                try {
                    if(Integer.parseInt(response.getString("jumlah_deposit")) > 0){
                        Utility.showToastError(mActivity, "Avaliable deposit");
                    }else{
                        Intent i = new Intent(mActivity, NominalActivity.class);
                        startActivity(i);
                    }
                } catch (JSONException e) {
                    // A reply without jumlah_deposit is reported through broadcastError, and no
                    // screen opens.
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The balance is fetched on every resume, so it updates after the user returns from a transfer
     * or deposit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        checkBalance();
    }

    /**
     * Refreshes the header balance and the shared mBalance store from the saldo endpoint without a
     * loading indicator.
     */
    private void checkBalance(){
        PostManager postManager = new PostManager(mActivity, "/api/android/deposit/saldo");
        postManager.addParam(new ObjectAPI("memberid", mAccountDB.memberID));
        postManager.showloading(false);
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, error_code, message_ui) -> {
            if(error_code == 200) {
                // A JSON null saldo shows the balance label followed by 0 and stores 0. A number
                // is stored first and then shown from mBalance, formatted by MyCurrency without
                // the label. Non-200 replies leave the previous text.
                if(response.isNull("saldo")){
                    txvw_balance_00.setText(getResources().getString(R.string.balance) + " 0");
                    mBalance.updateBalance(mActivity, 0L);
                }else {
                    try {
                        long saldo = response.getLong("saldo");
                        mBalance.updateBalance(mActivity, saldo);
                        txvw_balance_00.setText(MyCurrency.toCurrnecy(mBalance.getBalance(mActivity)));
                    } catch (JSONException e) {
                        Utility.broadcastError(mActivity, e);
                        e.printStackTrace();
                    }
                }

            }
        });
    }

}
