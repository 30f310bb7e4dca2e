/*
 * Reads stored customer-product rows from CustomerProductDB and groups them under GroupHolder
 * headers for GroupAdapter. A row with a product id is grouped under that product at LEVEL_3, and
 * a row without one is grouped under its category at LEVEL_1. allData keeps all groups, while
 * filterData is the adapter's list, rebuilt from allData on each search. "SEARCH_CONTACT"
 * broadcasts re-run the search and "REFRESH_PRODUCT" broadcasts reload from the table.
 */
package com.renretor.chipsakti.contact.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.database.table.CustomerProductDB;
import com.renretor.chipsakti.contact.customer.product.GroupAdapter;
import com.renretor.chipsakti.contact.customer.product.GroupHolder;
import com.renretor.chipsakti.contact.customer.product.ProductItemView;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ContactProdFragment extends MyFragment {
    private EmptyDataView empty_view_00;
    private GroupAdapter mAdapter;
    private ArrayList<GroupHolder> filterData = new ArrayList<>()
            , allData = new ArrayList<>();
    private boolean receiverRegistered = false;

    public static ContactProdFragment newInstance(){
        Bundle args = new Bundle();

        ContactProdFragment fragment = new ContactProdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onResume() {
        super.onResume();
        // One filter carries both actions. The flag registers it only once across resumes and is
        // reset in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("SEARCH_CONTACT");
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so the failure is caught and
        // logged.
        try {
            mActivity.unregisterReceiver(broadcast);
        } catch (Exception e){
            e.printStackTrace();
        }
        receiverRegistered = false;
    }

    @Override
    protected void initLayout(View rootView) {
        RecyclerView rcvw_data_00 = rootView.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps filterData, which searchData refills in place.
        mAdapter = new GroupAdapter(filterData);
        rcvw_data_00.setAdapter(mAdapter);

        empty_view_00 = rootView.findViewById(R.id.empty_view_00);
        empty_view_00.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((holder, pos) -> {

        });
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_customer_fragment;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadData(){
        allData.clear();
        CustomerProductDB model = new CustomerProductDB();
        ArrayList<Bundle> all = model.getAllData(mActivity);

        // group customers by product, or by category when no product is set
        HashMap<String, String> mapGrp = new HashMap<>();
        GroupHolder holder = new GroupHolder();
        // A row whose group already exists is appended to the most recently created holder, not
        // looked up by key, so rows of one group must arrive next to each other. Example:
        // productIDs "P1", "P1", then "" with categoryID "C1" give group P1 with two customers and
        // group C1 with one.
        for (Bundle data : all){
            // requireNonNull throws if a row has no "productID" string, so every row must carry
            // one, even if empty.
            if (!mapGrp.containsKey(data.getString("productID"))
                    && !Objects.requireNonNull(data.getString("productID")).isEmpty()) {
                holder = new GroupHolder();
                holder.groupID = data.getString("productID");
                holder.groupName = data.getString("productName");
                holder.level = ProductItemView.LEVEL_3;
                mapGrp.put(holder.groupID, holder.groupName);
                allData.add(holder);
            } else if (!mapGrp.containsKey(data.getString("categoryID"))
                    && Objects.requireNonNull(data.getString("productID")).isEmpty()){
                holder = new GroupHolder();
                holder.groupID = data.getString("categoryID");
                holder.groupName = data.getString("categoryName");
                // The PULSA category is shown under the label "Nomor Handphone" instead of its
                // stored name.
                if (Objects.equals(data.getString("categoryCode"), CategoryProduct.PULSA))
                    holder.groupName = "Nomor Handphone";
                holder.level = ProductItemView.LEVEL_1;
                mapGrp.put(holder.groupID, holder.groupName);
                allData.add(holder);
            }
            holder.customers.add(data);
        }

        // Copies the freshly built groups into the adapter's list and applies an empty query.
        searchData("");

        // The empty message depends on allData, the grouped rows, not on what the search left
        // visible.
        if (allData.size() == 0){
            empty_view_00.setVisibility(View.VISIBLE);
            empty_view_00.setMessage("Data customer produk tidak ditemukan");
        } else {
            empty_view_00.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void searchData(String query){
        // filterData is always rebuilt from allData before mAdapter.filter runs, so each query
        // starts from the full set rather than narrowing the previous result.
        filterData.clear();
        filterData.addAll(allData);
        mAdapter.filter(query);
        mAdapter.notifyDataSetChanged();
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_CONTACT")){
                String sFilter = intent.getStringExtra("SEARCH");
                // A broadcast without a "SEARCH" extra is ignored and leaves the current rows
                // unchanged.
                if (sFilter != null)
                    searchData(sFilter);
            } else if (intent.getAction().equals("REFRESH_PRODUCT")){
                loadData();
            }
        }
    };
}
