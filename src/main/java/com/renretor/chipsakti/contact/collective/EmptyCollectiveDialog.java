/*
 * Bottom dialog offering to add a collective: its action button opens AddCollectiveActivity and
 * dismisses the dialog. Its body starts hidden and slides up when show(title, desc) is called. A
 * tap on the surrounding root or a downward swipe on the body dismisses it.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;
import com.renretor.chipsakti.master.MyDialog;

public class EmptyCollectiveDialog extends MyDialog {
    private RelativeLayout rvly_root_00, rvly_body_00;
    private TextView txvw_desc_00, txvw_title_00;

    public EmptyCollectiveDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View v) {
        setWhiteNavbar();
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Tambah dahulu Kolektifmu");
        ((TextView)findViewById(R.id.txvw_action_00)).setText("Tambah Kolektif");
        MaterialRippleLayout mrly_add_00 = v.findViewById(R.id.mrly_add_00);
        mrly_add_00.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AddCollectiveActivity.class);
            mActivity.startActivity(intent);
            dismiss();
        });
        rvly_root_00 = findViewById(R.id.rvly_root_00);
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        // Hidden here so the body only appears through show(title, desc), which slides it in.
        rvly_body_00.setVisibility(View.GONE);
        initListener();
    }

    private void initListener() {
        rvly_root_00.setOnClickListener(view -> {
            dismiss();
        });

        // A null click listener still marks the body clickable, so taps inside it are consumed
        // instead of reaching the root's dismiss handler.
        rvly_body_00.setOnClickListener(null);

        findViewById(R.id.rvly_body_00).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeBottom() {
                dismiss();
            }
        });
    }

    /**
     * The title and description passed here replace the text set in initLayout. clearAnimation
     * drops any animation left from an earlier showing before push_up_in is attached.
     */
    public void show(String title, String desc) {
        super.show();
        txvw_title_00.setText(title);
        txvw_desc_00.setText(desc);
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        rvly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_customer_dialog_empty;
    }

}
