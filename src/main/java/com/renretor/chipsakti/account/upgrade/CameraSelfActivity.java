/*
 * Opens a camera preview for a self photo and returns it through the activity result, in the same
 * way as the card camera. It reads "PATH" and "ID" from the starting intent. It deletes any image
 * already stored there and saves the captured bitmap under those values. Then it finishes with
 * RESULT_OK and echoes both extras back. A full-screen overlay drives shooting, flash, closing and
 * camera switching. The preview is started in onResume and stopped in onPause.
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
import com.renretor.chipsakti.component.camera.KtpSelfCaptureView;
import com.renretor.chipsakti.libs.FileProcessing;

public class CameraSelfActivity extends AppCompatActivity {

    private KtpSelfCaptureView mScannerView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The guard is needed because setStatusBarColor is available only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor( getResources().getColor(R.color.navbarColor));
        }

        mScannerView = new KtpSelfCaptureView(this);
        // The preview becomes the content view. The overlay is then added over it with
        // MATCH_PARENT in both directions.
        setContentView(mScannerView);

        // Turns off the scanner's laser and makes its border transparent, so only the overlay's
        // drawing shows over the preview.
        mScannerView.setShouldScaleToFill(false);
        mScannerView.setLaserEnabled(false);
        mScannerView.setBorderColor(Color.TRANSPARENT);

        final UiKtpSelfView uiKtpSelfView = new UiKtpSelfView(this, null);
        addContentView(uiKtpSelfView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Uses capture() rather than the horizontal capture of the card screen. The loading state
        // stays up until finish() closes the screen.
        uiKtpSelfView.setOnTakePictureListener(() -> {
            uiKtpSelfView.showLoad();
            mScannerView.capture();
        });

        // Routing close through onBackPressed makes it report RESULT_CANCELED.
        uiKtpSelfView.setOnCloseListener(this::onBackPressed);

        uiKtpSelfView.setOnFlashListener(new UiKtpSelfView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                mScannerView.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                mScannerView.setFlash(true);
            }
        });

        // If the front camera is active, it switches to the default camera. Otherwise it switches
        // to the front one. Each branch stops the preview before starting the new one.
        uiKtpSelfView.setSwitchListener(() -> {
            if (mScannerView.isCameraFront()){
                mScannerView.stopCamera();
                mScannerView.startCamera();
            } else {
                mScannerView.stopCamera();
                mScannerView.startFrontCamera();
            }
        });

        mScannerView.setOnCaptureListener(new KtpSelfCaptureView.OnCaptureListener() {
            @Override
            public void OnCaptureListener(Bitmap bitmap) {
                final FileProcessing fileProcessing = new FileProcessing();

                // Removes the earlier image for this PATH and ID before saving, so the stored
                // photo is replaced rather than duplicated.
                FileProcessing.deleteImage(getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
                fileProcessing.saveToTmp(bitmap, getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
                fileProcessing.setOnSavedListener(new FileProcessing.OnImageSavedListener() {
                    @Override
                    public void OnSavedCompit(String FileName, String FilePath) {
                        // The caller gets back the same PATH and ID it sent and can find the saved
                        // image from them.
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
        // This is set before super, since super.onBackPressed finishes the activity with whatever
        // result was last set.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the preview on pause. onResume starts it again when the activity returns.
        mScannerView.stopCamera();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
