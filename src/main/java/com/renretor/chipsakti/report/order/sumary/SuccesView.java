/*
 * Card that shows how many orders succeeded and opens the finished-order list when tapped. setData
 * writes the count text and hides the card when the count is zero.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.order.detail.FinishOrderActivty;

public class SuccesView extends MyLayout {

    private TextView txvw_success_00;

    /**
     * Blocks further taps for 400 ms after one is accepted, so a double tap starts only one
     * activity.
     */
    private boolean isClick = true;

    public SuccesView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_success_view;
    }

    @Override
    protected void initLayout() {

        txvw_success_00 = (TextView) findViewById(R.id.txvw_success_00);
    }

    @Override
    protected void initListener() {

        // The Handler resets isClick after 400 ms, which lets the card be tapped again.
        findViewById(R.id.mrly_action_00).setOnClickListener((View viw) -> {

            if (isClick) {
                Intent intent = new Intent(mActivity, FinishOrderActivty.class);
                mActivity.startActivity(intent);

                isClick = false;
                new Handler().postDelayed(() -> {

                    isClick = true;
                }, 400);
            }

        });
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("SetTextI18n")
    public void setData(int total) {

        txvw_success_00.setText(total + " order sukses");
        // Hides the view for a zero total and shows it again otherwise.
        if (total == 0)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);
    }
}
