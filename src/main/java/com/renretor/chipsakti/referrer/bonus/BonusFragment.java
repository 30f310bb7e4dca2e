/*
 * Shows the member's referral bonuses over a six-month window as a chart of monthly totals, a
 * month picker and the list of bonus transactions in the chosen month. On a 200 reply to the
 * MemberService request, initData fills list with every transaction, turns the monthly totals into
 * six month slots, feeds the chart, fills the picker and MAPS, and shows the current month.
 * Picking a month sets the header and total from MAPS and calls filter, which copies that month's
 * transactions into list_filter, the list the adapter displays.
 */
package com.renretor.chipsakti.referrer.bonus;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.MemberService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusFragment extends MyFragment {
    private BonusAdapter mAdapter;
    /**
     * list holds every transaction from the reply; list_filter holds only the chosen month's and
     * is the list given to BonusAdapter.
     */
    private ArrayList<BonusHolder> list = new ArrayList<>(), list_filter = new ArrayList<>();

    private OptionAdapter mOptAdapter;
    private ArrayList<OptionHoder> months = new ArrayList<>();

    private RecyclerView rcvw_months_00;
    private FrameLayout frame_option_00;

    private ChartView chvw_chart_00;
    private TextView txvw_month_00, txvw_total_00;

    /**
     * Monthly total keyed by two-digit month number, such as "03"; six consecutive months never
     * share a month number, so the keys do not collide.
     */
    private HashMap<String, String> MAPS = new HashMap<>();

    private RelativeLayout rvly_load_00;

    public BonusFragment() {
    }

    /**
     * The loading view passed in is handed to the service while it fetches; with the no-argument
     * constructor it stays null and no loading view is set.
     */
    public BonusFragment(RelativeLayout rvly_load_00) {
        this.rvly_load_00 = rvly_load_00;
    }

    public static BonusFragment newInstance(RelativeLayout rvly_load_00) {
        return new BonusFragment(rvly_load_00);
    }

    @Override
    protected void initLayout(View view) {
        RelativeLayout rvly_header_10 = view.findViewById(R.id.rvly_header_10);
        RecyclerView rcvw_trx_00 = view.findViewById(R.id.rcvw_trx_00);

        chvw_chart_00 = view.findViewById(R.id.chvw_chart_00);
        frame_option_00 = view.findViewById(R.id.frame_option_00);
        rcvw_months_00 = view.findViewById(R.id.rcvw_months_00);
        txvw_month_00 = view.findViewById(R.id.txvw_month_00);
        txvw_total_00 = view.findViewById(R.id.txvw_total_00);

        rvly_header_10.setBackgroundColor(ThemeApps.getTheme(mActivity));

        ImageView imvw_arrow_00 = view.findViewById(R.id.imvw_arrow_00);
        imvw_arrow_00.setColorFilter(Color.WHITE);

        rcvw_trx_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_trx_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_trx_00.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager1  = new LinearLayoutManager(mActivity.getApplicationContext());
        rcvw_months_00.setLayoutManager(layoutManager1);
        rcvw_months_00.setItemAnimator(new DefaultItemAnimator());

        mOptAdapter = new OptionAdapter(mActivity, months);
        rcvw_months_00.setAdapter(mOptAdapter);

        mAdapter = new BonusAdapter(mActivity, list_filter);
        rcvw_trx_00.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        frame_option_00.setOnClickListener(view -> frame_option_00.setVisibility(View.GONE));

        // The month button is looked up from the activity's view tree rather than from the
        // fragment's view.
        mActivity.findViewById(R.id.mrly_month_00).setOnClickListener(v-> {
            frame_option_00.setVisibility(View.VISIBLE);
            Utility.startAnim(rcvw_months_00, 0, Utility.dpToPx(mActivity, 240));
        });

        mOptAdapter.setOnSelectedListener(data -> {
            txvw_month_00.setText(getResources().getString(R.string.commission) + " "+ data.name + " "+data.year);
            frame_option_00.setVisibility(View.GONE);

            // data.id must match a key stored by initMonths; an unknown key yields null and the
            // total text ends up empty.
            txvw_total_00.setText(MAPS.get(data.id));

            filter(data.date);
        });
    }

    @Override
    protected void initData() {
        setLoadingBarColor(0, Color.parseColor("#66ffffff"));

        list.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

        // current month and the month five months earlier
        Calendar calendar = Calendar.getInstance();
        Date cDate = calendar.getTime();
        // Going back five months gives a six-month window; from month 02 the start falls in month
        // 09 of the previous year, since Calendar rolls the year.
        calendar.add(Calendar.MONTH, -5);
        Date lDate = calendar.getTime();

        MemberService service = new MemberService(mActivity);
        service.addParam("end_month", sdf.format(cDate));
        service.addParam("start_month", sdf.format(lDate));
        service.addParam("year", sdf.format(cDate));

        if (rvly_load_00 != null) service.setLoading(rvly_load_00);
        service.getListBonus();
        service.setOnLoadListner((statusCode, message, body) -> {
            if (statusCode == 200) {

                try {
                    JSONObject object = new JSONObject(body);

                    JSONArray array;
                    // A missing or null list_bonus is treated as an empty list.
                    if (!object.isNull("list_bonus")) array = object.getJSONArray("list_bonus");
                    else array = new JSONArray();

                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat sdf3 = new SimpleDateFormat("MMM", Locale.getDefault());

                    JSONObject data;
                    for (int i = 0; i < array.length(); i++) {
                        data = array.getJSONObject(i);

                        // created_at, after Utility.getDateString, must match yyyy-MM-dd HH:mm:ss
                        // or a ParseException ends the whole loop; amount arrives as a string and
                        // goes through Long.parseLong.
                        Date mDate = sdf2.parse(Utility.getDateString(data.getString("created_at")));

                        list.add(new BonusHolder(
                                data.getString("invoice_id"),
                                data.getString("desc"),
                                mDate,
                                Long.parseLong(data.getString("amount"))));

                        Log.d("TAGRZ", "mDate "+mDate);
                    }

                    ArrayList<BonusGrafHolder> dataArr = new ArrayList<>();
                    Calendar calendar1 = Calendar.getInstance();

                    JSONArray array1;
                    // buildMonths turns the server's monthly totals into one slot per month of the
                    // window, index 0 the current month and index 5 the month five months back.
                    if (!object.isNull("list_bonus_by_range_month")) array1 = buildMonths(object.getJSONArray("list_bonus_by_range_month"));
                    else array1 = new JSONArray();
                    buildMonths(array1);

                    // When list_bonus_by_range_month is missing, array1 is empty and the method
                    // returns here, leaving the chart, the month picker and the filtered list
                    // unfilled.
                    if (array1.length() == 0) return;

                    int j, total=0;
                    // Walking from index 5 down to 0 orders the chart points from the oldest month
                    // to the current one, each labelled with its short month name.
                    for (j = 5; j >=0; j--) {
                        JSONObject obj = array1.getJSONObject(j);

                        calendar1.setTime(Objects.requireNonNull(sdf.parse(obj.getString("date"))));

                        // A null amount_total counts as 0; any other value must parse as an int.
                        total = obj.isNull("amount_total") ? 0 : Integer.parseInt(obj.getString("amount_total"));

                        String month = sdf3.format(calendar1.getTime());

                        dataArr.add(new BonusGrafHolder(month, total));
                    }

                    // The same oldest-to-newest walk fills the picker, so the picker's last entry
                    // is the current month.
                    for (j = 5; j >= 0; j--) {
                        JSONObject obj = array1.getJSONObject(j);

                        calendar1.setTime(Objects.requireNonNull(sdf.parse(obj.getString("date"))));

                        total = obj.isNull("amount_total") ? 0 : Integer.parseInt(obj.getString("amount_total"));

                        initMonths(j, calendar1.getTime(), total+"");
                    }

                    chvw_chart_00.setData(dataArr);

                    // The current month's transactions are shown first, and only when at least one
                    // transaction arrived.
                    if (list.size() >= 1) {
                        filter(new Date());
                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any non-200 status clears the chart and leaves the lists as they are.
                chvw_chart_00.setData(new ArrayList<>());
            }
        });
    }

    /**
     * Keeps the transactions whose yyyy-MM equals that of date, so a whole calendar month is
     * selected whatever the day and time.
     */
    private void filter(Date date) {
        list_filter.clear();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Log.d("TAGRZ", df.format(date));

        for (BonusHolder e : list) {
            if (df.format(e.tranDate).equals(df.format(date))) {
                list_filter.add(e);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one picker entry and stores its total. For a March date in an English locale the
     * pattern gives "03-March-" plus the year, split into month number "03", name "March" and the
     * year.
     */
    private void initMonths(int j, Date date, String amount_total) {
        SimpleDateFormat df = new SimpleDateFormat("MM-MMMM-yyyy", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String month = df.format(calendar.getTime()).split("-")[0];
        String month_name = df.format(calendar.getTime()).split("-")[1];
        String year = df.format(calendar.getTime()).split("-")[2];

        months.add(new OptionHoder(month, month_name, year, calendar.getTime()));

        mOptAdapter.notifyDataSetChanged();

        MAPS.put(month, amount_total);

        // j 0 is the last call, for the current month; after six calls made in order j 5 to 0,
        // index 5 of months holds that month, and its name and total become the default header.
        if (j == 0) {
            txvw_month_00.setText(getResources().getString(R.string.commission) + " "+ months.get(5).name + " "+year);
            txvw_total_00.setText(amount_total);
        }
    }

    /**
     * Builds one object per month from the current month back five months, each with date yyyy-MM
     * and amount_total 0 unless an entry in array has the same date string; if several match, the
     * last one wins.
     */
    private JSONArray buildMonths(JSONArray array) {

        JSONArray rest_array = new JSONArray();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        int i = 0;
        for (i = 0; i >= -5; i--) {
            JSONObject obj = new JSONObject();

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, i);
            try {
                obj.put("date", sdf.format(calendar.getTime()));
                obj.put("amount_total", 0);

            for (int j = 0; j < array.length(); j++) {
                if (array.getJSONObject(j).getString("date").equals(sdf.format(calendar.getTime()))) {
                    obj.put("amount_total", array.getJSONObject(j).getInt("amount_total"));
                }
            }

                rest_array.put(obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return rest_array;
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_fragment_bonus;
    }

}
