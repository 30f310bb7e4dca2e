/*
 * Sells TV vouchers. It syncs the group's products from the server into the local product table,
 * then lets the user type or pick a customer number. Once the number has six or more characters,
 * the history list is swapped for a denomination list read from that table. Picking a denomination
 * fetches prices and supplier options, and picking a supplier opens an order dialog whose
 * confirmation requests an invoice. The invoice reply leads to a receipt screen with saved history
 * and a FINISH broadcast, to an error dialog, or to PendingService. The sync, the denomination
 * query and the price lookup all share the category and group IDs from the launching intent.
 */
package com.renretor.chipsakti.trans.tv;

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

public class MainTvVocActivity extends MyActivity {
    private GPSTracker mGpsTracker;

    /**
     * Rows shown by mDenomAdapter. loadDenom clears this list and refills it from the local table
     * before notifying the adapter.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;

    /**
     * Read from the category and GROUP_ID extras in initData. The product sync, the history load
     * and the local product queries are all keyed on them.
     */
    private String mCategoryID, mGroupID;

    //Layout
    private TextInputEditText edtx_phone_00;

    private ImageView imvw_operator_00, imvw_hint_00;
    private TextView txvw_hint_00, txvw_title_00;
    private HistoryView history_data_00;
    private LinearLayout lnly_denom_00;
    private SupplierView supplier_view_00;
    private TextInputLayout txip_phone_00;

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_phone_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_hint_00 = (TextView) findViewById(R.id.txvw_hint_00);


        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(true);

        imvw_operator_00 = (ImageView) findViewById(R.id.imvw_operator_00);
        // Starts with no operator image. The text watcher clears it again on every edit.
        imvw_operator_00.setImageResource(0);

        imvw_hint_00 = (ImageView) findViewById(R.id.imvw_hint_00);
        imvw_hint_00.setVisibility(View.GONE);

        lnly_denom_00 = (LinearLayout) findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden so the history list shows first. showDenom swaps
        // the two.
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
        mGroupID = getIntent().getStringExtra("GROUP_ID");
        txvw_title_00.setText(Utility.UpperFirst(getIntent().getStringExtra("PRODUCT_NAME")));
        history_data_00.loadData(mGroupID);


        ProductService productService = new ProductService(mActivity);
        productService.addParam("category", mCategoryID);
        productService.addParam("group", mGroupID);
        productService.setLoading(getLoadingBar());
        productService.getProductByGroup();
        productService.setOnLoadListner((code, message, result) -> {
            if (code == 200){
                // Only an empty response string reaches this branch and closes the screen. A body
                // of "[]" goes to the parse branch, which deletes the group's rows and inserts
                // none.
                if (result.isEmpty()){
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia");
                    mActivity.finish();
                } else {
                    // The group's local products are deleted only after every entry has parsed.
                    // A JSONException on any entry keeps the existing local products.
                    try {
                        // insert kembali / sync dari server
                        JSONArray products = new JSONArray(result);
                        ArrayList<ProductDB> productList = new ArrayList<>();
                        for (int i = 0; i< products.length(); i++){
                            JSONObject jsonObject = products.getJSONObject(i);
                            JSONObject groupObject = jsonObject.getJSONObject("group");
                            JSONObject jsonMetadata = jsonObject.getJSONObject("data_json");
                            JSONObject priceObject = jsonObject.getJSONObject("price");

                            ProductDB product = new ProductDB();
                            product.productId = jsonObject.getString("id");
                            product.productCode = jsonObject.getString("code");
                            product.name = jsonObject.getString("name");
                            product.groupID = mGroupID;
                            // The group name is stored upper-cased, while groupID comes from the
                            // intent rather than from this object.
                            product.groupName = groupObject.getString("name").toUpperCase();
                            product.param2 = jsonMetadata.getString("package_name");
                            product.category = mCategoryID;
                            product.denom = priceObject.getString("denom");
                            product.description = jsonObject.getString("description");
                            product.waitingTime = jsonObject.getInt("waiting_time");
                            // Every stored product is marked "1", since entries with a false
                            // status are dropped below.
                            product.status = "1";
                            // Uses the sort value when present, and otherwise the entry's array
                            // position. For example, the entry at index 2 with a null sort gets
                            // queue 2.
                            product.queue = jsonMetadata.isNull("sort") ? i : jsonMetadata.getInt("sort");

                            // Set only when both flags are present, with is_new taking precedence:
                            // is_new true gives 1; is_new false with is_update true gives 2; both
                            // false gives 0.
                            if (jsonObject.has("is_new") && jsonObject.has("is_update")){
                                if (jsonObject.getBoolean("is_new")){
                                    product.statusUpdate = 1;
                                } else if (jsonObject.getBoolean("is_update")){
                                    product.statusUpdate = 2;
                                } else {
                                    product.statusUpdate = 0;
                                }
                            }

                            // Entries whose status is false are not stored, so they drop out of
                            // the group after the delete below. They must still parse, because a
                            // missing field in any entry aborts the whole sync.
                            if (jsonObject.getBoolean("status")){
                                productList.add(product);
                            }
                        }
                        // Delete product, lalu sync dari server
                        new ProductDB().deleteByGroup(mActivity, mCategoryID, mGroupID);
                        // The insert follows the delete, so the group ends up holding exactly the
                        // active products from this response.
                        new ProductDB().insertBulk(mActivity, productList);
                    } catch (JSONException e) {
                        // The parse error is only logged. The screen stays open and the local
                        // table keeps its earlier rows.
                        e.printStackTrace();
                    }
                }
            } else {
                // Any non-200 code shows the server message and closes the screen.
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit clears an earlier field error, resets the field's tag to 0 and clears
                // the operator image, then re-filters history. The denomination panel is toggled
                // by the filter callback.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                history_data_00.filterHistory(s.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phoneNumber) {
                edtx_phone_00.setText(phoneNumber);
            }

            @Override
            public void onFilterHistory(int totalResult, String searchStr) {
                // More than five characters opens the denominations: "12345" keeps the history
                // list and "123456" shows the products.
                if (searchStr.length() > 5){
                    showDenom(true);
                } else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder historyHolder) {
                // Setting the text also fires the text watcher. showDenom is then called directly
                // to open the denomination panel for the picked number.
                edtx_phone_00.setText(historyHolder.number);
                edtx_phone_00.setSelection(historyHolder.number.length());
                showDenom(true);
            }
        });

