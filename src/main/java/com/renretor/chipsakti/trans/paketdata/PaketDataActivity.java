/*
 * Runs the purchase flow for a mobile data package. initData fetches the category's products from
 * the server and replaces the local product rows for that category. Typing a number validates its
 * prefix and filters the history list. A long enough number with a known prefix and no history
 * matches loads that operator's packages; picking a package lists its denominations from the local
 * table. Picking a denomination asks the server for supplier prices, and picking a supplier leads
 * through an order dialog to an invoice request, whose reply opens a receipt, hands off to
 * PendingService or shows an error. Each step re-reads the phone field to work out the operator,
 * rather than storing it.
 */
package com.renretor.chipsakti.trans.paketdata;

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
import com.renretor.chipsakti.trans.global.invoice.OrderDialog;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;
import com.renretor.chipsakti.trans.global.supplier.SupplierView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills in the MyActivity hooks initLayout, initData, initListener and setLayout, and uses
 * mActivity, mAccountDB and getLoadingBar, which this class does not declare.
 */
public class PaketDataActivity extends MyActivity {
    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_phone_00;
    private ImageView imvw_operator_00;
    private HistoryView history_data_00;
    private LinearLayout lnly_denom_00;
    private PackageView pkg_view_00;
    private SupplierView supplier_view_00;

    /**
     * The same list instance is handed to DenomAdapter, so loadDenom clears and refills it in
     * place and then notifies the adapter; the field is final, so the reference the adapter holds
     * never goes stale.
     */
    private final ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;
    private GPSTracker mGpsTracker;

    /**
     * Filled once in initLayout from the "category" extra; its name becomes the screen title, and
     * the object is passed on to the supplier view in checkPrice.
     */
    private final GroupProductDB groupProductDB = new GroupProductDB();

