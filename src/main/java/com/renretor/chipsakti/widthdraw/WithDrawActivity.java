/*
 * Lets the user withdraw part of the balance to the bank account whose details the caller passes
 * as Intent extras. initData shows the balance and the account, then checkParam fetches the fees
 * and the minimum from the server. Until that reply arrives the fees stay 0 and the minimum stays
 * 50000. Every edit of the amount runs calculate, which shows either the remaining balance or an
 * error. The save button runs beforeSave, then a terms dialog, then a PincheckWindow whose choose
 * callback calls send. A successful send shows a confirmation whose button reloads the balance and
 * closes the screen.
 */
package com.renretor.chipsakti.widthdraw;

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
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.GlobalService;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawActivity extends MyActivity {

    private MaterialRippleLayout mrly_withdraw_00;

    private TextView txvw_balance_00;
    private EditextCurrency edtx_nominal_00;
    private EditText edtx_note_00;
    private MaterialRippleLayout mrly_save_00;

    private TextView txvw_note_00;
    private TextView txvw_titlenote_00;
    private EditextForm edtx_bank_00;
    private EditextForm edtx_account_00;
    private EditextForm edtx_name_00;
    private TextView txvw_admin_00;
    private TextView txvw_min_00;

    /**
     * The two fees are always added together wherever they are used. These defaults hold until
     * checkParam replaces them.
     */
    private long feeMai = 0;
    private long feeFlip = 0;
    /**
     * Used as the minimum when the settings request fails or does not contain
     * WITHDRAWAL_MIN_AMOUNT.
     */
    private long min = 50000;


    @Override
    protected int setLayout() {
        return R.layout.withdraw_activity_main;
    }

    @Override
    protected void initLayout() {
        txvw_balance_00 = (TextView) findViewById(R.id.txvw_balance_00);
        mrly_withdraw_00 = (MaterialRippleLayout) findViewById(R.id.mrly_withdraw_00);
        mrly_withdraw_00.setBackground(Utility.getRectBackground("288DF9", Utility.dpToPx(mActivity, 4)));

        mrly_save_00 = (MaterialRippleLayout) findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));

        edtx_nominal_00 = (EditextCurrency) findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setTextSize(16);
        edtx_nominal_00.setFont(R.font.roboto_medium);
        edtx_nominal_00.setBackground(R.drawable.editext_transparent);
        edtx_nominal_00.setTextColor(Color.BLACK);

        txvw_note_00 = (TextView) findViewById(R.id.txvw_note_00);
        txvw_titlenote_00 = (TextView) findViewById(R.id.txvw_titlenote_00);

        // Both note labels start hidden. calculate shows txvw_note_00 once a positive amount is
        // entered, and the note watcher shows the title while the note has text.
        txvw_note_00.setVisibility(View.INVISIBLE);
        txvw_titlenote_00.setVisibility(View.INVISIBLE);

        edtx_note_00 = findViewById(R.id.edtx_note_00);

        edtx_bank_00 = findViewById(R.id.edtx_bank_00);
        // The three bank fields only display the account chosen before this screen opened;
        // initData fills them from the Intent extras.
        edtx_bank_00.setHint("Bank");
        edtx_bank_00.setReadOnly(true);

        edtx_account_00 = findViewById(R.id.edtx_account_00);
        edtx_account_00.setHint("Nomor Rekening");
        edtx_account_00.setReadOnly(true);

        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_name_00.setHint("Atas Nama");
        edtx_name_00.setReadOnly(true);

        mrly_save_00.setTag(0);

        txvw_admin_00 = findViewById(R.id.txvw_admin_00);
        txvw_min_00 = findViewById(R.id.txvw_min_00);
    }

    @Override
    protected void initData() {
        // mBalance is inherited, and its balance is the figure every check in this screen compares
        // against.
        txvw_balance_00.setText(MyCurrency.toCurrnecy("Rp", mBalance.balance));

        edtx_bank_00.setValue(getIntent().getStringExtra("bank"));
        edtx_account_00.setValue(getIntent().getStringExtra("account"));
        edtx_name_00.setValue(getIntent().getStringExtra("name"));

        // The reply arrives asynchronously, so any check made before it arrives uses the default
        // fees and minimum.
        checkParam();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_withdraw_00.setOnClickListener(view -> {
            // Fills in the largest amount that still covers both fees. For example, a balance of
            // 200000 with fees of 2500 and 4000 gives 193500.
            long nominal = mBalance.balance - (feeFlip + feeMai);
            edtx_nominal_00.setValue(nominal);
        });
        mrly_save_00.setOnClickListener(view -> {
            // beforeSave shows its own toast when it fails, so the dialogs are simply skipped.
            if (!beforeSave()) return;
            TermDialog dialog = new TermDialog(mActivity);
            // The dialog receives the minimum and the combined fee.
            dialog.show(min, feeFlip + feeMai);
            dialog.setOnNextListener(() -> {
                PincheckWindow window = new PincheckWindow(mActivity);
                window.show();
                // The value passed to this callback is not used. send reads the amount and the
                // note from the fields at the moment the callback fires.
                window.setChooseListener(value -> {
                    send();
                    window.dismiss();
                });
            });
        });

        // Runs calculate on every change of the amount field.
        edtx_nominal_00.setTextChangeListener(this::calculate);

        edtx_note_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    txvw_titlenote_00.setVisibility(View.INVISIBLE);
                } else {
                    txvw_titlenote_00.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks the amount in the same order as beforeSave: first the total including fees against
     * the balance, then the minimum. Take a balance of 100000, fees of 6500 and a minimum of
     * 50000. An amount of 95000 gives 101500, which exceeds the balance, so the
     * insufficient-balance text shows. An amount of 40000 fails the minimum. An amount of 60000
     * passes and shows 100000 - 66500 = 33500 left. Any positive amount gives the save button its
     * primary colour, even one that fails a check. An amount of zero or less hides the note and
     * greys the button.
     */
    private void calculate(String value) {
        long nominal = edtx_nominal_00.getValue();
        if (nominal > 0) {
            txvw_note_00.setVisibility(View.VISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));
            if (nominal + feeMai + feeFlip > mBalance.balance) {
                mrly_save_00.setTag(0);
                txvw_note_00.setTextColor(Color.RED);
                txvw_note_00.setText("Saldo anda tidak mencukupi");
            } else if (nominal < min) {
                mrly_save_00.setTag(0);
                txvw_note_00.setTextColor(Color.RED);
                txvw_note_00.setText("Minimal penarikan " + MyCurrency.toCurrnecy("Rp", min));
            } else {
                mrly_save_00.setTag(1);
                long sisa = mBalance.balance - (nominal + feeMai + feeFlip);
                txvw_note_00.setTextColor(getResources().getColor(R.color.green_money));
                txvw_note_00.setText("Sisa Saldo setelah penarikan " + MyCurrency.toCurrnecy(sisa));
            }
        } else {
            txvw_note_00.setVisibility(View.INVISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(Color.LTGRAY, Utility.dpToPx(mActivity, 4)));
        }
    }

    /**
     * Returns false with a toast for an empty amount, for a total above the balance, or for an
     * amount below the minimum. The rules are checked in that order, so only the first failing
     * rule's message is shown.
     */
    private boolean beforeSave() {
        long nominal = edtx_nominal_00.getValue();
        if (nominal == 0) {
            Utility.showToastError(mActivity, "Silahkan isi nominal");
            return false;
        }

        if (nominal + feeMai + feeFlip > mBalance.balance) {
            Utility.showToastError(mActivity, "Saldo tidak cukup");
            return false;
        }

        if (nominal < min) {
            Utility.showToastError(mActivity, "Minimal penarikan " + MyCurrency.toCurrnecy("Rp", min));
            return false;
        }

        return true;
    }

    /**
     * Posts the withdrawal with the amount, the note text (which may be empty) and the account id.
     * type and target are fixed strings. On any code other than 200, descErr is shown in a dialog
     * and the screen stays open, so the user can try again.
     */
    private void send() {
        long amount = edtx_nominal_00.getValue();
        String note = edtx_note_00.getText().toString();
        // WithdrawView.newWithdraw sets this id from the bank account's id. It is 0 when the extra
        // is missing.
        int id = getIntent().getIntExtra("id", 0);
        ProfileService service = new ProfileService(mActivity);
        service.addParam("amount", amount);
        service.addParam("account", id);
        service.addParam("note", note);
        service.addParam("type", "main");
        service.addParam("target", "bank_account");
        service.withdrawBalance();
        service.setOnLoadListner((ecode, descErr, data) -> {
            if (ecode == 200) {
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Berhasil Dikirm", "Permintaan penarikan saldo berhasil di kirim. Mohon menunggu untuk proses approval admin maksimal 1x24 jam", "Selesai");
                // Pressing the confirmation button refreshes the balance and then finishes this
                // activity.
                window.setOnHomeClickListener(this::checkBalance);
            } else {
                Utility.showErrorDialog(mActivity, descErr);
            }
        });
    }

    /**
     * Updates the stored balance only on a 200 reply, but broadcasts LOAD_KYC and closes the
     * screen whatever the result. The service's own loading indicator is disabled because the
     * LoadingWindow already covers the call.
     */
    private void checkBalance() {
        LoadingWindow window = new LoadingWindow(mActivity);
        window.show();
        AuthService service = new AuthService(mActivity);
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((ecode, descErr, data) -> {
            if (ecode == 200) {
                // The response must be a plain integer string, since Long.parseLong rejects
                // anything else. On a non-200 response the stored balance is left unchanged.
                long balance = Long.parseLong(data);
                mBalance.updateBalance(mActivity, balance);
            }
            sendBroadcast(new Intent("LOAD_KYC"));
            // Keeps the loading window up for another 500 ms before dismissing it and finishing
            // the activity.
            new Handler().postDelayed(() -> {
                window.dismiss();
                mActivity.finish();
            }, 500);
        });
    }

    /**
     * Loads the withdrawal_constant settings as a JSON array whose items each have a name and an
     * additional_data object. WITHDRAWAL_ADMIN_FEE_MAI and WITHDRAWAL_ADMIN_FEE_FLIP supply
     * admin_fee, WITHDRAWAL_MIN_AMOUNT supplies amount, and other names are skipped. A later item
     * with the same name overwrites an earlier one.
     */
    private void checkParam() {
        GlobalService service = new GlobalService(mActivity);
        service.addParam("type", "withdrawal_constant");
        service.getSettingByType();
        service.setOnLoadListner((ecode, descErr, data) -> {
            if (ecode == 200) {
                try {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        // additional_data is read before the name is checked, so an item without
                        // it throws even if its name would be skipped. That ends the loop but
                        // keeps the values already read.
                        JSONObject additionalData = json.getJSONObject("additional_data");
                        if (json.getString("name").equals("WITHDRAWAL_ADMIN_FEE_MAI")) {
                            feeMai = additionalData.getLong("admin_fee");
                        } else if (json.getString("name").equals("WITHDRAWAL_ADMIN_FEE_FLIP")) {
                            feeFlip = additionalData.getLong("admin_fee");
                        } else if (json.getString("name").equals("WITHDRAWAL_MIN_AMOUNT")) {
                            min = additionalData.getLong("amount");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The labels are written on every reply, including error codes and parse failures. In
            // those cases they show the defaults or whatever was read before the failure.
            txvw_admin_00.setText("* Biaya admin " + MyCurrency.toCurrnecy("Rp", feeFlip + feeMai));
            txvw_min_00.setText("* Minimal Penarikan " + MyCurrency.toCurrnecy("Rp", min));
        });
    }
}
