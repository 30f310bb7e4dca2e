/*
 * Screen shown while the device is offline. It closes itself once a network is available, checked
 * on every resume and on each tap of the retry button.
 */
package com.renretor.chipsakti.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.NetworkUtil;

public class LostConnectionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_lost_connection);
        findViewById(R.id.mrly_try_00).setOnClickListener(view -> {
            if (NetworkUtil.isNetworkAvailable(this)) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(this)) {
            finish();
        }
    }

    /**
     * Back is ignored, so the only way off this screen is a restored connection.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
