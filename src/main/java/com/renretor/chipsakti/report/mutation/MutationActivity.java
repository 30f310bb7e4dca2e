/*
 * A screen that lists balance mutations for a chosen date range. The range is kept twice on
 * `txvw_date_00`: as "dd MMMM yyyy - dd MMMM yyyy" display text, and as a tag "yyyy-MM-dd
 * 00:00:00,yyyy-MM-dd 23:59:59" used for the query. `initData` splits the tag into start and end
 * parameters for `MutationService`. It turns the returned JSON array into `MutationHolder` rows in
 * `alldata`, which the adapter reads directly. A date-picker result rewrites both forms and
 * reloads. Tapping a row opens `MutasiDetailDialog`. `initListener` and `initData` rely on the
 * adapter and tag set in `initLayout`.
 */
package com.renretor.chipsakti.report.mutation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.grpc.proto.MutationService;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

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
    private EmptyDataView empty_view_00;
    private MutationAdapter mAdapter;
    /**
     * This is the same list instance given to `MutationAdapter`, so clearing or adding here
     * changes what it shows once notified.
     */
    private ArrayList<MutationHolder> alldata = new ArrayList<>();
    private TextView txvw_date_00;
    /**
     * This blocks a second date-picker launch for 400 ms after a tap.
     */
    private boolean isClick = true;
    private static final int REQ_DATE = 1;
    /**
     * This guard keeps rapid taps from opening several detail dialogs.
     */
    OneClickHandler singleClick = new OneClickHandler();

    @Override
    protected int setLayout() {
        return R.layout.report_mutation_activity;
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

        // `formatter` builds the visible label and `formatter2` builds the query tag.
        DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // The default range is a single day, the server's current date, used for both the start
        // and the end.
        txvw_date_00.setText(formatter.format(Utility.getCurTimeServer().getTime()) + " - " + formatter.format(Utility.getCurTimeServer().getTime()));
        txvw_date_00.setTag(formatter2.format(Utility.getCurTimeServer().getTime()) + " 00:00:00," + formatter2.format(Utility.getCurTimeServer().getTime()) + " 23:59:59");

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.mrly_old_00).setOnClickListener(v -> startActivity(new Intent(mActivity, MutationOldActivity.class)));
        findViewById(R.id.mrly_date_00).setOnClickListener(v -> {
            if (isClick) {
                startActivityForResult(new Intent(mActivity, DateRangeActivity.class), REQ_DATE);
                isClick = false;
                // The no-argument `Handler` posts on this thread's looper and re-enables the date
                // button after 400 ms.
                new Handler().postDelayed(() -> isClick = true, 400);
            }
        });
        mAdapter.setOnSelectedListener((holder, pos) -> {
            if (!singleClick.isAvailableClick())
                return;

            MutasiDetailDialog detailDialog = new MutasiDetailDialog(mActivity);
            detailDialog.setCustomTitle("Informasi Mutasi");
            detailDialog.setDate("Tanggal", holder.date);
            detailDialog.setDesc("Deskripsi", holder.description);
            // Type 1 is labelled incoming; every other type is labelled outgoing.
            if(holder.type == 1)
                detailDialog.setCredit("Saldo Masuk", holder.nominal);
            else detailDialog.setCredit("Saldo Keluar", holder.nominal);

            detailDialog.setSaldo("Saldo sebelum transaksi", holder.last_saldo);
            detailDialog.setTotal("Saldo setelah transaksi", holder.current);
            // `setDetail` shows the detail section even when `json_data` is empty or unparsable.
            detailDialog.setDetail(holder.json_data);
            detailDialog.show();
        });
    }

    @Override
    protected void initData() {
        // The list is emptied before the request. The adapter is only notified in the callback,
        // together with the new rows.
        alldata.clear();
        MutationService mutation = new MutationService(mActivity);
        // The tag's comma splits it into exactly two parts: index 0 is the start timestamp and
        // index 1 is the end.
        mutation.addParam("start", txvw_date_00.getTag().toString().split(",")[0]);
        mutation.addParam("end", txvw_date_00.getTag().toString().split(",")[1]);
        mutation.setLoading(getLoadingBar());
        mutation.request();
        mutation.setOnLoadListner((code, message, result) -> {
            if (code == 200) {
                try {
                    JSONArray jArr = new JSONArray(result);
                    for (int j = 0; j < jArr.length(); j++) {
                        MutationHolder holder = new MutationHolder();
                        JSONObject jsb = jArr.getJSONObject(j);

                        // `credit` is compared as text. If it is "15000", that becomes the nominal
                        // with type 1. If it is exactly "0", `debet` is used with type 2, so
                        // "0.00" would still count as a credit.
                        if (!jsb.getString("credit").equals("0")) {
                            holder.nominal = jsb.getString("credit");
                            holder.type = 1;
                        } else {
                            holder.nominal = jsb.getString("debet");
                            holder.type = 2;
                        }
                        holder.description = jsb.getString("description").trim();
                        holder.current = jsb.getString("curr_saldo");
                        holder.date = Utility.getDateString(jsb.getString("created_at"));
                        holder.last_saldo    = jsb.getString("last_saldo");
                        holder.json_data    = jsb.getString("json_data");

                        alldata.add(holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else Utility.showErrorDialog(mActivity, message);
            // After an error code the list stays empty, because it was cleared, so the empty view
            // appears.
            empty_view_00.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            if (alldata.size() == 0) empty_view_00.setVisibility(View.VISIBLE);
        });
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DATE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns START and END as "dd MMMM yyyy" text. These are shown as-is
                // and parsed back with the same pattern and default locale.
                txvw_date_00.setText(data.getStringExtra("START") + " - " + data.getStringExtra("END"));

                DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                DateFormat formatter_Y = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date start;
                Date end;
                try {
                    start = formatter.parse(Objects.requireNonNull(data.getStringExtra("START")));
                    end = formatter.parse(Objects.requireNonNull(data.getStringExtra("END")));
                    // The tag is rebuilt to cover both whole days, and the list reloads. On a
                    // `ParseException` the label has already changed, but the tag and list keep
                    // the old range.
                    txvw_date_00.setTag(formatter_Y.format(start) + " 00:00:00," + formatter_Y.format(end) + " 23:59:59");
                    initData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
