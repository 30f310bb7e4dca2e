/*
 * Confirmation sheet for cancelling a transaction, built on MyDialog through its setLayout and
 * initLayout hooks. The body panel starts hidden and slides in on show. The reject row reports to
 * OnRejectListener and closes the dialog, while the cancel row slides the panel out and closes
 * after 200 ms.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;

public class CancelTransDialog extends MyDialog {

    private LinearLayout lnly_body_00;
    private MaterialRippleLayout mrly_cancel_00;
    private MaterialRippleLayout mrly_reject_00;
    public OnRejectListener onRejectListener;

    public CancelTransDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_dialog_cancel;
    }

    @Override
    protected void initLayout(View view) {
        mrly_cancel_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_cancel_00);
        mrly_reject_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_reject_00);
        lnly_body_00 = (LinearLayout) view.findViewById(R.id.lnly_body_00);

        // Hidden here so that show can reveal it with the slide-in animation.
        lnly_body_00.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();

        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_body_00.setVisibility(View.VISIBLE);

        // Listeners are set on every show call, replacing the earlier ones; with no
        // OnRejectListener the reject row leaves the dialog open.
        mrly_reject_00.setOnClickListener(view -> {
            if (onRejectListener != null) {
                onRejectListener.onReject();
                dismiss();
            }
        });

        mrly_cancel_00.setOnClickListener(view -> {
            lnly_body_00.clearAnimation();
            lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));

            // The 200 ms delay lets the slide-out animation play before the panel is hidden and
            // the dialog dismissed.
            new Handler().postDelayed(() -> {
                lnly_body_00.setVisibility(View.GONE);
                dismiss();
            }, 200);
        });
    }

    public void setOnRejectListener(OnRejectListener onRejectListener) {
        this.onRejectListener = onRejectListener;
    }

    public interface OnRejectListener {
        void onReject();
    }
}
