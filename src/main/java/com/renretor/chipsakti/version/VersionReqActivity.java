/*
 * Mandatory update screen whose only action sends the user to the app's store listing and then
 * finishes. It shows the app name, the version name and description passed as "name" and
 * "description" intent extras, and a call-center number that the user can tap to copy to the
 * clipboard. The static isRun flag marks whether an instance of the screen is alive.
 */
package com.renretor.chipsakti.version;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class VersionReqActivity extends MyActivity {

    private TextView txvw_appsname_00, txvw_version_00, txvw_desc_00, txvw_note_00, txvw_center_00;

    /**
     * Shared across instances; it is set true in onStart and false only in onDestroy, so it stays
     * true while the screen is stopped in the background.
     */
    public static boolean isRun = false;

    @Override
    protected int setLayout() {
        return R.layout.home_version_activity_update;
    }

    @Override
    protected void initLayout() {

        setColorNavbarLight(getResources().getColor(R.color.googlePlay));

        RelativeLayout rvly_action_00 = findViewById(R.id.rvly_action_00);
        int pixelRadius = Utility.dpToPx(mActivity, 4);
        rvly_action_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.googlePlay), pixelRadius));

        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        txvw_version_00 = findViewById(R.id.txvw_version_00);
        txvw_appsname_00 = findViewById(R.id.txvw_appsname_00);
        txvw_note_00 = findViewById(R.id.txvw_note_00);
        txvw_center_00 = findViewById(R.id.txvw_center_00);
    }

    @Override
    protected void initData() {
        txvw_appsname_00.setText(getResources().getString(R.string.app_name));

        txvw_version_00.setText(getIntent().getStringExtra("name"));

        txvw_desc_00.setText(getIntent().getStringExtra("description"));

        OperatorPrifix opi = new OperatorPrifix();

        // The call-center text is whatever getPhoneNumber returns after getInfo on this fixed
        // number; the same value is both shown and copied.
        opi.getInfo("6285100000000");

        txvw_note_00.setText("* Pembaharuan ini bersifat Wajib\nCall Center ");

        txvw_center_00.setText(opi.getPhoneNumber());

        txvw_center_00.setOnClickListener(v -> {

            Utility.copyToClip(mActivity, opi.getPhoneNumber(), "Copy to Clipboard");

        });

    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {

            Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
            Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
            // Open the store listing as a separate document task
            if (Build.VERSION.SDK_INT >= 21) {
                // On API levels below 21 these flags are skipped, and the store opens as a plain
                // view intent.
                goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            try {
                startActivity(goToPlayStore);
            } catch (ActivityNotFoundException e) {
                // If no app handles the market scheme, the same listing opens through the web URL
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
            }
            // The screen closes after either launch, so onDestroy resets isRun.
            mActivity.finish();

        });
    }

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
