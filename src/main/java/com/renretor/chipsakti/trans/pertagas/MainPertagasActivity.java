/*
 * Lets the user enter a customer number for a postpaid category, downloads that category's
 * products into the local product table, then runs a postpaid inquiry whose result is handed to
 * PayPostpaidActivity. initData reads the group title from the local group table, loads history
 * and starts the product download. request() later reads the stored products back to choose the
 * product_id. The number field filters the history view, whose callbacks control the action button
 * and can start the inquiry on a selection or contact. The launching intent, with extras added, is
 * forwarded on success.
 */
package com.renretor.chipsakti.trans.pertagas;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.HistoryHolder;
import com.renretor.chipsakti.trans.global.HistoryView;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPertagasActivity extends MyActivity {

    private TextInputLayout txip_phone_00;
    private TextInputEditText edtx_number_00;
    private GPSTracker gpsTracker;
    private MaterialRippleLayout mrly_action_00;
    private HistoryView history_data_00;
    private TextView txvw_title_00;
    @Override
    protected int setLayout() {
        return R.layout.trans_pertagas_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        edtx_number_00    = findViewById(R.id.edtx_phone_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txip_phone_00       = findViewById(R.id.txip_phone_00);
        history_data_00        = findViewById(R.id.history_data_00);
        history_data_00.create(false);
        history_data_00.hideMyPhoneNumber();
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf",Utility.dpToPx(mActivity,5)));
        showButton(false);
        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // Looks up the group by the category extra; its name becomes the title and its mCategoryID
        // selects which history entries load.
        GroupProductDB groupProductDB = new GroupProductDB();
        groupProductDB.getDataByCategory(mActivity,getIntent().getStringExtra("category"));
        txvw_title_00.setText(Utility.UpperFirst(groupProductDB.name));
        history_data_00.loadData(groupProductDB.mCategoryID);
        // The download is asynchronous; request() relies on its rows having been stored before the
        // user starts an inquiry.
        getProduct();

        // A prefilled number shows the button straight away, without waiting for the history
        // filter.
        if (getIntent().getStringExtra("number") != null){
            edtx_number_00.setText(getIntent().getStringExtra("number"));
            showButton(true);
        }
    }

    @Override
    protected void initListener() {
        edtx_number_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters history; button visibility is decided in onFilterHistory,
                // not here.
                history_data_00.filterHistory(s.toString());
            }
        });
        history_data_00.setOnActionListener(new HistoryView.OnActionListener() {
            @Override
            public void onReadContact(String number) {
                edtx_number_00.setText(number);
                edtx_number_00.setSelection(number.length());
                // Choosing a contact fills the field and starts the inquiry at once.
                request();
            }

            @Override
            public void onFilterHistory(int total, String number) {
                // Nine or more characters enable the action: "12345678" hides the button,
                // "123456789" shows it.
                showButton(number.length() >= 9);
            }

            @Override
            public void onSelected(HistoryHolder holder) {
                edtx_number_00.setText(holder.number);
                edtx_number_00.setSelection(holder.number.length());
                request();
            }

            // Reloads history by the raw category extra, whereas initData loads it by the group's
            // mCategoryID.
            public void onRefresh() {
                history_data_00.loadData(getIntent().getStringExtra("category"));
            }
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        mrly_action_00.setOnClickListener(v -> request());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        history_data_00.onActivityResult(requestCode,resultCode,data);
    }

    private void showButton(boolean show){
        // The visibility checks below stop repeated calls with the same value from replaying the
        // slide animation.
        mrly_action_00.clearAnimation();
        if (show){
            if (mrly_action_00.getVisibility() == View.INVISIBLE){
                mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in_fast));
                mrly_action_00.setVisibility(View.VISIBLE);
            }
        }else{
            if (mrly_action_00.getVisibility() == View.VISIBLE){
                mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_down_out));
                mrly_action_00.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fetches the postpaid products for the category extra and stores them via insertBulk; an
     * empty result or a non-200 code shows an error toast and closes the activity after 500 ms.
     */
    private void getProduct(){
        ProductService service = new ProductService(mActivity);
        service.addZonID(mActivity);
        service.addParam("category_id",getIntent().getStringExtra("category"));
        service.addParam("location",gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.getProductPost();
        service.setOnLoadListner((code, message, result) -> {
            if (code == 200){
                if (result.isEmpty()){
                    Utility.showToastError(mActivity,"Mohon maaf produk sedang gangguan");
                    // The short delay lets the toast appear before the screen closes; returning
                    // skips parsing.
                    new Handler().postDelayed(() -> mActivity.finish(),500L);
                    return;
                }
                try{
                    JSONArray jo = new JSONArray(result);
                    ArrayList<ProductDB> productDBS = new ArrayList<>();
                    for(int n = 0; n < jo.length(); n++) {
                        JSONObject object = jo.getJSONObject(n);
                        // Each object must hold code, _id, fee_admin, description, name and a
                        // group with name and id; any missing key throws JSONException, which
                        // exits the loop and skips insertBulk, so nothing from that response is
                        // stored.
                        JSONObject objectG = object.getJSONObject("group");

                        ProductDB productDB = new ProductDB();
                        productDB.productCode = object.getString("code");
                        productDB.productId = object.getString("_id");
                        productDB.category = getIntent().getStringExtra("category");
                        // The admin fee is kept in the denom column and, below, the group id in
                        // param2.
                        productDB.denom = object.getString("fee_admin");
                        productDB.description = object.getString("description");
                        productDB.groupName = objectG.getString("name");
                        productDB.param2 = objectG.getString("id");
                        // Every downloaded product is stored with status "1".
                        productDB.status = "1";
                        productDB.name = object.getString("name");
                        productDBS.add(productDB);
                    }
                    new ProductDB().insertBulk(mActivity,productDBS);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else{
                Utility.showToastError(mActivity,message);
                new Handler().postDelayed(() -> mActivity.finish(),500L);
            }
        });
    }

    private void request(){
        // The loop keeps overwriting product_id, so it ends as the productId of the last row
        // getAllData returns for this category; with no stored rows it stays "" and is sent that
        // way.
        String product_id = "";
        for (ProductDB productDB : new ProductDB().getAllData(mActivity,getIntent().getStringExtra("category"))) {
            product_id = productDB.productId;
        }

        // The input is disabled while the inquiry runs and re-enabled only on failure.
        txip_phone_00.setEnabled(false);
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id",Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
        service.addParam("category_id",getIntent().getStringExtra("category"));
        service.addParam("product_id",product_id);
        service.addParam("location",gpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.inquiryPostpaid();
        service.setOnLoadListner((code, message, result) -> {
            if (code == 200){
                // Reusing the launching intent forwards the category and any other launch extras
                // together with customerID and the raw inquiry result.
                Intent intent = getIntent();
                intent.setClass(mActivity, PayPostpaidActivity.class);
                intent.putExtra("customerID",Objects.requireNonNull(edtx_number_00.getText()).toString().trim());
                intent.putExtra("inquery",result);
                startActivity(intent);
                // Finishing means going back from the payment screen does not return here.
                mActivity.finish();
            }else{
                txip_phone_00.setEnabled(true);
                // The server message is shown on the field so the number can be corrected and
                // retried.
                txip_phone_00.setError(message);
            }

        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
