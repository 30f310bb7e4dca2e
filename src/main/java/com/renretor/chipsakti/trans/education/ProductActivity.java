/*
 * Lists the postpaid education products of one category with a search box, and opens the
 * number-entry screen for the chosen product. initData asks the product service for the category's
 * products and saves them with a bulk insert. It then reads the category's rows back into allList
 * as sorted ProductHolder items and copies them into filterList, the list the shared pln adapter
 * displays. Typing in the search view rebuilds filterList from allList. A failure to load or parse
 * shows the same unavailable message and closes the screen.
 */
package com.renretor.chipsakti.trans.education;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.pln.ProductAdapter;
import com.renretor.chipsakti.trans.pln.ProductHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends MyActivity {

    GroupProductDB categoryDb;

    private SearchRZView scrz_search_00;


    /**
     * Holds every loaded product, sorted by name. It is never shown directly; filterData copies
     * from it into filterList.
     */
    private ArrayList<ProductHolder> allList = new ArrayList<>();
    /**
     * The adapter holds this list, so changing it through filterData changes what is on screen.
     */
    private ArrayList<ProductHolder> filterList = new ArrayList<>();

    private ProductAdapter mAdapter;

    private GPSTracker mGpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView mRecyclerView = findViewById(R.id.rcvw_find_00);
        // Uses the adapter and holder types from the pln package.
        mAdapter = new ProductAdapter(mActivity, filterList);
        scrz_search_00 = findViewById(R.id.scrz_search_00);
        // Makes the layout's search view visible for this list.
        scrz_search_00.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        categoryDb = new GroupProductDB();
        // Fills mCategoryID and name from the category extra. The request, the stored rows and the
        // title all use them.
        categoryDb.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

        ProductService request = new ProductService(mActivity);
        request.addZonID(mActivity);
        request.addParam("category_id", categoryDb.mCategoryID);
        request.addParam("location", mGpsTracker.getLocationParam());
        request.setLoading(getLoadingBar());
        request.getProductPost();
        request.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                // An empty body with code 200 is treated as unavailable and is never parsed.
                if(response.isEmpty()){
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    onBackPressed();
                    return;
                }
                try {
                    JSONArray array = new JSONArray(response);
                    ArrayList<ProductDB> listDb = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++){
                        JSONObject json = array.getJSONObject(i);
                        JSONObject group = json.getJSONObject("group");
                        JSONObject dataJson = json.getJSONObject("data_json");
                        ProductDB table = new ProductDB();
                        table.productCode = json.getString("code");
                        // Accepts either "_id" or "id" as the product ID and prefers "_id" when
                        // both are present.
                        table.productId = json.has("_id") ? json.getString("_id") : json.getString("id");
                        table.category = categoryDb.mCategoryID;
                        // denom holds the admin fee, parsed later with Long.parseLong. A
                        // non-numeric fee throws NumberFormatException, which is caught
                        // together with JSONException.
                        table.denom = json.getString("fee_admin");
                        table.description = json.getString("description");
                        table.groupName = group.getString("name");
                        // param2 holds the group's ID here, and later becomes the holder's
                        // groupID, passed on as GROUP_ID.
                        table.param2 = group.getString("id");
                        table.status = "1";
                        table.queue = dataJson.getInt("sort");
                        table.name = json.getString("name");
                        // Without a new_product key the status stays 0. If new_product is true the
                        // status is 1. If it is false, "updated" is read and gives 2 when true.
                        // When new_product is false and "updated" is missing, getBoolean throws
                        // and the whole load fails.
                        int update = 0;
                        if (json.has("new_product")) {
                            if (json.getBoolean("new_product"))
                                update = 1;
                            else {
                                if (json.getBoolean("updated"))
                                    update = 2;
                            }
                        }
                        table.statusUpdate = update;
                        listDb.add(table);
                    }
                    ProductDB table = new ProductDB();
                    table.insertBulk(mActivity, listDb);
                    // Reads rows back by category only, with no group filter.
                    ArrayList<ProductDB> listTable = table.getAllData(mActivity, categoryDb.mCategoryID);
                    for (ProductDB tb : listTable){
                        ProductHolder holder = new ProductHolder();
                        // Parses the stored fee: "2500" gives 2500, while "2.500" or an empty
                        // string throws NumberFormatException. The rows are already inserted by
                        // the time this runs.
                        holder.admin = Long.parseLong(tb.denom);
                        holder.productId = tb.productId;
                        holder.productName = tb.name;
                        holder.updateStatus = tb.statusUpdate;
                        holder.groupID = tb.param2;
                        holder.code = tb.productCode;
                        allList.add(holder);
                    }
                    Collections.sort(allList, ProductHolder.nameComparator);
                    // filterList is still empty here. The list appears when filterData("") below
                    // copies allList into it.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    onBackPressed();
                    // Returning skips filterData, so nothing is shown before the screen closes.
                    return;
                }
                filterData("");
            }
            else {
                Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                onBackPressed();
            }
        });

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        // The title is the category name loaded from the database, not an intent extra.
        txvw_title_00.setText(categoryDb.name);
        txvw_title_00.setTextColor(Color.BLACK);
        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    @Override
    protected void initListener() {
        // groupID here is the group ID stored in param2.
        mAdapter.setOnSelectedListener(data -> direct(data.productId, data.groupID, data.code, data.productName));

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onTextChnage(String keyword) {
                filterData(keyword);
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });

    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * Reuses this activity's intent, so the category extra that MainEducationActivity reads
     * travels along with the product extras. This screen stays open.
     */
    private void direct(String productID, String productGroup, String productCode, String productName){
        Intent intent = getIntent();
        intent.setClass(mActivity, MainEducationActivity.class);
        intent.putExtra("PRODUCT_ID", productID);
        intent.putExtra("GROUP_ID", productGroup);
        intent.putExtra("PRODUCT_CODE", productCode);
        intent.putExtra("PRODUCT_NAME", productName);
        startActivity(intent);
    }

    /**
     * Rebuilds the shown list from allList. An empty keyword restores every product. Otherwise
     * names match case-insensitively by substring, so "kul" keeps "Biaya Kuliah".
     */
    private void filterData(String keyword){
        filterList.clear();
        if (keyword.isEmpty()) {
            filterList.addAll(allList);
        } else {
            for (ProductHolder holder : allList) {
                // Both toUpperCase calls use the device's default locale.
                if (holder.productName.toUpperCase().contains(keyword.toUpperCase())){
                    filterList.add(holder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes this screen when a broadcast with action "FINISH" arrives.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }};
    @Override
    protected void onStart() {
        super.onStart();
        // Registers on every start and unregisters only in onDestroy.
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, and the catch keeps teardown going.
            unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
