/*
 * Runs the purchase flow for one prepaid product category. Products are fetched from a server and
 * cached locally. Once the typed phone number matches a known operator prefix, the cached products
 * are listed as denominations. Picking one fetches supplier prices, and picking a supplier opens
 * an order dialog that leads to an invoice request. initData and initListener use views that
 * initLayout looks up, so initLayout has to run first. The phone field drives the whole flow: text
 * changes go to the history view, which calls back through onFilterHistory, and that decides
 * whether showDenom opens the denomination panel.
 */
package com.renretor.chipsakti.trans.wifiid;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.renretor.chipsakti.connection.pref.MyPreference;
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

/**
 * Screen state lives in the views and in fields filled by initLayout and initData; every server
 * reply is handled in a listener registered on the service object that sent the request.
 */
public class MainWifiidActivity extends MyActivity {

    private LinearLayout lnly_denom_00;
    private TextInputEditText edtx_phone_00;
    private HistoryView history_data_00;
    private TextInputLayout txip_phone_00;
    /**
     * The adapter is built over this same list instance, so loadDenom clears and refills it in
     * place and then notifies; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    /**
     * Filled from the local database by category in initLayout; its name becomes the title, and
     * the object is later handed to the supplier view with every price result.
     */
    private GroupProductDB groupProductDB = new GroupProductDB();
    private ImageView imvw_operator_00;
    private SupplierView supplier_view_00;
    private GPSTracker mGpsTracker;
    /**
     * Stays empty until initData copies the "category" extra into it; loadDenom and history
     * loading both read it from here.
     */
    private String mCategoryID = "";
    private DenomAdapter mDenomAdapter;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }

    @Override
    protected void initLayout() {

        this.setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        // getDataByCategory fills this object's own fields, which is why its name can be read
        // straight after the call.
        groupProductDB.getDataByCategory(mActivity, this.getIntent().getStringExtra("category"));
        txvw_title_00.setText(groupProductDB.name);

        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(true);
        imvw_operator_00 = findViewById(R.id.imvw_operator_00);
        // Resource id 0 clears the operator icon until a number's prefix is recognised.
        imvw_operator_00.setImageResource(0);
        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden; showDenom reveals it only after a valid number or
        // a history pick.
        lnly_denom_00.setVisibility(View.GONE);

        RecyclerView rcvw_denom_00 = findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        supplier_view_00 = findViewById(R.id.supplier_view_00);

        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {

        mCategoryID = this.getIntent().getStringExtra("category");
        history_data_00.loadData(mCategoryID);

        // Asks the server for the category's products, filtered by the package id stored in
        // preferences.
        ProductService service = new ProductService(mActivity);
        service.addParam("category_id", mCategoryID);
        service.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.request();
        service.setOnLoadListner((result_code, message, result_body) -> {
            if (result_code == 200) {

                try {

                    // The body must be a JSON array of product objects; each object is copied into
                    // a ProductDB row for the local cache.
                    JSONArray jsdt = new JSONArray(result_body);
                    ArrayList<ProductDB> productDBS = new ArrayList<>();
                    for (int i = 0; i < jsdt.length(); i++) {

                        JSONObject jsob = jsdt.getJSONObject(i);
                        // Every element needs "group" and "data_json" objects; a missing key
                        // throws JSONException, which ends the loop before insertBulk, so nothing
                        // from that response is cached.
                        JSONObject jsgr = jsob.getJSONObject("group");
                        JSONObject jdat = jsob.getJSONObject("data_json");
                        ProductDB productDB = new ProductDB();
                        productDB.productId = jsob.getString("id");
                        productDB.productCode = jsob.getString("code");
                        productDB.name = jsob.getString("name");
                        productDB.groupName = jsgr.getString("name").toUpperCase();
                        // The package name from data_json is kept in param2, and its "sort" value
                        // becomes the row's queue position.
                        productDB.param2 = jdat.getString("package_name");
                        productDB.category = mCategoryID;
                        productDB.denom = jsob.getString("denom");
                        productDB.description = jsob.getString("description");
                        // Every fetched product is stored as status "1".
                        productDB.status = "1";
                        productDB.queue = jdat.getInt("sort");
                        productDB.waitingTime = jsob.getInt("waiting_time");
                        productDBS.add(productDB);
                    }

                    new ProductDB().insertBulk(mActivity, productDBS);

                } catch (JSONException e) {

                    e.printStackTrace();
                }

                // Runs only on a 200 reply, even if parsing failed. setText fires the text
                // watcher, and showDenom(true) then opens the panel without waiting for the
                // history callback.
                if (this.getIntent().getStringExtra("number") != null) {
                    edtx_phone_00.setText(this.getIntent().getStringExtra("number"));
                    showDenom(true);
                }
            }
        });
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> this.onBackPressed());

        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            // Reuses this activity's own intent with the class swapped, so extras such as
            // "category" carry over to the price screen.
            Intent intent = this.getIntent();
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
                // Every edit first clears the error, resets the tag to 0 and removes the icon; the
                // tag becomes 1 again only when onFilterHistory accepts the prefix.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                // Only numbers starting with "08", "+62" or "8" reach the history filter; for
                // example "0812" is filtered, while "62812" gets the invalid-number error.
                if (s.toString().startsWith("08") || s.toString().startsWith("+62") || s.toString().startsWith("8"))
                    history_data_00.filterHistory(s.toString());
                else
                    txip_phone_00.setError("Nomor Telepon tidak valid");
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phone) {
                edtx_phone_00.setText(phone);
            }

            @Override
            public void onFilterHistory(int length, String phone) {
                // Prefix lookup starts only past nine characters: "081234567" (9) hides the
                // denominations, while "0812345678" (10) is checked against OperatorPrifix.
                if (phone.length() > 9) {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(phone.trim());
                    if (operatorPrifix.isValidated()) {
                        imvw_operator_00.setImageResource(operatorPrifix.getImage());
                        txip_phone_00.setTag(1);
                        // With a valid prefix, the panel opens only when the history view reports
                        // a length of 0; any other length keeps the history visible.
                        if (length == 0)
                            showDenom(true);
                        else
                            showDenom(false);
                    } else {
                        txip_phone_00.setError("Prefix tidak ditemukan");
                    }
                } else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder data) {
                // setText also fires the watcher; the cursor is moved to the end, and the panel is
                // forced open whatever the filter decides.
                edtx_phone_00.setText(data.number);
                edtx_phone_00.setSelection(data.number.length());
                showDenom(true);
            }
        });

        // Tapping a denomination requests supplier prices for that product id.
        mDenomAdapter.setOnSelectedListener(denomHolder -> checkPrice(denomHolder.productId));

        supplier_view_00.setOnSelctedListener(holder -> {
            OrderDialog orderDialog = new OrderDialog(mActivity);
            orderDialog.show(holder);
            // The dialog reports the method id before the type, so the two are swapped here to
            // match createOrderInvoice's parameter order.
            orderDialog.setOnNextListener((selectedHolder, paymentMethodID, paymentMethodType, data) -> createOrderInvoice(selectedHolder, paymentMethodType, paymentMethodID));

        });
    }

    private void showDenom(boolean status) {
        // Stops any running animation on both views before new ones are attached.
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation out_fast = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation in_fast = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);

        if (status == true) {

            // Returning when already visible avoids replaying the animation and rebuilding the
            // list.
            if (lnly_denom_00.getVisibility() == View.VISIBLE) return;
            lnly_denom_00.setAnimation(in_fast);
            lnly_denom_00.setVisibility(View.VISIBLE);
            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(out_fast);

            // The list is rebuilt only if the current text has a known prefix; otherwise the panel
            // opens with whatever mDenoms last held.
            OperatorPrifix operatorPrifix = new OperatorPrifix();
            operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
            if (operatorPrifix.isValidated())
                loadDenom();

        } else {

            // Symmetric guard: hiding an already hidden panel does nothing, so the history view is
            // not re-animated.
            if (lnly_denom_00.getVisibility() == View.GONE) return;
            lnly_denom_00.setAnimation(out_fast);
            lnly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(in_fast);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the history view after the base class has seen them.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void loadDenom() {
        // Denominations come from the local cache for mCategoryID, not from the server, so they
        // exist only after initData's insertBulk has stored the products.
        mDenoms.clear();
        ArrayList<ProductDB> productDBS = new ProductDB().getAllData(mActivity, mCategoryID);
        for (ProductDB productDB : productDBS) {
            DenomHolder denomHolder = new DenomHolder();
            denomHolder.productCode = productDB.productCode;
            denomHolder.productId = productDB.productId;
            denomHolder.description = productDB.description;
            denomHolder.productName = productDB.name;
            // Every entry is flagged both new and updated.
            denomHolder.isNew = true;
            denomHolder.isUpdate = true;
            mDenoms.add(denomHolder);
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    private void checkPrice(String productId) {

        // Loaded before the request so the callback can pass the same row to the supplier view.
        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, productId);

        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id", productId);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.checkPrice();

        service.setOnLoadListner((result_code, message, result_body) -> {
            if (result_code == 200) {

                // Starts as an empty array, so a body that fails to parse still opens the supplier
                // view, just with no suppliers.
                JSONArray jsdt = new JSONArray();
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                // The number is read when the reply arrives, so edits made during the request are
                // what get used.
                operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
                edtx_phone_00.clearFocus();
                try {

                    jsdt = new JSONArray(result_body);

                } catch (JSONException e) {

                    e.printStackTrace();
                }

                // The normalised Indonesian phone form, the price rows, the category group and the
                // product row go to the supplier list together.
                supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(), jsdt, groupProductDB, productDB);

            } else {

                Utility.showErrorDialog(mActivity, message);

            }
        });
    }

    private void createOrderInvoice(SupplierHolder holder, String paymentType, int paymentID) {

        ProductDB productDB = new ProductDB();
        // The product's waiting time is taken from the local cache and sent with the invoice.
        productDB.getDataById(mActivity, holder.productId);

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        // Unlike the other lookups, the raw text is used here without trimming before the phone
        // number is derived.
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        WaitingDialog mDialog = new WaitingDialog(mActivity);
        // Progress is shown only by this dialog, because the service's own loading bar is
        // disabled; the dialog is dismissed first in the callback for every result.
        mDialog.show();

        TransactionService service = new TransactionService(mActivity);
        // The account's group and member ids are stored as strings; parseInt throws
        // NumberFormatException if either is not numeric.
        service.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id", Integer.parseInt(mAccountDB.id));
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("product_id", holder.productId);
        service.addParam("product_hpp_id", holder.productHppId);
        service.addParam("payment_method_id", paymentID);
        service.addParam("payment_method_type", paymentType);
        // The customer id is the phone number as normalised by OperatorPrifix.
        service.addParam("customer_id", operatorPrifix.getPhoneNumber());
        service.addParam("total_price", holder.discountPrice);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("waiting_time", productDB.waitingTime);
        service.disableLoading();
        service.requestInvoice();
        service.setOnLoadListner((result_code, message, result_body) -> {
            mDialog.dismiss();
            if (result_code == 200) {
                try {
                    JSONObject jsobj = new JSONObject(result_body);
                    // Only inv_detail_status 3 counts as success and leads to the receipt. 4 is an
                    // immediate failure, and any other value is handed to PendingService. Without
                    // that key, "status" must be present. If it is missing, the JSONException is
                    // logged and handed to PendingService.
                    if (jsobj.has("inv_detail_status")) {
                        if (jsobj.getInt("inv_detail_status") == 3) {

                            Intent intent = new Intent(mActivity, ReceiptActivity.class);
                            intent.putExtra("data", result_body);
                            startActivity(intent);

                            // History is saved under the name "Unknown", and only for a successful
                            // invoice.
                            history_data_00.saveHistory("Unknown", operatorPrifix.getPhoneNumber(), holder.productId, holder.productCategoryID, holder.productGroup);

                            // The "FINISH" broadcast goes out before this screen closes itself.
                            this.sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();

                        } else if (jsobj.getInt("inv_detail_status") == 4) {

                            showError(message);

                        } else {

                            new PendingService(mActivity, message1 -> showError(message1));
                        }

                    } else {
                        // Without inv_detail_status, a "pending" status goes to PendingService;
                        // any other status shows the body's own message if present, otherwise the
                        // service message.
                        if (jsobj.getString("status").equals("pending")) {
                            new PendingService(mActivity, this::showError);
                        } else {
                            if (jsobj.has("message")) {
                                showError(jsobj.getString("message"));
                            } else {
                                showError(message);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            } else {
                // A non-200 reply shows the service's message with no pending check.
                showError(message);
            }
        });
    }

    /**
     * Shows a failure dialog titled "Gagal Transaksi" with the given message.
     */
    private void showError(String message) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
        // Closing the error dialog also hides the supplier view.
        errorDialog.setOnCloseListener(() -> {
            supplier_view_00.hide();
        });
    }
}
