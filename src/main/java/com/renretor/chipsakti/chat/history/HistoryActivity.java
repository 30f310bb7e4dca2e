/*
 * Lists the user's past topics inside a date range. initLayout writes a default period, from 30
 * days ago to the server's current time, into txvw_period_00. initData parses that text back into
 * epoch seconds and asks TopicsService for histories. Each JSON entry becomes a Bundle in allData,
 * and searchData copies allData into filterData, the list GroupItemAdapter shows. The filter
 * button opens DateRangeActivity, whose result rewrites the period text and reloads. The period
 * text is therefore the only place the chosen range is kept. Tapping a row opens ChatActivity for
 * that topic.
 */
package com.renretor.chipsakti.chat.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.grpc.proto.TopicsService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;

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

public class HistoryActivity extends MyActivity {
    /**
     * Request code that onActivityResult matches to recognise the date picker's result.
     */
    private final static int REQ_DATE = 1;

    private MaterialRippleLayout mrly_filter_00;
    private SearchRZView scvw_rz_00;
    private OneClickHandler oneClick;
    private GroupItemAdapter mAdapter;

    /**
     * filterData is what the adapter displays; allData holds the rows parsed from the last
     * successful response.
     */
    private ArrayList<Bundle> filterData = new ArrayList<>();
    private ArrayList<Bundle> allData = new ArrayList<>();
    private TextView txvw_period_00;


    /**
     * The same pattern both writes and parses the period text, so the two must stay identical.
     */
    DateFormat sv_format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected int setLayout() {
        return R.layout.chat_activity_history;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));

        mrly_filter_00 = (MaterialRippleLayout) findViewById(R.id.mrly_filter_00);
        scvw_rz_00 = (SearchRZView) findViewById(R.id.scvw_rz_00);

        new Handler().postDelayed(() -> {
            scvw_rz_00.setHideView(mrly_filter_00);
        }, 200);

        // rcvw_data_00
        RecyclerView rcvw_data_00 = (RecyclerView) findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GroupItemAdapter(mActivity, filterData);
        rcvw_data_00.setAdapter(mAdapter);


        txvw_period_00 = (TextView) findViewById(R.id.txvw_period_00);
        Calendar calendar = Calendar.getInstance();
        // The start is 30 days before the device clock, while the end comes from
        // Utility.getCurTimeServer, so the two ends are read from different clocks.
        calendar.add(Calendar.DATE, -30);
        txvw_period_00.setText(sv_format.format(calendar.getTime()) + " - " + sv_format.format(Utility.getCurTimeServer().getTime()));

        oneClick = new OneClickHandler();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        scvw_rz_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {
                Utility.hideKeyboard(mActivity);
            }

            // The typed text is passed on, but searchData ignores it and always restores the full
            // list.
            @Override
            public void onTextChnage(String str) {
                searchData(str);
            }
        });

        mrly_filter_00.setOnClickListener(view -> {
            // The picker opens only when oneClick reports that a click is available.
            if (oneClick.isAvailableClick())
                startActivityForResult(new Intent(mActivity, DateRangeActivity.class), REQ_DATE);
        });

        // Reads the "id", "title" and "status" keys that initData puts into each Bundle.
        mAdapter.setOnSelectedListener((obj, position) -> {
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("topicId", obj.getInt("id"));
            intent.putExtra("title", obj.getString("title"));
            intent.putExtra("status", obj.getInt("status"));
            startActivity(intent);
        });


    }

    @Override
    protected void initData() {
        // Relies on the period text written in initLayout or onActivityResult having the form
        // "start - end", which split(" - ") turns into two parts.
        String DATE = txvw_period_00.getText().toString();
        Date date1 = null, date2 = null;
        long start = 0, end = 0;

        try {
            // If either part is missing or unparsable, the exception is only printed, and start
            // and end stay 0 for the request below.
            date1 = sv_format.parse(DATE.split(" - ")[0]);
            date2 = sv_format.parse(DATE.split(" - ")[1]);
            // Dates parsed from dd/MM/yyyy fall at local midnight, so after dividing the
            // milliseconds by 1000 the end value marks the start of the last day, not its end.
            start = Objects.requireNonNull(date1).getTime() / 1000;
            end = Objects.requireNonNull(date2).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        TopicsService service = new TopicsService(mActivity);
        service.addParam("start_date", start);
        service.addParam("end_date", end);
        service.addParam("user", mAccountDB.memberID);
        service.addParam("group", 1);
        service.getHistories();
        service.setOnLoadListner((code, message, body) -> {
            // allData is cleared on every response. On a non-200 code the adapter is not
            // refreshed, so the old rows stay on screen until the next refresh.
            allData.clear();

            if (code == 200) {
                try {

                    // An empty body refreshes with the now empty allData, clearing the list.
                    if (body.isEmpty()) {
                        searchData("");
                        return;
                    }

                    JSONArray jData = new JSONArray(body);
                    for (int i = 0; i < jData.length(); i++) {
                        // The per-item try skips an entry that lacks "data", "officer_profile" or
                        // a required field, and keeps the rest.
                        try {
                        JSONObject obj = jData.getJSONObject(i);
                        Bundle oData = new Bundle();
                        oData.putInt("id", obj.getInt("id"));
                        oData.putInt("status", obj.getInt("status"));
                        oData.putString("zonid", obj.getString("user"));
                        oData.putString("title", obj.getString("title"));
                        oData.putInt("type", obj.getInt("type"));

                        // Missing or null fields inside "data" become "-" through getDataFromJson.
                        oData.putString("nominal", getDataFromJson(obj.getJSONObject("data"), "nominal"));
                        oData.putString("customer_id", getDataFromJson(obj.getJSONObject("data"), "customer_id"));
                        oData.putString("destination", getDataFromJson(obj.getJSONObject("data"), "payment_method"));
                        oData.putString("account", getDataFromJson(obj.getJSONObject("data"), "account"));
                        oData.putString("product", getDataFromJson(obj.getJSONObject("data"), "product_name"));

                        JSONObject officer = obj.getJSONObject("officer_profile");
                        // An officer profile without a name shows "-" as operator.
                        if (officer.has("name")) oData.putString("operator", officer.getString("name"));
                        else oData.putString("operator", "-");


                        allData.add(oData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                searchData("");
            } else
                Utility.showToastError(mActivity, message);

        });
    }


    /**
     * The text argument is ignored: every call shows all of allData unfiltered.
     */
    private void searchData(String text) {
        filterData.clear();
        filterData.addAll(allData);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Returns "-" when the key is absent or JSON null, otherwise getString, which also turns
     * numbers into their text. The initial "" is always overwritten.
     */
    private String getDataFromJson(JSONObject data, String name) throws JSONException {
        String FINAL = "";
        if (data.has(name)) {
            if (data.isNull(name))
                FINAL = "-";
            else
                FINAL = data.getString(name);
        } else
            FINAL = "-";
        return FINAL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the period and the list unchanged.
        if (requestCode == REQ_DATE && resultCode == Activity.RESULT_OK) {
            // The picker returns dates with full month names in the default locale. They are
            // re-formatted into sv_format so that initData can parse them again.
            DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            try {
                Date date1 = format.parse(Objects.requireNonNull(data.getStringExtra("START")));
                Date date2 = format.parse(Objects.requireNonNull(data.getStringExtra("END")));

                txvw_period_00.setText(sv_format.format(date1) + " - " + sv_format.format(date2));
                initData();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
