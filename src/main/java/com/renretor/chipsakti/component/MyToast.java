/*
 * Builds a toast body entirely in code, without a layout file: a horizontal row holding an icon
 * and a white message on a translucent black card. The icon stays hidden until setIcon is called.
 * Callers set the icon and the message, then show wraps this view in a new Toast.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast body built in code: a tinted icon beside the message on a dark rounded card. show puts it
 * in a Toast with the given duration and gravity.
 */
public class MyToast extends LinearLayout {
    private final ImageView imvw_icon_00;
    private final TextView txvw_message_00;

    public MyToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp converts density-independent units to pixels; at a density of 2.0 the 12 dp padding
        // becomes 24 px.
        int pad = dp(context, 12);
        setPadding(pad, pad, pad, pad);
        GradientDrawable card = new GradientDrawable();
        // ARGB value: alpha 0xCC leaves the black card partly see-through.
        card.setColor(0xCC000000);
        card.setCornerRadius(dp(context, 10));
        setBackground(card);
        imvw_icon_00 = new ImageView(context);
        imvw_icon_00.setVisibility(GONE);
        int size = dp(context, 20);
        LayoutParams lp = new LayoutParams(size, size);
        // Half the padding, 6 dp, separates the icon from the text.
        lp.rightMargin = pad / 2;
        addView(imvw_icon_00, lp);
        txvw_message_00 = new TextView(context);
        txvw_message_00.setTextColor(Color.WHITE);
        addView(txvw_message_00);
    }

    public void setIcon(int drawableId, int color) {
        imvw_icon_00.setImageResource(drawableId);
        // SRC_IN keeps the drawable's shape but paints every opaque pixel in the given colour.
        imvw_icon_00.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        imvw_icon_00.setVisibility(VISIBLE);
    }

    public void setMessage(String message) {
        txvw_message_00.setText(message);
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public void show(int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setView(this);
        toast.show();
    }

    private static int dp(Context context, int value) {
        // Rounded to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 20 dp at 2.625 gives
        // 52.5, which rounds to 53.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
