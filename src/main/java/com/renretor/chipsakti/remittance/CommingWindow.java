/*
 * A non-cancelable dialog that shows a title and a message in a panel which slides up when shown
 * and slides down when dismissed, with the window closing after that animation. Callers fill the
 * text through setMessage and setTitleCustome. The optional listener is read when the close button
 * is tapped, so it must be set before that tap to be notified.
 */
package com.renretor.chipsakti.remittance;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class CommingWindow extends Dialog {

    private TextView txvw_title_00, txvw_body_00;
    private LinearLayout lnly_body_00;
    private OnHomeClickListener mLIstener;

    public CommingWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wlmp = Objects.requireNonNull(getWindow()).getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.iki_remittance_window_soon, null);
        setContentView(view);

        RelativeLayout rvly_body_01 = (RelativeLayout) view.findViewById(R.id.rvly_body_01);
        lnly_body_00 = (LinearLayout) view.findViewById(R.id.lnly_body_00);
        txvw_body_00 = (TextView) view.findViewById(R.id.txvw_body_00);
        txvw_title_00 = (TextView) view.findViewById(R.id.txvw_title_00);

        // The body starts invisible so show() can reveal it with the slide-up animation rather
        // than drawing it at once.
        lnly_body_00.setVisibility(View.INVISIBLE);

        // Converted once so both size arguments of the rounded background scale with screen
        // density.
        int tenDp = Utility.dpToPx(getContext(), 10);

        rvly_body_01.setBackground(Utility.getRectBackground("CCffffff", 0, 0, tenDp, tenDp));

        // The listener runs right after dismiss() starts, while the real window close is still
        // pending.
        view.findViewById(R.id.mrly_close_00).setOnClickListener(view1 -> {
            dismiss();
            if (mLIstener != null)
                mLIstener.onClick();
        });

    }

    @Override
    public void show() {
        super.show();
        Animation slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setVisibility(View.VISIBLE);
        lnly_body_00.setAnimation(slide_up);
    }

    @Override
    public void dismiss() {
        Animation slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setVisibility(View.INVISIBLE);
        lnly_body_00.setAnimation(slide_up);

        // The window closes 450 ms later so the slide-down animation can play first; each
        // dismiss() call posts its own delayed close.
        new Handler().postDelayed(() -> CommingWindow.super.dismiss(), 450);
    }

    public void setMessage(String message) {
        this.txvw_body_00.setText(message);

    }

    public void setTitleCustome(String title) {
        this.txvw_title_00.setText(title);

    }

    /**
     * Because the dialog is not cancelable, the superclass call does not close it, so the explicit
     * dismiss() closes it with the slide-down animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public void setOnHomeClickListener(OnHomeClickListener mLIstener) {
        this.mLIstener = mLIstener;
    }

    public interface OnHomeClickListener {
        public void onClick();
    }

}
