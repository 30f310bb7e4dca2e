/*
 * Builds a report menu screen that shows a rating label with the app name and the installed
 * version, and routes taps to two report activities and to the store listing for rating. The two
 * report rows share one isClick flag, which blocks any further launch from either row for 300 ms
 * after one fires. The rating row first tries the market: scheme and falls back to the store's web
 * page when no installed app handles that scheme.
 */
package com.renretor.chipsakti.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.mutation.MutationActivity;
import com.renretor.chipsakti.report.selling.SellingActivity;

public class ReportFragment extends MyFragment {

    /**
     * Creates the fragment with an empty arguments bundle, so no values are passed in.
     */
    public static ReportFragment newInstance() {
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Debounce flag shared by both report rows; it stays false for 300 ms after a launch, and taps
     * on either row are ignored during that window.
     */
    private boolean isClick = true;

    @Override
    protected void initLayout(View root) {
        ImageView imvw_right_01 = root.findViewById(R.id.imvw_right_01);
        ImageView imvw_right_02 = root.findViewById(R.id.imvw_right_02);

        // Both arrow icons get the same tint through a color filter.
        imvw_right_01.setColorFilter(Color.parseColor("#B3000000"));
        imvw_right_02.setColorFilter(Color.parseColor("#B3000000"));

        TextView txvw_ratting_00 = root.findViewById(R.id.txvw_ratting_00);
        txvw_ratting_00.setText("Rating Aplikasi " + getResources().getString(R.string.app_name));

        TextView txvw_version_00 = root.findViewById(R.id.txvw_version_00);
        // The version text comes from MyDevice, which is built on the host activity.
        String version = "Versi " + (new MyDevice(mActivity)).getVersion();
        txvw_version_00.setText(version);
    }

    @Override
    protected void initListener() {

        // Views are looked up on the activity rather than on the fragment root, so this fragment's
        // layout must already be attached to the activity here. Otherwise findViewById returns
        // null and setOnClickListener throws. The mrly_selling_00 row opens MutationActivity.
        mActivity.findViewById(R.id.mrly_selling_00).setOnClickListener(view -> {
            if (isClick) {
                Intent intent = new Intent(mActivity, MutationActivity.class);
                startActivity(intent);
                isClick = false;
                // A Handler built without arguments binds to the calling thread's looper, which is
                // the UI thread in a click callback, so the flag is reset on that thread 300 ms
                // later.
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });
        mActivity.findViewById(R.id.mrly_profit_00).setOnClickListener(view -> {
            if (isClick) {
                Intent intent = new Intent(mActivity, SellingActivity.class);
                startActivity(intent);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });

        //open play store

        mActivity.findViewById(R.id.mrly_rating_00).setOnClickListener(view -> {
            // The URI is built from this app's own package name, so the store opens this app's
            // listing.
            Uri appPackageName = Uri.parse("market://details?id=" + mActivity.getPackageName());
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, appPackageName);
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 these flags open the store in its own task and keep it out of
                // history, so Back returns to this app; they are skipped on older releases.
                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            // If no app handles the market: scheme, ActivityNotFoundException is caught and the
            // same listing is opened as an http page; a failure of that second launch is not
            // caught.
            try {
                startActivity(rateAppIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "http://play.google.com/store/apps/details?id=" + mActivity.getPackageName()
                                )
                        )
                );
            }
        });
    }

    @Override
    protected int setlayout() {
        // Layout resource this fragment inflates.
        return R.layout.account_fragment_report;
    }
}
