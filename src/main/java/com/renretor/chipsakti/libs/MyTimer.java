/*
 * Counts down to a target Date with a java.util.Timer that ticks every second on a background
 * thread and starts as soon as the object is built. Each tick measures the gap from
 * Utility.getCurTimeServer(), splits it into hours, minutes and seconds, and posts them in a
 * Bundle to a Handler. The Handler calls onProgress, or onFinish when the status is OFF. When all
 * three parts reach zero or below, the tick stops the timer and sends zeros.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MyTimer {

    private Context mContext;
    private Timer updateTimer;
    private OnRunListener mListener;

    /**
     * A Handler built without a Looper binds to the thread that constructs MyTimer, which must
     * have one; the listener calls run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle mBun = msg.getData();
            // what 1 marks a countdown tick; the status string then picks onProgress or onFinish.
            if (msg.what == 1) {
                if (mListener != null) {
                    if (mBun.getString("status").equals("OFF")) {
                        mListener.onFinish(mBun.getInt("hours"), mBun.getInt("minutes"), mBun.getInt("seconds"));
                    } else {
                        mListener.onProgress(mBun.getInt("hours"), mBun.getInt("minutes"), mBun.getInt("seconds"));
                    }
                }
            }
            return false;
        }
    });

    /**
     * The countdown starts inside the constructor, so a tick handled before setOnRunListener is
     * dropped because mListener is still null.
     */
    public MyTimer(Context mContext, Date dateFuture) {
        this.mContext = mContext;
        calculateDiff(dateFuture);
    }

    private void calculateDiff(final Date workTime) {

        Log.d("TAGRZ","workTime "+workTime);

        updateTimer = new Timer();
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Calendar calendar = Utility.getCurTimeServer();
                    Date now = calendar.getTime();
                    long diff = workTime.getTime() - now.getTime();

                    // Example: a 3,723,000 ms gap gives 3723000/3600000 = 1 hour, 3723000/60000 =
                    // 62, and 62 % 60 = 2 minutes, and 3723 % 60 = 3 seconds. Hours are not
                    // wrapped, so a 26-hour gap reports 26.
                    int hours = (int) (diff / (1000 * 60 * 60));
                    int minutes = (int) (diff / (1000 * 60) % 60);
                    int seconds = (int) (diff / 1000) % 60;

                    String second = seconds+ " s";
                    Message msg = new Message();
                    msg.what = 1;

                    Bundle mBun = new Bundle();
                    mBun.putInt("seconds", seconds);
                    mBun.putInt("minutes", minutes);
                    mBun.putInt("hours", hours);
                    mBun.putString("status", "RUN");

                    // A past target gives parts that are all zero or negative, so it finishes on
                    // the first tick; a 500 ms gap also counts as 0 seconds and finishes.
                    if (hours <= 0 && minutes <= 0 && seconds <= 0) {
                        // Inside the anonymous TimerTask this resolves to TimerTask.cancel, not
                        // MyTimer.cancel; the Timer is then cancelled too, so no tick runs after
                        // this one.
                        cancel();
                        updateTimer.cancel();
                        mBun.putString("status", "OFF");
                        mBun.putInt("seconds", 0);
                        mBun.putInt("minutes", 0);
                        mBun.putInt("hours", 0);
                    }

                    msg.setData(mBun);
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // A failing tick is only printed; the timer keeps running and tries again a
                    // second later.
                    e.printStackTrace();
                }
            }
        }, 0, 1000);


    }

    /**
     * Stops future ticks, so onFinish is not delivered; calling it again after the timer has
     * stopped has no further effect.
     */
    public void cancel() {
        updateTimer.cancel();
    }

    public void setOnRunListener(OnRunListener listener) {
        mListener = listener;
    }

    public interface OnRunListener {
        void onProgress(int hours, int minutes, int seconds);

        void onFinish(int hours, int minutes, int seconds);
    }

}
