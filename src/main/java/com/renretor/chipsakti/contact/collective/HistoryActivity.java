/*
 * Shows one collective's payment history for a chosen month, with a name search over the rows that
 * have been loaded. The collective is read from the local database using the "ID" extra. Its id
 * and the selected "yyyy-MM" period key drive a fetch, and the JSON rows that come back are parsed
 * into Bundles in allData. filter then copies the matching rows into filterData, which is the list
 * the adapter shares, and refreshes the adapter. The period label holds the readable month as its
 * text and the key as its tag, so initData must set the tag before loadData reads it.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.firebase.CollectiveHistoryFB;
import com.renretor.chipsakti.contact.collective.chooser.OptionChooser;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends MyActivity {

    /**
     * Every row of the current month, before any search is applied.
     */
    private final ArrayList<Bundle> allData = new ArrayList<>();
    /**
     * The rows actually shown; this is the same list object handed to the adapter, so it is only
     * ever changed in place and never reassigned.
     */
    private final ArrayList<Bundle> filterData = new ArrayList<>();
    private HistoryAdapter mAdapter;

    private LinearLayout lnly_period_00;
    private TextView txvw_period_00;
    private SearchRZView scvw_rz_00;
    /**
     * The last search text, kept so that rows arriving later for a newly chosen month are filtered
     * by it too.
     */
    private String searchText = "";

    /**
     * keyFormat gives the period key passed to the fetch, and valueFormat gives the Indonesian
     * month name shown to the user; both are always formatted from the same instant, so the label
     * and the tag match.
     */
    SimpleDateFormat keyFormat = new SimpleDateFormat("yyyy-MM", new Locale("id"));
    SimpleDateFormat valueFormat = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
    private CollectiveDB collectiveDB;

    @Override
    protected int setLayout() {
        return R.layout.collective_activity_hitory;
    }

    @Override
    protected void initLayout() {
        lnly_period_00 = findViewById(R.id.lnly_period_00);
        lnly_period_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#1b8bf0"), 0));
        txvw_period_00 = findViewById(R.id.txvw_period_00);

        scvw_rz_00 = findViewById(R.id.scvw_rz_00);
        scvw_rz_00.setHint("Nama member");

        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps a reference to filterData, so later changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new HistoryAdapter(mActivity, filterData);
        rcvw_data_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        collectiveDB = new CollectiveDB();
        // Fills collectiveDB; loadData later reads its id.
        collectiveDB.getData(mActivity, getIntent().getStringExtra("ID"));

        txvw_period_00.setText(valueFormat.format(new Date()));
        txvw_period_00.setTag(keyFormat.format(new Date()));

        loadData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        lnly_period_00.setOnClickListener(view -> openMonth());
        // Opens the order detail screen with the row's invoice id and invoice-detail id, both
        // taken from the bundle built in loadData.
        mAdapter.setOnSelectedListener((data, position, clickView) -> {
            Intent intent = new Intent();
            intent.putExtra("inv_id", data.getString("invoice_id"));
            intent.putExtra("inv_detail", data.getString("invoice_detail_id"));
            intent.setClass(mActivity, DetailOrderActivity.class);
            startActivity(intent);
        });
        scvw_rz_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onTextChnage(String text) {
                searchText = text;
                filter(text);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
    }

    private void openMonth() {
        OptionChooser optionChooser = new OptionChooser(mActivity);
        // current month and the two before it
        for (int i = 0; i < 3; i++) {
            // A fresh Calendar is created on each pass, so subtracting i months always counts back
            // from now; in January this crosses the year boundary and offers the previous year's
            // last two months.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -i);
            optionChooser.add(keyFormat.format(calendar.getTime()), valueFormat.format(calendar.getTime()));
        }
        optionChooser.show(lnly_period_00);
        optionChooser.setOnChooseListener((key, value) -> {
            txvw_period_00.setText(value);
            txvw_period_00.setTag(key);
            // Fetches again for the chosen period; the search text is reapplied when the result
            // arrives.
            loadData();
        });
    }

    private void loadData() {
        // This empties the source list, but filterData keeps showing the previous month's rows
        // until the fetch answers.
        allData.clear();
        CollectiveHistoryFB historyFB = new CollectiveHistoryFB();
        // The period is captured now so the listener can tell whether its answer is still the one
        // wanted.
        final String period = txvw_period_00.getTag().toString();
        historyFB.getData(mActivity, collectiveDB.id, period);
        historyFB.setOnReadListener(result -> {
            // If the user picked another month while this fetch was running, this answer belongs
            // to an old period and is dropped, which leaves the newer request to fill the list.
            if (!period.equals(txvw_period_00.getTag().toString())) {
                return;
            }
            // Cleared a second time because another answer may have filled allData since the first
            // clear.
            allData.clear();

            try {
                JSONArray jsonArray = new JSONArray(result.data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", data.getString("name"));
                    bundle.putString("invoice_number", data.getString("invoice_number"));
                    bundle.putLong("bill", data.getLong("bill"));
                    bundle.putLong("admin", data.getLong("admin"));
                    bundle.putString("invoice_id", data.getString("invoice_id"));
                    bundle.putString("invoice_detail_id", data.getString("invoice_detail_id"));
                    allData.add(bundle);
                }
            } catch (JSONException e) {
                // On malformed JSON, the rows parsed before the bad entry stay in allData and are
                // still shown.
                e.printStackTrace();
            }
            // This applies the text currently in the search view to the month's rows.
            filter(searchText);
        });
    }

    private void filter(String s) {
        filterData.clear();
        // Empty text shows every row; otherwise rows are kept by a case-insensitive substring
        // match on the member name, e.g. "an" keeps a member named "Diana".
        if (s.isEmpty()) {
            filterData.addAll(allData);
        } else {
            for (Bundle bundle : allData) {
                // loadData puts a name on every row, so requireNonNull does not fire for these
                // bundles.
                if (Objects.requireNonNull(bundle.getString("name")).toLowerCase().contains(s.toLowerCase())) {
                    filterData.add(bundle);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
