/*
 * Shows a two-tab screen for choosing a TV product: tab 0 holds the paid-TV list and tab 1 the
 * voucher list, both built by the inner pager adapter from this activity's "category" extra.
 * initLayout builds the tabs and pager and stores the search view, tab layout and pager in fields,
 * and initListener then wires them, so it needs those fields already set. A tap on a tab moves the
 * pager, and a page change selects the matching tab, which keeps the two in step. Text typed into
 * the search view goes out as a "SEARCH_CONTACT" broadcast, which the list fragments receive to
 * filter their rows.
 */
package com.renretor.chipsakti.trans.tv;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewPagerNonSwipe;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class ProductActivity extends MyActivity {
    private SearchRZView scrz_search_00;
    private TabLayout tab_layout_00;
    private ViewPagerNonSwipe view_pager_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_tv_activity_product;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        TextView txvw_title = findViewById(R.id.txvw_title_00);
        txvw_title.setText("Pilih Produk TV");
        txvw_title.setTextColor(Color.BLACK);
        ImageView imvw_back = findViewById(R.id.imvw_back_00);
        imvw_back.setColorFilter(Color.BLACK);

        scrz_search_00 = findViewById(R.id.scrz_search_00);

        tab_layout_00 = findViewById(R.id.tab_layout_00);
        view_pager_00 = findViewById(R.id.view_pager_00);

        // Each tab gets an inflated TextView as its custom view so that its colour can change on
        // selection. The tab listeners later cast getCustomView back to TextView, so this layout
        // must stay a bare TextView.
        TextView text1 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.deposit_view_tab, null);
        text1.setText("TV Berbayar");
        TextView text2 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.deposit_view_tab, null);
        text2.setText("TV Voucher");
        // This colour is the selected blue with alpha 0x99, so the second tab starts faded. The
        // first tab keeps the layout's colour until it is selected.
        text2.setTextColor(Color.parseColor("#991b8bf0"));

        // The tabs are cleared first so that exactly two exist. The requireNonNull calls below
        // rely on indexes 0 and 1 having just been added, and the adapter takes its page count
        // from this tab count.
        tab_layout_00.removeAllTabs();
        tab_layout_00.addTab(tab_layout_00.newTab());
        tab_layout_00.addTab(tab_layout_00.newTab());

        Objects.requireNonNull(tab_layout_00.getTabAt(0)).setCustomView(text1);
        Objects.requireNonNull(tab_layout_00.getTabAt(1)).setCustomView(text2);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_layout_00.getTabCount());
        view_pager_00.setAdapter(adapter);
        // This keeps the tabs in step with pager page changes; the tab listener in initListener
        // covers the other direction.
        view_pager_00.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout_00));
        view_pager_00.allowSwpie();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        tab_layout_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls to the tab's page, then closes the search view and hides the
                // keyboard so the new page shows without the search box open.
                view_pager_00.setCurrentItem(tab.getPosition(), true);
                ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#1b8bf0"));
                scrz_search_00.close();
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#991b8bf0"));
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onHide() {
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTextChnage(String xText) {
                // Both list fragments register for this action and filter their rows on the
                // "SEARCH" extra.
                Intent intent = new Intent("SEARCH_CONTACT");
                intent.putExtra("SEARCH", xText);
                sendBroadcast(intent);
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the page fragments: position 0 gives the paid list and any other position gives the
     * voucher list. Each fragment gets the "category" extra read from the activity's intent at the
     * moment it is created.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // With this behaviour only the visible fragment is moved to resumed. TvPaidFragment
            // registers its search receiver in onResume, so it only receives search broadcasts
            // once its page is current.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0)
                return TvPaidFragment.newInstance(getIntent().getStringExtra("category"));

            return TvVocFragment.newInstance(getIntent().getStringExtra("category"));
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
