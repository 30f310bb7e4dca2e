// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): bar and line data drawn in one chart.
package com.github.mikephil.charting.data;

/**
 * Holds only bar and line data; MPAndroidChart's also takes scatter, candle and bubble data.
 */
public class CombinedData {
    private BarData mBarData;
    private LineData mLineData;

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public float getXMin() {
        float a = mBarData != null ? mBarData.getXMin() : Float.MAX_VALUE, b = mLineData != null ? mLineData.getXMin() : Float.MAX_VALUE;
        float m = Math.min(a, b);
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getXMax() {
        return Math.max(mBarData != null ? mBarData.getXMax() : 0f, mLineData != null ? mLineData.getXMax() : 0f);
    }

    public float getYMax() {
        return Math.max(mBarData != null ? mBarData.getYMax() : 0f, mLineData != null ? mLineData.getYMax() : 0f);
    }
}
