/*
 * Shows QRIS balance movements for a date range. The range lives in the date label's tag as
 * "start,end" timestamps: initLayout sets it to today, and a result from DateRangeActivity
 * replaces it and reloads. initData clears the shared alldata list, requests the statement for the
 * tag's range and fills the list with MutationHolder rows that MutationAdapter draws. An
 * empty-state view appears whenever the list ends up empty.
 */
package com.renretor.chipsakti.qris;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MutationActivity extends MyActivity {

    /**
     * Shared by reference with MutationAdapter; each change here is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<MutationHolder> alldata = new ArrayList<>();
    private final static int REQ_DATE = 1;

    private TextView txvw_date_00;
    private EmptyDataView empty_view_00;

    private MutationAdapter mAdapter;

    /**
     * Debounce flag for the date button, set back to true 400 ms after each launch.
     */
    private boolean isClick = true;

    @Override
    protected int setLayout() {
        return R.layout.qris_activity_mutation;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        txvw_date_00 = findViewById(R.id.txvw_date_00);
        RecyclerView rcvw_mutation_00 = findViewById(R.id.rcvw_mutation_00);
        empty_view_00 = findViewById(R.id.empty_view_00);

        mAdapter = new MutationAdapter(mActivity, alldata);
        rcvw_mutation_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_mutation_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_mutation_00.setAdapter(mAdapter);

        DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Both ends use the current server time, so the first query covers today only.
        txvw_date_00.setText(format.format(Utility.getCurTimeServer().getTime()) + " - " + format.format(Utility.getCurTimeServer().getTime()));
        // The tag has the form "yyyy-MM-dd 00:00:00,yyyy-MM-dd 23:59:59"; initData splits it on
        // the comma and takes parts 0 and 1.
        txvw_date_00.setTag(format1.format(Utility.getCurTimeServer().getTime()) + " 00:00:00" + "," +format1.format(Utility.getCurTimeServer().getTime()) + " 23:59:59");
    }

    @Override
    protected void initData() {
        // Cleared first, so reloading with a new range replaces rows instead of appending them.
        alldata.clear();
        mAdapter.notifyDataSetChanged();

        QrisService service = new QrisService(mActivity);
        service.addParam("start", txvw_date_00.getTag().toString().split(",")[0]);
        service.addParam("end", txvw_date_00.getTag().toString().split(",")[1]);
        service.setLoading(getLoadingBar());
        service.qrisBalanceStatement();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {

                try {
                    JSONArray mArrayData = new JSONArray(body);
                    for (int z = 0; z < mArrayData.length(); z++) {
                        MutationHolder holder = new MutationHolder();
                        JSONObject mData = mArrayData.getJSONObject(z);
                        // Credit is compared as text, so only exactly "0" counts as no credit;
                        // such a row becomes a debit, type 2, carrying the debit amount.
                        if (!mData.getString("credit").equals("0")) {
                            holder.nominal = mData.getString("credit");
                            holder.type = 1;
                        } else {
                            holder.nominal = mData.getString("debit");
                            holder.type = 2;
                        }

                        holder.description = mData.getString("description").trim();
                        holder.current = mData.getString("saldo");
                        holder.date = Utility.getDateString(mData.getString("created_at"));
                        holder.last_saldo = mData.getString("last_saldo");

                        alldata.add(holder);
                    }

                } catch (JSONException e) {
                    // A malformed entry stops parsing; rows read before it are kept and shown.
                    e.printStackTrace();
                }
            } else {

                // After the error dialog the list is still refreshed below, so the empty view
                // appears when nothing was loaded.
                Utility.showErrorDialog(mActivity, message);
            }

            // Hidden first and shown again only when no rows exist, which covers success, failure
            // and parse errors alike.
            empty_view_00.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            if (alldata.size() == 0) {
                empty_view_00.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.mrly_date_00).setOnClickListener(view -> {
            // Without this flag a quick double tap could start DateRangeActivity twice.
            if (isClick) {
                startActivityForResult(new Intent(mActivity, DateRangeActivity.class), REQ_DATE);

                isClick = false;
                Handler handler = new Handler();
                handler.postDelayed(() -> isClick = true, 400);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DATE && resultCode == RESULT_OK) {

            // START and END arrive as display strings in "dd MMMM yyyy" form and are shown as they
            // are.
            txvw_date_00.setText(data.getStringExtra("START") + " - " + data.getStringExtra("END"));
            DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            try {
                // They are parsed back with the same pattern, so their month names must match the
                // default locale; requireNonNull throws if either extra is absent.
                Date date_start = format.parse(Objects.requireNonNull(data.getStringExtra("START")));
                Date date_end = format.parse(Objects.requireNonNull(data.getStringExtra("END")));
                // Rebuilds the tag with whole-day bounds, then reloads the statement.
                txvw_date_00.setTag(format1.format(date_start) + " 00:00:00" + "," +format1.format(date_end) + " 23:59:59");

                initData();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