    /**
     * Empty until initData copies the "category" extra into it; it then keys the product request,
     * the delete and insert of local rows, and the denomination query.
     */
    private String mCategoryID = "";

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));
        TextView title = (TextView) findViewById(R.id.txvw_title_00);
        // Reads the extra directly because mCategoryID is only set later, in initData.
        groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
        title.setText(groupProductDB.name);

        txip_phone_00 = (TextInputLayout) findViewById(R.id.txip_phone_00);
        edtx_phone_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(true);
        imvw_operator_00 = (ImageView) findViewById(R.id.imvw_operator_00);
        // Resource 0 clears the operator icon; afterTextChanged clears it again on every edit, and
        // onFilterHistory sets it once a prefix is recognised.
        imvw_operator_00.setImageResource(0);
        lnly_denom_00 = (LinearLayout) findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden; openDenom shows it and the package view's onHide
        // hides it again, swapping it with the history list each time.
        lnly_denom_00.setVisibility(View.GONE);

        // daftar denom
        RecyclerView rcvw_denom_00 = (RecyclerView) findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        supplier_view_00 = (SupplierView) findViewById(R.id.supplier_view_00);
        pkg_view_00 = (PackageView) findViewById(R.id.pkg_view_00);
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        history_data_00.loadData(mCategoryID);
        ProductService service = new ProductService(mActivity);
        service.addParam("category_id", mCategoryID);
        service.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.request();
        // Each element must carry the keys read below plus nested "group" and "data_json" objects.
        // Any missing key or wrong type throws a JSONException, which ends the loop, skips the
        // delete and insert, and shows the error dialog, leaving the old local rows in place.
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(body);
                    ArrayList<ProductDB> productDBS = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONObject jsonObjectGroup = jsonObject.getJSONObject("group");
                        JSONObject jsonObjectJson = jsonObject.getJSONObject("data_json");

                        ProductDB productDB = new ProductDB();
                        productDB.productId = jsonObject.getString("id");
                        productDB.productCode = jsonObject.getString("code");
                        productDB.name = jsonObject.getString("name");
                        // Group names are stored upper-cased, so "Internet" becomes "INTERNET".
                        productDB.groupName = jsonObjectGroup.getString("name").toUpperCase();
                        productDB.param2 = jsonObjectJson.getString("package_name");
                        productDB.category = mCategoryID;
                        productDB.denom = jsonObject.getString("denom");
                        productDB.description = jsonObject.getString("description");
                        productDB.status = "1";
                        productDB.queue = jsonObjectJson.getInt("sort");
                        productDB.name = jsonObject.getString("name") ;
                        productDB.waitingTime = jsonObject.getInt("waiting_time");

                        // Products whose package_name is empty are dropped, so they never show up
                        // under any package in loadDenom.
                        if (!productDB.param2.isEmpty()) productDBS.add(productDB);
                    }
                    // Runs only after every element parsed. Deleting the category's rows before
                    // the bulk insert makes the local table match this response exactly, without
                    // leftovers from earlier syncs.
                    ProductDB productDB = new ProductDB();
                    productDB.deleteByCategory(mActivity, mCategoryID);
                    productDB.insertBulk(mActivity, productDBS);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Saat ini produk tidak tersedia");
                }

                // The prefilled number is set after the sync attempt. The text watcher fired by
                // setText, and any package loading it leads to, therefore reads the freshly stored
                // products.
                if (getIntent().getStringExtra("number") != null) edtx_phone_00.setText(getIntent().getStringExtra("number"));

            } else {
                // A non-200 reply means no product list to offer, so the screen closes after the
                // toast.
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        });

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.mrly_price_00).setOnClickListener(view -> {
            // The price screen is started with this screen's intent, so extras such as "category"
            // and "number" travel with it.
            Intent i = getIntent();
            i.setClass(mActivity, MainPriceActivity.class);
            startActivity(i);
        });

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit resets the error, the tag and the operator icon. The tag is set to 1
                // only in onFilterHistory after a prefix is recognised.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                // Accepted starts are "08", "+62" and "8". For example, "0812…" filters the
                // history, while "62812…" gets the error and filterHistory is not called for that
                // edit.
                if (editable.toString().startsWith("08") || editable.toString().startsWith("+62") || editable.toString().startsWith("8")) {
                    history_data_00.filterHistory(editable.toString());
                } else {
                    txip_phone_00.setError("Nomor Telepon tidak valid");
                }
            }
        });

        // ketika kontak dan history di klik
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                // setText also fires afterTextChanged. openPackage(true) then loads packages for
                // the picked contact whatever the history count is.
                edtx_phone_00.setText(number);
                edtx_phone_00.setSelection(number.length());
                openPackage(true);
            }

            @Override
            public void onFilterHistory(int count, String number) {
                // Numbers of nine characters or fewer hide the package list. "081234567" (9) hides
                // it, and "0812345678" (10) goes on to the prefix check.
                if (number.length() > 9) {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(number.trim());

                    // On an unknown prefix the method returns before openPackage, so the package
                    // view keeps its current state and the tag stays 0.
                    if (!operatorPrifix.isValidated()) {
                        txip_phone_00.setError("Prefix tidak ditemukan");
                        return;
                    }

                    imvw_operator_00.setImageResource(operatorPrifix.getImage());
                    txip_phone_00.setTag(1);

                    // Only count 0 opens the package list; any other count hides it.
                    openPackage(count == 0);
                } else {
                    openPackage(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder historyHolder) {
                // Same path as onReadContact: the text watcher runs on setText, and packages then
                // load directly for the chosen history number.
                edtx_phone_00.setText(historyHolder.number);
                edtx_phone_00.setSelection(historyHolder.number.length());
                openPackage(true);
            }
        });

        // Tapping a denomination starts the supplier price lookup for that product id.
        mDenomAdapter.setOnSelectedListener(holder -> checkPrice(holder.productId));

        // daftar supplier
        supplier_view_00.setOnSelctedListener(holder -> {
            OrderDialog orderDialog = new OrderDialog(mActivity);
            // Suppliers without an http image URL get a local operator icon worked out from the
            // holder's own number.
            if (!holder.image.startsWith("http")) {
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(holder.number);
                holder.imageResource = operatorPrifix.getImage();
            }
            orderDialog.show(holder);
            // The dialog's callback supplies methodID before paymentType; createOrderInvoice takes
            // them in the opposite order, so the arguments are swapped here on purpose.
            orderDialog.setOnNextListener((supplierHolder, methodID, paymentType, extra) -> createOrderInvoice(supplierHolder, paymentType, methodID));
        });

        pkg_view_00.setOnSelectedListener(new PackageView.OnSelectedListener() {
            @Override
            public void onSelect(String packageName) {
                openDenom(packageName);
            }

            @Override
            public void onHide() {
                // Clearing first stops any animation still running from openDenom. The panel then
                // slides down out while the history slides up in, the reverse of openDenom.
                lnly_denom_00.clearAnimation();
                history_data_00.clearAnimation();

                Animation pushDownOut = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
                Animation pushUpIn = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
                lnly_denom_00.setAnimation(pushDownOut);
                lnly_denom_00.setVisibility(View.GONE);
                history_data_00.setVisibility(View.VISIBLE);
                history_data_00.setAnimation(pushUpIn);
            }
        });
    }


    /**
     * this method is used for open a package
     * @param isOpen whether the package list should be loaded for the entered number
     */
    private void openPackage(boolean isOpen) {
        // The number is re-read and trimmed from the field instead of coming from the caller. A
        // known prefix loads that operator's packages, and anything else, or isOpen false, hides
        // the package view.
        if (isOpen) {
            OperatorPrifix operatorPrifix = new OperatorPrifix();
            operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
            if (operatorPrifix.isValidated()) {
                pkg_view_00.load(operatorPrifix.getOperator());
            } else {
                pkg_view_00.hide();
            }
        } else {
            pkg_view_00.hide();
        }
    }


    /**
     * this method is used for open or preview a denom
     */
    private void openDenom(String packageName) {
        // denom data
        Animation pushDownOut = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation pushUpIn = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        // The panel is shown and the history hidden before the prefix check. Only a recognised
        // prefix refreshes the list; otherwise the panel shows whatever mDenoms held before.
        lnly_denom_00.setAnimation(pushUpIn);
        lnly_denom_00.setVisibility(View.VISIBLE);
        history_data_00.setVisibility(View.GONE);
        history_data_00.setAnimation(pushDownOut);

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
        if (operatorPrifix.isValidated()) loadDenom(operatorPrifix.getOperator(), packageName);
    }

    /**
     * this method is used for load denom
     * @param operator for filter by operator
     * @param packageName for filter by package name
     */
    private void loadDenom(String operator, String packageName) {
        // Clearing first means the list holds only rows for this category, operator and package
        // name. An empty query result leaves an empty list.
        mDenoms.clear();
        ProductDB productDB = new ProductDB();
        ArrayList<ProductDB> productDBS = productDB.getAllDataByQueue(mActivity, mCategoryID, operator, packageName);
        for (ProductDB productDBLoop : productDBS) {
            DenomHolder denomHolder = new DenomHolder();
            denomHolder.productCode = productDBLoop.productCode;
            denomHolder.productId = productDBLoop.productId;
            denomHolder.description = productDBLoop.description;
            denomHolder.packageName = productDBLoop.param2;
            denomHolder.name = productDBLoop.name;
            mDenoms.add(denomHolder);
        }

        // A full notify is used because the whole list was replaced.
        mDenomAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the history view after the base class has seen it.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * this method is used for get provider price
     * @param productID for service
     */
    private void checkPrice(String productID) {
        // load product
        ProductDB productDB = new ProductDB();
        // The product row is loaded before the request and captured by the listener, which passes
        // it with groupProductDB to the supplier view.
        productDB.getDataById(mActivity, productID);

        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id", productID);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.checkPrice();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                // Starting from an empty array means a body that fails to parse still opens the
                // supplier view, with no entries, instead of skipping it.
                JSONArray jsonArray = new JSONArray();
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
                // Focus is cleared before the supplier list appears.
                edtx_phone_00.clearFocus();
                try {
                    jsonArray = new JSONArray(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(), jsonArray, groupProductDB, productDB);
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * this method is used for create invoice
     * @param supplierHolder for selected supplier data
     * @param paymentType for payment method type
     * @param methodID for payment method id
     */
    private void createOrderInvoice(SupplierHolder supplierHolder, String paymentType, int methodID) {

        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, supplierHolder.productId);

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        // The waiting dialog stands in for the service's loading bar, which disableLoading turns
        // off. The listener dismisses it first, for every response code.
        WaitingDialog waiting = new WaitingDialog(mActivity);
        waiting.show();

        TransactionService service = new TransactionService(mActivity);
        // parseInt throws NumberFormatException if groupID or id is not a decimal integer, after
        // the waiting dialog is already showing.
        service.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id", Integer.parseInt(mAccountDB.id));
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("product_id", supplierHolder.productId);
        service.addParam("product_hpp_id", supplierHolder.productHppId);
        service.addParam("payment_method_id", methodID);
        service.addParam("payment_method_type", paymentType);
        service.addParam("customer_id", operatorPrifix.getPhoneNumber());
        service.addParam("total_price", supplierHolder.discountPrice);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("waiting_time", productDB.waitingTime);
        service.disableLoading();
        service.requestInvoice();
        service.setOnLoadListner((code, message, body) -> {
            waiting.dismiss();
            if (code == 200) {
                // History is saved for any 200 reply, before the body is parsed, with "Unknown" as
                // the name.
                history_data_00.saveHistory("Unknown", operatorPrifix.getPhoneNumber(), supplierHolder.productId, supplierHolder.productCategoryID, supplierHolder.productGroup);
                try {
                    JSONObject jsonObject = new JSONObject(body);

                    // Without inv_detail_status, a "pending" status hands off to PendingService.
                    // Any other status shows the body's "message", falling back to the transport
                    // message when that key is absent.
                    if (!jsonObject.has("inv_detail_status")) {
                        if (jsonObject.getString("status").equals("pending")) {
                            new PendingService(mActivity, this::showError);
                        }

                        else {
                            if (jsonObject.has("message")) {
                                showError(jsonObject.getString("message"));
                            } else {
                                showError(message);
                            }
                        }
                        return;
                    }

                    // Status 3 opens the receipt with the raw body, broadcasts "FINISH" and closes
                    // this screen. Status 4 shows the transport message. Any other value goes on
                    // to the checks below, so
                    // {"inv_detail_status":1,"status":"failed","message":"x"} shows "x".
                    int status = jsonObject.getInt("inv_detail_status");
                    if (status == 3) {
                        Intent intent = new Intent(mActivity, ReceiptActivity.class);
                        intent.putExtra("data", body);
                        startActivity(intent);
                        sendBroadcast(new Intent("FINISH"));
                        mActivity.finish();
                    } else if (status == 4) {
                        showError(message);
                    } else {
                        // A non-"failed" status with an unlisted detail status hands off to
                        // PendingService, which reports through showError.
                        if (jsonObject.getString("status").equals("failed")) {
                            showError(jsonObject.getString("message"));
                        } else {
                            new PendingService(mActivity, this::showError);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and handed to PendingService; the waiting dialog
                    // is already gone.
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            } else {
                showError(message);
            }
        });
    }

    /**
     * Builds the error dialog used on every failure path of the order. Closing it hides the
     * supplier view, taking the user back from the supplier list.
     */
    private void showError(String message) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
        errorDialog.setOnCloseListener(() -> supplier_view_00.hide());
    }

    @Override
    protected int setLayout() {
        // The layout the base class inflates; it must contain every view id looked up in
        // initLayout and initListener.
        return R.layout.trans_activity_maindata;
    }
}
