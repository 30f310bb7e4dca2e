/*
 * Downloads one group's products, replaces that group's rows in the local ProductDB table with
 * them, and lists the stored rows sorted by name. Selecting a row opens MainStreamingActivity with
 * the product's id, code and name added to the reused intent. This screen stays open underneath
 * until a "FINISH" broadcast arrives, which MainStreamingActivity sends after a completed receipt.
 * The receiver is registered in onStart and unregistered in onDestroy.
 */
package com.renretor.chipsakti.trans.streaming;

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

    /**
     * Loaded from the "category" extra. Its mCategoryID keys the delete, the inserted rows and the
     * reload, so all three refer to the same category.
     */
    GroupProductDB categoryDb;
    private ProductAdapter mAdapter;
    private final ArrayList<ProductHolder> filterList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView rcview = (RecyclerView) findViewById(R.id.rcvw_find_00);
        mAdapter = new ProductAdapter(mActivity,filterList);
        rcview.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcview.setItemAnimator(new DefaultItemAnimator());
        rcview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        categoryDb = new GroupProductDB();
        categoryDb.getDataByCategory(mActivity,getIntent().getStringExtra("category"));

        ProductDB delete = new ProductDB();
        // The group's cached rows are removed before the request. If the request or parsing fails
        // they stay gone and the screen shows an error and closes.
        delete.deleteByGroup(mActivity,categoryDb.mCategoryID,getIntent().getStringExtra("groupId"));

        ProductService service = new ProductService(mActivity);
        service.addParam("group_id",getIntent().getStringExtra("groupId"));
        service.addParam("package_mai_id",MyPreference.getString(mActivity,"PACKAGE_ID_MAI"));
        service.setLoading(getLoadingBar());
        service.getProductHppByGroup();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200){
                try {
                    JSONArray array = new JSONArray(data);
                    ArrayList<ProductDB> dbList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // Every item must have a "data_json" object with an integer "sort". If one
                        // is missing, the whole list fails to parse, a toast is shown and the
                        // screen closes.
                        JSONObject data_json = item.getJSONObject("data_json");
                        JSONObject group = item.getJSONObject("group");
                        ProductDB db = new ProductDB();
                        db.productCode = item.getString("code");
                        db.productId = item.getString("id");
                        db.category = categoryDb.mCategoryID;
                        db.denom = item.getString("denom");
                        db.description = item.getString("description");
                        db.groupName = group.getString("name");
                        db.groupID = group.getString("id");
                        db.status = "1";
                        db.name = item.getString("name");
                        db.waitingTime = item.getInt("waiting_time");
                        // "sort" is stored as the row's queue value.
                        db.queue = data_json.getInt("sort");
                        // An empty description falls back to data_json's "active_period". When
                        // that key is absent it becomes "-", so an item with description "" and no
                        // active_period is shown as "-".
                        if (db.description.isEmpty()) {
                            if (data_json.has("active_period")) {
                                db.description = data_json.getString("active_period");
                            } else {
                                db.description = "-";
                            }
                        }
                        dbList.add(db);
                    }

                    ProductDB db = new ProductDB();
                    db.insertBulk(mActivity,dbList);
                    // The list is built from the rows read back from the table after insertion,
                    // not from the parsed objects directly.
                    ArrayList<ProductDB> arrayList = db.getAllDataByGroup(mActivity,categoryDb.mCategoryID,getIntent().getStringExtra("groupId"));
                    for(ProductDB p : arrayList) {
                        ProductHolder holder = new ProductHolder();
                        holder.productId = p.productId;
                        holder.productName = p.name;
                        holder.updateStatus = p.statusUpdate;
                        holder.groupID = p.param2;
                        holder.code = p.productCode;
                        holder.type = p.description;
                        holder.nominal = p.denom;
                        filterList.add(holder);
                    }
                    // Sorted with ProductHolder.nameComparator before the adapter is notified, so
                    // the first draw is already in order.
                    Collections.sort(filterList,ProductHolder.nameComparator);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity,e.getMessage());
                    mActivity.finish();
                }
            } else {
                Utility.showToastError(mActivity,message);
                mActivity.finish();
            }
        });
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(Utility.UpperAfterSpace(Utility.UpperFirst(getIntent().getStringExtra("groupName"))));
        txvw_title_00.setTextColor(Color.BLACK);
        ImageView imvw_back_00 = (ImageView) findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    @Override
    protected void initListener() {
        // nominal is passed to direct but is not added to the intent there.
        mAdapter.setOnSelectedListener(data -> direct(data.productId,data.code, data.productName, data.nominal));
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * The incoming intent is reused with three product extras added. This screen is not finished
     * here, so back returns to it.
     */
    private void direct(String productId, String code, String name, String nominal) {
        Intent intent = getIntent();
        intent.setClass(mActivity,MainStreamingActivity.class);
        intent.putExtra("product_id",productId);
        intent.putExtra("product_code",code);
        intent.putExtra("product_name",name);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try/catch because unregisterReceiver throws when the receiver is not
            // currently registered.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "FINISH" action closes the screen.
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }
}
