/*
 * Dialog with a transparent theme that slides its content panel up when shown and down when
 * dismissed, and reports a close-button tap to an optional listener. The panel starts invisible.
 * show makes it visible with an enter animation. dismiss starts an exit animation and delays the
 * real removal by 450 ms so the animation can play. The dialog cannot be cancelled, so back
 * presses go through the animated dismiss.
 */
package com.renretor.chipsakti.account.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class WaitingWindow extends Dialog {
    private LinearLayout lnly_body_00;
    private OnHomeClickListener mLIstener;

    public WaitingWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        // requireNonNull fails at once if the dialog has no window, instead of failing later on
        // getAttributes.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.account_upgrade_window_waiting, null);
        setContentView(view);
        RelativeLayout rvly_body_01 = (RelativeLayout) view.findViewById(R.id.rvly_body_01);
        lnly_body_00 = (LinearLayout) view.findViewById(R.id.lnly_body_00);
        lnly_body_00.setVisibility(View.INVISIBLE);
        // 10 dp is converted to pixels for the device density and passed as the last two values to
        // getRectBackground.
        int dp = Utility.dpToPx(getContext(), 10);
        rvly_body_01.setBackground(Utility.getRectBackground("CCffffff",0,0,dp,dp));
        findViewById(R.id.mrly_close_00).setOnClickListener(v->{
            // dismiss runs before the listener, so the listener fires while the exit animation is
            // still playing and the dialog is still attached.
            dismiss();
            if(mLIstener != null){
                mLIstener.onClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setVisibility(View.VISIBLE);
        lnly_body_00.setAnimation(anim);
    }

    @Override
    public void dismiss() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setVisibility(View.INVISIBLE);
        lnly_body_00.setAnimation(anim);
        // new Handler() binds to the calling thread's looper, so dismiss has to be called from a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(
                ()-> {
                    // super.dismiss is the base Dialog removal; calling this.dismiss here would
                    // start the exit animation and the delay again.
                    super.dismiss();
                },
                450
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With setCancelable(false) the base call does not cancel the dialog, so this animated
        // dismiss is what actually closes it on back.
        dismiss();
    }

    public void setOnHomeClickListener(OnHomeClickListener listener){
        this.mLIstener = listener;
    }

    public interface OnHomeClickListener{
        void onClick();
    }
}
