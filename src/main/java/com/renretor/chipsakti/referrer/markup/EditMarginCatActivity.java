/*
 * Lists the product categories of the member's first package and routes a chosen category to a
 * margin editor. initData fetches packages, keeps the first one's id in mPackageSelected, fills
 * mCategories, then calls checkUpdate; the difference count it returns drives the new-product
 * banner and can prompt for markup setup. A selected category is treated as postpaid if its code
 * matches a postpaid group. That choice loads postpaid products or product groups, and both paths
 * lead to a group picker or straight to MarginPostActivity. onActivityResult turns a picked group
 * into an editor launch and reloads after a successful sync.
 */
package com.renretor.chipsakti.referrer.markup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ConfirmWindow;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMarginCatActivity extends MyActivity {

    /**
     * Request codes that let onActivityResult tell the group picker apart from the package sync
     * screen.
     */
    private static final int REQ_PRODUCT = 1, REQ_SYNCH = 2;
    private TextView txvw_newprod_00;
    private RelativeLayout rvly_newprod_00;

    /**
     * Backing list shared with the adapter; it is changed in place, followed by
     * notifyDataSetChanged, and never reassigned.
     */
    private final ArrayList<Bundle> mCategories = new ArrayList<>();
    private ProductCategoryAdapter mCategoryAdapter;
    /**
     * State carried from a category selection into onActivityResult; all start empty.
     * mCategoryName is set only in loadGroupPostPaid.
     */
    private String mCategorySelected = "", mPackageSelected = "", mCategoryCode = "", mCategoryName = "";
    private GPSTracker mGpsTracker;
    /**
     * Set by the selection listener; onActivityResult reads it to pick MarginPostActivity over
     * MarginPreActivity.
     */
    private boolean mProductPostpaid = false;

    @Override
    protected int setLayout() {
        return R.layout.reff_markup_activity_edit;
    }

    @Override
    protected void initLayout() {
        mGpsTracker = new GPSTracker(mActivity);

        txvw_newprod_00 = (TextView)findViewById(R.id.txvw_newprod_00);
        rvly_newprod_00 = (RelativeLayout)findViewById(R.id.rvly_newprod_00);

        RecyclerView rcvw_data_00 = (RecyclerView)findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mCategoryAdapter = new ProductCategoryAdapter(mCategories);
        rcvw_data_00.setAdapter(mCategoryAdapter);
    }

    @Override
    protected void initData() {

        // Clears the list and hides the banner before reloading, which matters when initData runs
        // again after a sync.
        mCategories.clear();
        mCategoryAdapter.notifyDataSetChanged();
        rvly_newprod_00.setVisibility(View.GONE);

        PackageService pkg = new PackageService(mActivity);
        pkg.addParam("owner", mAccountDB.memberID);
        pkg.disableLoading();
        pkg.getList();
        pkg.setOnLoadListner((status, message, body) -> {

            if (status == 200) {

                try {
                    JSONArray array = new JSONArray(body);
                    // Only the first package in the reply is used. An empty array makes
                    // getJSONObject(0) throw JSONException, which is caught, and the list stays
                    // empty.
                    JSONObject object = array.getJSONObject(0);
                    mPackageSelected = object.getString("id");
                    JSONArray categories = object.getJSONArray("category");
                    for (int a = 0; a < categories.length(); a++) {
                        object = categories.getJSONObject(a);

                        Bundle bundle = new Bundle();
                        bundle.putString("category_name", object.getString("name"));
                        bundle.putString("category_id", object.getString("id"));
                        bundle.putString("category_code", object.getString("category_code"));
                        mCategories.add(bundle);
                    }

                    // The update check runs only after the categories parse, so mPackageSelected
                    // is already set when it sends package_id.
                    checkUpdate();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Refreshes the adapter even on a non-200 status or a parse error, showing whatever
            // was added.
            mCategoryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        // Passes mPackageSelected, which is still empty if the package list has not loaded.
        findViewById(R.id.mrly_global_00).setOnClickListener(view -> {
            Intent it = new Intent(mActivity, MainMarkupActivity.class);
            it.putExtra("package_id_agent", mPackageSelected);
            startActivity(it);

        });
        findViewById(R.id.mrly_synch_00).setOnClickListener(view -> {
            Intent it = new Intent(mActivity, GlobalPkgActivity.class);
            it.putExtra("package_id_agent", mPackageSelected);
            it.putExtra("is_edit", true);
            startActivityForResult(it, REQ_SYNCH);
        });

        // A category counts as postpaid when its category_code equals the code of any group from
        // getPospaid; e.g. code "X" against groups ["A", "X"] sets the flag at the second group
        // and stops.
        mCategoryAdapter.setOnSelectedListener(bundle -> {

            ArrayList<GroupProductDB> list = new CategoryProduct().getPospaid(mActivity);

            mProductPostpaid = false;
            for (GroupProductDB data : list) {

                if (data.code.equals(bundle.getString("category_code"))) {
                    mProductPostpaid = true;
                    break;
                }
            }

            if (mProductPostpaid) {

                loadGroupPostPaid(bundle.getString("category_id"),
                        bundle.getString("category_code"),
                        bundle.getString("category_name"));

            } else {

                loadGroupByCategory(bundle.getString("category_id"),
                        bundle.getString("category_code"));
            }
        });

    }

    /**
     * Shows a full-screen loading view plus the service's loading bar, fetches the groups of the
     * category, and packs each group's id (from _id when present, else id) and name into a
     * FindHolder for the picker.
     */
    private void loadGroupByCategory(String catId, String catCode) {

        mCategorySelected = catId;
        mCategoryCode = catCode;

        LoadingScreenTrans loadingScreenTrans = new LoadingScreenTrans(mActivity);
        loadingScreenTrans.show();

        ProductService product = new ProductService(mActivity);
        product.addParam("category", catId);
        product.setLoading(getLoadingBar());
        product.getGroupProduct();
        product.setOnLoadListner((status, message, body) -> {

            loadingScreenTrans.dismiss();
            ArrayList<String> productlist = new ArrayList<>();

            Intent it = new Intent(mActivity, FindDefActivity.class);
            if (status == 200) {

                // An empty body stops here with a toast, and no picker opens.
                if (body.isEmpty()){
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    return;
                }

                try {
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) {

                        String keys, value;
                        JSONObject object = array.getJSONObject(i);
                        if (object.has("_id")) {
                            keys = object.getString("_id");
                        } else {
                            keys = object.getString("id");
                        }
                        value = object.getString("name");
                        productlist.add(new FindHolder(keys, value).pack());
                    }

                } catch (JSONException e) {
                    // A malformed element ends the loop; the picker still opens with the entries
                    // packed before it.
                    e.printStackTrace();
                }

                it.putStringArrayListExtra("DATA", productlist);
                it.putExtra("HINT", "Cari group produk");
                mActivity.startActivityForResult(it, REQ_PRODUCT);
            } else {
                Utility.showToastError(mActivity, message);
            }
        });

    }

    /**
     * Requests postpaid products for the category with zone and location parameters. If every
     * product has the same group id, MarginPostActivity opens directly with the full body.
     * Otherwise each product becomes a picker entry carrying its group id, product name, category
     * code and the whole body.
     */
    private void loadGroupPostPaid(String catId, String catCode, String catName) {

        mCategorySelected = catId;
        mCategoryCode = catCode;
        mCategoryName = catName;

        ProductService product = new ProductService(mActivity);
        product.addZonID(mActivity);
        product.addParam("category_id", catId);
        product.addParam("location", mGpsTracker.getLocationParam());
        product.setLoading(getLoadingBar());
        product.getProductPost();
        product.setOnLoadListner((status, message, body) -> {

            if (status == 200) {

                if (body.isEmpty()){
                    Utility.showToastError(mActivity, "Data tidak ditemukan");
                    return;
                }

                try {
                    ArrayList<String> findlist = new ArrayList<>();

                    // Starts true and is cleared when any later element's group id differs from
                    // the first; e.g. ids [g1, g1] go straight to the editor, while [g1, g2] open
                    // the picker.
                    boolean equal_value = true;
                    String g_name = "", g_id = "";

                    JSONArray array = new JSONArray(body);
                    if (array.length() == 0) {
                        Utility.showToastError(mActivity, "Data tidak ditemukan");
                        return;
                    }

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject obj = array.getJSONObject(i);
                        JSONObject grup = obj.getJSONObject("group");
                        String grup_id = grup.getString("id");
                        String grupname = obj.getString("name");

                        findlist.add(new FindHolder(grup_id, grupname, mCategoryCode, body).pack());

                        // The first element only records the reference name and id; later ones are
                        // compared against it.
                        if (i == 0) {
                            g_name = grupname;
                            g_id = grup_id;
                            continue;
                        }

                        if (!g_id.equals(grup_id))
                            equal_value = false;
                    }

                    if (equal_value) {
                        Intent it = new Intent(mActivity, MarginPostActivity.class);
                        it.putExtra("group_name", g_name);
                        it.putExtra("group_id", g_id);
                        it.putExtra("data", body);
                        it.putExtra("category_name", mCategoryName);
                        it.putExtra("category_id", mCategorySelected);
                        it.putExtra("package_id", mPackageSelected);
                        startActivity(it);
                    } else {
                        toFindActivity(findlist);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Utility.showToastError(mActivity, message);
            }

        });

    }

    /**
     * Same picker launch as in loadGroupByCategory; the result comes back under REQ_PRODUCT.
     */
    private void toFindActivity(ArrayList<String> findlist) {
        Intent it = new Intent(mActivity, FindDefActivity.class);
        it.putStringArrayListExtra("DATA", findlist);
        it.putExtra("HINT", "Cari group produk");
        mActivity.startActivityForResult(it, REQ_PRODUCT);
    }

    /**
     * Asks the service how many products differ between this package and the upline package, using
     * the parent level stored in preferences. The total goes to checkDiff. A non-200 reply or a
     * parse error leaves the banner hidden as initData set it.
     */
    private void checkUpdate() {

        PackageService packageService = new PackageService(mActivity);
        packageService.addParam("package_id", mPackageSelected);
        packageService.addParam("package_upline_id", mAccountDB.mPackage);
        packageService.addParam("level", MyPreference.getInt(mActivity, "LEVEL_PARENT"));
        packageService.checkUpdateProduct();
        packageService.setOnLoadListner((status, message, body) -> {
            if (status == 200) {
                try {

                    JSONObject object = new JSONObject(body);
                    int total = object.getInt("total");
                    checkDiff(total);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Zero hides the banner. Any other value shows it with the absolute count, e.g. -7 displays 7.
     * A count above 1000 also opens a confirm window. Whatever is chosen there, the activity
     * finishes, and choice 1 first starts the sync screen.
     */
    private void checkDiff(int diff) {

        if (diff != 0) {

            if (diff < 0) {
                diff = diff * -1;
            } else {
                if (diff > 1000) {
                    ConfirmWindow window = new ConfirmWindow(mActivity);
                    window.show("Atur Markup Produk", "Anda belum melakukan pengaturan markup untuk produk prepaid dan postpaid.\nAtur markup produk sekarang?");

                    window.setChooseListener(xtype -> {
                        if (xtype == 1) {
                            Intent it = new Intent(mActivity, GlobalPkgActivity.class);
                            it.putExtra("package_id_agent", mPackageSelected);
                            it.putExtra("is_edit", true);
                            startActivityForResult(it, REQ_SYNCH);
                        }
                        mActivity.finish();
                    });
                }
            }

            rvly_newprod_00.setVisibility(View.VISIBLE);
            txvw_newprod_00.setText("TERDAPAT " + diff + " PRODUK BARU \nSILAHKAN PERBAHARUI PRODUK");

        } else {
            rvly_newprod_00.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is used only when data is non-null; KEY, VALUE and OTHER_DATA become
        // the group id, group name and raw data for the editor.
        if (requestCode == REQ_PRODUCT && resultCode == Activity.RESULT_OK) {

            Intent it = new Intent(mActivity, MarginPreActivity.class);
            if (data != null) {

                // Uses the flag from the most recent category selection to choose the editor.
                if (mProductPostpaid) {
                    it = new Intent(mActivity, MarginPostActivity.class);
                }

                it.putExtra("group_name", data.getStringExtra("VALUE"));
                it.putExtra("group_id", data.getStringExtra("KEY"));
                it.putExtra("data", data.getStringExtra("OTHER_DATA"));
                it.putExtra("category_name", mCategoryName);
                it.putExtra("category_id", mCategorySelected);
                it.putExtra("package_id", mPackageSelected);
                startActivity(it);
            }
        } else if (requestCode == REQ_SYNCH && resultCode == Activity.RESULT_OK) {
            // A successful sync reloads the categories and runs the update check again.
            initData();
        }
    }

}
