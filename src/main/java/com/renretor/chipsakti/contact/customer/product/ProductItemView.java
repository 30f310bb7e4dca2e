/*
 * Custom view that shows one titled group of customers, filters them by number or name, and hides
 * itself when nothing matches. create fills an inner ProdItemAdapter and wires a tap handler. For
 * the "Nomor Handphone" group the handler opens a category dialog and starts the activity named by
 * the chosen category's database row. For other groups it fetches products from ProductService,
 * finds the code of the customer's saved product and opens the payment screen that matches the
 * category name. create must run before filter, because filter notifies the adapter that create
 * builds.
 */
package com.renretor.chipsakti.contact.customer.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.contact.customer.CategoryDialog;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.trans.bpjs.MainBpjsActivity;
import com.renretor.chipsakti.trans.multifinance.MainFinanceActivity;
import com.renretor.chipsakti.trans.pbb.MainPbbActivity;
import com.renretor.chipsakti.trans.pdam.MainPdamActivity;
import com.renretor.chipsakti.trans.pertagas.MainPertagasActivity;
import com.renretor.chipsakti.trans.pln.MainPlnPostActivity;
import com.renretor.chipsakti.trans.telkom.TelkomActivity;
import com.renretor.chipsakti.trans.tv.MainTvPaidActivity;
import com.renretor.chipsakti.trans.wifiid.MainWifiidActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductItemView extends MyLayout {
    private ProdItemAdapter itemAdapter;
    private GPSTracker mGpsTracker;
    /**
     * productID is overwritten for each product in a response; productCode ends up holding the
     * code of the matching product, or null.
     */
    private String productID = "", productCode;

    /**
     * The adapter's backing list. filter rewrites it in place, so it must not be replaced by a new
     * list object or the adapter would keep showing the old one.
     */
    private ArrayList<Bundle> filter = new ArrayList<>();
    /**
     * Full customer list from the last create; filter copies matching entries from it into the
     * adapter's list.
     */
    private ArrayList<Bundle> all = new ArrayList<>();
    private OneClickHandler oneClick = new OneClickHandler();
    
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    public ProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_customer_productitemview;
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initListener() {

    }

    public void create(String item, String uid, int level, ArrayList<Bundle> list) {
        GroupProductDB groupProductDB = new GroupProductDB();
        // Only LEVEL_1 groups look up their category by uid; deeper levels skip it.
        if (level == LEVEL_1) 
            groupProductDB.getDataByCategory(mActivity, uid);

        // The view can be bound again for another group, so the old customers are dropped before
        // the new list is added.
        all.clear();

        TextView txvw_group = findViewById(R.id.txvw_group_00);

        RecyclerView lrvw = findViewById(R.id.rcvw_data_00);
        lrvw.setLayoutManager(new LinearLayoutManager(mActivity));
        lrvw.setNestedScrollingEnabled(false);
        // A new adapter is made on each create, so a tap listener from an earlier bind stays with
        // the discarded adapter.
        itemAdapter = new ProdItemAdapter(filter);
        lrvw.setAdapter(itemAdapter);

        txvw_group.setText(Utility.UpperAfterSpace(item));
        all.addAll(list);
        // Copies all customers into the visible list, refreshes the adapter and sets visibility
        // for the new group.
        filter("");

        itemAdapter.setOnSelectedListener((item1, pos) -> {
            if (!oneClick.isAvailableClick()) return;
            // Compares the raw group name, not the upper-cased title shown above.
            if (item.equals("Nomor Handphone")) {
                CategoryDialog categoryDialog = new CategoryDialog(mActivity);
                categoryDialog.showPrepaid();
                categoryDialog.setOnSelectedListener((categoryID, categoryName) -> {
                    GroupProductDB db = new GroupProductDB();
                    db.getDataByCategory(mActivity, categoryID);

                    Intent intent = new Intent();
                    intent.putExtra("category", db.mCategoryID);
                    intent.putExtra("number", item1.getString("number"));
                    // The target class is the app package plus the row's activity name, joined
                    // with a dot.
                    intent.setClassName(mActivity, mActivity.getPackageName() + "." + db.activity);
                    mActivity.startActivity(intent);
                });
            } else {
                mGpsTracker = new GPSTracker(mActivity);

                ProductService productService = new ProductService(mActivity);
                productService.addZonID(mActivity);
                productService.addParam("category_id", item1.getString("categoryID"));
                productService.addParam("location", mGpsTracker.getLocationParam());
                productService.setLoading(null);
                productService.getProductPost();
                productService.setOnLoadListner((code, message, resp) -> {
                    if (code == 200) {
                        // A 200 reply with an empty body gets an error toast and opens no screen.
                        if (resp.isEmpty()) {
                            Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                            return;
                        }

                        try {
                            JSONArray jsonArray = new JSONArray(resp);
                            // Products use "_id" when present, otherwise "id". productCode is
                            // cleared first and set only when an id matches the customer's
                            // productID.
                            productCode = null;
                            // For example, with the response
                            // [{"_id":"a","code":"X"},{"id":"b","code":"Y"}] and the customer
                            // productID "b", productCode becomes "Y". The loop does not stop at a
                            // match, so if several entries share the ID, the last one wins.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                if (object.has("_id")) productID = object.getString("_id");
                                else productID = object.getString("id");
                                if (productID.equals(item1.getString("productID")))
                                    productCode = object.getString("code");
                            }

                            final String categoryName = item1.getString("categoryName");

                            Intent intent = new Intent();
                            // Only the PLN and BPJS screens receive PRODUCT_CODE, and it may be
                            // null when nothing matched. Any category name not listed here returns
                            // without opening a screen.
                            switch (categoryName) {
                                case "PLN":
                                    intent.setClass(mActivity, MainPlnPostActivity.class);
                                    intent.putExtra("PRODUCT_CODE", productCode);
                                    break;
                                case "PDAM":
                                    intent.setClass(mActivity, MainPdamActivity.class);
                                    break;
                                case "TV Berbayar":
                                    intent.setClass(mActivity, MainTvPaidActivity.class);
                                    break;
                                case "Wifi ID":
                                    intent.setClass(mActivity, MainWifiidActivity.class);
                                    break;
                                case "PBB":
                                    intent.setClass(mActivity, MainPbbActivity.class);
                                    break;

                                case "BPJS":
                                    intent.setClass(mActivity, MainBpjsActivity.class);
                                    intent.putExtra("PRODUCT_CODE", productCode);
                                    break;
                                case "Telkom":
                                    intent.setClass(mActivity, TelkomActivity.class);
                                    break;
                                case "Pertagas":
                                    intent.setClass(mActivity, MainPertagasActivity.class);
                                    break;
                                case "Cicilan":
                                    intent.setClass(mActivity, MainFinanceActivity.class);
                                    break;
                                default:
                                    return;
                            }

                            // Extras that every payment screen gets, taken from the tapped
                            // customer's Bundle.
                            intent.putExtra("category", item1.getString("categoryID"));
                            intent.putExtra("number", item1.getString("number"));
                            intent.putExtra("PRODUCT_NAME", item1.getString("productName"));
                            intent.putExtra("PRODUCT_ID", item1.getString("productID"));
                            mActivity.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Any code other than 200 gets the same error toast.
                        Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    }
                });
            }
        });
    }

    /**
     * Matches a case-insensitive substring of the number or the customer name; for example, the
     * query "di" keeps a customer named "Budi". An empty query keeps everyone. A Bundle missing
     * either key makes requireNonNull throw.
     */
    public void filter(String query) {
        filter.clear();
        if (query.isEmpty()) {
            filter.addAll(all);
        } else {
            for (Bundle item : all) {
                if (Objects.requireNonNull(item.getString("number")).toUpperCase().contains(query.toUpperCase()) ||
                        Objects.requireNonNull(item.getString("customerName")).toUpperCase().contains(query.toUpperCase())) {
                    filter.add(item);
                }
            }
        }
        itemAdapter.notifyDataSetChanged();

        // Hiding the whole view when nothing matches makes an empty group vanish from the outer
        // list.
        if (filter.isEmpty()) setVisibility(GONE);
        else setVisibility(VISIBLE);
    }
}
