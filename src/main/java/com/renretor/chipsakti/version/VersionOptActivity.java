/*
 * Optional update screen that lets the user open the store listing now or put off the update by 1,
 * 4 or 8 hours. Four RadioView rows act as one group: each row's listener deselects the others
 * through clear and writes the chosen hour count into the action label's tag, where 0 means update
 * now. The action button reads that tag. For 0 it opens the store and finishes; for any other
 * value it stores the delay with the current time and relaunches SplashActivity. The version name
 * and description come from the starting intent's "name" and "description" extras.
 */
package com.renretor.chipsakti.version;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VersionOptActivity extends MyActivity {

    private TextView txvw_appsname_00, txvw_version_00, txvw_description_00;

    private TextView txvw_action_00;
    private MaterialRippleLayout mrly_action_00;

    private RadioView radio_update_00, radio_one_00, radio_four_00, radio_eight_00;

    /**
     * Holds every row of the group and is filled in initLayout; clear walks this list, so a row
     * left out of it would never be deselected.
     */
    private ArrayList<RadioView> radioViews = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.version_activity_optional;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(getResources().getColor(R.color.googlePlay));

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        txvw_action_00 = findViewById(R.id.txvw_action_00);

        txvw_version_00 = findViewById(R.id.txvw_version_00);
        txvw_description_00 = findViewById(R.id.txvw_description_00);

        txvw_appsname_00 = findViewById(R.id.txvw_appsname_00);

        mrly_action_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.googlePlay), Utility.dpToPx(mActivity, 5)));

        radio_update_00 = findViewById(R.id.radio_update_00);
        radio_update_00.setTitle("Update Sekarang");
        // The update row is required, so tapping it again cannot clear it. It starts selected to
        // match the default action tag 0 set below.
        radio_update_00.setRequired();
        radio_update_00.setSelected(true);

        txvw_action_00.setTag(0);

        radio_one_00 = findViewById(R.id.radio_one_00);
        radio_one_00.setTitle("Update 1 Jam lagi");

        radio_four_00 = findViewById(R.id.radio_four_00);
        radio_four_00.setTitle("Update 4 Jam lagi");


        radio_eight_00 = findViewById(R.id.radio_eight_00);
        radio_eight_00.setTitle("Update 8 Jam lagi");


        radioViews.add(radio_update_00);
        radioViews.add(radio_one_00);
        radioViews.add(radio_four_00);
        radioViews.add(radio_eight_00);
    }

    @Override
    protected void initData() {
        txvw_appsname_00.setText(getResources().getString(R.string.app_name));


        txvw_version_00.setText(getIntent().getStringExtra("name"));

        txvw_description_00.setText(getIntent().getStringExtra("description"));


    }

    @Override
    protected void initListener() {


        // Each listener ignores the selected flag. Tapping a row always deselects the other rows,
        // keeps that row selected and makes that row's option the action.
        radio_update_00.setOnSelectedListener((view, selected) -> {
            // No setSelected(true) is needed here, because a required row always selects itself
            // before its listener runs.
            clear(view);
            txvw_action_00.setText("Download Sekarang");
            txvw_action_00.setTag(0);
        });

        radio_one_00.setOnSelectedListener((view, selected) -> {
            clear(view);
            view.setSelected(true);
            txvw_action_00.setText("Ingatkan Setelah 1 jam");
            txvw_action_00.setTag(1);
        });

        radio_four_00.setOnSelectedListener((view, selected) -> {
            clear(view);
            view.setSelected(true);
            txvw_action_00.setText("Ingatkan Setelah 4 jam");
            txvw_action_00.setTag(4);
        });

        radio_eight_00.setOnSelectedListener((view, selected) -> {
            clear(view);
            view.setSelected(true);
            txvw_action_00.setText("Download Lainkali");
            txvw_action_00.setText("Ingatkan Setelah 8 jam");
            txvw_action_00.setTag(8);

        });



        mrly_action_00.setOnClickListener(v -> {

            // The tag is always an Integer set in this class, so parsing its string form gives 0,
            // 1, 4 or 8. For example, choosing the 4-hour row gives 4, which leads to
            // saveDraft(4).
            int later = Integer.parseInt(txvw_action_00.getTag().toString());

            if (later == 0) {
                Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                // Open the store listing as a separate document task
                if (Build.VERSION.SDK_INT >= 21) {
                    goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                }
                try {
                    startActivity(goToPlayStore);
                } catch (ActivityNotFoundException e) {
                    // Falls back to the web listing when no app handles the market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
                }
                mActivity.finish();
            } else {
                saveDraft(later);
            }
        });
    }

    /**
     * Deselects every row except the tapped one. Rows are compared by reference, so the passed
     * view keeps whatever state its own tap gave it.
     */
    private void clear(RadioView view) {
        for (RadioView rv : radioViews) {
            if (rv != view)
                rv.setSelected(false);
        }
    }

    /**
     * Stores the chosen delay in hours and the current time as day-month-year hour:minute text in
     * the default locale, then restarts from SplashActivity and closes this screen.
     */
    private void saveDraft(int after) {

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());

        MyPreference.save(mActivity, "PREF_UPGRADE_LATTER", after);
        MyPreference.save(mActivity, "PREF_UPDATE_LAST_CHECK", dateFormat.format(new Date()));

        Intent in = new Intent(mActivity, SplashActivity.class);
        startActivity(in);
        mActivity.finish();
    }
}
