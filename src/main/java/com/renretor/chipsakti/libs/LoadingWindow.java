/*
 * Builds its whole view in code: a 48 dp indeterminate spinner centred in a FrameLayout, on a
 * title-less dialog whose window background is transparent, so only the spinner shows.
 */
package com.renretor.chipsakti.libs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Modal spinner over the screen. It cannot be cancelled by the user; the caller dismisses it.
 */
public class LoadingWindow extends Dialog {

    public LoadingWindow(Context context) {
        super(context);
        // Must come before setContentView, since the platform rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // For example, density 2.0 gives 96 px and density 1.5 gives 72 px.
        int size = dp(context, 48);
        root.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root);
        Window window = getWindow();
        // Without this the default dialog frame would show around the spinner.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
