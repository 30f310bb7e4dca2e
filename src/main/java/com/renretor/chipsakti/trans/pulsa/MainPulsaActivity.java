/*
 * Runs the screen for buying prepaid phone credit: the typed number is checked against known
 * operator prefixes, that operator's products are listed, and a chosen product is priced, shown
 * with its suppliers and ordered. initData fetches the category's products from the product
 * service and stores them in the local product table, which loadDenom later reads filtered by
 * operator. The text watcher passes plausible numbers to the history filter, and the history
 * view's onFilterHistory callback checks the prefix and chooses between the denomination panel and
 * the history list. Picking a denomination calls checkPrice, picking a supplier opens the order
 * dialog, and confirming it calls createOrderInvoice, whose reply opens a receipt, starts pending
 * polling or shows an error.
 */
package com.renretor.chipsakti.trans.pulsa;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class MainPulsaActivity extends MyActivity {
    /**
     * Besides showing errors, its tag is set to 0 on every edit and to 1 once the typed prefix
     * validates.
     */
    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_phone_00;
    private HistoryView history_data_00;
    private LinearLayout lnly_denom_00;
    private ImageView imvw_operator_00;
    /**
     * The adapter holds this same list, so loadDenom clears and refills it in place rather than
     * assigning a new list; reassigning it would leave the adapter on the old data.
     */
    private ArrayList<DenomHolder> mDenoms = new ArrayList<>();
    private DenomAdapter mDenomAdapter;
    private GPSTracker mGpsTracker;
    private SupplierView supplier_view_00;
    /**
     * Replaced in initData by the launching intent's "category" extra, so it is null if that extra
     * is missing.
     */
    private String mCategoryID = "";

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        txip_phone_00 = findViewById(R.id.txip_phone_00);

        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        history_data_00 = findViewById(R.id.history_data_00);
        history_data_00.create(true);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);
        // No operator icon is shown until a number's prefix validates.
        imvw_operator_00.setImageResource(0);

        lnly_denom_00 = findViewById(R.id.lnly_denom_00);
        // The panel starts hidden; showDenom compares against this visibility to decide whether to
        // animate.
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
        // Every later query and request in this screen is scoped to this category.
        mCategoryID = getIntent().getStringExtra("category");

        history_data_00.loadData(mCategoryID);

        ProductService ser = new ProductService(mActivity);
        ser.addParam("category_id", mCategoryID);
        ser.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        ser.setLoading(getLoadingBar());
        ser.request();

        ser.setOnLoadListner((resultCode, resultMessages, jsonResult) -> {
            // A non-200 reply is ignored, so nothing is stored and any "number" extra is not
            // filled in.
            if (resultCode == 200) {
                try {
                    JSONArray dt = new JSONArray(jsonResult);
                    ArrayList<ProductDB> list = new ArrayList<>();
                    for (int i = 0; i < dt.length(); i++) {
                        JSONObject jo = dt.getJSONObject(i);
                        // Every product must carry a "group" object; if any element lacks it or
                        // another key, the exception skips insertBulk, so none of the batch is
                        // stored.
                        JSONObject group = jo.getJSONObject("group");

                        ProductDB pd = new ProductDB();
                        pd.productCode = jo.getString("code");
                        pd.productId = jo.getString("id");
                        pd.category = mCategoryID;
                        pd.denom = jo.getString("denom");
                        pd.description = jo.getString("description");
                        pd.groupName = group.getString("name");
                        // The group's id is kept in param2.
                        pd.param2 = group.getString("id");
                        pd.status = "1";
                        pd.name = jo.getString("name");
                        pd.waitingTime = jo.getInt("waiting_time");
                        list.add(pd);
                    }

                    // Storing happens only after every element has parsed, so the table never
                    // receives half a batch from this reply.
                    new ProductDB().insertBulk(mActivity, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Saat ini produk tidak tersedia");
                }

                // Filling the number runs after storing, even when parsing failed, and setting the
                // text fires the text watcher, so any denomination list built from it reads the
                // freshly stored products.
                if (getIntent().getStringExtra("number") != null)
                    edtx_phone_00.setText(getIntent().getStringExtra("number"));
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
                // Each edit clears the error, the tag and the icon left from the previous number
                // before the new text is judged.
                txip_phone_00.setErrorEnabled(false);
                txip_phone_00.setTag(0);

                imvw_operator_00.setImageResource(0);

                // Only these starts count as a phone number: "0812" and "812" pass, while "62812"
                // or an empty field shows the error and skips the history filter.
                if (s.toString().startsWith("08") ||
                        s.toString().startsWith("+62") ||
                        s.toString().startsWith("8")) {
                    history_data_00.filterHistory(s.toString());
                } else {
                    txip_phone_00.setError("Nomor Telepon tidak valid");
                }
            }
        });

        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String phone) {
                // Setting the text also fires the text watcher; the panel is then opened directly.
                edtx_phone_00.setText(phone);
                edtx_phone_00.setSelection(phone.length());
                showDenom(true);
            }

            @Override
            public void onFilterHistory(int count, String phone) {
                // At least ten characters are needed: "0812345678" is checked, while nine
                // characters only close the panel.
                if (phone.length() > 9) {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(phone.trim());
                    // An unknown prefix shows an error but leaves the panel as it was.
                    if (operatorPrifix.isValidated()) {
                        imvw_operator_00.setImageResource(operatorPrifix.getImage());

                        txip_phone_00.setTag(1);

                        // Count 0 opens the denomination list; any other count closes it.
                        if (count == 0)
                            showDenom(true);
                        else
                            showDenom(false);
                    } else txip_phone_00.setError("Prefix tidak ditemukan");
                } else showDenom(false);
            }

            @Override
            public void onSelected(HistoryHolder hh) {
                edtx_phone_00.setText(hh.number);
                edtx_phone_00.setSelection(hh.number.length());
                showDenom(true);
            }
        });

        // The selected denomination's product id is priced on the server.
        mDenomAdapter.setOnSelectedListener(dh -> checkPrice(dh.productId));

        supplier_view_00.setOnSelctedListener(ph -> {
            OrderDialog dialog = new OrderDialog(mActivity);
            // An image that does not start with "http" is treated as local, so the operator
            // drawable for the supplier's number is used instead.
            if (!ph.image.startsWith("http")) {
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(ph.number);
                ph.imageResource = operatorPrifix.getImage();
            }

            dialog.show(ph);
            // The dialog gives the method before the type; createOrderInvoice takes them the other
            // way round, so they are swapped here.
            dialog.setOnNextListener((sh, paymentMethod, paymentType, fee) -> {
                createOrderInvoice(sh, paymentType, paymentMethod);
            });
        });

        findViewById(R.id.mrly_price_00).setOnClickListener(v -> {
            // The launching intent is reused, so its extras, such as "category", go along to the
            // price screen.
            Intent intent = getIntent();
            intent.setClass(mActivity, MainPriceActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The animations run only when the panel changes state, so repeated calls do not restart them.
     * The list reloads whenever showing and the typed number validates, also when the panel is
     * already shown; otherwise it keeps its previous content.
     */
    private void showDenom(boolean isShow) {
        // Any running animation on either view is cancelled before a new one is set.
        lnly_denom_00.clearAnimation();
        history_data_00.clearAnimation();

        Animation pushDownOut = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        Animation pushUpIn = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        if (isShow) {
            if (lnly_denom_00.getVisibility() != View.VISIBLE) {
                lnly_denom_00.setAnimation(pushUpIn);
                lnly_denom_00.setVisibility(View.VISIBLE);

                history_data_00.setVisibility(View.GONE);
                history_data_00.setAnimation(pushDownOut);
            }

            OperatorPrifix operatorPrifix = new OperatorPrifix();
            // The prefix is read again from the field, so the list follows the current text;
            // requireNonNull throws if the field has no text object.
            operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
            if (operatorPrifix.isValidated()) loadDenom(operatorPrifix);
        } else {
            // Hiding an already hidden panel does nothing, so the history view is not animated in
            // again.
            if (lnly_denom_00.getVisibility() == View.GONE) return;
            lnly_denom_00.setAnimation(pushDownOut);
            lnly_denom_00.setVisibility(View.GONE);

            history_data_00.setVisibility(View.VISIBLE);
            history_data_00.setAnimation(pushUpIn);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started on the history view's behalf are passed on to it.
        history_data_00.onActivityResult(requestCode, resultCode, data);
    }

    private void loadDenom(OperatorPrifix operatorPrifix) {
        // The list is emptied before querying, so an operator with no stored products shows an
        // empty list.
        mDenoms.clear();
        ArrayList<ProductDB> dt = new ProductDB().getAllDataByQueue(mActivity, mCategoryID, operatorPrifix.getOperator());

        for (ProductDB pd : dt) {
            // For a by.U number only products whose upper-cased name holds "BY.U", "BY U" or
            // "BY-U" are kept: "by.u 10K" becomes "BY.U 10K" and stays, "Pulsa 10K" is dropped.
            if (operatorPrifix.checkIsTselByu()) {
                if (pd.name.toUpperCase().contains("BY.U") ||
                        pd.name.toUpperCase().contains("BY U") ||
                        pd.name.toUpperCase().contains("BY-U")) {
                    mDenoms.add(new DenomHolder(pd.productCode,
                            pd.productId,
                            pd.name,
                            pd.groupName,
                            pd.description));
                }
            } else {
                mDenoms.add(new DenomHolder(pd.productCode,
                        pd.productId,
                        pd.name,
                        pd.groupName,
                        pd.description));
            }
        }
        // The whole list is redrawn, since it was rebuilt from scratch.
        mDenomAdapter.notifyDataSetChanged();
    }

    private void checkPrice(String productId) {
        ProductDB product = new ProductDB();
        // The product row is loaded into this object, which the supplier view receives with the
        // prices.
        product.getDataById(mActivity, productId);
        ProductService ser = new ProductService(mActivity);
        ser.setLoading(getLoadingBar());
        ser.addZonID(mActivity);
        ser.addParam("product_id", productId);
        ser.addParam("location", mGpsTracker.getLocationParam());
        // Sends the price request; the reply is handled by the listener set below.
        ser.checkPrice();
        ser.setOnLoadListner((resultCode, resultMessages, jsonResult) -> {
            if (resultCode == 200) {
                try {
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());

                    GroupProductDB group = new GroupProductDB();
                    // The group is looked up by the intent's category, the same value held in
                    // mCategoryID.
                    group.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

                    // An empty body is shown as an empty array, because new JSONArray("") would
                    // throw and show the error dialog instead.
                    if (!jsonResult.isEmpty()) {
                        JSONArray dt = new JSONArray(jsonResult);
                        supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(),
                                dt,
                                group,
                                product);
                    } else {
                        supplier_view_00.showPrepaidOperator(operatorPrifix.getPhoneIndonesia(),
                                new JSONArray(),
                                group,
                                product);
                    }

                    // Dropping focus keeps later typing from editing the number while the supplier
                    // list is open.
                    edtx_phone_00.clearFocus();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, "Gagal memuat harga produk");
                }
            } else {
                // Non-200 replies show the service's own message.
                Utility.showErrorDialog(mActivity, resultMessages);
            }
        });
    }

    private void createOrderInvoice(SupplierHolder sh, String paymentType, int paymentMethod) {
        ProductDB product = new ProductDB();
        // The stored product supplies waiting_time for the request.
        product.getDataById(mActivity, sh.productId);
        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        final WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();

        TransactionService ser = new TransactionService(mActivity);
        // Both ids must be numeric strings; otherwise parseInt throws NumberFormatException before
        // the request is sent.
        ser.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        ser.addParam("member_id", Integer.parseInt(mAccountDB.id));
        ser.addParam("zonid", mAccountDB.memberID);
        ser.addParam("product_id", sh.productId);
        ser.addParam("product_hpp_id", sh.productHppId);
        ser.addParam("payment_method_id", paymentMethod);
        ser.addParam("payment_method_type", paymentType);
        // The customer id is the number as normalised by the prefix helper, not the raw field
        // text.
        ser.addParam("customer_id", operatorPrifix.getPhoneNumber());
        ser.addParam("total_price", sh.discountPrice);
        ser.addParam("location", mGpsTracker.getLocationParam());
        ser.addParam("waiting_time", product.waitingTime);
        // The service's loading bar is turned off because the waiting dialog already covers the
        // request.
        ser.disableLoading();
        ser.requestInvoice();
        ser.setOnLoadListner((resultCode, resultMessages, jsonResult) -> {
            // The waiting dialog is dismissed first, whatever the reply.
            dialog.dismiss();
            if (resultCode == 200) {
                // Any 200 reply saves the number to history, before its status is examined, so
                // pending and failed orders are recorded too.
                history_data_00.saveHistory("Unknown",
                        operatorPrifix.getPhoneNumber(),
                        sh.productId,
                        sh.productCategoryID,
                        sh.productGroup);
                try {
                    JSONObject jo = new JSONObject(jsonResult);
                    // A response with inv_detail_status is handled by code: 3 opens the receipt
                    // and closes this screen, 4 shows the service message, and any other code
                    // shows an error on "failed" or starts pending polling. A response without it
                    // goes to pending polling on "pending", otherwise shows its own message or the
                    // service one. A missing "status" key throws JSONException, which is logged and
                    // starts pending polling.
                    if (jo.has("inv_detail_status")) {
                        if (jo.getInt("inv_detail_status") == 3) {
                            Intent intent = new Intent(mActivity, ReceiptActivity.class);
                            intent.putExtra("data", jsonResult);
                            startActivity(intent);

                            // The "FINISH" broadcast goes out before this screen closes itself.
                            sendBroadcast(new Intent("FINISH"));
                            mActivity.finish();
                        } else if (jo.getInt("inv_detail_status") == 4) {
                            showError(resultMessages);
                        } else {
                            if (jo.getString("status").equals("failed"))
                                showError(jo.getString("message"));
                            else new PendingService(mActivity, this::showError);
                        }
                    } else {
                        if (jo.getString("status").equals("pending"))
                            new PendingService(mActivity, this::showError);
                        else if (jo.has("message")) showError(jo.getString("message"));
                        else showError(resultMessages);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            } else showError(resultMessages);
        });
    }

    /**
     * Shows a failure dialog titled "Gagal Transaksi" with the given message.
     */
    private void showError(String msg) {
        final ErrorDialog dialog = new ErrorDialog(mActivity);
        dialog.setTitleCustom("Gagal Transaksi");
        dialog.setDescriptionCustom(msg);
        dialog.show();
        // Closing the dialog hides the supplier list, so a failed order returns the user to the
        // denomination or history view.
        dialog.setOnCloseListener(() -> supplier_view_00.hide());
    }

    @Override
    protected int setLayout() {
        // The layout for this screen, which holds every view looked up in initLayout.
        return R.layout.trans_activity_mainpulsa;
    }
}
