/*
 * Lists the postpaid products of one category and routes the chosen one to its transaction screen.
 * initData looks up the category locally, requests its products from the server, stores the parsed
 * rows through ProductDB and rebuilds allList from the stored rows for that category. filterData
 * copies matching entries of allList into filterList, the list the adapter shows, and search text
 * re-runs it. A non-200 response, an empty body or a parse error shows a toast and closes the
 * screen, and a FINISH broadcast also closes it.
 */
package com.renretor.chipsakti.trans.bpjs;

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
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends MyActivity {

    private ProductAdapter mAdapter;
    private SearchRZView scrz_search_00;
    private GPSTracker mGpsTracker;
    GroupProductDB categoryDb;

    /**
     * allList holds every product and filterList the visible subset; mAdapter holds filterList by
     * reference, so both lists are changed in place.
     */
    private ArrayList<ProductHolder> allList = new ArrayList<>();
    private ArrayList<ProductHolder> filterList = new ArrayList<>();
    /**
     * Maps a category code, or the PBBJKT product code, to an activity class name relative to the
     * app package; codes not listed here go to MainFinanceActivity in direct.
     */
    private HashMap<String, String> directActivity = new HashMap<>();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the FINISH action closes this screen, so a FINISH broadcast sent from elsewhere
            // in the app also closes this list.
            if (Objects.equals(intent.getAction(), "FINISH"))
                mActivity.finish();
        }
    };

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView rcvw_find_00 = findViewById(R.id.rcvw_find_00);
        mAdapter = new ProductAdapter(mActivity, filterList);
        scrz_search_00 = findViewById(R.id.scrz_search_00);
        scrz_search_00.setVisibility(View.VISIBLE);
        rcvw_find_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);
        mGpsTracker = new GPSTracker(mActivity);

        directActivity.put("104", "trans.bpjs.MainBpjsActivity");
        directActivity.put("115", "trans.multifinance.MainFinanceActivity");
        directActivity.put("120", "trans.pbb.MainPbbActivity");
        directActivity.put("111", "trans.pdam.MainPdamActivity");
        directActivity.put("112", "trans.telkom.TelkomActivity");
        directActivity.put("117", "trans.telpas.MainPascaActivity");
        directActivity.put("114", "trans.pertagas.MainPertagasActivity");
        directActivity.put("132", "trans.creditcard.CreditCardActivity");
        directActivity.put("PBBJKT", "trans.pbb.PbbWithYearActivity");
    }

    @Override
    protected void initData() {
        categoryDb = new GroupProductDB();
        // The category extra selects the local category row; its mCategoryID, name and code drive
        // the request, the title and the routing.
        categoryDb.getDataByCategory(mActivity, getIntent().getStringExtra("category"));

        ProductService service = new ProductService(mActivity);
        service.addZonID(mActivity);
        service.addParam("category_id", categoryDb.mCategoryID);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.getProductPost();
        service.setOnLoadListner((rc, err, body) -> {
            if (rc == 200) {
                // An empty body is treated as no products available, the same as a failed request.
                if (body.isEmpty()) {
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    onBackPressed();
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(body);
                    ArrayList<ProductDB> arrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        JSONObject group = jsonObj.getJSONObject("group");
                        JSONObject data_json = jsonObj.getJSONObject("data_json");
                        ProductDB db = new ProductDB();
                        db.productCode = jsonObj.getString("code");
                        // Accepts either _id or id as the product key, preferring _id.
                        db.productId = jsonObj.has("_id") ? jsonObj.getString("_id") : jsonObj.getString("id");
                        db.category = categoryDb.mCategoryID;
                        // The admin fee is stored as text in denom and later parsed with
                        // Long.parseLong; a non-numeric fee falls into the NumberFormatException
                        // branch and closes the screen.
                        db.denom = jsonObj.getString("fee_admin");
                        db.description = jsonObj.getString("description");
                        db.groupName = group.getString("name");
                        db.param2 = group.getString("id");
                        db.status = "1";
                        db.queue = data_json.getInt("sort");

                        db.name = jsonObj.getString("name");
                        // 1 = new product, 2 = updated product, 0 = unchanged
                        int statusUpdate = 0;
                        // new_product takes priority over updated, and updated is read only when
                        // new_product is present and false. For example, new_product false with
                        // updated true gives 2, while an object without new_product stays 0 even
                        // if updated is true.
                        if (jsonObj.has("new_product"))
                            if (jsonObj.getBoolean("new_product"))
                                statusUpdate = 1;
                            else if (jsonObj.getBoolean("updated"))
                                statusUpdate = 2;
                        db.statusUpdate = statusUpdate;
                        arrayList.add(db);
                    }
                    ProductDB d = new ProductDB();
                    // Rows are written first, then the list is rebuilt from getAllData for the
                    // category, so the screen shows what the database holds for that category
                    // rather than only this response.
                    d.insertBulk(mActivity, arrayList);
                    for (ProductDB db : d.getAllData(mActivity, categoryDb.mCategoryID)) {
                        ProductHolder m = new ProductHolder();
                        m.admin = Long.parseLong(db.denom);
                        m.productId = db.productId;
                        m.productName = db.name;
                        m.updateStatus = db.statusUpdate;
                        m.groupID = db.param2;
                        m.code = db.productCode;
                        allList.add(m);
                    }
                    // The list is sorted by name once here; filterData keeps this order because it
                    // copies entries in sequence.
                    Collections.sort(allList, ProductHolder.nameComparator);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    onBackPressed();
                    return;
                }

                // This runs only after a successful parse; a parse error shows a toast and
                // closes the screen.
                filterData("");
            } else {
                Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                onBackPressed();
            }
        });

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        // These lines run right after the request is started, using the category row loaded above,
        // and do not wait for the response.
        txvw_title_00.setText(categoryDb.name);
        txvw_title_00.setTextColor(Color.BLACK);

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);

    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }

    @Override
    protected void initListener() {
        // A selection forwards the product's id, group, code and name to direct.
        mAdapter.setOnSelectedListener(m -> direct(m.productId, m.groupID, m.code, m.productName));
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onTextChnage(String text) {
                filterData(text);
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    private void direct(String productID, String groupID, String productCode, String productName) {
        // Reusing the launch intent keeps its extras, including category, which the next screen
        // reads alongside the four extras added below.
        Intent intent = getIntent();
        // The category code picks the target screen; codes that are not in the map fall back to
        // MainFinanceActivity.
        if (directActivity.get(categoryDb.code) != null)
            intent.setClassName(mActivity, mActivity.getPackageName() + "." + directActivity.get(categoryDb.code));
        else {
            intent.setClassName(mActivity, mActivity.getPackageName() + ".trans.multifinance.MainFinanceActivity");
        }
        // The PBBJKT product code overrides the category's choice; for example, a PBBJKT product
        // in category 120 opens PbbWithYearActivity instead of MainPbbActivity. productCode must
        // be non-null here.
        if (productCode.equals("PBBJKT")) {
            intent.setClassName(mActivity, mActivity.getPackageName() + "." + directActivity.get(productCode));
        }

        intent.putExtra("PRODUCT_ID", productID);
        intent.putExtra("GROUP_ID", groupID);
        intent.putExtra("PRODUCT_CODE", productCode);
        intent.putExtra("PRODUCT_NAME", productName);
        // This screen stays open underneath; it closes later through back or the FINISH broadcast.
        startActivity(intent);
    }

    private void filterData(String text) {
        filterList.clear();
        // Empty text shows every product. Otherwise the match is a case-insensitive substring test
        // on the product name, so "air" matches a name containing "AIR".
        if (text.isEmpty()) {
            filterList.addAll(allList);
        } else {
            for (ProductHolder productHolder : allList) {
                if (productHolder.productName.toUpperCase().contains(text.toUpperCase())) {
                    filterList.add(productHolder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered in onStart and removed in onDestroy, so FINISH is still
        // handled while another activity is on top.
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; that exception is logged
        // and ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
