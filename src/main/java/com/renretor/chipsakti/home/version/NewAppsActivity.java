/*
 * Screen that announces a new app. It shows the MESSAGE intent extra as its text, and its action
 * button opens the URL extra with ACTION_VIEW and then finishes. The static isRun flag lets other
 * code tell whether this screen is alive.
 */
package com.renretor.chipsakti.home.version;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class NewAppsActivity extends MyActivity {

    private TextView txvw_desc_00;

    @Override
    protected int setLayout() {
        return R.layout.home_version_activity_new;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_action = findViewById(R.id.rvly_action_00);
        rvly_action.setBackground(Utility.getRectBackground("3db54a", Utility.dpToPx(mActivity, 4)));
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
    }

    @Override
    protected void initData() {
        txvw_desc_00.setText(getIntent().getStringExtra("MESSAGE"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {
            // Uri.parse throws on a null string, so the launching intent has to carry a URL extra.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("URL"))));
            finish();
        });
    }

    /**
     * Set in onStart and cleared only in onDestroy, so it stays true while the activity sits
     * stopped in the background.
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
