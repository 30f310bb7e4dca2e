/*
 * Shows a non-cancelable success dialog on a white card with fixed title, body and button text,
 * and hands the button press to an optional OnHomeClickListener. It closes through the plain
 * Dialog.dismiss(), with no animation.
 */
package com.renretor.chipsakti.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class UpdatePsWindow extends Dialog {

    private OnHomeClickListener mLIstener;

    public UpdatePsWindow(@NonNull final Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);

        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.account_upgrade_window_success, null);
        setContentView(view);

        // layout
        RelativeLayout rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        // White fill with corners rounded by 10 dp, converted to pixels.
        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(getContext(), 10)));

        // Looked up on the dialog itself, which works because setContentView has already attached
        // the inflated view.
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        TextView txvw_body_00 = findViewById(R.id.txvw_body_00);
        TextView txvw_button_00 = findViewById(R.id.txvw_button_00);

        txvw_title_00.setText("Update Berhasil");
        txvw_body_00.setText("Aplikasi berhasil di update. Silahkan restart aplikasi.");
        txvw_button_00.setText("RESTART");

        view.findViewById(R.id.mrly_home_00).setOnClickListener(view1 -> {
            // With no listener set, a tap is ignored and the dialog stays open; otherwise it
            // closes before the listener runs.
            if (mLIstener != null) {
                dismiss();
                mLIstener.onClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call cannot cancel a non-cancelable dialog, so the back key closes it through
        // this dismiss().
        super.onBackPressed();
        dismiss();
    }

    public void setOnHomeClickListener(OnHomeClickListener listener) {
        mLIstener = listener;
    }

    public interface OnHomeClickListener {
        void onClick();
    }
}
