/*
 * Lists product groups for the voucher tab, but only once TvPaidFragment has announced which group
 * ids are prepaid. Its receiver, registered in initLayout, handles two actions: "LOAD_PREPAID"
 * starts loadData with the comma-joined ids, and "SEARCH_CONTACT" updates the filter text.
 * loadData fetches every group for the category, keeps those whose id is in the list and sorts
 * them by name, and filterData then copies the matches into the adapter's list. initData loads
 * nothing, so the list stays empty until a LOAD_PREPAID broadcast reaches the registered receiver.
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
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvVocFragment extends MyFragment {
    private final ArrayList<TvHolder> holders = new ArrayList<>();
    private final ArrayList<TvHolder> filterHolders = new ArrayList<>();
    private TvVocAdapter mAdapter;
    private String sFilter = "";

    @Override
    protected int setlayout() {
        return R.layout.trans_tv_fragment;
    }

    public static TvVocFragment newInstance(String category) {
        Bundle newData = new Bundle();
        newData.putString("category", category);

        TvVocFragment fragment = new TvVocFragment();
        fragment.setArguments(newData);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, for example when initLayout
        // never ran; the catch keeps onDestroy from failing.
        try {
            mActivity.unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout(View view) {
        RecyclerView rcvw_data = view.findViewById(R.id.rcvw_data_00);

        rcvw_data.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TvVocAdapter(mActivity, filterHolders);
        rcvw_data.setAdapter(mAdapter);

        // Registered once the view exists rather than in onResume, so both actions arrive even
        // while this page is not the resumed one.
        IntentFilter filter = new IntentFilter("SEARCH_CONTACT");
        filter.addAction("LOAD_PREPAID");
        mActivity.registerReceiver(broadcast, filter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((item, position) -> {
            Intent intent = new Intent(mActivity, MainTvVocActivity.class);
            intent.putExtra("PRODUCT_NAME", item.productName);
            intent.putExtra("category", item.categoryID);
            // For a group, the group id is the row's productId, and it is sent as GROUP_ID.
            intent.putExtra("GROUP_ID", item.productId);
            intent.putExtra("GROUP_IMAGE", item.image);
            startActivity(intent);
        });
    }

    private void loadData(String groupIDS) {
        // Without arguments there is no category, so nothing is loaded and the list keeps its
        // current rows.
        if (getArguments() == null) return;

        // Cleared before the request so that each LOAD_PREPAID replaces the list.
        holders.clear();

        String category = getArguments().getString("category");

        ProductService productService = new ProductService(mActivity);
        productService.addParam("category", category);
        productService.setLoading(getLoadingBar());
        productService.getGroupProduct();
        productService.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    // groupIDS is one comma-joined string; each id must equal one of its entries.
                    for (int x = 0; x < array.length(); x++) {
                        JSONObject object = array.getJSONObject(x);

                        TvHolder item = new TvHolder();
                        item.productId = object.has("_id") ? object.getString("_id") : object.getString("id");
                        item.productName = object.getString("name");
                        item.description = object.getString("description");
                        item.image = object.getString("images");
                        item.categoryID = category;
                        // is_new true gives 1; otherwise is_update true gives 2, and anything else
                        // gives 0. is_update is only read when is_new is false.
                        item.updateStatus = object.getBoolean("is_new")? 1 : (object.getBoolean("is_update") ? 2 : 0);

                        // Only groups reported as prepaid by TvPaidFragment are listed
                        if (Arrays.asList(groupIDS.split("\\s*,\\s*")).contains(item.productId))
                            holders.add(item);
                    }

                    // The list is sorted only when the whole array parses. A JSONException skips
                    // the sort and leaves the matches found so far unsorted.
                    Collections.sort(holders, TvHolder.nameComparator);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs for any response code, so a failed request leaves the list empty.
            filterData();
        });
    }

    private final BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action makes requireNonNull throw.
            if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_CONTACT")) {
                sFilter = intent.getStringExtra("SEARCH");
                filterData();
            } else if (intent.getAction().equals("LOAD_PREPAID")) {
                loadData(intent.getStringExtra("group_id"));
            }
        }
    };

    /**
     * Same name filter as in TvPaidFragment: the match ignores case, and empty text shows every
     * loaded group.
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
