/*
 * Draws two rows of bars from a list of monthly values. setData pairs each child of the first row
 * with the list entry at the same index and sizes its box against the largest value. buildAVG
 * gives every box in the second row one shared height for the average. Both rows scale a bar into
 * a span of at most 75 before Utility.dpToPx converts it, and nothing is drawn until setData
 * receives a non-empty list.
 */
package com.renretor.chipsakti.referrer.bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class ChartView extends RelativeLayout {

    private LinearLayout lnly_piston_00;
    private LinearLayout lnly_piston_01;
    /**
     * Holds the last list passed to setData; getAVG and getMax read it, so it must be set before
     * buildAVG runs.
     */
    ArrayList<BonusGrafHolder> mData;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.reffer_view_chart, this, true); // inflate the layout
        lnly_piston_00 = findViewById(R.id.lnly_piston_00);
        lnly_piston_01  = findViewById(R.id.lnly_piston_01);

    }

    public void setData(ArrayList<BonusGrafHolder> mData){

        // An empty list returns here, keeping the earlier data and bar heights.
        if (mData.size() == 0) return;
        this.mData = mData;
        buildAVG();
        for (int i = 0 ; i < lnly_piston_00.getChildCount() ; i++){
            RelativeLayout mrly = (RelativeLayout) lnly_piston_00.getChildAt(i);
            View box = mrly.getChildAt(0);
            TextView txvw = (TextView) mrly.getChildAt(1);
            txvw.setText(mData.get(i).month);

            int max = getMax();
            // Example: value 100 with max 200 gives percent 50 and percentarea 37.5, which rounds
            // to 38 before conversion.
            double le = Double.parseDouble("" + mData.get(i).value) ;
            double total = max ;
            // membuat persen dari satuan
            double percent = le / total * 100.0;
            double tinggi = 75.0;
            double percentarea = percent / 100.0 * tinggi;

            float height = Utility.dpToPx(getContext(), Math.round(percentarea));

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) box.getLayoutParams();
            // A zero value always gets a flat bar, whatever height was computed.
            if (mData.get(i).value == 0) height = 0;
            layoutParams.height = (int) height;
            box.setLayoutParams(layoutParams);
            box.setBackground(Utility.getRectBackground("80ffffff", Utility.dpToPx(getContext(), 5)));

        }
    }

    private void buildAVG() {
        TextView txvw_avrage_00 = findViewById(R.id.txvw_avrage_00);
        txvw_avrage_00.setText(getAVG() + "");

        int max = getMax();
        double le = Double.parseDouble("" + getAVG()) ;
        double total = max ;
        // membuat persen dari satuan
        double percent = le / total * 100.0;
        double tinggi = 75.0;
        double percentarea = percent / 100.0 * tinggi;

        float height1 = Utility.dpToPx(getContext(), Math.round(percentarea));

        if (mData.size() > 0) {
            // Every box in this row gets the same height, so the row reads as one average level.
            // Child i is labelled with month i, so the list needs at least as many entries as this
            // row has children.
            for (int i = 0; i < lnly_piston_01.getChildCount(); i++) {
                RelativeLayout mrly = (RelativeLayout) lnly_piston_01.getChildAt(i);
                View box = mrly.getChildAt(0);
                TextView txvw = (TextView) mrly.getChildAt(1);
                txvw.setText(mData.get(i).month);

                RelativeLayout.LayoutParams LayoutParams1 = (LayoutParams) box.getLayoutParams();
                LayoutParams1.height = (int) height1;
                box.setLayoutParams(LayoutParams1);
                box.setBackground(Utility.getRectBackground("ffffffff", Utility.dpToPx(getContext(), 5)));


            }
        }

    }

    private int getAVG() {
        double sum = 0;
        for (BonusGrafHolder bputItemHolder : mData) {
            sum = sum + bputItemHolder.value;
        }
        // The sum is divided by a fixed 6, not by the list size: values totalling 600 give 100
        // whatever the count.
        return (int) Math.round(sum / 6);
    }

    private int getMax() {
        // The maximum starts at 0, so a list of zero or negative values returns 0.
        int max = 0;
        for (BonusGrafHolder bputItemHolder : mData) {
            if (max < bputItemHolder.value) max = bputItemHolder.value;
        }
        return max;
    }
}
