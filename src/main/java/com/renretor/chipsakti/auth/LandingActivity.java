/*
 * Landing screen that gives its action button a green rectangular background. A tap opens
 * HomeActivity and finishes this activity, so back from home does not come back here. The empty
 * onBackPressed override makes the back button do nothing on this screen.
 */
package com.renretor.chipsakti.auth;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class LandingActivity extends MyActivity {
    @Override
    protected int setLayout() {
        return R.layout.auth_activity_landing;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_action_00 = (RelativeLayout) findViewById(R.id.rvly_action_00);
        rvly_action_00.setBackground(Utility.getRectBackground("3db54a",Utility.dpToPx(mActivity, 4)));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_action_00).setOnClickListener(view-> {
            startActivity(new Intent(mActivity, HomeActivity.class));
            mActivity.finish();
        });

    }

    @Override
    public void onBackPressed() {
    }
}
