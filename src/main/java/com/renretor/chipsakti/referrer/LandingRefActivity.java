/*
 * Brief landing screen for the referrer section that colours the navigation bar, waits one second
 * and then hands over to BlockingActivity.
 */
package com.renretor.chipsakti.referrer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.pending.BlockingActivity;

public class LandingRefActivity extends MyActivity {

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#08bde4"));
    }

    @Override
    protected void initData() {
        // After 1000 ms the next screen is started and this one finished, so back navigation does
        // not return here.
        new Handler().postDelayed(() -> {
            checkStatus();
            mActivity.finish();
        }, 1000);
    }

    private void checkStatus() {
        startActivity(new Intent(mActivity, BlockingActivity.class));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayout() {
        return R.layout.referrer_activity_lending;
    }

}
