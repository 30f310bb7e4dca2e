/*
 * Opens a camera preview for photographing an identity card and returns the photo to the caller
 * through the activity result. The caller passes "PATH" and "ID" extras. These name where the
 * image is stored, and the same values are sent back with RESULT_OK once the new bitmap is saved.
 * A full-screen overlay sits on top of the preview and forwards its buttons (shoot, close, flash,
 * switch camera) to the capture view. The camera runs only between onResume and onPause.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.KtpCaptureView;
import com.renretor.chipsakti.libs.FileProcessing;

public class CameraKTPActivity extends AppCompatActivity {

    private KtpCaptureView mScannerView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor( getResources().getColor(R.color.navbarColor));
        }

        mScannerView = new KtpCaptureView(this);
        // The capture view is the base layer. The overlay added below is stacked over it at full
        // size.
        setContentView(mScannerView);

        mScannerView.setShouldScaleToFill(false);
        mScannerView.setLaserEnabled(false);
        mScannerView.setBorderColor(Color.TRANSPARENT);

        final UiKtpView uiKtpView = new UiKtpView(this, null);
        addContentView(uiKtpView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // showLoad runs before the capture starts, so the overlay shows progress until the save
        // callback finishes the activity.
        uiKtpView.setOnTakePictureListener(() -> {
            uiKtpView.showLoad();
            mScannerView.captureHorizontal();
        });

        // Closing goes through onBackPressed, so the caller receives RESULT_CANCELED just as with
        // the back key.
        uiKtpView.setOnCloseListener(this::onBackPressed);

        uiKtpView.setOnFlashListener(new UiKtpView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                mScannerView.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                mScannerView.setFlash(true);
            }
        });

        // Toggles between cameras. The running preview is stopped before the other one is started,
        // both when going back to the default camera and when going to the front one.
        uiKtpView.setSwitchListener(() -> {
            if (mScannerView.isCameraFront()){
                mScannerView.stopCamera();
                mScannerView.startCamera();
            } else {
                mScannerView.stopCamera();
                mScannerView.startFrontCamera();
            }
        });

        mScannerView.setOnCaptureListener(new KtpCaptureView.OnCaptureListener() {
            @Override
            public void OnCaptureListener(Bitmap bitmap) {
                final FileProcessing fileProcessing = new FileProcessing();

                // The file at the given PATH and ID is deleted first, so the new capture is
                // written to the same place. getIntent() here is the activity's, not the
                // listener's.
                FileProcessing.deleteImage(getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
                fileProcessing.saveToTmp(bitmap, getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
                fileProcessing.setOnSavedListener(new FileProcessing.OnImageSavedListener() {
                    @Override
                    public void OnSavedCompit(String FileName, String FilePath) {
                        // The result carries the caller's own PATH and ID back unchanged, not the
                        // file name or path passed to this callback.
                        Intent it = new Intent();
                        it.putExtra("PATH", getIntent().getStringExtra("PATH"));
                        it.putExtra("ID", getIntent().getStringExtra("ID"));
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.startCamera();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, because the default back handling finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with startCamera in onResume, so the camera is held only while the
        // activity is in the foreground.
        mScannerView.stopCamera();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
