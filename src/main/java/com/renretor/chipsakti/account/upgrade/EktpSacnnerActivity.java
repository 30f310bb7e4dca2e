/*
 * Scans an e-KTP card with a camera preview and an overlay, then passes the photo on to a crop
 * screen. Pressing the shutter shows a loading dialog and starts a capture. The resulting bitmap
 * is saved under "/CHIPSAKTI/tmp/". The save callback closes the dialog, reuses the incoming
 * intent to start CropActivity with the saved name and this class's name, and then finishes this
 * screen. No activity result is set here.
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
import com.renretor.chipsakti.component.ektpcapture.RzEktpScannerView;
import com.renretor.chipsakti.component.ektpcapture.UiScannerView;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

public class EktpSacnnerActivity extends AppCompatActivity{

    private static final String TAG = "EktpSacnnerActivity";
    private RzEktpScannerView mScannerView ;
    private LoadingScreenTrans loading;

    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        mScannerView  = new RzEktpScannerView(this);
        setContentView(mScannerView);

        UiScannerView uiScannerView = new UiScannerView(this, null);
        addContentView(uiScannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The lookup runs after both content views are added, so it searches the preview and the
        // overlay.
        TextView txvw_upgrade_00 = (TextView) findViewById(R.id.txvw_upgrade_00);
        // The label gets a rounded background whose 6dp radius is converted to pixels for this
        // screen.
        txvw_upgrade_00.setBackground(Utility.getRectBackground("25c36d", Utility.dpToPx(this, 6)));

        loading = new LoadingScreenTrans(this);
        loading.setTitleCustom("Process");
        loading.setMessageCustom("Image processing..");

        // The dialog shown here is dismissed only in the save callback, so it covers the whole
        // capture-and-save sequence.
        uiScannerView.setOnTakePictureListener(() -> {
            loading.show();
            mScannerView.capture();
        });

        uiScannerView.setOnCloseListener(this::onBackPressed);

        uiScannerView.setOnFlashListener(new UiScannerView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                mScannerView.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                mScannerView.setFlash(true);
            }
        });

        mScannerView.setOnCaptureListener(bitmap -> {
            final FileProcessing fileProcessing = new FileProcessing();
            // The file name uses the current time in milliseconds, so each shot gets a new name,
            // for example "ektp_" plus the millis plus ".jpg".
            fileProcessing.saveToTmp(bitmap, "/CHIPSAKTI/tmp/", "ektp_" + System.currentTimeMillis() + ".jpg");
            // The lambda's second parameter is the one sent as "EKTP". The camera screens'
            // override names that same position FilePath.
            fileProcessing.setOnSavedListener((filePath, fileName) -> {
                loading.dismiss();
                // Reusing getIntent() keeps every extra this screen was started with. Changing its
                // class redirects it to CropActivity.
                Intent intent = getIntent();
                intent.setClass(EktpSacnnerActivity.this, CropActivity.class);
                intent.putExtra("EKTP", fileName);
                // Inside the lambda, getClass() is this activity's class, so CropActivity gets
                // "com.renretor.chipsakti.account.upgrade.EktpSacnnerActivity".
                intent.putExtra("CLASS", getClass().getName());
                startActivity(intent);
                // Finishing here removes the scanner from the back stack, so backing out of the
                // crop screen does not return to it.
                finish();
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview runs only while the activity is resumed. onPause stops it again.
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

}
