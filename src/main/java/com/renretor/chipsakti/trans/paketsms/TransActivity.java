/*
 * Sells a prepaid product from the group chosen on the previous screen to a phone number. initData
 * downloads the group's products into the local ProductDB table for the category. As the number is
 * typed, its prefix picks an operator, and loadDenom lists the stored products for that category
 * and operator. Choosing one asks the server for supplier prices, choosing a supplier opens an
 * OrderDialog, and confirming it requests an invoice whose status leads to a receipt, an error
 * dialog or PendingService. Fields set in initLayout are used by initData and initListener, so
 * initLayout must run first.
 */
package com.renretor.chipsakti.trans.paketsms;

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
import com.renretor.chipsakti.account.price.MainPriceActivity;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.data.OperatorPrifix;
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

public class TransActivity extends MyActivity {
    /**
     * Both are read from the launching intent in initData; mCategoryID scopes every ProductDB read
     * and write in this screen.
     */
    private String mCategoryID, mGroupID;

    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_phone_00;
    private HistoryView history_data_00;
    private ImageView imvw_operator_00;
    private LinearLayout lnly_denom_00;
    /**
     * Shared with mDenomAdapter and changed in place by loadDenom.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();

    private DenomAdapter mDenomAdapter;
    private SupplierView supplier_view_00;

    /**
     * Loaded for the category in initLayout and handed to the supplier view with each price check.
     */
    private GroupProductDB groupProductDB = new GroupProductDB();
    /**
     * Supplies the location parameter of both the price check and the invoice request.
     */
    private GPSTracker mGpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);

        groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

        txvw_title_00.setText(Utility.UpperAfterSpace(getIntent().getStringExtra("groupName")));

        txip_phone_00 = (TextInputLayout) findViewById(R.id.txip_phone_00);
        edtx_phone_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(true);
        imvw_operator_00 = (ImageView) findViewById(R.id.imvw_operator_00);
        // Resource id 0 leaves the operator icon empty until a prefix is recognised.
        imvw_operator_00.setImageResource(0);

        lnly_denom_00 = (LinearLayout) findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden; showDenom swaps it with the history list.
        lnly_denom_00.setVisibility(View.GONE);

        RecyclerView rcvw_denom_00 = (RecyclerView) findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        supplier_view_00 = (SupplierView) findViewById(R.id.supplier_view_00);
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        mGroupID = getIntent().getStringExtra("groupId");

        history_data_00.loadData(mCategoryID);
        ProductService service = new ProductService(mActivity);
        service.addParam("category", mCategoryID);
        service.addParam("group", mGroupID);
        service.setLoading(getLoadingBar());
        service.getProductByGroup();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                // A 200 response with no product data, including the literal text "null", closes
                // the screen with a toast.
                if (data == null || data.isEmpty() || data.equals("null")) {
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia");
                    mActivity.finish();
                } else {
                    try {
                        // The category's stored products are deleted before parsing, so a parse
                        // error leaves the category with no stored products, since insertBulk is
                        // then skipped.
                        new ProductDB().deleteByCategory(mActivity, mCategoryID);
                        JSONArray jsonArray = new JSONArray(data);
                        ArrayList<ProductDB> productDBS = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            JSONObject groupProduct = jsonObject.getJSONObject("group");
                            JSONObject dataJson = jsonObject.getJSONObject("data_json");
                            JSONObject productPrice = jsonObject.getJSONObject("price");

                            ProductDB productDB = new ProductDB();
                            productDB.productId = jsonObject.getString("id");
                            productDB.productCode = jsonObject.getString("code");
                            productDB.name = jsonObject.getString("name");
                            productDB.groupID = groupProduct.getString("id");
                            productDB.groupName = groupProduct.getString("name").toUpperCase();
                            productDB.param2 = dataJson.getString("package_name");
                            productDB.category = mCategoryID;
                            productDB.denom = productPrice.getString("denom");
                            productDB.description = jsonObject.getString("description");
                            productDB.status = "1";
                            // Without a sort value the list position is used: the fourth element
                            // (i = 3) gets queue 3.
                            productDB.queue = dataJson.isNull("sort") ? i : dataJson.getInt("sort");
                            productDB.name = jsonObject.getString("name");
                            productDB.waitingTime = jsonObject.getInt("waiting_time");
                            Log.d(TAG, "productDB.name " + productDB.name);

                            // statusUpdate is only set when both flags are present: is_new gives
                            // 1, otherwise is_update gives 2, otherwise 0, and loadDenom maps 1
                            // and 2 to isNew and isUpdate.
                            if (jsonObject.has("is_new") && jsonObject.has("is_update")) {
                                productDB.statusUpdate = jsonObject.getBoolean("is_new") ? 1 : (jsonObject.getBoolean("is_update") ? 2 : 0);
                            }

                            // Inactive products are parsed but never stored, so loadDenom never
                            // offers them.
                            if (jsonObject.getBoolean("status")) {
                                productDBS.add(productDB);
                            }
                        }

                        // The whole list is inserted in one call after the loop.
                        new ProductDB().insertBulk(mActivity, productDBS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error shows a dialog but keeps the screen open, and the number
                        // below is still prefilled.
                        Utility.showErrorDialog(mActivity, "Saat ini produk tidak tersedia");
                    }
                    // Runs after the insert, so a denomination lookup triggered by this text reads
                    // the products just stored.
                    if (getIntent().getStringExtra("number") != null) {
                        edtx_phone_00.setText(getIntent().getStringExtra("number"));
                    }
                }
            } else Utility.showErrorDialog(mActivity, message);
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            // The incoming intent is retargeted so the price screen receives the same extras,
            // including the category.
            Intent intent = getIntent();
            intent.setClass(mActivity, MainPriceActivity.class);
            startActivity(intent);
        });

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets the error, the validity tag and the operator icon; the tag
                // becomes 1 again only when onFilterHistory finds a known prefix.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);

                // Only numbers starting with "08", "+62" or "8" reach the history filter;
                // "62812..." or "0212..." is marked invalid and nothing else happens, so the
                // denomination panel keeps its state.
                if (s.toString().startsWith("08") || s.toString().startsWith("+62") || s.toString().startsWith("8")) {
                    history_data_00.filterHistory(s.toString());
                } else
                    txip_phone_00.setError("Nomor Telepon tidak valid");
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phone) {
                edtx_phone_00.setText(phone);
            }

            @Override
            public void onFilterHistory(int count, String number) {
                // Prefix lookup waits for more than 9 characters: "081234567" (9) hides the
                // denominations, "0812345678" (10) is checked.
                if (number.length() > 9) {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(number.trim());

                    // A long enough number with an unknown prefix gets an error but leaves the
                    // panel as it was.
                    if (!operatorPrifix.isValidated()) {
                        txip_phone_00.setError("Prefix tidak ditemukan");
                    } else {
                        imvw_operator_00.setImageResource(operatorPrifix.getImage());
                        txip_phone_00.setTag(1);
                        // The denomination list opens only when count is 0; otherwise it is
                        // hidden, leaving the history list visible.
                        if (count == 0) showDenom(true);
                        else showDenom(false);
                    }

                } else showDenom(false);
            }

            @Override
            public void onSelected(HistoryHolder historyDB) {
                // Setting the text also runs the text watcher above before the panel is opened.
                edtx_phone_00.setText(historyDB.number);
                edtx_phone_00.setSelection(historyDB.number.length());
                showDenom(true);
            }
        });

        mDenomAdapter.setOnSelectedListener(denomHolder -> {
            // Only the product id is passed on; checkPrice reloads the full record from ProductDB.
            checkPrice(denomHolder.productId);
        });

        supplier_view_00.setOnSelctedListener(supplierHolder -> {
            OrderDialog order = new OrderDialog(mActivity);
            // Suppliers without a web image URL get the operator icon resolved from their own
            // number.
            if (!supplierHolder.image.startsWith("http")) {
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(supplierHolder.number);
                supplierHolder.imageResource = operatorPrifix.getImage();
            }

            order.show(supplierHolder);
            // The dialog reports the payment method id before its type, while createOrderInvoice
            // takes the type first, hence the reordered arguments; totalFeeAdmin is not forwarded.
            order.setOnNextListener((data, paymentMethodId, paymentMethodType, totalFeeAdmin) -> createOrderInvoice(data, paymentMethodType, paymentMethodId));
        });
    }

    private void showDenom(boolean vis) {
        // Clearing any running animation on both views lets the new slide start from a clean
        // state.
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        // down is played by the view leaving and up by the view entering.
        Animation down = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation up = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);

        if (vis) {
            // Returning when already in the requested state avoids replaying the animation; the
            // denominations are still reloaded for the current number.
            if (lnly_denom_00.getVisibility() == View.VISIBLE) {
                OperatorPrifix current = new OperatorPrifix();
                // Recomputed from the field because the number may have changed since the panel
                // opened.
                current.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
                if (current.isValidated()) loadDenom(current.getOperator());
                return;
            }
            lnly_denom_00.setAnimation(up);
            lnly_denom_00.setVisibility(View.VISIBLE);
            // Opening the panel hides the history list; the else branch does the reverse.
            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(down);

            OperatorPrifix operatorPrifix = new OperatorPrifix();
            operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());

            // If the prefix is not recognised, the panel opens with whatever mDenoms last held.
            if (operatorPrifix.isValidated()) loadDenom(operatorPrifix.getOperator());
        } else {
            // Already hidden: return without replaying the slide-out.
            if (lnly_denom_00.getVisibility() == View.GONE) return;
            lnly_denom_00.setAnimation(down);
            lnly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(up);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the history view receives every activity result this screen gets.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void loadDenom(String operator) {
        // Cleared before refilling so switching operator never mixes two operators' products.
        mDenoms.clear();
        // Products come from the local table, not the server, so this depends on initData having
        // stored them for the category.
        ArrayList<ProductDB> productDBS = new ProductDB().getAllDataByQueue(mActivity, mCategoryID, operator);

        for (ProductDB p : productDBS) {
            DenomHolder denom = new DenomHolder();
            denom.productCode = p.productCode;
            denom.productId = p.productId;
            denom.description = p.description;
            denom.productName = p.name;
            // statusUpdate 1 marks new, 2 marks updated, and 0 or any other value marks neither.
            denom.isNew = p.statusUpdate == 1;
            denom.isUpdate = p.statusUpdate == 2;

            mDenoms.add(denom);
        }
        mDenomAdapter.notifyDataSetChanged();
    }


    private void checkPrice(String prodId) {
        ProductDB productDB = new ProductDB();
        // getDataById fills this object, which the supplier view receives alongside the price
        // data.
        productDB.getDataById(mActivity, prodId);

        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id", prodId);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.checkPrice();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                // Starts empty so a response that fails to parse still shows the supplier view,
                // with an empty array.
                JSONArray jsonArray = new JSONArray();
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
                edtx_phone_00.clearFocus();

                try {
                    jsonArray = new JSONArray(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The number is read from the field when the response arrives, not when the
                // product was picked.
                supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(), jsonArray, groupProductDB, productDB);
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    private void createOrderInvoice(SupplierHolder supplierHolder, String paymentMethodType, int paymentMethodId) {
        ProductDB productDB = new ProductDB();
        // Loaded only for waitingTime, which is sent with the invoice.
        productDB.getDataById(mActivity, supplierHolder.productId);

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        // A waiting dialog replaces the service's own loading indicator, which disableLoading
        // turns off below; it is dismissed first in the callback whatever the code.
        waitingDialog.show();

        TransactionService service = new TransactionService(mActivity);
        // group_id and member_id are parsed from the account record, so a non-numeric value throws
        // NumberFormatException before the request is sent.
        service.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id", Integer.parseInt(mAccountDB.id));
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("product_id", supplierHolder.productId);
        service.addParam("product_hpp_id", supplierHolder.productHppId);
        service.addParam("payment_method_id", paymentMethodId);
        service.addParam("payment_method_type", paymentMethodType);
        // customer_id is the value returned by getPhoneNumber, the same value saved to history on
        // success.
        service.addParam("customer_id", operatorPrifix.getPhoneNumber());
        // The supplier's discounted price is sent as total_price.
        service.addParam("total_price", supplierHolder.discountPrice);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("waiting_time", productDB.waitingTime);
        service.disableLoading();
        service.requestInvoice();
        service.setOnLoadListner((code, message, data) -> {
            waitingDialog.dismiss();
            if (code == 200) {
                JSONObject transResponse;
                try {
                    transResponse = new JSONObject(data);
                    // A response without inv_detail_status is never a completed order. "pending"
                    // is passed to PendingService; otherwise the response's message is shown, or
                    // the call's message if there is none. A missing status key throws and is
                    // passed to PendingService.
                    if (!transResponse.has("inv_detail_status")) {
                        if (transResponse.getString("status").equals("pending")) {
                            new PendingService(mActivity, message2 -> showError(message2));
                        } else if (transResponse.has("message")) {
                            showError(transResponse.getString("message"));
                        } else {
                            showError(message);
                        }
                        return;
                    }

                    // Status 3 leads to the receipt, 4 to an error dialog with the call's message,
                    // and any other value to PendingService.
                    if (transResponse.getInt("inv_detail_status") == 3) {
                        Intent receipt = new Intent(mActivity, ReceiptActivity.class);
                        // The raw response is passed to the receipt screen unchanged.
                        receipt.putExtra("data", data);
                        // The FINISH broadcast goes out before the receipt opens, for any receiver
                        // registered for that action.
                        sendBroadcast(new Intent("FINISH"));
                        startActivity(receipt);

                        // History is saved only for status 3, under the name "Unknown", with the
                        // supplier's product, category and group.
                        history_data_00.saveHistory("Unknown", operatorPrifix.getPhoneNumber(), supplierHolder.productId, supplierHolder.productCategoryID, supplierHolder.productGroup);
                        mActivity.finish();
                    } else if (transResponse.getInt("inv_detail_status") == 4) {
                        Utility.showErrorDialog(mActivity, message);
                    } else
                        new PendingService(mActivity, message1 -> showError(message1));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparsable responses fall back to PendingService rather than an error
                    // dialog.
                    new PendingService(mActivity, message3 -> showError(message3));
                }
            } else Utility.showErrorDialog(mActivity, message);
        });
    }

    private void showError(String message) {
        ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(message);
        dialog.show();
        // Closing the dialog also hides the supplier view.
        dialog.setOnCloseListener(() -> supplier_view_00.hide());
    }
}
