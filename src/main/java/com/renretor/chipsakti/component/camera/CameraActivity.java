/*
 * Runs a full-screen camera screen that takes one picture and hands it back to the screen that
 * launched it. A capture view fills the window, and a control overlay is stacked on top of it. The
 * overlay's buttons trigger capture, flash, switching between cameras and closing. Each captured
 * bitmap replaces the image named by the launching intent's PATH and ID extras, and those same
 * extras come back with RESULT_OK. The camera runs only between onResume and onPause.
 */
package com.renretor.chipsakti.component.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

public class CameraActivity extends AppCompatActivity {

    private RzSelfieCaptureView mScannerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.navbarColor));

        mScannerView = new RzSelfieCaptureView(this);
        setContentView(mScannerView);
        // Only the plain preview is wanted, so the scanner's laser line and border are hidden.
        mScannerView.setLaserEnabled(false);
        mScannerView.setBorderColor(Color.TRANSPARENT);


        // Added with addContentView, so it sits above the capture view set at 29 and receives the
        // touches for the controls.
        UiScannerView scanner = new UiScannerView(this, null);
        addContentView(scanner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((TextView) findViewById(R.id.txvw_upgrade_00)).setBackground(Utility.getRectBackground("25c36d", Utility.dpToPx(this, 6)));

        scanner.setOnTakePictureListener(() -> {
            // The loading state is shown before capture starts, because the picture arrives later
            // through the capture listener.
            scanner.showLoad();
            mScannerView.capture();
        });

        // Closing takes the same path as the back key, so the caller gets RESULT_CANCELED.
        scanner.setOnCloseListener(this::onBackPressed);

        scanner.setOnFlashListener(new UiScannerView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                mScannerView.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                mScannerView.setFlash(true);
            }
        });

        // Toggle between the back and the front camera
        scanner.setSwitchListener(() -> {
            if (mScannerView.isCameraFront()) {
                mScannerView.stopCamera();
                mScannerView.startCamera();
            } else {
                mScannerView.stopCamera();
                mScannerView.startFrontCamera();   
            }
        }); 

        mScannerView.setOnCaptureListener(bmp -> {
            FileProcessing proc = new FileProcessing();
            // Any older image at the same PATH and ID is deleted before the new bitmap is saved
            // there.
            FileProcessing.deleteImage(getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
            proc.saveToTmp(bmp, getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
            proc.setOnSavedListener((path, name) -> {
                // The result carries only the location, PATH and ID, that the caller already
                // passed in, not the bitmap.
                Intent intent = new Intent();
                intent.putExtra("PATH", getIntent().getStringExtra("PATH"));
                intent.putExtra("ID", getIntent().getStringExtra("ID"));
                setResult(RESULT_OK, intent);
                finish();
            });
        });
    }

    public void onResume() {
        super.onResume();
        // Opened on every resume, because onPause stops the camera whenever the screen leaves the
        // foreground.
        mScannerView.startCamera();
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller sees a cancel rather than an unset
        // result.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
