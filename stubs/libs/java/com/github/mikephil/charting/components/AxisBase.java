// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): an axis's range, granularity and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected Float mAxisMinimum, mAxisMaximum;
    protected float mGranularity = 1f;
    protected IAxisValueFormatter mFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    /**
     * Gives null when no formatter was set, unlike MPAndroidChart, which makes a default one here.
     */
    public IAxisValueFormatter getValueFormatter() {
        return mFormatter;
    }

    /**
     * Takes the axis value itself; MPAndroidChart's takes an index into the axis entries.
     */
    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }

    public float getAxisMinimum(float fallback) {
        return mAxisMinimum != null ? mAxisMinimum : fallback;
    }

    public float getAxisMaximum(float fallback) {
        return mAxisMaximum != null ? mAxisMaximum : fallback;
    }

    public float getGranularity() {
        return mGranularity;
    }
}
