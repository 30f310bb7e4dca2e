/*
 * Draws a TextView's text turned a quarter, choosing the direction once from the gravity given at
 * creation. A BOTTOM vertical gravity means bottom to top; anything else means top to bottom.
 * Measuring and drawing both lay the text out as if the view were horizontal and then turn the
 * result.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView turned a quarter: it reads top to bottom, or bottom to top when its gravity is BOTTOM.
 * Width and height are swapped when measuring.
 */
public class VerticalTextView extends AppCompatTextView {
    private final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // The BOTTOM bit only chooses the direction; it is replaced by TOP while the horizontal
        // gravity bits are kept.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped so the text is measured with the height as its line width,
        // and the result is swapped back on the next line.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        canvas.save();
        // Top-down shifts right by the width and turns 90° clockwise; bottom-up shifts down by the
        // height and turns 90° counter-clockwise. Either way the text lands inside the view.
        if (topDown) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        if (getLayout() != null) getLayout().draw(canvas);
        canvas.restore();
    }
}
