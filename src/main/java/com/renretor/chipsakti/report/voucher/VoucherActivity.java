/*
 * Hosts a two-tab pager with a badge counter on each tab and keeps those counters current.
 * initLayout builds the custom tab views, the pager and the two-way link between tab taps and page
 * changes. initData then asks the server for the active voucher count and the active promo count,
 * each shown on its own tab badge. The broadcasts REFRESH and REFRESH_PROMO rerun the matching
 * count. Both pages are separate VobelFragment instances.
 */
package com.renretor.chipsakti.report.voucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewPagerNonSwipe;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.Objects;

import org.json.JSONException;

public class VoucherActivity extends MyActivity {

    private TabLayout tab_layout;
    private ViewPagerNonSwipe viewPager;

    /**
     * txvw_counter_01 sits on tab 1 and shows the voucher count. txvw_counter_02 sits on tab 0 and
     * shows the promo count.
     */
    private TextView txvw_counter_01, txvw_counter_02;

    @Override
    protected void initLayout() {
        RelativeLayout rvly_header = findViewById(R.id.rvly_header_10);
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);

        rvly_header.setBackgroundColor(ThemeApps.getTheme(mActivity));
        tab_layout.setBackgroundColor(ThemeApps.getTheme(mActivity));

        // Each tab view is a LinearLayout whose child 0 is the title and child 1 the badge. The
        // casts below rely on that child order.
        final LinearLayout tv = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.report_voucher_custom_tab, null);
        final LinearLayout tv2 = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.report_voucher_custom_tab, null);

        txvw_counter_01 = (TextView) tv.getChildAt(1);
        // Badges start hidden and only become visible when a count above zero arrives.
        txvw_counter_01.setBackground(Utility.getRectBackground("fc0a00", Utility.dpToPx(getApplication(), 10)));
        txvw_counter_01.setVisibility(View.INVISIBLE);
        txvw_counter_02 = (TextView) tv2.getChildAt(1);
        txvw_counter_02.setBackground(Utility.getRectBackground("fc0a00", Utility.dpToPx(getApplication(), 10)));
        txvw_counter_02.setVisibility(View.INVISIBLE);

        ((TextView) tv.getChildAt(0)).setText("VOUCHER BELANJA");
        ((TextView) tv.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

        // Tabs are cleared and rebuilt so there are exactly two, and that count also sizes the
        // pager below.
        tab_layout.removeAllTabs();

        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());

        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count is taken from the tab count, so adding a tab here also adds a page.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount());

        viewPager.setAdapter(adapter);
        // This keeps the selected tab in step with swipes. The listener in initListener does the
        // reverse for taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        // Tab 0 gets tv2, which holds the promo badge. Tab 1 gets tv, which holds the voucher
        // badge and the VOUCHER BELANJA title. Swapping these would swap which count appears on
        // which tab.
        Objects.requireNonNull(tab_layout.getTabAt(0)).setCustomView(tv2);
        Objects.requireNonNull(tab_layout.getTabAt(1)).setCustomView(tv);

        viewPager.allowSwpie();

        if(getIntent().getBooleanExtra("PROMO", false)){
            // The switch is posted so it runs on a later pass of the main thread rather than
            // inside initLayout. With PROMO set, the pager moves to page 0, the tab that holds the
            // promo badge.
            tab_layout.post(() -> viewPager.setCurrentItem(0, true));
        }

        // Width is in pixels. For example, a 720-pixel-wide screen switches to scrollable tabs,
        // while a 1080-pixel one keeps the tabs filling the bar.
        if(getScreenDimension()[0] <= 720){
            tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

    }


    @Override
    protected void initData() {
        // Resets the TO_ACTIVITY flag before the counts are fetched.
        new FlagDB().reset(mActivity, "TO_ACTIVITY");

        countVoucher();
        countPromo();

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Guards onResume so the receiver is registered once per instance.
     */
    private boolean receiverRegistered = false;

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two actions are checked separately, so each broadcast refreshes only its own
            // badge.
            if(intent.getAction().equals("REFRESH")){
                countVoucher();
            }

            if(intent.getAction().equals("REFRESH_PROMO")){
                countPromo();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH");
        filter.addAction("REFRESH_PROMO");
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            mActivity.unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Pager Adapter
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position gets a fresh VobelFragment, so both tabs show the same list, loaded
            // by separate instances.
            return new VobelFragment();
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    private void countVoucher(){
        PostManager postManager = new PostManager(mActivity, "/api/android/produks/total_voucher_aktif");
        postManager.addTransParam();
        postManager.showloading(false);
        postManager.execute("POST");
        postManager.setOnReceiveListener((response_data, code, message) -> {
            if (code == 200) {

                try {
                    // total_voucher is read as a string and parsed. For example, "3" shows the
                    // badge with 3, while "0" leaves it hidden.
                    int total_voucher = Integer.parseInt(response_data.getString("total_voucher"));

                    // The badge is hidden first, so a count that drops to zero clears a badge
                    // shown earlier.
                    txvw_counter_01.setVisibility(View.INVISIBLE);
                    if (total_voucher > 0) {
                        txvw_counter_01.setVisibility(View.VISIBLE);
                        txvw_counter_01.setText(total_voucher + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });

    }

    private void countPromo(){
        PostManager postManager = new PostManager(mActivity, "/api/android/promo/total_promo_active");
        postManager.addTransParam();
        postManager.showloading(false);
        postManager.execute("POST");
        postManager.setOnReceiveListener((response_data, code, message) -> {
            if (code == 200) {

                try {
                    // The promo count comes from the field total, not total_voucher. A JSON error
                    // leaves the badge as it was.
                    int total_promo = Integer.parseInt(response_data.getString("total"));

                    txvw_counter_02.setVisibility(View.INVISIBLE);
                    if (total_promo > 0) {
                        txvw_counter_02.setVisibility(View.VISIBLE);
                        txvw_counter_02.setText(total_promo + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });

    }


    private Integer[] getScreenDimension() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Only indices 0 and 1 are filled. Index 2 stays null, and the caller reads only index 0.
        Integer[] arr = new Integer[3];
        arr[0] = width;
        arr[1] = height;
        return arr;
    }

    @Override
    protected int setLayout() {
        return R.layout.report_voucher_activity;
    }

}
