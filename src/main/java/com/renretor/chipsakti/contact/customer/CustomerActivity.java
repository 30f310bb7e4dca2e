/*
 * Hosts a two-page customer screen: a tab strip over a ViewPager2 whose pages list contacts and
 * customer products, plus a search box and a floating add button. The pages and this activity talk
 * through broadcasts. It listens for scroll and state intents to slide the add button in or out,
 * and it sends search text and, after a customer is added, a refresh signal. The receiver and
 * initListener use view fields that are assigned in initLayout.
 */
package com.renretor.chipsakti.contact.customer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Objects;

public class CustomerActivity extends MyActivity {
    /**
     * Request code 11 for the add-customer screen; onActivityResult matches on it before sending
     * the refresh broadcast.
     */
    public static final int ADD_CONTACT = 0x0b;

    private TabLayout tab_view_00;
    private ViewPager2 view_pager_00;
    private RelativeLayout rvly_header_00;
    private MaterialRippleLayout mrly_add_00;
    private SearchRZView scrz_search_00;
    /**
     * Guards registration so that resuming the activity again does not register the receiver a
     * second time; it is never reset, so registration happens once per instance.
     */
    private boolean receiverRegistered = false;

    /**
     * Tab titles by page position. getTabView compares text with the first one to pick the contact
     * icon, and the array's length must cover every page the adapter reports.
     */
    private String[] mTitel = new String[] {"Tampilkan kontak",  "Tampilkan produk"};

    @Override protected int setLayout() { return R.layout.contact_customer_activity2;}

    @Override protected void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            // Both actions go to the same receiver, which branches on the action.
            registerReceiver(broadcast, new IntentFilter("WHEN_SCROLL"));
            registerReceiver(broadcast, new IntentFilter("ON_STATE"));
            receiverRegistered = true;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering throws if the receiver was never registered, e.g. when the activity is
        // destroyed before its first onResume; the exception is printed and ignored.
        try { unregisterReceiver(broadcast); }
        catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Slides the add button in or out as the pages report scrolling. Each branch checks the
     * current visibility first, so repeated scroll events in the same direction do not restart the
     * animation.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if the intent has no action, and below if a WHEN_SCROLL intent
            // lacks the VIEW extra.
            if (Objects.requireNonNull(intent.getAction()).equals("WHEN_SCROLL")) {
                if (Objects.requireNonNull(intent.getStringExtra("VIEW")).equals("SCROLL_DOWN")
                        && mrly_add_00.getVisibility() == View.GONE) {
                    mrly_add_00.clearAnimation();
                    mrly_add_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
                    mrly_add_00.setVisibility(View.VISIBLE);
                }
                else if (Objects.requireNonNull(intent.getStringExtra("VIEW")).equals("SCROLL_UP")
                        && mrly_add_00.getVisibility() == View.VISIBLE) {
                    mrly_add_00.clearAnimation();
                    mrly_add_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
                    mrly_add_00.setVisibility(View.GONE);
                }
            }

