/*
 * Shows a dismissible pop-up of four balance actions and reports the chosen one as a number
 * through OnSelectedMenuListener. initLayout tints each item, registers this dialog as the click
 * handler for the four ripple buttons and hides the body; show then reveals the body with a
 * zoom-in animation. onClick maps the clicked view to a code from 1 to 4, calls the listener if
 * one is set, and closes the dialog.
 */
package com.renretor.chipsakti.home.v2;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.themeapps.ThemeApps;

public class BalanceMenuDialog extends MyDialog implements View.OnClickListener{

    /**
     * Optional; when it is null, a matched tap still dismisses the dialog but reports nothing.
     */
    private OnSelectedMenuListener onSelectedMenuListener;
    private LinearLayout lnly_tranfr_00;
    private LinearLayout lnly_topup_00;
    private LinearLayout lnly_pay_00;
    private LinearLayout lnly_mutation_00;
    private RelativeLayout rvly_body_00;

    public BalanceMenuDialog(Context activity) {
        super(activity);
    }

    @Override
    protected void initLayout(View layout) {
        setColorNavbarDark();
        setCancelable(true);
        // A click on the root view closes the dialog without reporting a choice.
        layout.findViewById(R.id.rvly_root_00).setOnClickListener(view -> dismiss());

        MaterialRippleLayout btn_topup = layout.findViewById(R.id.mrly_topup_00);
        MaterialRippleLayout btn_transfer = layout.findViewById(R.id.mrly_tranfr_00);
        MaterialRippleLayout btn_pay = layout.findViewById(R.id.mrly_pay_00);
        MaterialRippleLayout btn_mutation = layout.findViewById(R.id.mrly_mutation_00);
        lnly_topup_00 = layout.findViewById(R.id.lnly_topup_00);
        lnly_tranfr_00 = layout.findViewById(R.id.lnly_tranfr_00);
        lnly_pay_00 = layout.findViewById(R.id.lnly_pay_00);
        lnly_mutation_00 = layout.findViewById(R.id.lnly_mutation_00);
        rvly_body_00 = layout.findViewById(R.id.rvly_body_00);

        setColorItem(lnly_topup_00);
        setColorItem(lnly_tranfr_00);
        setColorItem(lnly_pay_00);
        setColorItem(lnly_mutation_00);

        btn_topup.setOnClickListener(this);
        btn_transfer.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        btn_mutation.setOnClickListener(this);
        // Hidden here so show() can make it visible with the zoom-in animation each time the
        // dialog opens.
        rvly_body_00.setVisibility(View.GONE);
    }

    private void setColorItem(LinearLayout linearLayout) {
        // Assumes each item layout holds an ImageView at index 0 and a TextView at index 1; any
        // other child order throws ClassCastException here.
        ImageView imvw = (ImageView) linearLayout.getChildAt(0);
        TextView txvw = (TextView) linearLayout.getChildAt(1);
        imvw.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        txvw.setTextColor(ThemeApps.getTextHeaderColor(mActivity));
    }

    @Override
    public void show() {
        super.show();
        // Clears any earlier animation before attaching a new one, so reopening the dialog replays
        // the zoom-in from the start.
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in));
        rvly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayout() {
        return R.layout.home_v2_dialog_balancemenu;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the four item layouts: topup 1, transfer 2, pay 3,
        // mutation 4. A view matching none of them does nothing and leaves the dialog open.
        if(view == lnly_topup_00){
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(1);
            }
            dismiss();
        } else if(view == lnly_tranfr_00){
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(2);
            }
            dismiss();
        } else if(view == lnly_pay_00){
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(3);
            }
            dismiss();
        } else if(view == lnly_mutation_00){
            if(onSelectedMenuListener != null){
                onSelectedMenuListener.onSelected(4);
            }
            dismiss();
        }
    }

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    /**
     * Receives the code from 1 to 4 of the chosen item.
     */
    public interface OnSelectedMenuListener {
        void onSelected(int menu);
    }
}
