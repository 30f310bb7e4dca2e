// Stand-in for me.dm7.barcodescanner:core (not served): opens a device camera; where there is none (as here) it gives null.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraUtils {

    /** The default (back) camera, or null. */
    public static Camera getCameraInstance() {
        return getCameraInstance(getDefaultCameraId());
    }

    public static int getDefaultCameraId() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int defaultId = -1;
        for (int id = 0; id < count; id++) {
            defaultId = id;
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return id;
        }
        return defaultId;
    }

    /** The camera with that id (-1: the default one), or null when it cannot be opened. */
    public static Camera getCameraInstance(int cameraId) {
        try {
            if (cameraId == -1) cameraId = getDefaultCameraId();
            return cameraId < 0 ? null : Camera.open(cameraId);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isFlashSupported(Camera camera) {
        if (camera == null) return false;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getFlashMode() == null) return false;
        List<String> modes = parameters.getSupportedFlashModes();
        return modes != null && !modes.isEmpty() && !(modes.size() == 1 && modes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF));
    }
}
