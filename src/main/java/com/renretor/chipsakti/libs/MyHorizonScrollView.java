/*
 * A HorizontalScrollView that reports each scroll change to a listener set through
 * setOnScrollListener. It passes the horizontal offset and that offset as a percentage of the
 * scrollable width. The range is the first child's measured width minus the view's inner width,
 * recomputed on every change.
 */
package com.renretor.chipsakti.libs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizonScrollView extends HorizontalScrollView {

    private OnScrollListener onScrollListener;

    public MyHorizonScrollView(Context context) {
        super(context);
    }

    public MyHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Calculations
        int scrollRange = (this.getChildAt(0)
                .getMeasuredWidth() - (getWidth() - getPaddingLeft() - getPaddingRight())
        );

        // Change the state
        if (onScrollListener != null && this.getScrollX() >= 0) {
            // Integer percent: a 1500 px child in a 500 px view with no padding gives a range of
            // 1000, so scrollX 250 yields 25.
            int scrollPercent = this.getScrollX() * 100 / scrollRange;
            onScrollListener.onChange(this.getScrollX(), scrollPercent);
        }
    }

    // Interaction with views
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    // Listener to scroll changed
    public interface OnScrollListener {
        /**
         * Receives the raw scrollX in pixels and the whole-number percentage.
         */
        void onChange(int horizontalPostion, int scrollPercent);
    }
}
