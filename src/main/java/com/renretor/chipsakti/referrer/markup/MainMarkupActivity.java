/*
 * A menu screen with two tiles that open the prepaid or the postpaid global-margin editor. Each
 * tile forwards this activity's own launching intent, with its target class changed, so extras
 * such as "package_id_agent" reach the editor unchanged.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Intent;
import android.graphics.Color;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class MainMarkupActivity extends MyActivity{

    private MaterialRippleLayout mrly_prepaid_00;
    private MaterialRippleLayout mrly_pospaid_00;

    @Override
    protected int setLayout() {
        return R.layout.reffer_markup_activity_main;
    }

    @Override
    protected void initLayout() {
        mrly_prepaid_00 = (MaterialRippleLayout) findViewById(R.id.mrly_prepaid_00);
        mrly_prepaid_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#cecece"), Color.WHITE));
        mrly_pospaid_00 = (MaterialRippleLayout) findViewById(R.id.mrly_pospaid_00);
        mrly_pospaid_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#cecece"), Color.WHITE));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_prepaid_00.setOnClickListener(view -> {
            // getIntent returns this activity's intent object, and setClass retargets it in place,
            // so each tile press points the same intent at its own editor before starting it.
            Intent m = getIntent();
            m.setClass(mActivity, GlobalPrepaidActivity.class);
            startActivity(m);
        });
        // This mirrors the prepaid tile, opening GlobalPostActivity with the same forwarded
        // extras.
        mrly_pospaid_00.setOnClickListener(view -> {
            Intent m = getIntent();
            m.setClass(mActivity, GlobalPostActivity.class);
            startActivity(m);
        });
    }
}