            // Visibility is read when the intent arrives. The runnable then shows the button 500
            // ms later, whatever its state has become by then.
            if (intent.getAction().equals("ON_STATE")) {
                if (mrly_add_00.getVisibility() == View.GONE) {
                    new Handler().postDelayed(()->{
                        mrly_add_00.clearAnimation();
                        mrly_add_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
                        mrly_add_00.setVisibility(View.VISIBLE);
                    }, 500);
                }
            }
        }
    };

    @Override protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        tab_view_00 = findViewById(R.id.tab_view_00);
        view_pager_00 = findViewById(R.id.view_pager_00);
        scrz_search_00 = findViewById(R.id.scrz_search_00);
        rvly_header_00 = findViewById(R.id.rvly_header_00);
        mrly_add_00 = findViewById(R.id.mrly_add_00);

        scrz_search_00.setImageSearchColor(Color.BLACK);

        // Both pages are added, so the item count is 2; the adapter itself chooses which fragment
        // to build for each position.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(ContactFragment.newInstance());
        pagerAdapter.addFragment(ContactProdFragment.newInstance());

        view_pager_00.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        view_pager_00.setAdapter(pagerAdapter);
        // Puts a 1500 px gap between pages while they slide.
        view_pager_00.setPageTransformer(new MarginPageTransformer(1500));
        // Gives each tab an inflated custom view, and only the tab at position 0 starts in the
        // selected text style, matching the pager's first page. The selection listener added in
        // initListener casts these views, so it relies on every tab having one.
        new TabLayoutMediator(tab_view_00, view_pager_00, (tab, position) -> {
            if (position == 0) { tab.setCustomView(getTabView(mTitel[position], true)); }
            else { tab.setCustomView(getTabView(mTitel[position], false)); }
        }).attach();
    }

    @Override protected void initData() {

    }

    @Override protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v-> onBackPressed());

        // Restyles tab labels on selection and keeps the add button visible only on the contact
        // page at position 0.
        tab_view_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout ly = (LinearLayout) tab.getCustomView();
                TextView txvw_name = ly.findViewById(R.id.txvw_name_00);
                txvw_name.setTextSize(13);
                txvw_name.setTextColor(Color.parseColor("#de000000"));
                view_pager_00.setCurrentItem(tab.getPosition(), true);
                if (tab.getPosition() == 0) mrly_add_00.setVisibility(View.VISIBLE);
                else mrly_add_00.setVisibility(View.GONE);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ly = (LinearLayout) tab.getCustomView();
                TextView txvw_name = ly.findViewById(R.id.txvw_name_00);
                // Returns the label to 12 sp in grey.
                txvw_name.setTextSize(12);
                txvw_name.setTextColor(Color.parseColor("#95989b"));
            }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Search text is not filtered here. Every change is broadcast as SEARCH_CONTACT with the
        // text in the SEARCH extra, for the pages to act on.
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override public void onShow() { rvly_header_00.setBackgroundColor(Color.TRANSPARENT); }

            // Restores the white header and closes the keyboard left open by the search field.
            @Override public void onHide() {
                rvly_header_00.setBackgroundColor(Color.WHITE);
                Utility.hideKeyboard(mActivity);
            }

            @Override public void onTextChnage(String text) {
                Intent i = new Intent("SEARCH_CONTACT");
                i.putExtra("SEARCH", text);
                sendBroadcast(i);
            }
        });

        // Opens the add screen in new-customer mode and waits for its result under ADD_CONTACT.
        mrly_add_00.setOnClickListener(v->{
            Intent i = new Intent();
            i.setClass(mActivity, AddCustomerActivity.class);
            i.putExtra("NEW", true);
            startActivityForResult(i, ADD_CONTACT);
        });

    }

    @Override protected void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);

        // Only a successful add sends REFRESH_CONTACT; a cancelled add sends nothing.
        if (request == ADD_CONTACT && result == Activity.RESULT_OK) {
            sendBroadcast(new Intent("REFRESH_CONTACT"));
        }

    }

    /**
     * Inflates one tab view with no parent. The icon is chosen by comparing the text with the
     * first title, so changing that title in mTitel alone would give both tabs the product icon.
     * Unselected tabs keep the layout's own text size and color.
     */
    private View getTabView(String text, boolean isSelected) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.customer_view_tab, null);

        TextView txvw_name = ll.findViewById(R.id.txvw_name_00);
        ImageView imvw_name = ll.findViewById(R.id.imvw_name_00);
        if (text.equals("Tampilkan kontak")) imvw_name.setImageResource(R.drawable.ic_customer_ic);
        else imvw_name.setImageResource(R.drawable.ic_produkcustomer_ic);
        txvw_name.setText(text);
        if (isSelected) {
            txvw_name.setTextSize(13);
            txvw_name.setTextColor(Color.parseColor("#de000000"));
        }
        return ll;
    }

    /**
     * Builds a new page of the type added at each position. The item count is the number added.
     */
    public static class PagerAdapter extends FragmentStateAdapter{
        /**
         * Only its size is read, by getItemCount, to set the page count.
         */
        private ArrayList<Fragment> arrayList = new ArrayList<>();

        PagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
            super(supportFragmentManager, lifecycle);
        }

        void addFragment(Fragment fragment) { arrayList.add(fragment); }

        @Override public int getItemCount() { return arrayList.size(); }

        /**
         * Builds a fresh fragment for the position: ContactFragment at 0 and ContactProdFragment
         * at any other position. It does not return the instances stored in arrayList.
         */
        @NonNull @Override public Fragment createFragment(int position) {
            return position == 0 ? ContactFragment.newInstance() : ContactProdFragment.newInstance();
        }
    }

}
