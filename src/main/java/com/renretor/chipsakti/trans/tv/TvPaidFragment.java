/*
 * Loads the products for the fragment's category, sending zone and location parameters. Each entry
 * whose type is not "PRE" becomes a row, while the group ids of "PRE" entries are joined into one
 * comma-separated string and broadcast as "LOAD_PREPAID" for TvVocFragment. holders keeps the full
 * sorted list, and filterHolders, which the adapter shares, keeps the rows that match the current
 * search text. A search broadcast or a finished load rebuilds filterHolders through filterData.
 * Tapping a row opens MainTvPaidActivity for that product.
 */
package com.renretor.chipsakti.trans.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvPaidFragment extends MyFragment {
    /**
     * Full sorted list from the last load; it is never shown directly.
     */
    private ArrayList<TvHolder> holders = new ArrayList<>();
    /**
     * Backing list of the adapter. Only filterData changes it, and it always calls
     * notifyDataSetChanged afterwards.
     */
    private ArrayList<TvHolder> filterHolders = new ArrayList<>();
    private TvPaidAdapter mAdapter;
    private String sFilter = "", category = "";
    private GPSTracker gpsTracker;

    @Override
    protected int setlayout() {
        return R.layout.trans_tv_fragment;
    }

    public static TvPaidFragment newInstance(String category) {
        Bundle newData = new Bundle();
        newData.putString("category", category);

        TvPaidFragment fragment = new TvPaidFragment();
        fragment.setArguments(newData);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search receiver is registered here, so search text reaches this fragment only after
        // it has been resumed.
        mActivity.registerReceiver(broadcast, new IntentFilter("SEARCH_CONTACT"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(broadcast);
    }

    @Override
    protected void initLayout(View view) {
        RecyclerView rcvw_data = view.findViewById(R.id.rcvw_data_00);

        rcvw_data.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TvPaidAdapter(mActivity, filterHolders);
        rcvw_data.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((item, position) -> {
            Intent intent = new Intent(mActivity, MainTvPaidActivity.class);
            intent.putExtra("PRODUCT_ID", item.productId);
            intent.putExtra("PRODUCT_NAME", item.productName);
            intent.putExtra("category", item.categoryID);
            intent.putExtra("GROUP_ID", item.groupID);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Without arguments, category keeps its initial value and is still sent as the category_id
        // parameter.
        if (getArguments() != null)
            category = getArguments().getString("category");

        // Cleared before the request so that a repeat load replaces the rows instead of appending
        // to them.
        holders.clear();

        gpsTracker = new GPSTracker(mActivity);
        ProductService productService = new ProductService(mActivity);
        productService.addZonID(mActivity);
        productService.addParam("category_id", category);
        productService.addParam("location", gpsTracker.getLocationParam());
        productService.setLoading(getLoadingBar());
        productService.getProductPost();
        productService.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                try {
                    JSONArray array = new JSONArray(response);

                    String groupID = "";
                    for (int x = 0; x < array.length(); x++) {
                        JSONObject object = array.getJSONObject(x);
                        JSONObject group = object.getJSONObject("group");
                        // A "PRE" entry is not listed here; only its group id is kept. For
                        // example, two PRE entries with group ids a1 and b2 give groupID "a1,b2".
                        if (object.getString("type")
                                .equals("PRE")) {
                            if (groupID.isEmpty())
                                groupID = group.getString("id");
                            else
                                groupID += "," + group.getString("id");
                        } else {
                            TvHolder item = new TvHolder();
                            item.productName = object.getString("name");
                            // The id comes from "_id" when present, otherwise from "id".
                            item.productId = object.has("_id") ? object.getString("_id") : object.getString("id");
                            item.admin = object.getLong("fee_admin");
                            item.code = object.getString("code");
                            item.groupID = group.getString("id");
                            item.categoryID = category;
                            // status true gives 1 (new); otherwise is_update true gives 2, and
                            // anything else gives 0. is_update is only read when status is false.
                            item.updateStatus = object.getBoolean("status") ? 1 : ( object.getBoolean("is_update") ? 2 : 0);

                            holders.add(item);
                        }
                    }

                    Collections.sort(holders, TvHolder.nameComparator);

                    // Prepaid group ids are handed to TvVocFragment
                    Intent intent = new Intent("LOAD_PREPAID");
                    // The broadcast is sent even when no PRE entry arrived, but only after a 200
                    // response has parsed without error.
                    intent.putExtra("group_id", groupID);
                    mActivity.sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs for every result, including non-200, so the list always refreshes from holders,
            // which stays empty after a failed request.
            filterData();
        });
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if a broadcast arrives without an action.
            if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_CONTACT")) {
                sFilter = intent.getStringExtra("SEARCH");
                filterData();
            }
        }
    };

    /**
     * Rebuilds filterHolders. An empty filter copies every row; otherwise a row is kept when its
     * upper-cased name contains the upper-cased filter. For example, filter "vis" keeps
     * "K-Vision".
     */
    private void filterData() {
        filterHolders.clear();
        if (sFilter.isEmpty())
            filterHolders.addAll(holders);
        else {
            for (TvHolder holder : holders) {
                if (holder.productName.toUpperCase().contains(sFilter.toUpperCase())
                        || holder.productName.toUpperCase().contains(sFilter.toUpperCase()))
                    filterHolders.add(holder);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
