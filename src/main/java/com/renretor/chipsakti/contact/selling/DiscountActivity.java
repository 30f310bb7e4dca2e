/*
 * Lets the user pick a discount either as a fixed rupiah amount or as a percentage, on two
 * swipeable pages with matching tabs. A TabLayoutMediator ties the TabLayout to a ViewPager2 fed
 * by PagerAdapter, and the tab listener restyles the tab labels and moves the pager. The save
 * button does not build a result itself. Instead it sends a broadcast whose action depends on the
 * selected tab: "SEND_RUPIAH" for the first tab and "SEND_PERCENTAGE" for the second. The title
 * uses the TITLE extra when one is given.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class DiscountActivity extends MyActivity {

    private TabLayout tab_view_00;
    private ViewPager2 view_pager_00;

    /**
     * Tab labels by position: index 0 pairs with the RupiahFragment page and index 1 with
     * PercentageFragment, matching the order in createFragment.
     */
    private String[] mTitle = new String[]{"RUPIAH","PROSENTASE"};

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ((ImageView)findViewById(R.id.imvw_back_00)).setColorFilter(Color.parseColor("#04acf4"));

        TextView txvw_title_00                      = findViewById(R.id.txvw_title_00);
        // Without a TITLE extra, the discount is labelled as global rather than for one item.
        if(getIntent().getStringExtra("TITLE") != null){
            txvw_title_00.setText("Diskon " + getIntent().getStringExtra("TITLE"));
        }else {
            txvw_title_00.setText("Diskon global");
        }
        tab_view_00                                 = findViewById(R.id.tab_view_00);
        view_pager_00                               = findViewById(R.id.view_pager_00);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(RupiahFragment.newInstance());
        pagerAdapter.addFragment(PercentageFragment.newInstance());
        view_pager_00.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        view_pager_00.setAdapter(pagerAdapter);
        // Puts a 1500 px gap between neighbouring pages while they scroll.
        view_pager_00.setPageTransformer(new MarginPageTransformer(1500));

        new TabLayoutMediator(tab_view_00, view_pager_00, (tab, position) -> {
            // Only the first tab is built in the selected style, since the pager opens on page 0.
            if(position == 0){
                tab.setCustomView(getTabView(mTitle[position], true));
            }else {
                tab.setCustomView(getTabView(mTitle[position], false));
            }
        }).attach();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_save_00).setOnClickListener(view -> {
            // Position 0 is the rupiah tab; any other position counts as the percentage tab.
            if(tab_view_00.getSelectedTabPosition() == 0){
                sendBroadcast(new Intent("SEND_RUPIAH"));
            }else {
                sendBroadcast(new Intent("SEND_PERCENTAGE"));
            }
        });

        tab_view_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the RelativeLayout built by getTabView, so this cast and the
                // txvw_name_00 lookup rely on every tab being built there.
                RelativeLayout rvly_custom                          = (RelativeLayout)tab.getCustomView();
                TextView txvw_name_00                               = rvly_custom.findViewById(R.id.txvw_name_00);
                txvw_name_00.setTextSize(13);
                txvw_name_00.setTextColor(Color.parseColor("#000000"));
                // Tapping a tab scrolls the pager to the same page with animation, keeping tab and
                // page in step.
                view_pager_00.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RelativeLayout rvly_custom                          = (RelativeLayout)tab.getCustomView();
                TextView txvw_name_00                               = rvly_custom.findViewById(R.id.txvw_name_00);
                // Inflates a spare copy of the tab layout only to read its default text size and
                // colours, which undo the selected style.
                TextView txvw_plain_00                              = LayoutInflater.from(mActivity).inflate(R.layout.contact_selling_discount_tab, null).findViewById(R.id.txvw_name_00);
                // getTextSize returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                txvw_name_00.setTextSize(TypedValue.COMPLEX_UNIT_PX, txvw_plain_00.getTextSize());
                txvw_name_00.setTextColor(txvw_plain_00.getTextColors());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(String title, boolean isDefault){
        RelativeLayout rvly                             = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.contact_selling_discount_tab, null);
        TextView txvw_name_00                           = rvly.findViewById(R.id.txvw_name_00);
        txvw_name_00.setText(title);

        if(isDefault){
            // 13 sp and black mark the selected tab, the same values that onTabSelected applies.
            txvw_name_00.setTextSize(13);
            txvw_name_00.setTextColor(Color.parseColor("#000000"));
        }

        return rvly;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_discount_activity;
    }

    /**
     * Builds a new page of the type added at each position, in the order they were added. The item
     * count is the number added.
     */
    public static class PagerAdapter extends FragmentStateAdapter{

        private ArrayList<Fragment> arrayList = new ArrayList<>();

        public PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        void addFragment(Fragment fragment){
            arrayList.add(fragment);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? RupiahFragment.newInstance() : PercentageFragment.newInstance();
        }
    }
}
