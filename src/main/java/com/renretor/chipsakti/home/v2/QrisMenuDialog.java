/*
 * Shows a dialog of three QRIS options that zooms its body into view and closes when the backdrop
 * is tapped. The first two options first read a menu setting by id and report their type only if
 * that setting is enabled for production; otherwise a coming-soon dialog opens. The third option
 * reports 3 at once. Every reported choice also closes the dialog.
 */
package com.renretor.chipsakti.home.v2;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ComingSoonDialog;
import com.renretor.chipsakti.connection.firebase.MenuSettingFB;
import com.renretor.chipsakti.master.MyDialog;

public class QrisMenuDialog extends MyDialog {

    private RelativeLayout rvly_body_00;
    private RelativeLayout rvly_bonustrans_00, rvly_bonusbidding_00, rvly_qrismutation_00;

    public QrisMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.home_v2_dialog_qrismenu;
    }

    @Override
    protected void initLayout(View view) {
        setColorNavbarDark();
        setCancelable(true);

        view.findViewById(R.id.rvly_root_00).setOnClickListener(view12 -> dismiss());

        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        // Starts hidden so the body becomes visible only through the zoom-in animation in show().
        rvly_body_00.setVisibility(View.GONE);

        rvly_bonustrans_00 = view.findViewById(R.id.rvly_bonustrans_00);
        rvly_bonusbidding_00 = view.findViewById(R.id.rvly_bonusbidding_00);
        rvly_qrismutation_00 = view.findViewById(R.id.rvly_qrismutation_00);
    }

    @Override
    public void show() {
        super.show();
        // Clears any earlier animation so each show replays the zoom from the start.
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in));
        rvly_body_00.setVisibility(View.VISIBLE);
        // Click listeners are set again on each show. Setting 1001 maps to type 1 and 1002 to type
        // 2.
        rvly_bonustrans_00.setOnClickListener(view -> check("1001", 1));
        rvly_bonusbidding_00.setOnClickListener(view -> check("1002", 2));
        rvly_qrismutation_00.setOnClickListener(view -> {
            // With no listener set, the dialog still closes.
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(3);
            dismiss();
        });
    }

    public interface OnSelectedMenuListener {
        void onSelected(int id);
    }

    private OnSelectedMenuListener onSelectedMenuListener;

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    // Only forwards the selection when the menu setting is enabled for production
    private void check(String id, int type) {
        MenuSettingFB fb = new MenuSettingFB(mActivity);
        fb.getById(id);
        fb.setOnReadListener(fb1 -> checkStatusDbug(fb1, type));
    }

    private void checkStatusDbug(MenuSettingFB fb, int type) {
        if (fb.production_status) {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(type);
            dismiss();
        } else
            new ComingSoonDialog(mActivity).show();
    }
}
