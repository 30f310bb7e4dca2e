/*
 * Collects a withdrawal to a chosen bank account, checks the typed amount against the balance and
 * a minimum the server supplies, and sends an inquiry to the bank transfer endpoint. On success it
 * opens SummaryActivity with the returned invoice data. initData starts three background option
 * requests that set minimalTransfer and fill the two code-to-label maps, and request() later reads
 * those values. A chosen account arrives either through onActivityResult or through a
 * CREATE_FINISH broadcast. Both paths store the bank code and account number in view tags, keep
 * the recipient name in name, and load productDB by bank code.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.IdentityDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.invoice.PayMethodWindow;
import com.renretor.chipsakti.zlegacy.EditextIdView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends MyActivity {
    /**
     * Request code for AccountActivity; onActivityResult applies a result only when it carries
     * this code and RESULT_OK.
     */
    private static final int CREATE_SELECT = 12;
    private EditextIdView edtx_nominal_00;
    private TextView txvw_bank_00;
    private TextView txvw_account_00;
    private EditextIdView edtx_note_00;
    private MaterialRippleLayout mrly_next_00;
    private TextView txvw_preview_00;
    private TextView txvw_error_00;
    private PayMethodWindow paymethod;
    /**
     * Recipient name from the account selection, empty until one is chosen; the inquiry reply's
     * recipient name is compared with it, ignoring case, to decide whether a warning is shown
     * first.
     */
    private String name = "";
    /**
     * Used as the minimum until the BANK_TRANSFER_LIMIT reply overwrites it; if that request fails
     * or its data cannot be parsed, this value stays.
     */
    private int minimalTransfer = 20000;
    /**
     * Filled by getDataById whenever an account is selected; request and direct read param2,
     * productId, productCode and groupName from it.
     */
    private ProductDB productDB;
    /**
     * Both maps are filled asynchronously by getOption; request looks up codes "4" and "5", and
     * get returns null while the matching reply has not arrived.
     */
    HashMap<String,String> map_relation = new HashMap<>();
    HashMap<String,String> map_occupation = new HashMap<>();

    @Override
    protected int setLayout() {
        return R.layout.trans_wtihdraw_activity_main;
    }

    @Override
    protected void initLayout() {
        this.mrly_next_00 = findViewById(R.id.mrly_next_00);
        this.edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        this.txvw_preview_00 = findViewById(R.id.txvw_preview_00);
        this.edtx_note_00 = findViewById(R.id.edtx_note_00);
        this.txvw_bank_00 = findViewById(R.id.txvw_bank_00);
        this.txvw_account_00 = findViewById(R.id.txvw_account_00);
        this.txvw_error_00 = findViewById(R.id.txvw_error_00);

        // The remaining-balance preview stays hidden until an amount within the balance is typed.
        txvw_preview_00.setVisibility(View.INVISIBLE);

        ((ImageView) findViewById(R.id.imvw_right_00)).setColorFilter(Color.BLACK);
        edtx_nominal_00.setHint("Jumlah Transfer");
        edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
        edtx_nominal_00.setInputType(InputType.TYPE_CLASS_NUMBER,InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtx_nominal_00.setCurrency(true);
        edtx_note_00.setHint("Keterangan Penarikan");

        // The payment method window lives for the whole activity; request and direct read the key
        // and value of its selected method.
        paymethod = new PayMethodWindow(mActivity);
    }

    @Override
    protected void initData() {
        productDB = new ProductDB();
        // The three option requests run independently, so their replies may arrive in any order.
        getOccupation();
        getRelationShip();
        getMinimuTransfer();
    }

    @Override
    protected void initListener() {
        this.findViewById(R.id.mrly_back_00).setOnClickListener(click -> onBackPressed());
        this.findViewById(R.id.mrly_method_00).setOnClickListener(click -> {
            paymethod.show();
            // Picking a method clears the amount and its error, so an amount checked under the
            // previous method has to be typed again.
            paymethod.setChooseListener(holder -> {
                edtx_nominal_00.setValue("");
                edtx_nominal_00.showError(false);
                txvw_preview_00.setVisibility(View.INVISIBLE);
                ((TextView)findViewById(R.id.txvw_method_00)).setText(holder.value);
            });
        });
        this.mrly_next_00.setOnClickListener(click -> audit());
        // The chosen account comes back through onActivityResult with request code CREATE_SELECT.
        this.findViewById(R.id.rvly_account_00).setOnClickListener(click -> startActivityForResult(new Intent(mActivity,AccountActivity.class),CREATE_SELECT));
        this.edtx_nominal_00.setOnTextChangeListener(text -> {
            // Empty input returns early and leaves the current error and preview state unchanged.
            if (edtx_nominal_00.getValue().isEmpty()){
                return;
            }
            // A leading zero, as in "05", clears the field and flags an error; parsing then
            // continues on whatever value the field now holds.
            if (edtx_nominal_00.getValue().startsWith("0")){
                edtx_nominal_00.setValue("");
                edtx_nominal_00.showError(true);
                txvw_preview_00.setVisibility(View.INVISIBLE);
            }
            String amountText = edtx_nominal_00.getValue().trim();
            try {
                // parseInt throws for non-digit text or for values above 2147483647 such as
                // "3000000000"; the catch then clears the field and shows the invalid message.
                int amount = Integer.parseInt(amountText);

                long balance = mBalance.balance;
                // Example: with balance 100000, typing 30000 shows a preview of Rp 70000 formatted
                // by MyCurrency, while typing 150000 shows the error and hides the preview.
                if (amount > balance){//bigger than balance
                    edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
                    edtx_nominal_00.showError(true);
                    txvw_preview_00.setVisibility(View.INVISIBLE);
                }else {
                    edtx_nominal_00.showError(false);
                    txvw_preview_00.setVisibility(View.VISIBLE);
                    txvw_preview_00.setText("Sisa saldo setelah transfer Rp "+ MyCurrency.toCurrnecy(balance-amount));
                }
            }catch (Exception e){
                edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
                edtx_nominal_00.setValue("");
                edtx_nominal_00.showError(true);
                txvw_preview_00.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank code and account number go into view tags, because audit and request read the
        // tags; the displayed account text is wrapped in parentheses.
        if (requestCode == CREATE_SELECT && resultCode == RESULT_OK){
            txvw_bank_00.setText(data.getStringExtra("BANK_NAME"));
            txvw_bank_00.setTag(data.getStringExtra("BANK_CODE"));
            txvw_account_00.setText("("+data.getStringExtra("ACCOUNT")+")");
            txvw_account_00.setTag(data.getStringExtra("ACCOUNT"));
            name = data.getStringExtra("NAME");
            // Looking up by bank code supplies productId, sent as destination_bank_code, and the
            // values direct passes to SummaryActivity.
            productDB.getDataById(mActivity,data.getStringExtra("BANK_CODE"));
        }
    }

    /**
     * Checks run in this order: account chosen, bank tag not empty, field valid, at most 10
     * characters, at least minimalTransfer. Any failure returns before request is called. Example:
     * with a minimum of 20000, an amount of 15000 shows "Minimal Transfer Rp" followed by the
     * formatted minimum.
     */
    private void audit() {
        // Restores the generic message, because an earlier minimum check may have replaced it.
        edtx_nominal_00.setErrorMessage("Jumlah Transfer tidak valid!");
        txvw_preview_00.setVisibility(View.INVISIBLE);
        txvw_error_00.setVisibility(View.INVISIBLE);
        //check akun
        if (txvw_account_00.getTag() == null){
            txvw_error_00.setText("Silahkan pilih nomor rekening");
            txvw_error_00.setVisibility(View.VISIBLE);
            return;
        }
        // check bank
        if (txvw_bank_00.getTag().toString().isEmpty()){
            // This check returns without showing any message.
            return;
        }
        //check nominal
        if (!edtx_nominal_00.isValid())
            return;
        txvw_preview_00.setVisibility(View.INVISIBLE);
        // Input longer than 10 characters ends the check silently before it is parsed.
        if (edtx_nominal_00.getValue().length() > 10)
            return;
        int amount = Integer.parseInt(edtx_nominal_00.getValue());
        if (amount < minimalTransfer){
            edtx_nominal_00.setErrorMessage("Minimal Transfer Rp "+MyCurrency.toCurrnecy(minimalTransfer));
            edtx_nominal_00.showError(true);
            return;
        }

        //ready
        txvw_preview_00.setVisibility(View.VISIBLE);
        request();
    }

    private void request() {
        // Identity data supplies the sender name and identity number; the phone number comes from
        // mAccountDB.
        IdentityDB db = new IdentityDB();
        db.getData(mActivity);
        PostManager postManager =
                new PostManager(mActivity, "/api/android/transfer_bank/inquiry");
        postManager.addParam(new ObjectAPI("uuid",productDB.param2));
        postManager.addParam(new ObjectAPI("sender_name",db.name));
        postManager.addParam(new ObjectAPI("sender_identity",db.identity_number));
        postManager.addParam(new ObjectAPI("sender_phone",mAccountDB.phoneNumber));
        // Occupation and relation are sent as the fixed codes "5" and "4", with their labels added
        // further down from the option maps.
        postManager.addParam(new ObjectAPI("sender_occupation","5"));
        postManager.addParam(new ObjectAPI("sender_relation","4"));
        postManager.addParam(new ObjectAPI("destination_account",txvw_account_00.getTag().toString().trim()));
        postManager.addParam(new ObjectAPI("destination_account_name",name));
        // productId is loaded by bank code in the CREATE_FINISH broadcast handler and in the
        // selection result path.
        postManager.addParam(new ObjectAPI("destination_bank_code",productDB.productId));
        postManager.addParam(new ObjectAPI("amount",edtx_nominal_00.getValue().trim()));
        postManager.addParam(new ObjectAPI("description",
                edtx_note_00.getValue().trim().isEmpty() ? "-":edtx_note_00.getValue().trim()));
        postManager.addParam(new ObjectAPI("tipe_pembayaran",paymethod.getMethod().key));
        postManager.addParam(new ObjectAPI("transfer_type","WITHDRAW"));
        postManager.addParam(new ObjectAPI("sender_relation_value",map_relation.get("4")));
        postManager.addParam(new ObjectAPI("sender_occupation_value",map_occupation.get("5")));
        postManager.addTransParam();
        postManager.addAddress();
        postManager.setLoadingParent(getLoadingBar());
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((object, kode, messages) -> {
            // Any code other than 200 shows the generic failed dialog with the messages text from
            // PostManager.
            if (kode == 200) {
                try {

                    // A FAILED status shows the server's notes; any other status is parsed as a
                    // successful inquiry.
                    if (object.getString("status").equalsIgnoreCase("FAILED")) {
                        ErrorDialog dialog = new ErrorDialog(mActivity);
                        dialog.setTitleCustom("Inquery Gagal");
                        dialog.setDescriptionCustom(object.getString("notes"));
                        dialog.show();
                    } else {
                        // Index 1 of the customer array holds the recipient's label and value
                        // entries, and direct treats index 0 as the sender's.
                        JSONArray customer = object.getJSONObject("inv_detail").
                                getJSONArray("customer").
                                getJSONObject(1)
                                .getJSONArray("content");
                        JSONObject product = object.getJSONObject("inv_detail").getJSONObject("product");
                        JSONObject invoice = object.getJSONObject("inv_detail").getJSONObject("invoice");
                        String fullName = "";
                        // The last entry labelled "Nama Penerima" wins; if none is found, fullName
                        // stays empty and the warning is shown unless name is empty too.
                        for (int x = 0; x < customer.length(); x++) {
                            if (customer.getJSONObject(x).getString("label").equalsIgnoreCase("Nama Penerima")) {
                                fullName = customer.getJSONObject(x).getString("value");
                            }
                        }
                        String finalName = fullName;
                        WarningWindow warningWindow = new WarningWindow(mActivity);
                        warningWindow.setDataInquery(product.getString("name"),object.getString("customer_id"),fullName,paymethod.getMethod().value,
                                edtx_nominal_00.getValue().trim(),invoice.getString("admin"));
                        warningWindow.setDataWarning(product.getString("name"),object.getString("customer_id"),fullName,name);
                        // Example: a chosen name "BUDI" and a returned "Budi" match, so the
                        // confirmation opens directly; a returned "Budi S" shows the warning
                        // first, and onNext then moves on to the confirmation.
                        if (!name.equalsIgnoreCase(fullName)){
                            warningWindow.showWarning();
                        }else {
                            warningWindow.showInquery();
                        }
                        warningWindow.setOnActionListener(new WarningWindow.OnActionListener() {
                            @Override
                            public void onNext() {
                                warningWindow.showInquery();
                            }
                            @Override
                            public void onProcess() {
                                warningWindow.dismiss();
                                // The window is dismissed first, and direct runs 500 ms later on a
                                // Handler bound to the current thread's looper.
                                new Handler().postDelayed(()->direct(object, finalName), 500);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onChangeData() {

                            }
                        });
                    }
                } catch (JSONException e) {
                    Utility.broadcastError(mActivity,e);
                    e.printStackTrace();
                }
            }else {
                ErrorDialog dialog = new ErrorDialog(mActivity);
                dialog.setTitleCustom(getResources().getString(R.string.failed));
                dialog.setDescriptionCustom(messages);
                dialog.show();
            }
        });
    }


    /**
     * Reuses this activity's own intent, so the extras it was started with carry over to
     * SummaryActivity alongside the new ones. Sender content from customer index 0 and recipient
     * content from index 1 are bundled into the INQUERY string. A missing key stops navigation and
     * reports the JSONException.
     */
    final void direct(JSONObject object,String fullName) {
        try {
            IdentityDB identityDB = new IdentityDB();
            identityDB.getData(mActivity);
            JSONObject invoice_data = object.getJSONObject("inv_detail").getJSONObject("invoice");

            JSONArray jsonArray = object.getJSONObject("inv_detail").
                    getJSONArray("customer");

            // Resulting shape: {"data_pengirim":[...],"data_penerima":[...]}, passed on as a
            // string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data_pengirim",jsonArray.getJSONObject(0).getJSONArray("content"));
            jsonObject.put("data_penerima",jsonArray.getJSONObject(1).getJSONArray("content"));

            Intent intent = getIntent();
            intent.setClass(mActivity,SummaryActivity.class);
            intent.putExtra("INVOICE_NUMBER",invoice_data.getString("inv_id"));
            intent.putExtra("CUSTOMER_ID",invoice_data.getString("customer_id"));
            intent.putExtra("CUSTOMER_NAME",fullName);
            intent.putExtra("INVOICE",invoice_data.getString("trx_id"));
            intent.putExtra("PRODUCT_ID",productDB.productCode);
            intent.putExtra("BASE_PRICE",invoice_data.getString("base_price"));
            intent.putExtra("EXPIRED",object.getString("expired_at"));
            intent.putExtra("INVOICE_DATA",invoice_data.toString());
            intent.putExtra("PAY_METHOD",paymethod.getMethod().key);
            // BANK_CODE carries productId, the same value sent as destination_bank_code in the
            // inquiry.
            intent.putExtra("BANK_CODE",productDB.productId);
            intent.putExtra("BANK_NAME",productDB.groupName);
            intent.putExtra("AMOUNT",edtx_nominal_00.getValue().trim());
            intent.putExtra("INQUERY",jsonObject.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            Utility.broadcastError(mActivity, e);
        }
    }

    /**
     * The reply's data field is itself a JSON string and is parsed a second time; key "7" is read
     * as an int to become the minimum. A parse failure leaves minimalTransfer unchanged.
     */
    public void getMinimuTransfer() {
        PostManager postManager = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        postManager.addParam(new ObjectAPI("key", "BANK_TRANSFER_LIMIT"));
        postManager.showloading(false);
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((object, kode, messages) -> {
            if (kode == 200) {
                try {
                    JSONObject j = new JSONObject(object.getString("data"));
                    minimalTransfer = j.getInt("7");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getOccupation() {
        getOption("OCCUPATION", map_occupation);
    }

    private void getRelationShip() {
        getOption("RELATIONSHIP", map_relation);
    }

    /** Fills map with the code to label pairs of this global option (data is a JSON string). */
    private void getOption(String key, HashMap<String,String> map) {
        // The given map is filled in place when the reply arrives; a failed request or parse
        // leaves it as it was.
        PostManager postManager = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        postManager.addParam(new ObjectAPI("key", key));
        postManager.showloading(false);
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((object, kode, messages) -> {
            if (kode == 200) {
                try {
                    JSONObject j = new JSONObject(object.getString("data"));
                    // Every key in data becomes a map entry, and a code that is already present is
                    // overwritten.
                    for (java.util.Iterator<String> k = j.keys(); k.hasNext(); ) {
                        String code = k.next();
                        map.put(code, j.getString(code));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver handles two actions: FINISH closes this screen, and CREATE_FINISH applies
        // an account selection.
        IntentFilter f = new IntentFilter("CREATE_FINISH");
        f.addAction("FINISH");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The RECEIVER_NOT_EXPORTED flag exists only from API 33 (TIRAMISU). It limits the
            // receiver to broadcasts sent from within the app; below that ContextCompat does the
            // same with the app's own signature permission.
            registerReceiver(broadcast,f,Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this,broadcast,f,ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch prints such errors and ignores them.
            unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions are checked independently; the CREATE_FINISH branch mirrors
            // onActivityResult, storing the tags, the name and the productDB lookup.
            if (intent.getAction().equals("FINISH")){
                mActivity.finish();
            }
            if (intent.getAction().equals("CREATE_FINISH")){
                txvw_bank_00.setText(intent.getStringExtra("BANK_NAME"));
                txvw_bank_00.setTag(intent.getStringExtra("BANK_CODE"));
                txvw_account_00.setText("("+intent.getStringExtra("ACCOUNT") + ")");
                txvw_account_00.setTag(intent.getStringExtra("ACCOUNT"));
                name = intent.getStringExtra("NAME");
                productDB.getDataById(mActivity,intent.getStringExtra("BANK_CODE"));
            }
        }
    };
}
