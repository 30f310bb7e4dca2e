/*
 * Camera view for scanning an e-KTP. It keeps the selfie capture behaviour and shapes the guide
 * frame like an ID card. It opens the camera on a CameraHandlerThread that is made on first use
 * and quit by stopCamera.
 */
package com.renretor.chipsakti.component.ektpcapture;

import android.content.Context;

import com.renretor.chipsakti.component.camera.SelfieCaptureView;

/**
 * Camera for scanning the e-KTP: a card-shaped guide frame, the camera opened on this package's
 * CameraHandlerThread.
 */
public class EktpScannerView extends SelfieCaptureView {
    private CameraHandlerThread mCameraHandlerThread;

    public EktpScannerView(Context context) {
        super(context);
        // ID-1 card size in millimetres, width over height, about 1.585.
        guideRatio = 85.6f / 54f;
    }

    @Override
    protected void openCameraOnThread(int cameraId) {
        if (mCameraHandlerThread == null) mCameraHandlerThread = new CameraHandlerThread(this);
        mCameraHandlerThread.startCamera(cameraId);
    }

    @Override
    public void stopCamera() {
        super.stopCamera();
        if (mCameraHandlerThread != null) {
            mCameraHandlerThread.quit();
            mCameraHandlerThread = null;
        }
    }
}
