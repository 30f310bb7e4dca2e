/*
 * Shows a non-cancelable transparent loading dialog with a spinning indicator, a title and a
 * message, guarded by a timeout. showDialog posts message 1 after the timeout; if it fires, the
 * dialog is dismissed and OnForceDismissListener is told. dismissCustom cancels message 1 and
 * posts message 2 after 300 ms, which only dismisses. A later showDialog removes a pending message
 * 2 so it cannot close the new display. show does nothing while the dialog is already showing.
 * dismiss does nothing unless the dialog is showing and the host Activity is not destroyed.
 */
package com.renretor.chipsakti.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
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
import com.renretor.chipsakti.libs.Utility;

public class LoadingScreenTrans extends Dialog {
    private Context mContext;

    /**
     * Milliseconds before a shown dialog is force-dismissed; the default is 40 seconds.
     */
    private int timeout = 40000;

    private OnForceDismissListener mLIstener;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Every message closes the dialog, but only message 1, the timeout, reaches the
            // listener; message 2 from dismissCustom closes it without a callback.
            if (LoadingScreenTrans.this != null && LoadingScreenTrans.this.isShowing()) {
                LoadingScreenTrans.this.dismiss();
            }
            if (msg.what == 1) {
                if (mLIstener != null) {
                    mLIstener.onDismiss();
                }
            }
            return false;
        }
    });

    private TextView
            txvw_message_00,
            txvw_title_00;

    public LoadingScreenTrans(final Context context) {
        super(context, R.style.AppTheme_transparent);
        android.view.WindowManager.LayoutParams wmLP = this.getWindow().getAttributes();
        this.mContext = context;
        wmLP.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(wmLP);
        this.setTitle(null);
        this.setCancelable(false);
        this.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.component_loading_trans, null);
        setContentView(v);

        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);

        v.findViewById(R.id.imvw_indicator_00).setAnimation(rotateAnim);
        txvw_message_00 = (TextView) v.findViewById(R.id.txvw_message_00);
        txvw_title_00 = (TextView) v.findViewById(R.id.txvw_title_00);


        RelativeLayout rvly_body_00 = v.findViewById(R.id.rvly_body_00);
        // A 4 sp corner radius is converted to pixels with the device's display metrics.
        int radiusDefault = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, context.getResources().getDisplayMetrics());

        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", radiusDefault));

    }

    public void showDialog() {
        // Any exception while showing is logged and not rethrown.
        try {
            // Removes a close still pending from dismissCustom, so a quick re-show stays open.
            handler.removeMessages(2);
            this.show();
            handler.sendEmptyMessageDelayed(1, timeout);
        } catch (Exception e) {
            Log.e("LoadingScreen", "Error when show ");
        }
    }

    @Override
    public void dismiss() {
        Log.d("LoadingScreenTrans", "dismiss()");
        // Nothing happens when the dialog is not showing.
        if (this.isShowing() == true) {
            try {
                // Activity.isDestroyed exists from API 17 on, so the check is gated by version;
                // below API 17 this override closes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // A context that is not an Activity makes this cast throw; the catch below
                    // prints the error and the dialog stays open.
                    if (!((Activity) mContext).isDestroyed()) {
                        super.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        Log.d("LoadingScreenTrans", "show()");
        // The isShowing check keeps repeated showDialog calls from showing the dialog again.
        if (isShowing() == false) {
            try {
                super.show();

            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMessageCustom(String message) {
        txvw_message_00.setText(message);
    }

    public void setTitleCustom(String title) {
        txvw_title_00.setText(title);
    }

    public void dismissCustom() {
        Log.d("LoadingTrans", " dismiss() ");
        // The timeout is cancelled first so onDismiss is not called for a normal finish; the
        // dialog then closes 300 ms later through the handler.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(2, 300);
    }

    public void setOnForceDismissListener(OnForceDismissListener listener) {
        this.mLIstener = listener;
    }

    public interface OnForceDismissListener {
        void onDismiss();
    }

}
