/*
 * A transparent-themed dialog that wraps a DatePicker and reports the chosen date through
 * OnCloseListener. The constructor builds the whole view, so setValue can be called right after
 * construction. Tapping the select view dismisses the dialog and then reports year, one-based
 * month and day. Tapping the root view or pressing back dismisses it without a report.
 */
package com.renretor.chipsakti.component.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class MyDateSpinner extends Dialog {
    private OnCloseListener mLIstener;
    private DatePicker dspn_date_00;

    public MyDateSpinner(Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // Only horizontal gravity is set.
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;

        getWindow().setAttributes(wmlp);

        this.setTitle(null);
        // Cancel by back or outside touch is off; closing goes through the click handlers below
        // and onBackPressed.
        this.setCancelable(false);
        this.setOnCancelListener(null);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.component_datepicker_spiner, null);

        this.setContentView(view);
        RelativeLayout rlly_body_00 = view.findViewById(R.id.rvly_body_00);

        rlly_body_00.setBackground(
                Utility.getRectBackground("ffffff", Utility.dpToPx(getContext(), 4)));

        dspn_date_00 = view.findViewById(R.id.dspn_date_00);

        findViewById(R.id.mrly_select_00)
                .setOnClickListener(
                        view13 -> {
                            dismiss();
                            if (mLIstener != null) {
                                // DatePicker months are zero-based, so the +1 makes January report
                                // as 1. The values can still be read after dismiss because the
                                // view keeps its state.
                                mLIstener.onSelected(
                                        dspn_date_00.getYear(),
                                        dspn_date_00.getMonth() + 1,
                                        dspn_date_00.getDayOfMonth());
                            }
                        });

        findViewById(R.id.lnly_root_00)
                .setOnClickListener(
                        view1 -> {
                            dismiss();
                        });
    }

    public void setValue(int year, int month, int day) {
        // init takes a zero-based month (0 is January), unlike the one-based month that onSelected
        // reports. The null argument means no change callbacks are registered.
        dspn_date_00.init(year, month, day, null);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the dialog, even with setCancelable(false), and never calls the
        // listener.
        dismiss();
    }

    public void setOnForceDismissListener(OnCloseListener onCloseListener) {
        this.mLIstener = onCloseListener;
    }

    public interface OnCloseListener {
        void onSelected(int year, int month, int day);
    }
}
