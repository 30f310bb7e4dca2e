/*
 * Runs the e-wallet top-up flow for one product group: caching its products, taking a phone
 * number, listing denominations, checking prices and placing the order. initData downloads the
 * group's products into the local ProductDB table, and loadDenom later reads them back from there
 * instead of from the network. Typing in the phone field filters HistoryView, whose callbacks
 * decide whether the denomination panel or the history list is visible. Choosing a denomination
 * calls checkPrice, which fills SupplierView. Choosing a supplier opens OrderDialog, whose
 * confirmation calls createOrderInvoice, and the invoice reply routes to the receipt, a pending
 * check or an error dialog.
 */
package com.renretor.chipsakti.trans.ewallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.WaitingDialog;
import com.renretor.chipsakti.trans.global.denom.DenomAdapter;
import com.renretor.chipsakti.trans.global.denom.DenomHolder;
import com.renretor.chipsakti.trans.global.invoice.OrderDialog;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;
import com.renretor.chipsakti.trans.global.supplier.SupplierView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainEwalletActivity extends MyActivity {

    private ImageView imvw_operator_00;

    private TextInputLayout txip_phone_00;

    private TextInputEditText edtx_phone_00;

    /**
     * Shows past numbers for this category and reports filter results through its
     * OnActionListener; it and lnly_denom_00 are shown one at a time by showDenom.
     */
    private HistoryView history_data_00;

    private GPSTracker mGpsTracker;

    private SupplierView supplier_view_00;

    private LinearLayout lnly_denom_00;

    /**
     * Adapter bound to mDenoms; loadDenom refills that list in place and notifies it.
     */
    private DenomAdapter mDenomAdapter;

    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();

    /**
     * Both come from intent extras in initData and key the product cache reads and writes.
     */
    private String mCategoryID, mGroupID;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(getIntent().getStringExtra("groupName"));

        txip_phone_00 = findViewById(R.id.txip_phone_00);

        edtx_phone_00 = findViewById(R.id.edtx_phone_00);

        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(true);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);

        // Resource id 0 clears any operator image.
        imvw_operator_00.setImageResource(0);

        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        // Hidden at start; only showDenom makes it visible.
        lnly_denom_00.setVisibility(View.GONE);

        RecyclerView rcvw = findViewById(R.id.rcvw_denom_00);
        rcvw.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw.setAdapter(mDenomAdapter);

        supplier_view_00 = findViewById(R.id.supplier_view_00);

        // Its location parameter is sent with both the price check and the invoice request.
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        mGroupID = getIntent().getStringExtra("groupId");

        history_data_00.loadData(mCategoryID);

        ProductService oService = new ProductService(mActivity);
        oService.addParam("category", mCategoryID);
        oService.addParam("group", mGroupID);
        oService.setLoading(getLoadingBar());
        oService.getProductByGroup();
        oService.setOnLoadListner((statusCode, message, result) -> {
            if (statusCode == 200) {
                try {
                    // An empty body or the literal text "null" is treated as no products: the user
                    // sees a toast and the screen closes.
                    if (result != null && !result.isEmpty() && !result.equals("null")) {
                        JSONArray array = new JSONArray(result);

                        ArrayList<ProductDB> bulkData = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            JSONObject group = item.getJSONObject("group");
                            JSONObject data_json = item.getJSONObject("data_json");
                            JSONObject price = item.getJSONObject("price");

                            ProductDB productDB = new ProductDB();
                            productDB.productId = item.getString("id");
                            productDB.productCode = item.getString("code");
                            productDB.name = item.getString("name");
                            productDB.groupID = group.getString("id");
                            // Group names are stored in upper case, so "gopay" is cached as
                            // "GOPAY".
                            productDB.groupName = group.getString("name").toUpperCase();
                            productDB.param2 = data_json.getString("package_name");
                            productDB.category = mCategoryID;
                            productDB.denom = price.getString("denom");
                            productDB.description = item.getString("description");
                            productDB.status = "1";
                            // A null sort falls back to the item's array index, so the third item
                            // without a sort value gets queue 2.
                            productDB.queue = data_json.isNull("sort") ? i : data_json.getInt("sort");
                            productDB.name = item.getString("name");
                            productDB.waitingTime = item.getInt("waiting_time");

                            // If either flag is missing, statusUpdate is left untouched; is_new
                            // wins when both flags are true.
                            if (item.has("is_new") && item.has("is_update")) {
                                if (item.getBoolean("is_new")) {
                                    productDB.statusUpdate = 1;
                                } else if (item.getBoolean("is_update")) {
                                    productDB.statusUpdate = 2;
                                } else {
                                    productDB.statusUpdate = 0;
                                }
                            }

                            // Only products with status true are cached, so inactive ones never
                            // reach the denomination list.
                            if (item.getBoolean("status")) {
                                bulkData.add(productDB);
                            }
                        }
                        // Deleting the group's old rows before the bulk insert replaces the cache
                        // for this category and group. A JSONException in the loop skips both
                        // calls, so the previous cache stays.
                        new ProductDB().deleteByGroup(mActivity, mCategoryID, mGroupID);
                        new ProductDB().insertBulk(mActivity, bulkData);
                    } else {
                        Utility.showToastError(mActivity, "Saat ini produk tidak tersedia");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia");
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit clears the field error, resets the tag to 0 and clears the operator
                // image, then refilters the history, which reports back through onFilterHistory.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);

                imvw_operator_00.setImageResource(0);

                history_data_00.filterHistory(s.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {

            @Override
            public void onReadContact(String number) {
                edtx_phone_00.setText(number);
            }

            @Override
            public void onFilterHistory(int length, String number) {

                if (number.length() > 9) {
                    txip_phone_00.setTag(1);

                    if (length == 0)
                        showDenom(true);
                    else
                        showDenom(false);
                } else {
                    showDenom(false);
                }

            }

            @Override
            public void onSelected(HistoryHolder holder) {
                // Moving the cursor to the end lets the user keep typing after the selected
                // number.
                edtx_phone_00.setText(holder.number);
                edtx_phone_00.setSelection(holder.number.length());

                showDenom(true);
            }
        });

        // Only the product id goes on; checkPrice reloads the rest from the local cache.
        mDenomAdapter.setOnSelectedListener(holder -> checkPrice(holder.productId));

        supplier_view_00.setOnSelctedListener(holder -> {
            OrderDialog mDialogOrder = new OrderDialog(mActivity);
            mDialogOrder.show(holder);
            // The listener's argument order differs from createOrderInvoice, which takes the type
            // before the id; the OTP code is not forwarded.
            mDialogOrder.setOnNextListener((supplier, paymentMethodId, paymentMethodType, otpCode) -> createOrderInvoice(supplier, paymentMethodType, paymentMethodId));
        });
    }

    /**
     * Toggles between the denomination panel and history with slide animations. Clearing both
     * views' animations first stops a running animation from overlapping the new one.
     */
    private void showDenom(boolean isShow) {
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();

        Animation outUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation inUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);

        if (isShow) {
            // The visibility check makes repeated calls harmless: loadDenom runs only when the
            // panel goes from hidden to visible, not on every keystroke that leaves it shown.
            if (lnly_denom_00.getVisibility() != View.VISIBLE) {
                lnly_denom_00.setAnimation(inUp);
                lnly_denom_00.setVisibility(View.VISIBLE);

                history_data_00.setVisibility(View.GONE);
                history_data_00.setAnimation(outUp);

                loadDenom();
            }
        } else {
            if (lnly_denom_00.getVisibility() != View.GONE) {
                lnly_denom_00.setAnimation(outUp);
                lnly_denom_00.setVisibility(View.GONE);

                history_data_00.setVisibility(View.VISIBLE);
                history_data_00.setAnimation(inUp);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so HistoryView can handle results of requests it started.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the denomination list from the ProductDB rows that initData stored for this
     * category and group. It shows only what has already been cached when the panel opens.
     */
    private void loadDenom() {
        mDenoms.clear();

        ArrayList<ProductDB> products = new ProductDB().getAllDataByGroup(mActivity, mCategoryID, mGroupID);

        for (ProductDB o : products) {
            Log.d(TAG, "Status Update : " + o.statusUpdate);
            DenomHolder holder = new DenomHolder();
            holder.productCode = o.productCode;
            holder.productId = o.productId;
            holder.description = o.description;
            holder.productName = o.name;
            // statusUpdate 1 maps to the new badge and 2 to the updated badge; any other value
            // sets neither.
            holder.isNew = o.statusUpdate == 1;
            holder.isUpdate = o.statusUpdate == 2;
            mDenoms.add(holder);
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    /**
     * Requests supplier prices for one product and hands them, with the typed phone number and
     * cached product and group data, to SupplierView.
     */
    private void checkPrice(String productId) {
        ProductDB product = new ProductDB();
        product.getDataById(mActivity, productId);

        // The phone is read and trimmed when the request starts, so edits made during the request
        // do not change what SupplierView shows.
        String phone = Objects.requireNonNull(edtx_phone_00.getText()).toString().trim();

        ProductService oService = new ProductService(mActivity);
        oService.setLoading(getLoadingBar());
        oService.addZonID(mActivity);
        oService.addParam("product_id", productId);
        oService.addParam("location", mGpsTracker.getLocationParam());
        oService.checkPrice();
        oService.setOnLoadListner((statusCode, message, result) -> {
            if (statusCode == 200) {
                try {
                    GroupProductDB groupProductDB = new GroupProductDB();
                    groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

                    String imageUrl = getIntent().getStringExtra("groupImage");

                    // An empty reply becomes an empty JSONArray, so SupplierView is still called
                    // and can show that no supplier is available.
                    if (!result.isEmpty()) {
                        JSONArray data = new JSONArray(result);
                        supplier_view_00.showPrepaid(phone, data, groupProductDB, product, imageUrl);
                    } else {
                        JSONArray data = new JSONArray();
                        supplier_view_00.showPrepaid(phone, data, groupProductDB, product, imageUrl);
                    }
                    // Dropping focus from the phone field leaves the price list in view.
                    edtx_phone_00.clearFocus();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Gagal memuat harga produk");
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Sends the purchase to TransactionService and routes the reply by inv_detail_status or
     * status.
     */
    private void createOrderInvoice(SupplierHolder holder, String payment_method_type, int payment_method_id) {
        ProductDB product = new ProductDB();
        product.getDataById(mActivity, holder.productId);

        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        TransactionService oService = new TransactionService(mActivity);
        // The account's group and member ids must be numeric strings, since parseInt throws on
        // anything else.
        oService.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        oService.addParam("member_id", Integer.parseInt(mAccountDB.id));
        oService.addParam("zonid", mAccountDB.memberID);
        oService.addParam("product_id", holder.productId);
        oService.addParam("product_hpp_id", holder.productHppId);
        oService.addParam("payment_method_id", payment_method_id);
        oService.addParam("payment_method_type", payment_method_type);
        // The customer id is the untrimmed field text, unlike the trimmed phone used in
        // checkPrice.
        oService.addParam("customer_id", Objects.requireNonNull(edtx_phone_00.getText()).toString());
        oService.addParam("total_price", holder.discountPrice);
        oService.addParam("location", mGpsTracker.getLocationParam());
        oService.addParam("waiting_time", product.waitingTime);
        // The request's own loading bar is turned off because the WaitingDialog shown above covers
        // the wait; it is dismissed first in the callback for every outcome.
        oService.disableLoading();
        oService.requestInvoice();
        oService.setOnLoadListner((statusCode, message, result) -> {

            waitingDialog.dismiss();
            if (statusCode == 200) {
                // The number is saved to history on any 200 reply, before the invoice status is
                // known, so failed or pending orders are recorded too.
                history_data_00.saveHistory("Unknown", Objects.requireNonNull(edtx_phone_00.getText()).toString(), holder.productId, holder.productCategoryID, holder.productGroup);

                try {
                    JSONObject data = new JSONObject(result);

                    if (data.has("inv_detail_status")) {
                        // Status 3 opens the receipt with the raw reply, broadcasts "FINISH" and
                        // closes this screen; status 4 shows the server message.
                        if (data.getInt("inv_detail_status") == 3) {
                            Intent toReceipt = new Intent(mActivity, ReceiptActivity.class);
                            toReceipt.putExtra("data", result);
                            startActivity(toReceipt);
                            sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();
                        } else if (data.getInt("inv_detail_status") == 4) {
                            Utility.showErrorDialog(mActivity, message);
                        } else {
                            // For other detail statuses, "failed" shows the reply's message and
                            // anything else is handed to PendingService to follow up.
                            if (data.getString("status").equals("failed")) {
                                showError(data.getString("message"));
                            } else {
                                new PendingService(mActivity, this::showError);
                            }
                        }
                    } else {
                        // Without inv_detail_status, only "pending" goes to PendingService; any
                        // other status shows the reply's message, or the server message when there
                        // is none.
                        if (data.getString("status").equals("pending")) {
                            new PendingService(mActivity, this::showError);
                        } else {
                            if (data.has("message")) {
                                showError(data.getString("message"));
                            } else {
                                showError(message);
                            }
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    // A reply that cannot be parsed is treated as still pending, not as failed.
                    new PendingService(mActivity, this::showError);
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Shows a transaction-failed dialog; closing it runs onBackPressed, so the user leaves this
     * screen after a failed order.
     */
    private void showError(String message) {
        ErrorDialog mCustomDialog = new ErrorDialog(mActivity);
        mCustomDialog.setTitleCustom("Gagal Transaksi");
        mCustomDialog.setDescriptionCustom(message);
        mCustomDialog.show();
        mCustomDialog.setOnCloseListener(this::onBackPressed);
    }

}
