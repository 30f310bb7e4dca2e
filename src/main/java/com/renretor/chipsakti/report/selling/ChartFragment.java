/*
 * Builds a sales report screen that reacts to the broadcast actions TODAY, YESTERDAY, WEEK and
 * MONTH while the fragment is resumed. Each action goes to request, which turns it into a start
 * and end date and posts them to the order-list endpoint. On a 200 reply it first totals every
 * record into the four summary labels, then groups the records by hour (buildToday) or by day
 * (buildDate). The grouping methods fill the label array times or days and pass parallel value
 * arrays to init, which plots "jual" totals as bars and "modal" totals as a line. The x-axis
 * formatter reads those label arrays, so each build method fills its array before calling init.
 */
package com.renretor.chipsakti.report.selling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartFragment extends Fragment
{
    private CombinedChart chart;
    private String[] month     = new String[]{"Mgu 1","Mgu 2","Mgu 3","Mgu 4"};
    /**
     * Day labels in dd/MM/yy form, rebuilt by buildDate on each WEEK or MONTH reply and read by
     * the x-axis formatter; index i labels bucket i.
     */
    private String[] days;
    /**
     * Two-digit hour labels such as "09", rebuilt by buildToday and shown by the formatter as
     * "09:00".
     */
    private String[] times;

    /**
     * Summary labels looked up in onCreateView and written by calculate with totals over every
     * returned record.
     */
    private  TextView txvw_sales_00;
    private  TextView txvw_basic_00;
    private  TextView txvw_profit_00;
    private  TextView txvw_disc_00;

    public static ChartFragment newInstance()
    {
        // The arguments are an empty Bundle; nothing in this class reads them.
        ChartFragment fragment = new ChartFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.report_selling_frg_chart, container, false);

        // These lookups happen here, so calculate depends on the view having been created before a
        // reply arrives.
        txvw_sales_00   = view.findViewById(R.id.txvw_sales_00);
        txvw_basic_00   = view.findViewById(R.id.txvw_basic_00);
        txvw_profit_00  = view.findViewById(R.id.txvw_profit_00);
        txvw_disc_00    = view.findViewById(R.id.txvw_disc_00);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The action string of each broadcast is also the report period: request picks the date
        // range from it, and the reply handler picks hourly or daily grouping from it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TODAY");
        intentFilter.addAction("YESTERDAY");
        intentFilter.addAction("WEEK");
        intentFilter.addAction("MONTH");
        // Registered on every resume and removed in onPause, so a period broadcast is acted on
        // only between those two calls.
        getContext().registerReceiver(broadcast, intentFilter);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that and any other exception is discarded here.
        try
        {
            getActivity().unregisterReceiver(broadcast);
        } catch (Exception e){}
    }

    /**
     * Rebuilds the whole chart on each call; sales and basic are parallel arrays, so element i of
     * each is plotted at x = i, and filter only decides which label array the x-axis reads.
     */
    private void init(String filter,int[] sales, int [] basic)
    {
        // A reply can arrive after the view is gone; with no view there is no chart to find, so
        // nothing is drawn.
        if (getView() == null) return;
        chart = getView().findViewById(R.id.chart1);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.getLegend().setEnabled(false);

        chart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[] {CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        // The right axis is switched off and both data sets use the left axis, so bars and line
        // share one scale starting at zero.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextSize(1f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // Left-axis values are shown as whole numbers, for example 1499.6 becomes "1500".
        leftAxis.setValueFormatter((value, axis) ->{
            return ""+Math.round(value);
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);

        // A step of 1 keeps ticks on whole indices, matching the x positions of the entries.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter((value, axis) ->
        {
            if(filter.equals("TODAY") || filter.equals("YESTERDAY")){
                // The float tick becomes an array index through its text: 3.0 gives "3.0", the
                // ".0" is removed and 3 is parsed. A tick at or past the end of the label array
                // gets an empty label.
                int v = Integer.parseInt((value+"").replaceAll("\\.0",""));
                if(v >=times.length) return "";
                return times[v]+":00";
            }else if (filter.equals("WEEK")){
                int v = Integer.parseInt((value+"").replaceAll("\\.0",""));
                if(v>=days.length) return "";
                return days[v]+"";
            }else{
                int v = Integer.parseInt((value+"").replaceAll("\\.0",""));
                if(v>=days.length) return "";
                return days[v]+"";
            }
        });

        // The line takes the "modal" totals and the bars the "jual" totals, on the same x
        // positions.
        CombinedData data = new CombinedData();
        data.setData(generateLineData(basic));
        data.setData(generateBarData(sales));

        // The axis ends a quarter unit past the last index; with 5 buckets at x = 0..4 the maximum
        // is 4.25.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * One line entry per bucket at x = index, drawn as a horizontal Bezier with value labels
     * hidden and dots in the app theme colour.
     */
    private LineData generateLineData(int[] basic)
    {
        LineData d = new LineData  ();
        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < basic.length; index++){
            entries.add(new Entry(index, basic[index]));
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#25c36d"));
        set.setLineWidth(2.5f);
        set.setCircleColor(ThemeApps.getTheme(getActivity()));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(8f);
        set.setValueTextColor(Color.WHITE);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    /**
     * One bar per bucket at x = index, with values drawn in the theme colour at size 8.
     */
    private BarData generateBarData(int[] sales)
    {

        ArrayList<BarEntry> entries1 = new ArrayList<>();

        for (int index = 0; index < sales.length; index++){
            entries1.add(new BarEntry(index, sales[index]));
        }

        BarDataSet set1 = new BarDataSet(entries1, "Bar 1");
        set1.setColor(Color.parseColor("#02a6f2"));
        set1.setValueTextColor(ThemeApps.getTheme(getActivity()));
        set1.setValueTextSize(8f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        return new BarData(set1);
    }

    /**
     * Forwards the received action name unchanged to request.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            request(intent.getAction());
        }
    };

    private void request(String action)
    {
        // The previous plot is cleared before fetching, so when the reply is not 200 the chart
        // stays empty instead of showing the earlier period.
        if(chart!=null){
            chart.invalidate();
            chart.clear();
        }


        String start_date = "";
        String end_date = "";

        // All bounds are plain yyyy-MM-dd dates. TODAY and WEEK end on tomorrow's date: on day 15,
        // TODAY asks for 15 to 16, WEEK for 8 to 16 and YESTERDAY for 14 to 15.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        switch (action){
            case "TODAY":
                // The TODAY start comes from Utility.getCurTimeServer and its end from the device
                // calendar; YESTERDAY takes its start from the device and its end from
                // Utility.getCurTimeServer.
                start_date = df.format(Utility.getCurTimeServer().getTime());
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DATE, 1);
                end_date = df.format(end.getTime());
                break;

            case "YESTERDAY":
                Calendar start = Calendar.getInstance(); // this takes current date
                start.add(Calendar.DATE, -1);
                start_date = df.format(start.getTime());
                end_date = df.format(Utility.getCurTimeServer().getTime());
                break;

            case "WEEK":
                Calendar start_week = Calendar.getInstance(); // this takes current date
                start_week.add(Calendar.DATE, -7);
                start_date = df.format(start_week.getTime());

                Calendar end_week = Calendar.getInstance();
                end_week.add(Calendar.DATE, 1);
                end_date = df.format(end_week.getTime());
                break;

            case "MONTH":
                Calendar cal = Calendar.getInstance();
                // MONTH spans the first to the last day of the current month, using
                // getActualMaximum so a 30-day month ends on 30.
                cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                end_date = df.format(cal.getTime());

                Calendar cal_start = Calendar.getInstance();
                cal_start.set(Calendar.DAY_OF_MONTH,cal_start.getActualMinimum(Calendar.DAY_OF_MONTH));
                start_date = df.format(cal_start.getTime());
                break;
        }

        PostManager manager = new PostManager(getActivity(), "/api/android/order/daftar_penjualan");
        manager.addParam(new ObjectAPI("start_date",start_date));
        manager.addParam(new ObjectAPI("end_date",end_date));
        manager.addTransParam();
        manager.execute("POST");
        manager.setOnReceiveListener((jsonObject, code, message) ->
        {

            // Only code 200 is handled; other codes leave the chart cleared and the labels
            // unchanged. calculate runs first, so the totals update even when the list is empty
            // and no chart is built.
            switch (code)
            {
                case 200:
                    calculate(jsonObject);
                    switch (action)
                    {
                        case "TODAY":
                            buildToday(jsonObject);
                            break;
                        // Yesterday uses the same hourly grouping as today.
                        case "YESTERDAY":
                            buildToday(jsonObject);
                            break;
                        case "WEEK":
                            buildDate(jsonObject, "WEEK");
                            break;
                        case "MONTH":
                            buildDate(jsonObject, "MONTH");
                            break;
                    }
                    break;

            }
        });
    }

    private void buildToday(JSONObject object)
    {
        // Keys are two-digit hours from "HH", so plain text order is hour order ("09" before "10")
        // and iteration starts at the earliest hour.
        Map<String, Integer> total_basic_hour = new TreeMap<>((s1, s2) -> s1.compareTo(s2));
        Map<String, Integer> total_sales_hour = new TreeMap<>((s1, s2) -> s1.compareTo(s2));

        DateFormat df_date  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df_time = new SimpleDateFormat("HH");

        try
        {
            JSONArray array = new JSONArray(object.getString("data"));
            // An empty list returns before init, leaving the chart as request cleared it.
            if(array.length()==0) return;

            for (int index = 0; index < array.length();index++)
            {
                JSONObject item = array.getJSONObject(index);
                // Each "waktu" must match yyyy-MM-dd HH:mm:ss; one unparsable record ends the
                // whole build in the ParseException catch, so nothing is drawn.
                Date date = df_date.parse(item.getString("waktu"));
                // Both maps receive the same keys together, so a key found in the basic map is
                // also in the sales map. Records at 09:15 (modal 100, jual 120) and 09:40 (modal
                // 50, jual 70) both land in "09" with basic 150 and sales 190.
                if(total_basic_hour.get(df_time.format(date)) !=null){
                    int basic = total_basic_hour.get(df_time.format(date));
                    int sales = total_sales_hour.get(df_time.format(date));
                    basic +=item.getInt("modal");
                    sales +=item.getInt("jual");
                    total_basic_hour.put(df_time.format(date),basic);
                    total_sales_hour.put(df_time.format(date),sales);
                }else{
                    total_basic_hour.put(df_time.format(date),item.getInt("modal"));
                    total_sales_hour.put(df_time.format(date),item.getInt("jual"));
                }
            }

            // Both arrays are sized from the basic map, which has the same key count as the sales
            // map.
            int [] values_sales = new int[total_basic_hour.size()];
            int [] values_basic = new int[total_basic_hour.size()];

            times = new String[total_basic_hour.size()];

            // The basic map fills the basic values and the hour labels in key order.
            Iterator it = total_basic_hour.entrySet().iterator();

            int pos = 0;
            while (it.hasNext())
            {
                Map.Entry pair = (Map.Entry) it.next();
                values_basic[pos] = Integer.parseInt(pair.getValue().toString());
                times[pos] = pair.getKey().toString();
                ++pos;
            }

            // The sales map has the same keys and ordering, so position pos here refers to the
            // same hour as in the loop above.
            Iterator itt = total_sales_hour.entrySet().iterator();

            pos = 0;
            while (itt.hasNext())
            {
                Map.Entry pair = (Map.Entry) itt.next();
                values_sales[pos] = Integer.parseInt(pair.getValue().toString());
                ++pos;
            }

            // Yesterday's reply is also passed as "TODAY", since both are labelled by hour.
            init("TODAY",values_sales,values_basic);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as buildToday but buckets by calendar day, and the dd/MM/yy key is also the axis label.
     * filter selects WEEK or MONTH labelling in init.
     */
    private void buildDate(JSONObject object,String filter)
    {
        // TreeMap uses this comparator for both order and key equality; through dayOrder, day 01
        // of a later month sorts after day 31 of an earlier month, which plain dd/MM/yy text order
        // would reverse.
        Map<String, Integer> total_basic_day = new TreeMap<>((s1, s2) -> dayOrder(s1).compareTo(dayOrder(s2)));
        Map<String, Integer> total_sales_day = new TreeMap<>((s1, s2) -> dayOrder(s1).compareTo(dayOrder(s2)));

        DateFormat df_date  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df_day = new SimpleDateFormat("dd/MM/yy");

        try
        {
            JSONArray array = new JSONArray(object.getString("data"));
            // An empty list returns before init, leaving the chart cleared.
            if(array.length()==0) return;

            for(int index = 0; index < array.length();index++)
            {
                JSONObject item = array.getJSONObject(index);
                Date date  = df_date.parse(item.getString("waktu"));

                // Each key gathers every record on that calendar day; both maps get the same keys,
                // as in buildToday.
                if(total_basic_day.get(df_day.format(date)) !=null){

                    int basic = total_basic_day.get(df_day.format(date));
                    int sales = total_sales_day.get(df_day.format(date));

                    basic +=item.getInt("modal");
                    sales +=item.getInt("jual");

                    total_basic_day.put(df_day.format(date),basic);
                    total_sales_day.put(df_day.format(date),sales);

                }else{

                    total_basic_day.put(df_day.format(date),item.getInt("modal"));
                    total_sales_day.put(df_day.format(date),item.getInt("jual"));
                }
            }

            int [] values_basic = new int[total_basic_day.size()];
            int [] values_sales = new int[total_basic_day.size()];

            // days is replaced on each reply, so index i labels bucket i of this reply only.
            days = new String[total_basic_day.size()];

            Iterator it = total_basic_day.entrySet().iterator();

            int pos = 0;
            while (it.hasNext())
            {
                Map.Entry pair = (Map.Entry) it.next();
                values_basic[pos] = Integer.parseInt(pair.getValue().toString());
                days[pos] = pair.getKey().toString();
                ++pos;
            }

            // The sales map iterates in the same day order, keeping its values aligned with days.
            Iterator itt = total_sales_day.entrySet().iterator();

            pos = 0;
            while (itt.hasNext()){
                Map.Entry pair = (Map.Entry) itt.next();
                values_sales[pos] = Integer.parseInt(pair.getValue().toString());
                ++pos;
            }

            // filter is "WEEK" or "MONTH"; init reads days for both.
            init(filter,values_sales,values_basic);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // Turns a dd/MM/yy key into yyMMdd so text order is calendar order.
    private static String dayOrder(String key)
    {
        // The key must be exactly dd/MM/yy: substring(6) is the year, 3 to 5 the month and 0 to 2
        // the day; a shorter key throws StringIndexOutOfBoundsException.
        return key.substring(6) + key.substring(3, 5) + key.substring(0, 2);
    }

    private void calculate(JSONObject object)
    {
        try
        {
            JSONArray array = new JSONArray(object.getString("data"));
            // Totals cover every record in the reply, independent of the hourly or daily grouping.
            int values_sales = 0;
            int values_basic = 0;
            int values_diss = 0;
            int values_profit = 0;

            for(int index = 0; index <array.length();index++)
            {
                JSONObject item = array.getJSONObject(index);
                // A null "diskon" counts as zero. The amounts are read as text and parsed, so
                // non-integer text throws NumberFormatException, which leaves calculate because
                // only JSONException is caught.
                int diss    = Integer.parseInt(item.isNull("diskon") ? "0" : item.getString("diskon"));
                int sales   = Integer.parseInt(item.getString("jual"));
                int basic   = Integer.parseInt(item.getString("modal"));

                values_basic += basic;
                values_sales += sales;
                values_diss  += diss;
                // Profit per record is jual minus diskon minus modal, for example 120 - 10 - 100 =
                // 10.
                values_profit += sales-diss-basic;
            }

            // Written after the loop, so with an empty list the labels show zero.
            txvw_basic_00 .setText(MyCurrency.toCurrnecy(values_basic+""));
            txvw_sales_00 .setText(MyCurrency.toCurrnecy(values_sales+""));
            txvw_disc_00  .setText(MyCurrency.toCurrnecy(values_diss+""));
            txvw_profit_00.setText(MyCurrency.toCurrnecy(values_profit+""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
