// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): the data sets of one kind of chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    protected final List<T> mDataSets = new ArrayList<>();

    @SafeVarargs
    public ChartData(T... sets) {
        mDataSets.addAll(Arrays.asList(sets));
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin());
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax());
        return m == -Float.MAX_VALUE ? 0f : m;
    }

    /**
     * Starts at zero, so data with only negative y values gives 0, unlike MPAndroidChart's true
     * maximum.
     */
    public float getYMax() {
        float m = 0f;
        for (T s : mDataSets) m = Math.max(m, s.getYMax());
        return m;
    }
}
