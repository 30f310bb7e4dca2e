/*
 * Confirmation screen shown after an agent registration. It shows the name from the "name" extra,
 * a fixed title and a fixed store link, and lets the user send that link to either of two app
 * packages. Back is ignored, so the close button is the exit handled here. The close button
 * broadcasts CREATED_NEW_DOWNLINE and finishes 100 ms later.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class SuccessInviteActivity extends MyActivity {

    private TextView txvw_owner_00, txvw_linkapps_00, txvw_title_00;

    @Override
    protected int setLayout() {
        return R.layout.reff_invite_activity_success;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);

        RelativeLayout rvly_icon_00 = (RelativeLayout)findViewById(R.id.rvly_icon_00);
        rvly_icon_00.setBackground(Utility.getOvalBackground("63cb6c"));


        txvw_owner_00 = (TextView)findViewById(R.id.txvw_owner_00);
        txvw_linkapps_00 = (TextView)findViewById(R.id.txvw_linkapps_00);
        txvw_title_00 = (TextView)findViewById(R.id.txvw_title_00);
    }

    @Override
    protected void initData() {

        // getStringExtra returns null when the extra is absent, and setText(null) leaves the view
        // empty.
        txvw_owner_00.setText(getIntent().getStringExtra("name"));
        txvw_title_00.setText("Registrasi Agen berhasil");

        txvw_linkapps_00.setText("https://play.google.com/store/apps/details?id=com.renretor.chipsakti");

    }

    @Override
    protected void initListener() {
        findViewById(R.id.imvw_whatsapp_00).setOnClickListener(view->shareData("com.whatsapp"));
        findViewById(R.id.imvw_telegram_00).setOnClickListener(view->shareData("org.telegram.messenger"));
        findViewById(R.id.mrly_close_00).setOnClickListener(view->{
            // Receivers registered for this action are notified before the screen closes; finish
            // is posted 100 ms later on a Handler bound to the current thread's looper.
            mActivity.sendBroadcast(new Intent("CREATED_NEW_DOWNLINE"));
            new Handler().postDelayed(()->mActivity.finish(),100);
        });
    }


    /**
     * Empty override blocks the Back key.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Works like shareData in ShareLinkDialog, but the screen stays open after a successful start.
     */
    private void shareData(final String appStr){

        final String link = txvw_linkapps_00.getText().toString();
        final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Link");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        try {
            sendIntent.setPackage(appStr);
            mActivity.startActivity(sendIntent);
        }catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
        }
    }
}
