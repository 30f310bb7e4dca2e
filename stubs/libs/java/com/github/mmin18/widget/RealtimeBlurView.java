// Stand-in for com.github.mmin18:realtimeblurview (not served): a plain View with a translucent overlay colour, no blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int OVERLAY = 0xAAFFFFFF;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(OVERLAY);
    }

    public void setOverlayColor(int color) {
        setBackgroundColor(color);
    }
}
