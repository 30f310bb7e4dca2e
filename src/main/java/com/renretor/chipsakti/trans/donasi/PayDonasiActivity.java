/*
 * Shows the donation bill from the inquiry JSON and creates the postpaid invoice with the chosen
 * payment method. initData parses the inquery extra into orderID, waitingTime, the title, the
 * billing detail rows and the summary totals. The summary view's phone check enables the payment
 * method view, and its next action calls createInvoice. The invoice reply leads to the receipt
 * screen, to an error dialog that finishes this screen on close, or to PendingService; a 200 reply
 * also broadcasts "FINISH" so the group list closes.
 */
package com.renretor.chipsakti.trans.donasi;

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

public class PayDonasiActivity extends MyActivity {
    private TextView txvw_title_00;
    private LinearLayout lnly_body_00;
    private SummaryView smry_view_00;
    private PayMethodView method_view_00;
    private ImageView imvw_favotite_00;
    private NestedScrollView nstd_body_00;

    /**
     * Both come from the inquiry JSON and are sent back as order_id and waiting_time when the
     * invoice is created; they stay 0 if parsing fails before reaching them.
     */
    private int orderID = 0;
    private int waitingTime = 0;

    @Override
    protected int setLayout() {
        return R.layout.trans_pln_activity_payment;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        smry_view_00 = findViewById(R.id.smry_view_00);
        method_view_00 = findViewById(R.id.method_view_00);
        imvw_favotite_00 = findViewById(R.id.imvw_favotite_00);
        nstd_body_00 = findViewById(R.id.nstd_body_00);

        // Starts enabled; the summary view's check listener later sets it to the result of its own
        // phone validation.
        method_view_00.setValidPhone(true);
    }

    @Override
    protected void initData() {
        try {
            // Expects the inquiry JSON from MainDonasiActivity; the keys read below (id,
            // product.waiting_time, product.name, billing_details, bill, fee_admin, discount,
            // agen_profit) must all exist, or the error dialog is shown.
            JSONObject jsonItem = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("inquery")));
            orderID = jsonItem.getInt("id");
            waitingTime = jsonItem.getJSONObject("product").getInt("waiting_time");

            txvw_title_00.setText(Utility.UpperFirst(jsonItem.getJSONObject("product").getString("name")));
            buildDetail(jsonItem.getJSONArray("billing_details"));
            buildSummary(jsonItem.getLong("bill"), jsonItem.getLong("fee_admin"),
                    jsonItem.getLong("discount"), jsonItem.getLong("agen_profit"));

