/*
 * Stops finger drags by answering false to touch interception and handling while the flag is off.
 * The flag can be turned on but never back off.
 */
package com.renretor.chipsakti.libs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves only through setCurrentItem (tabs) until allowSwpie() turns swiping on.
 */
public class ViewPagerNonSwipe extends ViewPager {
    private boolean swipeEnabled = false;

    public ViewPagerNonSwipe(Context context) {
        super(context);
    }

    public ViewPagerNonSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void allowSwpie() {
        swipeEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the page's children, so their buttons keep working.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit keeps every event from the pager's drag handling while swiping is off.
        return swipeEnabled && super.onTouchEvent(event);
    }
}
