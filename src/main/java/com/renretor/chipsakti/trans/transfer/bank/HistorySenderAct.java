/*
 * Lists past senders from the sender_history endpoint under a "Pengirim" label, lets the user
 * search them by name or identity number, and returns the tapped entry to the caller as a packed
 * JSON string. request clears allData and refills it from the response. filter then copies the
 * matching rows into filterData, the list instance the adapter displays. initLayout creates the
 * adapter that initListener later attaches the selection listener to, so that order is required.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistorySenderAct extends MyActivity {

    private HistoryAdapter mAdapter;
    private RecyclerView rcvw_find_00;
    private ArrayList<HistoryHolder> allData = new ArrayList<HistoryHolder>();
    /**
     * Shared with the adapter by reference, so filter edits it in place.
     */
    private ArrayList<HistoryHolder> filterData = new ArrayList<HistoryHolder>();
    private SearchRZView scrz_search_00;
    private RelativeLayout rvly_header_10;
    private EmptyDataView empty_view_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_history;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#05a64e"));

        scrz_search_00 = (SearchRZView)findViewById(R.id.scrz_search_00);
        rvly_header_10 = (RelativeLayout)findViewById(R.id.rvly_header_10);
        empty_view_00 = (EmptyDataView)findViewById(R.id.empty_view_00);

        rvly_header_10.setBackgroundColor(Color.parseColor("#05a64e"));
        scrz_search_00.setImageSearchColor(Color.WHITE);

        rcvw_find_00 = (RecyclerView)findViewById(R.id.rcvw_find_00);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcvw_find_00.setLayoutManager(mLayoutManager);
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HistoryAdapter(mActivity, filterData);
        rcvw_find_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        request();
    }

    @Override
    protected void initListener() {
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {
                rvly_header_10.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onHide() {
                rvly_header_10.setBackgroundColor(Color.parseColor("#05a64e"));
            }

            @Override
            public void onTextChnage(String value) {
                filter(value);
            }
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapter.setOnSelectedListener(selected -> {
            Intent output = new Intent();
            output.putExtra("DATA", selected.pack());
            setResult(RESULT_OK, output);
            mActivity.finish();
        });
    }

    private void request() {
        // Cleared inside request, so every call starts from an empty list and never appends
        // duplicates.
        allData.clear();

        PostManager process = new PostManager(mActivity, "/api/android/transfer_bank/sender_history");
        process.execute(new String[]{"POST"});
        process.setOnReceiveListener((output, status, message) -> {
            // On any status other than 200, allData stays empty and the empty view is shown.
            if (status == 200) {
                try {
                    JSONArray data = new JSONArray(output.getString("data"));

                    for (int i=0; i<data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        HistoryHolder holder = new HistoryHolder();
                        // A non-empty label1 makes the adapter show the label line for each entry.
                        holder.label1 = "Pengirim";
                        holder.value1 = item.getString("name");
                        holder.label2 = "NO-KTP";
                        holder.value2 = item.getString("ktp");
                        // Phone and occupation are joined with "::" into one field that the caller
                        // receives inside the packed entry.
                        holder.other = item.getString("phone") + "::" + item.getString("occupation");
                        allData.add(holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The full list is shown after loading, even if the search view already holds text.
            filter("");

            // Emptiness is judged on allData, not on the filtered list.
            if (allData.size() == 0) {
                empty_view_00.setVisibility(View.VISIBLE);
                rcvw_find_00.setVisibility(View.GONE);
            } else {
                rcvw_find_00.setVisibility(View.VISIBLE);
                empty_view_00.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Empty text keeps every row; otherwise a row stays when value1 or value2 contains the text,
     * ignoring case. For example, "12" keeps a row whose value2 is "3120".
     */
    private void filter(String value) {
        filterData.clear();

        if (value.isEmpty()) {
            filterData.addAll(allData);
        } else {
            for (HistoryHolder item : allData) {

                if (item.value1.toUpperCase().contains(value.toUpperCase()) || item.value2.toUpperCase().contains(value.toUpperCase())) {
                    filterData.add(item);
                }
            }
        }

        // A full refresh, because filterData was cleared and refilled in place.
        mAdapter.notifyDataSetChanged();
    }

}
