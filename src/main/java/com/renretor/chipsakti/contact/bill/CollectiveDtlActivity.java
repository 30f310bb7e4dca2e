/*
 * Shows a bill detail screen with three labelled tabs over a ViewPager2 of bill-list pages, and a
 * title read from CollectiveDB. The starting tab comes from the int extra "position", default 0:
 * the mediator styles that tab as selected, and 500 ms after layout the activity broadcasts the
 * matching BROADCAST action and moves the pager to that tab. Selecting a tab enlarges and darkens
 * its label, moves the pager and, 200 ms later, broadcasts only for tabs 0 and 2; unselecting a
 * tab turns its label back to the smaller grey style.
 */
package com.renretor.chipsakti.contact.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class CollectiveDtlActivity extends MyActivity {

    /**
     * Indexed by tab position in the same order as mTitel. A "position" extra outside 0..2 makes
     * the index lookups throw ArrayIndexOutOfBoundsException.
     */
    public static String[] BROADCAST = new String[]{
            "INFO_PAID","FAILED","PAID_BILL"
    };
    private final String[] mTitel = new String[]{
            "Info Tagihan", "Pengecekan Gagal", "Tagihan Sudah Terbayar"
    };
    private MaterialRippleLayout mrly_back_00;
    private TabLayout tab_view_00;
    private ViewPager2 view_pager_00;
    TextView txvw_title_00;
    private CollectiveDB collectiveDB;

    @Override
    protected int setLayout() {
        return R.layout.contact_bill_detail_activity;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        mrly_back_00 = findViewById(R.id.mrly_back_00);
        tab_view_00 = findViewById(R.id.tab_view_00);
        view_pager_00 = findViewById(R.id.view_pager_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);

        // The three addFragment calls fix the page count at 3, matching the three titles.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(BillFragment.newInstance());
        adapter.addFragment(BillFragment.newInstance());
        adapter.addFragment(BillFragment.newInstance());

        view_pager_00.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        view_pager_00.setAdapter(adapter);
        // MarginPageTransformer takes its margin in pixels, so pages are 1500 px apart while
        // swiping.
        view_pager_00.setPageTransformer(new MarginPageTransformer(1500));

        // Called once per tab when attach runs; the tab whose index equals the start position gets
        // the selected style.
        new TabLayoutMediator(tab_view_00, view_pager_00, (tab, position) -> {
            if(position == getIntent().getIntExtra("position",0)){
                tab.setCustomView(getTabView(mTitel[position], true));
            }else{
                tab.setCustomView(getTabView(mTitel[position], false));
            }
        }).attach();

        // Reads the extra again, with the same default 0, so it agrees with the tab styled as
        // selected above.
        new Handler().postDelayed(() -> {
            int position = getIntent().getIntExtra("position",0);
            sendBroadcast(new Intent(BROADCAST[position]));
            view_pager_00.setCurrentItem(position);
        },500);

    }

    @Override
    protected void initData() {
        collectiveDB = new CollectiveDB();
        // Loads the record for a fixed key and shows its name field as the title; txvw_title_00
        // must already be found, so initLayout has to run first.
        collectiveDB.getData(mActivity,"07894960310103PLN");
        txvw_title_00.setText(collectiveDB.name);
    }

    @Override
    protected void initListener() {
        mrly_back_00.setOnClickListener(view -> {
            onBackPressed();
        });
        tab_view_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast assumes every tab has the LinearLayout custom view built by getTabView,
                // as the mediator gives each tab.
                LinearLayout tabView = (LinearLayout) tab.getCustomView();
                TextView txvw_name_00 = tabView.findViewById(R.id.txvw_name_00);
                txvw_name_00.setTextSize(13.0f);
                txvw_name_00.setTextColor(Color.parseColor("#de000000"));
                view_pager_00.setCurrentItem(tab.getPosition(), true);

                new Handler().postDelayed(() -> {
                    // Tab 1, whose action is FAILED, gets no broadcast when selected this way.
                    if(tab.getPosition() == 0 || tab.getPosition() == 2) {
                        sendBroadcast(new Intent(BROADCAST[tab.getPosition()]));
                    }
                },200);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabView = (LinearLayout) tab.getCustomView();
                TextView txvw_name_00 = tabView.findViewById(R.id.txvw_name_00);
                txvw_name_00.setTextSize(12.0f);
                txvw_name_00.setTextColor(Color.parseColor("#95989b"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Tab
    private View getTabView(String Title, boolean selected) {
        LinearLayout tabView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.report_order_tab, null);
        TextView txvw_name_00 = tabView.findViewById(R.id.txvw_name_00);
        txvw_name_00.setText(Title);
        if (selected) {
            txvw_name_00.setTextSize(13.0f);
            txvw_name_00.setTextColor(Color.parseColor("#de000000"));
        }
        return tabView;
    }

    /**
     * Holds prebuilt fragments for the page count and builds a new page each time a position is
     * asked for.
     */
    public static class PagerAdapter extends FragmentStateAdapter {

        /**
         * Only its size is read, through getItemCount.
         */
        private ArrayList<Fragment> arrayList = new ArrayList<>();


        PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        void addFragment(Fragment fragment) {
            arrayList.add(fragment);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return BillFragment.newInstance();
        }
    }

}
