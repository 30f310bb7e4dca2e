/*
 * Lists the PLN products of one category and opens the payment screen for the product the user
 * picks. initData reads the category from the launching intent and asks ProductService for
 * products, passing zone, category and location. A 200 reply is parsed into ProductDB rows and
 * bulk-inserted. filterData then reads that category back from the database into the list shared
 * with ProductAdapter. Tapping a row forwards its identifiers to MainPlnPostActivity, and a
 * broadcast with action "FINISH" closes the screen.
 */
package com.renretor.chipsakti.trans.pln;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ProductActivity extends MyActivity {

    private GPSTracker mGpsTracker;
    private String mCategoryID;
    private ProductAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private ArrayList<ProductHolder> filter = new ArrayList<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(this.getResources().getColor(R.color.navbarColor));
        RecyclerView recyclerView = findViewById(R.id.rcvw_find_00);
        // The adapter gets the filter list itself, not a copy, so notifyDataSetChanged in
        // filterData is enough to refresh the rows.
        mAdapter = new ProductAdapter(mActivity, filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The tracker must exist before getProduct runs, because getProduct reads its location
        // parameter for the request.
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        // The category extra is used three ways: as the request parameter, as the database key in
        // filterData, and as an extra forwarded by direct.
        mCategoryID = getIntent().getStringExtra("category");
        getProduct();
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Jenis PLN");
        txvw_title_00.setTextColor(Color.BLACK);
        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    private void getProduct() {
        // Builds the request from zone, category and location, attaches the loading bar, and
        // handles the reply in the listener below.
        ProductService productService = new ProductService(mActivity);
        productService.addZonID(mActivity);
        productService.addParam("category_id", mCategoryID);
        productService.addParam("location", mGpsTracker.getLocationParam());
        productService.setLoading(getLoadingBar());
        productService.getProductPost();
        productService.setOnLoadListner((status, message, data) -> {
            if (status == 200) {
                // A 200 status with an empty body is treated as a network failure. The screen
                // closes after 500 ms, and the return means filterData is skipped only in this
                // case.
                if (data.isEmpty()) {
                    Utility.showToastError(mActivity, "Jaringan bermasalah, silahkan cobalagi");
                    new Handler().postDelayed(() -> {
                        mActivity.finish();
                    }, 500);
                    return;
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(data);
                        ArrayList<ProductDB> arrProductDB = new ArrayList<>();
                        // Field mapping for each element: fee_admin goes to denom, the group id to
                        // param2, and data_json.sort to queue. Status is always set to "1".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            JSONObject jsonGroup = jsonObject.getJSONObject("group");
                            JSONObject jsonJSON = jsonObject.getJSONObject("data_json");
                            ProductDB db_product = new ProductDB();
                            db_product.productCode = jsonObject.getString("code");
                            db_product.productId = jsonObject.getString("_id");

                            db_product.category = mCategoryID;
                            db_product.denom = jsonObject.getString("fee_admin");
                            db_product.description = jsonObject.getString("description");
                            db_product.groupName = jsonGroup.getString("name");
                            db_product.param2 = jsonGroup.getString("id");

                            db_product.status = "1";
                            db_product.queue = jsonJSON.getInt("sort");
                            db_product.name = jsonObject.getString("name");
                            arrProductDB.add(db_product);
                        }
                        // This is reached only after every element parsed. If any element throws
                        // JSONException, nothing from this reply is inserted.
                        new ProductDB().insertBulk(mActivity, arrProductDB);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any non-200 status shows the server message and closes the screen after 500 ms.
                Utility.showToastError(mActivity, message);
                new Handler().postDelayed(() -> {
                    mActivity.finish();
                }, 500);
            }
            // This runs after a successful reply and also after a non-200 one. In the failure
            // case, rows already stored for the category are listed until the delayed finish.
            try {
                filterData();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                mActivity.finish();
            }
        });
    }

    /**
     * Rebuilds the shared list from the database rows of the current category, not from the reply
     * just parsed, then tells the adapter to redraw.
     */
    private void filterData() {
        filter.clear();
        ArrayList<ProductDB> arrGroupDB = new ProductDB().getAllData(mActivity, mCategoryID);
        for (ProductDB d : arrGroupDB) {
            ProductHolder holder = new ProductHolder();
            holder.productName = d.name;
            holder.productId = d.productId;
            // The denom string holds fee_admin, so "2500" becomes 2500. A non-numeric value throws
            // NumberFormatException, which getProduct catches.
            holder.admin = Long.parseLong(d.denom);
            holder.code = d.productCode;
            holder.groupID = d.param2;
            // The adapter reads this value: 1 shows the new label and 2 shows the update dot.
            holder.updateStatus = d.statusUpdate;

            filter.add(holder);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(holder -> {
            direct(holder);
        });

        View mrly_back_00 = findViewById(R.id.mrly_back_00);
        mrly_back_00.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Finishes directly without calling super, so the back button and the back view both close the
     * screen the same way.
     */
    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * Passes the selected product's id, code, name and group, plus the current category, to the
     * postpaid screen.
     */
    private void direct(ProductHolder holder) {
        Intent intent = new Intent(mActivity, MainPlnPostActivity.class);
        intent.putExtra("PRODUCT_ID", holder.productId);
        intent.putExtra("PRODUCT_CODE", holder.code);
        intent.putExtra("PRODUCT_NAME", holder.productName);
        intent.putExtra("category", mCategoryID);
        intent.putExtra("group", holder.groupID);
        startActivity(intent);
    }

    /**
     * Lets any sender of a broadcast with action "FINISH" close this screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mActivity.finish();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception thrown while unregistering is only logged, so onDestroy always completes.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }
}
