/*
 * Status area for the order summary. It has a shimmer placeholder shown while loading and an
 * empty-state panel with a title and a message. initData starts it in the loading state. The
 * caller then either hides it once data arrives, or sets the title and message and calls showEmpty
 * to swap the placeholder for the panel.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class TrackingStatusView extends MyLayout {

    private ShimmerFrameLayout shimer_anim_00;
    private TextView txvw_empty_00, txvw_empty_01;
    private LinearLayout lnly_empty_00, lnly_shimer_00;

    public TrackingStatusView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_tracking_status_view;
    }

    @Override
    protected void initLayout() {

        txvw_empty_00 = (TextView) findViewById(R.id.txvw_empty_00);
        txvw_empty_01 = (TextView) findViewById(R.id.txvw_empty_01);

        shimer_anim_00 = (ShimmerFrameLayout) findViewById(R.id.shimer_anim_00);
        lnly_empty_00 = (LinearLayout) findViewById(R.id.lnly_empty_00);
        lnly_shimer_00 = (LinearLayout) findViewById(R.id.lnly_shimer_00);
        LinearLayout lnly_anim_00 = (LinearLayout) findViewById(R.id.lnly_anim_00);

        // Gives each placeholder child a light rounded background with a 5 dp radius.
        int radius = Utility.dpToPx(mActivity, 5);

        for (int i = 0; i < lnly_anim_00.getChildCount(); i++)
            lnly_anim_00.getChildAt(i).setBackground(Utility.getRectBackground("f3f3f3", radius));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        show();
    }

    public void setTitle(String name) {

        txvw_empty_00.setText(name);
    }

    public void setMessage(String msg) {

        txvw_empty_01.setText(msg);
    }

    public void showEmpty() {

        // Clears earlier animations so the push-up and push-down animations below start from the
        // beginning.
        lnly_shimer_00.clearAnimation();
        lnly_empty_00.clearAnimation();
        lnly_empty_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        setVisibility(VISIBLE);

        shimer_anim_00.stopShimmer();
        lnly_shimer_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
        // The placeholder is removed 100 ms later, which gives its push-down-out animation time to
        // play before it disappears.
        new Handler().postDelayed(() -> {

            lnly_shimer_00.setVisibility(GONE);
        }, 100);
        lnly_empty_00.setVisibility(VISIBLE);
    }

    public void hide() {

        // Stops the shimmer before hiding the view, so the animation does not keep running while
        // the view is gone.
        shimer_anim_00.stopShimmer();
        setVisibility(GONE);
    }

    public void show() {

        // Loading state: the shimmer runs and the empty panel is hidden.
        shimer_anim_00.startShimmer();

        lnly_empty_00.setVisibility(GONE);
        lnly_shimer_00.setVisibility(VISIBLE);
    }
}
