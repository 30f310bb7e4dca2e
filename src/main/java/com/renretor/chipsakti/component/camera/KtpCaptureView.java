package com.renretor.chipsakti.component.camera;

import android.content.Context;

/**
 * Camera for the ID card (KTP): a card-shaped guide frame (85.6 x 54 mm) and a capture that
 * always returns a landscape picture.
 */
public class KtpCaptureView extends SelfieCaptureView {
    public KtpCaptureView(Context context) {
        super(context);
        guideRatio = 85.6f / 54f;
    }

    /** Like capture(), turned to landscape when the picture came out portrait. */
    public void captureHorizontal() {
        takePicture(true);
    }
}
