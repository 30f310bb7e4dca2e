/*
 * Hosts a two-page horizontal ViewPager2 linked to a TabLayout, with page 0 a FinanceFragment and
 * page 1 a CustomerFragment. initLayout builds the pager adapter and a mediator that gives each
 * tab a custom view from getTabView. initListener then restyles those custom views as selection
 * changes and scrolls the pager to the chosen tab. The tab listener casts each tab's custom view,
 * so it relies on the mediator having set one for every tab.
 */
package com.renretor.chipsakti.contact;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.Objects;

public class MainContactFragment extends MyFragment {
    /**
     * Indexed by tab position, so its length must cover every page the adapter reports.
     */
    private String mTitle[] = new String[]{"Pencatatan keuangan", "Customer"};
    private TabLayout tab_view_00;
    private ViewPager2 view_pager_00;
    public MainContactFragment() {

    }
    public static MainContactFragment newInstance() {
        Bundle args = new Bundle();
        MainContactFragment fragment = new MainContactFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initLayout(View v) {
        View view_line_00 = v.findViewById(R.id.view_line_00);
        view_line_00.setVisibility(View.VISIBLE);
        view_line_00.setBackgroundColor(getResources().getColor(R.color.navbarColor));
        tab_view_00 = (TabLayout) v.findViewById(R.id.tab_view_00);
        view_pager_00 = (ViewPager2) v.findViewById(R.id.view_pager_00);
        // Pages are owned by this fragment's child fragment manager.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(),getLifecycle());
        // Two adds give the adapter an item count of 2.
        adapter.addFragment(FinanceFragment.newInstance());
        adapter. addFragment(CustomerFragment.newInstance());
        view_pager_00.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        view_pager_00.setAdapter(adapter);
        // Puts a 1500-pixel gap between neighbouring pages while swiping.
        view_pager_00.setPageTransformer(new MarginPageTransformer(1500));

        // attach must come after setAdapter, because the mediator reads the pager's adapter when
        // attaching and fails if none is set.
        new TabLayoutMediator(tab_view_00, view_pager_00, (tab, position) -> {
            // Only the first tab starts styled as selected, matching the pager's initial page 0;
            // position 1, for example, gets "Customer" with its bar hidden.
            if (position == 0) {
                tab.setCustomView(getTabView(mTitle[position], true));
            } else {
                tab.setCustomView(getTabView(mTitle[position], false));
            }

        }).attach();
    }

    @Override
    protected void initListener() {
        // Uses tab_view_00 and view_pager_00, which initLayout must already have assigned.
        tab_view_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RelativeLayout customView = (RelativeLayout)tab.getCustomView();
                TextView txvw_name_00 = (TextView)customView.findViewById(R.id.txvw_name_00);
                txvw_name_00.setTextSize(15);
                txvw_name_00.setTextColor(Color.parseColor("#de000000"));
                // Keeps the pager in step with a tapped tab, animating the page change.
                view_pager_00.setCurrentItem(tab.getPosition(), true);

                View mBar =customView.findViewById(R.id.view_bar_00);
                mBar.setBackground(Utility.getRectBackground("04acf4", Utility.dpToPx(mActivity, 3)));

                mBar.setVisibility(View.VISIBLE);

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected with grey text and an invisible bar; INVISIBLE keeps the
                // bar's space, so the tab's layout does not shift.
                RelativeLayout customView = (RelativeLayout)tab.getCustomView();
                TextView txvw_name_00 = (TextView) customView.findViewById(R.id.txvw_name_00);
                txvw_name_00.setTextSize(15);
                txvw_name_00.setTextColor(Color.parseColor("#95989b"));
                View mBar =customView.findViewById(R.id.view_bar_00);
                mBar.setBackground(Utility.getRectBackground("04acf4", Utility.dpToPx(mActivity, 3)));
                mBar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflates a fresh tab view with no parent and sets its title; only the selected branch sets
     * the text size, so unselected tabs keep the layout's default size.
     */
    private View getTabView(String name, boolean selected) {
        RelativeLayout relativeLayout = (RelativeLayout)LayoutInflater.from(mActivity).inflate(R.layout.contact_main_tab,null);
        TextView mTxvw_name = (TextView) relativeLayout.findViewById(R.id.txvw_name_00);
        View mBar =relativeLayout.findViewById(R.id.view_bar_00);
        mBar.setBackground(Utility.getRectBackground("04acf4", Utility.dpToPx(mActivity, 3)));

        // The bar is hidden by default and shown below only when selected is true.
        mBar.setVisibility(View.INVISIBLE);
        mTxvw_name.setText(name);
        if (selected) {
            mTxvw_name.setTextSize(15);
            mTxvw_name.setTextColor(Color.parseColor("#de000000"));
            mBar.setVisibility(View.VISIBLE);
        }
        return relativeLayout;
    }



    @Override
    protected int setlayout() {
        return R.layout.contact_main_fragment;
    }
    /**
     * The page count comes from a list that is filled in advance. Each position builds a new page
     * of the type added at that index.
     */
    public static class PagerAdapter extends FragmentStateAdapter {
        private ArrayList<Fragment> arrayList = new ArrayList<>();
        public PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        void addFragment(Fragment fragment) {
            arrayList.add(fragment);
        }
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns a new instance on each call, chosen by position alone: 0 gives a
            // FinanceFragment, any other position a CustomerFragment.
            return position == 0 ? FinanceFragment.newInstance() : CustomerFragment.newInstance();
        }
    }
}
