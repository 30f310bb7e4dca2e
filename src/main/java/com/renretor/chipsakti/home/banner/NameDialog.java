/*
 * Dialog that asks for a name. show(value) prefills the text field and slides the white body in,
 * and the OK button passes the typed text to the listener and closes the dialog. The body is
 * hidden when the layout is built, so it only appears together with its entrance animation.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class NameDialog extends MyDialog {

    private LinearLayout lnly_body_00;
    private EditText edtx_name_00;
    private OnSelectedListener onSelectedListener;

    protected NameDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.home_banner_dialog_name;
    }

    @Override
    protected void initLayout(View view) {

        edtx_name_00 = view.findViewById(R.id.edtx_name_00);
        MaterialRippleLayout mrly_ok_00 = view.findViewById(R.id.mrly_ok_00);

        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        mrly_ok_00.setBackground(Utility.getRectBackground("0a93f3", Utility.dpToPx(mActivity, 4)));
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity, 4)));

        lnly_body_00.setVisibility(View.INVISIBLE);

        mrly_ok_00.setOnClickListener(view1 -> {
            // Without a listener, tapping OK does nothing and the dialog stays open.
            if (onSelectedListener != null) {
                onSelectedListener.OnSelected(edtx_name_00.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * Calls super.show() before touching the field and body that initLayout assigned. The text is
     * replaced on every call, so an earlier entry never carries over.
     */
    public void show(String value) {
        super.show();
        edtx_name_00.setText(value);
        lnly_body_00.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in));
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void OnSelected(String name);
    }
}
