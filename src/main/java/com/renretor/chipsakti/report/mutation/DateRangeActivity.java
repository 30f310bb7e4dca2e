/*
 * Keeps two Calendar objects for the ends of the range and one DatePicker that both ends share;
 * editStart decides which Calendar a picked date writes to and which label is drawn black. Every
 * change goes through show, which rewrites both labels from the calendars, so the labels hold no
 * state of their own.
 */
package com.renretor.chipsakti.report.mutation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date range. Tapping "Dari" or "Sampai" chooses which end the date picker edits; the
 * start never passes the end. Apply returns RESULT_OK with START and END as "dd MMMM yyyy" in the
 * default locale, the pattern every caller parses. It opens on the current month up to today.
 */
public class DateRangeActivity extends AppCompatActivity {
    public static final String START = "START";
    public static final String END = "END";
    public static final String FORMAT = "dd MMMM yyyy";

    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean editStart = true;
    private TextView txvw_start_00, txvw_end_00;
    private DatePicker dtpk_date_00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_mutation_activity_daterange);
        txvw_start_00 = findViewById(R.id.txvw_start_00);
        txvw_end_00 = findViewById(R.id.txvw_end_00);
        dtpk_date_00 = findViewById(R.id.dtpk_date_00);

        // Start moves to the first of the current month while end stays at now, which also becomes
        // the latest date the picker allows, so no date after today can be chosen.
        start.set(Calendar.DAY_OF_MONTH, 1);
        dtpk_date_00.setMaxDate(end.getTimeInMillis());
        dtpk_date_00.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> onPicked(year, month, day));

        txvw_start_00.setOnClickListener(v -> select(true));
        txvw_end_00.setOnClickListener(v -> select(false));
        findViewById(R.id.bbtn_cancel_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.bbtn_apply_00).setOnClickListener(v -> apply());
        show();
    }

    private void select(boolean isStart) {
        editStart = isStart;
        Calendar c = isStart ? start : end;
        // Moves the picker to the chosen end's date so it shows what that end holds.
        dtpk_date_00.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        show();
    }

    private void onPicked(int year, int month, int day) {
        Calendar c = editStart ? start : end;
        c.set(year, month, day);
        // The other end follows when the range would turn around.
        if (start.after(end)) {
            // Example: with start at 1 March and end at 10 March, editing start to 15 March pushes
            // end to 15 March, and editing end to 20 February pulls start back to 20 February.
            if (editStart) end.setTimeInMillis(start.getTimeInMillis());
            else start.setTimeInMillis(end.getTimeInMillis());
        }
        show();
    }

    private void show() {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        txvw_start_00.setText(getString(R.string.daterange_start) + "\n" + format.format(start.getTime()));
        txvw_end_00.setText(getString(R.string.daterange_end) + "\n" + format.format(end.getTime()));
        txvw_start_00.setTextColor(editStart ? Color.BLACK : Color.GRAY);
        txvw_end_00.setTextColor(editStart ? Color.GRAY : Color.BLACK);
    }

    private void apply() {
        // A new formatter in the default locale on each call, so month names follow the device
        // language.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        Intent data = new Intent();
        data.putExtra(START, format.format(start.getTime()));
        data.putExtra(END, format.format(end.getTime()));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Cancel comes through here too, so both ways out report RESULT_CANCELED with no extras.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
