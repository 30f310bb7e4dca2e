/*
 * Lets the user enter an account identifier, pick a product of one group, compare supplier prices
 * and request an order invoice. initData downloads the group's products and writes them to the
 * local ProductDB table. Typing filters the HistoryView, and once the entry is long enough the
 * denomination panel replaces the history list and loads its items from that local table. Choosing
 * a denomination runs checkPrice. Its supplier list leads to an OrderDialog and then
 * createOrderInvoice, whose response decides between the receipt screen, a pending check or an
 * error dialog. The customer entry is read from edtx_phone_00 both at price time and at order
 * time.
 */
package com.renretor.chipsakti.trans.streaming;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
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
import com.renretor.chipsakti.connection.pref.MyPreference;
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

public class MainStreamingActivity extends MyActivity {

    private TextInputEditText edtx_phone_00;
    private ImageView imvw_operator_00;
    private LinearLayout lnly_denom_00;
    private TextInputLayout txip_phone_00;
    private HistoryView history_data_00;
    private SupplierView supplier_view_00;

    private GPSTracker mGpsTracker;
    /**
     * Given to DenomAdapter in initLayout and refilled in place by loadDenom.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;
    /**
     * Starts as "" but is overwritten in initData with the "category" extra, which may be null.
     */
    private String mCategoryID = "";

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(getIntent().getStringExtra("groupName"));

