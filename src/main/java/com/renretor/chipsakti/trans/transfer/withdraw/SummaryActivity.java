/*
 * Shows the summary of a withdraw-type bank transfer from extras in the launching Intent, and runs
 * its payment. initLayout labels the key-value rows. initData fills the amounts from INVOICE_DATA,
 * starts the expiry countdown and tags the confirm button 1 (pay) or 2 (insufficient balance); the
 * timer's onFinish retags it 0 and sets isExpired. Paying runs PinCheck, then a PincheckWindow for
 * the PIN, then three POSTs in a chain: pay, saveNewAccount and saveHistory, each started from the
 * previous one's response listener. The chain ends by broadcasting FINISH and opening
 * WaitingActivity, and the callbacks share the pincheckWindow and myTimer fields.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.LoadingWarning;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.database.table.IdentityDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.TexViewKV;
import com.renretor.chipsakti.trans.global.WaitingActivity;
import com.renretor.chipsakti.trans.transfer.bank.PreviewAct;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends MyActivity {

    private TexViewKV txvw_balance_00;
    private TexViewKV txvw_limit_00;
    /**
     * Set in the PinCheck callback before pay can run, so the listeners in pay and saveNewAccount
     * find it set; onFinish checks for null because the timer can end before any PIN prompt
     * exists.
     */
    private PincheckWindow pincheckWindow;
    /**
     * Set only by the timer's onFinish; after that, back closes the screen without the warning,
     * and the top-up branch of the confirm button returns early.
     */
    private boolean isExpired = false;
    /**
     * Cancelled both when a payment is accepted and in onDestroy.
     */
    private MyTimer  myTimer;
    /**
     * Its tag holds the state read by the click listener: 1 means pay, 2 means go to top up, and 0
     * (after expiry) matches neither branch, so clicks then do nothing.
     */
    private MaterialRippleLayout mrly_confirm_00;
    private TexViewKV txvw_bill_00;
    private TexViewKV txvw_admin_00;
    private TexViewKV txvw_discount_00;
    private TexViewKV txvw_total_00;
    private TexViewKV txvw_agentprice_00;
    private TexViewKV txvw_agentprofit_00;

    @Override
    protected int setLayout() { return R.layout.trans_transfer_activity_banksumary; }

    @Override
    protected void initLayout() {

        // Kept local because it is only set here, from the INVOICE_NUMBER extra, which is a
        // different key from the INVOICE extra sent as id_transaksi in pay.
        TextView txvw_invoice_00    = findViewById(R.id.txvw_invoice_00);
        mrly_confirm_00             = findViewById(R.id.mrly_confirm_00);
        txvw_balance_00             = findViewById(R.id.txvw_balance_00);
        txvw_limit_00               = findViewById(R.id.txvw_limit_00);
        txvw_bill_00                = findViewById(R.id.txvw_bill_00);
        txvw_admin_00               = findViewById(R.id.txvw_admin_00);
        txvw_discount_00            = findViewById(R.id.txvw_discount_00);
        txvw_total_00               = findViewById(R.id.txvw_total_00);
        txvw_agentprice_00          = findViewById(R.id.txvw_agentprice_00);
        txvw_agentprofit_00         = findViewById(R.id.txvw_agentprofit_00);

        // hideLine is called on every row except discount, which gets setMarginLine instead.
        txvw_bill_00.hideLine();
        txvw_balance_00.hideLine();
        txvw_limit_00.hideLine();
        txvw_admin_00.hideLine();
        txvw_total_00.hideLine();
        txvw_agentprice_00.hideLine();
        txvw_agentprofit_00.hideLine();

        // Discount and agent profit use the same green for both colours; total stands apart with
        // near-black, black and the medium font.
        txvw_discount_00.setColor(
                Color.parseColor("#19c166"),
                Color.parseColor("#19c166"));

        txvw_agentprofit_00.setColor(
                Color.parseColor("#19c166"),
                Color.parseColor("#19c166"));

        txvw_total_00.setColor(
                Color.parseColor("#de000000"),
                Color.parseColor("#000000"));

        txvw_total_00.setFont(R.font.roboto_medium, R.font.roboto_medium);

        txvw_discount_00.setMarginLine(9);

        // Only the bill row uses a literal label; every other key comes from string resources.
        txvw_bill_00.setKey("Nominal transfer");
        txvw_total_00.setKey(getResources().getString(R.string.total_bill));
        txvw_admin_00.setKey(getResources().getString(R.string.admin_fee));
        txvw_limit_00.setKey(getResources().getString(R.string.limit_time));
        txvw_discount_00.setKey(getResources().getString(R.string.discount));
        txvw_agentprice_00.setKey(getResources().getString(R.string.price_agen));
        txvw_agentprofit_00.setKey(getResources().getString(R.string.profit_agen));
        txvw_balance_00.setKey(getResources().getString(R.string.deducted_balance));

        txvw_invoice_00.setText(getIntent().getStringExtra("INVOICE_NUMBER"));
    }

    @Override
    protected void initData() {
        try {
            // Without INVOICE_DATA the method returns at once: values stay blank, no timer starts
            // and the confirm button gets no tag.
            if (getIntent().getStringExtra("INVOICE_DATA") == null) return;
            JSONObject data_invoice = new JSONObject(getIntent().getStringExtra("INVOICE_DATA"));

            // Amounts arrive as strings inside the JSON and are parsed as int; a non-numeric value
            // throws NumberFormatException, which is not among the exceptions caught here.
            int real_value      = Integer.parseInt(data_invoice.getString("bill_amount"));
            int admin           = Integer.parseInt(data_invoice.getString("admin"));
            int discount        = Integer.parseInt(data_invoice.getString("discount"));
            // Total is bill plus admin; discount is only displayed. Example: bill 100000, admin
            // 6500, base_price 105000 give total 106500, agent profit 1500 and deducted balance
            // 105000.
            int total           = real_value + admin;
            int agen_price      = Integer.parseInt(data_invoice.getString("base_price"));

            txvw_bill_00.setValue(MyCurrency.toCurrnecy("Rp", real_value));
            txvw_admin_00.setValue(MyCurrency.toCurrnecy("Rp", admin));
            txvw_discount_00.setValue(MyCurrency.toCurrnecy("Rp", discount));
            txvw_total_00.setValue(MyCurrency.toCurrnecy("Rp", total));
            txvw_agentprice_00.setValue(MyCurrency.toCurrnecy("Rp", agen_price));
            txvw_agentprofit_00.setValue(MyCurrency.toCurrnecy("Rp", total - agen_price));
            txvw_balance_00.setValue(MyCurrency.toCurrnecy("Rp", agen_price));

            // EXPIRED is read in the device's default time zone. If it is missing or fails to
            // parse, no timer is created and myTimer stays null.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            try {
                Date expired        = sf.parse(getIntent().getStringExtra("EXPIRED"));
                Calendar calendar   = Calendar.getInstance();
                calendar.setTime(expired);

                myTimer = new MyTimer(mActivity, calendar.getTime());

                myTimer.setOnRunListener(new MyTimer.OnRunListener() {
                    @Override
                    public  void onProgress(int hour, int minute, int seconds) {
                        // Shown as, for example, "Sisa 0h : 14m : 5s"; the numbers are not
                        // zero-padded.
                        txvw_limit_00.setValue("Sisa " + hour + "h : " + minute + "m : " + seconds + "s");
                    }

                    @Override
                    public  void onFinish(int hour, int minute, int seconds) {
                        // Relies on the button's first child being its TextView label.
                        TextView txvw = (TextView) mrly_confirm_00.getChildAt(0);
                        mrly_confirm_00.setBackgroundColor(Color.parseColor("#ff6464"));
                        txvw.setText(getResources().getString(R.string.your_order_expired));
                        txvw_balance_00.setColor(
                                Color.parseColor("#a6000000"),
                                Color.parseColor("#f63c3c")
                        );
                        mrly_confirm_00.setTag(0);
                        // Closes an open PIN prompt so the expired order can no longer be paid.
                        if (pincheckWindow != null) pincheckWindow.dismiss();
                        isExpired = true;
                    }
                });
            } catch (ParseException | NullPointerException e) { e.printStackTrace(); }

            TextView txvw = findViewById(R.id.txvw_action_00);

            // Compares total (bill plus admin) with the balance from mBalance; a balance equal to
            // the total is enough to proceed.
            if (total > mBalance.getBalance(mActivity)) {
                mrly_confirm_00.setBackgroundColor(Color.parseColor("#ff6464"));
                txvw.setText(getResources().getString(R.string.insufficient_balance_add_balance));
                txvw_balance_00.setValue(getResources().getString(R.string.insufficient));
                txvw_balance_00.setColor(
                        Color.parseColor("#a6000000"),
                        Color.parseColor("#f63c3c")
                );
                // Tag 2 makes the button lead to top up instead of payment.
                mrly_confirm_00.setTag(2);
            } else {
                txvw_balance_00.setColor(
                        Color.parseColor("#a6000000"),
                        Color.parseColor("#000000")
                );
                mrly_confirm_00.setBackgroundColor(Color.parseColor("#43b4fb"));
                mrly_confirm_00.setTag(1);
                txvw.setText("PROSES TRANSFER");
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    protected void initListener() {

        // Routed through onBackPressed so the leave-confirmation warning applies.
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.mrly_detail_00).setOnClickListener(v -> {

            // Retargets this activity's own Intent to PreviewAct; its extras are left as they are,
            // so later getIntent reads still see them.
            Intent i = getIntent();
            i.setClass(mActivity, PreviewAct.class);
            startActivity(i);
        });

        mrly_confirm_00.setOnClickListener(v -> {

            // Tags are compared through toString, so the Integer tags set in initData match "2"
            // and "1".
            if (mrly_confirm_00.getTag().toString().equals("2"))
            {
                if (isExpired) return;

                // Stores an OPEN_MENU flag with the value TOP UP in the local table before
                // finishing this screen.
                FlagDB flagDB = new FlagDB();
                flagDB.id = "OPEN_MENU";
                flagDB.value = "TOP UP";
                flagDB.insert(mActivity);

                mActivity.finish();
            }
            else if (mrly_confirm_00.getTag().toString().equals("1"))
            {
                PinCheck pinCheck = new PinCheck();

                // The callback creates a fresh PincheckWindow each time, replacing the field, and
                // hands the chosen PIN to pay.
                pinCheck.setOnCheckListener(() -> {

                    pincheckWindow = new PincheckWindow(mActivity);
                    pincheckWindow.show();

                    // Inside these lambdas this already refers to the activity, since lambdas do
                    // not rebind this.
                    final SummaryActivity activity = this;

                    pincheckWindow.setChooseListener(pin -> activity.pay(pin));
                });

                pinCheck.check(mActivity, getLoadingBar());
            }
        });
    }

    private void pay(String pin) {

        // BASE_PRICE must be an integer string, or parseInt throws before any request is built; it
        // is sent both raw as basic_cost and re-stringified as denom.
        int price = Integer.parseInt(getIntent().getStringExtra("BASE_PRICE"));

        PostManager postManager = new PostManager(mActivity, "/api/android/transfer_bank");
        postManager.addParam(new ObjectAPI("id_transaksi", getIntent().getStringExtra("INVOICE")));
        postManager.addParam(new ObjectAPI("basic_cost", getIntent().getStringExtra("BASE_PRICE")));
        postManager.addParam(new ObjectAPI("denom", price + ""));
        postManager.addParam(new ObjectAPI("pin", pin));
        postManager.addParam(new ObjectAPI("tipe_pembayaran", getIntent().getStringExtra("PAY_METHOD")));
        postManager.addTransParam();
        postManager.addAddress();
        postManager.showloading(false);
        postManager.execute(new String[]{"POST"});

        postManager.setOnReceiveListener((response, http_code, message) -> {

            // Only the loading state is cleared here; on success the prompt stays open until
            // saveNewAccount's response dismisses it.
            pincheckWindow.hideLoading();

            if (http_code == 200)
            {
                Intent i = new Intent(mActivity, WaitingActivity.class);

                try {
                    // pay_inv is itself a JSON string inside the response, so it is parsed a
                    // second time; an HTTP 200 with status FAILED is still shown as an error.
                    JSONObject pay_invoice = new JSONObject(response.getString("pay_inv"));
                    if (pay_invoice.getString("status").equalsIgnoreCase("FAILED")) {
                        pincheckWindow.dismiss();
                        ErrorDialog errorDialog = new ErrorDialog(mActivity);
                        errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                        errorDialog.setDescriptionCustom(pay_invoice.getString("message"));
                        errorDialog.show();
                        return;
                    }

                    // Stops the countdown once payment is accepted, so onFinish cannot mark a paid
                    // order as expired.
                    if (myTimer != null) myTimer.cancel();

                    i.putExtra("WAIT_TIME", pay_invoice.getInt("wait_time"));
                    i.putExtra("INVOICE", pay_invoice.getString("inv_id"));
                    i.putExtra("PRODUCT", getIntent().getStringExtra("PRODUCT_ID"));
                    i.putExtra("INVOICE_NUMBER", pay_invoice.getString("inv_number"));

                    // Continues the chain; the prepared Intent is started only at the end of
                    // saveHistory.
                    saveNewAccount(
                        getIntent().getStringExtra("CUSTOMER_NAME"),
                        getIntent().getStringExtra("BANK_CODE"),
                        getIntent().getStringExtra("BANK_NAME"),
                        getIntent().getStringExtra("CUSTOMER_ID"),
                        i, pay_invoice
                    );

                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            }
            else
            {
                // On a non-200 code the message passed to the listener becomes the dialog text.
                pincheckWindow.dismiss();
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setDescriptionCustom(message);
                errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                errorDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After expiry the screen closes directly; otherwise only the warning's positive choice
        // finishes it, and the negative choice leaves it open.
        if (isExpired) { mActivity.finish(); return; }

        LoadingWarning loadingWarning = new LoadingWarning(mActivity);
        loadingWarning.setTitleCustom(getResources().getString(R.string.warning));
        loadingWarning.setDescriptionCustom(getResources().getString(R.string.by_closing_this_page));
        loadingWarning.show();
        loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
            @Override
            public void onPositive() {
                mActivity.finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown together with the screen, since it may still be running if no
        // payment was accepted.
        if (myTimer != null) myTimer.cancel();
        super.onDestroy();
    }

    /**
     * Registers the receiver account, with CUSTOMER_ID as account_number, after payment. Its HTTP
     * code only decides whether a success toast appears, and saveHistory runs 50 ms later for any
     * response.
     */
    private void saveNewAccount(String name, String bank_code, String bank_name, String rekening, final Intent intent, final JSONObject data) {

        PostManager postManager = new PostManager(mActivity, "/api/android/withdraw/add_account");
        postManager.addParam(new ObjectAPI("account_number", rekening));
        postManager.addParam(new ObjectAPI("bank_name", bank_name));
        postManager.addParam(new ObjectAPI("bank_code", bank_code));
        postManager.addParam(new ObjectAPI("name", name));
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, http_code, message) -> {

            // The PIN prompt is closed here, after the second request, rather than after payment.
            pincheckWindow.dismiss();

            if (http_code == 200)
                Utility.showToastSuccess(mActivity, message);

            new Handler().postDelayed(() -> {
                try {
                    saveHistory(intent, data);
                } catch (JSONException e) { e.printStackTrace(); }
            }, 50);
        });
    }

    /**
     * Sender fields come from IdentityDB, loaded by getData, and from mAccountDB; receiver fields
     * come from the extras. A missing inv_number throws before sending, and saveNewAccount's
     * Handler catches it, so no navigation follows.
     */
    private void saveHistory(final Intent intent, final JSONObject data) throws JSONException {

        IdentityDB identityDB = new IdentityDB();
        identityDB.getData(mActivity);

        PostManager send = new PostManager(mActivity, "/api/android/transfer_bank/add_history");
        send.addParam(new ObjectAPI("id_invoice", data.getString("inv_number")));
        send.addParam(new ObjectAPI("sender_name", identityDB.name));
        send.addParam(new ObjectAPI("sender_phone", mAccountDB.phoneNumber));
        send.addParam(new ObjectAPI("sender_ktp", identityDB.identity_number));
        // Occupation, relationship and description are fixed values rather than user input.
        send.addParam(new ObjectAPI("sender_occupation", 5));
        send.addParam(new ObjectAPI("receiver_relationship", 4));
        send.addParam(new ObjectAPI("receiver_description", "-"));
        send.addParam(new ObjectAPI("receiver_source_payment", getIntent().getStringExtra("PAY_METHOD")));
        send.addParam(new ObjectAPI("receiver_name", getIntent().getStringExtra("CUSTOMER_NAME")));
        send.addParam(new ObjectAPI("receiver_bank", getIntent().getStringExtra("BANK_CODE")));
        send.addParam(new ObjectAPI("receiver_account", getIntent().getStringExtra("CUSTOMER_ID")));
        send.addParam(new ObjectAPI("receiver_amount", getIntent().getStringExtra("AMOUNT")));
        send.addParam(new ObjectAPI("type", "withdraw"));
        send.execute(new String[]{"POST"});

        // Any response, success or not, leads 500 ms later to the FINISH broadcast, the
        // WaitingActivity start and closing this screen.
        send.setOnReceiveListener((response, http_code, message) -> new Handler().postDelayed(() -> {
            sendBroadcast(new Intent("FINISH"));
            startActivity(intent);
            finish();
        }, 500));
    }
}
