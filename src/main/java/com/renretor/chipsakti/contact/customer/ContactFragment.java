/*
 * Loads the customer list from CustomerService, sorts it by name and shows it through a filtered
 * copy. holders keeps every loaded customer and filterHolders is the list the adapter displays,
 * rebuilt by filterData. Broadcasts drive the screen: "SEARCH_CONTACT" sets the search text and
 * refilters, and "REFRESH_CONTACT" reloads from the service. Tapping a row opens
 * AddCustomerActivity with that customer's fields, and a RESULT_OK return reloads the list.
 * Scrolling sends "ON_STATE" and "WHEN_SCROLL" broadcasts.
 */
package com.renretor.chipsakti.contact.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.grpc.proto.CustomerService;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends MyFragment {
    private EmptyDataView empty_view_00;

    /**
     * Request code shared by startActivityForResult and the check in onActivityResult.
     */
    private static final int REQ_ADD = 1;
    private CustomerAdapter mAdapter;
    /**
     * filterHolders is handed to the adapter in initLayout, so it must only be cleared and
     * refilled in place, never reassigned.
     */
    private ArrayList<CustomerHolder> holders = new ArrayList<>(),
            filterHolders = new ArrayList<>();
    /**
     * An empty filter means every loaded customer is shown.
     */
    private String sFilter = "";
    /**
     * Blocks repeated taps from opening the edit screen more than once.
     */
    private OneClickHandler oneClick = new OneClickHandler();
    private boolean receiverRegistered = false;

    public static ContactFragment newInstance() {

        Bundle args = new Bundle();

        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onResume() {
        super.onResume();
        // The flag keeps each resume from registering again. It is reset in onDestroy, when the
        // receiver is unregistered.
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, new IntentFilter("SEARCH_CONTACT"));
            mActivity.registerReceiver(broadcast, new IntentFilter("REFRESH_CONTACT"));
            mActivity.registerReceiver(broadcast, new IntentFilter("REFRESH_PRODUCT"));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onResume never ran, so the failure is caught and only logged.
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
        mAdapter = new CustomerAdapter(mActivity, filterHolders);
        rcvw_data_00.setAdapter(mAdapter);
        rcvw_data_00.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Sent once scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    mActivity.sendBroadcast(new Intent("ON_STATE"));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Intent intent = new Intent("WHEN_SCROLL");
                // A positive dy, content moving up, is reported as "SCROLL_UP" and a negative dy
                // as "SCROLL_DOWN". A zero dy sends nothing.
                if (dy > 0) {
                    intent.putExtra("VIEW", "SCROLL_UP");
                    mActivity.sendBroadcast(intent);
                } else if (dy < 0) {
                    intent.putExtra("VIEW", "SCROLL_DOWN");
                    mActivity.sendBroadcast(intent);
                }
            }
        });

        empty_view_00 = rootView.findViewById(R.id.empty_view_00);
        empty_view_00.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((holder, pos) -> {
            // The tap is ignored entirely while the one-click guard is not available.
            if (!oneClick.isAvailableClick())
                return;

            Intent intent = new Intent(mActivity, AddCustomerActivity.class);
            intent.putExtra("ID", holder.id);
            intent.putExtra("ZONID", holder.zonid);
            intent.putExtra("NAME", holder.name);
            intent.putExtra("NUMBER", holder.number);
            intent.putExtra("IMAGE_URL", holder.imageUrl);
            intent.putExtra("EDIT", true);

            // The result comes back to onActivityResult under REQ_ADD.
            startActivityForResult(intent, REQ_ADD);
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_customer_fragment;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        // Only a successful return reloads; a cancelled edit leaves the list as it is.
        if (reqCode == REQ_ADD && resCode == Activity.RESULT_OK){
            loadData();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadData(){
        // holders is emptied before the request answers, but the adapter keeps showing the old
        // rows until filterData runs in the callback.
        holders.clear();

        CustomerService service = new CustomerService(mActivity);
        service.listMembers();
        service.setOnLoadListner((int statusCode, String message, String response) -> {
            // On a non-200 status only a toast is shown. holders stays empty, and filterHolders
            // keeps the rows it had.
            if (statusCode == 200){
                try {
                    // An empty body or the literal text "null" means no customers. The shown rows
                    // are cleared through filterData before returning.
                    if (response.isEmpty() || response.equals("null")){
                        filterData();
                        empty_view_00.setVisibility(View.VISIBLE);
                        empty_view_00.setMessage("Data customer tidak ditemukan");
                        return;
                    }

                    empty_view_00.setVisibility(View.GONE);
                    // Every element must have all seven keys, because getString throws
                    // JSONException on a missing key. The rows parsed before the failure stay in
                    // holders, are left unsorted, and are still shown by the filterData call
                    // below.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        CustomerHolder holder = new CustomerHolder();
                        holder.id = object.getString("id");
                        holder.name = object.getString("name");
                        holder.number = object.getString("phone_number");
                        holder.email = object.getString("email");
                        holder.imageUrl = object.getString("image");
                        holder.group_id = object.getString("group_id");
                        holder.zonid = object.getString("zonid");
                        holders.add(holder);
                    }
                    // Orders customers with CustomerHolder.nameComparator before filtering, so
                    // filtered results keep that order.
                    Collections.sort(holders, CustomerHolder.nameComparator);
                } catch (JSONException e){
                    e.printStackTrace();
                }
                filterData();
            } else {
                Utility.showToastError(mActivity, message);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterData(){
        // Matching ignores case by upper-casing both sides and checks the name or the number. For
        // example, filter "an" keeps a customer named "Andi", because "ANDI" contains "AN".
        filterHolders.clear();
        if (sFilter.isEmpty()){
            filterHolders.addAll(holders);
        } else {
            for (CustomerHolder holder : holders){
                if (holder.name.toUpperCase().contains(sFilter.toUpperCase()) ||
                        holder.number.toUpperCase().contains(sFilter.toUpperCase())){
                    filterHolders.add(holder);
                }
            }
        }
        // Runs on every filter change as well as after each load, so the shown rows always follow
        // holders and sFilter.
        mAdapter.notifyDataSetChanged();
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_CONTACT")){
                // The search text from the broadcast replaces the previous filter; it is not added
                // to it.
                sFilter = intent.getStringExtra("SEARCH");
                filterData();
            }
            if (intent.getAction().equals("REFRESH_CONTACT")){
                loadData();
            }
        }
    };
}
