/*
 * Dialog on a transparent theme, centred horizontally. It shows a title, body and button text
 * supplied at show time, and passes taps on the home button to a single registered listener.
 * Tapping the root layout or pressing back dismisses it.
 */
package com.renretor.chipsakti.account.upgrade;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class SuccessWindow extends Dialog {

    private final TextView txvw_title_00;
    private final TextView txvw_body_00;
    private final TextView txvw_button_00;

    @SuppressLint("ClickableViewAccessibility")
    public SuccessWindow(Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(layoutParams);
        setTitle(null);
        // Cancelling is disabled, so only the explicit dismiss calls in this class close the
        // dialog.
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.account_upgrade_window_success, null);
        setContentView(view);

        RelativeLayout rvly_body_00;
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        rvly_body_00.setBackground(Utility.getRectBackground("ffffff",
                Utility.dpToPx(getContext(), 10)));
        txvw_title_00 = view.findViewById(R.id.txvw_title_00);
        txvw_body_00 = view.findViewById(R.id.txvw_body_00);
        txvw_button_00 = view.findViewById(R.id.txvw_button_00);

        // With no listener set, the home button does nothing, not even dismiss.
        findViewById(R.id.mrly_home_00).setOnClickListener(view12 -> {
            if(mLIstener!=null){
                mLIstener.onClick();
                dismiss();
            }
        });
        findViewById(R.id.lnly_root_00).setOnClickListener(view13 -> dismiss());
    }

    /**
     * The views are bound in the constructor, so setting their text just after super.show()
     * updates the dialog already on screen.
     */
    public void show(String title, String body, String buttonTxt) {
        super.show();
        txvw_body_00.setText(body);
        txvw_title_00.setText(title);
        txvw_button_00.setText(buttonTxt);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dialog.onBackPressed cancels only cancelable dialogs, and this one is not, so this
        // explicit dismiss is what closes it on back.
        dismiss();
    }

    private OnHomeClickListener mLIstener;

    public interface OnHomeClickListener{
        void onClick();
    }

    public void setOnHomeClickListener(OnHomeClickListener listener){
        this.mLIstener=listener;
    }
}
