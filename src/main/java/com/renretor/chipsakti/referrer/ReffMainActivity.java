/*
 * Main referrer screen with the member's name and photo in a header, two tabs (friends and bonus
 * history) backed by a ViewPager, and buttons for settings, sharing a link and registering an
 * agent. initLayout builds the tabs and pager adapter, initData loads the photo and then selects
 * the first tab, and initListener keeps tab colours and the pager in step. When the friends tab is
 * selected, or after initData's short delay, the screen sends a CREATED_NEW_DOWNLINE broadcast. A
 * receiver registered in onResume and removed in onDestroy finishes the screen on a FINISH
 * broadcast.
 */
package com.renretor.chipsakti.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.bonus.BonusFragment;
import com.renretor.chipsakti.referrer.friend.FriendsFragment;
import com.renretor.chipsakti.referrer.invite.RegisterAgentActivity;
import com.renretor.chipsakti.referrer.invite.ShareLinkDialog;
import com.renretor.chipsakti.referrer.markup.EditMarginCatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class ReffMainActivity extends MyActivity {

    private TabLayout tabLayout;
    private ViewPager pager;
    private CircleImageView imvw_profile_00;
    private MaterialRippleLayout mrly_register_00, mrly_share_00;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        imvw_profile_00 = findViewById(R.id.imvw_profile_00);
        ((TextView) findViewById(R.id.txvw_title_00)).setText(mAccountDB.name);

        // Exactly two tabs are created; their count later sizes the pager adapter, so adding a tab
        // here also adds a page.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the other direction, tab to page, is handled
        // in onTabSelected.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each tab gets a custom view from reff_view_tab; the selection callbacks cast it to
        // LinearLayout and treat its first child as the title TextView, so that layout must keep
        // this shape.
        LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.reff_view_tab, null);
        ((TextView)(tabOne.findViewById(R.id.txvw_tab_00))).setText(getResources().getString(R.string.friends));
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabOne);

        LinearLayout tabTwo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.reff_view_tab, null);
        ((TextView)(tabTwo.findViewById(R.id.txvw_tab_00))).setText(getResources().getString(R.string.bonus_history));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabTwo);

        mrly_register_00 = findViewById(R.id.mrly_register_00);
        mrly_register_00.setBackground(Utility.getRectBackground("14cfcf", Utility.dpToPx(mActivity, 3)));

        mrly_share_00 = findViewById(R.id.mrly_share_00);
        mrly_share_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initData() {
        Glide.with(mActivity)
                .load(Config.getImageUrl(mAccountDB.imageProfile))
                .placeholder(R.drawable.ic_default_profile)
                .into(imvw_profile_00);

        // After 100 ms, tab 0 and page 0 are selected and CREATED_NEW_DOWNLINE is sent once for
        // the initial friends page.
        new Handler().postDelayed(() -> {
            tabLayout.setScrollPosition(0, 0f, true);
            pager.setCurrentItem(0, true);

            sendBroadcast(new Intent("CREATED_NEW_DOWNLINE"));
        }, 100);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                ((TextView) ((LinearLayout) tab.getCustomView()).getChildAt(0))
                        .setTextColor(Color.parseColor("#02a6f2"));
                // The pager follows the tapped tab's index; position 0 is the friends page, which
                // also sends the broadcast.
                pager.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    sendBroadcast(new Intent("CREATED_NEW_DOWNLINE"));
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                ((TextView) ((LinearLayout) tab.getCustomView()).getChildAt(0))
                        .setTextColor(Color.parseColor("#de000000"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(v-> onBackPressed());
        findViewById(R.id.lnly_setting_00).setOnClickListener(v->
                startActivity(new Intent(mActivity, EditMarginCatActivity.class)));

        mrly_share_00.setOnClickListener(v-> new ShareLinkDialog(mActivity).showDialog());
        mrly_register_00.setOnClickListener(v->
            mActivity.startActivity(new Intent(mActivity, RegisterAgentActivity.class)));
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the FINISH action closes the screen; other actions delivered here leave it
            // open.
            if (intent.getAction().equals("FINISH")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH");
        filter.addAction("FINISH_REGISTER");
        registerReceiver(broadcast, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if the activity is destroyed before any onResume; the catch keeps onDestroy
        // from crashing then.
        try {
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.reffer_activity_main;
    }

    /**
     * Supplies the two pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's
     * fragment reaches the resumed state, and FragmentStatePagerAdapter may destroy and rebuild
     * off-screen pages, so getItem must be able to create a fresh fragment at any time.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        PagerAdapter(FragmentManager fm, int mNumOfTabs) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = mNumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 is the bonus history page, which gets the activity's loading view to use
            // while it fetches; every other position, here only 0, gives the friends list.
            if (position == 1) return BonusFragment.newInstance(getLoadingBar());

            return FriendsFragment.newInstance();
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

}
