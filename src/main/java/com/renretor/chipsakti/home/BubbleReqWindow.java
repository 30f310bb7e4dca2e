/*
 * Transparent dialog that cannot be cancelled and shows a message bubble with one "next" button.
 * show makes the content visible with a slide-up animation. dismiss hides it with a slide-down and
 * closes the window 450 ms later. The visibility of rvly_root_00 also serves as the open or closed
 * state: the next button reacts only while the content is visible, then starts the dismissal and
 * calls OnNextListener.
 */
package com.renretor.chipsakti.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;

import java.util.Objects;

public class BubbleReqWindow extends Dialog {

    private RelativeLayout rvly_root_00;
    private TextView txvw_body_00;

    private OnNextListener mLIstener;

    public BubbleReqWindow(Context context) {
        super(context, R.style.AppTheme_transparent);

        // requireNonNull throws at construction if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
        setTitle(null);
        // With cancelable off, Dialog's own back and outside-tap cancel do nothing. Back still
        // closes the dialog through the onBackPressed override below, without calling the
        // listener.
        setCancelable(false);
        setOnCancelListener(null);

        LayoutInflater li = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        View view = li.inflate(R.layout.iki_home_window_bublereq, null);
        this.setContentView(view);
        rvly_root_00 = view.findViewById(R.id.rvly_root_00);
        txvw_body_00 = view.findViewById(R.id.txvw_body_00);


        // Content starts hidden so that show can animate it in.
        rvly_root_00.setVisibility(View.INVISIBLE);


        findViewById(R.id.mrly_next_00).setOnClickListener(v -> {
            // Taps are ignored once dismiss has hidden the content, so repeated taps during the
            // 450 ms close do not call the listener again.
            if (rvly_root_00.getVisibility() != View.VISIBLE) {
                return;
            }
            dismiss();
            // The listener runs right after the close animation starts, before the window is
            // actually dismissed.
            if (mLIstener != null) {
                mLIstener.onClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(animation);

    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_root_00.setVisibility(View.INVISIBLE);
        rvly_root_00.setAnimation(animation);

        // The 450 ms delay lets the push-down-out animation play before the window itself closes.
        new Handler().postDelayed(() -> super.dismiss(), 450);
    }

    /**
     * The view is inflated in the constructor, so the message can be set before or after show.
     */
    public void setMessage(String message){
        txvw_body_00.setText(message);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }


    public interface OnNextListener {
        void onClick();
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        mLIstener = onNextListener;

    }
}
