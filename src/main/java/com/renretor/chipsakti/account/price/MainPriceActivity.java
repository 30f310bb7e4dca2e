/*
 * Shows a price list for one product category at a time. Categories come from the local database,
 * and the chosen category's products are fetched through ProductService and laid out as one
 * ListPriceView per product group, each followed by a 10dp spacer. initData picks the start
 * category from the "category" intent extra, or the first one. initListener wires the collapsible
 * category panel, whose height is capped by maxHeight. Codes in mapPrepaid load with initProdPre
 * and all others with initProdPost; both clear lnly_body_00 first, so each load replaces the
 * previous list.
 */
package com.renretor.chipsakti.account.price;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPriceActivity extends MyActivity {


    private LinearLayout lnly_body_00;
    private RelativeLayout rvly_category_00;
    private TextView txvw_title_00;
    private FrameLayout frame_root_00;
    private EmptyDataView empty_view_00;
    /**
     * Backing list shared with mCatAdapter by reference; initCategory and the selection listener
     * change it in place, and the adapter reads the same list.
     */
    private ArrayList<CategoryHolder> categories = new ArrayList<>();
    private CategoryAdapter mCatAdapter;
    /**
     * Height of frame_root_00 in pixels, filled in after layout; until then it is 0, so every
     * panel height taken as min(..., maxHeight) is also 0.
     */
    private int maxHeight = 0;
    private GPSTracker mGpsTracker;

    // Category codes whose products are loaded as prepaid; all others are postpaid
    private HashMap<String, String> mapPrepaid = new HashMap<>();

    @Override
    protected int setLayout() {
        return R.layout.account_price_activity;
    }

    @Override
    protected void initLayout() {
        // Used only by initProdPost, which sends its location parameter with the postpaid request.
        mGpsTracker = new GPSTracker(mActivity);
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        lnly_body_00 = (LinearLayout)findViewById(R.id.lnly_body_00);
        rvly_category_00 = (RelativeLayout)findViewById(R.id.rvly_category_00);
        txvw_title_00 = (TextView)findViewById(R.id.txvw_title_00);
        frame_root_00 = (FrameLayout)findViewById(R.id.frame_root_00);
        empty_view_00 = (EmptyDataView)findViewById(R.id.empty_view_00);

        RecyclerView mReceyclerView = (RecyclerView)findViewById(R.id.rcvw_category_00);
        mReceyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mReceyclerView.setItemAnimator(new DefaultItemAnimator());
        mReceyclerView.setHasFixedSize(true);
        mCatAdapter = new CategoryAdapter(mActivity, categories);
        mReceyclerView.setAdapter(mCatAdapter);
        // Deferred with post because the frame has no measured height until it has been laid out.
        frame_root_00.post(() -> maxHeight = frame_root_00.getHeight());

        empty_view_00.setVisibility(View.GONE);

        // Keys are matched against the category code; the values are never read, because only
        // containsKey is used.
        mapPrepaid.put("101", "1");
        mapPrepaid.put("102", "1");
        mapPrepaid.put("113", "1");
        mapPrepaid.put("110", "1");
        mapPrepaid.put("106", "1");
        mapPrepaid.put("119", "1");
    }


    @Override
    protected void initData() {
        initCategory();
    }

    @Override
    protected void initListener() {
        // Requires initLayout to have created mCatAdapter. On a pick, only the chosen holder is
        // marked selected, the panel height is recomputed, the title and its id tag are set, and
        // products load by the prepaid or postpaid route.
        mCatAdapter.setOnSelectedListener((holder, position) -> {
            for (CategoryHolder it: categories) {
                it.selected = false;
            }
            holder.selected = true;
            // A full refresh is needed so the previously selected row is redrawn as unselected
            // too.
            mCatAdapter.notifyDataSetChanged();

            // Row count times 54dp in pixels, capped at maxHeight; e.g. 4 categories give 216dp
            // unless the frame is shorter.
            int newHeight = Utility.getPixelValue(mActivity, categories.size() * 54);
            newHeight = Math.min(newHeight, maxHeight);
            Utility.startAnim(rvly_category_00, newHeight, 0);
            txvw_title_00.setText(holder.name);
            // The tag keeps the id of the category whose products are shown under this title.
            txvw_title_00.setTag(holder.id);

            if (mapPrepaid.containsKey(holder.code)) {
                initProdPre(holder.id);
            } else {
                initProdPost(holder.id);
            }
        });

        // Runs the same height calculation and startAnim(newHeight, 0) call as a selection, but
        // reloads no products.
        findViewById(R.id.mrly_closefilter_00).setOnClickListener(view -> {
            int newHeight = Utility.getPixelValue(mActivity, categories.size() * 54);
            newHeight = Math.min(newHeight, maxHeight);
            Utility.startAnim(rvly_category_00, newHeight, 0);
        });
        findViewById(R.id.mrly_category_00).setOnClickListener(view -> {
            int newHeight = Utility.getPixelValue(mActivity, categories.size() * 54);
            newHeight = Math.min(newHeight, maxHeight);
            // Same capped height as the closing paths, with the two heights passed in the opposite
            // order.
            Utility.startAnim(rvly_category_00, 0, newHeight);
        });
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Rebuilds categories from the database and triggers one product load. Without a "category"
     * extra, the first row is loaded: size is 0 only on the first pass, since the add comes after
     * the check. With the extra, the row whose mCategoryID equals it is loaded. If no row matches,
     * no product request is made. Clearing first keeps a repeated call from duplicating rows.
     */
    void initCategory() {
        categories.clear();
        CategoryProduct categoryProduct = new CategoryProduct();
        for (GroupProductDB it : categoryProduct.getCategories(mActivity)) {
            if (getIntent().getStringExtra("category") == null) {
                if (categories.size() == 0)
                    selectDefault(it.mCategoryID, it.name, it.code);
            } else if (Objects.equals(getIntent().getStringExtra("category"), it.mCategoryID)) {
                selectDefault(it.mCategoryID, it.name, it.code);
            }

            categories.add(new CategoryHolder(it.mCategoryID, it.name, "1", it.code));
        }
    }

    /**
     * Loads through initProdPre or initProdPost, chosen by the category code.
     */
    private void selectDefault(String id, String title, String code) {
        // Sets the title and id tag as the selection listener does, but leaves every holder's
        // selected flag unchanged.
        txvw_title_00.setText(title);
        txvw_title_00.setTag(id);
        if (mapPrepaid.containsKey(code)) {
            initProdPre(id);
        } else {
            initProdPost(id);
        }
    }

    /**
     * Requests prepaid products for category id, sending the saved PACKAGE_ID_MAI preference. On
     * HTTP 200 the body is parsed as a JSON array of products, each with a group object; any other
     * code shows the empty view. The body is cleared before the request, so the old category's
     * rows disappear at once.
     */
    void initProdPre(String id) {
        lnly_body_00.removeAllViews();
        ProductService productService = new ProductService(mActivity);
        productService.addParam("category_id", id);
        productService.addParam("package_mai_id", MyPreference.getString(mActivity, "PACKAGE_ID_MAI"));
        productService.setLoading(getLoadingBar());
        productService.requestWithoutReplace();
        productService.setOnLoadListner((code, message, response) -> {
            if (code == HttpURLConnection.HTTP_OK) {
                empty_view_00.setVisibility(View.GONE);

                try {
                    // A body that is not a JSON array, or an item missing group, id, name, denom
                    // or description, throws JSONException. Views added before that point stay,
                    // and the empty view stays hidden.
                    JSONArray jsonArray = new JSONArray(response);
                    ArrayList<DataHolder> holder = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject groups = object.getJSONObject("group");
                        holder.add(new DataHolder(groups.getString("name"), object));
                    }
                    // Orders products by group name before the grouping pass; Collections.sort is
                    // stable, so products keep their response order within a group.
                    Collections.sort(holder, new DataHolder.SortByName());
                    String groupType = "";
                    ListPriceView groupView = null;
                    for (DataHolder itHodler : holder) {
                        JSONObject itProd = itHodler.data;
                        JSONObject groups = itProd.getJSONObject("group");
                        // A new ListPriceView plus a 10dp spacer starts whenever the group id
                        // differs from the previous product's, so only adjacent products share a
                        // view; e.g. ids A, A, B give two views holding 2 and 1 products.
                        if (!groupType.equals(groups.getString("id"))) {
                            groupView = new ListPriceView(mActivity, null);
                            groupType = groups.getString("id");
                            lnly_body_00.addView(groupView);
                            RelativeLayout rlayout = new RelativeLayout(mActivity, null);
                            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.getPixelValue(mActivity, 10));
                            rlayout.setBackgroundColor(Color.parseColor("#eff2f1"));
                            lnly_body_00.addView(rlayout, lparam);
                        }
                        PriceHolder mHolder = new PriceHolder();
                        mHolder.product = itProd.getString("id");
                        mHolder.name = itProd.getString("name");
                        mHolder.groupName = Utility.UpperFirst(groups.getString("name"));
                        mHolder.group = groupType;
                        mHolder.nominal = itProd.getString("denom");
                        // Prepaid rows carry the denom as nominal and a price of 0.
                        mHolder.price = "0";
                        mHolder.description = itProd.getString("description");

                        if (groupView != null)
                            groupView.addData(mHolder);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                empty_view_00.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests postpaid products for category id, sending the zone id and the GPS location
     * parameter. An HTTP 200 with an empty body is handled like a failure: the server message is
     * toasted and the empty view is shown. Any other code does the same.
     */
    private void initProdPost(String id) {
        lnly_body_00.removeAllViews();
        ProductService productService = new ProductService(mActivity);
        productService.addZonID(mActivity);
        productService.addParam("category_id", id);
        productService.addParam("location", mGpsTracker.getLocationParam());
        productService.setLoading(getLoadingBar());
        productService.getProductPost();
        productService.setOnLoadListner((code, message, response) -> {
            if (code == HttpURLConnection.HTTP_OK) {
                empty_view_00.setVisibility(View.GONE);
                if (response.isEmpty()) {
                    Utility.showToastError(mActivity, message);
                    empty_view_00.setVisibility(View.VISIBLE);
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        ListPriceView groupView = null;
                        String groupType = "";
                        // Unlike initProdPre there is no sort, so groups follow response order,
                        // and a group id that reappears after another group starts a second view.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            JSONObject groups = data.getJSONObject("group");

                            if (!groupType.equals(groups.getString("id"))) {
                                groupView = new ListPriceView(mActivity, null);
                                groupType = groups.getString("id");
                                lnly_body_00.addView(groupView);
                                RelativeLayout rlayout = new RelativeLayout(mActivity, null);
                                LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.getPixelValue(mActivity, 10));
                                rlayout.setBackgroundColor(Color.parseColor("#eff2f1"));
                                lnly_body_00.addView(rlayout, lparam);
                            }

                            PriceHolder itPrice = new PriceHolder();
                            // Postpaid items use _id as the product key; the admin fee becomes the
                            // price while nominal stays 0.
                            itPrice.product = data.getString("_id");
                            itPrice.name = data.getString("name");
                            itPrice.groupName = Utility.UpperFirst(groups.getString("name"));
                            itPrice.group = groupType;
                            itPrice.nominal = "0";
                            itPrice.price = data.getString("fee_admin");
                            itPrice.description = data.getString("description");

                            if (groupView != null)
                                groupView.addData(itPrice);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                empty_view_00.setVisibility(View.VISIBLE);
                Utility.showToastError(mActivity, message);
            }
        });
    }


    /**
     * Pairs a product JSON object with its group name, so the prepaid list can be sorted by that
     * name.
     */
    static class DataHolder {

        String group;
        JSONObject data;

        DataHolder(String g, JSONObject d) {
            group = g;
            data = d;
        }

        static class SortByName implements Comparator<DataHolder> {
            @Override
            public int compare(DataHolder o1, DataHolder o2) {
                // Case-sensitive String.compareTo: e.g. "Zona" sorts before "air" because
                // uppercase letters have lower code points.
                return o1.group.compareTo(o2.group);
            }
        }
    }


}
