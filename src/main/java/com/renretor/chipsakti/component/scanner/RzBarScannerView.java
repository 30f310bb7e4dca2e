/*
 * Shows a portrait camera preview in a SurfaceView and decodes preview frames for a QR code. The
 * preview starts only once both the camera (startCamera) and the surface (surfaceCreated) exist,
 * whichever comes last. Frames are decoded on the camera callback thread. The reading flag,
 * cleared on the first hit, gates further decoding, and the result is posted to the main thread.
 */
package com.renretor.chipsakti.component.scanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import me.dm7.barcodescanner.zbar.Result;

/**
 * Camera preview that reads QR codes. Preview frames (NV21) are decoded with zxing; the first code
 * read goes to the ResultHandler once, on the main thread, and reading pauses until
 * resumeCameraPreview. startCamera/stopCamera follow the host's onResume/onPause.
 */
@SuppressWarnings("deprecation")
public class RzBarScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "RzBarScannerView";

    private final SurfaceView surfaceView;
    /**
     * One reader with QR-only hints, reused for every frame and reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private ResultHandler resultHandler;
    /**
     * Set by the surface callbacks; startPreview needs a live surface as well as an open camera.
     */
    private boolean surfaceReady = false;
    private boolean flash = false;
    /**
     * Volatile because it is written on the main thread and read on the preview callback thread.
     */
    private volatile boolean reading = false;

    public RzBarScannerView(Context context) {
        this(context, null);
    }

    public RzBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // TRY_HARDER spends more time per frame for more reliable reads.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            // Camera.open() takes the first back-facing camera. It returns null when there is none
            // and throws when the camera is busy or not permitted; either way the view shows no
            // preview.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.d(TAG, "no camera: " + e.getMessage());
        }
        if (camera == null) return;
        // Only the on-screen preview is turned to portrait; the frame bytes keep the sensor's
        // orientation.
        camera.setDisplayOrientation(90);
        // Applies a flash state that was chosen before the camera was open.
        applyFlash();
        reading = true;
        if (surfaceReady) startPreview();
    }

    public void stopCamera() {
        reading = false;
        if (camera == null) return;
        // The callback is cleared before release, so no frame arrives for a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Reads again after a result, with the given handler. */
    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        reading = true;
    }

    public void setFlash(boolean on) {
        flash = on;
        applyFlash();
    }

    private void applyFlash() {
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            String mode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // An unsupported mode is skipped silently; the flag stays set and is tried again when
            // the camera reopens.
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.d(TAG, "flash: " + e.getMessage());
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "preview: " + e.getMessage());
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!reading || data == null || cam == null) return;
        // The frame size is read from the camera each time, because decodeFrame needs it to index
        // the bytes.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decodeFrame(data, size.width, size.height);
        if (text != null) deliver(text);
    }

    /** The QR text in a greyscale-first (NV21/YUV) frame, or null when none is found. */
    private String decodeFrame(byte[] data, int width, int height) {
        try {
            // The crop covers the whole frame; only the first width×height bytes, the luminance
            // plane, are read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Reset in finally, so state from one frame never carries into the next.
            reader.reset();
        }
    }

    /** Hands a read code to the handler once; further codes wait for resumeCameraPreview. */
    private void deliver(String text) {
        // The check-and-clear lets only the first decoded code through.
        if (!reading) return;
        reading = false;
        final Result result = new Result();
        result.setContents(text);
        mainHandler.post(() -> {
            // A null handler drops the result, and reading stays off until resumeCameraPreview.
            if (resultHandler != null) resultHandler.handleResult(result);
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open; surfaceCreated restarts the preview on the new surface.
        if (camera != null) camera.stopPreview();
    }

    public interface ResultHandler {
        void handleResult(Result result);
    }
}
