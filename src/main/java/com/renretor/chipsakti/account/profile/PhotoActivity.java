/*
 * Lets the user replace the profile photo from the camera or the gallery, sending either source
 * through CropActivity. Both sources end up as the same temporary file,
 * CHIPSAKTI/profile/profiletmp.jpeg under external storage: the camera screen is given that path,
 * and a gallery pick is decoded and saved there. Results return through onActivityResult. Request
 * code 1001 and REQUEST_OPEN_GALLERY lead to editImage, and REQUEST_EDIT_IMAGE reloads the shown
 * photo and broadcasts a success notice. Camera and storage permissions are checked before either
 * source opens.
 */
package com.renretor.chipsakti.account.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.CameraActivity;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.IOException;
import java.util.Objects;

public class PhotoActivity extends MyActivity {
    private static final int REQUEST_PERMISSION_CAMERA = 111;
    private static final int REQUEST_OPEN_GALLERY = 112;
    private static final int REQUEST_EDIT_IMAGE = 113;
    private MaterialRippleLayout mrly_camera_00, mrly_galery_00;
    private ImageView imvw_profile_00;

    @Override
    protected int setLayout() {
        return R.layout.account_profile_activity_photo;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        imvw_profile_00 = findViewById(R.id.imvw_profile_00);
        mrly_camera_00 = findViewById(R.id.mrly_camera_00);
        mrly_galery_00 = findViewById(R.id.mrly_galery_00);

        mrly_camera_00.setBackground(Utility.getRectBackground("4cffffff", Utility.dpToPx(mActivity, 3)));
        mrly_galery_00.setBackground(Utility.getRectBackground("4cffffff", Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initData() {
        // Reloads the account record so that imageProfile reflects the latest upload before Glide
        // loads it into the avatar view.
        mAccountDB.getData(mActivity);
        Glide.with(mActivity).load(mAccountDB.imageProfile).into(imvw_profile_00);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        // In reqPermission, 1 selects the camera and any other value selects the gallery.
        mrly_camera_00.setOnClickListener(v -> reqPermission(1));
        mrly_galery_00.setOnClickListener(v -> reqPermission(2));
    }

    private void reqPermission(int type) {
        String[] PERMISION = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Both permissions are requested for either source. If any is missing, only the request is
        // made and nothing opens on this tap.
        if (!hasPermissions(mActivity, PERMISION)) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), PERMISION, REQUEST_PERMISSION_CAMERA);
        } else {
            if (type == 1) {
                Intent intent = new Intent(mActivity,
                        CameraActivity.class);
                intent.putExtra("ID", "profiletmp.jpeg");
                intent.putExtra("PATH", "/CHIPSAKTI/profile/");
                // Request code 1001 is matched in onActivityResult to send the captured photo on
                // to cropping.
                startActivityForResult(intent, 1001);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_OPEN_GALLERY);
            }
        }
    }

    /**
     * Returns true when every listed permission is granted, and returns false at the first one
     * that is not. The loop is skipped below Android M, where permissions are granted at install,
     * and also when context or permissions is null, so those cases return true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            editImage();
        } else if (requestCode == REQUEST_OPEN_GALLERY && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            Bitmap bitmap = null;
            try {
                // On IOException the pick is dropped and no crop screen opens.
                bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            FileProcessing fileProcessing = new FileProcessing();
            // Saved under the same PATH and ID that CropActivity loads and later uploads, so the
            // gallery and camera flows meet at one file.
            fileProcessing.saveToTmp(bitmap, "/CHIPSAKTI/profile/", "profiletmp.jpeg");
            // editImage runs from the save callback, so CropActivity is opened after the file is
            // written.
            fileProcessing.setOnSavedListener((filePath, fileName) -> editImage());
        } else if (requestCode == REQUEST_EDIT_IMAGE && resultCode == RESULT_OK) {
            initData();
            // The broadcast is posted on a Handler one second after the reload.
            // "EDIT_PHOTO_SUCCESS" is the action that receivers must listen for.
            new Handler().postDelayed(() -> sendBroadcast(new Intent("EDIT_PHOTO_SUCCESS")), 1000);
        }
    }

    private void editImage() {
        Intent intent = new Intent(mActivity,
                CropActivity.class);
        intent.putExtra("ID", "profiletmp.jpeg");
        intent.putExtra("PATH", "/CHIPSAKTI/profile/");
        intent.putExtra("CLASS", getClass().getName());
        startActivityForResult(intent, REQUEST_EDIT_IMAGE);
    }
}