        // Tapping a denomination starts the price lookup for its product ID.
        mDenomAdapter.setOnSelectedListener(holder -> checkPrice(holder.productId));

        supplier_view_00.setOnSelctedListener(holder -> {
            // konfirmasi pesanan sebelum membuat invoice
            OrderDialog orderDialog = new OrderDialog(mActivity);
            orderDialog.show(holder);
            // The lambda reorders the dialog's arguments: the payment method type becomes
            // createOrderInvoice's paymentMethod and the method ID becomes its paymentId.
            // customerName is not used.
            orderDialog.setOnNextListener((holder1, paymentMethodId, paymentMethodType, customerName) -> createOrderInvoice(holder1, paymentMethodType, paymentMethodId));
        });

        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            // Reuses this activity's intent, so the price screen receives the same extras this
            // screen was started with.
            Intent intent = getIntent();
            intent.setClass(mActivity, MainPriceActivity.class);
            startActivity(intent);
        });
    }

    private void showDenom(boolean isShow){
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);

        if (isShow) {
            // Returning early when the panel is already visible means loadDenom runs once per
            // reveal, not on every keystroke past five characters.
            if (lnly_denom_00.getVisibility() == View.VISIBLE) {
                return;
            }
            lnly_denom_00.setAnimation(in);
            lnly_denom_00.setVisibility(View.VISIBLE);
            // History is hidden while denominations show, so only one of the two lists is visible
            // at a time.
            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(out);
            // reload denom
            loadDenom();
        } else {
            if (lnly_denom_00.getVisibility() == View.GONE) {
                return;
            }
            lnly_denom_00.setAnimation(out);
            lnly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(in);
        }
    }

    private void loadDenom(){
        // Cleared first so that repeated reveals do not append duplicate rows.
        mDenoms.clear();
        ArrayList<ProductDB> list = new ProductDB().getAllDataByGroup(mActivity, mCategoryID, mGroupID);
        for (ProductDB entry : list) {
            mDenoms.add(new DenomHolder(entry.productCode, entry.productId, entry.name, entry.groupName, entry.description));
        }
        // With no rows, the hint says no product is available and shows its image. Otherwise it
        // asks the user to pick a product.
        if (mDenoms.size() <= 0){
            txvw_hint_00.setText("Produk tidak tersedia");
            imvw_hint_00.setVisibility(View.VISIBLE);
        } else {
            txvw_hint_00.setText("Silahkan pilih produk");
            imvw_hint_00.setVisibility(View.GONE);
        }
        // The adapter is told to redraw only after the list has been fully rebuilt.
        mDenomAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the history view, which receives the request code along
        // with the data.
        history_data_00.onActivityResult(requestCode,resultCode, data);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }

    private void checkPrice(String productId) {
        ProductDB db = new ProductDB();
        // db is looked up by product ID here and later handed to the supplier view along with the
        // price list.
        db.getDataById(mActivity, productId);

        ProductService productService = new ProductService(mActivity);
        productService.setLoading(getLoadingBar());
        productService.addZonID(mActivity);
        productService.addParam("product_id", productId);
        productService.addParam("location", mGpsTracker.getLocationParam());
        productService.checkPrice();
        productService.setOnLoadListner((code, message, result) -> {
            if (code == 200){
                try {
                    String number = Objects.requireNonNull(edtx_phone_00.getText()).toString();
                    GroupProductDB groupProductDB = new GroupProductDB();
                    groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
                    String groupImage = getIntent().getStringExtra("GROUP_IMAGE");
                    // An empty response still opens the supplier view, with an empty price array.
                    if (!result.isEmpty()) {
                        JSONArray jsonArray = new JSONArray(result);
                        supplier_view_00.showPrepaid(number, jsonArray, groupProductDB, db, groupImage);
                    } else {
                        supplier_view_00.showPrepaid(number, new JSONArray(), groupProductDB, db, groupImage);
                    }
                    // Clears focus from the number field once the supplier options are shown.
                    edtx_phone_00.clearFocus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A failed price lookup shows a dialog and keeps the screen open, so another
                // denomination can be tried.
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }


    private void createOrderInvoice(SupplierHolder holder, String paymentMethod, int paymentId) {
        ProductDB db = new ProductDB();
        // db.waitingTime is read below and sent with the invoice, so this lookup must come first.
        db.getDataById(mActivity, holder.productId);
        String number = Objects.requireNonNull(edtx_phone_00.getText()).toString();

        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        TransactionService request = new TransactionService(mActivity);
        // Account IDs are parsed as integers, so a non-numeric value throws NumberFormatException
        // before any request is sent.
        request.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        request.addParam("member_id", Integer.parseInt(mAccountDB.id));
        request.addParam("zonid", mAccountDB.memberID);
        request.addParam("product_id", holder.productId);
        request.addParam("product_hpp_id", holder.productHppId);
        request.addParam("payment_method_id", paymentId);
        request.addParam("payment_method_type", paymentMethod);
        request.addParam("customer_id", number);
        request.addParam("total_price", holder.discountPrice);
        request.addParam("location", mGpsTracker.getLocationParam());
        request.addParam("waiting_time", db.waitingTime);
        // The blocking WaitingDialog replaces the service's own loading bar. It is dismissed first
        // in the callback, whatever the outcome.
        request.disableLoading();
        request.requestInvoice();
        request.setOnLoadListner((code, message, results) -> {
            waitingDialog.dismiss();
            if (code == 200) {
                try {
                    JSONObject object = new JSONObject(results);
                    // Check inv_detail_status
                    if (object.has("inv_detail_status")){
                        // Status 3 completes the sale, 4 is a failure, and any other value is
                        // treated as pending. For example, a reply containing inv_detail_status 1
                        // goes to PendingService.
                        switch (object.getInt("inv_detail_status")){
                            case 3:
                                // The receipt screen receives the raw invoice JSON as its data
                                // extra.
                                Intent intent = new Intent(mActivity, ReceiptActivity.class);
                                intent.putExtra("data", results);
                                startActivity(intent);

                                // save history transaction
                                history_data_00.saveHistory("Unknown", number, holder.productId, holder.productCategoryID, holder.productGroup);

                                // selesai, kemudian tutup semua activity yang terasosiasi dengan transaksi ini
                                sendBroadcast(new Intent("FINISH"));
                                // Finishes after the FINISH broadcast, so this screen closes along
                                // with any others that react to it.
                                mActivity.finish();
                            break;

                            case 4:
                                // Shows the service-level message, not a message field from the
                                // invoice object.
                                showError(message);
                                break;

                            default:
                                // Any status other than 3 or 4 is passed to PendingService, which
                                // gets showError as its callback.
                                new PendingService(mActivity, this::showError);
                                break;
                        }
                    } else if (object.optString("status").equals("pending")) {
                        new PendingService(mActivity, this::showError);
                    } else {
                        if (object.has("message")){
                            showError(object.getString("message"));
                        } else {
                            showError(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning here keeps a 200 reply that fails JSON parsing from also showing the
                // error dialog; the failure is only logged.
                return;
            }
            // Any non-200 code shows the service message in the error dialog.
            showError(message);
        });
    }

    private void showError(String message){
        ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(message);
        dialog.show();
        // Closing the dialog runs onBackPressed, which leaves the screen after a failed
        // transaction.
        dialog.setOnCloseListener(this::onBackPressed);
    }
}
