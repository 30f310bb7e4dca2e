/*
 * Lets the user choose a profile photo from a camera screen or the gallery, shows a preview, and
 * sends the saved file path back to the caller. initData previews any path passed as "IMAGE_URL".
 * The camera and gallery buttons both go through reqPermission, which starts the capture or pick
 * only once camera and storage permissions are granted. onActivityResult builds mediaPath under
 * external storage from the returned folder and file name, previews it and reveals the check
 * button. The check button returns mediaPath as the "IMAGE" extra with RESULT_OK, so mediaPath is
 * the state every step shares.
 */
package com.renretor.chipsakti.contact.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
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
    private ImageView imvw_profile_00;
    private MaterialRippleLayout mrly_camera_00, mrly_galery_00, mrly_check_00;

    /**
     * Stays empty until a path arrives from "IMAGE_URL" or from a capture or pick; the check
     * button returns whatever it holds.
     */
    private String mediaPath = "";
    /**
     * Used for the one permission request that covers both camera and storage, whichever button
     * was tapped.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 111;
    private static final int REQUEST_OPEN_GALLERY = 112;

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
        mrly_check_00 = findViewById(R.id.mrly_check_00);
        // Hidden at start so the caller can only be answered after a new photo is captured or
        // picked; a preloaded "IMAGE_URL" alone never shows it.
        mrly_check_00.setVisibility(View.GONE);

        mrly_camera_00.setBackground(Utility.getRectBackground("4cffffff", Utility.dpToPx(mActivity, 3)));
        mrly_galery_00.setBackground(Utility.getRectBackground("4cffffff", Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> mActivity.finish());
        // By the time this button is visible, onActivityResult has pointed mediaPath at the newly
        // saved file.
        mrly_check_00.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("IMAGE", mediaPath);
            setResult(RESULT_OK, intent);
            mActivity.finish();
        });

        mrly_camera_00.setOnClickListener(view -> {
            reqPermission(1);
        });

        mrly_galery_00.setOnClickListener(view -> {
            reqPermission(2);
        });


    }

    @Override
    protected void initData() {
        // Only a supplied URL replaces the empty mediaPath; otherwise the preview keeps its layout
        // default.
        if (this.getIntent().getStringExtra("IMAGE_URL") != null) {
            mediaPath = this.getIntent().getStringExtra("IMAGE_URL");
            Glide.with(mActivity).load(mediaPath).into(imvw_profile_00);
        }
    }

    // code 1 opens the camera, any other value opens the gallery
    private void reqPermission(int code) {
        // Both permissions are required for either action, so a gallery pick also needs camera
        // permission. If either is missing, this branch only requests them and does not start the
        // camera or gallery.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!hasPermissions(mActivity, permissions)) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), permissions, REQUEST_PERMISSION_CAMERA);
        } else {
            if (code == 1) {
                Intent intent = new Intent(mActivity, CameraActivity.class);
                // The current time in milliseconds is prefixed so each capture gets its own name,
                // for example 1234profiletmp.jpeg.
                intent.putExtra("ID", System.currentTimeMillis() + "profiletmp.jpeg");
                intent.putExtra("PATH", "/CHIPSAKTI/profile/");
                // The literal 1001 is matched in onActivityResult, so both places must change
                // together.
                startActivityForResult(intent, 1001);
            } else {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, REQUEST_OPEN_GALLERY);
            }
        }
    }

    /**
     * Returns true below API 23 or when context or permissions is null. Otherwise it returns false
     * as soon as one permission is not granted, and true only if every one is.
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
        // The camera screen is expected to echo back PATH and ID. The full path is the external
        // storage root plus PATH plus ID, for example root + "/CHIPSAKTI/profile/" +
        // "1234profiletmp.jpeg".
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            mediaPath = Environment.getExternalStorageDirectory()
                    + data.getStringExtra("PATH") + data.getStringExtra("ID");

            Glide.with(mActivity).load(mediaPath).into(imvw_profile_00);
            mrly_check_00.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_OPEN_GALLERY && resultCode == RESULT_OK) {
            Bitmap photo = null;
            Uri selectedImage = data.getData();
            try {
                // Decodes the picked content URI into a bitmap. On IOException the method returns
                // and the preview and check button stay as they were.
                photo = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            FileProcessing mFileProcessing = new FileProcessing();
            // Writes the bitmap under the same folder and with the same timestamped naming as
            // camera captures. The listener below gets that folder and name back and rebuilds the
            // absolute path the same way.
            mFileProcessing.saveToTmp(photo, "/CHIPSAKTI/profile/", System.currentTimeMillis() + "profiletmp.jpeg");
            mFileProcessing.setOnSavedListener((path, name) -> {
                mediaPath = Environment.getExternalStorageDirectory()
                        + path + name;

                Glide.with(mActivity).load(mediaPath).into(imvw_profile_00);
                mrly_check_00.setVisibility(View.VISIBLE);
            });
        }
    }
}
