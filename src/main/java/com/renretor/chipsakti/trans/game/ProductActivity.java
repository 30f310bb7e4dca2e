/*
 * Lists the products of one group named by the launching intent, lets the user pick one, fetches
 * its price and supplier, and places an order for it. initData fills the description and banner,
 * then requestProduct loads the products into mDenoms, which the adapter built in initLayout
 * displays; initData and initListener both use objects that initLayout creates. Picking an item
 * stores it as a ProductDB row and then calls checkPrice. The supplier dialog that checkPrice
 * opens calls createOrderInvoice, whose result opens the receipt, hands off to PendingService, or
 * shows an error dialog.
 */
package com.renretor.chipsakti.trans.game;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.WaitingDialog;
import com.renretor.chipsakti.trans.global.denom.DenomAdapter;
import com.renretor.chipsakti.trans.global.denom.DenomHolder;
import com.renretor.chipsakti.trans.global.invoice.OrderCustomerDialog;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class ProductActivity.
 */
public class ProductActivity extends MyActivity {

    /**
     * The txvw description 00.
     */
    private TextView txvw_description_00;

    /**
     * The imvw banner 00.
     */
    private ImageView imvw_banner_00;

    /**
     * The m denom.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();

    /**
     * The m denom adapter.
     */
    private DenomAdapter mDenomAdapter;

