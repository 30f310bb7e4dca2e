/*
 * Shows an HTML info text in a dialog whose body animates in; the dialog closes on the OK button
 * or on a tap anywhere on the root. The text is requested when the dialog is built and stored in
 * textData when it arrives, and show puts whatever has arrived by then into the view.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InfoDialog extends MyDialog {

    private LinearLayout lnly_body_00;
    private HtmlTextView txvw_content_00;
    /**
     * Starts empty, so calling show before the text arrives renders nothing.
     */
    private String textData = "";

    public InfoDialog(Context context) {
        super(context);
        DataStaticFB staticFB = new DataStaticFB();
        staticFB.get("collective_inquery", "text");
        staticFB.setOnReadListener(data -> {
            textData = data;
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_dialog_info;
    }

    @Override
    protected void initLayout(View view) {
        MaterialRippleLayout mrly_ok_00 = view.findViewById(R.id.mrly_ok_00);
        mrly_ok_00.setBackground(Utility.getShapeLine(mActivity, 1, 4, Color.parseColor("#1482cf"), 0));
        mrly_ok_00.setOnClickListener(view13 -> dismiss());

        view.findViewById(R.id.rvly_root_00).setOnClickListener(view1 -> dismiss());
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        txvw_content_00 = findViewById(R.id.txvw_content_00);
        // Hidden at layout time so that the push-down animation in show is what reveals it.
        lnly_body_00.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        super.show();
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in));
        lnly_body_00.setVisibility(View.VISIBLE);
        // Read at show time; text that arrives after this call is stored but is not displayed
        // until the next show.
        txvw_content_00.setHtml(textData);
    }
}
