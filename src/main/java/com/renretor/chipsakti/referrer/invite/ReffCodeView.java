/*
 * A collapsible panel that presents the account's memberID as a friendship code, with a fixed
 * title, a fixed description and a copy button. It starts closed in initLayout, and the ripple
 * layout's tag tracks the state as 1 for open and 0 for closed. Each click flips the state through
 * open or close.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class ReffCodeView extends MyLayout {

    private ImageView imvw_down_00;
    private MaterialRippleLayout mrly_colapse_00;
    private LinearLayout lnly_collapse_00;

    public ReffCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.referral_invite_view_code;
    }

    @Override
    protected void initLayout() {
        lnly_collapse_00 = findViewById(R.id.lnly_collapse_00);
        mrly_colapse_00 = findViewById(R.id.mrly_colapse_00);
        imvw_down_00 = findViewById(R.id.imvw_down_00);
        // Runs before any click can happen, so the first click finds 0 in the tag.
        close();
        TextView txvw = findViewById(R.id.txvw_mtitle_00);
        txvw.setText("Bagikan kode pertemanan");
        TextView txvw_linkps_00 = findViewById(R.id.txvw_linkps_00);
        // The code shown here is read once, while the copy button below reads memberID again at
        // click time.
        txvw_linkps_00.setText(mAccountDB.memberID);

        // The same local variable is reused for the description view.
        txvw = findViewById(R.id.txvw_description_00);
        String desc = "Kode pertemanan ini sebagai dasar system mengenali bahwa siapapun yang registrasi dengan kode pertemanan kamu maka akan dicatat oleh system sebagai teman kamu. Setap teman kamu transaksi kamu akan mendapatkan komisi";
        txvw.setText(desc);
    }

    @Override
    protected void initListener() {
        mrly_colapse_00.setOnClickListener(v -> {
            if (Integer.parseInt(mrly_colapse_00.getTag().toString()) == 1) {
                close();
            } else open();
        });

        // Copies the inherited mAccountDB's memberID, the same value shown in the panel.
        findViewById(R.id.imvw_copy_00).setOnClickListener(v -> Utility.copyToClip(mActivity,mAccountDB.memberID, "Copy to clipboard"));
    }

    public void open() {
        mrly_colapse_00.setTag(1);
        Utility.startRoted180(imvw_down_00, true);
        Utility.expand(lnly_collapse_00);
    }

    public void close() {
        mrly_colapse_00.setTag(0);
        Utility.startRoted180(imvw_down_00, false);
        Utility.collapse(lnly_collapse_00);
    }

}
