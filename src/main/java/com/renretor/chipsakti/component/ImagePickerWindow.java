/*
 * Offers a choice between camera and gallery in a transparent dialog whose body slides in, and
 * reports the pick as the string "CAMERA" or "GALLERY" to an OnChooseListener. Tapping the root
 * area dismisses it; back and cancel do not.
 */
package com.renretor.chipsakti.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renretor.chipsakti.R;

public class ImagePickerWindow extends Dialog {

    private OnChooseListener mLIstener;

    public ImagePickerWindow(final Context context) {
        super(context, R.style.AppTheme_transparent);
        android.view.WindowManager.LayoutParams wmLP = this.getWindow().getAttributes();
        wmLP.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(wmLP);
        this.setTitle(null);
        this.setCancelable(false);
        this.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.balance_window_oprtionimage, null);
        setContentView(v);

        // The body is made visible together with its push-up animation, so the entrance plays when
        // the dialog first appears.
        Animation animUp = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        v.findViewById(R.id.lnly_body_00).setAnimation(animUp);
        v.findViewById(R.id.lnly_body_00).setVisibility(View.VISIBLE);

        v.findViewById(R.id.lnly_root_00).setOnClickListener(view -> {
            dismiss();
        });

        v.findViewById(R.id.mrly_camera_00).setOnClickListener(view -> {
            // Without a listener the button does nothing and the dialog stays open; with one, the
            // listener runs before dismiss.
            if (mLIstener != null) {
                mLIstener.onChoose("CAMERA");
                dismiss();
            }
        });

        v.findViewById(R.id.mrly_galery_00).setOnClickListener(view -> {
            if (mLIstener != null) {
                mLIstener.onChoose("GALLERY");
                dismiss();
            }
        });
    }


    public void setChooseListener(OnChooseListener listener) {
        this.mLIstener = listener;
    }

    public interface OnChooseListener {
        /**
         * type is "CAMERA" or "GALLERY", the only two values this dialog sends.
         */
        void onChoose(String type);
    }

}
