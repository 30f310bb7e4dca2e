/*
 * Lists the denominations of one voucher group, checks prices for a chosen denomination and places
 * an order for it. requestProduct fetches the group's products and replaces that group's rows in
 * the local ProductDB table, then loadDenom rebuilds the adapter list from the table. Tapping a
 * denomination calls checkPrice, and SupplierView shows the returned offers. Choosing an offer
 * opens OrderQtyDialog, whose answer feeds createOrderInvoice. A completed invoice opens
 * ReceiptActivity and broadcasts "FINISH" so MainVobelActivity recounts its vouchers. Other
 * outcomes end in an error dialog or in PendingService.
 */
package com.renretor.chipsakti.trans.vobel;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.renretor.chipsakti.trans.global.invoice.OrderQtyDialog;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;
import com.renretor.chipsakti.trans.global.supplier.SupplierView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NominalActivity extends MyActivity {
    /**
     * DenomAdapter keeps this same instance; loadDenom clears and refills it in place.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;
    /**
     * Starts as "" but initData overwrites it from the intent, which gives null if the extra is
     * absent.
     */
    private String mCategory = "";
    private String mGroup = "";
    private SupplierView supplier_view_00;
    private TextView txvw_desc_00, txvw_group_00;
    private RoundedImageView imvw_product_00;
    /**
     * Provides the location parameter sent with both the price check and the invoice request.
     */
    private GPSTracker mGpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_vobel_activity_nominal;
    }

    @Override
    protected void initLayout() {
        mGpsTracker = new GPSTracker(mActivity);

        setColorNavbarLight(getResources().getColor(R.color.navbarColor));

        ((TextView) findViewById(R.id.txvw_title_00)).setText("Voucher Belanja");

        txvw_group_00 = (TextView) findViewById(R.id.txvw_group_00);
        imvw_product_00 = (RoundedImageView) findViewById(R.id.imvw_product_00);
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        supplier_view_00 = findViewById(R.id.supplier_view_00);

        RecyclerView rcvw_denom_00 = (RecyclerView) findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));

        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);
    }

    @Override
    protected void initData() {
        // "category" comes through the intent that MainVobelActivity forwarded. "ID" is the chosen
        // group's id, the key for both the server request and the local table.
        mCategory = getIntent().getStringExtra("category");
        mGroup = getIntent().getStringExtra("ID");

        txvw_group_00.setText(getIntent().getStringExtra("NAME"));

        Glide.with(mActivity)
                .load(getIntent().getStringExtra("IMAGE"))
                .placeholder(R.drawable.ic_vobel)
                .into(imvw_product_00);
        txvw_desc_00.setText(getIntent().getStringExtra("DESCRIPTION"));

        requestProduct();
    }

    /**
     * The denomination list is always read back from the local product table. The table is cleared
     * for this category and group once the server's answer has parsed, so only that answer remains.
     */
    private void requestProduct(){
        mDenoms.clear();

        ProductService service = new ProductService(mActivity);
        service.addParam("group_id", mGroup);
        // The package id is read from stored preferences, not from the intent.
        service.addParam("package_mai_id", MyPreference.getString(mActivity,"PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.getProductHppByGroup();
        service.setOnLoadListner((code, message, body) -> {
            if(code == 200){
                try {
                    JSONArray data = new JSONArray(body);

                    ArrayList<ProductDB> list = new ArrayList<>();

                    for(int i = 0 ; i < data.length() ; i ++){
                        JSONObject object = data.getJSONObject(i);
                        // Each entry must carry both data_json and group objects; a missing one
                        // throws and stops the loop.
                        JSONObject json = object.getJSONObject("data_json");
                        JSONObject group = object.getJSONObject("group");

                        ProductDB h = new ProductDB();
                        h.productCode = object.getString("code");
                        h.productId = object.getString("id");
                        // Stored under this screen's category rather than one from the server, so
                        // deleteByGroup and getAllDataByGroup match the rows by the same pair.
                        h.category = mCategory;
                        h.denom = object.getString("denom");
                        h.description = object.getString("description");
                        h.groupName = group.getString("name");
                        h.groupID = group.getString("id");
                        h.status = "1";
                        h.name = object.getString("name");
                        h.waitingTime = object.getInt("waiting_time");
                        h.queue = json.getInt("sort");

                        list.add(h);
                    }

                    // A single insert after the loop means a parse error in any entry stores none
                    // of the entries and keeps the group's earlier rows.
                    new ProductDB().deleteByGroup(mActivity, mCategory, mGroup);
                    new ProductDB().insertBulk(mActivity, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, e.getMessage());
                }
            }else{
                // This branch finishes the screen, yet loadDenom below still runs for it.
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }

            // Runs after every answer, successful or not, so the list shows whatever the table now
            // holds for this category and group.
            loadDenom();
        });
    }

    private void loadDenom(){
        mDenoms.clear();

        for(ProductDB product : new ProductDB().getAllDataByGroup(mActivity, mCategory, mGroup)){
            // Only code, ids, name, group name and description go to the adapter; waitingTime is
            // read again from the table when ordering.
            DenomHolder h = new DenomHolder(product.productCode, product.productId, product.name, product.groupName, product.description);
            mDenoms.add(h);
        }

        mDenomAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the offers for one product, sending its id, the zone id and the location. The
     * answer, the category's GroupProductDB row and the ProductDB row go to SupplierView. Non-200
     * answers and JSON errors open an error dialog.
     */
    private void checkPrice(String productID){
        ProductDB product = new ProductDB();
        product.getDataById(mActivity, productID);

        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id", productID);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.checkPrice();
        service.setOnLoadListner((code, message, body) -> {
            if(code == 200){
                try {
                    GroupProductDB group = new GroupProductDB();
                    // Reads the category from the intent again; it is the same value as mCategory.
                    group.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
                    // new JSONArray("") throws a JSONException, so an empty body becomes an empty
                    // array instead of an error dialog.
                    if(!body.isEmpty()){
                        JSONArray data = new JSONArray(body);
                        supplier_view_00.showPrepaidOperator("", data, group, product);
                    }else{
                        supplier_view_00.showPrepaidOperator("", new JSONArray(), group, product);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, e.getMessage());
                }
            }else{
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // First step of the order chain: a tapped denomination starts a price check for its
        // product id.
        mDenomAdapter.setOnSelectedListener(item -> checkPrice(item.productId));

        supplier_view_00.setOnSelctedListener(item -> {
            OrderQtyDialog dialog = new OrderQtyDialog(mActivity);
            dialog.show(item);
            // The callback gives the payment method id before its type. createOrderInvoice takes
            // the type first, so the arguments are passed in that order.
            dialog.setOnNextListener((holder, paymentMethodID, paymentMethodType, month, qty, customerNumber) -> {
                createOrderInvoice(holder, paymentMethodType, paymentMethodID, customerNumber, qty);
            });
        });
    }

    /**
     * Sends the invoice request for the chosen offer and quantity, then routes the answer by its
     * fields. Status 3 means a receipt, status 4 an error, and anything else goes to
     * PendingService.
     */
    private void createOrderInvoice(SupplierHolder selected, String paymentMethodType, int paymentMethodID, String customerNumber, int orderQty){
        ProductDB productDB = new ProductDB();
        // Supplies waitingTime from the local row for the "waiting_time" parameter.
        productDB.getDataById(mActivity, selected.productId);

        WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();

        TransactionService service = new TransactionService(mActivity);
        // Integer.parseInt throws NumberFormatException if the inherited account's group id or id
        // is not numeric.
        service.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id", Integer.parseInt(mAccountDB.id));
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("product_id", selected.productId);
        service.addParam("product_hpp_id", selected.productHppId);
        service.addParam("payment_method_id", paymentMethodID);
        service.addParam("payment_method_type", paymentMethodType);
        service.addParam("customer_id", customerNumber);
        service.addParam("qty", orderQty);
        // Sends the offer's discountPrice as it is; it is not multiplied by qty here.
        service.addParam("total_price", selected.discountPrice);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("waiting_time", productDB.waitingTime);
        // The WaitingDialog takes the place of the service's loading bar, so the callback
        // dismisses it before anything else.
        service.disableLoading();
        service.requestInvoice();
        service.setOnLoadListner((code, message, body) -> {
            dialog.dismiss();
            if(code == 200){
                try {
                    JSONObject object = new JSONObject(body);

                    // Without inv_detail_status, a "pending" status hands over to PendingService.
                    // Any other status shows the body's message if present, otherwise the call's
                    // message. A missing "status" throws and hands over to PendingService.
                    if(!object.has("inv_detail_status")){
                        if(object.getString("status").equals("pending")){
                            new PendingService(mActivity, error -> {
                                showError(error);
                            });
                        }else{
                            if(object.has("message")){
                                showError(object.getString("message"));
                            }else{
                                showError(message);
                            }
                        }
                        return;
                    }

                    int status = object.getInt("inv_detail_status");
                    // Status 3 opens the receipt with the raw body, notifies MainVobelActivity and
                    // closes this screen.
                    if(status == 3){
                        Intent i = new Intent(mActivity, ReceiptActivity.class);
                        i.putExtra("data", body);
                        startActivity(i);

                        // Sent before finishing, so a registered receiver in MainVobelActivity
                        // recounts the vouchers.
                        sendBroadcast(new Intent("FINISH"));
                        mActivity.finish();
                    }else if(status == 4){
                        // Status 4 shows the call's message, not one from the body.
                        showError(message);
                    }else{
                        new PendingService(mActivity, error -> {
                            showError(error);
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object, or a missing or non-numeric
                    // inv_detail_status, also goes to PendingService rather than an error dialog.
                    e.printStackTrace();
                    new PendingService(mActivity, error -> {
                        showError(error);
                    });
                }
            }else{
                showError(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed().
        mActivity.finish();
    }

    /**
     * Shows a failed-transaction dialog; closing it hides the supplier view so the denomination
     * list is back in front.
     */
    private void showError(String message){
        ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(message);
        dialog.show();
        dialog.setOnCloseListener(() -> {
            supplier_view_00.hide();
        });
    }
}
