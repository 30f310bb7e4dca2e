/*
 * Collects a new withdrawal account and returns it through the same package-limited
 * "CREATE_FINISH" broadcast used by the account list, then closes. The user picks a bank from
 * local products of type "BANK" and types the account number and holder name. Bank picking goes
 * through FindDefActivity: list_bank entries are packed to strings and sent as "DATA", and the
 * returned "KEY" marks the matching entry and fills the selector.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.content.Intent;
import android.os.Handler;
import android.text.InputType;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.remittance.SelectView;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;
import com.renretor.chipsakti.zlegacy.EditextIdView;

import java.util.ArrayList;

public class InputNewActivity extends MyActivity {

    /**
     * Request code that onActivityResult uses to recognise the bank picker's reply.
     */
    private static final int REQ_BANK = 0x01;

    private SelectView slvw_bank_00;
    private EditextIdView edtx_account_00, edtx_name_00;
    /**
     * Filled once in initData; each entry's selected flag is rewritten on every pick.
     */
    private ArrayList<FindHolder> list_bank = new ArrayList<>();

    private ProductDB selProd;

    @Override
    protected int setLayout() {
        return R.layout.trans_withdarw_activity_add;
    }

    @Override
    protected void initLayout() {
        slvw_bank_00 = (SelectView) findViewById(R.id.slvw_bank_00);
        edtx_account_00 = (EditextIdView) findViewById(R.id.edtx_account_00);
        edtx_name_00 = (EditextIdView) findViewById(R.id.edtx_name_00);

        slvw_bank_00.setTitle("Bank tujuan");
        slvw_bank_00.setHint("Pilih bank tujuan");
        slvw_bank_00.setErrorMessage("Bank tujuan harus diisi!");

        edtx_account_00.setHint("Nomor rekening");
        edtx_account_00.setErrorMessage("Nomor rekening harus diisi!");
        edtx_account_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edtx_name_00.setHint("Atas Nama");
        edtx_name_00.setErrorMessage("Nama harus diisi!");
    }

    @Override
    protected void initData() {
        // The banks stored by the transfer hub's sync, keyed by bank code (productId).
        for (ProductDB bank : new ProductDB().getAllData(mActivity, "BANK"))
            list_bank.add(new FindHolder(bank.productId, bank.name));
    }

    @Override
    protected void initListener() {
        slvw_bank_00.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            ArrayList<String> listString = new ArrayList<>();
            for (FindHolder aList_bank : list_bank) {
                // Each bank is sent to the picker in its pack() string form.
                listString.add(aList_bank.pack());
            }
            intent.putStringArrayListExtra("DATA", listString);
            intent.putExtra("HINT", getResources().getString(R.string.find) + " Bank");
            startActivityForResult(intent, REQ_BANK);
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.mrly_save_00).setOnClickListener(v -> audit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, meaning any result other than RESULT_OK, leaves the earlier selection
        // untouched.
        if (requestCode == REQ_BANK && resultCode == RESULT_OK) {
            // x advances in step with the for-each, so list_bank.get(x) is always the same object
            // as suggestion.
            int x = 0;
            for (FindHolder suggestion : list_bank) {
                list_bank.get(x).selected = 0;
                // Every entry is reset to 0 and only a key match is set to 1. For example, with
                // keys A, B, C and KEY "B", the flags become 0, 1, 0 and the selector shows B. A
                // key that matches nothing clears all flags but leaves the selector's old value.
                if (data.getStringExtra("KEY").equals(suggestion.key)) {
                    list_bank.get(x).selected = 1;
                    slvw_bank_00.setValue(suggestion.key, suggestion.value);
                    // A new ProductDB is created for each match and then looked up by the chosen
                    // bank code.
                    selProd = new ProductDB();
                    selProd.getDataByCode(mActivity, suggestion.key);
                }
                x++;
            }
        }
    }

    private void audit() {
        // Each check returns early, so fields are checked in the order bank, name, account, and
        // nothing is sent until all three pass.
        if (!slvw_bank_00.isValid()) return;
        if (!edtx_name_00.isValid()) return;
        if (!edtx_account_00.isValid()) return;

        // Uses the same extra keys as a pick in AccountActivity, so a receiver handles a new
        // account and an existing one alike. The broadcast and finish run 500 ms later on the main
        // thread.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent("CREATE_FINISH");
            intent.setPackage(getPackageName());
            intent.putExtra("ACCOUNT", edtx_account_00.getValue());
            intent.putExtra("BANK_CODE", slvw_bank_00.getKey());
            intent.putExtra("BANK_NAME", slvw_bank_00.getValue());
            intent.putExtra("NAME", edtx_name_00.getValue());
            sendBroadcast(intent);
            mActivity.finish();
        }, 500);
    }
}