        txip_phone_00 = (TextInputLayout) findViewById(R.id.txip_phone_00);
        edtx_phone_00 = (TextInputEditText) findViewById(R.id.edtx_phone_00);
        // Plain text input, so the account field accepts letters as well as digits.
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_TEXT);
        txip_phone_00.setHint("Masukan Akun");
        history_data_00 = (HistoryView) findViewById(R.id.history_data_00);
        history_data_00.create(true);
        imvw_operator_00 = (ImageView) findViewById(R.id.imvw_operator_00);
        // Resource id 0 clears any image from the view.
        imvw_operator_00.setImageResource(0);
        lnly_denom_00 = (LinearLayout) findViewById(R.id.lnly_denom_00);
        // Kept hidden until showDenom(true) is called by a history selection, a contact read or a
        // long enough entry.
        lnly_denom_00.setVisibility(View.GONE);
        RecyclerView rcvw_denom_00 = (RecyclerView) findViewById(R.id.rcvw_denom_00);
        rcvw_denom_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mDenomAdapter = new DenomAdapter(mActivity,mDenoms);
        rcvw_denom_00.setAdapter(mDenomAdapter);

        supplier_view_00 = (SupplierView) findViewById(R.id.supplier_view_00);

        // Supplies the "location" parameter for both the price check and the invoice request.
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        history_data_00.loadData(mCategoryID);

        ProductService service = new ProductService(mActivity);
        service.addParam("group_id",getIntent().getStringExtra("groupId"));
        // The package id comes from stored preferences, not from the intent.
        service.addParam("package_mai_id",MyPreference.getString(mActivity,"PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.getProductHppByGroup();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200){
                try {
                    // A 200 response with an empty body closes the screen before any parsing, so
                    // no JSONException is raised for it.
                    if (data.isEmpty()) {
                        Utility.showToastError(mActivity,"Produk saat ini tidak tersedia");
                        mActivity.finish();
                        return;
                    }

                    JSONArray array = new JSONArray(data);
                    ArrayList<ProductDB> dbList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // Every item must carry a "group" object. A missing key throws, and since
                        // insertBulk runs only after the loop, nothing from this response is
                        // stored.
                        JSONObject group = item.getJSONObject("group");

                        ProductDB db = new ProductDB();
                        db.productCode = item.getString("code");
                        db.productId = item.getString("id");
                        db.category = mCategoryID;
                        db.denom = item.getString("denom");
                        db.description = item.getString("description");
                        db.groupName = group.getString("name");
                        // The group id is stored in param2 here, while ProductActivity writes it
                        // to groupID.
                        db.param2 = group.getString("id");
                        db.status = "1";
                        db.name = item.getString("name");
                        db.waitingTime = item.getInt("waiting_time");
                        dbList.add(db);
                    }

                    // A fresh instance is created only to call insertBulk with the whole list at
                    // once.
                    ProductDB db = new ProductDB();
                    db.insertBulk(mActivity,dbList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity,"Saat ini produk tidak tersedia");
                }

                // Runs only after a 200 response. setText fires the TextWatcher below, so a
                // prefilled number is filtered against the history just as typed text is.
                if (getIntent().getStringExtra("number") != null) {
                    edtx_phone_00.setText(getIntent().getStringExtra("number"));
                }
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
                // Every edit clears the error state, the tag and the operator icon before the
                // history is filtered again.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);
                imvw_operator_00.setImageResource(0);
                history_data_00.filterHistory(s.toString());
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phone) {
                // The cursor goes to the end of the inserted text. The panel is then opened
                // whatever the length of the entry.
                edtx_phone_00.setText(phone);
                edtx_phone_00.setSelection(phone.length());
                showDenom(true);
            }

            @Override
            public void onFilterHistory(int count, String number) {
                // At least 6 characters are needed before the denomination panel can open. It
                // opens only when count is 0; any other count hides it.
                if (number.length() > 5 ) {
                    imvw_operator_00.setImageResource(0);
                    txip_phone_00.setTag(1);
                    showDenom(count == 0);
                } else {
                    showDenom(false);
                }
            }

            @Override
            public void onSelected(HistoryHolder data) {
                edtx_phone_00.setText(data.number);
                edtx_phone_00.setSelection(data.number.length());
                showDenom(true);
            }
        });

        mDenomAdapter.setOnSelectedListener(this::checkPrice);

        supplier_view_00.setOnSelctedListener(data -> {
            OrderDialog dialog = new OrderDialog(mActivity);
            // Supplier images that are not web addresses are replaced with the local streaming
            // icon.
            if (!data.image.startsWith("http")) data.imageResource = R.drawable.ic_stream;
            dialog.show(data);
            // The dialog reports (selected, paymentID, type, cost), while createOrderInvoice takes
            // (selected, type, paymentID). The cost value is not passed on.
            dialog.setOnNextListener((selected, paymentID, type, cost) -> createOrderInvoice(selected, type, paymentID));
        });

        // Opens the price list on top of this screen, using the same intent and its extras, and
        // does not finish this screen.
        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            Intent i = getIntent();
            i.setClass(mActivity, MainPriceActivity.class);
            startActivity(i);
        });
    }

    /**
     * Running animations are cleared first. The early returns stop a repeated request from
     * replaying the animation, and a repeated show from reloading the denominations. For example,
     * typing a seventh character while the panel is already visible returns at once. Every real
     * switch to shown calls loadDenom again.
     */
    private void showDenom(boolean isShow) {
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        if (isShow) {
            if (lnly_denom_00.getVisibility() == View.VISIBLE) return;
            lnly_denom_00.setAnimation(in);
            lnly_denom_00.setVisibility(View.VISIBLE);
            history_data_00.setVisibility(View.GONE);
            history_data_00.setAnimation(out);
            loadDenom(getIntent().getStringExtra("groupName"));
        } else {
            if(lnly_denom_00.getVisibility() == View.GONE) return;
            lnly_denom_00.setAnimation(out);
            lnly_denom_00.setVisibility(View.GONE);
            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(in);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also passed to the history view.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads only rows already stored in the local table, filtered by mCategoryID and the
     * "groupName" extra. The list is cleared first so entries never accumulate across reloads.
     */
    private void loadDenom(String groupName) {
        mDenoms.clear();
        ProductDB db = new ProductDB();
        ArrayList<ProductDB> arrayList = db.getAllDataByQueue(mActivity,mCategoryID,groupName);
        for (ProductDB d : arrayList) {
            mDenoms.add(new DenomHolder(d.productCode, d.productId, d.name, d.groupName, d.description));
        }
        mDenomAdapter.notifyDataSetChanged();
    }

    private void checkPrice(DenomHolder holder) {
        ProductDB db = new ProductDB();
        // The stored product row is loaded before the request and later handed to the supplier
        // view together with the prices.
        db.getDataById(mActivity, holder.productId);
        ProductService service = new ProductService(mActivity);
        service.setLoading(getLoadingBar());
        service.addZonID(mActivity);
        service.addParam("product_id",holder.productId);
        service.addParam("location",mGpsTracker.getLocationParam());
        service.checkPrice();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                try {
                    final String cust_number = edtx_phone_00.getText().toString().trim();
                    GroupProductDB category = new GroupProductDB();
                    // The category row is looked up again by the "category" extra for each price
                    // check.
                    category.getDataByCategory(mActivity,getIntent().getStringExtra("category"));

                    if (!data.isEmpty()) {
                        JSONArray aray = new JSONArray(data);
                        supplier_view_00.showPrepaid(cust_number,aray,category,db,"");
                    } else {
                        // An empty body still opens the supplier view, with an empty price array.
                        supplier_view_00.showPrepaid(cust_number, new JSONArray(),category,db,"");
                    }
                    edtx_phone_00.clearFocus();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity,"Gagal memuat harga produk");
                }
            } else {
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }

    /**
     * groupID and id of the account are parsed with Integer.parseInt, so non-numeric values throw
     * NumberFormatException before any request is made. waiting_time comes from the locally stored
     * product row.
     */
    private void createOrderInvoice(SupplierHolder data, String type, int paymentID) {
        ProductDB db = new ProductDB();
        db.getDataById(mActivity,data.productId);

        String number = edtx_phone_00.getText().toString();
        WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();

        TransactionService service = new TransactionService(mActivity);
        Log.d(TAG, "mAccountDB.uplineID " + mAccountDB.uplineID);
        service.addParam("group_id",Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id",Integer.parseInt(mAccountDB.id));
        service.addParam("zonid",mAccountDB.memberID);
        service.addParam("product_id",data.productId);
        service.addParam("product_hpp_id",data.productHppId);
        service.addParam("payment_method_id",paymentID);
        service.addParam("payment_method_type",type);
        service.addParam("customer_id",number);
        service.addParam("total_price",data.discountPrice);
        service.addParam("location",mGpsTracker.getLocationParam());
        service.addParam("waiting_time", db.waitingTime);
        // The request's own loading bar is disabled because the WaitingDialog above covers the
        // wait. The dialog is dismissed first in every outcome.
        service.disableLoading();
        service.requestInvoice();
        service.setOnLoadListner((code, message, results) -> {
            dialog.dismiss();
            if (code == 200) {
                // History is saved for every 200 response, including ones that end in a failed or
                // pending status.
                history_data_00.saveHistory("Unknown", number, data.productId, data.productCategoryID, data.productGroup);
                try {
                    JSONObject json = new JSONObject(results);
                    // Without "inv_detail_status", a "pending" status starts a PendingService
                    // check. Any other status shows the body's "message", falling back to the
                    // outer message.
                    if (!json.has("inv_detail_status")) {
                        if (json.getString("status").equals("pending")){
                            new PendingService(mActivity, this::showError);
                        } else {
                            if (json.has("message")) {
                                showError(json.getString("message"));
                            } else {
                                showError(message);
                            }
                        }
                        return;
                    }
                    // Status 3 opens the receipt with the raw body and broadcasts "FINISH" so
                    // listening screens close. Status 4 shows the outer message. Any other status
                    // shows the body's message when the status is "failed", and starts a pending
                    // check otherwise. For example, inv_detail_status 2 with status "failed" and
                    // message M shows M.
                    if (json.getInt("inv_detail_status") == 3) {
                        Intent i = new Intent(mActivity, ReceiptActivity.class);
                        i.putExtra("data",results);
                        startActivity(i);
                        sendBroadcast(new Intent("FINISH"));
                        mActivity.finish();
                    } else if (json.getInt("inv_detail_status") == 4){
                        showError(message);
                    } else {
                        if(json.getString("status").equals("failed")) {
                            showError(json.getString("message"));
                        } else {
                            new PendingService(mActivity, this::showError);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable 200 body is treated as a pending transaction rather than as
                    // an error.
                    new PendingService(mActivity, this::showError);
                }
            } else {
                showError(message);
            }
        });
    }

    /**
     * Closing the error dialog hides the supplier view, so the user is returned to the
     * denomination choice.
     */
    private void showError(String data){
        ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(data);
        dialog.show();
        dialog.setOnCloseListener(() -> supplier_view_00.hide());
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_streaming;
    }
}
