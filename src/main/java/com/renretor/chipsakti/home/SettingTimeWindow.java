/*
 * Shows a non-cancelable, horizontally centred dialog whose button opens the system date settings,
 * closes the dialog and then notifies an optional OnNextListener. The content panel starts hidden,
 * slides up when show() runs and slides down in dismiss(), which removes the window only after a
 * 450 ms delay.
 */
package com.renretor.chipsakti.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;

import java.util.Objects;

public class SettingTimeWindow extends Dialog {

    private OnNextListener mLIstener;
    private RelativeLayout rvly_root_00;
    private TextView txvw_body_00;

    public SettingTimeWindow(@NonNull final Context context) {
        super(context, R.style.AppTheme_transparent);

        // requireNonNull throws if the dialog has no window; only horizontal gravity is set here.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);

        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.home_window_datetime, null);
        setContentView(view);

        // layout
        rvly_root_00 = view.findViewById(R.id.rvly_root_00);
        txvw_body_00 = view.findViewById(R.id.txvw_body_00);

        // Kept invisible until show() so the push-up animation starts from a hidden panel.
        rvly_root_00.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.mrly_next_00).setOnClickListener(view1 -> {
            context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            dismiss();
            // A null listener is allowed: the button then only opens settings and closes the
            // dialog.
            if (mLIstener != null) {
                mLIstener.onClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(anim);
    }

    @Override
    public void dismiss() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_root_00.setVisibility(View.INVISIBLE);
        rvly_root_00.setAnimation(anim);
        // The no-argument Handler posts to the calling thread's looper, so the real dismiss runs
        // 450 ms later, after the slide-down has had time to play.
        new Handler().postDelayed(SettingTimeWindow.super::dismiss, 450);
    }

    public void setMessage(String name) {
        txvw_body_00.setText(name);
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false) the base handler does not cancel, so the back key closes the
        // dialog only through this animated dismiss().
        super.onBackPressed();
        dismiss();
    }

    public void setOnNextListener(OnNextListener listener) {
        mLIstener = listener;
    }

    public interface OnNextListener {
        void onClick();
    }
}
