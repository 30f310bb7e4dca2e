/*
 * Runs the purchase screen for one product category: a phone number field, a history list, a
 * denomination panel, a supplier price list and invoice creation. initData asks ProductService for
 * the category's products and caches them in ProductDB. Typing or picking a number filters the
 * history, checks the operator prefix and opens or closes the denomination panel, whose list is
 * read back from that cache. Picking a denomination requests prices into the supplier view, and
 * picking a supplier opens OrderDialog. Its next step sends a TransactionService invoice request,
 * whose reply leads to a receipt, a pending-order service or an error dialog. mDenoms is shared
 * with the adapter, and the phone field's tag marks a validated prefix.
 */
package com.renretor.chipsakti.trans.byu;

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
import com.renretor.chipsakti.data.CategoryProduct;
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
 * Builds its screen through the MyActivity hooks initLayout, initData, initListener and setLayout,
 * and uses the inherited mActivity and mAccountDB.
 */
public class MainByuActivity extends MyActivity {

    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_phone_00;
    private ImageView imvw_operator_00;
    private LinearLayout lnly_denom_00;
    private HistoryView history_data_00;
    private SupplierView supplier_view_00;
    private DenomAdapter mDenomAdapter;
    private GPSTracker mGpsTracker;

    /**
     * Backing list handed to mDenomAdapter; loadDenom empties and refills this same instance, so
     * the adapter keeps seeing it as long as the field is never reassigned.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();

    /**
     * Empty until initData copies the "category" extra; loadDenom uses it as the local product
     * query key.
     */
    private String mCategoryID = "";

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        // Looks up the category named by the "category" intent extra so its name can become the
        // screen title.
        CategoryProduct categoryProduct = new CategoryProduct();
        GroupProductDB dataCategory = categoryProduct.getCategory(mActivity,
                getIntent().getStringExtra("category"));

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(dataCategory.name);

        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(true);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);
        // Resource 0 clears the operator icon; one is set only once a prefix validates.
        imvw_operator_00.setImageResource(0);

        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        // The denomination panel starts hidden, leaving the history list as the visible view.
        lnly_denom_00.setVisibility(View.GONE);

        RecyclerView rcvw_denom_00 = findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the mDenoms reference itself, so in-place changes plus
        // notifyDataSetChanged refresh the list.
        mDenomAdapter = new DenomAdapter(mActivity, mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        supplier_view_00 = findViewById(R.id.supplier_view_00);

        // Supplies the location parameter for both the price check and the invoice request.
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        history_data_00.loadData(mCategoryID);

        ProductService productService = new ProductService(mActivity);
        productService.addParam("category_id", mCategoryID);
        // Besides the category, the request carries the package id stored in preferences under
        // "PACKAGE_ID_MAI".
        productService.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        productService.setLoading(getLoadingBar());
        productService.request();
        productService.setOnLoadListner((statusCode, message, body) -> {
           if (statusCode == 200) {
               try {
                   // The body is a JSON array of products, each with a nested "group" object whose
                   // name and id go into groupName and param2; status is always set to "1".
                   JSONArray arr = new JSONArray(body);
                   ArrayList<ProductDB> products = new ArrayList<>();
                   for (int i = 0; i < arr.length(); i++) {
                       JSONObject data = arr.getJSONObject(i);
                       JSONObject group = data.getJSONObject("group");

                       ProductDB product = new ProductDB();
                       product.productCode = data.getString("code");
                       product.productId = data.getString("id");
                       product.category = mCategoryID;

                       product.denom = data.getString("denom");
                       product.description = data.getString("description");
                       product.groupName = group.getString("name");
                       product.param2 = group.getString("id");
                       product.status = "1";
                       product.name = data.getString("name");
                       product.waitingTime = data.getInt("waiting_time");

                       products.add(product);
                   }
                   // Inserts the parsed batch in one call; a product missing any key throws before
                   // this line, so nothing from that response is stored and the error dialog is
                   // shown instead.
                   new ProductDB().insertBulk(mActivity, products);
               } catch (JSONException e) {
                   e.printStackTrace();
                   Utility.showErrorDialog(mActivity, "Saat ini produk tidak tersedia");
               }

               // Sits outside the try, so the number extra is filled in on any 200 response, even
               // one whose body failed to parse.
               if (getIntent().getStringExtra("number") != null) {
                   edtx_phone_00.setText(getIntent().getStringExtra("number"));
               }
           }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(e -> onBackPressed());
        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets the error, the validation tag (0) and the operator icon, so
                // they only reflect the current text.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                // Accepts text starting with "08", "+62" or "8", e.g. "0812…" passes while
                // "62812…" or an emptied field shows the error.
                if (s.toString().startsWith("08") ||
                        s.toString().startsWith("+62") ||
                        s.toString().startsWith("8")) {
                    // Only accepted prefixes reach the history filter; the operator check and
                    // panel choice happen in onFilterHistory.
                    history_data_00.filterHistory(s.toString());
                }else {
                    txip_phone_00.setError("Nomor Telepon tidak valid");
                }
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String value) {
                // Setting the text also runs the watcher above; the cursor is moved to the end
                // before the panel is opened directly.
                edtx_phone_00.setText(value);
                edtx_phone_00.setSelection(value.length());
                showDenom(true);
            }

            @Override
            public void onFilterHistory(int count, String phone) {
                // Only numbers longer than nine characters are checked, e.g. "0812345678" (10)
                // goes to the prefix lookup while "081234567" (9) closes the panel.
                if (phone.length() > 9) {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(phone.trim());
                    if (operatorPrifix.isValidated()) {
                        imvw_operator_00.setImageResource(operatorPrifix.getImage());
                        txip_phone_00.setTag(1);
                        // With a valid prefix, the panel opens only when count is 0; any other
                        // value closes it.
                        showDenom(count == 0);
                    }else {
                        // An unknown prefix shows the error but leaves the panel as it was.
                        txip_phone_00.setError("Prefix tidak ditemukan");
                    }
                }else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder value) {
                // Same as a contact pick: fill the field, move the cursor to the end, open the
                // panel.
                edtx_phone_00.setText(value.number);
                edtx_phone_00.setSelection(value.number.length());
                showDenom(true);
            }
        });
        mDenomAdapter.setOnSelectedListener(value -> {
            // A tapped denomination starts the price check for its product id.
            checkPrice(value.productId);
        });
        supplier_view_00.setOnSelctedListener(holder -> {
            OrderDialog orderDialog = new OrderDialog(mActivity);
            // Supplier images that are not web addresses are swapped for the local operator
            // drawable found from the holder's number.
            if (!holder.image.startsWith("http")) {
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(holder.number);
                holder.imageResource = operatorPrifix.getImage();
            }
            orderDialog.show(holder);
            orderDialog.setOnNextListener((holder1, method, typeMethod, cashback) ->{
                // createOrderInvoice takes typeMethod before method, so the two are passed in
                // swapped order; cashback is not passed on.
                createOrderInvoice(holder1, typeMethod, method);
            });
        });
        findViewById(R.id.mrly_price_00).setOnClickListener(e -> {
            // Reuses this activity's intent, so its extras such as the category travel to the
            // price screen; setClass only changes the target.
            Intent intent = getIntent();
            intent.setClass(mActivity, MainPriceActivity.class);
            startActivity(intent);
        });
    }

    private void showDenom(boolean show) {
        // Running animations are cleared first so the new slide starts from a settled state.
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation slide_down = AnimationUtils.loadAnimation(mActivity,
                R.anim.push_down_out_fast);
        Animation slide_up = AnimationUtils.loadAnimation(mActivity,
                R.anim.push_up_in_fast);
        if (show) {
            // Returning when already visible keeps repeated show calls from replaying the
            // animation or reloading denominations.
            if (lnly_denom_00.getVisibility() == View.VISIBLE) {
                return;
            }
            lnly_denom_00.setAnimation(slide_up);
            lnly_denom_00.setVisibility(View.VISIBLE);
            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(slide_down);

            OperatorPrifix operatorPrifix = new OperatorPrifix();
            // requireNonNull throws if the field has no Editable.
            operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
            // Denominations are reloaded only for a valid prefix; otherwise the panel opens with
            // whatever the list last held.
            if (operatorPrifix.isValidated()) {
                loadDenom();
            }
        }else {
            if (lnly_denom_00.getVisibility() == View.GONE) {
                return;
            }
            lnly_denom_00.setAnimation(slide_down);
            lnly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(slide_up);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the history view so it can act on results it started.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void loadDenom() {
        // Clears and refills the shared list in place from the products cached for this category.
        mDenoms.clear();
        ProductDB productDB = new ProductDB();
        for (ProductDB p : productDB.getAllData(mActivity, mCategoryID)) {
            mDenoms.add(new DenomHolder(p.productCode, p.productId, p.name, p.groupName, p.description));
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    private void checkPrice(String id) {
        ProductDB productDB = new ProductDB();
        // Loads the chosen product's cached row; it goes to the supplier view along with the
        // prices.
        productDB.getDataById(mActivity, id);

        ProductService productService = new ProductService(mActivity);
        productService.setLoading(getLoadingBar());
        productService.addZonID(mActivity);
        productService.addParam("product_id", id);
        productService.addParam("location", mGpsTracker.getLocationParam());
        // The reply body is expected to be a JSON array of supplier offers.
        productService.checkPrice();
        productService.setOnLoadListner((statusCode, message, body) -> {
            if (statusCode == 200) {
                try {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());

                    GroupProductDB groupProductDB = new GroupProductDB();
                    groupProductDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

                    // An empty body still shows the supplier view, with an empty array of offers.
                    if (!body.isEmpty()) {
                        JSONArray arr = new JSONArray(body);
                        supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(),
                                arr, groupProductDB, productDB);
                    }else {
                        supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(),
                                new JSONArray(), groupProductDB, productDB);
                    }

                    // Clearing focus after showing prices takes the cursor off the number field.
                    edtx_phone_00.clearFocus();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Gagal memuat harga produk");
                }
            }else {
                // Non-200 replies show the service's message unchanged.
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    private void createOrderInvoice(SupplierHolder holder, String typeMethod, int method) {
        ProductDB productDB = new ProductDB();
        productDB.getDataById(mActivity, holder.productId);

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        // Unlike the other lookups, the field text is not trimmed here before the prefix lookup.
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        WaitingDialog waitingDialog = new WaitingDialog(mActivity);
        waitingDialog.show();

        TransactionService transService = new TransactionService(mActivity);
        // parseInt throws NumberFormatException if the account's group or member id is not
        // numeric.
        transService.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        transService.addParam("member_id", Integer.parseInt(mAccountDB.id));
        transService.addParam("zonid", mAccountDB.memberID);
        transService.addParam("product_id", holder.productId);
        transService.addParam("product_hpp_id", holder.productHppId);
        transService.addParam("payment_method_id", method);
        transService.addParam("payment_method_type", typeMethod);
        transService.addParam("customer_id", operatorPrifix.getPhoneNumber());
        // The price sent is the supplier's discounted price, not a list price.
        transService.addParam("total_price", holder.discountPrice);
        transService.addParam("location", mGpsTracker.getLocationParam());
        transService.addParam("waiting_time", productDB.waitingTime);
        // The service's own loading indicator is turned off because the WaitingDialog covers the
        // request.
        transService.disableLoading();
        transService.requestInvoice();
        transService.setOnLoadListner((statusCode, message, body) -> {
            // The waiting dialog is closed first, whatever the outcome.
            waitingDialog.dismiss();
            if (statusCode == 200) {
                // Every 200 reply saves the number to history under the name "Unknown", before the
                // invoice outcome is known.
                history_data_00.saveHistory("Unknown", operatorPrifix.getPhoneNumber(),
                        holder.productId, holder.productCategoryID, holder.productGroup);
                try {
                    JSONObject data = new JSONObject(body);
                    if (data.has("inv_detail_status")) {
                        // inv_detail_status 3 opens the receipt with the raw body, broadcasts
                        // "FINISH" and closes this screen; 4 shows the transport message; any
                        // other value defers to "status".
                        if (data.getInt("inv_detail_status") == 3) {
                            Intent intent = new Intent(mActivity, ReceiptActivity.class);
                            intent.putExtra("data", body);
                            startActivity(intent);
                            sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();
                        }else if (data.getInt("inv_detail_status") == 4) {
                            showError(message);
                        }else {
                            // "failed" shows the body's message; any other status starts the
                            // pending-order service with showError as its error callback.
                            if (data.getString("status").equals("failed")) {
                                showError(data.getString("message"));
                            }else {
                                new PendingService(mActivity, this::showError);
                            }
                        }
                    }else {
                        // Without inv_detail_status, only "pending" starts the pending service;
                        // otherwise the body's message is shown, or the transport message if there
                        // is none.
                        if (data.getString("status").equals("pending")) {
                            new PendingService(mActivity, this::showError);
                        }else {
                            if (data.has("message")) {
                                showError(data.getString("message"));
                            }else {
                                showError(message);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A 200 reply that cannot be parsed is handled as pending instead of as an
                    // error.
                    new PendingService(mActivity, this::showError);
                }
            }else {
                showError(message);
            }
        });
    }

    private void showError(String message) {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
        // Closing the error dialog also hides the supplier view, so the user goes back to
        // choosing.
        errorDialog.setOnCloseListener(() -> supplier_view_00.hide());
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_mainpulsa;
    }
}
