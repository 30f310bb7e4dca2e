/*
 * Shows the inquiry reply from the previous screen as a bill detail list and a summary, lets the
 * user pick a payment method, then creates the invoice and routes to a receipt, a pending check or
 * an error dialog. initData parses the "inquery" extra and keeps the order id and waiting time in
 * fields that createInvoice later sends. initListener links the views: the summary's check result
 * sets the method view's validity, and the method view's next action calls createInvoice. Every
 * error dialog from showError finishes the activity when it is closed.
 */
package com.renretor.chipsakti.trans.creditcard;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.MySnackbar;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.global.CancelTransDialog;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.TexViewKV;
import com.renretor.chipsakti.trans.global.TextViewMultiKV;
import com.renretor.chipsakti.trans.global.WaitingDialog;
import com.renretor.chipsakti.trans.global.paymethod.PayMethodView;
import com.renretor.chipsakti.trans.pln.SummaryView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends MyActivity {

    private PayMethodView method_view_00;
    private TextView txvw_title_00;
    private ImageView imvw_favotite_00;
    private LinearLayout lnly_body_00;
    private NestedScrollView nstd_body_00;
    private SummaryView smry_view_00;

    /**
     * Taken from the reply's "id"; stays 0 if parsing fails before that key, and is sent as
     * order_id.
     */
    private int orderID = 0;

    /**
     * Taken from product.waiting_time and passed unchanged to the invoice request.
     */
    private int waitingTime = 0;

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        lnly_body_00 = (LinearLayout) findViewById(R.id.lnly_body_00);
        smry_view_00 = (SummaryView) findViewById(R.id.smry_view_00);
        method_view_00 = (PayMethodView) findViewById(R.id.method_view_00);
        imvw_favotite_00 = (ImageView) findViewById(R.id.imvw_favotite_00);
        nstd_body_00 = (NestedScrollView) findViewById(R.id.nstd_body_00);
        // The method view starts as valid; the summary's check listener updates it later.
        method_view_00.setValidPhone(true);
    }

    @Override
    protected void initData() {
        try {
            // A missing inquery extra throws NullPointerException, which the JSONException catch
            // below does not handle.
            JSONObject joResult = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("inquery")));
            orderID = joResult.getInt("id");
            waitingTime = joResult.getJSONObject("product").getInt("waiting_time");

            txvw_title_00.setText(Utility.UpperFirst(joResult.getJSONObject("product").getString("name")));
            buildDetail(joResult.getJSONArray("billing_details"));
            // The bill is the nominal typed on the previous screen, or 0 if the extra is missing.
            buildSummary(
                    getIntent().getLongExtra("bill", 0),
                    joResult.getLong("fee_admin"),
                    joResult.getLong("discount"),
                    joResult.getLong("agen_profit")
            );
            checkStatusFavorite();

        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key skips every later step; for example, a missing "discount" leaves the
            // detail rows built but shows no summary and does no favorite check, only this dialog.
            showError("Data tagihan tidak dapat dibaca");
        }
        // Scrolls to the bottom after one second so the summary and payment methods come into
        // view; this runs even if parsing failed.
        new Handler().postDelayed(() -> nstd_body_00.fullScroll(View.FOCUS_DOWN), 1000);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_favorite_00).setOnClickListener(view -> {
            NumberHstryDB db = new NumberHstryDB();
            // Marks the current customer number as a favorite, then rereads the record so the icon
            // reflects the stored state.
            db.setAsFavofite(mActivity, getIntent().getStringExtra("customerID"), true);
            checkStatusFavorite();
            MySnackbar.showSuccess(mActivity, findViewById(R.id.rvly_root_00),
                    "Tambahkan favorit berhasil", 1000);
        });

        method_view_00.setOnNextListener((paymentMethodId, paymentMethodType, paymentType, email) -> {
            // paymentType is not used; only the method id, method type and email token reach the
            // invoice request.
            createInvoice(paymentMethodId, paymentMethodType, email);
        });

        smry_view_00.setOncheckListener(isValid -> {
            method_view_00.setValidPhone(isValid);
        });
    }

    /**
     * Rebuilds the detail list from scratch. "multirow" entries take an array value; every other
     * style takes a string value and gets a key/value row, made bold when font_weight equals
     * "bold" in any case.
     */
    private void buildDetail(JSONArray joDetail) {
        try {
            lnly_body_00.removeAllViews();
            boolean isNameFilled = false;
            for (int i = 0; i < joDetail.length(); i++) {
                JSONObject joInfo = joDetail.getJSONObject(i);
                String style = joInfo.getString("style");
                String label = joInfo.getString("label");
                String fontWeight = "";
                if (joInfo.has("font_weight")) {
                    fontWeight = joInfo.getString("font_weight");
                }

                String value = "-";

                if (style.equals("multirow")) {
                    TextViewMultiKV textViewKV = new TextViewMultiKV(mActivity, null);
                    textViewKV.setKey(label);
                    textViewKV.setPadding(Utility.dpToPx(mActivity, 20), 0,
                            Utility.dpToPx(mActivity, 20), 0);
                    textViewKV.setValue(joInfo.getJSONArray("value"));
                    lnly_body_00.addView(textViewKV);
                } else {
                    // isNull is true both for an absent key and for a JSON null, so both cases
                    // show "-".
                    if (!joInfo.isNull("value")) value = joInfo.getString("value");

                    TexViewKV textViewKV = new TexViewKV(mActivity, null);
                    textViewKV.setPadding(Utility.dpToPx(mActivity, 20), 0,
                            Utility.dpToPx(mActivity, 20), 0);
                    LinearLayout.LayoutParams params = new LinearLayout.
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lnly_body_00.addView(textViewKV, params);
                    if (!fontWeight.isEmpty() && fontWeight.equalsIgnoreCase("bold"))
                        textViewKV.setBold();

                    textViewKV.setKey(label);
                    textViewKV.setValue(value);

                    // Only the first "NAMA" row is saved to the history
                    if (label.toUpperCase().startsWith("NAMA") && !isNameFilled) {
                        isNameFilled = true;
                        HistoryView view = new HistoryView(mActivity, null);
                        String phoneNumber = getIntent().getStringExtra("customerID");
                        String productId = getIntent().getStringExtra("PRODUCT_ID");
                        String categoryId = getIntent().getStringExtra("category");
                        String groupID = getIntent().getStringExtra("GROUP_ID");
                        Log.d(TAG, "productID "+productId);
                        // The prefix test is on the upper-cased label, so "Nama Pelanggan" matches
                        // while "Customer Name" does not; the saved name is that row's value
                        // together with the intent's customer, product, category and group ids.
                        view.saveHistory(value, phoneNumber, productId, categoryId, groupID);
                    }
                }
            }
        } catch (JSONException error) {
            // A bad entry ends the loop, and the rows added before it stay on screen.
            Utility.broadcastError(mActivity, error);
            error.printStackTrace();
        }
    }

    private void checkStatusFavorite() {
        NumberHstryDB db = new NumberHstryDB();
        db.getData(mActivity, getIntent().getStringExtra("category"),
                getIntent().getStringExtra("customerID"));
        // Only a stored value of 1 shows the filled heart; any other value shows the empty one.
        if (db.favorite == 1) imvw_favotite_00.setImageResource(R.drawable.ic_love);
        else imvw_favotite_00.setImageResource(R.drawable.ic_love_false);
    }

    private void buildSummary(long bill, long fee, long discount, long profit) {
        smry_view_00.create(bill, fee, discount, profit);
        smry_view_00.clearAnimation();
        smry_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        smry_view_00.setVisibility(View.VISIBLE);

        method_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        method_view_00.setVisibility(View.VISIBLE);
        // The amount to pay is (bill + fee) - (discount + profit); for example, bill 100000, fee
        // 2500, discount 0 and profit 1000 give 101500.
        method_view_00.create((bill + fee) - (discount + profit));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, and only the reject action closes the screen.
        CancelTransDialog cancelTransDialog = new CancelTransDialog(mActivity);
        cancelTransDialog.show();
        cancelTransDialog.setOnRejectListener(() -> mActivity.finish());
    }

    private void createInvoice(int paymentMethodId, String paymentMethodType, String emailToken) {
        // This dialog stands in for the service's own loading bar, which is disabled below, and it
        // is dismissed first for every reply.
        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        TransactionService service = new TransactionService(mActivity);
        service.addParam("order_id", orderID);
        // The phone number and bill amount are read from the summary view when the invoice is
        // created, not from the intent.
        service.addParam("phone_number", smry_view_00.getPhoneID());
        service.addParam("customer_bill_amount", smry_view_00.getBill());
        service.addParam("payment_method_id", paymentMethodId);
        service.addParam("payment_method_type", paymentMethodType);
        service.addParam("waiting_time", waitingTime);
        service.addParam("scheme", "N");
        service.addParam("email_token", emailToken);
        service.disableLoading();
        service.createInvPostpaid();
        service.setOnLoadListner((statusCode, message, response) -> {
            waitingDialog.dismiss();
            if (statusCode == 200) {
                // Sent for every 200 reply before the body is parsed.
                sendBroadcast(new Intent("FINISH"));
                try {
                    JSONObject joReceipt = new JSONObject(response);
                    // Without inv_detail_status, a "pending" status goes to PendingService, and
                    // otherwise the reply's own message or the service message is shown. A missing
                    // "status" key ends in the catch, which hands over to PendingService.
                    if (!joReceipt.has("inv_detail_status")) {
                        if (joReceipt.getString("status").equals("pending")) {
                            new PendingService(mActivity, this::showError);
                        } else if (joReceipt.has("message")) {
                            String msg = joReceipt.getString("message");
                            showError(msg);
                        } else {
                            showError(message);
                        }
                    } else if (joReceipt.getInt("inv_detail_status") == 3) {
                        sendBroadcast(new Intent("FINISH"));
                        Intent intent = new Intent(mActivity, ReceiptPostActivity.class);
                        intent.putExtra("data", response);
                        new Handler().postDelayed(() -> {
                            startActivity(intent);
                            mActivity.finish();
                        }, 100);
                    } else if (joReceipt.getInt("inv_detail_status") == 4) {
                        showError(message);
                    } else {
                        new PendingService(mActivity, this::showError);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            } else {
                // Any status other than 200 shows the service message.
                showError(message);
            }
        });
    }

    private void showError(String msg) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(msg);
        errorDialog.show();
        // Closing the dialog closes the whole screen, so a failed payment cannot be retried from
        // here.
        errorDialog.setOnCloseListener(() -> mActivity.finish());
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_pln_activity_payment;
    }
}
