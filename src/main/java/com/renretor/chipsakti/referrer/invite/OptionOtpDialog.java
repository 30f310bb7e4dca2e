/*
 * Lets the user pick how an OTP should be delivered and reports "WA" or "SMS" to a listener. The
 * body starts invisible in initLayout and slides in each time show runs. Either choice, or a tap
 * on the root area, dismisses the dialog.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class OptionOtpDialog extends MyDialog {

    private MaterialRippleLayout mrly_send_00;
    private MaterialRippleLayout mrly_sms_00;
    private RelativeLayout rvly_body_00;
    private OnSelectedListener onSelectedListener;

    /**
     * Being protected, it can only be created from this package or a subclass.
     */
    protected OptionOtpDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.reff_dialog_reqotp;
    }

    @Override
    protected void initLayout(View mView) {
        rvly_body_00 = mView.findViewById(R.id.rvly_body_00);
        rvly_body_00.setVisibility(View.INVISIBLE);

        mrly_send_00 = mView.findViewById(R.id.mrly_send_00);
        mrly_sms_00 = mView.findViewById(R.id.mrly_sms_00);

        // Both buttons get rounded rectangle backgrounds from hex colour strings, with a 6 dp
        // corner radius converted to pixels.
        mrly_sms_00.setBackground(Utility.getRectBackground("ED920F", Utility.dpToPx(mActivity, 6)));
        mrly_send_00.setBackground(Utility.getRectBackground("24CD63", Utility.dpToPx(mActivity, 6)));
        mView.findViewById(R.id.rvly_root_00).setOnClickListener(v -> dismiss());

    }

    @Override
    public void show() {
        super.show();
        // The animation is attached before the body turns visible, so it plays as the body
        // appears.
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        rvly_body_00.setVisibility(View.VISIBLE);

        // Click handlers are set again on each show; dismiss runs before the callback, so the
        // listener acts while the dialog is already closing.
        mrly_send_00.setOnClickListener(v -> {
            dismiss();
            if (onSelectedListener != null)
                onSelectedListener.OnSelected("WA");
        });

        mrly_sms_00.setOnClickListener(v -> {
            dismiss();
            if(onSelectedListener!=null)
                onSelectedListener.OnSelected("SMS");
        });
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }


    public interface OnSelectedListener{
        void OnSelected(String method);
    }
}
