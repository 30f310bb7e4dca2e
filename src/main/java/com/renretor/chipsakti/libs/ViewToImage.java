/*
 * The constructor fixes the target path at once and defers the capture with view.post. save
 * re-measures the view only when a size is given or the view has none yet. It then draws onto a
 * white ARGB bitmap and writes the JPEG. Failures are logged, not thrown, and nothing tells the
 * caller when the file is done.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a JPEG at <external storage>/CHIPSAKTI/<folder>/<name>.jpeg, where the share
 * buttons pick it up. The capture is posted to the view, so rows added just before are laid out.
 * width and height are layout sizes for the capture (MATCH_PARENT -1, WRAP_CONTENT -2, or pixels);
 * without them the view is captured at its own size.
 */
public class ViewToImage {
    private static final String TAG = "ViewToImage";
    private final File file;

    public ViewToImage(Context context, String folder, View view, String name) {
        this(context, folder, view, name, 0, 0);
    }

    public ViewToImage(Context context, String folder, View view, String name, int width, int height) {
        file = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/" + folder + "/" + name + ".jpeg");
        // The constructor returns before the file exists, and the capture runs later on the view's
        // thread.
        view.post(() -> save(context, view, width, height));
    }

    private void save(Context context, View view, int width, int height) {
        // Screen width is the fallback width for a view not yet laid out.
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        // Example: sizes 0, 0 and a view already 1080×500 skip measuring and capture it as it is.
        if (width != 0 || height != 0 || view.getWidth() == 0 || view.getHeight() == 0) {
            int w = view.getWidth() > 0 ? view.getWidth() : screen;
            // Width 0 means full available width and height 0 means content height. For example,
            // an unlaid view on a 1080 px screen is measured EXACTLY 1080 wide with unlimited
            // height.
            view.measure(spec(width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width, w),
                    spec(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, view.getHeight()));
            // Keeps the view's left and top and changes only its size.
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        }
        // A view that still has no size writes no file.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so transparent areas would otherwise not come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = file.getParentFile();
        // A failed mkdirs is only logged. The write below then fails and is logged too.
        if (dir != null && !dir.exists() && !dir.mkdirs()) Log.d(TAG, "cannot create " + dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.d(TAG, "not saved: " + e.getMessage());
        }
    }

    /**
     * Examples: spec(-1, 1080) gives EXACTLY 1080, spec(-2, …) gives UNSPECIFIED, and spec(600,
     * 1080) gives EXACTLY 600, ignoring the available size.
     */
    private static int spec(int size, int available) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT)
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT)
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
