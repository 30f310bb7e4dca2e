/*
 * Confirmation dialog whose body slides up when shown. Its confirm button calls OnRejectListener
 * and closes the dialog, and cancel slides the body down before closing. The button listeners are
 * set in show(), so the buttons respond only after show() has run.
 */
package com.renretor.chipsakti.contact.customer;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;

public class DeleteCustomerDialog extends MyDialog {
    private MaterialRippleLayout mrly_cancel_00;
    private MaterialRippleLayout mrly_reject_00;

    private LinearLayout lnly_body_00;

    public DeleteCustomerDialog(Context context) {
        super(context);
    }

    /**
     * Can also be set through setOnRejectListener. It is read when the confirm button is tapped,
     * not when show() runs.
     */
    public OnRejectListener onRejectListener;
    @Override protected int setLayout() { return R.layout.contact_customer_dialog_delete; }

    @Override protected void initLayout(View view) {
        mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);
        mrly_reject_00 = view.findViewById(R.id.mrly_reject_00);

        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        // Hidden here so that show() can animate it into view.
        lnly_body_00.setVisibility(View.GONE);

    }

    @Override public void show() {
        super.show();
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_body_00.setVisibility(View.VISIBLE);

        // Dismisses only when a listener is set; without one the tap leaves the dialog open.
        mrly_reject_00.setOnClickListener(view -> {
            if (onRejectListener != null) {
                onRejectListener.onReject();
                dismiss();
            }
        });

        // Waits 200 ms so the slide-down plays before the body is hidden and the dialog closes.
        mrly_cancel_00.setOnClickListener(view -> {
            lnly_body_00.clearAnimation();
            lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
            new Handler().postDelayed(()->{
                lnly_body_00.setVisibility(View.GONE);
                dismiss();
            }, 200);
        });

    }

    public void setOnRejectListener(OnRejectListener listener) {
        onRejectListener = listener;
    }

    public interface OnRejectListener {
        void onReject();
    }

}