            checkStatusFavorite();
        } catch (JSONException e) {
            e.printStackTrace();
            // showError finishes the screen when its dialog closes, so a malformed inquiry ends
            // the payment step.
            showError(e.getMessage());
        }

        // Scrolls the body to the bottom once, 1000 ms after setup, bringing the summary and
        // payment views into sight.
        new Handler().postDelayed(() -> nstd_body_00.fullScroll(NestedScrollView.FOCUS_DOWN),
                1000);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.mrly_favorite_00).setOnClickListener(v -> {
            NumberHstryDB nhDB = new NumberHstryDB();
            // Marks the customer number as favorite, then re-reads it so the heart icon shows the
            // stored state.
            nhDB.setAsFavofite(mActivity, getIntent().getStringExtra("customerID"), true);
            checkStatusFavorite();
            MySnackbar.showSuccess(mActivity, findViewById(R.id.rvly_root_00), "Tambahkan favorit berhasil", 1000);
        });

        // The vaCode argument is not passed on; the email value is sent as email_token.
        method_view_00.setOnNextListener((payID, payType, vaCode, email) -> createInvoice(payID, payType, email));

        smry_view_00.setOncheckListener(isValid -> method_view_00.setValidPhone(isValid));
    }

    private void buildDetail(JSONArray detailList) {
        try {
            lnly_body_00.removeAllViews();
            int validSave = 0;
            for (int i = 0; i < detailList.length(); i++) {
                JSONObject aDetail = detailList.getJSONObject(i);
                String valueStyle = aDetail.getString("style");
                String strKey = aDetail.getString("label");

                String valuefontWeight = "";
                if (aDetail.has("font_weight")) valuefontWeight = aDetail.getString("font_weight");

                String value = "-";
                // "multirow" rows take a JSON array value and never trigger the history save;
                // other rows take a string, with "-" when value is missing or null.
                if (valueStyle.equals("multirow")) {
                    TextViewMultiKV kvView = new TextViewMultiKV(mActivity,
                            null);
                    kvView.setKey(strKey);
                    kvView.setPadding(Utility.dpToPx(mActivity, 20), 0,
                            Utility.dpToPx(mActivity, 20), 0);
                    kvView.setValue(aDetail.getJSONArray("value"));
                    lnly_body_00.addView(kvView);
                } else {
                    if (!aDetail.isNull("value")) value = aDetail.getString("value");
                    TexViewKV kvView;
                    kvView = new TexViewKV(mActivity, null);
                    kvView.setPadding(Utility.dpToPx(mActivity, 20), 0,
                            Utility.dpToPx(mActivity, 20), 0);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    lnly_body_00.addView(kvView, params);
                    // font_weight is matched without regard to case, so "Bold" or "BOLD" also
                    // bolds the value.
                    if (!valuefontWeight.isEmpty() && valuefontWeight.equalsIgnoreCase("bold"))
                        kvView.setBold();
                    kvView.setKey(strKey);
                    kvView.setValue(value);

                    // Save the customer name to history only for the first "NAMA" row
                    if (strKey.toUpperCase().startsWith("NAMA") && validSave == 0) {
                        // The label is upper-cased before matching, so "Nama Donatur" qualifies;
                        // the row's value is saved as the name together with customerID, category
                        // and the product and group extras.
                        HistoryView historyView = new HistoryView(mActivity, null);
                        String number = getIntent().getStringExtra("customerID");
                        String productID = getIntent().getStringExtra("PRODUCT_ID");
                        String category = getIntent().getStringExtra("category");
                        String groupID = getIntent().getStringExtra("GROUP_ID");
                        Log.d(TAG, "productID " + productID);
                        historyView.saveHistory(value, number, productID, category, groupID);
                        validSave = 1;
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops the loop; rows added before it stay on screen.
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        }
    }

    private void checkStatusFavorite() {
        NumberHstryDB nhDB = new NumberHstryDB();
        nhDB.getData(mActivity, getIntent().getStringExtra("category"),
                getIntent().getStringExtra("customerID"));

        // favorite is read after getData loads the row for this category and customerID; 1 shows
        // the filled heart, any other value the empty one.
        if (nhDB.favorite == 1) imvw_favotite_00.setImageResource(R.drawable.ic_love);
        else imvw_favotite_00.setImageResource(R.drawable.ic_love_false);
    }

    private void buildSummary(long before, long admin, long discount, long agentProfit) {
        smry_view_00.createForDonsai(before, admin, discount, agentProfit);
        smry_view_00.clearAnimation();
        smry_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        smry_view_00.setVisibility(View.VISIBLE);
        method_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        method_view_00.setVisibility(View.VISIBLE);
        // The amount to pay is the bill plus the admin fee, minus the discount and the agent
        // profit, e.g. 50000 + 2500 - 0 - 1000 = 51500.
        method_view_00.create(before + admin - discount - agentProfit);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; the screen finishes only when the dialog's reject action
        // fires.
        CancelTransDialog ctDialog = new CancelTransDialog(mActivity);
        ctDialog.show();
        ctDialog.setOnRejectListener(() -> mActivity.finish());
    }

    private void createInvoice(int payID, String payType, String token) {
        // The waiting dialog takes the place of the service's own loading bar, which is disabled
        // below; the reply listener dismisses it first, whatever the outcome.
        WaitingDialog waiting = new WaitingDialog(mActivity);
        waiting.show();

        TransactionService service = new TransactionService(mActivity);
        service.addParam("order_id", orderID);
        // Phone and bill amount are taken from the summary view at the moment of payment, not from
        // the inquiry.
        service.addParam("phone_number", smry_view_00.getPhoneID());
        service.addParam("customer_bill_amount", smry_view_00.getBill());
        service.addParam("payment_method_id", payID);
        service.addParam("payment_method_type", payType);
        service.addParam("waiting_time", waitingTime);
        service.addParam("scheme", "P");
        service.addParam("email_token", token);
        service.disableLoading();

        service.createInvPostpaid();
        service.setOnLoadListner((sCode, sMessage, sData) -> {
            waiting.dismiss();
            if (sCode == 200) {
                // Sent before parsing, so the group list closes on any 200 reply, even when the
                // result is pending or an error.
                sendBroadcast(new Intent("FINISH"));

                try {
                    JSONObject jsonObject = new JSONObject(sData);
                    // Without inv_detail_status, the reply's status decides: "pending" goes to
                    // PendingService; otherwise the reply's message is shown, or the service
                    // message if the reply has none.
                    if (!jsonObject.has("inv_detail_status")) {
                        if (jsonObject.getString("status").equals("pending"))
                            new PendingService(mActivity, this::showError);
                        else if (jsonObject.has("message"))
                            showError(jsonObject.getString("message"));
                        else showError(sMessage);
                        return;
                    }

                    // Status 3 opens the receipt with the raw reply after 100 ms, status 4 shows
                    // the error, and any other value goes to PendingService.
                    if (jsonObject.getInt("inv_detail_status") == 3) {
                        sendBroadcast(new Intent("FINISH"));
                        Intent i = new Intent(mActivity, ReceiptPostActivity.class);
                        i.putExtra("data", sData);

                        new Handler().postDelayed(() -> {
                            startActivity(i);
                            mActivity.finish();
                        }, 100);
                    } else if (jsonObject.getInt("inv_detail_status") == 4) showError(sMessage);
                    else new PendingService(mActivity, this::showError);

                } catch (JSONException e) {
                    // On a parse error the waiting dialog is already gone and the order is
                    // handed to PendingService.
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            } else showError(sMessage);
        });
    }

    /**
     * Closing this dialog finishes the screen, so each call ends the payment step.
     */
    private void showError(String sMessage) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(sMessage);
        errorDialog.show();
        errorDialog.setOnCloseListener(() -> mActivity.finish());
    }

}
