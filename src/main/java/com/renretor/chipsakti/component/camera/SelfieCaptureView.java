/*
 * One capture view's life: startCamera picks a lens id, the handler thread opens that lens and
 * calls setupCameraPreview, and the preview starts once both the camera and the surface exist, in
 * whichever order they arrive. startPreview and the SurfaceHolder callbacks check the shared state
 * mCamera and mSurfaceReady. mBusy blocks a second takePicture until the JPEG callback runs, and
 * after each shot the preview is started again. stopCamera releases the camera and quits the
 * thread. Subclasses shape the view through guideRatio and takePicture.
 */
package com.renretor.chipsakti.component.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

import me.dm7.barcodescanner.core.CameraWrapper;

/**
 * Camera preview that takes one still picture. The camera is opened on a CameraHandlerThread and
 * handed back through setupCameraPreview; capture() gives the listener the JPEG as a Bitmap turned
 * upright (and mirrored back for the front camera). A guide frame of guideRatio (width / height,
 * 0 for none) is drawn over the preview in the border colour, with an optional laser line.
 */
@SuppressWarnings("deprecation")
public class SelfieCaptureView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "SelfieCaptureView";

    public interface OnCaptureListener {
        void OnCaptureListener(Bitmap bitmap);
    }

    private final SurfaceView mSurface;
    private CameraHandlerThread mCameraHandlerThread;
    private Camera mCamera;
    /**
     * -1 until a lens is chosen; it also selects the CameraInfo used for every rotation.
     */
    private int mCameraId = -1;
    /**
     * mLaser starts on, so a guide frame gets its red centre line unless setLaserEnabled(false) is
     * called; mBusy stays true from takePicture until its callback.
     */
    private boolean mFlash = false, mLaser = true, mScaleToFill = true, mSurfaceReady = false, mBusy = false;
    private final Paint mBorderPaint = new Paint(), mLaserPaint = new Paint();
    /**
     * KtpCaptureView sets 85.6 / 54, about 1.585, and KtpSelfCaptureView sets 0.75.
     */
    protected float guideRatio = 0;
    private OnCaptureListener mListener;

    public SelfieCaptureView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke widths are in dp, 4 dp for the border and 2 dp for the laser line, converted
        // by the screen density.
        mBorderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.WHITE);
        mLaserPaint.setColor(Color.RED);
        mLaserPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mSurface = new SurfaceView(context);
        mSurface.getHolder().addCallback(this);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCaptureListener(OnCaptureListener listener) {
        mListener = listener;
    }

    /** The back camera. */
    public void startCamera() {
        startCamera(findCamera(Camera.CameraInfo.CAMERA_FACING_BACK));
    }

    public void startFrontCamera() {
        startCamera(findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT));
    }

    public void startCamera(int cameraId) {
        mCameraId = cameraId;
        openCameraOnThread(cameraId);
    }

    /** Opens the camera off the main thread; the thread calls setupCameraPreview when done. */
    protected void openCameraOnThread(int cameraId) {
        // One thread is kept and reused for every later startCamera until stopCamera drops it.
        if (mCameraHandlerThread == null) mCameraHandlerThread = new CameraHandlerThread(this);
        mCameraHandlerThread.startCamera(cameraId);
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first camera facing the requested way. With none facing that way it falls
        // back to camera 0, and it returns -1 only when the device has no camera.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    /** wrapper is null when the camera could not be opened: the preview area then stays black. */
    public void setupCameraPreview(CameraWrapper wrapper) {
        // Any camera already held is released first, so switching lenses never keeps two open.
        releaseCamera();
        if (wrapper == null || wrapper.mCamera == null) {
            Log.d(TAG, "no camera " + mCameraId);
            return;
        }
        mCamera = wrapper.mCamera;
        mCameraId = wrapper.mCameraId;
        // A flash choice made before the camera was ready is applied now.
        applyFlash();
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (mSurfaceReady) startPreview();
    }

    private void startPreview() {
        if (mCamera == null) return;
        try {
            mCamera.setPreviewDisplay(mSurface.getHolder());
            // Set before startPreview, from the lens mounting and the current screen rotation.
            mCamera.setDisplayOrientation(displayRotation());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    public void stopCamera() {
        releaseCamera();
        if (mCameraHandlerThread != null) {
            mCameraHandlerThread.quit();
            mCameraHandlerThread = null;
        }
    }

    private void releaseCamera() {
        if (mCamera == null) return;
        try {
            mCamera.stopPreview();
        } catch (Exception ignored) {
            // the preview was not running
        }
        mCamera.release();
        mCamera = null;
        // Clearing mBusy lets a new camera take pictures even if the release cut a capture short.
        mBusy = false;
    }

    public boolean isCameraFront() {
        // Out-of-range ids, including -1 before any start, count as not front.
        if (mCameraId < 0 || mCameraId >= Camera.getNumberOfCameras()) return false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void setFlash(boolean on) {
        mFlash = on;
        applyFlash();
    }

    private void applyFlash() {
        if (mCamera == null) return;
        try {
            Camera.Parameters p = mCamera.getParameters();
            // Null when the lens has no flash; the wish then stays only in mFlash.
            List<String> modes = p.getSupportedFlashModes();
            // Torch mode keeps the light on during the preview, not just for the shot.
            String mode = mFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                p.setFlashMode(mode);
                mCamera.setParameters(p);
            }
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    public void setLaserEnabled(boolean enabled) {
        mLaser = enabled;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    /** false keeps the guide frame inside the view with a margin, true lets it span the width. */
    public void setShouldScaleToFill(boolean fill) {
        mScaleToFill = fill;
        invalidate();
    }

    /** Takes a picture and hands the upright Bitmap to the listener; ignored while one is taken. */
    public void capture() {
        takePicture(false);
    }

    protected void takePicture(final boolean horizontal) {
        // No camera, or a capture already running: the call is dropped without notice.
        if (mCamera == null || mBusy) return;
        mBusy = true;
        try {
            mCamera.takePicture(null, null, (data, camera) -> {
                mBusy = false;
                // Decoding can give null; then the listener is not called, but the preview still
                // restarts.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    bitmap = upright(bitmap);
                    // -90 turns a portrait picture to landscape, so a 3000x4000 result becomes
                    // 4000x3000.
                    if (horizontal && bitmap.getHeight() > bitmap.getWidth()) bitmap = rotate(bitmap, -90, false);
                    if (mListener != null) mListener.OnCaptureListener(bitmap);
                }
                // Taking a picture stops the camera preview, so it is restarted after every shot.
                startPreview();
            });
        } catch (Exception e) {
            mBusy = false;
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    private Bitmap upright(Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A back lens mounted at 90 with the screen at 0 gives 90. A front lens at 270 with the
        // screen at 90 gives (270 + 90) % 360 = 0, and the picture is then mirrored.
        int degrees = front ? (info.orientation + screenDegrees()) % 360 : (info.orientation - screenDegrees() + 360) % 360;
        return rotate(bitmap, degrees, front);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees, boolean mirror) {
        // Neither turn nor mirror: the same Bitmap is returned without a copy.
        if (degrees == 0 && !mirror) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // Scaling after rotating mirrors left to right in the picture's final orientation.
        if (mirror) m.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private int screenDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the screen counts as not rotated.
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    private int displayRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            return (360 - (info.orientation + screenDegrees()) % 360) % 360;
        // Back lens: orientation 90 with the screen turned 90 gives (90 - 90 + 360) % 360 = 0.
        return (info.orientation - screenDegrees() + 360) % 360;
    }

    /** The guide frame in view coordinates, or null when there is none. */
    protected Rect getFrame() {
        if (guideRatio <= 0 || getWidth() == 0) return null;
        // Without fill, a twelfth of the width is kept free on each side; a 1080 px wide view gets
        // a 90 px margin.
        int margin = mScaleToFill ? 0 : getWidth() / 12;
        int w = getWidth() - 2 * margin;
        // The width sets the height first; if that is taller than the room left, the height is
        // capped and the width shrunk to keep the ratio. For a 1080x1920 view with no margin and
        // ratio 1.585, h = 681, so the frame is 1080x681 with its top at 619.
        int h = Math.min((int) (w / guideRatio), getHeight() - 2 * margin);
        if (h < (int) (w / guideRatio)) w = (int) (h * guideRatio);
        // Centred both ways; integer division drops the half pixel.
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children, including the preview surface, are drawn first, so the frame lies on top of
        // them.
        super.dispatchDraw(canvas);
        Rect frame = getFrame();
        if (frame == null) return;
        // A transparent border colour skips the rectangle but still allows the laser line.
        if (mBorderPaint.getColor() != Color.TRANSPARENT) canvas.drawRect(frame, mBorderPaint);
        if (mLaser) canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), mLaserPaint);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Nothing to restart before setupCameraPreview has supplied a camera.
        if (mCamera == null) return;
        try {
            mCamera.stopPreview();
        } catch (Exception ignored) {
            // not running yet
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, a later setupCameraPreview leaves the start to the next
        // surfaceCreated.
        mSurfaceReady = false;
        if (mCamera != null) mCamera.stopPreview();
    }
}
