/*
 * Countdown bar showing the hours, minutes and seconds left until an end time. create cancels any
 * running timer, starts a MyTimer toward endTime, colors the three digit boxes and updates them on
 * each tick. When the timer finishes, the boxes turn gray and read 00, and the label says the sale
 * has ended. The owner can call onDestroy to stop the timer.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.Date;

public class TimerView extends MyLayout {

    private TextView txvw_info_00,txvw_hour_00,txvw_minute_00,txvw_second_00,txvw_days_00;
    private MyTimer timer;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        txvw_info_00 = findViewById(R.id.txvw_info_00);
        txvw_hour_00 = findViewById(R.id.txvw_hour_00);
        txvw_minute_00 = findViewById(R.id.txvw_minute_00);
        txvw_second_00 = findViewById(R.id.txvw_second_00);
        txvw_days_00 = findViewById(R.id.txvw_days_00);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setlayout() {
        return R.layout.trans_flashsale_view_timer;
    }

    public void create(String info,int color,Date endTime){
        Log.d("TimerView","Time End at " + endTime);
        // Cancels the previous timer so that repeated create calls do not leave two timers writing
        // to the same views.
        onDestroy();
        timer = new MyTimer(mActivity,endTime);
        txvw_info_00.setText(info);
        // The cast to int drops any fractional pixel of the 1.2 dp corner radius.
        int radius = (int) Utility.dpToPx(mActivity,1.2);
        txvw_hour_00.setBackground(Utility.getRectBackground(color,radius));
        txvw_minute_00.setBackground(Utility.getRectBackground(color,radius));
        txvw_second_00.setBackground(Utility.getRectBackground(color,radius));

        timer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int hour, int minute, int second) {
                // Each field is zero-padded to two digits, e.g. 7 becomes 07 while 12 stays 12.
                txvw_hour_00.setText((hour < 10 ? "0" : "") + hour);
                txvw_minute_00.setText((minute < 10 ? "0" : "") + minute);
                txvw_second_00.setText((second < 10 ? "0" : "") + second);
            }

            @Override
            public void onFinish(int hour, int minute, int second) {
                txvw_info_00.setText("Sudah Berakhir");

                // Fixed gray boxes replace the caller's color once time is up.
                int grayColor = Color.parseColor("#7b7b7b");
                txvw_hour_00.setBackground(Utility.getRectBackground(grayColor,radius));
                txvw_minute_00.setBackground(Utility.getRectBackground(grayColor,radius));
                txvw_second_00.setBackground(Utility.getRectBackground(grayColor,radius));

                txvw_hour_00.setText("00");
                txvw_minute_00.setText("00");
                txvw_second_00.setText("00");
            }
        });
    }

    /**
     * Safe to call before any create, because the null check covers that case.
     */
    protected void onDestroy() {
        if(timer != null) timer.cancel();
    }
}
