/*
 * Shows a temporary image in a square crop view. On confirm it overwrites that file with the
 * cropped bitmap and uploads it as the profile photo. The caller passes the file's folder and name
 * as the PATH and ID extras, both relative to external storage. A successful upload stores the
 * returned image reference in the account record and finishes with RESULT_OK. Cancelling finishes
 * with RESULT_CANCELED and deletes the temporary file.
 */
package com.renretor.chipsakti.account.profile;

import android.net.Uri;
import android.os.Environment;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;

public class CropActivity extends MyActivity {
    private CropImageView crvw_ktp_00;

    @Override
    protected int setLayout() {
        return R.layout.account_photo__activity_crop;
    }

    @Override
    protected void initLayout() {
        crvw_ktp_00 = findViewById(R.id.crvw_ktp_00);
    }

    @Override
    protected void initData() {
        // PATH is expected to start and end with a slash, so PATH "/CHIPSAKTI/profile/" and ID
        // "profiletmp.jpeg" give <external storage>/CHIPSAKTI/profile/profiletmp.jpeg.
        String path = Environment.getExternalStorageDirectory() + getIntent().getStringExtra("PATH") + getIntent().getStringExtra("ID");
        crvw_ktp_00.setCropMode(CropImageView.CropMode.SQUARE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        crvw_ktp_00.load(uri)
                .useThumbnail(true)
                .execute(new LoadCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_ok_00).setOnClickListener(v -> {
            FileProcessing fileProcessing = new FileProcessing();
            // The old file is deleted first, so saveToTmp writes the cropped bitmap under the same
            // PATH and ID that were loaded.
            FileProcessing.deleteImage(getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
            fileProcessing.saveToTmp(crvw_ktp_00.getCroppedBitmap(), getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
            // The upload starts only when the save reports completion. uploadImage reads a fixed
            // path, which matches the saved file only when the caller passes the profile PATH and
            // ID that PhotoActivity uses.
            fileProcessing.setOnSavedListener((filePath, fileName) -> uploadImage());
        });
        findViewById(R.id.mrly_cancel_00).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            mActivity.finish();
            FileProcessing.deleteImage(getIntent().getStringExtra("PATH"), getIntent().getStringExtra("ID"));
        });
        findViewById(R.id.mrly_roted_00).setOnClickListener(v -> crvw_ktp_00.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
    }

    private void uploadImage() {
        String filePath = Environment.getExternalStorageDirectory() + "/CHIPSAKTI/profile/profiletmp.jpeg";

        ProfileService profileService = new ProfileService(mActivity);
        // The upload name is the current time in milliseconds as a string, with ".jpeg" sent
        // separately as the type, so each upload gets a new name.
        profileService.addParam("fileName", System.currentTimeMillis() + "");
        profileService.addParam("fileType", ".jpeg");
        profileService.addParam("path", filePath);
        profileService.changePhoto();
        profileService.setOnLoadListner((responseCode, message, data) -> {
            // On 200, data holds the new image reference. It is persisted to the local account
            // record before finishing, so PhotoActivity's reload shows the new photo. Any other
            // code keeps this screen open with an error dialog, so the user can try again.
            if (responseCode == 200) {
                mAccountDB.imageProfile = data;
                mAccountDB.insert(mActivity);
                Utility.showToastSuccess(mActivity, message);
                setResult(RESULT_OK);
                mActivity.finish();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
