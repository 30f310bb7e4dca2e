// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): a plain View that keeps its data and draws simple bars and lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A plain View that keeps axes, legend and description but draws only bars, lines and x labels,
 * unlike MPAndroidChart, which also draws y labels, grid, legend, description and values and
 * handles touches and highlights.
 */
public class CombinedChart extends View {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData mData;
    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    /**
     * Only stored: drawing never reads these, unlike MPAndroidChart, where they change what is
     * drawn.
     */
    private boolean mDrawGridBackground, mDrawBarShadow, mHighlightFullBar;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    public void setData(CombinedData data) {
        mData = data;
        invalidate();
    }

    public CombinedData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom() - 24f;
        if (w <= 0 || h <= 0) return;
        float xMin = mXAxis.getAxisMinimum(mData.getXMin() - 0.5f), xMax = mXAxis.getAxisMaximum(mData.getXMax() + 0.5f);
        // Every set is scaled against the left axis; the right axis and each set's axis dependency
        // are ignored.
        float yMin = mAxisLeft.getAxisMinimum(0f), yMax = mAxisLeft.getAxisMaximum(mData.getYMax());
        if (xMax <= xMin || yMax <= yMin) return;
        float sx = w / (xMax - xMin), sy = h / (yMax - yMin);
        for (DrawOrder order : mDrawOrder) {
            // Only BAR and LINE draw anything; BUBBLE, CANDLE and SCATTER in the order are
            // skipped.
            if (order == DrawOrder.BAR && mData.getBarData() != null) {
                for (BarDataSet set : mData.getBarData().getDataSets()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    for (BarEntry e : set.getEntries()) {
                        float cx = left + (e.getX() - xMin) * sx;
                        canvas.drawRect(cx - sx * 0.35f, top + h - (e.getY() - yMin) * sy, cx + sx * 0.35f, top + h, mPaint);
                    }
                }
            } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                for (LineDataSet set : mData.getLineData().getDataSets()) {
                    Path path = new Path();
                    boolean first = true;
                    for (Entry e : set.getEntries()) {
                        float px = left + (e.getX() - xMin) * sx, py = top + h - (e.getY() - yMin) * sy;
                        // Segments are always straight, whatever the set's mode.
                        if (first) path.moveTo(px, py); else path.lineTo(px, py);
                        first = false;
                    }
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(set.getLineWidth());
                    mPaint.setColor(set.getColor());
                    canvas.drawPath(path, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    for (Entry e : set.getEntries())
                        canvas.drawCircle(left + (e.getX() - xMin) * sx, top + h - (e.getY() - yMin) * sy, set.getCircleRadius(), mPaint);
                }
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(20f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.getGranularity(), 1e-3f);
            // Labels always go below the plot, whatever the x axis position.
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step)
                canvas.drawText(mXAxis.getFormattedLabel(x), left + (x - xMin) * sx, top + h + 20f, mPaint);
        }
    }
}
