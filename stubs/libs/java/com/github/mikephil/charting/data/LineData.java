// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): line data.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
