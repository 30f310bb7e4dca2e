/*
 * A two-button confirmation dialog whose body slides up when shown and whose buttons report the
 * user's choice through OnActionListener. initLayout binds the views and hides the body. show()
 * then animates the body in and attaches both click handlers. The five-argument show() does the
 * same and then fills the title, the two descriptions and the top and bottom labels. The listener
 * field is public, so it can be assigned directly or through setOnActionListener.
 */
package com.renretor.chipsakti.deposit.transfer;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;

public class ConfirmDialog extends MyDialog {

    private LinearLayout lnly_body_00;
    private TextView txvw_title_00, txvw_desc_00, txvw_desc_11;
    private MaterialRippleLayout mrly_cancel_00, mrly_reject_00;
    private TextView txvw_top_00, txvw_bottom_00;
    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View container) {
        mrly_cancel_00  = container.findViewById(R.id.mrly_cancel_00);
        mrly_reject_00  = container.findViewById(R.id.mrly_reject_00);

        lnly_body_00    = container.findViewById(R.id.lnly_body_00);

        txvw_title_00   = container.findViewById(R.id.txvw_title_00);
        txvw_desc_00    = container.findViewById(R.id.txvw_desc_00);
        txvw_desc_11    = container.findViewById(R.id.txvw_desc_11);
        txvw_bottom_00  = container.findViewById(R.id.txvw_bottom_00);
        txvw_top_00     = container.findViewById(R.id.txvw_top_00);

        // hiding first
        lnly_body_00.setVisibility(View.GONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.auth_activation_dialog_confirm;
    }

    @Override
    public void show() {
        super.show();
        // The body starts GONE after initLayout, so it appears only here, with the push-up
        // animation attached before it becomes visible.
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_body_00.setVisibility(View.VISIBLE);


        // Reject reports action 0 and cancel reports action 1; with no listener set, neither
        // button dismisses the dialog.
        mrly_reject_00.setOnClickListener(v -> {
            if (onActionListener != null){
                onActionListener.onAction(0);
                dismiss();
            }
        });
        mrly_cancel_00.setOnClickListener(v -> {
            lnly_body_00.clearAnimation();
            // The push-down animation is swapped in, but when a listener is set, dismiss() follows
            // in the same click.
            lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
            if (onActionListener != null){
                onActionListener.onAction(1);
                dismiss();
            }
        });
    }

    /**
     * Calls show() first so the body is animated in and the handlers are attached, then overwrites
     * all five labels with the given strings.
     */
    public void show(String title, String desc, String desc_sub, String bottom, String top){
        show();
        txvw_title_00.setText(title);
        txvw_desc_00.setText(desc);
        txvw_desc_11.setText(desc_sub);
        txvw_bottom_00.setText(bottom);
        txvw_top_00.setText(top);
    }

    public interface OnActionListener{
        void onAction(int action);
    }

    public OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
