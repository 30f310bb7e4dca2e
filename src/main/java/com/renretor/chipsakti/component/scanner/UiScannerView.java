/*
 * Draws a white square viewfinder in its own onDraw and adds a close button and a flash button,
 * both ImageViews sized in dp. Each button only calls its listener. flashOn is this view's own
 * copy of the state and is never read back from the camera, so the host keeps the two in step.
 */
package com.renretor.chipsakti.component.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Overlay over the scanner preview: a square viewfinder frame, a flash toggle and a close button.
 * The toggle reports its new state through OnFlashListener; the camera is the host's.
 */
public class UiScannerView extends FrameLayout {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView imvw_flash_00;
    private boolean flashOn = false;
    private OnFlashListener onFlashListener;
    private OnCloseListener onCloseListener;

    public UiScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the frame is never drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * density);
        framePaint.setColor(Color.WHITE);
        // 48 dp buttons with 16 dp margins; at density 3.0 that is 144 px and 48 px.
        int size = Math.round(48 * density);
        int margin = Math.round(16 * density);

        ImageView imvw_close_00 = new ImageView(context);
        imvw_close_00.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams closeParams = new LayoutParams(size, size, Gravity.TOP | Gravity.START);
        closeParams.setMargins(margin, margin, margin, margin);
        addView(imvw_close_00, closeParams);
        imvw_close_00.setOnClickListener(v -> {
            if (onCloseListener != null) onCloseListener.onClose();
        });

        imvw_flash_00 = new ImageView(context);
        imvw_flash_00.setImageResource(android.R.drawable.ic_menu_camera);
        imvw_flash_00.setAlpha(0.5f);
        LayoutParams flashParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The bottom margin is twice the others, 32 dp.
        flashParams.setMargins(margin, margin, margin, margin * 2);
        addView(imvw_flash_00, flashParams);
        imvw_flash_00.setOnClickListener(v -> setFlashOn(!flashOn));
    }

    /**
     * Also fires the listener when called from code, so a host that calls it to reset the icon
     * also switches the flash.
     */
    public void setFlashOn(boolean on) {
        flashOn = on;
        // A half-transparent icon means off, an opaque one means on.
        imvw_flash_00.setAlpha(on ? 1f : 0.5f);
        if (onFlashListener == null) return;
        if (on) onFlashListener.onTurnOn();
        else onFlashListener.onTurnOff();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is 65% of the shorter side, centred: on 1080×1920 the side is 702, left 189,
        // top 609.
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    public void setOnFlashListener(OnFlashListener listener) {
        onFlashListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public interface OnFlashListener {
        void onTurnOff();

        void onTurnOn();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
