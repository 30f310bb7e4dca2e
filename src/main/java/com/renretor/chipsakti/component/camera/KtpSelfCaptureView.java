package com.renretor.chipsakti.component.camera;

import android.content.Context;

/**
 * Camera for a selfie holding the ID card (KTP): a portrait guide frame for the face and card.
 */
public class KtpSelfCaptureView extends SelfieCaptureView {
    public KtpSelfCaptureView(Context context) {
        super(context);
        guideRatio = 3f / 4f;
    }
}
