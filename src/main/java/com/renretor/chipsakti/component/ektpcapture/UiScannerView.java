package com.renretor.chipsakti.component.ektpcapture;

import android.content.Context;
import android.util.AttributeSet;

import com.renretor.chipsakti.R;

/**
 * Controls laid over the e-KTP scanner: the camera's shutter, close and flash, each forwarded to an
 * optional listener, over the e-KTP hint.
 */
public class UiScannerView extends com.renretor.chipsakti.component.camera.UiScannerView {

    public UiScannerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.component_ektpcapture_view_uiscanner);
    }
}
