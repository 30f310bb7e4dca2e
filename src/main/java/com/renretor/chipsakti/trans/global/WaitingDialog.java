/*
 * Shows a waiting dialog with a spinning indicator and a countdown. show(int) opens the dialog,
 * builds a timer that ends delay seconds after the device clock's current time, and prints the
 * remaining seconds. The dialog closes itself 100 ms after the timer finishes. Every dismissal
 * cancels the timer and calls the finish listener, so the listener hears early closes as well as
 * timeouts.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.master.MyDialog;

import java.util.Calendar;

public class WaitingDialog extends MyDialog {

    private MyTimer timer;
    private TextView txvw_time_00;
    private OnFinishListener onFinishListener;

    public WaitingDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_dialog_waiting;
    }

    @Override
    protected void initLayout(View view) {
        Animation rotate = AnimationUtils.loadAnimation(mActivity, R.anim.rotate);
        view.findViewById(R.id.imvw_indicator_00).setAnimation(rotate);
        txvw_time_00 = view.findViewById(R.id.txvw_time_00);
        // The countdown text stays hidden unless the dialog is opened through show(int).
        txvw_time_00.setVisibility(View.GONE);
    }

    public void show(int delay) {
        super.show();
        txvw_time_00.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, delay);
        timer = new MyTimer(mActivity, calendar.getTime());
        timer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int hours, int minute, int seconds) {
                // Single digits get a leading zero, so 7 reads "07 Detik" and 12 reads "12 Detik".
                txvw_time_00.setText((seconds > 9 ? seconds : "0" + seconds) + " Detik");
            }

            @Override
            public void onFinish(int hours, int minute, int seconds) {
                new Handler().postDelayed(() -> {dismiss();}, 100);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(timer != null)
            timer.cancel();
        if(onFinishListener != null)
            onFinishListener.onFinish();
    }

    public interface OnFinishListener{
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener){
        this.onFinishListener = onFinishListener;
    }
}
