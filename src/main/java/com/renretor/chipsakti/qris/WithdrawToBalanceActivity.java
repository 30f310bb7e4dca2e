/*
 * Screen for moving QRIS balance to the app's main balance. The QRIS balance stored in
 * QrisBalanceDB is shown, and the amount is checked against it both while typing and again on
 * save. A successful request shows a confirmation whose button refreshes balances from the server
 * one request after another, then closes the screen.
 */
package com.renretor.chipsakti.qris;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawToBalanceActivity extends MyActivity {

    private TextView txvw_balance_00, txvw_note_00, txvw_titlenote_00;
    private EditextCurrency edtx_nominal_00;
    private EditText edtx_note_00;
    private MaterialRippleLayout mrly_withdraw_00, mrly_save_00;
    /**
     * Source of the balance shown and compared against; its balance field is read directly in the
     * checks below.
     */
    private QrisBalanceDB mQrisbalance;

    @Override
    protected int setLayout() {
        return R.layout.qris_activity_withdraw_balance;
    }

    @Override
    protected void initLayout() {
        txvw_balance_00 = findViewById(R.id.txvw_balance_00);
        mrly_withdraw_00 = findViewById(R.id.mrly_withdraw_00);
        mrly_withdraw_00.setBackground(Utility.getRectBackground("288DF9", Utility.dpToPx(mActivity, 4)));
        mrly_save_00 = findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));
        edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setTextSize(16);
        edtx_nominal_00.setFont(R.font.roboto_medium);
        edtx_nominal_00.setBackground(R.drawable.editext_transparent);
        edtx_nominal_00.setTextColor(Color.BLACK);

        txvw_note_00 = findViewById(R.id.txvw_note_00);
        txvw_titlenote_00 = findViewById(R.id.txvw_titlenote_00);
        txvw_note_00.setVisibility(View.INVISIBLE);
        txvw_titlenote_00.setVisibility(View.INVISIBLE);

        edtx_note_00 = findViewById(R.id.edtx_note_00);

        // Tag 1 marks an amount that fits the balance and 0 one that does not. It starts at 0 and
        // is changed only by calculate.
        mrly_save_00.setTag(0);
    }

    @Override
    protected void initData() {
        mQrisbalance = new QrisBalanceDB();
        // The status flag is reset to false each time the screen opens, before the balance is
        // read.
        mQrisbalance.updateStatus(mActivity, false);

        txvw_balance_00.setText(MyCurrency.toCurrnecy("Rp",mQrisbalance.getBalance(mActivity)));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        mrly_withdraw_00.setOnClickListener(v -> {
            // Fills the amount with the whole stored QRIS balance.
            edtx_nominal_00.setValue(mQrisbalance.balance);
        });

        mrly_save_00.setOnClickListener(v -> {
            if (!beforeSave()){
                return;
            }
            send();
        });

        // Recomputes the note on every edit; calculate reads the parsed value from the field and
        // ignores the raw text.
        edtx_nominal_00.setTextChangeListener(this::calculate);

        edtx_note_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note label is visible only while the note field has text.
                if (s.toString().isEmpty()){
                    txvw_titlenote_00.setVisibility(View.INVISIBLE);
                }
                else {
                    txvw_titlenote_00.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * For a positive amount the note appears. With balance 100000, an amount of 30000 sets tag 1
     * and shows a remaining 70000 in green, while 150000 sets tag 0 and shows the insufficient
     * text in red. A zero or negative amount hides the note and greys the button without changing
     * the tag.
     */
    private void calculate(String text){
        long nominal = edtx_nominal_00.getValue();

        if (nominal > 0){
            txvw_note_00.setVisibility(View.VISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 4)));
            if (nominal > mQrisbalance.balance) {
                mrly_save_00.setTag(0);
                txvw_note_00.setTextColor(Color.RED);
                txvw_note_00.setText("Saldo anda tidak mencukupi");
            } else {
                mrly_save_00.setTag(1);
                long sisa = mQrisbalance.balance - nominal;
                txvw_note_00.setTextColor(getResources().getColor(R.color.green_money));
                txvw_note_00.setText("Sisa Saldo setelah penarikan " + MyCurrency.toCurrnecy(sisa));
            }
        }
        else {
            txvw_note_00.setVisibility(View.INVISIBLE);
            mrly_save_00.setBackground(Utility.getRectBackground(Color.LTGRAY, Utility.dpToPx(mActivity, 4)));
        }
    }

    /**
     * Validation uses the current value, not the tag. Zero shows a fill-in toast, and more than
     * the stored balance shows an insufficient toast.
     */
    private boolean beforeSave(){
        long nominal = edtx_nominal_00.getValue();
        if (nominal == 0){
            Utility.showToastError(mActivity, "Silahkan isi nominal");
            return false;
        }
        if (nominal > mQrisbalance.balance){
            Utility.showToastError(mActivity, "Saldo tidak cukup");
            return  false;
        }
        return true;
    }

    private void send(){
        long nominal = edtx_nominal_00.getValue();
        String note = edtx_note_00.getText().toString();

        ProfileService service = new ProfileService(mActivity);
        service.addParam("amount",nominal);
        // The request sends account 0, type qris and target main_balance together with the typed
        // amount and note.
        service.addParam("account", 0);
        service.addParam("note",note);
        service.addParam("type","qris");
        service.addParam("target","main_balance");
        service.withdrawBalance();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200){
                SuccessWindow vw = new SuccessWindow(mActivity);
                vw.show("Transaksi Berhasil", "Pemindahan saldo QRIS ke saldo " + getResources().getString(R.string.app_name) + " berhasil", "Selesai");
                // Balances are refreshed only after the user presses the confirmation button. On
                // failure an error dialog shows the server message and the screen stays open.
                vw.setOnHomeClickListener(this::checkBalance);
            }
            else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Shows a loading window and turns off the service's own loading indicator. On a 200 response
     * the body is parsed as a plain number and stored through mQrisbalance. The QRIS balance is
     * fetched next whatever the code.
     */
    private void checkBalance(){
        LoadingWindow vw = new LoadingWindow(mActivity);
        vw.show();
        AuthService service = new AuthService(mActivity);
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((code, message, body) -> {
            if (code == 200){
                long balance = Long.parseLong(body);
                mQrisbalance.updateBalance(mActivity, balance);
            }
            checkQrisBalance();
        });
    }

    public void checkQrisBalance(){
        QrisService qrisService = new QrisService(mActivity);
        qrisService.qrisBalance();
        qrisService.setOnLoadListner((code, message, body) -> {
            if (code == 200){
                try {
                    JSONObject object = new JSONObject(body);
                    // Reads the saldo field from the JSON body and stores it, replacing the value
                    // written in checkBalance.
                    mQrisbalance.updateBalance(mActivity, object.getLong("saldo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The screen finishes after this last request whether it succeeded or its JSON parsed.
            mActivity.finish();
        });
    }
}
