/*
 * Shows a dismissible pop-up with two bonus entries and reports the chosen one as 1 or 2 through
 * OnSelectedMenuListener before closing. The body is hidden in initLayout and revealed with a
 * zoom-in animation in show, which is also where the entry click handlers are attached.
 */
package com.renretor.chipsakti.home.v2;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyDialog;

public class BonusMenuDialog extends MyDialog {

    private RelativeLayout rvly_bonustrans_00;
    private RelativeLayout rvly_bonusbidding_00;
    private RelativeLayout rvly_body_00;
    /**
     * Optional; if it is null, a tap on an entry only dismisses the dialog.
     */
    private OnSelectedMenuListener onSelectedMenuListener;

    public BonusMenuDialog(Context activity) {
        super(activity);
    }

    @Override
    protected void initLayout(View layout) {
        setColorNavbarDark();
        setCancelable(true);
        layout.findViewById(R.id.rvly_root_00).setOnClickListener(view -> dismiss());
        rvly_body_00 = layout.findViewById(R.id.rvly_body_00);
        // Starts hidden; show() makes it visible with the animation.
        rvly_body_00.setVisibility(View.GONE);
        rvly_bonustrans_00 = layout.findViewById(R.id.rvly_bonustrans_00);
        rvly_bonusbidding_00 = layout.findViewById(R.id.rvly_bonusbidding_00);
    }

    @Override
    public void show() {
        super.show();
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in));
        rvly_body_00.setVisibility(View.VISIBLE);

        // Handlers are set on every show(), and setOnClickListener replaces the earlier one, so
        // repeated opens do not stack handlers; rvly_bonustrans_00 reports 1.
        rvly_bonustrans_00.setOnClickListener(view -> {
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(1);
            }
            dismiss();
        });

        // rvly_bonusbidding_00 reports 2 and then closes the dialog in the same way.
        rvly_bonusbidding_00.setOnClickListener(view -> {
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(2);
            }
            dismiss();
        });
    }
    @Override
    protected int setLayout() {
        return R.layout.home_v2_dialog_bonusmenu;
    }

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    /**
     * Receives 1 or 2 for the chosen entry.
     */
    public interface OnSelectedMenuListener {
        void onSelected(int menu);
    }
}
