/*
 * Update prompt that shows the version name and description passed in the name and description
 * extras. Its button sends the user to this app's store listing. It first tries a market: link and
 * falls back to the web listing for the same package name when no app can handle that link. The
 * static isRun flag is true from onStart until onDestroy.
 */
package com.renretor.chipsakti.home.version;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class UpdateAppsActivity extends MyActivity {

    private TextView txvw_desc_00, txvw_version_00;


    @Override
    protected int setLayout() {
        return R.layout.home_version_activity_update;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));
        RelativeLayout rvly_action = findViewById(R.id.rvly_action_00);
        rvly_action.setBackground(Utility.getRectBackground("3db54a", Utility.dpToPx(mActivity, 4)));
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        txvw_version_00 = findViewById(R.id.txvw_version_00);

    }

    @Override
    protected void initData() {
        txvw_version_00.setText(getIntent().getStringExtra("name"));
        txvw_desc_00.setText(getIntent().getStringExtra("description"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {
            // The listing is found by this app's own package name, so there is no separate store
            // ID to keep in sync.
            final Uri marketUri = Uri.parse("market://details?id=" + mActivity.getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later these flags open the store in its own task with no history
                // entry, instead of stacking it on top of this prompt.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
            }
        });
    }

    /**
     * Like NewAppsActivity.isRun, this stays true while the activity is stopped, until onDestroy
     * clears it.
     */
    public static boolean isRun;

    @Override
    protected void onStart() {
        super.onStart();
        isRun = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun = false;
    }
}
