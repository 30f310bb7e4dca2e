/*
 * Dialog with transaction, edit and delete choices that reports the picked one as TRANSACTION,
 * EDIT or DELETE through the listener set with setChooseListener, then closes. Tapping the
 * background or the cancel button closes it without reporting anything.
 */
package com.renretor.chipsakti.contact;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class OptionWindow extends Dialog {
    private View view2;
    /**
     * One code per option row, passed to OnChooseListener.onChoose.
     */
    public static final int TRANSACTION=1, EDIT=2, DELETE=3;
    private OnChooseListener mLIstener;


    public OptionWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);

        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.contact_window_option, null);
        setContentView(view);

        LinearLayout lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        view2 = view.findViewById(R.id.view2);
        MaterialRippleLayout mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);

        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(context, 5)));
        mrly_cancel_00.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(context, 5)));

        view.findViewById(R.id.lnly_root_00).setOnClickListener(v -> {
            onBackPressed();
        });
        mrly_cancel_00.setOnClickListener(v -> {
            onBackPressed();
        });
        view.findViewById(R.id.mrly_trans_00).setOnClickListener(v -> {
            // Without a listener, a tap does nothing and the dialog stays open.
            if (mLIstener != null) {
                mLIstener.onChoose(TRANSACTION);
                dismiss();
            }

        });
        view.findViewById(R.id.mrly_edit_00).setOnClickListener(v -> {
            if (mLIstener != null) {
                mLIstener.onChoose(EDIT);
                dismiss();
            }
        });
        view.findViewById(R.id.mrly_delete_00).setOnClickListener(v -> {
            if (mLIstener != null) {
                mLIstener.onChoose(DELETE);
                dismiss();
            }
        });


    }

    /**
     * Hides the edit row together with view2; works any time after construction, since the content
     * view is set in the constructor.
     */
    public void hideEdit() {
        view2.setVisibility(View.GONE);
        findViewById(R.id.mrly_edit_00).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With setCancelable(false), the super call does not close the dialog, so dismiss is what
        // actually closes it on back, background or cancel taps.
        dismiss();
    }

    public interface OnChooseListener {
        void onChoose(int code);
    }
    public void setChooseListener(OnChooseListener listener) {
        this.mLIstener = listener;
    }
}
