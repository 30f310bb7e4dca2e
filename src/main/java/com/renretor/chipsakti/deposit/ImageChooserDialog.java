/*
 * A non-cancelable, transparent dialog offering camera or gallery, reporting 1 for camera and 2
 * for gallery through OnSelectedListener. show slides the body in. dismiss plays a slide-out,
 * hides the body and posts message 1, so the handler closes the window 450 ms later. Back closes
 * after 400 ms without the slide-out, and a tap on the root area dismisses without reporting a
 * choice.
 */
package com.renretor.chipsakti.deposit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;

import java.util.Objects;

public class ImageChooserDialog extends Dialog {

    private LinearLayout lnly_body_00;
    private OnSelectedListener onSelectedListener;
    /**
     * In this lambda, super.dismiss is Dialog's own dismiss, not the animated override below.
     * Message 1 is the only one it acts on.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });

    public ImageChooserDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wmlp = Objects.requireNonNull(getWindow()).getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);


        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_imagechooser, null);
        setContentView(inflate);
        lnly_body_00 = inflate.findViewById(R.id.lnly_body_00);
        ImageView imvw_camera_00 = inflate.findViewById(R.id.imvw_camera_00);
        ImageView imvw_gallery_00 = inflate.findViewById(R.id.imvw_gallery_00);
        imvw_camera_00.setColorFilter(Color.parseColor("#0770cd"));
        imvw_gallery_00.setColorFilter(Color.parseColor("#0770cd"));

        // Option taps report and close only when a listener is set. Without a listener, the tap
        // does nothing and the dialog stays open.
        inflate.findViewById(R.id.mrly_gallery_00).setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(2);
                dismiss();
            }
        });
        inflate.findViewById(R.id.mrly_camera_00).setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(1);
                dismiss();
            }
        });
        inflate.findViewById(R.id.lnly_root_00).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onBackPressed() {
       // Back skips the slide-out animation and closes the window after 400 ms. super is not
       // called, so the default back handling does not run.
       handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void show() {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // The real close is delayed 450 ms so push_down_out can play before the window goes away.
        // Calling dismiss twice posts two close messages.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public interface OnSelectedListener {
        void onSelected(int Option);
    }

    public void setOnSelected(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }
}
