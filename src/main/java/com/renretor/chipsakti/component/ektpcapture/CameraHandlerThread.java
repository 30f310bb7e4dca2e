/*
 * Construction starts the looper thread, so startCamera can be called straight away. Each call
 * queues one camera open on that thread, followed by one preview setup on the main looper.
 */
package com.renretor.chipsakti.component.ektpcapture;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;

/**
 * Opens the camera on a separate thread and hands it to the scanner view on the main thread.
 */
public class CameraHandlerThread extends HandlerThread {

  private static final String LOG_TAG = "CameraHandlerThread";
  private EktpScannerView mScannerView;

  public CameraHandlerThread(EktpScannerView scannerView) {
    super("CameraHandlerThread");
    this.mScannerView = scannerView;
    // The thread is started here so that getLooper in startCamera has a looper; getLooper waits
    // until that looper is ready.
    start();
  }

  public void startCamera(final int cameraId) {
    final Handler handler = new Handler(getLooper());
    handler.post(
        () -> {
          final Camera camera = CameraUtils.getCameraInstance(cameraId);
          final Handler mainHandler = new Handler(Looper.getMainLooper());

          mainHandler.post(() -> mScannerView.setupCameraPreview(CameraWrapper.getWrapper(camera, cameraId)));
        });
  }
}
