/*
 * Shows a modal fingerprint prompt that slides in and out with animations. The next button
 * dismisses the dialog and then calls the OnNextListener, and the cancel button only dismisses it.
 * The "don't" button, wired in show(Activity), inserts a FingerFB entry with an empty mpin and
 * showAllert "false". Once the insert reports back, it sets the GlobalData.FLAG_INFO_FINGERPRINT
 * setting to "true". Callers must use show(Activity) rather than plain show() for the animation
 * and that button to work.
 */
package com.renretor.chipsakti.account.pin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.fingerprint.FingerFB;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.data.GlobalData;

import java.util.Objects;

public class InfoFingerWindow extends Dialog {
    private OnNextListener mLIstener;
    private RelativeLayout rvly_root_00;
    private AccountDB mAccount;

    public InfoFingerWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.gravity= Gravity.CENTER_HORIZONTAL;

        getWindow().setAttributes(lp);
        setTitle(null);
        // The dialog is not cancelable, so outside touches do not close it; only its buttons and
        // the back key handled below end it.
        setCancelable(false);
        setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.account_pin_window_fingerinfo, null);
        setContentView(v);

        rvly_root_00 = v.findViewById(R.id.rvly_root_00);
        // The root starts INVISIBLE so nothing is visible until show() runs the slide-in
        // animation.
        rvly_root_00.setVisibility(View.INVISIBLE);

        // method onclick button
        findViewById(R.id.mrly_next_00).setOnClickListener(view -> {
            dismiss();
            if (mLIstener != null) {
                mLIstener.onClick();
            }
        });

        findViewById(R.id.mrly_cancel_00).setOnClickListener(view -> {
            dismiss();
        });
    }

    public void show(Activity activity) {
        super.show();

        // show dialog with animation
        Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);

        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(startAnimation);

        // Account data is reloaded on every show, so the FingerFB entry uses the current member
        // id.
        mAccount = new AccountDB();
        mAccount.getData(activity);

        findViewById(R.id.mrly_dont_00).setOnClickListener(view -> {
            FingerFB fingerFB = new FingerFB(activity);
            fingerFB.memberid = mAccount.memberID;
            fingerFB.mpin = "";
            fingerFB.showAllert = "false";
            fingerFB.insert();

            // Saving the setting and dismissing both wait for the insert callback, which runs this
            // code whatever error_code it reports.
            fingerFB.setOnInsertListener((json, error_code) -> {
                SettingDB settingDB = new SettingDB();
                settingDB.id = GlobalData.FLAG_INFO_FINGERPRINT;
                settingDB.value = "true";
                settingDB.insert(activity);

                dismiss();
            });
        });
    }

    @Override
    public void dismiss() {
        // Hides the root with the slide-out animation, then waits 450 ms before the real dismiss
        // so the animation can play.
        Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);

        rvly_root_00.setVisibility(View.INVISIBLE);
        rvly_root_00.setAnimation(startAnimation);

        new Handler().postDelayed(() -> {
            super.dismiss();
        }, 450);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the base call does not close it; the dismiss()
        // after it does, with the animation.
        super.onBackPressed();

        dismiss();
    }

    public interface OnNextListener {
        void onClick();
    }

    public void setOnNextListener(OnNextListener mLIstener) {
        this.mLIstener = mLIstener;
    }
}
