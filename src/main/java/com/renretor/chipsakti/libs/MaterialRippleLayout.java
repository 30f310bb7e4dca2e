package com.renretor.chipsakti.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's name for the served com.balysv ripple layout, which draws the ripple. The library
 * hands click listeners to its single child, so this class makes sure a child exists before a
 * listener is set and lets performClick on the layout reach that listener.
 */
public class MaterialRippleLayout extends com.balysv.materialripple.MaterialRippleLayout {

    public MaterialRippleLayout(Context context) {
        super(context);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The library throws when there is no child to take the listener; an empty one stands in.
        if (getChildCount() == 0) addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnClickListener(onClickListener);
    }

    @Override
    public boolean performClick() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.hasOnClickListeners()) return child.performClick();
        return super.performClick();
    }
}
