/*
 * Prompt dialog whose button opens the add-customer screen in first-customer mode. Its body slides
 * up when shown. The dialog closes on a tap on the root, on a downward swipe over the body, or
 * after it launches the add screen.
 */
package com.renretor.chipsakti.contact.customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;
import com.renretor.chipsakti.master.MyDialog;

public class EmptyContactDialog extends MyDialog {
    private RelativeLayout rvly_root_00;
    private RelativeLayout rvly_body_00;

    public EmptyContactDialog(Context context) {
        super(context);
    }

    @Override protected int setLayout() { return R.layout.contact_customer_dialog_empty; }

    @Override protected void initLayout(View view) {
        setWhiteNavbar();

        // Starts the add screen with both first and NEW set. It uses startActivity, so no result
        // comes back to a caller, and the dialog closes right after.
        MaterialRippleLayout mrly_add = view.findViewById(R.id.mrly_add_00);
        mrly_add.setOnClickListener(v->{
            Intent i = new Intent(mActivity, AddCustomerActivity.class);
            i.putExtra("first", true);
            i.putExtra("NEW", true);
            mActivity.startActivity(i);
            dismiss();
        });

        // These lookups must come before initListener, which uses both fields.
        rvly_root_00 = findViewById(R.id.rvly_root_00);
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        // Hidden so that show() can animate it in.
        rvly_body_00.setVisibility(View.GONE);

        initListener();

    }

    private void initListener() {
        rvly_root_00.setOnClickListener(v-> dismiss());
        // A null listener still marks the body clickable, so the body itself consumes taps on it.
        rvly_body_00.setOnClickListener(null);
        // A downward swipe on the body closes the dialog.
        findViewById(R.id.rvly_body_00).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override public void onSwipeBottom() {
                EmptyContactDialog.this.dismiss();
            }
        });
    }

    @Override public void show() {
        super.show();
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        rvly_body_00.setVisibility(View.VISIBLE);
    }
}
