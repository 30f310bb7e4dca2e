/*
 * Shows a flash-sale screen built from four JSON strings kept in preferences: the promo name, a
 * budget percentage chosen by days elapsed since the period start, and one tab per hour slot.
 * buildPager fills two maps keyed by tab position with each slot's countdown target and active
 * flag, and onTabSelected reads them to restart the one shared timer. Tabs and pager stay in step
 * both ways, the tab listener moving the pager and a page-change listener moving the tabs. A
 * filter dialog broadcasts its choice, and a "FINISH" broadcast closes the screen.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFlashActivity extends MyActivity{

    private TabLayout tab_layout;
    private TimerView tmvw_timer_00;
    private ViewPager view_pager_00;
    private TextView txvw_promo_00, txvw_percent_00;
    private ProgressBar prgr_status_00;
    /**
     * A new dialog is built on every filter tap; only the latest one is kept here.
     */
    private FilterDialog mFilterDialog;

    @Override
    protected int setLayout() {
        return R.layout.trans_flashsale_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(ThemeApps.getTheme(mActivity));
        RelativeLayout  rvly_header_11 = findViewById(R.id.rvly_header_11);
        rvly_header_11.setBackgroundColor(ThemeApps.getTheme(mActivity));

        tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setBackgroundColor(ThemeApps.getTheme(mActivity));

        tmvw_timer_00 = findViewById(R.id.tmvw_timer_00);
        view_pager_00 = findViewById(R.id.view_pager_00);

        txvw_promo_00 = findViewById(R.id.txvw_promo_00);
        txvw_percent_00 = findViewById(R.id.txvw_percent_00);
        prgr_status_00 = findViewById(R.id.prgr_status_00);
    }

    @Override
    protected void initData() {
        // Each value is parsed as JSON below; a value that doesn't parse throws JSONException,
        // caught at the end, so every step after the failing parse is skipped.
        String hour = MyPreference.getString(mActivity, "HOUR_PROMO");
        String promo = MyPreference.getString(mActivity, "PREF_PROMO_FLASH_SALE");
        String budget = MyPreference.getString(mActivity, "BUDGET_PROMO");
        String period = MyPreference.getString(mActivity, "PERIOD_PROMO");
        try {
            JSONObject dataPromo = new JSONObject(promo);
            JSONObject dataPeriod = new JSONObject(period);

            SimpleDateFormat formatStart = new SimpleDateFormat("yyyy/MM/dd", new Locale("id"));
            Date dtStart = formatStart.parse(dataPeriod.getString("start"));

            Calendar startPeriod = Calendar.getInstance();
            startPeriod.setTime(dtStart);

            long now = Utility.getCurTimeServer().getTimeInMillis();
            long valid = startPeriod.getTimeInMillis();

            // Whole days since the start: 36 hours after it gives 129600000 / 1000 / 60 / 60 / 24
            // = 1, the second budget entry. Division truncates toward zero, so less than a day
            // before the start also gives 0, and earlier times give negative counts.
            long dayCount = (now -valid)/1000  /60/60/24;

            txvw_promo_00.setText(dataPromo.getString("name"));

            JSONObject dtBudget = new JSONObject(budget);
            JSONArray budgetArr = dtBudget.getJSONArray("detail");
            long percent = 0;
            if (dayCount >= 0 && dayCount < budgetArr.length()){
                // dayCount picks the budget entry for today. An index outside "detail" leaves
                // the percentage at 0.
                percent = budgetArr.getJSONObject((int)dayCount).getLong("percent");
            }
            txvw_percent_00.setText("Budget tercapai "+ percent +"%");

            // The animated setProgress overload exists only from API 24; older devices jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                prgr_status_00.setProgress((int)percent, true);
            } else {
                prgr_status_00.setProgress((int)percent);
            }

            // The slot count first picks the tab mode, then buildPager adds one tab per slot.
            JSONArray arr_hour = new JSONArray(hour);
            setupPager(arr_hour.length());
            buildPager(arr_hour, dtStart);
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // Moves the pager, restyles the tab as selected and restarts the shared timer for that
        // slot.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager_00.setCurrentItem(tab.getPosition());

                // The view built in addTab: child 0 holds the slot start time, child 1 the status
                // text.
                LinearLayout layout = (LinearLayout)tab.getCustomView();
                if (layout != null){
                    TextView tv0 = (TextView) layout.getChildAt(0);
                    TextView tv1 = (TextView) layout.getChildAt(1);

                    Typeface tf_blod = ResourcesCompat.getFont(mActivity, R.font.roboto_bold);
                    Typeface tf_medium = ResourcesCompat.getFont(mActivity, R.font.roboto_medium);

                    tv0.setTypeface(tf_blod);
                    tv1.setTypeface(tf_medium);

                    tv1.setTextColor(Color.parseColor("#ffffff"));
                    tv0.setTextColor(Color.parseColor("#ffffff"));
                }

                // A position with no map entry leaves the timer as it is; an active slot counts
                // down to its end in red, a waiting slot to its start in black.
                if (mapsEnable.get(tab.getPosition()) != null){
                    if (Boolean.TRUE.equals(mapsEnable.get(tab.getPosition()))) {
                        tmvw_timer_00.create("Berakhir dalam", Color.RED, mapsEndTime.get(tab.getPosition()));
                    }else {
                        tmvw_timer_00.create("Mulai dalam", Color.BLACK, mapsEndTime.get(tab.getPosition()));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns to the regular font and translucent white that addTab gives waiting
                // tabs.
                LinearLayout layout = (LinearLayout)tab.getCustomView();
                if (layout != null){
                    TextView tv0 = (TextView) layout.getChildAt(0);
                    TextView tv1 = (TextView) layout.getChildAt(1);

                    Typeface tf_ragular = ResourcesCompat.getFont(mActivity, R.font.roboto_regular);
                    tv0.setTypeface(tf_ragular);
                    tv1.setTypeface(tf_ragular);

                    tv1.setTextColor(Color.parseColor("#ccffffff"));
                    tv0.setTextColor(Color.parseColor("#ccffffff"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The chosen filter leaves as a "FILTER_DATA" broadcast with a "filter" extra, so every
        // receiver registered for that action gets it.
        findViewById(R.id.mrly_filter_00).setOnClickListener(view ->{
            mFilterDialog = new FilterDialog(mActivity);
            mFilterDialog.show();
            mFilterDialog.setOnSelectedListener(data -> {
                Intent intent = new Intent("FILTER_DATA");
                intent.putExtra("filter", data);
                sendBroadcast(intent);
            });
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Three or fewer slots share the bar width; four or more scroll sideways.
     */
    private void setupPager(int count){
        if (count <= 3) {
            tab_layout.setTabMode(TabLayout.MODE_FIXED);
        }else{
            tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * Keys are slot indexes, which match tab and page positions because tabs are added in array
     * order. mapsEndTime holds the countdown target: the end of an active slot, the start of a
     * waiting one.
     */
    private final HashMap<Integer, Date> mapsEndTime = new HashMap<>();
    private final HashMap<Integer, Boolean> mapsEnable = new HashMap<>();
    private void buildPager(JSONArray arr_hour, Date dtStart) throws JSONException {
        // This uses the device clock, moved forward to the period start when today is earlier.
        // Seconds are cleared and only the hour and minute are changed per slot, so the date carries over.
        Calendar todays = Calendar.getInstance();
        if (todays.getTime().before(dtStart)){
            todays.setTime(dtStart);
        }
        todays.set(Calendar.SECOND, 0);
        todays.set(Calendar.MILLISECOND, 0);

        boolean isActive = false;
        int idxActive = 0;
        String start, end;
        // Each slot needs "start" and "end" as "HH:mm" plus "active"; a missing key throws back to
        // initData.
        for (int i = 0; i < arr_hour.length(); i++) {
            start = arr_hour.getJSONObject(i).getString("start");
            end = arr_hour.getJSONObject(i).getString("end");

            final boolean active = arr_hour.getJSONObject(i).getBoolean("active");
            mapsEnable.put(i, active);

            if (active){
                isActive = true;
                idxActive = i;

                // An end of "15:30" sets todays to 15:30:00.000 on the date chosen above.
                String[] timeStart = end.split(":");
                String hours = timeStart[0];
                String minutes = timeStart[1];

                todays.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
                todays.set(Calendar.MINUTE, Integer.parseInt(minutes));

                addTab(start, "Aktif saat ini", true);
            }else{
                String[] timeEnd = start.split(":");
                String hours = timeEnd[0];
                String minutes = timeEnd[1];

                todays.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
                todays.set(Calendar.MINUTE, Integer.parseInt(minutes));

                addTab(start, "Menunggu dimulai", false);
            }
            // getTime() returns a new Date on each pass, so every entry keeps its own time
            // although todays is reused.
            mapsEndTime.put(i, todays.getTime());
        }

        // With several active slots idxActive is the last one; with none it stays 0 and the timer
        // counts to the first slot's start.
        if (isActive){
            tmvw_timer_00.create("Berakhir dalam", Color.RED, mapsEndTime.get(idxActive));
        }else{
            tmvw_timer_00.create("Menunggu dimulai", Color.BLACK, mapsEndTime.get(idxActive));
        }
        final int Idx = idxActive;
        // Selection runs half a second later through a Handler on the current thread's looper; a
        // successful tab.select() also runs onTabSelected once the listener is attached.
        new Handler().postDelayed(()-> selectPage(Idx), 500);

        // One page per tab, each a FlashFragment for its position.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount());
        view_pager_00.setAdapter(adapter);
        view_pager_00.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
    }

    /**
     * A false isNow marks a waiting slot and gives it the unselected style; an active tab keeps
     * the layout's own styling.
     */
    private void addTab(String title0, String title1, boolean isNow){
        @SuppressLint("InflateParams")
        LinearLayout v = (LinearLayout)LayoutInflater.from(mActivity).inflate(R.layout.trans_flashsale_tab, null);
        TextView tv0 = (TextView)v.getChildAt(0);
        TextView tv1 = (TextView)v.getChildAt(1);

        tv0.setText(title0);
        tv1.setText(title1);

        tab_layout.addTab(tab_layout.newTab().setCustomView(v));

        if (!isNow){
            Typeface tf_ragular = ResourcesCompat.getFont(mActivity, R.font.roboto_regular);
            tv0.setTypeface(tf_ragular);
            tv1.setTypeface(tf_ragular);

            tv1.setTextColor(Color.parseColor("#ccffffff"));
            tv0.setTextColor(Color.parseColor("#ccffffff"));
        }
    }
    /**
     * An index with no tab skips only the tab step; the pager is still moved.
     */
    void selectPage(int pageIndex){
        TabLayout.Tab tab = tab_layout.getTabAt(pageIndex);
        if (tab != null) tab.select();
        view_pager_00.setCurrentItem(pageIndex);
    }

    static class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            mNumOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return FlashFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Unregistering a receiver that isn't registered throws, which the catch absorbs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tmvw_timer_00.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // While registered, a "FINISH" broadcast finishes this activity.
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("FINISH")){
                mActivity.finish();
            }
        }
    };
}
