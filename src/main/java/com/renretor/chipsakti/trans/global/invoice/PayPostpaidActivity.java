/*
 * Shows the payment screen for a postpaid bill built from the inquiry JSON in the inquery intent
 * extra: title, billing detail rows, a summary and a payment method picker. initData parses the
 * order id, waiting time, details and amounts, and hands the net amount to the method view. When
 * the method view reports the next step, createInvoice sends the invoice request and routes the
 * reply to a receipt screen, a pending check or an error dialog. Leaving goes through a cancel
 * dialog, and closing an error dialog finishes the activity; any 200 reply also broadcasts FINISH.
 */
package com.renretor.chipsakti.trans.global.invoice;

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

public class PayPostpaidActivity extends MyActivity {
    private LinearLayout lnly_body_00;
    private TextView txvw_title_00;
    private ImageView imvw_favotite_00;
    private SummaryView smry_view_00;
    private PayMethodView method_view_00;
    /**
     * orderID and waitingTime are filled from the inquiry in initData and sent back unchanged in
     * createInvoice; they stay 0 if parsing fails first.
     */
    private int orderID = 0;
    private int waitingTime = 0;
    private NestedScrollView nstd_body_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_pln_activity_payment;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        lnly_body_00  = findViewById(R.id.lnly_body_00);
        smry_view_00  = findViewById(R.id.smry_view_00);
        method_view_00  = findViewById(R.id.method_view_00);
        imvw_favotite_00= findViewById(R.id.imvw_favotite_00);
        nstd_body_00    = findViewById(R.id.nstd_body_00);
        // The method view starts with the phone treated as valid; the summary's check listener set
        // in initListener updates it afterwards.
        method_view_00.setValidPhone(true);
    }

    @Override
    protected void initData() {
        JSONObject jresponse;
        try {
            // requireNonNull makes a missing inquery extra throw NullPointerException, which the
            // JSONException catch below does not handle.
            jresponse = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("inquery")));

            orderID = jresponse.getInt("id");
            waitingTime = jresponse.getJSONObject("product").getInt("waiting_time");

            txvw_title_00.setText(Utility.UpperFirst(jresponse.getJSONObject("product").getString("name")));

            // A missing key before this point skips the rest of the block, leaving the details,
            // summary and favorite icon unbuilt.
            JSONArray detail = jresponse.getJSONArray("billing_details");
            buildDetail(detail);
            buildSummary(
                    jresponse.getLong("bill"),
                    jresponse.getLong("fee_admin"),
                    jresponse.getLong("discount"),
                    jresponse.getLong("agen_profit")
            );

            checkStatusFavorite();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Scrolls the body to its end one second after initData runs.
        new Handler().postDelayed(() -> nstd_body_00.fullScroll(NestedScrollView.FOCUS_DOWN),1000);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.mrly_favorite_00).setOnClickListener(v -> {
            NumberHstryDB numberHstryDB = new NumberHstryDB();
            // Marks the number from the customerID extra as favorite, then reloads the stored flag
            // so the icon matches it.
            numberHstryDB.setAsFavofite(mActivity,getIntent().getStringExtra("customerID"),true);
            checkStatusFavorite();
            MySnackbar.showSuccess(mActivity,findViewById(R.id.rvly_root_00),"Tambahkan favorit berhasil",1000);
        });

        // email_invoice is not passed on; only the method id, type and OTP reach createInvoice,
        // where the OTP is sent as email_token.
        method_view_00.setOnNextListener((paymethod_id, paymethod_type, email_invoice, otp) -> {
            createInvoice(paymethod_id,paymethod_type,otp);
        });

        smry_view_00.setOncheckListener(validPhone -> {
            method_view_00.setValidPhone(validPhone);
        });
    }

    /**
     * Builds one row per billing_details entry: style multirow gets a multi-value view fed the
     * value array, any other style a key/value view. A null value shows as "-", and a font_weight
     * of bold in any letter case bolds the row. Only the first label that starts with NAMA after
     * upper-casing, so "nama" matches too, saves a history entry with that value and the customer,
     * product, category and group extras. A JSON error stops at the failing row and is broadcast.
     */
    private void buildDetail(JSONArray detail){
        try {
            // Clearing first means a repeated call replaces the rows instead of appending to them.
            lnly_body_00.removeAllViews();
            boolean hasHistory = false;

            for(int i=0; i < detail.length(); i++){
                JSONObject row = detail.getJSONObject(i);
                String style = row.getString("style");
                String label = row.getString("label");
                String fontWeight = "";

                if(row.has("font_weight")){
                    fontWeight = row.getString("font_weight");
                }

                if(style.equals("multirow")){
                    TextViewMultiKV textViewMultiKV = new TextViewMultiKV(mActivity,null);
                    textViewMultiKV.setKey(label);
                    textViewMultiKV.setPadding(Utility.dpToPx(mActivity,20),0,Utility.dpToPx(mActivity,20),0);
                    textViewMultiKV.setValue(row.getJSONArray("value"));
                    lnly_body_00.addView(textViewMultiKV);
                }else{
                    String value = "-";
                    if(!row.isNull("value")){
                        value = row.getString("value");
                    }

                    TexViewKV texViewKV = new TexViewKV(mActivity,null);
                    texViewKV.setPadding(Utility.dpToPx(mActivity,20),0,Utility.dpToPx(mActivity,20),0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    lnly_body_00.addView(texViewKV,layoutParams);

                    if(!fontWeight.isEmpty() && fontWeight.equalsIgnoreCase("bold")) {
                        texViewKV.setBold();
                    }
                    texViewKV.setKey(label);
                    texViewKV.setValue(value);

                    if(label.toUpperCase().startsWith("NAMA") && !hasHistory){
                        hasHistory = true;
                        HistoryView historyView = new HistoryView(mActivity,null);

                        String no_hp    = getIntent().getStringExtra("customerID");
                        String productID= getIntent().getStringExtra("PRODUCT_ID");
                        String category = getIntent().getStringExtra("category");
                        String groupID  = getIntent().getStringExtra("GROUP_ID");

                        Log.d(TAG,"productID "+productID);

                        historyView.saveHistory(value,no_hp,productID,category,groupID);
                    }
                }
            }
        } catch (JSONException e) {
            Utility.broadcastError(mActivity,e);
            e.printStackTrace();
        }
    }

    /**
     * Loads the history record for the category and customerID extras; a favorite value of 1 shows
     * the filled heart, any other value the empty one.
     */
    private void checkStatusFavorite(){
        NumberHstryDB numberHstryDB = new NumberHstryDB();
        numberHstryDB.getData(mActivity,getIntent().getStringExtra("category"),getIntent().getStringExtra("customerID"));

        if(numberHstryDB.favorite == 1){
            imvw_favotite_00.setImageResource(R.drawable.ic_love);
        }else{
            imvw_favotite_00.setImageResource(R.drawable.ic_love_false);
        }
    }

    /**
     * The method view gets the net amount bill + fee_admin - discount - agen_income, e.g. 100000 +
     * 2500 - 500 - 1000 gives 101000, while the summary gets all four parts.
     */
    private void buildSummary(long bill,long fee_admin,long discount,long agen_income){
        smry_view_00.create(bill,fee_admin,discount,agen_income);
        smry_view_00.clearAnimation();
        smry_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        smry_view_00.setVisibility(View.VISIBLE);

        method_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        method_view_00.setVisibility(View.VISIBLE);
        method_view_00.create(bill + fee_admin - discount - agen_income);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: the activity finishes only through the cancel dialog's
        // reject callback.
        CancelTransDialog cancelTransDialog = new CancelTransDialog(mActivity);
        cancelTransDialog.show();
        cancelTransDialog.setOnRejectListener(() -> mActivity.finish());
    }

    /**
     * The waiting dialog is shown here and dismissed first thing in the reply callback, since the
     * service's own loading is disabled.
     */
    private void createInvoice(int paymethod_id,String paymethod_type,String otp){
        WaitingDialog loading = new WaitingDialog(mActivity);
        loading.show();

        TransactionService transactionService = new TransactionService(mActivity);
        transactionService.addParam("order_id",orderID);
        transactionService.addParam("phone_number",smry_view_00.getPhoneID());
        transactionService.addParam("customer_bill_amount",smry_view_00.getBill());
        transactionService.addParam("payment_method_id",paymethod_id);
        transactionService.addParam("payment_method_type",paymethod_type);
        transactionService.addParam("waiting_time",waitingTime);
        transactionService.addParam("scheme","P");
        transactionService.addParam("email_token",otp);
        transactionService.disableLoading();
        transactionService.createInvPostpaid();
        transactionService.setOnLoadListner((code, message, response) -> {
            loading.dismiss();
            // Code 200 alone does not mean paid; the body decides. Without inv_detail_status,
            // status pending starts PendingService, otherwise the body's message or the call's
            // message is shown. Status 3 opens the receipt, 4 shows an error, and any other value,
            // or a JSON failure such as a missing status field, falls back to PendingService.
            if(code == 200){
                sendBroadcast(new Intent("FINISH"));
                try {
                    JSONObject jresponse = new JSONObject(response);
                    if(!jresponse.has("inv_detail_status")){
                        if(jresponse.getString("status").equals("pending")){
                            new PendingService(mActivity,this::showError);
                        }else if(jresponse.has("message")){
                            showError(jresponse.getString("message"));
                        }else{
                            showError(message);
                        }
                        return;
                    }

                    if(jresponse.getInt("inv_detail_status") == 3){
                        sendBroadcast(new Intent("FINISH"));
                        // The receipt gets the whole response string as the data extra, and this
                        // activity finishes right after launching it.
                        Intent intent = new Intent(mActivity, ReceiptPostActivity.class);
                        intent.putExtra("data",response);

                        new Handler().postDelayed(() -> {
                            startActivity(intent);
                            mActivity.finish();
                        },100);
                    }else if(jresponse.getInt("inv_detail_status") == 4){
                        showError(message);
                    }else{
                        new PendingService(mActivity,this::showError);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new PendingService(mActivity,this::showError);
                }
            }else{
                showError(message);
            }
        });
    }

    /**
     * Error messages from createInvoice and from PendingService end here, and closing the dialog
     * finishes the activity, so no retry happens from this screen.
     */
    private void showError(String message){
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
        errorDialog.setOnCloseListener(() -> {
            mActivity.finish();
        });
    }
}
