/*
 * Shows a non-cancelable warning dialog with a title, a description, an icon in a colored circle
 * and two buttons whose labels and visibility callers can set. The close button reports onNegative
 * and the yes button reports onPositive. Both buttons first cancel any pending auto-close and
 * dismiss the dialog. With a positive time_out, showDialog posts message 1, which dismisses the
 * dialog and reports onNegative. setIcon can restyle the icon circle after construction.
 */
package com.renretor.chipsakti.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class LoadingWarning extends Dialog {


    /**
     * Auto-close delay in milliseconds; 0 or less turns it off.
     */
    private int time_out = 0;

    private TextView
            txvw_description_00,
            txvw_title_00,
            txvw_right_00,
            txvw_left_00;

    private RelativeLayout
            rvly_success_00,
            rvly_left_00,
            rvly_right_00;

    /**
     * Bound to the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            LoadingWarning.this.dismiss();
            // Closing by itself answers as the close button does.
            if (onCloseListener != null) {
                onCloseListener.onNegative();
            }
            return false;
        }
    });

    private OnCloseListener onCloseListener;

    public LoadingWarning(final Context context) {
        super(context, R.style.AppTheme_transparent);
        android.view.WindowManager.LayoutParams wmLP = this.getWindow().getAttributes();
        wmLP.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(wmLP);
        this.setTitle(null);
        this.setCancelable(false);
        this.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.component_loading_warning, null);
        setContentView(v);

        txvw_title_00 = (TextView) v.findViewById(R.id.txvw_title_00);
        txvw_description_00 = (TextView) v.findViewById(R.id.txvw_description_00);
        rvly_left_00 = (RelativeLayout) v.findViewById(R.id.rvly_left_00);
        rvly_right_00 = (RelativeLayout) v.findViewById(R.id.rvly_right_00);
        txvw_left_00 = (TextView) v.findViewById(R.id.txvw_left_00);
        txvw_right_00 = (TextView) v.findViewById(R.id.txvw_right_00);

        RelativeLayout
                rvly_body_00 = v.findViewById(R.id.rvly_body_00);
        rvly_success_00 = v.findViewById(R.id.rvly_success_00);

        int radiusDefault = Utility.dpToPx(context, 4);

        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", radiusDefault));
        // Default circle fill, replaced by any later setIcon call.
        rvly_success_00.setBackground(Utility.getOvalBackground("ebd20d"));


        v.findViewById(R.id.mrly_close_00).setOnClickListener(view -> {
            // Removing message 1 keeps the timeout from calling onNegative a second time after a
            // tap.
            handler.removeMessages(1);
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onNegative();
            }
        });

        v.findViewById(R.id.mrly_yes_00).setOnClickListener(view -> {
            // Same cancel-then-dismiss order as the close button, ending with onPositive.
            handler.removeMessages(1);
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onPositive();
            }
        });
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * icon is a drawable resource id, colorIcon a color int for the tint, and colorBackground a
     * hex string without '#' in the form the constructor passes.
     */
    public void setIcon(int icon, int colorIcon, String colorBackground) {
        rvly_success_00.setBackground(Utility.getOvalBackground(colorBackground));
        // The circle's first child must be an ImageView, or the cast throws.
        ImageView imvw_icon_00 = (ImageView) rvly_success_00.getChildAt(0);
        imvw_icon_00.setColorFilter(colorIcon);
        imvw_icon_00.setImageResource(icon);
    }

    public void hideButtonLeft() {
        // GONE also frees the button's space in the layout.
        rvly_left_00.setVisibility(View.GONE);
    }

    public void hideButtonRight() {
        rvly_right_00.setVisibility(View.GONE);
    }

    public void showDialog() {
        this.show();
        // With time_out 0 the dialog stays open until a button is tapped; with setTimeOut(5000) it
        // closes 5 s after showDialog and reports onNegative.
        if (time_out > 0) {
            handler.sendEmptyMessageDelayed(1, time_out);
        }
    }

    public void setTitleCustom(String title) {
        txvw_title_00.setText(title);
    }

    public void setDescriptionCustom(String description) {
        txvw_description_00.setText(description);
    }

    public void setButtonLeft(String message) {
        txvw_left_00.setText(message);
    }
    public void setButtonRight(String message) {
        txvw_right_00.setText(message);
    }

    /**
     * Takes effect on the next showDialog.
     */
    public void setTimeOut(int time_out) {
        this.time_out = time_out;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * onPositive comes only from the yes button; onNegative comes from the close button or the
     * timeout.
     */
    public interface OnCloseListener {
        void onPositive();

        void onNegative();
    }
}
