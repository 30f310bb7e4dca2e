/*
 * Shows the donation products of one group as a list and opens the donation screen for the product
 * the user picks. initData first removes stored rows for this category and group_id. It then asks
 * the product service for the group's products, saves the parsed rows with a bulk insert and reads
 * them back. The read-back rows become ProductHolder items in filterList, which the adapter also
 * holds. Picking an item reuses the launching intent to start MainDonasiActivity, and a "FINISH"
 * broadcast closes this screen from elsewhere.
 */
package com.renretor.chipsakti.trans.donasi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends MyActivity {

    GroupProductDB categoryDb;

    /**
     * Passed by reference to the adapter in initLayout, so items added here appear once
     * notifyDataSetChanged is called. The load listener relies on mAdapter, which initLayout
     * creates.
     */
    private final ArrayList<ProductHolder> filterList = new ArrayList<>();


    private ProductAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView mRecyclerView = findViewById(R.id.rcvw_find_00);
        mAdapter = new ProductAdapter(mActivity, filterList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Fills mCategoryID from the "category" extra. The delete, every stored row and the
        // read-back all key on it.
        categoryDb = new GroupProductDB();
        categoryDb.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
        // Runs before the request is built, with the same category ID and group_id that the
        // read-back after the insert uses.
        new ProductDB().deleteByGroup(mActivity, categoryDb.mCategoryID, getIntent().getStringExtra("group_id"));

        ProductService request = new ProductService(mActivity);
        request.addParam("group_id", getIntent().getStringExtra("group_id"));
        // package_mai_id comes from the stored PACKAGE_ID_MAI preference, not from the intent.
        request.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        request.setLoading(getLoadingBar());
        request.getProductHppByGroup();
        request.setOnLoadListner((code, message, response) -> {
            // Any other code shows the service's message and closes the screen, so a failed load
            // never shows a list.
            if (code == 200) {
                try {
                    // The response must be a JSON array, and each element needs "data_json" and
                    // "group" objects. Any missing key throws JSONException, which abandons the
                    // whole batch: nothing is inserted, an error is shown and the screen closes.
                    JSONArray array = new JSONArray(response);
                    ArrayList<ProductDB> listDb = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++){
                        JSONObject json = array.getJSONObject(i);
                        JSONObject dataJson = json.getJSONObject("data_json");
                        JSONObject group = json.getJSONObject("group");
                        ProductDB table = new ProductDB();
                        table.productCode = json.getString("code");
                        table.productId = json.getString("id");
                        table.category = categoryDb.mCategoryID;
                        table.denom = json.getString("denom");
                        table.description = json.getString("description");
                        table.groupName = group.getString("name");
                        table.groupID = group.getString("id");
                        // Every row fetched here is stored with status "1".
                        table.status = "1";
                        table.name = json.getString("name");
                        table.waitingTime = json.getInt("waiting_time");
                        table.queue = dataJson.getInt("sort");
                        // An empty package_name falls back to the group name from the intent, so
                        // group_name "Zakat" gives "Donasi Zakat". A missing package_name key
                        // still throws.
                        table.param2 = dataJson.getString("package_name").isEmpty() ? "Donasi " + getIntent().getStringExtra("group_name") : dataJson.getString("package_name");
                        listDb.add(table);
                    }
                    ProductDB table = new ProductDB();
                    table.insertBulk(mActivity, listDb);
                    // The list is built from these read-back rows, not from listDb, so fields such
                    // as statusUpdate come from the table rather than the response.
                    ArrayList<ProductDB> listTable = table.getAllDataByGroup(mActivity, categoryDb.mCategoryID, getIntent().getStringExtra("group_id"));
                    for (ProductDB tb : listTable){
                        ProductHolder holder = new ProductHolder();
                        holder.productId = tb.productId;
                        holder.productName = tb.name;
                        holder.updateStatus = tb.statusUpdate;
                        // groupID and type both take param2, which is the package name or its
                        // fallback. The adapter shows type under each name.
                        holder.groupID = tb.param2;
                        holder.code = tb.productCode;
                        holder.type = tb.param2;
                        holder.nominal = tb.denom;
                        filterList.add(holder);
                    }
                    // Sorts with the case-sensitive name comparator before the adapter is told the
                    // data changed.
                    Collections.sort(filterList, ProductHolder.nameComparator);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, e.getMessage());
                    mActivity.finish();
                }
            }
            else {
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        });

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(Utility.UpperAfterSpace(Utility.UpperFirst(getIntent().getStringExtra("group_name"))));
        txvw_title_00.setTextColor(Color.BLACK);
        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(data -> direct(data.productId, data.code, data.productName, data.nominal));

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * Reuses this activity's own intent, so category, group_id and group_name travel on to
     * MainDonasiActivity with the four product extras. This screen is not finished and stays
     * underneath.
     */
    private void direct(String productID, String productCode, String productName, String productNominal){
        Intent intent = getIntent();
        intent.setClass(mActivity, MainDonasiActivity.class);
        intent.putExtra("product_id", productID);
        intent.putExtra("product_code", productCode);
        intent.putExtra("product_name", productName);
        intent.putExtra("nominal", productNominal);
        startActivity(intent);
    }
    /**
     * Finishes this screen when a broadcast with action "FINISH" arrives, so any sender of that
     * action can close it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }};
    /**
     * Registers on every start and unregisters only in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and the catch keeps that from breaking teardown.
        try {
            unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
