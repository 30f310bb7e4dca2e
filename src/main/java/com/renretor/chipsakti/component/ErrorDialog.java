/*
 * Shows a non-cancelable error dialog with a title, a description and close, report and call
 * buttons, and tells an optional OnCloseListener when it closes. It closes through the close
 * button or, if a positive timeout was set before showDialog, through a delayed message 1 on the
 * handler. Each of these two paths calls onClose, and the close button first removes the pending
 * timeout. The report button opens ReportBugActivity and dismisses without calling onClose. The
 * context must be an Activity, because it is cast for starting activities and taking the
 * screenshot.
 */
package com.renretor.chipsakti.component;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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
import androidx.core.app.ActivityCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.ReportBugActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

public class ErrorDialog extends Dialog {


    /**
     * Auto-close delay in milliseconds used by showDialog; 0 or less keeps the dialog open until a
     * button closes it.
     */
    private int time_out = 0;

    private OnCloseListener onCloseListener;

    private Activity mActivity;

    private TextView
            txvw_title_00,
            txvw_description_00;

    private MaterialRippleLayout
            mrly_report_00,
            mrly_call_00;


    /**
     * Runs the timeout posted by showDialog; it is built without a Looper argument, so it binds to
     * the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            ErrorDialog.this.dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            return false;
        }
    });

    public ErrorDialog(final Context context) {
        super(context, R.style.AppTheme_transparent);
        android.view.WindowManager.LayoutParams wmLP = this.getWindow().getAttributes();
        // The cast throws ClassCastException for a context that is not an Activity.
        mActivity = (Activity) context;
        wmLP.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(wmLP);
        this.setTitle(null);
        // With cancel disabled and onBackPressed doing nothing, neither the back key nor an
        // outside tap closes the dialog.
        this.setCancelable(false);
        this.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.component_loading_error, null);
        setContentView(v);

        txvw_title_00 = (TextView) v.findViewById(R.id.txvw_title_00);
        txvw_description_00 = (TextView) v.findViewById(R.id.txvw_description_00);
        mrly_call_00 = (MaterialRippleLayout) v.findViewById(R.id.mrly_call_00);
        mrly_report_00 = (MaterialRippleLayout) v.findViewById(R.id.mrly_report_00);

        RelativeLayout
                rvly_body_00 = v.findViewById(R.id.rvly_body_00),
                rvly_success_00 = v.findViewById(R.id.rvly_success_00);


        // A corner radius of 4 dp is converted to pixels for the current screen density.
        int radiusDefault = Utility.dpToPx(context, 4);

        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", radiusDefault));

        // The first child of the status circle must be an ImageView; it is tinted white over the
        // filled oval.
        rvly_success_00.setBackground(Utility.getOvalBackground("eb560d"));
        ((ImageView) rvly_success_00.getChildAt(0)).setColorFilter(Color.WHITE);


        v.findViewById(R.id.mrly_close_00).setOnClickListener(view -> {
            // Dropping a pending timeout keeps onClose from being called a second time after a
            // manual close.
            handler.removeMessages(1);
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        mrly_report_00.setOnClickListener(view -> {
            // The screenshot runs before the report activity starts and before this dialog is
            // dismissed.
            Utility.takeScreenshot((Activity) context);
            Intent intent = new Intent(mActivity, ReportBugActivity.class);
            // The report screen receives the host Activity's class name under "ACTIVITY" and the
            // shown description under "NOTE".
            intent.putExtra("ACTIVITY", mActivity.getClass().getName());
            intent.putExtra("NOTE", txvw_description_00.getText().toString());
            mActivity.startActivity(intent);
            handler.removeMessages(1);
            // Unlike the close button and the timeout, this path does not call onClose.
            dismiss();
        });
        mrly_call_00.setOnClickListener(view -> {

            // ACTION_CALL places the call directly and needs the CALL_PHONE runtime permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:02100000000"));
            // Without the permission, only an error toast is shown; no permission request is made
            // here.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Utility.showToastError(context, "Butuh permission");
            } else {
                context.startActivity(intent);
            }
        });
        hideReport();
    }

    public void showDialog() {
        // Clearing an earlier countdown restarts the timer on each call: with setTimeOut(3000),
        // calls at 0 s and at 1 s close the dialog at 4 s.
        handler.removeMessages(1);
        this.show();
        if (time_out > 0) {
            handler.sendEmptyMessageDelayed(1, time_out);
        }

        // Runs after show, so the report button is invisible each time the dialog is displayed.
        hideReport();

    }

    public void showCall() {
        mrly_call_00.setVisibility(View.VISIBLE);
    }

    public void hideReport() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mrly_report_00.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void setTitleCustom(String title) {
        txvw_title_00.setText(title);
    }

    public void setDescriptionCustom(String description) {
        txvw_description_00.setText(description);
    }

    /**
     * Duration in milliseconds; it takes effect on the next showDialog.
     */
    public void setTimeOut(int duration){
        this.time_out = duration;
    }

    @Override
    public void onBackPressed() {
        return;
    }


    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener{
        void onClose();
    }
}
