// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): bar data.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... sets) {
        super(sets);
    }
}
