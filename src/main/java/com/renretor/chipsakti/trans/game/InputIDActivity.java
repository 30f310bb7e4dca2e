/*
 * Screen where the user fills in game account fields, picks a denomination and goes through price
 * check, inquiry and invoice for a game top-up. initData reads the group's name, description,
 * banner and form layout from Intent extras, builds the form and calls requestProduct, which fills
 * and sorts the denomination list. Picking a denomination saves the product to ProductDB and
 * chains checkPrice, then request, then an OrderDialog whose confirmation leads to
 * createOrderInvoice. Each step starts from the previous service's load listener, so they run
 * strictly in that order. Later steps read the saved ProductDB row back by product id.
 */
package com.renretor.chipsakti.trans.game;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.game.view.FormView;
import com.renretor.chipsakti.trans.global.WaitingDialog;
import com.renretor.chipsakti.trans.global.denom.DenomAdapter;
import com.renretor.chipsakti.trans.global.denom.DenomHolder;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputIDActivity extends MyActivity {
    private FormView form_00;
    private TextView txvw_title_00;
    private ImageView imvw_banner_00;
    private GPSTracker mGpsTracker;

    private DenomAdapter mDenomAdapter;
    /**
     * Backing list shared with mDenomAdapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.trans_game_activity_inputid;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        form_00 = findViewById(R.id.form_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        imvw_banner_00 = findViewById(R.id.imvw_banner_00);

        RecyclerView rcvw_00 = findViewById(R.id.rcvw_denom_00);
        rcvw_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_00.setAdapter(mDenomAdapter);
        // Nested scrolling is off so the denomination list scrolls with its parent.
        rcvw_00.setNestedScrollingEnabled(false);

        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // NAME and DESCRIPTION are shown as given. A missing extra leaves the text empty.
        txvw_title_00.setText(getIntent().getStringExtra("NAME"));
        ((TextView) findViewById(R.id.txvw_desc_00)).setText(getIntent().getStringExtra("DESCRIPTION"));
        String image1 = getIntent().getStringExtra("IMAGE1");
        // requireNonNull throws if the IMAGE1 extra is absent. An empty value, or one equal to
        // Config.IMAGE_PATH, hides the banner instead of loading it.
        if (Objects.requireNonNull(image1).isEmpty() || image1.equals(Config.IMAGE_PATH)) {
            imvw_banner_00.setVisibility(View.GONE);
        } else {
            Glide.with(mActivity).load(image1).into(imvw_banner_00);
        }
        try {
            // LAYOUT is a JSON array describing the form fields. If it fails to parse, the error
            // is only logged and the form is not built, but products are still requested.
            JSONArray mLayoutArray = new JSONArray(getIntent().getStringExtra("LAYOUT"));
            form_00.create(mLayoutArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestProduct();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        form_00.setOnSelectedListener(() -> {
            InfoWindow infoWindow = new InfoWindow(mActivity);
            // The form's selection callback opens an InfoWindow showing the IMAGE2 extra.
            infoWindow.show(getIntent().getStringExtra("IMAGE2"));
        });

        mDenomAdapter.setOnSelectedListener(holder -> {
            // The form data is collected before the error flag is checked. When the flag is set,
            // the tap does nothing further.
            ArrayList<ObjectAPI> data = form_00.getData();
            if (form_00.getIsError()) {
                return;
            }

            JSONObject extraParams = new JSONObject();
            String param2 = "";

            // Each form entry becomes a key in extraParams, so two entries with the same key keep
            // only the last value. param2 joins the values with dashes; values 123 and 45, for
            // example, give "123-45".
            for (ObjectAPI obj : data) {
                try {
                    extraParams.put(obj.key, obj.value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (param2.isEmpty()) {
                    param2 = obj.value;
                } else {
                    param2 += "-" + obj.value;
                }
            }

            // The chosen denomination is saved locally so that checkPrice, request and
            // createOrderInvoice can read it back by product id, including its waitingTime.
            ProductDB db = new ProductDB();
            db.productCode = holder.productCode;
            db.productId = holder.productId;
            db.name = holder.productName;
            db.description = holder.description;
            db.waitingTime = holder.waitingTime;
            db.insert(mActivity);

            checkPrice(holder.productId, extraParams);
        });
    }

    private void requestProduct() {
        // Clearing first keeps a repeated call from duplicating rows.
        mDenoms.clear();
        ProductService service = new ProductService(mActivity);
        // Products are requested for the group in the ID extra and the member's package id from
        // preferences.
        service.addParam("group_id", getIntent().getStringExtra("ID"));
        service.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.getProductHppByGroup();
        service.setOnLoadListner(((code, message, body) -> {
            // A code other than 200 shows the message and closes the activity, leaving no
            // denominations to pick.
            if (code == 200) {
                try {
                    JSONArray arr = new JSONArray(body);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // A missing required key throws and stops the loop. Then the list is
                        // refreshed unsorted and an error is shown. new_product and updated are
                        // optional and default to false.
                        JSONObject dataJson = obj.getJSONObject("data_json");

                        DenomHolder holder = new DenomHolder();
                        holder.productCode = obj.getString("code");
                        holder.productName = obj.getString("name");
                        holder.productId = obj.getString("id");
                        holder.description = obj.getString("description");
                        holder.isNew = obj.has("new_product") && obj.getBoolean("new_product");
                        holder.isUpdate = obj.has("updated") && obj.getBoolean("updated");
                        holder.sort = dataJson.getInt("sort");
                        holder.waitingTime = obj.getInt("waiting_time");
                        mDenoms.add(holder);
                    }
                    // Sorting happens only when every row has parsed. The adapter is refreshed
                    // either way.
                    Collections.sort(mDenoms, new DenomHolder.sortData());
                    mDenomAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mDenomAdapter.notifyDataSetChanged();
                    Utility.showToastError(mActivity, e.getMessage());
                }
            } else {
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        }));
    }

    private void checkPrice(String productId, final JSONObject extraParams) {
        final ProductDB productDB = new ProductDB();
        // The saved product row is loaded before the request, so its param2 is ready when the
        // response arrives.
        productDB.getDataById(mActivity, productId);

        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id", productId);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.checkPrice();

        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                try {
                    JSONArray arr = new JSONArray(body);

                    GroupProductDB groupProductDB = new GroupProductDB();
                    // The group product row is looked up by the CATEGORY extra. It supplies the
                    // category name, category id and icon for the supplier holder.
                    groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("CATEGORY"));

                    // Only the first supplier in the response is used. An empty array ends the
                    // flow without any message.
                    if (arr.length() > 0) {
                        JSONObject obj = arr.getJSONObject(0);

                        SupplierHolder holder = new SupplierHolder();
                        holder.productHppId = obj.getString("product_hpp_id");
                        holder.supplierId = obj.getString("supplier_id");
                        holder.name = obj.getString("supplier");
                        holder.productId = obj.getString("product_id");
                        holder.productCategory = groupProductDB.name;
                        holder.productCategoryID = groupProductDB.mCategoryID;
                        holder.productGroup = productDB.param2;
                        holder.productName = obj.getString("name");
                        holder.description = obj.getString("description");
                        holder.price = obj.getLong("price");
                        // Values under 1 are shown as milliseconds and the rest as rounded whole
                        // units. For example, 0.35 gives "350 ms" and 2.6 gives "3 detik".
                        double time = obj.getDouble("avg_process_time");
                        if (time < 1) {
                            holder.avg_time = Math.round(time * 1000) + " ms";
                        } else {
                            holder.avg_time = Math.round(time) + " detik";
                        }
                        holder.queue = obj.getInt("queue_count");
                        holder.discount = obj.getInt("discount");
                        holder.discountPrice = obj.getLong("selling_price");
                        holder.discountType = obj.getInt("discount_type");
                        holder.image = groupProductDB.iconUrl;
                        // The supplier id passed separately holds the same value as
                        // holder.supplierId, which the request sends.
                        request(obj.getString("supplier_id"), extraParams, holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, e.getMessage());
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    private void request(String supplierId, final JSONObject extraParams, SupplierHolder supplierHolder) {

        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, supplierHolder.productId);

        TransactionService service = new TransactionService(mActivity);
        // GAME_CODE and CATEGORY_ID come from the launching intent. product_id and waiting_time
        // come from the row saved when the denomination was picked.
        service.addParam("product_code", getIntent().getStringExtra("GAME_CODE"));
        service.addParam("supplier_id", supplierHolder.supplierId);
        service.addParam("category_id", getIntent().getStringExtra("CATEGORY_ID"));
        service.addParam("product_id", productDB.productId);
        service.addParam("extra_params", extraParams.toString());
        service.addParam("waiting_time", productDB.waitingTime);
        service.setLoading(getLoadingBar());
        service.reqInqGame();
        service.setOnLoadListner(((code, message, response) -> {
            if (code == 200) {
                // The Intent only carries the inquiry result and the supplier's prices into
                // OrderDialog.show.
                Intent intent = new Intent();
                try {
                    JSONObject json = new JSONObject(response);
                    // customer_bill_details arrives Base64-encoded. It is decoded and passed on as
                    // a UTF-8 string under "customers".
                    byte[] data = Base64.decode(json.getString("customer_bill_details"), Base64.DEFAULT);
                    intent.putExtra("customers", new String(data, StandardCharsets.UTF_8));
                    intent.putExtra("groupName", getIntent().getStringExtra("NAME"));
                    intent.putExtra("groupImage", getIntent().getStringExtra("THUMB"));
                    intent.putExtra("productId", productDB.productId);
                    intent.putExtra("supplierName", supplierHolder.name);
                    intent.putExtra("price", supplierHolder.price);
                    intent.putExtra("discountPrice", supplierHolder.discountPrice);
                    intent.putExtra("param", extraParams.toString());
                    Log.d(TAG, "productId : " + supplierId);
                    OrderDialog orderDialog = new OrderDialog(mActivity);
                    orderDialog.show(intent);
                    // Only forms that include a userid field can be invoiced, because
                    // createOrderInvoice sends it as customer_id. Otherwise a toast is shown and
                    // no order is made.
                    orderDialog.setOnNextListener((data1, paymentMethod, paymentMethodType, NTF) -> {
                        if (extraParams.has("userid")) {
                            try {
                                createOrderInvoice(supplierHolder, paymentMethodType, paymentMethod, extraParams);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utility.showToastError(mActivity, "Produk tidak memiliki userid");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, e.getMessage());
                }
            } else {
                Utility.showToastError(mActivity, message);
            }
        }));
    }

    /**
     * Creates the invoice for the confirmed order and routes the result to a receipt, an error
     * dialog or PendingService. The declared JSONException comes from reading userid out of param.
     */
    private void createOrderInvoice(final SupplierHolder supplierHolder, String paymentMethodType, int paymentMethodId, JSONObject param) throws JSONException {
        final ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, supplierHolder.productId);

        final WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        // A WaitingDialog replaces the service's own loading bar, which is disabled below. The
        // listener dismisses it first, whatever code comes back.
        waitingDialog.show();

        TransactionService transactionService = new TransactionService(mActivity);
        // The account's groupID and id must parse as integers, or Integer.parseInt throws before
        // any request is sent.
        transactionService.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        transactionService.addParam("member_id", Integer.parseInt(mAccountDB.id));
        transactionService.addParam("zonid", mAccountDB.memberID);
        transactionService.addParam("product_id", supplierHolder.productId);
        transactionService.addParam("product_hpp_id", supplierHolder.productHppId);
        transactionService.addParam("payment_method_id", paymentMethodId);
        transactionService.addParam("payment_method_type", paymentMethodType);
        transactionService.addParam("customer_id", param.getString("userid"));
        // The total sent is the discounted selling price, not the base price.
        transactionService.addParam("total_price", supplierHolder.discountPrice);
        transactionService.addParam("location", mGpsTracker.getLocationParam());
        transactionService.addParam("waiting_time", productDB.waitingTime);
        transactionService.addParam("extra_params", param.toString());
        transactionService.disableLoading();

        transactionService.requestInvoice();

        transactionService.setOnLoadListner(((code, message, body) -> {
            waitingDialog.dismiss();
            if (code == 200) {
                try {
                    JSONObject json = new JSONObject(body);

                    if (json.has("inv_detail_status")) {
                        // Status 3 opens the receipt with the raw body, broadcasts FINISH and
                        // closes this screen. Status 4 shows the service message as an error. Any
                        // other value hands off to PendingService.
                        if (json.getInt("inv_detail_status") == 3) {
                            Intent intent = new Intent(mActivity, ReceiptActivity.class);
                            intent.putExtra("data", body);
                            startActivity(intent);
                            sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();
                        } else if (json.getInt("inv_detail_status") == 4) {
                            showError(message);
                        } else {
                            new PendingService(mActivity, error -> showError(error));
                        }
                    } else {
                        // Without inv_detail_status, a missing "status" key throws and the
                        // exception message is shown as an error.
                        if (json.getString("status").equals("pending")) {
                            new PendingService(mActivity, error -> showError(error));
                        } else {
                            // When the status is not pending, the body's own message takes
                            // priority over the service message.
                            if (json.has("message")) {
                                showError(json.getString("message"));
                            } else {
                                showError(message);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            } else {
                showError(message);
            }
        }));
    }

    /**
     * Every invoice failure ends here. Closing the dialog runs this activity's onBackPressed.
     */
    private void showError(String message) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();

        errorDialog.setOnCloseListener(this::onBackPressed);
    }
}
