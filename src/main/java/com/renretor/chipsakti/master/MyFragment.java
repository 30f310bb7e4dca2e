/*
 * Base fragment that inflates the subclass layout, adds a hidden loading overlay with an
 * indeterminate progress bar to the window's root view, and calls initLayout, then initData and
 * initListener once the view exists. The overlay is made only when the fragment gets a container,
 * and it is removed from the root again when the view is destroyed. The show, hide and color
 * methods expect that overlay to exist. onCreate loads account data through the host activity, so
 * the fragment must be attached by then.
 */
package com.renretor.chipsakti.master;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.Utility;

public abstract class MyFragment extends Fragment {
   protected static final int RESULT_OK = Activity.RESULT_OK;
   protected String TAG = "MyFragment";
   private RelativeLayout loadingview;
   protected Activity mActivity = null;
   protected AccountDB mAccountDB;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mActivity = getActivity();
      mAccountDB = new AccountDB();
      mAccountDB.getData(mActivity);
      // TAG takes the host activity's simple name, not the fragment's.
      TAG = mActivity.getClass().getSimpleName();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(setlayout(), container, false);
      // Without a container no overlay is made, so the loading methods need a fragment that is
      // shown inside a container.
      if (container != null) createLoading(container);
      initLayout(v);
      return v;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initData();
      initListener();
   }

   @Override
   public void onDestroyView() {
      if (loadingview != null && loadingview.getParent() instanceof ViewGroup) {
         ((ViewGroup) loadingview.getParent()).removeView(loadingview);
      }
      super.onDestroyView();
   }

   private void createLoading(ViewGroup container) {
      loadingview = new RelativeLayout(mActivity, null);
      // The container's own params object is set to match its parent in both directions and is
      // reused for the overlay.
      ViewGroup.LayoutParams param = container.getLayoutParams();
      param.height = ViewGroup.LayoutParams.MATCH_PARENT;
      param.width = ViewGroup.LayoutParams.MATCH_PARENT;
      loadingview.setVisibility(View.GONE);
      // The overlay goes on the root view, not the fragment's layout, so it covers the whole
      // window. It is removed from the root view again in onDestroyView.
      ViewGroup vg = (ViewGroup) container.getRootView();
      vg.addView(loadingview, param);

      ProgressBar mProgress = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
      mProgress.setIndeterminate(true);
      // The bar is 25 high here against 20 in the activity overlay; its -12 base offset matches
      // the loading bar methods.
      RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, Utility.getPixelValue(mActivity, 25));
      mParams.topMargin = Utility.getPixelValue(mActivity, -12);
      loadingview.addView(mProgress, mParams);
      mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1c94fc"), PorterDuff.Mode.SRC_IN);
      // Sets the default state with a transparent background and a margin value of 0 - 12 = -12,
      // while the overlay stays hidden.
      setLoadingBarColor(0, 0);
   }

   protected abstract int setlayout();

   protected abstract void initLayout(View view);

   /**
    * Optional hook; empty by default.
    */
   protected void initData() {
   }

   protected abstract void initListener();

   /**
    * Shows the overlay over the whole root view. A null click listener still makes it clickable,
    * so taps do not reach the screen below. topHeight 0 keeps the bar at -12, and 40 moves it to
    * getPixelValue(28).
    */
   protected void showLoadingBar(int topHeight, int backgroundColor) {
      loadingview.setBackgroundColor(backgroundColor);
      loadingview.setVisibility(View.VISIBLE);
      loadingview.setOnClickListener(null);
      ProgressBar mProgress = (ProgressBar) loadingview.getChildAt(0);
      RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mProgress.getLayoutParams();
      mParams.topMargin = Utility.getPixelValue(mActivity, topHeight - 12);
   }

   /**
    * Same settings as showLoadingBar, but the visibility is left as it is.
    */
   protected void setLoadingBarColor(int topHeight, int backgroundColor) {
      loadingview.setBackgroundColor(backgroundColor);
      loadingview.setOnClickListener(null);
      ProgressBar mProgress = (ProgressBar) loadingview.getChildAt(0);
      RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mProgress.getLayoutParams();
      mParams.topMargin = Utility.getPixelValue(mActivity, topHeight - 12);
   }

   protected RelativeLayout getLoadingBar() {
      return loadingview;
   }

   protected void hideLoadingBar() {
      loadingview.setVisibility(View.GONE);
   }
}
