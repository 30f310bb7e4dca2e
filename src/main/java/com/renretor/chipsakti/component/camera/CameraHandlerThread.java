/*
 * Opens the camera on its own background thread so the main thread is not blocked. The opened
 * camera is then handed to the capture view back on the main thread.
 */
package com.renretor.chipsakti.component.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;

@SuppressWarnings("deprecation")
public class CameraHandlerThread extends HandlerThread {
    private SelfieCaptureView mScannerView;
    private static final String LOG_TAG = "CameraHandlerThread";

    public CameraHandlerThread(SelfieCaptureView scannerView) {
        super("CameraHandlerThread");
        mScannerView = scannerView;
        // Started right away, so that getLooper() in startCamera already has a looper to post to.
        start();
    }

    // Opens the camera on this background thread, then sets up the preview on the main thread
    public void startCamera(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(() -> {
            final Camera camera = CameraUtils.getCameraInstance(cameraId);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The preview is set up on the main thread, because view work must happen there.
            mainHandler.post(() -> {
                mScannerView.setupCameraPreview(CameraWrapper.getWrapper(camera, cameraId));
            });
        });
    }
}
