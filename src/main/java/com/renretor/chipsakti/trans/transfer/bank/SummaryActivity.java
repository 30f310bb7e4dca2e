/*
 * Shows a bank-transfer invoice summary built from the launching intent's extras, counts down to
 * the order's expiry and drives payment. initData parses the INVOICE_DATA JSON into the displayed
 * amounts, starts the MyTimer from the EXPIRED string and sets a state tag on the confirm button,
 * which the click handler in initListener reads. A tap in the payable state goes through PinCheck
 * and the PIN window, then pay posts the transfer. On a non-FAILED answer, saveHistory posts the
 * sender and receiver details, and only after that response is WaitingActivity opened. The
 * isExpired flag and the pincheckWindow field are shared by the timer callback, the confirm
 * handler, both response handlers and onBackPressed.
 */
package com.renretor.chipsakti.trans.transfer.bank;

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
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.TexViewKV;
import com.renretor.chipsakti.trans.global.WaitingActivity;

import java.text.DateFormat;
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
    private TexViewKV txvw_bill_00;
    private TexViewKV txvw_admin_00;
    private TexViewKV txvw_discount_00;
    private TexViewKV txvw_total_00;
    private TexViewKV txvw_agentprice_00;
    private TexViewKV txvw_agentprofit_00;
    
    private MaterialRippleLayout mrly_confirm_00;
    /**
     * Stays null unless initData parses EXPIRED, which is why pay and onDestroy check it before
     * cancelling.
     */
    private MyTimer myTimer;
    /**
     * Set only by the timer's onFinish; once true, the insufficient-balance tap no longer
     * redirects to top up, and back closes without the warning dialog.
     */
    private boolean isExpired = false;
    /**
     * Created anew on each successful PIN check; both response handlers use it directly, which
     * holds because pay is only called from its choose listener.
     */
    private PincheckWindow pincheckWindow;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_banksumary;
    }

    @Override
    protected void initLayout() {
        TextView txvw_invoice_00 = (TextView) findViewById(R.id.txvw_invoice_00);
        mrly_confirm_00 = (MaterialRippleLayout) findViewById(R.id.mrly_confirm_00);
        txvw_balance_00 = (TexViewKV) findViewById(R.id.txvw_balance_00);
        txvw_limit_00 = (TexViewKV) findViewById(R.id.txvw_limit_00);
        txvw_bill_00 = (TexViewKV) findViewById(R.id.txvw_bill_00);
        txvw_admin_00 = (TexViewKV) findViewById(R.id.txvw_admin_00);
        txvw_discount_00 = (TexViewKV) findViewById(R.id.txvw_discount_00);
        txvw_total_00 = (TexViewKV) findViewById(R.id.txvw_total_00);
        txvw_agentprice_00 = (TexViewKV) findViewById(R.id.txvw_agentprice_00);
        txvw_agentprofit_00 = (TexViewKV) findViewById(R.id.txvw_agentprofit_00);

        txvw_bill_00.hideLine();
        txvw_balance_00.hideLine();
        txvw_limit_00.hideLine();
        txvw_admin_00.hideLine();
        txvw_total_00.hideLine();
        txvw_agentprice_00.hideLine();
        txvw_agentprofit_00.hideLine();

        txvw_discount_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));
        txvw_agentprofit_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));
        txvw_total_00.setColor(Color.parseColor("#de000000"), Color.parseColor("#000000"));
        txvw_total_00.setFont(R.font.roboto_medium,R.font.roboto_medium);
        txvw_discount_00.setMarginLine(9);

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
            // Without INVOICE_DATA the method returns here, so no amounts, no countdown and no
            // confirm-button tag are set.
            if (getIntent().getStringExtra("INVOICE_DATA")==null)return;
                JSONObject data = new JSONObject(getIntent().getStringExtra("INVOICE_DATA"));

                // Each amount arrives as a JSON string and is parsed to int; a missing key throws
                // JSONException, caught at the end, while a non-numeric value throws
                // NumberFormatException, which this method does not catch.
                int bill = Integer.parseInt(data.getString("bill_amount"));
                int admin = Integer.parseInt(data.getString("admin"));
                int discount = Integer.parseInt(data.getString("discount"));
                // The discount is displayed but never subtracted; for example, bill 100000 and
                // admin 6500 give a total of 106500.
                int total = bill + admin;
                int baseprice = Integer.parseInt(data.getString("base_price"));

                txvw_bill_00.setValue(MyCurrency.toCurrnecy("Rp", bill));
                txvw_admin_00.setValue(MyCurrency.toCurrnecy("Rp", admin));
                txvw_discount_00.setValue(MyCurrency.toCurrnecy("Rp", discount));
                txvw_total_00.setValue(MyCurrency.toCurrnecy("Rp", total));
                txvw_agentprice_00.setValue(MyCurrency.toCurrnecy("Rp", baseprice));
                // Profit is total minus base price, e.g. 106500 - 104000 = 2500, and it turns
                // negative if the base price exceeds the total.
                txvw_agentprofit_00.setValue(MyCurrency.toCurrnecy("Rp", total - baseprice));
                // The deducted balance shown is the base price, not the total; the insufficient
                // branch below replaces this text.
                txvw_balance_00.setValue(MyCurrency.toCurrnecy("Rp", baseprice));

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date strDate = null;
            try {
                // EXPIRED must match yyyy-MM-dd HH:mm:ss; a bad format or a missing extra is
                // caught below, leaving myTimer null, so no countdown runs and the order never
                // turns expired.
                strDate = sdf.parse(getIntent().getStringExtra("EXPIRED"));
                Calendar c = Calendar.getInstance();
                c.setTime(strDate);

                myTimer = new MyTimer(mActivity, c.getTime());
                myTimer.setOnRunListener(new MyTimer.OnRunListener() {
                    @Override
                    public void onProgress(int hour, int minute, int second) {
                        // Fills the limit row on each tick with the remaining hours, minutes and
                        // seconds passed by MyTimer.
                        txvw_limit_00.setValue("Sisa " + hour + "h : " + minute + "m : " + second + "s");
                    }

                    @Override
                    public void onFinish(int hour, int minute, int second) {
                        TextView txvw_action_00 = (TextView) mrly_confirm_00.getChildAt(0);

                        mrly_confirm_00.setBackgroundColor(Color.parseColor("#ff6464"));
                        txvw_action_00.setText(getResources().getString(R.string.your_order_expired));
                        txvw_balance_00.setColor(Color.parseColor("#a6000000"), Color.parseColor("#f63c3c"));

                        // The click handler only acts on "1" and "2", so tag 0 makes taps do
                        // nothing.
                        mrly_confirm_00.setTag(0);

                        // Closing an open PIN window means no PIN can be entered for the expired
                        // order.
                        if (pincheckWindow != null){
                            pincheckWindow.dismiss();
                        }
                        isExpired = true;
                    }
                });

            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }

            // Confirm button tag: 0 = expired, 1 = can pay, 2 = insufficient balance
            final TextView txvw_action_00 = (TextView) findViewById(R.id.txvw_action_00);
            // The check uses the total (bill plus admin), not the base price shown as deducted;
            // e.g. a total of 106500 against a balance of 100000 takes this branch and sets tag 2.
            if (total > mBalance.getBalance(mActivity)){
                mrly_confirm_00.setBackgroundColor(Color.parseColor("#ff6464"));
                txvw_action_00.setText(getResources().getString(R.string.insufficient_balance_add_balance));
                txvw_balance_00.setValue(getResources().getString(R.string.insufficient));
                txvw_balance_00.setColor(Color.parseColor("#a6000000"), Color.parseColor("#f63c3c"));
                mrly_confirm_00.setTag(2);

            }else {
                txvw_balance_00.setColor(Color.parseColor("#a6000000"), Color.parseColor("#000000"));
                mrly_confirm_00.setBackgroundColor(Color.parseColor("#43b4fb"));
                mrly_confirm_00.setTag(1);

                txvw_action_00.setText("PROSES TRANSFER");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        // Reuses this activity's own intent, with all its extras, retargeted to PreviewAct.
        findViewById(R.id.mrly_detail_00).setOnClickListener(v -> {
            Intent intent = getIntent();
            intent.setClass(mActivity, PreviewAct.class);
            startActivity(intent);
        });

        mrly_confirm_00.setOnClickListener(v -> {
            // The tag was stored as an Integer, so it is compared through its text form.
            if (mrly_confirm_00.getTag().toString().equals("2")){
                if (!isExpired) {
                    // Writes an OPEN_MENU flag with the value TOP UP to the local FlagDB table,
                    // then closes this screen.
                    FlagDB flagDB = new FlagDB();
                    flagDB.id = "OPEN_MENU";
                    flagDB.value = "TOP UP";
                    flagDB.insert(mActivity);
                    mActivity.finish();
                }

            }else if (mrly_confirm_00.getTag().toString().equals("1")){
                // The PIN window opens only when PinCheck calls back, and the PIN chosen there is
                // passed to pay; the listener is attached before check runs.
                PinCheck pinCheck = new PinCheck();
                pinCheck.setOnCheckListener(() -> {
                    pincheckWindow = new PincheckWindow(mActivity);
                    pincheckWindow.show();
                    pincheckWindow.setChooseListener(pin -> {
                        pay(pin);
                    });
                });
                pinCheck.check(mActivity, getLoadingBar());
            }
        });
    }

    private void pay(String pin) {
        // The price comes from the BASE_PRICE extra, not from INVOICE_DATA; a missing or
        // non-numeric value makes parseInt throw.
        int price = Integer.parseInt(getIntent().getStringExtra("BASE_PRICE"));

        PostManager postManager = new PostManager(mActivity, "/api/android/transfer_bank");
        postManager.addParam(new ObjectAPI("id_transaksi", getIntent().getStringExtra("INVOICE")));
        postManager.addParam(new ObjectAPI("basic_cost", getIntent().getStringExtra("BASE_PRICE")));
        // denom is BASE_PRICE passed through int, so "104000" is sent for both basic_cost and
        // denom, but leading zeros would be dropped from denom.
        postManager.addParam(new ObjectAPI("denom", "" + price));
        postManager.addParam(new ObjectAPI("pin", pin));
        postManager.addParam(new ObjectAPI("tipe_pembayaran", getIntent().getStringExtra("PAY_METHOD")));
        postManager.addTransParam();
        postManager.addAddress();
        postManager.showloading(false);
        postManager.execute("POST");
        postManager.setOnReceiveListener((msg, status, message) -> {
            // Clears the PIN window's loading state before any branch runs.
            pincheckWindow.hideLoading();
            if (status == 200) {
                Intent intent = new Intent(mActivity, WaitingActivity.class);
                try {
                    // pay_inv arrives as a JSON string inside the response and is parsed a second
                    // time.
                    JSONObject payInv = new JSONObject(msg.getString("pay_inv"));
                    // A 200 response can still report FAILED; that path shows the server message
                    // and leaves the timer running, so the order can still expire.
                    if (payInv.getString("status").equalsIgnoreCase("FAILED")) {
                        pincheckWindow.dismiss();
                        ErrorDialog errorDialog = new ErrorDialog(mActivity);
                        errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                        errorDialog.setDescriptionCustom(payInv.getString("message"));
                        errorDialog.show();
                    } else {
                        if (myTimer != null) {
                            // The countdown stops only when the payment is accepted, so expiry
                            // cannot interfere after that.
                            myTimer.cancel();
                        }
                        // These extras prepare the WaitingActivity intent, which saveHistory
                        // starts only after its own request answers.
                        intent.putExtra("WAIT_TIME", payInv.getInt("wait_time"));
                        intent.putExtra("INVOICE", payInv.getString("inv_id"));
                        intent.putExtra("PRODUCT", getIntent().getStringExtra("PRODUCT_ID"));
                        intent.putExtra("INVOICE_NUMBER", payInv.getString("inv_number"));

                        saveHistory(intent, payInv);
                    }
                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }

            } else {
                // Any non-200 status closes the PIN window and shows the message from the request
                // layer.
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
        // An expired order closes at once; otherwise the user must confirm the warning before
        // leaving.
        if (isExpired) {
            mActivity.finish();
        } else {
            LoadingWarning loadingWarning = new LoadingWarning(mActivity);
            loadingWarning.setTitleCustom(getResources().getString(R.string.warning));
            loadingWarning.setDescriptionCustom(getResources().getString(R.string.by_closing_this_page));
            loadingWarning.show();

            loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
                @Override
                public void onPositive() {
                    // Sends the FINISH broadcast intent before closing this screen.
                    sendBroadcast(new Intent("FINISH"));
                    mActivity.finish();
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further countdown callbacks from updating the views of a destroyed
        // activity.
        if (myTimer != null) myTimer.cancel();
        super.onDestroy();
    }

    /**
     * A missing key in SENDER_DTL or a missing inv_number throws JSONException back into pay's
     * catch, so WaitingActivity is never opened in that case.
     */
    private void saveHistory(Intent intent, JSONObject payInv) throws JSONException {
        JSONObject sender = new JSONObject(getIntent().getStringExtra("SENDER_DTL"));

        PostManager postManager = new PostManager(mActivity, "/api/android/transfer_bank/add_history");
        postManager.addParam(new ObjectAPI("id_invoice", payInv.getString("inv_number")));
        postManager.addParam(new ObjectAPI("sender_name", sender.getString("sender_name")));
        postManager.addParam(new ObjectAPI("sender_phone", sender.getString("sender_phone")));
        postManager.addParam(new ObjectAPI("sender_ktp", sender.getString("sender_identity")));
        postManager.addParam(new ObjectAPI("sender_occupation", sender.getString("sender_occupation_id")));
        // The sender detail's relationship id and description are sent under receiver_ field
        // names.
        postManager.addParam(new ObjectAPI("receiver_relationship", sender.getString("sender_relationship_id")));
        postManager.addParam(new ObjectAPI("receiver_description", sender.getString("description")));
        postManager.addParam(new ObjectAPI("receiver_source_payment", getIntent().getStringExtra("PAY_METHOD")));
        postManager.addParam(new ObjectAPI("receiver_name", getIntent().getStringExtra("CUSTOMER_NAME")));
        postManager.addParam(new ObjectAPI("receiver_bank", getIntent().getStringExtra("BANK_CODE")));
        postManager.addParam(new ObjectAPI("receiver_account", getIntent().getStringExtra("CUSTOMER_ID")));
        postManager.addParam(new ObjectAPI("receiver_amount", getIntent().getStringExtra("AMOUNT")));

        postManager.execute("POST");
        postManager.setOnReceiveListener((msg, status, message) -> {
            // Closes the PIN window whatever the status; only a 200 shows the success toast.
            pincheckWindow.dismiss();
            if (status == 200)
                Utility.showToastSuccess(mActivity, message);
            // After half a second, whether or not the history was saved, the FINISH broadcast is
            // sent, WaitingActivity opens with the extras set in pay, and this screen finishes.
            new Handler().postDelayed(() -> {
                sendBroadcast(new Intent("FINISH"));
                startActivity(intent);
                finish();
            },500);
        });
    }
}