    /**
     * The m gps tracker.
     */
    private GPSTracker mGpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_game_activity_product;
    }

    @Override
    protected void initLayout() {

        // The tracker is kept in a field because both checkPrice and createOrderInvoice send its
        // location parameter with their requests.
        mGpsTracker = new GPSTracker(mActivity);

        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        ((TextView) findViewById(R.id.txvw_title_00))
                .setText(getIntent().getStringExtra("NAME"));

        txvw_description_00 = findViewById(R.id.txvw_description_00);

        imvw_banner_00 = findViewById(R.id.imvw_banner_00);

        RecyclerView rcvw_denom_00 = findViewById(R.id.rcvw_denom_00);

        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));

        // requestProduct refills mDenoms in place and then calls notifyDataSetChanged; it never
        // hands the adapter a new list.
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);

        rcvw_denom_00.setAdapter(mDenomAdapter);

        rcvw_denom_00.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {

        // The text and the banner image URL come from the DESCRIPTION and IMAGE1 intent extras.
        txvw_description_00.setText(getIntent().getStringExtra("DESCRIPTION"));
        Glide.with(mActivity).load(getIntent().getStringExtra("IMAGE1")).into(imvw_banner_00);

        requestProduct();

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // The row is inserted before checkPrice so that the later getDataById lookups by productId
        // find this product; createOrderInvoice reads its waitingTime back from that row.
        mDenomAdapter.setOnSelectedListener(denomHolder -> {

            ProductDB productDB = new ProductDB();
            productDB.productCode = denomHolder.productCode;
            productDB.productId = denomHolder.productId;
            productDB.name = denomHolder.productName;
            productDB.description = denomHolder.description;
            productDB.waitingTime = denomHolder.waitingTime;
            productDB.insert(mActivity);

            checkPrice(denomHolder.productId);
        });

    }

    /**
     * Request product.
     */
    private void requestProduct() {

        // Clearing first keeps a repeated request from appending duplicates to the list the
        // adapter shows.
        mDenoms.clear();

        ProductService productService = new ProductService(mActivity);
        // The group comes from the ID intent extra and the package id from the stored
        // PACKAGE_ID_MAI preference.
        productService.addParam("group_id",
                getIntent().getStringExtra("ID"));
        productService.addParam("package_mai_id",
                MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        productService.setLoading(getLoadingBar());
        productService.getProductHppByGroup();
        productService.setOnLoadListner((status, message, body) -> {

            // A non-OK response shows a toast with the server message and closes this screen, so
            // the user never sees an empty product list.
            if (status == HttpURLConnection.HTTP_OK) {

                try {

                    // The body must be a JSON array with one object per product.
                    JSONArray jsonArray = new JSONArray(body);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jDetail = jsonArray.getJSONObject(i);
                        // A missing data_json or other required key throws JSONException and ends
                        // the loop. The list is then redrawn unsorted and an error is shown.
                        JSONObject data_json = jDetail.getJSONObject("data_json");

                        DenomHolder denomHolder = new DenomHolder();
                        denomHolder.productCode = jDetail.getString("code");
                        denomHolder.productName = jDetail.getString("name");
                        denomHolder.productId = jDetail.getString("id");
                        denomHolder.description = jDetail.getString("description");
                        // new_product and updated are optional and default to false when absent.
                        denomHolder.isNew = jDetail.has("new_product") && jDetail.getBoolean("new_product");
                        denomHolder.isUpdate = jDetail.has("updated") && jDetail.getBoolean("updated");
                        // sort is read from the nested data_json object and is what the comparator
                        // used below orders by.
                        denomHolder.sort = data_json.getInt("sort");
                        denomHolder.waitingTime = jDetail.getInt("waiting_time");

                        mDenoms.add(denomHolder);
                    }

                    Collections.sort(mDenoms, new DenomHolder.sortData());
                    mDenomAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Items parsed before the failing entry remain in mDenoms and stay visible.
                    mDenomAdapter.notifyDataSetChanged();
                    Utility.showToastError(mActivity, e.getMessage());
                }

            } else {

                Utility.showToastError(mActivity, message);
                mActivity.finish();

            }

        });

    }

    /**
     * Check price.
     */
    private void checkPrice(String productID) {

        // This row supplies param2, which becomes the supplier's productGroup.
        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, productID);

        ProductService productService = new ProductService(mActivity);
        productService.setLoading(getLoadingBar());
        productService.addZonID(mActivity);
        productService.addParam("product_id",
                productID);
        productService.addParam("location", mGpsTracker.getLocationParam());
        productService.checkPrice();
        productService.setOnLoadListner((status, message, body) -> {

            if (status == HttpURLConnection.HTTP_OK) {

                try {

                    JSONArray jsonArray = new JSONArray(body);
                    // The group row is looked up by the CATEGORY extra and supplies the category
                    // name, category id and icon shown in the dialog.
                    GroupProductDB mGroupProductDB = new GroupProductDB();
                    mGroupProductDB.getDataByCategory(mActivity,
                            getIntent().getStringExtra("CATEGORY"));

                    // An empty array opens no dialog and shows no message, so the tap has no
                    // visible effect.
                    if (jsonArray.length() > 0) {

                        // Only the first entry of the array is used; any others are ignored.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        SupplierHolder supplierHolder = new SupplierHolder();
                        supplierHolder.productHppId = jsonObject.getString("product_hpp_id");
                        supplierHolder.supplierId = jsonObject.getString("supplier_id");
                        supplierHolder.name = jsonObject.getString("supplier");
                        supplierHolder.productId = jsonObject.getString("product_id");
                        supplierHolder.productCategory = mGroupProductDB.name;
                        supplierHolder.productCategoryID = mGroupProductDB.mCategoryID;
                        supplierHolder.productGroup = productDB.param2;
                        supplierHolder.productName = jsonObject.getString("name");
                        supplierHolder.description = jsonObject.getString("description");
                        supplierHolder.price = jsonObject.getLong("price");

                        // The value is taken as seconds: 0.4567 becomes Math.round(456.7) = 457
                        // and shows as "457 ms", while 2.6 rounds to 3 and shows as "3 detik".
                        double avg_time = jsonObject.getDouble("avg_process_time");
                        if (avg_time < 1) {
                            supplierHolder.avg_time = Math.round(avg_time * 1000) + " ms";
                        } else {
                            supplierHolder.avg_time = Math.round(avg_time) + " detik";
                        }

                        supplierHolder.queue = jsonObject.getInt("queue_count");
                        supplierHolder.discount = jsonObject.getInt("discount");
                        // selling_price is stored as discountPrice, which createOrderInvoice sends
                        // as total_price.
                        supplierHolder.discountPrice = jsonObject.getLong("selling_price");
                        supplierHolder.discountType = jsonObject.getInt("discount_type");

                        supplierHolder.image = mGroupProductDB.iconUrl;

                        OrderCustomerDialog paymentDialog = new OrderCustomerDialog(mActivity);
                        paymentDialog.show(supplierHolder);
                        // The dialog passes the method id before the type, but createOrderInvoice
                        // takes the type first, so the arguments are reordered here; customTitle
                        // is not used.
                        paymentDialog.setOnNextListener((supplier, paymentMethodID,
                                                         paymentMethodType, customTitle, customerID) -> createOrderInvoice(supplier,
                                paymentMethodType, paymentMethodID, customerID));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse and server errors here only open an error dialog; the product list
                    // stays on screen.
                    Utility.showErrorDialog(mActivity, e.getMessage());
                }

            } else {

                Utility.showErrorDialog(mActivity, message);

            }

        });

    }

    /**
     * Creates the order invoice.
     *
     * @param selectSupplier the select supplier
     */
    private void createOrderInvoice(SupplierHolder selectSupplier, String paymentMethodType,
                                    int paymentMethodId, String suid) {

        // This lookup supplies the waitingTime that was stored when the product was picked.
        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, selectSupplier.productId);

        // The waiting dialog takes the place of the service's loading bar, which is disabled
        // below, and the callback dismisses it before checking the result.
        WaitingDialog mWaitingDialog = new WaitingDialog(mActivity);
        mWaitingDialog.show();

        TransactionService transactionService
                = new TransactionService(mActivity);
        // groupID and id are parsed as int, so a non-numeric value throws NumberFormatException
        // before any request is sent.
        transactionService.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        transactionService.addParam("member_id",
                Integer.parseInt(mAccountDB.id));
        transactionService.addParam("zonid", mAccountDB.memberID);
        transactionService.addParam("product_id",
                selectSupplier.productId);
        transactionService.addParam("product_hpp_id",
                selectSupplier.productHppId);
        transactionService.addParam("payment_method_id",
                paymentMethodId);
        transactionService.addParam("payment_method_type",
                paymentMethodType);
        transactionService.addParam("customer_id", suid);
        // The amount sent is the selling_price from the price check, not price.
        transactionService.addParam("total_price", selectSupplier.discountPrice);
        transactionService.addParam("location", mGpsTracker.getLocationParam());
        transactionService.addParam("waiting_time", productDB.waitingTime);
        transactionService.disableLoading();
        transactionService.requestInvoice();
        transactionService.setOnLoadListner((invoiceStatus, message, body) -> {

            mWaitingDialog.dismiss();

            if (invoiceStatus == HttpURLConnection.HTTP_OK) {

                try {

                    JSONObject jsonDataProduct = new JSONObject(body);

                    // With inv_detail_status present, 3 opens the receipt, 4 shows the error, and
                    // any other value goes to PendingService.
                    if (jsonDataProduct.has("inv_detail_status")) {

                        if (jsonDataProduct.getInt("inv_detail_status") == 3) { //3 success

                            Intent mIntent = new Intent(mActivity, ReceiptActivity.class);
                            // The receipt screen gets the raw response body under the key data.
                            mIntent.putExtra("data", body);
                            startActivity(mIntent);

                            // A broadcast with action FINISH goes out to any registered receivers,
                            // and then this screen closes.
                            sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();

                        } else if (jsonDataProduct.getInt("inv_detail_status") == 4) {

                            showError(message);

                        } else {

                            // PendingService receives the activity and passes any message it
                            // reports on to showError.
                            new PendingService(mActivity, message1 -> showError(message1));

                        }

                    } else {

                        // Without inv_detail_status, a response lacking "status" throws
                        // JSONException. It is then handed to PendingService.
                        if (jsonDataProduct.getString("status").equals("pending")) {

                            new PendingService(mActivity, message1 -> showError(message1));

                        } else if (jsonDataProduct.has("message")) {

                            showError(jsonDataProduct.getString("message"));

                        } else {

                            showError(message);

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that fails to parse is treated like a pending order and not as a
                    // failure.
                    new PendingService(mActivity, message1 -> showError(message1));
                }

            } else {

                // A non-OK invoice response shows the server message in the error dialog.
                showError(message);

            }

        });

    }

    /**
     * Show error.
     *
     * @param message the message
     */
    private void showError(String message) {

        // The dialog's close listener calls onBackPressed, so dismissing any transaction error
        // also leaves this screen.
        ErrorDialog mErrorDialog = new ErrorDialog(mActivity);
        mErrorDialog.setTitleCustom("Gagal Transaksi");
        mErrorDialog.setDescriptionCustom(message);
        mErrorDialog.show();
        mErrorDialog.setOnCloseListener(this::onBackPressed);

    }

}
