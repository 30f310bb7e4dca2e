/*
 * A collapsible panel holding a link set through setValue, with buttons to copy it or share it to
 * particular apps. It starts closed from initLayout, and the ripple layout's tag tracks the state
 * as 1 for open and 0 for closed. Sharing builds a plain-text ACTION_SEND intent aimed at one
 * package and shows a toast when that app cannot handle it.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class PlayStoreView extends MyLayout {

    private LinearLayout lnly_collapse_00;
    TextView txvw_linkps_00;
    private MaterialRippleLayout mrly_colapse_00;
    private ImageView imvw_down_00;

    public PlayStoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.referral_invite_view_playstore;
    }

    @Override
    protected void initLayout() {
        lnly_collapse_00 = findViewById(R.id.lnly_collapse_00);
        txvw_linkps_00 = findViewById(R.id.txvw_linkps_00);
        mrly_colapse_00 = findViewById(R.id.mrly_colapse_00);
        imvw_down_00 = findViewById(R.id.imvw_down_00);
        // Closing here also sets the tag, so the first click can parse it.
        close();
    }

    public void setValue(String value){
        txvw_linkps_00.setText(value);
    }

    @Override
    protected void initListener() {

        mrly_colapse_00.setOnClickListener(v -> {
            if(Integer.parseInt(mrly_colapse_00.getTag().toString())==1){
                close();
            }else open();
        });

        // Copies whatever the link view shows at click time.
        findViewById(R.id.imvw_copy_00).setOnClickListener(v -> {
            String link = txvw_linkps_00.getText().toString();
            Utility.copyToClip(mActivity,link,"");
            Toast.makeText(mActivity, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
        });

        // Each icon shares the same link text; they differ only in the target package.
        findViewById(R.id.imvw_instagram_00).setOnClickListener(v -> shareData("com.instagram.android"));
        findViewById(R.id.imvw_twitter_00).setOnClickListener(v -> shareData("com.twitter.android"));
        findViewById(R.id.imvw_whatsapp_00).setOnClickListener(v -> shareData("com.whatsapp"));
        findViewById(R.id.imvw_facebook_00).setOnClickListener(v -> shareData("com.facebook.orca"));
        findViewById(R.id.imvw_telegram_00).setOnClickListener(v -> shareData("org.telegram.messenger"));

    }

    public void open(){
        mrly_colapse_00.setTag(1);
        Utility.startRoted180(imvw_down_00, true);
        Utility.expand(lnly_collapse_00);
    }

    public void close(){
        mrly_colapse_00.setTag(0);
        Utility.startRoted180(imvw_down_00, false);
        Utility.collapse(lnly_collapse_00);
    }

    private void shareData(String packageName){
        String value = txvw_linkps_00.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Link");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, value);
        try {
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when nothing in that package handles it, rather than
            // letting the system pick another app.
            intent.setPackage(packageName);
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
        }
    }
}
