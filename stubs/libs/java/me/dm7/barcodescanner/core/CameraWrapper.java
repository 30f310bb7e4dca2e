// Stand-in for me.dm7.barcodescanner:core (not served): an opened camera and its id.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class CameraWrapper {
    public final Camera mCamera;
    public final int mCameraId;

    private CameraWrapper(Camera camera, int cameraId) {
        if (camera == null) throw new NullPointerException("Camera cannot be null");
        mCamera = camera;
        mCameraId = cameraId;
    }

    /** Null when no camera was opened, as in dm7. */
    public static CameraWrapper getWrapper(Camera camera, int cameraId) {
        return camera == null ? null : new CameraWrapper(camera, cameraId);
    }
}
