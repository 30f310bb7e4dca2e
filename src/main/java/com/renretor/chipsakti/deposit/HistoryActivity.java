/*
 * Shows the top-up history screen with two pages, Pending and Selesai, which switch by tab tap or
 * swipe. On entry it fetches history for a window from one day ago to now. When the launching
 * intent carries a payment that has sat in verification for five minutes or more, it first asks
 * the server to re-check that invoice and then fetches. loadData stores the raw server response in
 * FlagDB under HISTORY_DEPOSIT and broadcasts LOAD_DATA or LOAD_DATA_FILTER, and the page
 * fragments re-read the stored value when they receive it. A REQUEST broadcast with start and end
 * extras triggers a filtered fetch. initListener uses tab_layout_00 and view_pager_00, so
 * initLayout must assign them first.
 */
package com.renretor.chipsakti.deposit;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewPagerNonSwipe;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends MyActivity{

    private TabLayout tab_layout_00;
    private ViewPagerNonSwipe view_pager_00;
    /**
     * Date-only pattern in the device locale, used for the default window when no payment data is
     * passed.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected int setLayout() {
        return R.layout.balance_activity_topuphistory;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("History topup");
        txvw_title_00.setTextColor(Color.BLACK);

        ((ImageView) findViewById(R.id.imvw_back_00)).setColorFilter(Color.BLACK);

        tab_layout_00 = findViewById(R.id.tab_layout_00);
        view_pager_00 = findViewById(R.id.view_pager_00);

        // The two tab labels are custom views inflated without a parent. initListener recolours
        // them on selection.
        TextView tab_pending = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.deposit_view_tab, null);
        tab_pending.setText("Pending");

        TextView tab_success = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.deposit_view_tab, null);
        tab_success.setText("Selesai");
        // Selesai starts in the faded colour (alpha 0x99), which matches the unselected state that
        // onTabUnselected later applies.
        tab_success.setTextColor(Color.parseColor("#991b8bf0"));

        tab_layout_00.removeAllTabs();
        tab_layout_00.addTab(tab_layout_00.newTab());
        tab_layout_00.addTab(tab_layout_00.newTab());

        Objects.requireNonNull(tab_layout_00.getTabAt(0)).setCustomView(tab_pending);
        Objects.requireNonNull(tab_layout_00.getTabAt(1)).setCustomView(tab_success);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_layout_00.getTabCount());
        view_pager_00.setAdapter(adapter);
        // Swiping the pager moves the tab indicator. The reverse direction, tab tap to page, is
        // wired in initListener.
        view_pager_00.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout_00));
        view_pager_00.allowSwpie();

    }

    @Override
    protected void initData() {
        // A status extra other than 200, including a missing one (default 0), goes straight to the
        // default one-day fetch.
        if(getIntent().getIntExtra("status", 0) == 200){
            try {
                // With status 200 a data extra is required. An empty string means there is no
                // payment to check.
                if(Objects.requireNonNull(getIntent().getStringExtra("data")).isEmpty()){
                    Calendar start = Calendar.getInstance();
                    start.add(Calendar.DATE, -1);
                    // Both bounds are date-only, for example yesterday's date to today's date in
                    // yyyy-MM-dd.
                    loadData(format.format(start.getTime()), format.format(new Date()), true);
                }else{
                    @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
                    JSONObject params = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
                    // updated_at is expected as yyyy-MM-ddTHH:mm:ss.fraction. Replacing T with a
                    // space and dropping everything after the first dot leaves a value sdf can
                    // parse, read in the device time zone.
                    Date expired = sdf.parse(params.getString("updated_at").replace("T", " ").split("\\.")[0]);
                    // When updated_at lies ahead of the device clock, history is loaded without
                    // the re-check.
                    if(new Date().after(expired)){
                        // Elapsed time is measured against server time, while the check above uses
                        // the device clock. If the server clock is behind, mills can be negative,
                        // which makes diffMinutes below 5 and leads to the plain reload.
                        long mills = Utility.getCurTimeServer().getTime().getTime() - expired.getTime();
                        // This is the total elapsed time in minutes. 4 minutes gives 4, 65
                        // minutes gives 65, and 62 minutes gives 62.
                        int diffMinutes = (int) (mills / (60 * 1000));
                        // The division is done on the long value before the cast, so long
                        // elapsed times do not wrap around.
                        int diffDays = (int) (mills / (24L * 60 * 60 * 1000));
                        // ask the server to re-check payments that have been in verification for 5+ minutes
                        if(diffDays < 0 || diffMinutes < 5 || params.getInt("payment_status") != HistoryHolder.VERIFY_PAYMENT){
                            // Reached for, say, 3 minutes elapsed, or any payment_status other
                            // than VERIFY_PAYMENT (6). These bounds use sdf, so they include
                            // hours, minutes and seconds.
                            Calendar start = Calendar.getInstance();
                            start.add(Calendar.DATE, -1);
                            loadData(sdf.format(start.getTime()), sdf.format(new Date()), true);
                        }else{
                            // The re-check callback ignores status and message, so history is
                            // reloaded whether or not the re-check succeeded.
                            PaymentService service = new PaymentService(mActivity);
                            service.addParam("invoice_number", params.getString("invoice_number"));
                            service.setStatusWaiting();
                            service.setOnLoadListner((status, message, data) -> {
                                Calendar start = Calendar.getInstance();
                                start.add(Calendar.DATE, -1);
                                loadData(sdf.format(start.getTime()), sdf.format(new Date()), true);
                            });
                        }
                    }else{
                        Calendar start = Calendar.getInstance();
                        start.add(Calendar.DATE, -1);
                        loadData(sdf.format(start.getTime()), sdf.format(new Date()), true);
                    }
                }
            } catch (JSONException | ParseException e) {
                // A malformed JSON value or an unparseable updated_at only logs. No history fetch
                // happens on this path.
                e.printStackTrace();
            }
        }else{
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, -1);
            loadData(format.format(start.getTime()), format.format(new Date()), true);
        }
    }

    /**
     * all picks which broadcast tells the fragments that new data is stored: true for the full
     * list, false for a filtered request from the receiver.
     */
    private void loadData(String start, String end, boolean all){
        PaymentService req = new PaymentService(mActivity);
        req.setLoading(getLoadingBar());
        req.addZonID(mActivity);
        req.addParam("start_date", start);
        req.addParam("end_date", end);
        req.getHistory();
        req.setOnLoadListner((status, message, data) -> {
            if(status == 200){
                FlagDB flagDB = new FlagDB();
                // The whole response string replaces the previous HISTORY_DEPOSIT value. The
                // fragments read this key instead of receiving the data directly.
                flagDB.input(mActivity, "HISTORY_DEPOSIT", data);
                Log.d(TAG, "HISTORY "+data);

                if(all){
                    // HstryPendingFrg listens for LOAD_DATA and rebuilds its list from the stored
                    // value.
                    sendBroadcast(new Intent("LOAD_DATA"));
                }else{
                    sendBroadcast(new Intent("LOAD_DATA_FILTER"));
                }
            }else{
                // On any non-200 status the stored history is left unchanged and no broadcast is
                // sent.
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        tab_layout_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected");
                // The second argument requests a smooth scroll to the page matching the tapped
                // tab.
                view_pager_00.setCurrentItem(tab.getPosition(), true);
                TextView select = (TextView) tab.getCustomView();
                assert select != null;
                // Full-opacity blue for the selected tab. Unselected tabs get the same blue with
                // alpha 0x99.
                select.setTextColor(Color.parseColor("#1b8bf0"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView unselect = (TextView) tab.getCustomView();
                assert unselect != null;
                unselect.setTextColor(Color.parseColor("#991b8bf0"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only broadcasts from this app reach the receiver, and it stays registered until
        // onStop.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("REQUEST"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver is registered only between
        // onStart and onStop.
        unregisterReceiver(receiver);
    }

    /**
     * Handles REQUEST broadcasts carrying start and end extras. It fetches with all=false, so the
     * reply is LOAD_DATA_FILTER.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(Objects.equals(intent.getAction(), "REQUEST")){
                String start = intent.getStringExtra("start");
                String end = intent.getStringExtra("end");
                loadData(start, end, false);
            }
        }
    };

    static class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // With this behaviour only the visible page is resumed. Other pages stay at most
            // started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is Pending. Any other position, which is only 1 with two tabs, is
            // Selesai.
            if (position == 0) {
                return HstryPendingFrg.newInstance();
            }
            return HstrySuccessFrg.newInstance();
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

}
