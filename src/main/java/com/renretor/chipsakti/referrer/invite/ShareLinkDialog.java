/*
 * Dialog that shows the member's referral code and a referral link, and lets the user copy either
 * one or send the link to one of several fixed app packages. initLayout loads the account record
 * into mAccountDB, wires the views and calls initListener. showDialog animates the body in, fills
 * the referral code, and fetches the link template from remote config. Copying and sharing read
 * the link view's current text, so before the remote config reply arrives they use whatever the
 * layout holds.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class ShareLinkDialog extends MyDialog {
    private ImageView imvw_copy_00, imvw_copy_11;
    private TextView txvw_linkps_00, txvw_referral_00;
    private LinearLayout lnly_body_00;
    private MaterialRippleLayout mrly_register_00;

    public ShareLinkDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.referrer_invite_dialog_share;
    }

    @Override
    protected void initLayout(View view) {

        lnly_body_00 = (LinearLayout)view.findViewById(R.id.lnly_body_00);
        // Hidden until showDialog animates it in with the push-up animation.
        lnly_body_00.setVisibility(View.INVISIBLE);

        mrly_register_00 = (MaterialRippleLayout)view.findViewById(R.id.mrly_register_00);
        mrly_register_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mActivity, 4)));
        // Starts hidden; its click opens RegisterAgentActivity and closes this dialog.
        mrly_register_00.setVisibility(View.GONE);

        txvw_linkps_00 = (TextView)view.findViewById(R.id.txvw_linkps_00);

        // Loads the current account so memberID is available to showDialog and the link
        // replacement.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        imvw_copy_00 = (ImageView)view.findViewById(R.id.imvw_copy_00);
        imvw_copy_11 = (ImageView)view.findViewById(R.id.imvw_copy_11);
        txvw_referral_00 = (TextView)view.findViewById(R.id.txvw_referral_00);

        view.findViewById(R.id.imvw_instagram_00).setOnClickListener(v->shareData("com.instagram.android"));
        view.findViewById(R.id.imvw_twitter_00).setOnClickListener(v->shareData("com.twitter.android"));
        view.findViewById(R.id.imvw_whatsapp_00).setOnClickListener(v->shareData("com.whatsapp"));
        view.findViewById(R.id.imvw_facebook_00).setOnClickListener(v->shareData("com.facebook.orca"));
        view.findViewById(R.id.imvw_telegram_00).setOnClickListener(v->shareData("org.telegram.messenger"));
        // Tapping the root layout dismisses the dialog.
        view.findViewById(R.id.rvly_root_00).setOnClickListener(v->dismiss());

        initListener();
    }

    /**
     * Use this rather than show() alone; only this path sets the referral code, reveals the body
     * and loads the link.
     */
    public void showDialog(){
        super.show();

        lnly_body_00.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_body_00.setVisibility(View.VISIBLE);

        txvw_referral_00.setText(mAccountDB.memberID);

        MyRemoteCfg cfg = new MyRemoteCfg(mActivity);
        cfg.get("link_referrer");
        cfg.setOnLoadListener((status, text)->{
            // Every "yourzonid" in the fetched template is replaced with memberID, e.g. a template
            // ending "?ref=yourzonid" ends "?ref=" followed by the ID.
            String link = text.replace("yourzonid", mAccountDB.memberID);
            txvw_linkps_00.setText(link);
        });
    }

    private void initListener(){
        mrly_register_00.setOnClickListener(view -> {
            mActivity.startActivity(new Intent(mActivity, RegisterAgentActivity.class));
            dismiss();
        });

        imvw_copy_00.setOnClickListener(view->Utility.copyToClip(mActivity, txvw_linkps_00.getText().toString(), "Link telah di copy"));
        imvw_copy_11.setOnClickListener(view->Utility.copyToClip(mActivity, txvw_referral_00.getText().toString(), "Referral telah di copy"));
    }

    /**
     * Builds a plain-text ACTION_SEND intent limited to one package. If that app is not installed,
     * startActivity throws ActivityNotFoundException, a toast is shown and the dialog stays open;
     * otherwise the dialog closes.
     */
    private void shareData(final String appStr){

        final String link = txvw_linkps_00.getText().toString();
        final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Link");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        try {
            sendIntent.setPackage(appStr);
            mActivity.startActivity(sendIntent);
            dismiss();
        }catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
