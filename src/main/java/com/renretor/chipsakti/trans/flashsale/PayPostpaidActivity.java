/*
 * Shows a postpaid bill read from the "inquery" JSON extra and pays it. initData keeps the order
 * id and waiting time in fields, uses the product name as the title, fills the body from
 * billing_details and passes the bill amounts to both the summary view and the payment method
 * view. When a method is picked in the method view, createInvoice runs; its response either opens
 * the receipt, hands the order to PendingService, or shows an error dialog that closes the screen.
 * The summary view's check result switches the method view's valid-phone flag on and off.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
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

    private TextView txvw_title_00;
    private LinearLayout lnly_body_00;
    private SummaryView smry_view_00;
    private ImageView imvw_favotite_00;
    private PayMethodView method_view_00;
    private NestedScrollView nstd_body_00;
    /**
     * Both are read from the inquiry response in initData and sent back with the payment request;
     * each stays 0 if its key could not be read.
     */
    private int orderID = 0,waitingTime = 0;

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
        // Starts as true; the summary view's check listener set in initListener overwrites it
        // later.
        method_view_00.setValidPhone(true);
    }

    @Override
    protected void initData() {
        try {
            //Set Resume data
            JSONObject response = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("inquery")));
            orderID = response.getInt("id");
            waitingTime = response.getJSONObject("product").getInt("waiting_time");

            //Title
            txvw_title_00.setText(Utility.UpperFirst(response.getJSONObject("product").getString("name")));

            //Detail
            buildDetail(response.getJSONArray("billing_details"));

            //Summary
            buildSummary(response.getLong("bill"),response.getLong("fee_admin"),response.getLong("discount"),response.getLong("agen_profit"));

            //Favorite
            checkStatusFavorite();


        } catch (JSONException e) {
            // A missing or mistyped key skips the remaining steps, while steps already done keep
            // their effect; closing the error dialog finishes the activity.
            e.printStackTrace();
            showError("Data tagihan tidak dapat dibaca");
        }
        // Runs even when parsing failed; the one-second delay lets the body and the animated views
        // be laid out before scrolling to the bottom.
        new Handler().postDelayed(() -> nstd_body_00.fullScroll(View.FOCUS_DOWN),1000);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // This only marks the customer as favorite; it then re-reads the stored flag so the heart
        // icon matches what was saved.
        findViewById(R.id.mrly_favorite_00).setOnClickListener(view -> {
            NumberHstryDB hstryDB = new NumberHstryDB();
            hstryDB.setAsFavofite(mActivity,getIntent().getStringExtra("customerID"),true);
            checkStatusFavorite();
            MySnackbar.showSuccess(mActivity,findViewById(R.id.rvly_root_00),"Tambahkan favorit berhasil",1000);
        });

        // The method name is not used; the method type is sent as payment_method_type.
        method_view_00.setOnNextListener((methodID, methodType, methodName,email_token) -> {
            createInvoice(methodID,methodType,email_token);
        });

        smry_view_00.setOncheckListener(isDone -> method_view_00.setValidPhone(isDone));
    }


    /**
     * Rebuilds the body from scratch: each row becomes either a multi-value view or a single
     * key/value view, and the first name row is also saved to number history.
     */
    private void buildDetail(JSONArray billing_detail){
        try {
            lnly_body_00.removeAllViews();
            // Makes sure only the first label starting with NAMA is saved; for rows "Nama
            // Pelanggan" then "Nama Tarif", only the first value reaches the history.
            boolean isFirstName = false;

            for(int x = 0; x < billing_detail.length(); x++){

                //Attribute
                JSONObject row = billing_detail.getJSONObject(x);
                String style = row.getString("style");
                String key = row.getString("label");
                String weight = "";
                if(row.has("font_weight")) {
                    weight = row.getString("font_weight");
                }

                // Shown when the value is absent or JSON null, because isNull is true in both
                // cases.
                String value = "-";

                //Add View
                if(style.equals("multirow")){
                    TextViewMultiKV multiKV = new TextViewMultiKV(mActivity,null);
                    multiKV.setKey(key);
                    multiKV.setPadding(Utility.dpToPx(mActivity,20),0,Utility.dpToPx(mActivity,20),0);
                    multiKV.setValue(row.getJSONArray("value"));
                    lnly_body_00.addView(multiKV);

                }else{
                    if(!row.isNull("value"))
                        value = row.getString("value");
                        TexViewKV kv = new TexViewKV(mActivity,null);
                        kv.setPadding(Utility.dpToPx(mActivity,20),0,Utility.dpToPx(mActivity,20),0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lnly_body_00.addView(kv,params);

                        //Bold
                        if(!weight.isEmpty() && weight.equalsIgnoreCase("bold"))
                            kv.setBold();

                        kv.setKey(key);
                        kv.setValue(value);

                        // Upper-casing the label makes "Nama", "NAMA" and "nama" all match.
                        if(key.toUpperCase().startsWith("NAMA") && !isFirstName) {
                            //Add to history
                            HistoryView history = new HistoryView(mActivity,null);
                            String customerID = getIntent().getStringExtra("customerID");
                            String prodID = getIntent().getStringExtra("PRODUCT_ID");
                            String category = getIntent().getStringExtra("category");
                            String group_id = getIntent().getStringExtra("GROUP_ID");
                            Log.d(TAG,"productID " + prodID);
                            // Saves the displayed name together with the customer, product,
                            // category and group extras from the intent.
                            history.saveHistory(value,customerID,prodID,category,group_id);
                            isFirstName = true;
                        }
                }


            }

        } catch (JSONException e) {
            // A bad row stops the loop, and the rows added before it stay on screen.
            Utility.broadcastError(mActivity,e);
            e.printStackTrace();
        }
    }

    private void checkStatusFavorite(){
        NumberHstryDB hstryDB = new NumberHstryDB();
        hstryDB.getData(mActivity,getIntent().getStringExtra("category"),getIntent().getStringExtra("customerID"));
        // Only a favorite value of exactly 1 shows the filled heart.
        if(hstryDB.favorite == 1){
            imvw_favotite_00.setImageResource(R.drawable.ic_love);
        }else{
            imvw_favotite_00.setImageResource(R.drawable.ic_love_false);
        }
    }

    private void buildSummary(long bill,long fee_admin,long discount,long agen_profit){

        //Summary
        smry_view_00.create(bill,fee_admin,discount,agen_profit);
        smry_view_00.clearAnimation();
        smry_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in_fast));
        smry_view_00.setVisibility(View.VISIBLE);

        method_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in_fast));
        method_view_00.setVisibility(View.VISIBLE);
        // The amount to pay is the bill plus the admin fee minus the discount and the agent
        // profit, e.g. 100000 + 2500 - 1000 - 500 = 101000.
        method_view_00.create(bill + fee_admin - discount - agen_profit);
    }

    @Override
    public void onBackPressed() {
        CancelTransDialog cancel = new CancelTransDialog(mActivity);
        cancel.show();
        cancel.setOnRejectListener(() -> {
            mActivity.finish();
        });
    }

    /**
     * Sends the payment request for the stored order with the phone number and bill taken from the
     * summary view, then routes the result to a receipt, to pending handling or to an error
     * dialog.
     */
    private void createInvoice(int methodID, String bankID,String emailToken){

        //Dialog Waiting
        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        PromoService service = new PromoService(mActivity);
        service.addParam("order_id",orderID);
        service.addParam("phone_number",smry_view_00.getPhoneID());
        service.addParam("customer_bill_amount",smry_view_00.getBill());
        service.addParam("payment_method_id",methodID);
        service.addParam("payment_method_type",bankID);
        service.addParam("waiting_time",waitingTime);
        service.addParam("scheme","P");
        service.addParam("type_of_sale",1);
        service.addParam("email_token",emailToken);
        // The WaitingDialog above takes the place of the service's own loading indicator and is
        // dismissed first in the response listener.
        service.disableLoading();
        service.payPosPaid();
        service.setOnLoadListner((statusCode, message, response) -> {
            waitingDialog.dismiss();
            // Every 200 sends FINISH before the body is parsed. If inv_detail_status is present, 3
            // opens the receipt, 4 shows the listener message and any other value goes to
            // PendingService. Without that key, a status of pending goes to PendingService;
            // otherwise the body's message is shown if it has one, and if not, the listener
            // message.
            if (statusCode == 200){
                sendBroadcast(new Intent("FINISH"));
                try {

                    JSONObject obj = new JSONObject(response);
                    if(obj.has("inv_detail_status")){

                        if(obj.getInt("inv_detail_status") == 3){
                            //Success
                            //Refresh
                            sendBroadcast(new Intent("FINISH"));

                            //Intent
                            final Intent intent = new Intent(mActivity,ReceiptPostActivity.class);
                            intent.putExtra("data",response);
                            // The receipt gets the raw response string; finishing right after
                            // starting it removes this screen from the back stack.
                            new Handler().postDelayed(() -> {
                                startActivity(intent);
                                mActivity.finish();
                            },100);

                        }else if(obj.getInt("inv_detail_status") == 4){
                            //Gagal
                            showError(message);
                        }else{
                            //Pending
                            new PendingService(mActivity, PayPostpaidActivity.this::showError);
                        }
                        return;
                    }

                    // If "status" is missing, getString throws and the catch below hands over to
                    // PendingService.
                    if(obj.getString("status").equals("pending")){
                        new PendingService(mActivity, PayPostpaidActivity.this::showError);
                        return;
                    }else{
                        if(obj.has("message")){
                            showError(obj.getString("message"));
                            return;
                        }
                    }

                    //Error
                    showError(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON also ends up here and is handled as pending,
                    // not as a failure.
                    new PendingService(mActivity, PayPostpaidActivity.this::showError);
                }

            }else
                showError(message);
        });

    }

    /**
     * Every error path ends the activity once this dialog is closed.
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
