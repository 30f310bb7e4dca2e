/*
 * Drives a phone-credit transfer screen. The user enters or picks a number, the prefix is checked,
 * denominations for the detected operator are listed, supplier prices are fetched for the chosen
 * denomination, and an invoice is submitted. On start, the category's product list is fetched and
 * bulk-written to the local ProductDB table, which loadDenom later queries by operator. Text edits
 * feed the history view's filter, and its onFilterHistory callback decides whether history or
 * denominations are shown. A denomination pick leads to checkPrice, a supplier pick opens an
 * OrderDialog, and confirming that dialog runs createOrderInvoice, whose response opens a receipt,
 * starts a pending check or shows an error.
 */
package com.renretor.chipsakti.trans.pulsa_transfer;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPulsaTranferActivity extends MyActivity {

    /**
     * Passed to mDenomAdapter at construction; loadDenom clears and refills this same list, then
     * notifies the adapter.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;
    /**
     * Filled from the "category" intent extra in initData (null if the extra is absent) and used
     * for the product request, the history load and the local denomination query.
     */
    private String mCategoryID = "";
    private TextInputEditText edtx_phone_00;
    private TextInputLayout txip_phone_00;
    private LinearLayout lnly_denom_00;
    /**
     * Resource 0 clears the logo; a logo is only set once a number's prefix validates.
     */
    private ImageView imvw_operator_00;
    private HistoryView history_data_00;
    private SupplierView supplier_view_00;
    /**
     * Source of the "location" parameter sent with both price checks and invoice requests.
     */
    private GPSTracker mGpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        ((TextView) findViewById(R.id.txvw_title_00)).setText("Pulsa Tranfer");

        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(true);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);
        // Starts with no operator logo until a valid prefix is recognised.
        imvw_operator_00.setImageResource(0);

        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden; showDenom swaps it with the history list.
        lnly_denom_00.setVisibility(View.GONE);

        RecyclerView rcvw_denom = findViewById(R.id.rcvw_denom_00);
        rcvw_denom.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom.setAdapter(mDenomAdapter);
        supplier_view_00 = findViewById(R.id.supplier_view_00);

        mGpsTracker = new GPSTracker(mActivity);


    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        history_data_00.loadData(mCategoryID);

        ProductService productService = new ProductService(mActivity);
        productService.addParam("category_id", mCategoryID);
        productService.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        productService.setLoading(getLoadingBar());
        productService.request();
        // Only a 200 response is handled; other codes are dropped without any message.
        productService.setOnLoadListner((responseCode, messageError, responseJSON) -> {
            if (responseCode == 200) {
                try {
                    // Every product object must carry "code", "id", "denom", "description",
                    // "name", "waiting_time" and a "group" object with "name" and "id". A single
                    // missing key throws before insertBulk, so none of the batch is stored.
                    JSONArray jsonArray = new JSONArray(responseJSON);
                    ArrayList<ProductDB> productDBS = new ArrayList<>();
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject object = jsonArray.getJSONObject(x);
                        JSONObject group = object.getJSONObject("group");
                        ProductDB obj = new ProductDB();
                        obj.productCode = object.getString("code");
                        obj.productId = object.getString("id");
                        obj.category = mCategoryID;
                        obj.denom = object.getString("denom");
                        obj.description = object.getString("description");
                        obj.groupName = group.getString("name");
                        // The group id is kept in param2.
                        obj.param2 = group.getString("id");
                        // Every inserted row is marked with status "1".
                        obj.status = "1";
                        obj.name = object.getString("name");
                        obj.waitingTime = object.getInt("waiting_time");
                        productDBS.add(obj);

                    }
                    new ProductDB().insertBulk(mActivity, productDBS);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Saat ini produk tidak tersedia");
                }

                // Runs after parsing even if it failed. Setting the text fires afterTextChanged,
                // so a prefilled number goes through the same validation and history filtering as
                // typed input.
                if (getIntent().getStringExtra("number") != null) {
                    edtx_phone_00.setText(getIntent().getStringExtra("number"));
                }

            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit first resets the error, the logo and the tag. Tag 0 marks the number
                // as not yet validated, and onFilterHistory sets it to 1 once the prefix is
                // recognised.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                // Only text starting with "08", "+62" or "8" is filtered. For example, "0812..."
                // and "812..." pass, while "62812..." gets the error and the history is not
                // filtered.
                if (editable.toString().startsWith("08") || editable.toString().startsWith("+62") || editable.toString().startsWith("8")) {
                    history_data_00.filterHistory(editable.toString());
                } else {
                    txip_phone_00.setError("Nomor Telepon tidak valid");
                }

            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phoneNumber) {
                // setText triggers the text watcher, and showDenom(true) then forces the
                // denomination panel whatever the history count.
                edtx_phone_00.setText(phoneNumber);
                edtx_phone_00.setSelection(phoneNumber.length());
                showDenom(true);
            }

            @Override
            public void onFilterHistory(int countHistory, String phoneNumber) {
                // The untrimmed length must exceed 9, so "0812345678" (10 characters) is checked,
                // while "081234567" (9) just hides the denominations.
                if (phoneNumber.length() > 9) {
                    OperatorPrifix prifix = new OperatorPrifix();
                    prifix.getInfo(phoneNumber.trim());
                    if (prifix.isValidated()) {
                        imvw_operator_00.setImageResource(prifix.getImage());
                        txip_phone_00.setTag(1);


                        // With no matching history entries the denominations open automatically;
                        // otherwise the history list stays in front.
                        if (countHistory == 0) {
                            showDenom(true);
                        } else {
                            showDenom(false);
                        }
                    } else {
                        // An unknown prefix only sets the error and leaves the panel as it was.
                        txip_phone_00.setError("Prefix tidak ditemukan");
                    }

                } else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder obj) {
                edtx_phone_00.setText(obj.number);
                edtx_phone_00.setSelection(obj.number.length());
                showDenom(true);
            }
        });
        mDenomAdapter.setOnSelectedListener(obj -> {
            // The chosen denomination's product id drives the supplier price lookup.
            checkPrice(obj.productId);
        });

        supplier_view_00.setOnSelctedListener(obj -> {
            OrderDialog orderDialog = new OrderDialog(mActivity);
            // A supplier image that is not an http URL is replaced by the local operator drawable
            // resolved from the number.
            if (!obj.image.startsWith("http")) {
                OperatorPrifix prifix = new OperatorPrifix();
                prifix.getInfo(obj.number);
                obj.imageResource = prifix.getImage();
            }

            orderDialog.show(obj);

            orderDialog.setOnNextListener((supplierObj, paymentMethodId, paymentMethodtype, custParam) -> {
                // Payment method id and type from the dialog are passed on. The custom parameter
                // is not used here.
                createOrderInvoice(supplierObj, paymentMethodtype, paymentMethodId);
            });
        });

        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            // Reuses this activity's own intent, so its extras (such as category and number) go to
            // the price screen.
            Intent price = getIntent();
            price.setClass(mActivity, MainPriceActivity.class);
            startActivity(price);
        });

    }

    /**
     * Running animations are cleared first. Repeated calls with the same value do not replay the
     * animation, but a repeated show still reloads the denominations for the current number.
     */
    private void showDenom(boolean isDisplay) {
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation outAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation inAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);

        if (isDisplay) {
            // The slide animation runs only when the panel is actually changing from hidden to
            // shown.
            if (lnly_denom_00.getVisibility() != View.VISIBLE) {
                lnly_denom_00.setAnimation(inAnim);
                lnly_denom_00.setVisibility(View.VISIBLE);

                history_data_00.setVisibility(View.GONE);
                history_data_00.setAnimation(outAnim);
            }
            OperatorPrifix prifix = new OperatorPrifix();
            prifix.getInfo(edtx_phone_00.getText().toString().trim());
            // Denominations reload only when the prefix resolves to an operator; otherwise the
            // panel shows whatever mDenoms already held.
            if (prifix.isValidated()) {
                loadDenom(prifix.getOperator());
            }
        } else {
            if (lnly_denom_00.getVisibility() == View.GONE) {
                return;
            }
            lnly_denom_00.setAnimation(outAnim);
            lnly_denom_00.setVisibility(View.GONE);

            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(inAnim);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the history view can react to activities it is involved
        // with.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void loadDenom(String operatorName) {
        mDenoms.clear();
        ProductDB productDB = new ProductDB();
        // Rows for the current category and the given operator, in the order the query returns
        // them.
        ArrayList<ProductDB> productDBS = productDB.getAllDataByQueue(mActivity, mCategoryID, operatorName);
        for (ProductDB obj : productDBS) {
            DenomHolder denomHolder = new DenomHolder(obj.productCode, obj.productId, obj.name
                    , obj.groupName, obj.description);

            mDenoms.add(denomHolder);
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    private void checkPrice(String productID) {
        ProductDB productDB = new ProductDB();
        // The product row is loaded before the request so the callback can hand it to the supplier
        // view.
        productDB.getDataById(mActivity, productID);
        ProductService productService = new ProductService(mActivity);
        productService.setLoading(getLoadingBar());
        productService.addZonID(mActivity);
        productService.addParam("product_id", productID);
        productService.addParam("location", mGpsTracker.getLocationParam());
        productService.checkPrice();
        productService.setOnLoadListner((responseCode, messageError, responseJSON) -> {
            if (responseCode == 200) {
                try {
                    OperatorPrifix prifix = new OperatorPrifix();
                    prifix.getInfo(edtx_phone_00.getText().toString().trim());

                    GroupProductDB groupProductDB = new GroupProductDB();
                    // Reads the category extra directly, which is the same value initData stored
                    // in mCategoryID.
                    groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

                    // An empty body is treated as a supplier list with no entries rather than a
                    // parse error.
                    if (!responseJSON.isEmpty()) {
                        JSONArray jsonArray = new JSONArray(responseJSON);
                        supplier_view_00.showPrepaidOperator(prifix.getPhoneIndonesia(), jsonArray, groupProductDB, productDB);
                    } else {
                        supplier_view_00.showPrepaidOperator(prifix.getPhoneIndonesia(), new JSONArray(), groupProductDB, productDB);
                    }
                    // Focus leaves the number field once suppliers are shown.
                    edtx_phone_00.clearFocus();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Gagal memuat harga produk");
                }

            } else {
                // Non-200 responses show the service's own error message.
                Utility.showErrorDialog(mActivity, messageError);

            }
        });
    }

    private void createOrderInvoice(SupplierHolder supplierObj, String paymentmethodtype, int paymentMethodId) {
        ProductDB productDB = new ProductDB();
        // The local product row supplies the waiting_time sent with the invoice.
        productDB.getDataById(mActivity, supplierObj.productId);
        OperatorPrifix prifix = new OperatorPrifix();
        prifix.getInfo(edtx_phone_00.getText().toString());

        final WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        TransactionService transactionService = new TransactionService(mActivity);
        // Group and member ids are stored as strings and sent as parsed integers.
        transactionService.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        transactionService.addParam("member_id", Integer.parseInt(mAccountDB.id));
        transactionService.addParam("zonid", mAccountDB.memberID);
        transactionService.addParam("product_id", supplierObj.productId);
        transactionService.addParam("product_hpp_id", supplierObj.productHppId);
        transactionService.addParam("payment_method_id", paymentMethodId);
        transactionService.addParam("payment_method_type", paymentmethodtype);
        transactionService.addParam("customer_id", prifix.getPhoneNumber());
        transactionService.addParam("total_price", supplierObj.discountPrice);
        transactionService.addParam("location", mGpsTracker.getLocationParam());
        transactionService.addParam("waiting_time", productDB.waitingTime);
        // The service's own loading indicator is turned off because the WaitingDialog above covers
        // the request.
        transactionService.disableLoading();
        transactionService.requestInvoice();
        transactionService.setOnLoadListner((responseCode, messageError, responseJSON) -> {
            // Dismissed first so that every outcome, including errors, clears the waiting dialog.
            waitingDialog.dismiss();
            if (responseCode == 200) {
                // Any 200 response is saved to history under the name "Unknown" before the body is
                // parsed.
                history_data_00.saveHistory("Unknown", prifix.getPhoneNumber()
                        , supplierObj.productId, supplierObj.productCategoryID, supplierObj.productGroup);
                try {
                    JSONObject object = new JSONObject(responseJSON);
                    // Without "inv_detail_status", only "status" decides the path. A missing
                    // "status" throws, and the catch hands over to PendingService.
                    if (!object.has("inv_detail_status")) {
                        if (object.getString("status").equals("pending")) {
                            new PendingService(mActivity, messageCallBack -> {
                                showError(messageCallBack);
                            });
                        } else {
                            if (object.has("message")) {
                                showError(object.getString("message"));
                            } else {
                                showError(messageError);
                            }
                        }
                        return;
                    }
                    // Status 3 opens the receipt with the raw response, broadcasts "FINISH" and
                    // closes this screen. Status 4 shows the service's error message.
                    if (object.getInt("inv_detail_status") == 3) {
                        Intent intent = new Intent(mActivity, ReceiptActivity.class);
                        intent.putExtra("data", responseJSON);
                        startActivity(intent);
                        sendBroadcast(new Intent("FINISH"));
                        mActivity.finish();
                    } else if (object.getInt("inv_detail_status") == 4) {
                        showError(messageError);
                    } else {
                        // For any other detail status, "failed" shows the server message and every
                        // other status starts a pending check.
                        if (object.getString("status").equals("failed")) {
                            showError(object.getString("message"));
                        } else {
                            new PendingService(mActivity, messageCallBack -> {
                                showError(messageCallBack);
                            });
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be parsed is treated as pending, not as a failure.
                    new PendingService(mActivity, messageCallBack -> {
                        showError(messageCallBack);
                    });
                }

            } else {
                // A non-200 invoice response shows the service error, and history is not saved.
                showError(messageError);
            }
        });
    }

    private void showError(String message) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
        errorDialog.setOnCloseListener(() -> {
            // Closing the error dialog hides the supplier view, returning the user to the
            // denomination list.
            supplier_view_00.hide();
        });
    }

}
