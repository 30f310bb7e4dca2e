/*
 * Lets the user choose a token denomination for a customer whose inquiry has already succeeded,
 * then pays for it. The inquiry JSON in the "inquery" extra supplies the order id, waiting time,
 * fees and the billing rows shown at the top. Denominations are loaded separately from
 * DenomProductFB under "PLN_TOKEN". Picking one hides the list and shows the summary and the
 * payment methods, and choosing a method creates the invoice through the promo or the regular
 * transaction service, depending on the type_of_sale extra. handleResponse then opens the receipt,
 * shows an error or hands over to PendingService.
 */
package com.renretor.chipsakti.trans.pln;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.firebase.DenomProductFB;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.TexViewKV;
import com.renretor.chipsakti.trans.global.TextViewMultiKV;
import com.renretor.chipsakti.trans.global.WaitingDialog;
import com.renretor.chipsakti.trans.global.denom.DenomAdapter;
import com.renretor.chipsakti.trans.global.denom.DenomHolder;
import com.renretor.chipsakti.trans.global.paymethod.PayMethodView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NominalTokenActivity extends MyActivity {

    private TextView txvw_title_00, txvw_select_00;
    private LinearLayout lnly_body_00, lnly_denom_00, lnly_sumary_00;
    private NestedScrollView nstd_body_00;
    private SummaryView smry_view_00;
    private PayMethodView method_view_00;
    private DenomAdapter mDenomAdapter;
    private RelativeLayout rvly_action_00;

    /**
     * Admin fee, discount and agent profit from the inquiry; they feed both the summary and the
     * payable total, and stay 0 if parsing fails before they are read.
     */
    private long admin, discount, profit;
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();


    /**
     * Order id and waiting time from the inquiry, sent again with the invoice request; both stay 0
     * if the inquiry was not read.
     */
    private int orderID = 0;
    private int waitingTime = 0;

    @Override
    protected int setLayout() {
        return R.layout.trans_pln_activity_nominal;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        smry_view_00 = findViewById(R.id.smry_view_00);
        method_view_00 = findViewById(R.id.method_view_00);
        lnly_sumary_00 = findViewById(R.id.lnly_sumary_00);
        txvw_select_00 = findViewById(R.id.txvw_select_00);
        nstd_body_00 = findViewById(R.id.nstd_body_00);
        rvly_action_00 = findViewById(R.id.rvly_action_00);

        // The adapter is built over mDenoms, which loadDenom fills later.
        RecyclerView rcvw_denom_00 = findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        // The summary and the action bar stay hidden until a denomination is picked.
        lnly_sumary_00.setVisibility(View.GONE);
        rvly_action_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));

        // Denominations are requested before the inquiry is parsed, so the list is loaded even
        // when the inquiry cannot be read.
        loadDenom();
        try {
            JSONObject object = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("inquery")));
            // Keys are read in order, and getInt and getLong throw on a missing key. A failure
            // keeps the values read before it, leaves the rest at 0 and skips the billing rows,
            // and the error dialog then closes the screen.
            orderID = object.getInt("id");
            waitingTime = object.getJSONObject("product").getInt("waiting_time");

            admin = object.getLong("fee_admin");
            discount = object.getLong("discount");
            profit = object.getLong("agen_profit");

            buildDetail(object.getJSONArray("billing_details"));
        } catch (JSONException e) {
            e.printStackTrace();
            showError("Data tagihan tidak dapat dibaca");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mDenomAdapter.setOnSelectedListener(holder -> {
            // The product code is both the label and the bill amount: a code of "20000" is shown
            // as PLN plus its currency form and priced at 20000, so the code must be a plain
            // decimal number for Long.parseLong.
            txvw_select_00.setText("PLN" + MyCurrency.toCurrnecy(holder.productCode));
            selectedProduct(Long.parseLong(holder.productCode));
        });
        // Undoes a selection: the list slides back in, the summary hides at once, and the action
        // bar is set GONE only after 200 ms so its slide-out animation can play first.
        findViewById(R.id.rvly_change_00).setOnClickListener(view -> {
            lnly_denom_00.clearAnimation();
            lnly_denom_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
            lnly_denom_00.setVisibility(View.VISIBLE);

            lnly_sumary_00.setVisibility(View.GONE);

            rvly_action_00.clearAnimation();
            rvly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
            new Handler().postDelayed(() -> rvly_action_00.setVisibility(View.GONE), 200);
        });
        // methodService is not used here. The flash-sale path is chosen by the same type_of_sale
        // extra that the input screen used for its inquiry.
        method_view_00.setOnNextListener((methodID, methodType, methodService, emailToken) -> {
            if (getIntent().getBooleanExtra("type_of_sale", false)) {
                createInvoiceFlashSale(methodID, methodType, emailToken);
            } else {
                createInvoice(methodID, methodType, emailToken);
            }
        });
        smry_view_00.setOncheckListener(check -> method_view_00.setValidPhone(check));
    }

    private void loadDenom() {
        // The list is cleared before reading, entries are appended in callback order, and the
        // adapter is notified once after the whole batch.
        mDenoms.clear();
        DenomProductFB productFB = new DenomProductFB(mActivity);
        productFB.get("PLN_TOKEN");
        productFB.setOnReadListener(bundleArrayList -> {
            for (int i = 0; i < bundleArrayList.size(); i++) {
                Bundle bundle = bundleArrayList.get(i);
                DenomHolder holder = new DenomHolder();
                holder.productCode = bundle.getString("code");
                holder.productName = bundle.getString("name");
                mDenoms.add(holder);
            }
            mDenomAdapter.notifyDataSetChanged();
        });
    }

    private void buildSummary(long bills) {
        smry_view_00.create(bills, admin, discount, profit);
        smry_view_00.clearAnimation();
        smry_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        smry_view_00.setVisibility(View.VISIBLE);

        rvly_action_00.clearAnimation();
        rvly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        rvly_action_00.setVisibility(View.VISIBLE);

        // The payable total is the bill plus the admin fee, minus discount and agent profit, e.g.
        // 50000 + 2500 - 1000 - 500 = 51000.
        long total = (bills + admin) - discount - profit;
        method_view_00.create(total);
    }

    /**
     * Rebuilds the detail rows from scratch. A "multirow" item puts an array value in a
     * TextViewMultiKV, and any other style gets a single TexViewKV whose null value shows as "-".
     * On a JSONException the rows added so far stay and the error is broadcast.
     */
    private void buildDetail(JSONArray array) {
        try {
            lnly_body_00.removeAllViews();
            boolean isName = false;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String style = object.getString("style");
                String label = object.getString("label");
                String value = "-";

                if (style.equals("multirow")) {
                    TextViewMultiKV multiRow = new TextViewMultiKV(mActivity, null);
                    multiRow.setKey(label);
                    multiRow.setValue(object.getJSONArray("value"));
                    multiRow.setPadding(Utility.dpToPx(mActivity, 20), 0, Utility.dpToPx(mActivity, 20), 0);
                    lnly_body_00.addView(multiRow);

                } else {
                    if (!object.isNull("value")) {
                        value = object.getString("value");
                    }

                    TexViewKV texViewKV = new TexViewKV(mActivity, null);

                    texViewKV.setPadding(Utility.dpToPx(mActivity, 20), 0, Utility.dpToPx(mActivity, 20), 0);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lnly_body_00.addView(texViewKV, params);
                    texViewKV.setKey(label);
                    texViewKV.setValue(value);

                    // Only the first label starting with NAMA, in any letter case, saves a history
                    // entry. It pairs that value with the customerID, PRODUCT_ID, category and
                    // group extras.
                    if (label.toUpperCase().startsWith("NAMA") && !isName) {
                        isName = true;
                        HistoryView historyView = new HistoryView(mActivity, null);
                        historyView.saveHistory(value,
                                getIntent().getStringExtra("customerID"),
                                getIntent().getStringExtra("PRODUCT_ID"),
                                getIntent().getStringExtra("category"),
                                getIntent().getStringExtra("group"));
                    }
                }
            }
        } catch (JSONException e) {
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        }
    }

    /**
     * Hides the denomination list and shows the summary and payment methods. buildSummary then
     * animates the summary and action bar in and sets the payable total, and the body scrolls to
     * the bottom so they are in view.
     */
    private void selectedProduct(long bill) {
        lnly_denom_00.clearAnimation();
        lnly_denom_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
        lnly_denom_00.setVisibility(View.GONE);

        smry_view_00.create(bill, admin, discount, profit);
        lnly_sumary_00.clearAnimation();
        lnly_sumary_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_sumary_00.setVisibility(View.VISIBLE);
        method_view_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        method_view_00.setVisibility(View.VISIBLE);

        buildSummary(bill);
        nstd_body_00.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * A WaitingDialog takes the place of the service's own loader, which is disabled, and it is
     * dismissed before handleResponse runs. The order id and waiting time come from the inquiry,
     * the phone and bill from the summary view.
     */
    private void createInvoice(int methodID, String methodType, String emailToken) {
        WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();
        TransactionService service = new TransactionService(mActivity);
        service.addParam("order_id", orderID);
        service.addParam("phone_number", smry_view_00.getPhoneID());
        service.addParam("customer_bill_amount", smry_view_00.getBill());
        service.addParam("payment_method_id", methodID);
        service.addParam("payment_method_type", methodType);
        service.addParam("waiting_time", waitingTime);
        service.addParam("scheme", "N");
        service.addParam("email_token", emailToken);
        service.disableLoading();
        service.createInvPostpaid();
        service.setOnLoadListner((code, message, data) -> {
            dialog.dismiss();
            handleResponse(code, message, data);
        });
    }

    /**
     * Sends the same parameters as createInvoice through PromoService's payPosPaid, adding
     * type_of_sale set to 1.
     */
    private void createInvoiceFlashSale(int methodID, String methodType, String emailToken) {
        WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();
        PromoService service = new PromoService(mActivity);
        service.addParam("order_id", orderID);
        service.addParam("phone_number", smry_view_00.getPhoneID());
        service.addParam("customer_bill_amount", smry_view_00.getBill());
        service.addParam("payment_method_id", methodID);
        service.addParam("payment_method_type", methodType);
        service.addParam("waiting_time", waitingTime);
        service.addParam("scheme", "N");
        service.addParam("email_token", emailToken);
        service.addParam("type_of_sale", 1);
        service.disableLoading();
        service.payPosPaid();
        service.setOnLoadListner((code, message, data) -> {
            dialog.dismiss();
            handleResponse(code, message, data);
        });
    }

    /**
     * Any 200 first broadcasts "FINISH", closing the number input screen whatever the invoice
     * status. Without inv_detail_status, a "pending" status starts PendingService; otherwise an
     * error shows the body's message if present. Status 3 opens the receipt, 4 shows an error, and
     * any other value is treated as pending. If neither key is present, the JSONException hands
     * over to PendingService.
     */
    private void handleResponse(int code, String message, String data) {
        if (code == 200) {
            sendBroadcast(new Intent("FINISH"));
            try {
                JSONObject result = new JSONObject(data);
                if (!result.has("inv_detail_status")) {
                    if (result.getString("status").equals("pending")) {
                        new PendingService(mActivity, this::showError);
                    } else {
                        if (result.has("message")) {
                            showError(result.getString("message"));
                        } else {
                            showError(message);
                        }
                    }
                    return;
                }
                if (result.getInt("inv_detail_status") == 3) {
                    Intent intent = new Intent(mActivity, ReceiptPostActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                    // Finishing after starting the receipt removes the payment screen from the
                    // back stack.
                    mActivity.finish();
                } else {
                    if (result.getInt("inv_detail_status") == 4) {
                        showError(message);
                    } else {
                        new PendingService(mActivity, this::showError);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Also reached when data is not JSON or inv_detail_status is not an integer.
                new PendingService(mActivity, this::showError);
            }
        } else {
            showError(message);
        }
    }

    /**
     * Closing the dialog runs onBackPressed, so every error, including an unreadable inquiry, ends
     * by leaving this screen.
     */
    private void showError(String message) {
        ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(message);
        dialog.show();
        dialog.setOnCloseListener(this::onBackPressed);
    }

}
