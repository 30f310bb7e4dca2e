/*
 * Collects the recipient side of a bank transfer (bank, account, recipient name, relationship,
 * amount, note and payment method) for a sender whose details arrive as intent extras, then posts
 * an inquiry. initData starts two option requests, one for the minimum amount and one for the
 * relationship choices, and loads the stored BANK products for the bank picker. Bank, history and
 * account choices made in child screens come back through onActivityResult, which also sets
 * selProd, the product that request and direct later read. A successful inquiry is shown in a
 * WarningWindow, and confirming it forwards the invoice data to SummaryActivity. A "FINISH"
 * broadcast closes the screen.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.IdentityDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.remittance.SelectView;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;
import com.renretor.chipsakti.trans.global.invoice.PayMethodWindow;
import com.renretor.chipsakti.trans.transfer.withdraw.WarningWindow;
import com.renretor.chipsakti.zlegacy.EditextIdView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjectToActivity extends MyActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which child
     * screen returned.
     */
    private static final int REQ_BANK       = 1;
    private static final int REQ_HISTORY    = 2;
    private static final int REQ_ACCOUNT    = 4;

    private SelectView  slvw_bank_00;
    private com.renretor.chipsakti.zlegacy.select.SelectView
                        slvw_relation_00;
    private EditextIdView edtx_name_00, edtx_account_00, edtx_note_00,
                          edtx_nominal_00;
    private TextView    txvw_preview_00, txvw_identity_00, txvw_sendername_00;

    /**
     * Set only in onActivityResult, by a bank pick or by setValue from a history entry; request
     * and direct read its param2, productId, productCode and groupName.
     */
    private ProductDB selProd;
    private PayMethodWindow paymethod;
    private ArrayList<FindHolder> list_bank    = new ArrayList<>();
    /**
     * Fallback minimum used by audit until getMinimuTransfer receives a 200 answer; a failed or
     * malformed answer leaves 20000 in place.
     */
    private int         minimalTransfer = 20000;

    // broadcastReceiver is a variable to detect which broadcast that has been send
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "FINISH":
                    // Only the "FINISH" action reaches this receiver, because onResume registers
                    // it with an IntentFilter for that action alone.
                    mActivity.finish();
                    break;
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_objecto;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#05a64e"));

        edtx_name_00    = findViewById(R.id.edtx_name_00);
        edtx_account_00 = findViewById(R.id.edtx_account_00);
        edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        txvw_sendername_00
                        = findViewById(R.id.txvw_sendername_00);
        txvw_identity_00= findViewById(R.id.txvw_identity_00);
        slvw_relation_00= findViewById(R.id.slvw_relation_00);
        slvw_bank_00    = findViewById(R.id.slvw_bank_00);
        txvw_preview_00 = findViewById(R.id.txvw_preview_00);
        edtx_note_00    = findViewById(R.id.edtx_note_00);

        // Set for form receiver
        edtx_name_00.setHint("Nama penerima");
        edtx_name_00.setErrorMessage("Nama penerima harus diisi");
        edtx_name_00.setMaxLength(30);
        slvw_relation_00.setTitle("Hubungan dengan pengirim");
        slvw_relation_00.setHint("Pilih Hubungan");
        slvw_relation_00.setErrorMessage("Hubungan harus diisi");

        // set for mobie transfer
        edtx_note_00.setHint("Keterangan Transfer");
        slvw_bank_00.setTitle("Bank Tujuan");
        slvw_bank_00.setHint("Pilih Bank");
        slvw_bank_00.setErrorMessage("Bank harus diisi");
        edtx_account_00.setHint("Nomor Rekening");
        edtx_account_00.setErrorMessage("Nomor Rekening harus diisi");
        edtx_account_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_account_00.setMaxLength(15);
        edtx_nominal_00.setHint("Jumlah Transfer");
        edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
        edtx_nominal_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtx_nominal_00.setCurrency(true);

        // set for preview
        txvw_preview_00.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Asynchronous, so an audit that runs before the answer arrives compares against the
        // default of 20000.
        getMinimuTransfer();
        // Created here because the method click handler, request and direct all read
        // paymethod.getMethod().
        paymethod = new PayMethodWindow(mActivity);
        getRelationShip();
        // The banks stored by the transfer hub's sync, keyed by bank code (productId).
        for (ProductDB bank : new ProductDB().getAllData(mActivity, "BANK"))
            list_bank.add(new FindHolder(bank.productId, bank.name));

        txvw_sendername_00.setText(getIntent().getStringExtra("SENDER_NAME"));
        txvw_identity_00.setText("NO KTP - "+ getIntent().getStringExtra("SENDER_IDENTITY"));

        // Checks every edit against the balance: a leading zero clears the field and shows the
        // error; otherwise the parsed amount is compared with mBalance.balance. Example: balance
        // 100000, typed 30000 shows "Sisa saldo ... Rp" plus 70000 formatted; typed 150000 shows
        // the error and hides the preview.
        edtx_nominal_00.setOnTextChangeListener(s -> {
            if (!edtx_nominal_00.getValue().isEmpty()) {
                if (edtx_nominal_00.getValue().startsWith("0")) {
                    edtx_nominal_00.setValue("");
                    edtx_nominal_00.showError(true);
                    txvw_preview_00.setVisibility(View.INVISIBLE);
                }
                String amountText = edtx_nominal_00.getValue().trim();
                try {
                    // Non-digit text, or a number beyond the int range, throws here and lands in
                    // the catch below, which clears the field.
                    int amount = Integer.parseInt(amountText);
                    long _balance = mBalance.balance;
                    long  _cash   = amount;

                    // Both sides are longs, so the comparison and the later subtraction run in
                    // long arithmetic.
                    if (_cash > _balance) {
                        edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
                        edtx_nominal_00.showError(true);
                        txvw_preview_00.setVisibility(View.INVISIBLE);
                    }else {
                        edtx_nominal_00.showError(false);
                        txvw_preview_00.setVisibility(View.VISIBLE);
                        txvw_preview_00.setText("Sisa saldo setelah transfer Rp "
                                + MyCurrency.toCurrnecy(_balance - _cash));
                    }
                } catch (Exception e) {
                    edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
                    edtx_nominal_00.setValue("");
                    edtx_nominal_00.showError(true);
                    txvw_preview_00.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Each click on the method row registers a fresh choose listener. Picking a method clears
        // the amount and hides the preview, so the amount has to be typed again after the method
        // changes.
        findViewById(R.id.mrly_method_00).setOnClickListener(view -> {
            paymethod.show();
            paymethod.setChooseListener(holder -> {
                edtx_nominal_00.setValue("");
                edtx_nominal_00.showError(false);
                txvw_preview_00.setVisibility(View.INVISIBLE);
                ((TextView) findViewById(R.id.txvw_method_00)).setText(holder.value);
            });
        });

        // The account is never typed here: gaining focus opens ToFinderActivity. Without a valid
        // bank the focus is dropped so no finder opens. The activity's own intent is reused, so
        // every sender extra travels along with BANK_CODE and BANK_NAME.
        edtx_account_00.setOnFocusListener(b -> {
            if (b) {
                if (!slvw_bank_00.isValid()){
                    edtx_account_00.clearFocus();
                    return;
                }
                Intent it = getIntent();
                it.setClass(mActivity, ToFinderActivity.class);
                it.putExtra("BANK_CODE", slvw_bank_00.getKey());
                it.putExtra("BANK_NAME", slvw_bank_00.getValue());
                startActivityForResult(it, REQ_ACCOUNT);
            }
        });

        // Reuses the activity's intent, so HistoryReceiverAct also receives the sender extras; its
        // result is handled under REQ_HISTORY.
        findViewById(R.id.mrly_history_00).setOnClickListener(view -> {
            Intent it = getIntent();
            it.setClass(mActivity, HistoryReceiverAct.class);
            startActivityForResult(it, REQ_HISTORY);
        });

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        // The edit row does the same as back: it returns to the previous screen, where the sender
        // data is entered.
        findViewById(R.id.mrly_edit_00) .setOnClickListener(v -> onBackPressed());

        // Packs every bank holder, including the selected flag that onActivityResult maintains,
        // into the "DATA" list for FindDefActivity; the chosen key comes back under REQ_BANK.
        slvw_bank_00.setOnClickListener(v -> {
            Intent it = new Intent(mActivity, FindDefActivity.class);
            ArrayList<String> _pack = new ArrayList<>();
            for (FindHolder h : list_bank) {
                _pack.add(h.pack());
            }
            it.putStringArrayListExtra("DATA", _pack);
            it.putExtra("HINT", getResources().getString(R.string.find) + " Bank");
            startActivityForResult(it, REQ_BANK);
        });

        findViewById(R.id.mrly_next_00).setOnClickListener(v -> {
            audit();
        });
    }

    /**
     * Checks the fields in a fixed order (account, name, amount, bank, relationship, minimum) and
     * returns at the first failure, so only the first problem is reported. The inquiry starts only
     * when every check passes.
     */
    private void audit() {
        // Restores the generic amount message, because an earlier minimum check may have replaced
        // it with the "Minimal Transfer" text.
        edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
        // check account
        if (!edtx_account_00.isValid()) {
            return;
        }

        // check receiver name
        if (!edtx_name_00.isValid()) {
            return;
        }

        // check for nominal
        if (!edtx_nominal_00.isValid()) {
            return;
        }

        if (!slvw_bank_00.isValid()) {
            return;
        }

        if (!slvw_relation_00.isValid()) {
            return;
        }

        // Example: with minimalTransfer 20000 and an amount of 15000, the preview is hidden, the
        // message becomes "Minimal Transfer Rp " plus 20000 formatted, and no request is sent.
        int nominal = Integer.parseInt(edtx_nominal_00.getValue());
        if (nominal < minimalTransfer) {
            txvw_preview_00.setVisibility(View.INVISIBLE);
            edtx_nominal_00.setErrorMessage("Minimal Transfer Rp " + MyCurrency.toCurrnecy(minimalTransfer));
            edtx_nominal_00.showError(true);
            return;
        }

        request();

    }

    private void request() {
        IdentityDB identityDB = new IdentityDB();
        identityDB.getData(mActivity);

        // Inquiry request: the selected product supplies the uuid (param2) and the bank code
        // (productId); the sender fields come from the intent extras set by the previous screen.
        PostManager api = new PostManager(mActivity, "/api/android/transfer_bank/inquiry");
        api.addParam(new ObjectAPI("uuid", selProd.param2));
        api.addParam(new ObjectAPI("sender_name", getIntent().getStringExtra("SENDER_NAME")));
        api.addParam(new ObjectAPI("sender_identity", getIntent().getStringExtra("SENDER_IDENTITY")));
        api.addParam(new ObjectAPI("sender_phone", getIntent().getStringExtra("SENDER_PHONE")));
        api.addParam(new ObjectAPI("sender_occupation", getIntent().getStringExtra("SENDER_OCCUPATION")));
        // The relationship is sent twice: its code as sender_relation from the tag, and its label
        // as sender_relation_value.
        api.addParam(new ObjectAPI("sender_relation", slvw_relation_00.getTag()));
        api.addParam(new ObjectAPI("destination_account", edtx_account_00.getValue()));
        api.addParam(new ObjectAPI("destination_account_name", edtx_name_00.getValue()));
        api.addParam(new ObjectAPI("destination_bank_code", selProd.productId));
        api.addParam(new ObjectAPI("amount", edtx_nominal_00.getValue().trim()));
        // An empty or blank note is sent as "-" rather than as an empty string.
        api.addParam(new ObjectAPI("description", (edtx_note_00.getValue().trim().isEmpty() ? "-" : edtx_note_00.getValue().trim())));
        api.addParam(new ObjectAPI("tipe_pembayaran", paymethod.getMethod().key));
        api.addParam(new ObjectAPI("transfer_type", "C2A"));

        api.addParam(new ObjectAPI("sender_relation_value", slvw_relation_00.getValue()));
        api.addParam(new ObjectAPI("sender_occupation_value", getIntent().getStringExtra("SENDER_OCCUPATION_VALUE")));

        api.addTransParam();
        api.addAddress();
        api.setLoadingParent(getLoadingBar());
        api.execute("POST");
        api.setOnReceiveListener((result, code, status) -> {
            // A non-200 code shows the status text in a failure dialog. A 200 answer can still
            // carry status FAILED, which shows the server's notes instead.
            if (code == 200) {
                try {
                    if (result.getString("status").equalsIgnoreCase("FAILED")){
                        ErrorDialog error = new ErrorDialog(mActivity);
                        error.setTitleCustom("Inquery Gagal");
                        error.setDescriptionCustom(result.getString("notes"));
                        error.show();
                        return;
                    }
                    JSONArray custumer = result.getJSONObject("inv_detail").getJSONArray("customer");
                    // Index 1 of inv_detail.customer holds the recipient fields; direct relies on
                    // the same layout, with index 0 as the sender.
                    JSONArray custumerTujuan = custumer.getJSONObject(1).getJSONArray("content");
                    JSONObject product = result.getJSONObject("inv_detail").getJSONObject("product");
                    JSONObject tarik = result.getJSONObject("inv_detail").getJSONObject("invoice");

                    String penerima = "";
                    // Keeps the value of the last entry labelled "Nama Penerima"
                    // (case-insensitive); if no entry has that label, penerima stays empty.
                    for (int i = 0; i < custumerTujuan.length(); i++) {
                        if (custumerTujuan.getJSONObject(i).getString("label").equalsIgnoreCase("Nama Penerima")) {
                            penerima = custumerTujuan.getJSONObject(i).getString("value");
                        }
                    }

                    WarningWindow warningWindow = new WarningWindow(mActivity);
                    warningWindow.setDataInquery(product.getString("name"),
                            result.getString("customer_id"),
                            penerima,
                            paymethod.getMethod().value,
                            edtx_nominal_00.getValue().trim(),
                            tarik.getString("admin"));

                    warningWindow.setDataWarning(product.getString("name"),
                            result.getString("customer_id"),
                            penerima,
                            edtx_name_00.getValue());

                    // A typed name that differs from the bank's name opens the warning first, and
                    // onNext moves on to the inquiry view. The comparison ignores case, so "abc"
                    // against "ABC" goes straight to the inquiry.
                    if (!edtx_name_00.getValue().equalsIgnoreCase(penerima)) {
                        warningWindow.showWarning();
                    } else {
                        warningWindow.showInquery();
                    }

                    // A final copy of the name, so the onProcess lambda can capture it.
                    final String finalName = penerima;
                    warningWindow.setOnActionListener(new WarningWindow.OnActionListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onNext() {
                            warningWindow.showInquery();
                        }

                        @Override
                        public void onChangeData() {

                        }

                        @Override
                        public void onProcess() {
                            warningWindow.dismiss();
                            Handler h = new Handler();
                            // direct runs 500 ms after the window is dismissed; it reads the
                            // inquiry result captured here.
                            h.postDelayed(() -> direct(result, finalName), 500);

                        }
                    });
                } catch (JSONException e) {
                    // Missing keys in the inquiry JSON end here, and the error is broadcast
                    // through Utility.broadcastError.
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            } else {
                ErrorDialog error = new ErrorDialog(mActivity);
                error.setTitleCustom(getResources().getString(R.string.failed));
                error.setDescriptionCustom(status);
                error.show();
            }
        });
    }

    /**
     * Builds the INQUERY preview JSON from customer index 0 (sender) and index 1 (recipient),
     * which is the format PreviewAct reads. It then forwards invoice fields, the chosen method,
     * the bank and the amount to SummaryActivity on the reused intent, so the sender extras also
     * reach it.
     */
    final void direct(JSONObject result, String customerNamePayment) {
        try {
            IdentityDB identityDB = new IdentityDB();
            identityDB.getData(mActivity);
            JSONObject invoice = result.getJSONObject("inv_detail").getJSONObject("invoice");
            JSONArray customer = result.getJSONObject("inv_detail").getJSONArray("customer");
            JSONObject detail_transfer = result.getJSONObject("inv_detail").getJSONObject("detail_banktf");

            JSONObject objectForPreview = new JSONObject();
            objectForPreview.put("data_pengirim", customer.getJSONObject(0).getJSONArray("content"));
            objectForPreview.put("data_penerima", customer.getJSONObject(1).getJSONArray("content"));
            Intent intent = getIntent();
            intent.setClass(mActivity, SummaryActivity.class);
            intent.putExtra("INVOICE_NUMBER", invoice.getString("inv_id"));
            // The customer id here comes from the invoice object, while the warning window
            // received the top-level customer_id.
            intent.putExtra("CUSTOMER_ID", invoice.getString("customer_id"));
            intent.putExtra("CUSTOMER_NAME", customerNamePayment);
            intent.putExtra("INVOICE", invoice.getString("trx_id"));
            // The selected product supplies three different values: productCode as PRODUCT_ID,
            // productId as BANK_CODE and groupName as BANK_NAME.
            intent.putExtra("PRODUCT_ID", selProd.productCode);
            intent.putExtra("BASE_PRICE", invoice.getString("base_price"));
            intent.putExtra("EXPIRED", result.getString("expired_at"));
            intent.putExtra("INVOICE_DATA", invoice.toString());
            intent.putExtra("PAY_METHOD", paymethod.getMethod().key);
            intent.putExtra("BANK_CODE", selProd.productId);
            intent.putExtra("BANK_NAME", selProd.groupName);
            intent.putExtra("AMOUNT", edtx_nominal_00.getValue().trim());
            intent.putExtra("INQUERY", objectForPreview.toString());
            intent.putExtra("SENDER_DTL",  detail_transfer.toString());

            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            Utility.broadcastError(mActivity, e);
        }
    }

    /**
     * Runs for every returning child, including cancelled ones. Clearing the account focus lets a
     * later tap fire the finder again. The relationship and name fields are re-enabled here and
     * locked again only when a history entry is applied below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        edtx_account_00.clearFocus();
        slvw_relation_00.setEnable(true);
        edtx_name_00.setEnable();

        // Clears every selected flag and sets it to 1 only on the holder whose key equals the
        // returned "KEY"; that holder also becomes the picker value and selProd. Because c counts
        // in step with the loop, list_bank.get(c) is h. If no key matches, selProd keeps its
        // earlier value.
        if (requestCode == REQ_BANK && resultCode == Activity.RESULT_OK) {
            int c = 0;
            for (FindHolder h : list_bank) {
                list_bank.get(c).selected = 0;
                if (data.getStringExtra("KEY").equals(h.key)) {
                    list_bank.get(c).selected = 1;
                    slvw_bank_00.setValue(h.key, h.value);
                    selProd = new ProductDB();
                    selProd.getDataById(mActivity, h.key);
                }
                c++;
            }
        } else if (requestCode == REQ_HISTORY && resultCode == Activity.RESULT_OK) {
            // A history entry replaces the whole form, and its name and relationship are locked so
            // they cannot be edited.
            clear();
            HistoryHolder h = new HistoryHolder();
            h.unPack(data.getStringExtra("DATA"));
            setValue(h);
            slvw_relation_00.setEnable(false);
            edtx_name_00.setDisable();
        } else if (requestCode == REQ_ACCOUNT && resultCode == Activity.RESULT_OK) {
            // The finder returns either a history entry, handled like REQ_HISTORY, or a bare
            // account number. A bare number clears the name and relationship so they must be
            // entered for the new account.
            if (data.getBooleanExtra("IS_HISTORY", false)) {
                clear();
                HistoryHolder h = new HistoryHolder();
                h.unPack(data.getStringExtra("DATA"));
                setValue(h);
                slvw_relation_00.setEnable(false);
                edtx_name_00.setDisable();
            }else {
                edtx_name_00.setValue(null);
                slvw_relation_00.setValue(null, null);
                edtx_account_00.setValue(data.getStringExtra("ACCOUNT"));
            }
        }
    }

    /**
     * Reads option BANK_TRANSFER_LIMIT, whose data field is itself a JSON string. The int under
     * key "7" becomes the minimum; a non-200 answer or a parse error keeps the current value.
     */
    public void getMinimuTransfer() {
        PostManager api = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        api.addParam(new ObjectAPI("key", "BANK_TRANSFER_LIMIT"));
        api.showloading(false);
        api.execute("POST");
        api.setOnReceiveListener((result, code, status) -> {
            if (code == 200) {
                try {
                    JSONObject data = new JSONObject(result.getString("data"));
                    minimalTransfer = data.getInt("7");
                } catch (JSONException j){
                    j.printStackTrace();
                }
            }
        });
    }


    // setValue is a method that setting value for every element in this activity
    private void setValue(HistoryHolder h) {
        edtx_name_00.setValue(h.value1);
        edtx_account_00.setValue(h.value2);
        // h.other holds "bank::relation". A limit of -1 keeps trailing empty parts, so "B1::"
        // gives ["B1", ""] and index 1 exists; without the limit it would give ["B1"] and index 1
        // would throw.
        String _relation = h.other.split("::", -1)[1];
        String _bank = h.other.split("::")[0];

        slvw_bank_00.setValue(_bank, h.label2);
        // The label is looked up by code, so this only finds it once getRelationShip has loaded a
        // list that contains that code.
        slvw_relation_00.setValue(_relation, slvw_relation_00.getValue(_relation));

        // Reloads the product from the entry's bank code, so request and direct use the bank from
        // history.
        selProd = new ProductDB();
        selProd.getDataById(mActivity, _bank);
    }

    // clear is a method that clear every element value in this activity
    private void clear() {
        edtx_account_00.clearFocus();
        slvw_bank_00.setValue(null, null);
        edtx_account_00.setValue(null);
        edtx_name_00.setValue(null);
        slvw_relation_00.setValue(null, null);
    }

    /** Loads the relationship choices: option RELATIONSHIP, whose data is a JSON string of code to label. */
    private void getRelationShip() {
        PostManager api = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        api.addParam(new ObjectAPI("key", "RELATIONSHIP"));
        api.showloading(false);
        api.execute("POST");
        api.setOnReceiveListener((result, code, status) -> {
            if (code == 200) {
                try {
                    JSONObject data = new JSONObject(result.getString("data"));
                    ArrayList<FindHolder> list = new ArrayList<>();
                    // Each key of the data object is a relationship code, and its string value is
                    // the label shown; setData is called with the finished list.
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        list.add(new FindHolder(key, data.getString(key)));
                    }
                    slvw_relation_00.setData(list);
                } catch (JSONException j) {
                    j.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered once in onDestroy.
        registerReceiver(broadcast, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch only logs it so onDestroy finishes.
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
