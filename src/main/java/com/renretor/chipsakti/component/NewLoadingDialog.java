/*
 * A MyDialog subclass that inflates component_dialog_newloading and turns its progress bar into a
 * tinted indeterminate spinner, with a white navigation bar set through the inherited
 * setWhiteNavbar.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyDialog;

public class NewLoadingDialog extends MyDialog {


    public NewLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View layout_view) {
        setWhiteNavbar();

        ProgressBar prgr_status_00 = layout_view.findViewById(R.id.prgr_status_00);

        prgr_status_00.setIndeterminate(true);
        // SRC_IN replaces the drawable's colors with the given one while keeping its shape.
        prgr_status_00.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1476cf"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected int setLayout() {
        return R.layout.component_dialog_newloading;
    }
}
