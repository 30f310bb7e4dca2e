/*
 * Shows one tab of flash-sale products, whose index comes from newInstance. initLayout decides
 * once whether this tab's rows are enabled, from the stored hourly schedule and budget, and
 * attaches a FlashSaleAdapter over filterData. initData fetches an icon from remote config, and
 * when it arrives request parses the stored product list into allData and fills filterData through
 * filter. While registered, a FILTER_DATA broadcast narrows filterData by category and group. A
 * row tap opens a screen chosen from the product's type, category code and scheme, then closes the
 * host activity.
 */
package com.renretor.chipsakti.trans.flashsale;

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
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.pln.MainPlnPostActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashFragment extends MyFragment {
    /**
     * Every parsed product; filterData is the subset the adapter shows and is the same list object
     * the adapter holds, so filter only has to refresh it.
     */
    private final ArrayList<FlashSaleHolder> allData = new ArrayList<>();
    private final ArrayList<FlashSaleHolder> filterData = new ArrayList<>();
    private FlashSaleAdapter mAdapter;
    /**
     * Fallback image for products whose group has no icon; set from remote config just before
     * request runs.
     */
    private String mIconFlash = "";

    /**
     * position selects the entry of the stored HOUR_PROMO array that initLayout reads for this
     * tab.
     */
    public static FlashFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);

        FlashFragment fragment = new FlashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout(View root) {
        RecyclerView rcvw_promo_00 = root.findViewById(R.id.rcvw_promo_00);
        rcvw_promo_00.setLayoutManager(new LinearLayoutManager(mActivity));

        int pos = 0;
        if (getArguments() != null) {
            pos = getArguments().getInt("position", 0);
        }

        // Both preferences must hold JSON. On any JSONException, the list gets an adapter with
        // disabled rows.
        final String sBudget = MyPreference.getString(mActivity, "BUDGET_PROMO");
        String sHourly = MyPreference.getString(mActivity, "HOUR_PROMO");
        try {
            JSONArray hourly = new JSONArray(sHourly);
            // A position past the end of the array throws JSONException, which leaves the tab with
            // disabled rows.
            JSONObject hour = hourly.getJSONObject(pos);
            String time = hour.getString("end");
            boolean active = hour.getBoolean("active");

            JSONObject budget = new JSONObject(sBudget);
            // Both amounts are read as longs and widened to double for the comparison below; once
            // usage reaches the total, for example 500000 of 500000, the rows are disabled.
            double total = budget.getLong("total");
            double totalUsage = budget.getLong("total_usage");

            if (!active || totalUsage >= total) {
                mAdapter = new FlashSaleAdapter(filterData, false);
            } else {
                // end is read as hours and minutes separated by a colon; for "14:30" the calendar
                // becomes today at 14:30, keeping the current seconds and milliseconds.
                String jam = time.split(":")[0];
                String menit = time.split(":")[1];
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(jam));
                c.set(Calendar.MINUTE, Integer.parseInt(menit));

                Date date = new Date();
                // Rows stay enabled only while now is strictly before that end time; at 15:00
                // against an end of 14:30 they are disabled.
                if (!date.before(c.getTime()) || totalUsage >= total) {
                    mAdapter = new FlashSaleAdapter(filterData, false);
                } else {
                    mAdapter = new FlashSaleAdapter(filterData, true);
                }
            }
            rcvw_promo_00.setAdapter(mAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
            mAdapter = new FlashSaleAdapter(filterData, false);
            rcvw_promo_00.setAdapter(mAdapter);
        }
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_flashsale_frg_tab;
    }

    @Override
    protected void initListener() {
        // mAdapter is assigned in initLayout, so this must run after it or the call fails with a
        // NullPointerException.
        mAdapter.setOnSelectedListener((val, i) -> {
            Intent intent;
            // Type PRE is checked first and wins over the other cases: it opens the flash-sale
            // detail screen with the discount, image and waiting time.
            if (val.type.equals("PRE")) {
                intent = new Intent(mActivity, FlashDtlActivity.class);
                intent.putExtra("product_id", val.productID);
                intent.putExtra("type", val.type);
                intent.putExtra("discount", val.discount);
                intent.putExtra("category_name", val.category);
                intent.putExtra("image", val.image);
                intent.putExtra("waiting_time", val.waitingTime);
            } else if (val.categoryCode.equals("103") && val.scheme.equals("N")) {
                intent = new Intent(mActivity, MainPlnPostActivity.class);
                intent.putExtra("PRODUCT_ID", val.productID);
                intent.putExtra("PRODUCT_CODE", "PLNPRA");
                intent.putExtra("PRODUCT_NAME", val.productName);
                intent.putExtra("category", val.categoryID);
                intent.putExtra("group", val.groupId);
                intent.putExtra("type_of_sale", true);
            } else {
                intent = new Intent(mActivity, MainTransActivity.class);
                intent.putExtra("PRODUCT_ID", val.productID);
                intent.putExtra("GROUP_ID", val.groupId);
                intent.putExtra("PRODUCT_NAME", val.productName);
                intent.putExtra("category", val.categoryID);
            }
            startActivity(intent);
            // The host activity closes, so backing out of the opened screen does not return to
            // this list.
            mActivity.finish();
        });
    }

    @Override
    protected void initData() {
        // The list fills only after the icon_flash_sale value arrives, since request runs inside
        // the load callback.
        MyRemoteCfg remoteCfg = new MyRemoteCfg(mActivity);
        remoteCfg.get("icon_flash_sale");
        remoteCfg.setOnLoadListener((key, value) -> {
            mIconFlash = value;
            request();
        });
    }

    private void request() {
        // Any missing key or wrong type throws JSONException and stops the loop; entries already
        // added stay in allData, but filter is not reached, so the rows are not refreshed.
        String jsonResp = MyPreference.getString(mActivity, "PRODUCT_PROMO");

        try {
            JSONArray jsonArray = new JSONArray(jsonResp);
            // allData is not cleared here, so each call appends to what is already held.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject val = jsonArray.getJSONObject(i);

                FlashSaleHolder data = new FlashSaleHolder();
                data.productID = val.getString("id");
                data.productName = val.getString("name");
                data.categoryID = val.getJSONObject("category").getString("id");
                data.category = val.getJSONObject("category").getString("name");
                data.groupName = val.getJSONObject("group").getString("name");
                data.groupId = val.getJSONObject("group").getString("id");
                data.description = val.getString("description");
                // Uses the group's icon when present, otherwise the icon from remote config.
                data.image = val.getJSONObject("group").has("icon")
                        ? val.getJSONObject("group").getString("icon") : mIconFlash;
                data.discount = val.getLong("discount");
                data.admin = val.getLong("admin");
                data.type = val.getString("type");
                data.waitingTime = val.getInt("waiting_time");
                data.scheme = val.getString("scheme");
                data.categoryCode = val.getJSONObject("category").getString("code");
                allData.add(data);
            }
            filter("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds filterData from allData. Two empty strings keep everything; otherwise categoryID
     * must equal category exactly, and a non-empty group must also appear in groupName ignoring
     * case. With category "7" and group "tel", an item in category 7 whose group is named "Voucher
     * Tel" stays, while every item in category 8 is dropped.
     */
    private void filter(@NonNull String category, String group) {
        filterData.clear();
        if (category.isEmpty() && group.isEmpty()) {
            filterData.addAll(allData);
        } else {
            for (FlashSaleHolder val : allData) {
                if (val.categoryID.equals(category)) {
                    if (group.isEmpty()) {
                        filterData.add(val);
                    } else {
                        if (val.groupName.toUpperCase().contains(group.toUpperCase())) {
                            filterData.add(val);
                        }
                    }
                }
            }
        }
        // The adapter holds filterData itself, so notifying is enough to redraw the rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FILTER_DATA broadcasts reach this fragment only while this registration is in place.
        mActivity.registerReceiver(receiver, new IntentFilter("FILTER_DATA"));
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FILTER_DATA")) {
                Bundle bundle = intent.getBundleExtra("filter");
                // requireNonNull throws if the intent carries no filter bundle; a false filter
                // flag resets the list to every product.
                if (Objects.requireNonNull(bundle).getBoolean("filter")) {
                    String category = bundle.getString("category_id");
                    // The value under group_id is matched against groupName in filter, not against
                    // groupId.
                    String group = bundle.getString("group_id");
                    filter(category, group);
                } else {
                    filter("", "");
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // The catch keeps onStop from failing if unregistering throws, for example when the
        // receiver is not currently registered.
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
