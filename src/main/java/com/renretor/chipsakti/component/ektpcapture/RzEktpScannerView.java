package com.renretor.chipsakti.component.ektpcapture;

import android.content.Context;

/**
 * e-KTP scanner of the account upgrade: the card frame without laser, the captured card always
 * landscape.
 */
public class RzEktpScannerView extends EktpScannerView {
    public RzEktpScannerView(Context context) {
        super(context);
        setLaserEnabled(false);
    }

    @Override
    public void capture() {
        takePicture(true);
    }
}
