/*
 * Shows a selling report screen. Two toggle buttons swap a table fragment and a chart fragment
 * inside one frame, and four period tabs (today, yesterday, week, month) pick a period. Choosing a
 * period restyles the tabs and sends a broadcast whose action names that period, with SELL and
 * BASIC int arrays as extras for every period except today. Switching between table and chart
 * always posts a return to the today period 100 ms later, so a period chosen earlier does not
 * carry over to the new fragment.
 */
package com.renretor.chipsakti.report.selling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class SellingActivity extends MyActivity {
    /**
     * Each ripple button's first child is the ImageView or TextView that this class casts and
     * recolours, so the layout must keep that child order or the casts fail.
     */
    private MaterialRippleLayout mrly_table_00, mrly_chart_00, mrly_today_00, mrly_yesterday_00, mrly_week_00, mrly_month_00, mrly_more_00;
    private FrameLayout frame_body_00;

    @Override
    protected void initLayout() {
        this.setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        mrly_table_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_table_00);
        mrly_chart_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_chart_00);

        mrly_today_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_today_00);
        mrly_yesterday_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_yesterday_00);
        mrly_week_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_week_00);
        mrly_month_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_month_00);
        mrly_more_00 = (MaterialRippleLayout) this.findViewById(R.id.mrly_more_00);

        frame_body_00 = (FrameLayout) findViewById(R.id.frame_body_00);

        ((ImageView) mrly_table_00.getChildAt(0)).setColorFilter(Color.parseColor("#de000000"));
        ((ImageView) mrly_chart_00.getChildAt(0)).setColorFilter(Color.parseColor("#de000000"));


        // The today tab starts with the same blue rectangle background and white text that
        // selectParameter gives the chosen tab.
        mrly_today_00.setBackground(Utility.getRectBackground("02a6f2", Utility.getPixelValue(mActivity, 5)));
        ((TextView) mrly_today_00.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

        // Shows the table first; this also posts a today selection, so together with initData's
        // post the today broadcast can be sent twice at startup.
        selectView(0);
    }

    @Override
    protected void initData() {
        // The Handler is tied to the calling thread's looper, so the selection runs on that thread
        // after at least 100 ms.
        new Handler().postDelayed(() -> {
            selectParameter(0);
        }, 100);
    }

    @Override
    protected void initListener() {
        mrly_table_00.setOnClickListener(view -> {
            selectView(0);
        });

        mrly_chart_00.setOnClickListener(view -> {
            selectView(1);
        });

        this.findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });

        mrly_today_00.setOnClickListener(view -> {
            selectParameter(0);
        });

        mrly_yesterday_00.setOnClickListener(view -> {
            selectParameter(1);
        });

        mrly_week_00.setOnClickListener(view -> {
            selectParameter(2);
        });

        mrly_month_00.setOnClickListener(view -> {
            selectParameter(3);
        });
    }

    /**
     * Index 0 shows the table and any other value shows the chart. Both icons are first reset to
     * full opacity with the dark tint, and then the inactive one is dimmed to alpha 50 out of 255.
     */
    private void selectView(int index) {
        ImageView imageTable = (ImageView) mrly_table_00.getChildAt(0), imageChart = (ImageView) mrly_chart_00.getChildAt(0);
        imageChart.setAlpha(255);
        imageChart.setColorFilter(Color.parseColor("#de000000"));

        imageTable.setAlpha(255);
        imageTable.setColorFilter(Color.parseColor("#de000000"));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (index == 0) {
            imageChart.setAlpha(50);

            TableFragment fragment = TableFragment.newInstance();

            fragmentTransaction.replace(frame_body_00.getId(), fragment, "table");
            // Detaching and then attaching in the same transaction as the replace makes the new
            // fragment's view be torn down and built again when the transaction runs.
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            // commit only schedules the transaction, so the period broadcast below is delayed
            // instead of being sent right away.
            fragmentTransaction.commit();

            new Handler().postDelayed(() -> {
                selectParameter(0);
            }, 100);
        } else {
            imageTable.setAlpha(50);

            ChartFragment fragment = ChartFragment.newInstance();

            fragmentTransaction.replace(frame_body_00.getId(), fragment, "chart");
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();

            new Handler().postDelayed(() -> {
                selectParameter(0);
            }, 100);
        }
    }

    /**
     * Index 0 to 3 maps to today, yesterday, week and month. Every tab is first cleared to no
     * background and faded text, and then only the chosen one is highlighted and broadcast. Any
     * other index leaves all four tabs cleared and sends nothing.
     */
    private void selectParameter(int index) {
        mrly_today_00.setBackgroundResource(0);
        mrly_yesterday_00.setBackgroundResource(0);
        mrly_week_00.setBackgroundResource(0);
        mrly_month_00.setBackgroundResource(0);

        TextView textToday = ((TextView) mrly_today_00.getChildAt(0));
        textToday.setTextColor(Color.parseColor("#73000000"));

        TextView textYesterday = ((TextView) mrly_yesterday_00.getChildAt(0));
        textYesterday.setTextColor(Color.parseColor("#73000000"));

        TextView textWeek = ((TextView) mrly_week_00.getChildAt(0));
        textWeek.setTextColor(Color.parseColor("#73000000"));

        TextView textMonth = ((TextView) mrly_month_00.getChildAt(0));
        textMonth.setTextColor(Color.parseColor("#73000000"));

        if (index == 0) {
            // Today sends a bare action with no SELL or BASIC extras.
            sendBroadcast(new Intent("TODAY"));
            textToday.setTextColor(Color.parseColor("#ffffff"));
            mrly_today_00.setBackground(Utility.getRectBackground("02a6f2", Utility.getPixelValue(mActivity, 5)));
        } else if (index == 1) {
            Intent intent = new Intent("YESTERDAY");
            // Both arrays in one intent have the same length: 23 entries each here, 7 for the week
            // and 4 for the month. Index 2, for example, sends action "WEEK" whose first SELL
            // value is 120 and first BASIC value is 150.
            intent.putExtra("SELL", new int[]{0, 10, 25, 75, 40, 20, 65, 30, 30, 23, 10, 0, 25, 60, 20, 20, 20, 20, 10, 20, 0, 20, 30});
            intent.putExtra("BASIC", new int[]{0, 40, 30, 80, 50, 30, 70, 40, 40, 25, 20, 50, 30, 80, 30, 50, 30, 60, 30, 50, 30, 30, 50});
            sendBroadcast(intent);
            textYesterday.setTextColor(Color.parseColor("#ffffff"));
            mrly_yesterday_00.setBackground(Utility.getRectBackground("02a6f2", Utility.getPixelValue(mActivity, 5)));
        } else if (index == 2) {
            Intent intent = new Intent("WEEK");
            intent.putExtra("SELL", new int[]{120, 140, 135, 130, 140, 120, 165});
            intent.putExtra("BASIC", new int[]{150, 160, 150, 140, 160, 130, 180});
            sendBroadcast(intent);
            textWeek.setTextColor(Color.parseColor("#ffffff"));

            mrly_week_00.setBackground(Utility.getRectBackground("02a6f2", Utility.getPixelValue(mActivity, 5)));
        } else if (index == 3) {
            Intent intent = new Intent("MONTH");
            intent.putExtra("SELL", new int[]{1210, 1500, 1130, 1105});
            intent.putExtra("BASIC", new int[]{1500, 1600, 1500, 1400});
            sendBroadcast(intent);

            textMonth.setTextColor(Color.parseColor("#ffffff"));
            mrly_month_00.setBackground(Utility.getRectBackground("02a6f2", Utility.getPixelValue(mActivity, 5)));
        }
    }


    @Override
    protected int setLayout() {
        // The inflated layout must contain every view id that initLayout and initListener look up.
        return R.layout.report_activity_selling;
    }
}
