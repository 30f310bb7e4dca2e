/*
 * Hosts an RzBarScannerView under a UiScannerView overlay and returns the first QR text to its
 * caller. The overlay's flash toggle drives the camera flash, and its close button acts as back.
 * The camera runs only between onResume and onPause.
 */
package com.renretor.chipsakti.component.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import me.dm7.barcodescanner.zbar.Result;

/**
 * Full-screen QR scanner started for a result: the first code read comes back as RESULT_OK with
 * the raw text in the "CODE" extra; close or back gives RESULT_CANCELED. The caller holds the
 * CAMERA permission before starting it.
 */
public class QrSacnnerActivity extends AppCompatActivity implements RzBarScannerView.ResultHandler {
    public static final String CODE = "CODE";

    private RzBarScannerView scvw_rz_00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        scvw_rz_00 = new RzBarScannerView(this);
        UiScannerView ui_sacnner_00 = new UiScannerView(this, null);
        root.addView(scvw_rz_00, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(ui_sacnner_00, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        ui_sacnner_00.setOnFlashListener(new UiScannerView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                scvw_rz_00.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                scvw_rz_00.setFlash(true);
            }
        });
        // Back finishes without setResult, so the caller gets RESULT_CANCELED.
        ui_sacnner_00.setOnCloseListener(this::onBackPressed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before starting, because a result can be delivered as soon as frames
        // arrive.
        scvw_rz_00.setResultHandler(this);
        scvw_rz_00.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume opens it again.
        scvw_rz_00.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Runs on the main thread; the view stops reading after this one code, so finish is
        // reached once.
        setResult(RESULT_OK, new Intent().putExtra(CODE, result.getContents()));
        finish();
    }
}
