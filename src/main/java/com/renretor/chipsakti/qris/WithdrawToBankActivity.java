/*
 * Screen for withdrawing the QRIS balance to a bank account given through the intent extras bank,
 * account, name and id. initData loads the stored balance, fills the read-only bank fields and
 * asks the server for fee and minimum settings, which overwrite the defaults in feeMai, feeFlip
 * and min. Every edit of the nominal re-runs calculate against those values. The save button
 * validates again, then shows a terms dialog and a PIN window before send posts the withdrawal.
 * After a successful request, the success window's home action refreshes the balance and closes
 * the screen.
 */
package com.renretor.chipsakti.qris;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.GlobalService;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;
import com.renretor.chipsakti.widthdraw.TermDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawToBankActivity extends MyActivity {
    private TextView           txvw_admin_00, txvw_note_00, txvw_titlenote_00, txvw_balance_00, txvw_min_00;
    private EditText           edtx_note_00;
    private EditextForm        edtx_bank_00, edtx_account_00, edtx_name_00;
    private EditextCurrency    edtx_nominal_00;
    private MaterialRippleLayout mrly_withdraw_00, mrly_save_00;

    private QrisBalanceDB mBalanceDB;
    /**
     * These defaults hold until checkParam replaces them. Both fees are always charged on top of
     * the withdrawn amount, so the balance must cover value + feeMai + feeFlip.
     */
    private long feeMai = 0, feeFlip = 0, min = 50000;

    @Override
    protected int setLayout() {
        return R.layout.withdraw_activity_main;
    }

    @Override
    protected void initLayout() {
        txvw_balance_00     = findViewById(R.id.txvw_balance_00);
        mrly_withdraw_00    = findViewById(R.id.mrly_withdraw_00);
        mrly_withdraw_00.setBackground(Utility.getRectBackground("288DF9", Utility.dpToPx(mActivity,4)));
        mrly_save_00        = findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));
        edtx_nominal_00     = findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setTextSize(16);
        edtx_nominal_00.setFont(R.font.roboto_medium);
        edtx_nominal_00.setBackground(R.drawable.editext_transparent);
        edtx_nominal_00.setTextColor(Color.BLACK);
        txvw_note_00        = findViewById(R.id.txvw_note_00);
        txvw_titlenote_00   = findViewById(R.id.txvw_titlenote_00);
        txvw_note_00.setVisibility(View.INVISIBLE);
        txvw_titlenote_00.setVisibility(View.INVISIBLE);
        edtx_note_00        = findViewById(R.id.edtx_note_00);
        edtx_bank_00        = findViewById(R.id.edtx_bank_00);
        edtx_bank_00.setHint("Bank");
        edtx_bank_00.setReadOnly(true);
        edtx_account_00     = findViewById(R.id.edtx_account_00);
        edtx_account_00.setHint("Nomor Rekening");
        edtx_account_00.setReadOnly(true);
        edtx_name_00        = findViewById(R.id.edtx_name_00);
        edtx_name_00.setHint("Atas Nama");
        edtx_name_00.setReadOnly(true);
        mrly_save_00.setTag(0);
        txvw_admin_00       = findViewById(R.id.txvw_admin_00);
        txvw_min_00         = findViewById(R.id.txvw_min_00);

        TextView title = findViewById(R.id.txvw_titlebalance_00);
        title.setText("Saldo QRIS anda");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mrly_withdraw_00.setOnClickListener(view -> {
            // Fills in the largest amount whose total with both fees equals the balance. For
            // example, a balance of 200000 with fees of 2500 and 4000 gives 193500.
            long nom = mBalanceDB.balance - (feeFlip + feeMai);
            edtx_nominal_00.setValue(nom);
        });

        mrly_save_00.setOnClickListener(view -> {
            // Repeats the checks from calculate, this time with toasts, because the button stays
            // clickable whatever calculate decided.
            if (!beforeSave())
                return;

            TermDialog dialog = new TermDialog(mActivity);
            // The terms dialog gets the current minimum and the combined fee, and only its next
            // action leads on to the PIN step.
            dialog.show(min, feeFlip + feeMai);
            dialog.setOnNextListener(() -> {
                PincheckWindow window = new PincheckWindow(mActivity);
                window.show();
                // send starts as soon as a PIN is chosen, and the PIN window is dismissed without
                // waiting for the server reply.
                window.setChooseListener(pin -> {
                    send();
                    window.dismiss();
                });
            });
        });

        edtx_nominal_00.setTextChangeListener(this::calculate);

        edtx_note_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The note title shows only while the note field has text, and hides again once
                // the field is cleared.
                if (s.toString().isEmpty())
                    txvw_titlenote_00.setVisibility(View.INVISIBLE);
                else
                    txvw_titlenote_00.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        mBalanceDB = new QrisBalanceDB();
        mBalanceDB.updateStatus(mActivity, false);
        // The shown balance comes from getBalance, while calculate, beforeSave and the
        // withdraw-all button read the balance field directly.
        txvw_balance_00.setText(MyCurrency.toCurrnecy("Rp", mBalanceDB.getBalance(mActivity)));

        edtx_bank_00.setValue(getIntent().getStringExtra("bank"));
        edtx_account_00.setValue(getIntent().getStringExtra("account"));
        edtx_name_00.setValue(getIntent().getStringExtra("name"));

        // The fee and minimum values arrive asynchronously, so any calculation made before the
        // reply uses the defaults of 0, 0 and 50000.
        checkParam();
    }

    /**
     * Runs on every change of the nominal; it ignores the argument and reads the parsed value from
     * the field. Balance is checked before the minimum. With a balance of 60000, fees of 5000 and
     * a minimum of 50000, entering 58000 reports insufficient balance (63000 > 60000), 40000
     * reports the minimum, and 50000 shows 5000 remaining.
     */
    private void calculate(String nominal) {
        long value = edtx_nominal_00.getValue();
        if (value > 0) {
            txvw_note_00.setVisibility(View.VISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));
            if (value + feeMai + feeFlip > mBalanceDB.balance) {
                // Tag 1 marks an amount that passed both checks and tag 0 one that did not; the
                // button background switches only on whether the value is above zero.
                mrly_save_00.setTag(0);
                txvw_note_00.setTextColor(Color.RED);
                txvw_note_00.setText("Saldo anda tidak mencukupi");
            } else if (value < min) {
                mrly_save_00.setTag(0);
                txvw_note_00.setTextColor(Color.RED);
                txvw_note_00.setText("Minimal penarikan " + MyCurrency.toCurrnecy("Rp", min));
            } else {
                mrly_save_00.setTag(1);
                long sisa = mBalanceDB.balance - (value + feeMai + feeFlip);
                txvw_note_00.setTextColor(getResources().getColor(R.color.green_money));
                txvw_note_00.setText("Sisa Saldo setelah penarikan " + MyCurrency.toCurrnecy(sisa));
            }
        } else {
            // Zero or empty input hides the note and greys out the save button.
            txvw_note_00.setVisibility(View.INVISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(Color.LTGRAY, Utility.dpToPx(mActivity, 4)));
        }
    }

    /**
     * Returns false with a toast for the first rule that fails, checked in the same order as
     * calculate: empty, then balance, then minimum.
     */
    private boolean beforeSave() {
        boolean save = true;

        long value = edtx_nominal_00.getValue();
        if (value == 0) {
            Utility.showToastError(mActivity, "Silahkan isi nominal");
            return false;
        } else if (value + feeMai + feeFlip > mBalanceDB.balance) {
            Utility.showToastError(mActivity, "Saldo tidak cukup");
            return false;
        } else if (value < min) {
            Utility.showToastError(mActivity, "Minimal penarikan " + MyCurrency.toCurrnecy("Rp", min));
            return false;
        }

        return save;
    }

    private void send() {
        long value = edtx_nominal_00.getValue();
        String note = edtx_note_00.getText().toString();
        // The account sent to the server is the intent's int id, which defaults to 0 when absent;
        // the bank, account and name extras are only displayed.
        int id = getIntent().getIntExtra("id", 0);

        ProfileService service = new ProfileService(mActivity);
        service.addParam("amount", value);
        service.addParam("account", id);
        service.addParam("note", note);
        service.addParam("type", "qris");
        service.addParam("target", "bank_account");
        service.withdrawBalance();
        // Code 200 shows the success window; any other code shows the server message and leaves
        // the screen open for another try.
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Berhasil Dikirm", "Permintaan penarikan saldo berhasil di kirim. Mohon menunggu untuk proses approval admin maksimal 1x24 jam", "Selesai");
                // The home action of the success window refreshes the balance before the activity
                // finishes.
                window.setOnHomeClickListener(this::checkBalance);
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Shows its own loading window because the service's built-in loader is disabled. The local
     * balance is updated only on code 200, but the LOAD_KYC broadcast and the close happen on
     * every reply. The close waits half a second so the loading window stays up briefly.
     */
    private void checkBalance() {
        LoadingWindow window = new LoadingWindow(mActivity);
        window.show();

        AuthService service = new AuthService(mActivity);
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((code, message, balance) -> {
            if (code == 200) {
                // The balance arrives as a string and is stored as a long.
                long total = Long.parseLong(balance);
                mBalanceDB.updateBalance(mActivity, total);
            }

            sendBroadcast(new Intent("LOAD_KYC"));
            new Handler().postDelayed(() -> {
                window.dismiss();
                mActivity.finish();
            }, 500);
        });
    }

    /**
     * Reads the withdrawal_constant settings as a JSON array of objects, each with a name and
     * additional_data. Entries with other names are ignored. A non-200 reply keeps the defaults,
     * and a JSON error keeps whatever entries were read before it.
     */
    private void checkParam() {
        GlobalService service = new GlobalService(mActivity);
        service.addParam("type", "withdrawal_constant");
        service.getSettingByType();
        service.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0;  i < array.length(); i++) {
                        JSONObject object   = array.getJSONObject(i);
                        JSONObject data     = object.getJSONObject("additional_data");

                        if (object.getString("name").equals("WITHDRAWAL_ADMIN_FEE_MAI"))
                            feeMai  = data.getLong("admin_fee");
                        else if (object.getString("name").equals("WITHDRAWAL_ADMIN_FEE_FLIP"))
                            feeFlip = data.getLong("admin_fee");
                        else if (object.getString("name").equals("WITHDRAWAL_MIN_AMOUNT"))
                            min = data.getLong("amount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The labels are refreshed on every reply, so they show the defaults when the request
            // fails.
            txvw_admin_00.setText("* Biaya admin " + MyCurrency.toCurrnecy("Rp", feeFlip + feeMai));
            txvw_min_00.setText("* Minimal Penarikan " + MyCurrency.toCurrnecy("Rp", min));
        });
    }
}
