/*
 * Shows a searchable list of the member's orders with status "1" from the past week. initData asks
 * TransactionService for the orders, turns each JSON object into a Bundle in allData and then
 * calls filter with an empty query. filter copies the matching Bundles into listFilter, which is
 * the list the RecyclerView adapter holds, and refreshes it. Search text arrives as a
 * "SEARCH_WAITING" broadcast, which the receiver handles between onStart and onStop and passes to
 * filter.
 */
package com.renretor.chipsakti.chat.question;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitingFragment extends MyFragment {

    /**
     * Created in initLayout; filter calls notifyDataSetChanged on it, so it must exist before the
     * first filter call.
     */
    private WaitingAdapter mAdapter;
    /**
     * Every parsed order; filter reads from it and never changes it.
     */
    private ArrayList<Bundle> allData = new ArrayList<>();
    /**
     * The same list instance is handed to WaitingAdapter, so it is cleared and refilled in place
     * rather than replaced, which keeps the adapter showing current data.
     */
    private ArrayList<Bundle> listFilter = new ArrayList<>();
    /**
     * Parses the strings returned by Utility.getDateString for created_at and expired_at; text
     * that does not start in this form throws ParseException.
     */
    private DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));

    public static WaitingFragment newInstance() {

        Bundle args = new Bundle();

        WaitingFragment fragment = new WaitingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivity.registerReceiver(receiver, new IntentFilter("SEARCH_WAITING"));
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stops search broadcasts while the fragment is not started; onStart registers the
            // receiver again.
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // After onStop has run the receiver is already unregistered, so this call throws and
            // the catch lets destruction continue.
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout(View view) {
        RecyclerView rcvw_data_00 = view.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WaitingAdapter(listFilter);
        rcvw_data_00.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setlayout() {
        return R.layout.chat_question_frg_waiting;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if an intent arrives without an action; only the
            // "SEARCH_WAITING" action is handled.
            if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_WAITING")) {
                String s = intent.getStringExtra("SEARCH");
                // An intent without the SEARCH extra is ignored and the shown list stays as it is.
                if (s != null) {
                    filter(s);
                }
            }
        }
    };

    @Override
    protected void initData() {
        // Only the day part is formatted and fixed times are appended, so the range runs from
        // midnight seven days ago to 23:59:59 today, eight calendar days in all.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
        Calendar cal = Calendar.getInstance();
        // orders from the last seven days
        cal.add(Calendar.DATE, -7);

        // Cleared before the request so a repeated initData does not append duplicates to earlier
        // results.
        allData.clear();
        TransactionService service = new TransactionService(mActivity);
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("start_date", dateFormat.format(cal.getTime()) + " 00:00:00");
        service.addParam("end_date", dateFormat.format(new Date()) + " 23:59:59");
        service.addParam("status", "1");
        service.setLoading(getLoadingBar());
        service.getOrderByStatus();
        // Only a 200 response is parsed; other codes leave allData empty and the list unchanged.
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                try {
                    JSONArray arr = new JSONArray(body);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject data = arr.getJSONObject(i);
                        JSONObject product = data.getJSONObject("product_detail");
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", data.getString("customer_id"));
                        bundle.putString("productName", product.getString("name"));
                        bundle.putString("productID", product.getString("_id"));
                        bundle.putString("inv_id", data.getString("id"));
                        bundle.putString("inv_detail_id", data.getString("invoice_id_detail"));
                        Date date = format1.parse(Utility.getDateString(data.getString("created_at")));
                        Date expired = format1.parse(Utility.getDateString(data.getString("expired_at")));
                        if (date != null) {
                            bundle.putLong("date", date.getTime());
                        }
                        if (expired != null) {
                            bundle.putLong("expired", expired.getTime());
                        }
                        allData.add(bundle);
                    }
                    // Shows everything once parsing ends; if any item throws JSONException or
                    // ParseException the loop stops, items before it stay in allData, and this
                    // refresh is skipped.
                    filter("");
                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void filter(String query) {
        listFilter.clear();
        if (query.isEmpty()) {
            listFilter.addAll(allData);
        } else {
            for (Bundle b : allData) {
                // Case-insensitive substring match on phone or product name, so query "ab" keeps a
                // Bundle whose productName is "XAB 10". initData sets both keys on every Bundle,
                // so requireNonNull does not fire for these entries.
                if (Objects.requireNonNull(b.getString("phone")).toUpperCase()
                        .contains(query.toUpperCase()) ||
                        Objects.requireNonNull(b.getString("productName")).toUpperCase()
                                .contains(query.toUpperCase())) {
                    listFilter.add(b);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
