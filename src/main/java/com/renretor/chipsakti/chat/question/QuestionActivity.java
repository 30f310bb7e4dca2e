/*
 * Hosts two tabs, awaiting payment and finished transactions, using a ViewPager2 whose pages are a
 * WaitingFragment and a FinishFragment. TabLayoutMediator links the tabs to the pages and gives
 * each one a custom view from getTabView. The tab listener restyles titles and moves the pager.
 * The fragments do not receive search text directly: the search view's text is sent as a
 * broadcast, "SEARCH_SUCCESS" when the second tab is selected and "SEARCH_WAITING" otherwise, and
 * each fragment listens for its own action.
 */
package com.renretor.chipsakti.chat.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class QuestionActivity extends MyActivity {
	/**
	 * Order must match the order of addFragment calls: index 0 is the waiting page and index 1 is
	 * the finished page. getTabView also compares titles against index 0 to choose an icon.
	 */
	private String[] mTitel = {"Menunggu bayar", "Transaksi selesai"};
	private TabLayout tab_view_00;
	private ViewPager2 view_pager_00;
	private SearchRZView scrz_search_00;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int setLayout() {
		return R.layout.chat_activity_inbox;
	}

	@Override
	protected void initLayout() {
		setColorNavbarDark(getResources().getColor(R.color.navbarColor));
		view_pager_00 = findViewById(R.id.view_pager_00);
		tab_view_00 = findViewById(R.id.tab_view_00);
		PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
		pagerAdapter.addFragment(WaitingFragment.newInstance());
		pagerAdapter.addFragment(FinishFragment.newInstance());
		view_pager_00.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		view_pager_00.setAdapter(pagerAdapter);
		// MarginPageTransformer adds 1500 pixels of space between pages while swiping.
		view_pager_00.setPageTransformer(new MarginPageTransformer(1500));

		// Only the first tab is styled as active at creation, matching the pager's starting page.
		new TabLayoutMediator(tab_view_00, view_pager_00, (tab, position) -> {
			if (position == 0) {
				tab.setCustomView(getTabView(mTitel[position], true));
			} else {
				tab.setCustomView(getTabView(mTitel[position], false));
			}
		}).attach();

		scrz_search_00 = findViewById(R.id.scrz_search_00);
		// Passes the tab bar to the search view after a 200 ms delay on the main thread.
		new Handler().postDelayed(() -> scrz_search_00.setHideView(tab_view_00), 200);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
		tab_view_00.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The cast relies on getTabView, which makes each custom view a LinearLayout
				// containing txvw_name_00.
				LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
				TextView txvw_name_00 = linearLayout.findViewById(R.id.txvw_name_00);
				// Uses the same size and color that getTabView applies to the active tab.
				txvw_name_00.setTextSize(13);
				txvw_name_00.setTextColor(Color.parseColor("#de000000"));
				// Keeps the pager in step when a tab is tapped.
				view_pager_00.setCurrentItem(tab.getPosition(), true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
				TextView txvw_name_00 = linearLayout.findViewById(R.id.txvw_name_00);
				// Inactive style. Size 12 is set explicitly here, while getTabView leaves inactive
				// tabs with the layout's defaults.
				txvw_name_00.setTextSize(12);
				txvw_name_00.setTextColor(Color.parseColor("#95989b"));
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
			@Override
			public void onShow() {

			}

			@Override
			public void onHide() {

			}

			@Override
			public void onTextChnage(String query) {
				// Tab 1 is FinishFragment, which listens for "SEARCH_SUCCESS". Any other tab gets
				// "SEARCH_WAITING".
				if (tab_view_00.getSelectedTabPosition() == 1) {
					Intent intent = new Intent("SEARCH_SUCCESS");
					intent.putExtra("SEARCH", query);
					sendBroadcast(intent);
				} else {
					Intent intent = new Intent("SEARCH_WAITING");
					intent.putExtra("SEARCH", query);
					sendBroadcast(intent);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private View getTabView(String title, boolean active) {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_view_tab, null);
		TextView txvw_name_00 = linearLayout.findViewById(R.id.txvw_name_00);
		ImageView imvw_name_00 = linearLayout.findViewById(R.id.imvw_name_00);
		// Picks the icon by comparing the title text, so two titles with equal text would get the
		// same icon.
		if (title.equals(mTitel[0])) {
			imvw_name_00.setImageResource(R.drawable.ic_time_waiting_orange);
		} else {
			imvw_name_00.setImageResource(R.drawable.ic_sukses_order);
		}
		txvw_name_00.setText(title);
		if (active) {
			txvw_name_00.setTextSize(13);
			txvw_name_00.setTextColor(Color.parseColor("#de000000"));
		}
		return linearLayout;
	}

	/**
	 * Serves fragment instances created up front. createFragment returns the stored instance for
	 * each position instead of building a new one.
	 */
	public static class PagerAdapter extends FragmentStateAdapter {
		private ArrayList<Fragment> arrayList = new ArrayList<>();

		PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
			super(fragmentManager, lifecycle);
		}

		/**
		 * Must be called before the adapter is set on the pager, since getItemCount reads the list
		 * size.
		 */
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
			return arrayList.get(position);
		}
	}
}
