package com.renretor.chipsakti.component.camera;

import android.content.Context;

/**
 * Full-screen camera for a selfie or any free photo: no guide frame, the whole picture is kept.
 */
public class RzSelfieCaptureView extends SelfieCaptureView {
    public RzSelfieCaptureView(Context context) {
        super(context);
    }
}
