/*
 * A tap-to-close dialog: initLayout gives the body a white 25 dp rounded background and hides it,
 * and show slides it in with the push_up_in animation. A tap on the body or on the action view
 * closes it, and so does back.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class ComingSoonDialog extends MyDialog {
    private LinearLayout lnly_body_00;

    public ComingSoonDialog(Context mActivity) {
        super(mActivity);
    }

    @Override
    protected int setLayout() {
        return R.layout.master_component_comingsoon;
    }

    @Override
    protected void initLayout(View view) {
        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity, 25)));

        // Kept hidden until show runs, so the body only appears together with its entry animation.
        lnly_body_00.setVisibility(View.GONE);

        view.findViewById(R.id.mrly_action_00).setOnClickListener(v -> dismiss());
        lnly_body_00.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    /**
     * Back goes to dismiss, so it closes the dialog the same way a tap does.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
