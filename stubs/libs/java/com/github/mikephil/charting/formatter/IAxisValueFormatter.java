// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): the axis label formatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
