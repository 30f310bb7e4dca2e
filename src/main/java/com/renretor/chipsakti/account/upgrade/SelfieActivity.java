/*
 * Full-screen selfie camera with a control overlay on top. The overlay's callbacks drive
 * RzSelfieCaptureView: shutter, close, flash and front/back switching. A capture is saved to a
 * temporary JPEG, passed to CropActivity, and then this screen finishes. The camera starts on
 * resume and stops on pause, so it only runs while the screen is visible.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.CropActivity;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.component.camera.RzSelfieCaptureView;
import com.renretor.chipsakti.component.camera.UiScannerView;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

public class SelfieActivity extends AppCompatActivity {
    private RzSelfieCaptureView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);


        mScannerView = new RzSelfieCaptureView(this);
        setContentView(mScannerView);
        UiScannerView uiScannerView = new UiScannerView(this, null);
        // The overlay covers the whole preview.
        addContentView(uiScannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        TextView txvw_upgrade_00 = findViewById(R.id.txvw_upgrade_00);
        txvw_upgrade_00.setBackground(Utility.getRectBackground("25c36d", Utility.dpToPx(this, 6)));
        // The shutter only triggers a capture. The resulting bitmap arrives later through the
        // capture listener set below.
        uiScannerView.setOnTakePictureListener(() -> mScannerView.capture());
        uiScannerView.setOnCloseListener(this::onBackPressed);
        uiScannerView.setOnFlashListener(new UiScannerView.OnFlashListener() {
            @Override
            public void onTurnOn() {
                mScannerView.setFlash(true);
            }

            @Override
            public void onTurnOff() {
                mScannerView.setFlash(false);
            }
        });
        // Switching always stops the current camera first. From the front camera it goes to
        // startCamera, otherwise to startFrontCamera.
        uiScannerView.setSwitchListener(() -> {
            if (mScannerView.isCameraFront()) {
                mScannerView.stopCamera();
                mScannerView.startCamera();
            } else {
                mScannerView.stopCamera();
                mScannerView.startFrontCamera();
            }
        });
        mScannerView.setOnCaptureListener(bitmap -> {
            // The loading screen stays up from capture until the file is saved, and the save
            // listener dismisses it.
            LoadingScreenTrans trans = new LoadingScreenTrans(this);
            trans.setTitleCustom("Process");
            trans.setMessageCustom("Image processing..");
            trans.show();
            FileProcessing fileProcessing = new FileProcessing();
            // Each capture gets its own file name. For example, a clock value of 123456 gives
            // "selfie_123456.jpg" under "/CHIPSAKTI/tmp/".
            fileProcessing.saveToTmp(bitmap, "/CHIPSAKTI/tmp/", "selfie_" + System.currentTimeMillis() + ".jpg");
            fileProcessing.setOnSavedListener((savedPath, fileName) -> {
                trans.dismiss();
                // The launching intent is reused, so its extras carry through to CropActivity
                // along with the saved path, the file name, this class's name and whether the
                // front camera was active.
                Intent intent = getIntent();
                intent.setClass(this, CropActivity.class);
                intent.putExtra("SELF_PATH", "/CHIPSAKTI/tmp/" + fileName);
                intent.putExtra("SELF_ID", fileName);
                intent.putExtra("HIDE NOTE", true);
                intent.putExtra("CLASS", getClass().getName());
                if (mScannerView.isCameraFront()) {
                    intent.putExtra("FRONTED", true);
                } else {
                    intent.putExtra("FRONTED", false);
                }
                startActivity(intent);
                // Finishing right after the hand-off means a back press from CropActivity does not
                // return to this camera screen.
                finish();
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The front camera is always reopened on resume, even if the back camera was in use before
        // the pause.
        mScannerView.startFrontCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }
}
