package com.renretor.chipsakti.libs;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan that takes a Typeface object (for fonts from resources), optionally with a text
 * colour. A null typeface leaves the text's own.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;
    private final Integer color;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
        color = null;
    }

    public CustomTypefaceSpan(String family, Typeface type, int color) {
        super(family);
        newType = type;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds);
        if (color != null) ds.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint);
    }

    private void applyCustomTypeFace(Paint paint) {
        if (newType == null) return;
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Styles the new face lacks are faked, as TextView does.
        int fake = oldStyle & ~newType.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(newType);
    }
}
