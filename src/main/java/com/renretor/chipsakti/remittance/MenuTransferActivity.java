/*
 * Screen for a transfer menu that tints the status bar and gives four text views the same blue
 * oval background. It loads no data and wires no listeners.
 */
package com.renretor.chipsakti.remittance;

import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class MenuTransferActivity extends MyActivity {

    @Override
    protected int setLayout() {
        return R.layout.remittance_activity_menutransfer;
    }

    @Override
    protected void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour can only be set from Lollipop on, so older devices skip this.
            // The joined string is an eight-digit ARGB value: alpha 0x33 (about 20%) over black.
            getWindow().setStatusBarColor(Color.parseColor("#" + "3" + "3000000"));
        }

        TextView txvw_one_00 = findViewById(R.id.txvw_one_00);
        TextView txvw_two_00 = findViewById(R.id.txvw_two_00);
        TextView txvw_three_00 = findViewById(R.id.txvw_three_00);
        TextView txvw_four_00 = findViewById(R.id.txvw_four_00);

        txvw_one_00.setBackground(Utility.getOvalBackground("007aff"));
        txvw_two_00.setBackground(Utility.getOvalBackground("007aff"));
        txvw_three_00.setBackground(Utility.getOvalBackground("007aff"));
        txvw_four_00.setBackground(Utility.getOvalBackground("007aff"));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
