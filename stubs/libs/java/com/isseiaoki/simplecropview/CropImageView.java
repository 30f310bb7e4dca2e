// Stand-in for com.isseiaoki:simplecropview (not served): an ImageView that crops the loaded bitmap to a centred frame of the chosen ratio.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;

/**
 * The frame is fixed at the centre and cannot be dragged or resized as in SimpleCropView, and the
 * CIRCLE modes crop a plain square.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap source;
    private int ratioX = 1, ratioY = 1;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private final Paint framePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setCropMode(CropMode mode) {
        switch (mode) {
            case RATIO_4_3: setRatio(4, 3); break;
            case RATIO_3_4: setRatio(3, 4); break;
            case RATIO_16_9: setRatio(16, 9); break;
            case RATIO_9_16: setRatio(9, 16); break;
            // Takes the ratio of the image loaded at this moment and does not follow later loads;
            // before any load it leaves the ratio as it was.
            case FIT_IMAGE: case FREE:
                if (source != null) setRatio(source.getWidth(), source.getHeight());
                break;
            default: setRatio(1, 1);
        }
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        setRatio(ratioX, ratioY);
    }

    private void setRatio(int x, int y) {
        ratioX = Math.max(1, x);
        ratioY = Math.max(1, y);
        invalidate();
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public LoadRequest load(Uri sourceUri) {
        return new LoadRequest(this, sourceUri);
    }

    /**
     * Decodes on the calling thread and calls back before returning, where the library loads in
     * the background.
     */
    void loadNow(Uri uri, LoadCallback callback) {
        Bitmap bitmap = null;
        Throwable error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            error = e;
        }
        if (bitmap == null) {
            if (callback != null) callback.onError(error != null ? error : new IllegalStateException("cannot decode " + uri));
            return;
        }
        setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return source;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true));
    }

    /** The largest centred frame of the crop ratio inside a w x h image. */
    private Rect frame(int w, int h) {
        int fw = w, fh = (int) ((long) w * ratioY / ratioX);
        if (fh > h) {
            fh = h;
            fw = (int) ((long) h * ratioX / ratioY);
        }
        int l = (w - fw) / 2, t = (h - fh) / 2;
        return new Rect(l, t, l + fw, t + fh);
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) return null;
        Rect r = frame(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || getDrawable() == null) return;
        // outline the crop frame over the drawn image
        float[] v = new float[9];
        getImageMatrix().getValues(v);
        Rect r = frame(source.getWidth(), source.getHeight());
        float sx = v[Matrix.MSCALE_X], sy = v[Matrix.MSCALE_Y];
        canvas.drawRect(getPaddingLeft() + v[Matrix.MTRANS_X] + r.left * sx, getPaddingTop() + v[Matrix.MTRANS_Y] + r.top * sy,
                getPaddingLeft() + v[Matrix.MTRANS_X] + r.right * sx, getPaddingTop() + v[Matrix.MTRANS_Y] + r.bottom * sy, framePaint);
    }
}
