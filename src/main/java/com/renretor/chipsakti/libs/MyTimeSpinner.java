/*
 * A non-cancelable dialog around a 24-hour TimePicker. Each wheel change is mirrored into hour and
 * minute, and the select button hands that pair to the listener set through
 * setOnForceDismissListener. The two fields start at the current clock time, so selecting without
 * touching the picker returns that time. Back press and a tap on the root layout only dismiss,
 * with no callback.
 */
package com.renretor.chipsakti.libs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;

import java.util.Calendar;
import java.util.Objects;

public class MyTimeSpinner extends Dialog {

    private TimePicker time_pick_00;
    private int hour, minute;

    private OnCloseListener mLIstener;

    public MyTimeSpinner(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wlp = Objects.requireNonNull(getWindow()).getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlp);
        this.setTitle(null);
        // setCancelable(false) blocks the default cancel; onBackPressed below still dismisses
        // explicitly, so back closes the dialog without a result.
        this.setCancelable(false);
        this.setOnCancelListener(null);

        View v = LayoutInflater.from(context).inflate(R.layout.component_window_timepicket, null);
        setContentView(v);

        RelativeLayout lneriBody = v.findViewById(R.id.rvly_body_00);
        lneriBody.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(getContext(), 4)));

        time_pick_00 = v.findViewById(R.id.time_pick_00);
        // In 24-hour mode hourOfDay reaches the listener as 0 to 23 with no AM/PM step.
        time_pick_00.setIs24HourView(true);
        time_pick_00.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            this.hour = hourOfDay;
            this.minute = minute;
        });

        // The dialog is dismissed before the callback and again after it; dismissing a dialog that
        // is already closed has no further effect.
        findViewById(R.id.mrly_select_00).setOnClickListener(v1 -> {
            dismiss();
            if (mLIstener != null) {
                mLIstener.onSelected(hour, minute);
                dismiss();
            }
        });

        // A tap on the root layout closes the dialog without calling the listener.
        findViewById(R.id.lnly_root_00).setOnClickListener(v1 -> dismiss());

        // Defaults so that selecting without moving the picker still reports a time, the current
        // one.
        Calendar clr = Calendar.getInstance();
        hour = clr.get(Calendar.HOUR_OF_DAY);
        minute = clr.get(Calendar.MINUTE);
    }

    /**
     * Moves the picker to the given time; hour is 0 to 23 because the picker is in 24-hour mode.
     */
    public void setValue(int hour, int minute){
        time_pick_00.setCurrentHour(hour);
        time_pick_00.setCurrentMinute(minute);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * The listener receives the selected time; with null, selecting only dismisses.
     */
    public void setOnForceDismissListener(OnCloseListener listener){ mLIstener = listener; }

    public interface OnCloseListener{ void onSelected(int hour, int minute); }

}
