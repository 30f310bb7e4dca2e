/*
 * Collects two photos as JPEG files in a fixed folder on external storage: an image of the ID card
 * and a selfie with it. It then passes their paths on to IdentityActivity. The files on disk are
 * the shared state. Downloads, the two camera activities and the preview screen write or replace
 * them, and checkKTP and checkSelf read them back to refresh the thumbnails and show the preview
 * overlays. When the launching intent carries a "data" JSON extra, both images are downloaded
 * first, the KTP one and then the selfie, before the thumbnails refresh. A "FINISH" broadcast
 * closes the screen.
 */
package com.renretor.chipsakti.account.upgrade;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.PreviewActivity;
import com.renretor.chipsakti.connection.api.ImageDownloader;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoActivity extends MyActivity {

    /**
     * Request codes for the preview screen. REQ_PICK_KTP (1001) is kept apart from them so
     * onActivityResult can tell camera results from preview results.
     */
    private static final int REQ_EDIT_KTP = 1;
    private static final int REQ_EDIT_SELF = 2;

    private MaterialRippleLayout mrly_next_00;
    private RoundedImageView imvw_ktp_00;
    private RoundedImageView imvw_selfie_00;
    private RelativeLayout rvly_openktp_00;
    private RelativeLayout rvly_openself_00;

    /**
     * Relative folder appended to the external storage root. With ktpName it gives root +
     * "/CHIPSAKTI/upgrade/ktp.jpeg", the one path that every check, download and camera call uses.
     */
    private final static String path = "/CHIPSAKTI/upgrade/";
    private final static String ktpName = "ktp.jpeg";
    private final static String selfName = "ktpSelf.jpeg";

    @Override
    protected int setLayout() {
        return R.layout.account_upgrade_activity_photo;
    }

    @Override
    protected void initLayout() {
        mrly_next_00 = findViewById(R.id.mrly_next_00);
        mrly_next_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 20)));
        imvw_ktp_00 = findViewById(R.id.imvw_ktp_00);
        rvly_openktp_00 = findViewById(R.id.rvly_openktp_00);
        imvw_selfie_00 = findViewById(R.id.imvw_selfie_00);
        rvly_openself_00 = findViewById(R.id.rvly_openself_00);
        // The preview overlays stay hidden until a check finds an image on disk that decodes.
        rvly_openktp_00.setVisibility(View.GONE);
        rvly_openself_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        String[] permission = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // If any of the three permissions is missing, nothing is loaded or downloaded and the
        // thumbnails stay empty.
        if (!Utility.hasPermission(mActivity, permission))
            return;
        if (getIntent().getStringExtra("data") != null) {
            try {
                // The extra holds an earlier submission. Both URL keys must be present, or
                // getString throws and the catch leaves the screen with no images.
                JSONObject jsonObject = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
                downloadKTP(jsonObject.getString("ktp_url"), jsonObject.getString("ktp_with_face_url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without data, the screen shows whatever photos are already on disk from an earlier
            // attempt.
            checkKTP();
            checkSelf();
        }
    }

    /**
     * Shows a loading window and saves the ID image as ktpName. On completion it chains into
     * downloadSelf, so the two downloads run one after the other and never together.
     */
    private void downloadKTP(String ktp_url, String ktp_self_url) {
        LoadingWindow load = new LoadingWindow(mActivity);
        load.show();
        ImageDownloader imageDownloader = new ImageDownloader(mActivity, ktp_url, path, ktpName);
        imageDownloader.execute();
        imageDownloader.setOnDownloadListener(new ImageDownloader.OnDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinih(String path, String fileName) {
                load.dismiss();
                downloadSelf(ktp_self_url);
                // checkKTP runs 200 ms after the finish callback, by which time the selfie
                // download has already started.
                new Handler().postDelayed(PhotoActivity.this::checkKTP, 200);
            }
        });
    }

    private void downloadSelf(String url) {
        LoadingWindow load = new LoadingWindow(mActivity);
        load.show();
        ImageDownloader imageDownloader = new ImageDownloader(mActivity, url, path, selfName);
        imageDownloader.execute();
        imageDownloader.setOnDownloadListener(new ImageDownloader.OnDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinih(String path, String fileName) {
                load.dismiss();
                // The selfie thumbnail is refreshed the same way, 200 ms after its own download
                // finishes.
                new Handler().postDelayed(PhotoActivity.this::checkSelf, 200);
            }
        });
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        // Next needs both files to decode. The KTP check runs first, so with both missing only the
        // KTP message appears.
        mrly_next_00.setOnClickListener(view -> {
            String ktpPath = Environment.getExternalStorageDirectory() + path + ktpName;
            if (FileProcessing.openImageReal(ktpPath) == null) {
                Utility.showToastError(mActivity,  "Silahkan masukan foto KTP anda");
                return;
            }
            String selfPath = Environment.getExternalStorageDirectory() + path + selfName;
            if (FileProcessing.openImageReal(selfPath) == null) {
                Utility.showToastError(mActivity,  "Silahkan masukan foto anda beserta KTP");
                return;
            }
            // The incoming intent is reused, so its "data" extra and any other extras travel on to
            // IdentityActivity along with the two paths.
            Intent intent = getIntent();
            intent.setClass(mActivity, IdentityActivity.class);
            intent.putExtra("ktp", ktpPath);
            intent.putExtra("self", selfPath);
            startActivity(intent);
        });
        imvw_ktp_00.setOnClickListener(view -> {
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // A tap on the thumbnail opens the camera only when the permissions are already
            // granted; otherwise nothing happens.
            if (Utility.hasPermission(mActivity, permission))
                openChooserKTP();
        });
        // The overlay opens PreviewActivity on the existing file. An "EDIT" action returned from
        // there reopens the matching camera (see onActivityResult).
        rvly_openktp_00.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, PreviewActivity.class);
            intent.putExtra("ACTION", true);
            intent.putExtra("PATH", Environment.getExternalStorageDirectory() + path + ktpName);
            startActivityForResult(intent, REQ_EDIT_KTP);
        });
        rvly_openself_00.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, PreviewActivity.class);
            intent.putExtra("ACTION", true);
            intent.putExtra("PATH", Environment.getExternalStorageDirectory() + path + selfName);
            startActivityForResult(intent, REQ_EDIT_SELF);
        });
        imvw_selfie_00.setOnClickListener(view -> {
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (Utility.hasPermission(mActivity, permission))
                openChooserSelf();
        });
    }

    /**
     * Both camera screens use this code, so a result from either one refreshes both thumbnails.
     */
    private final int REQ_PICK_KTP = 1001;

    private void openChooserKTP() {
        Intent intent = new Intent(mActivity, CameraKTPActivity.class);
        // The camera activity gets the file name and the folder separately. They match the names
        // that checkKTP and checkSelf read back.
        intent.putExtra("ID", ktpName);
        intent.putExtra("PATH", path);
        startActivityForResult(intent, REQ_PICK_KTP);
    }

    private void openChooserSelf() {
        Intent intent = new Intent(mActivity, CameraSelfActivity.class);
        intent.putExtra("ID", selfName);
        intent.putExtra("PATH", path);
        startActivityForResult(intent, REQ_PICK_KTP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results fall through every branch and leave the display unchanged.
        if (requestCode == REQ_PICK_KTP && resultCode == Activity.RESULT_OK) {
            checkKTP();
            checkSelf();
        } else if (requestCode == REQ_EDIT_KTP && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the preview must come with an intent, because its action is read
            // directly.
            if (Objects.equals(data.getAction(), "EDIT"))
                openChooserKTP();
        } else if (requestCode == REQ_EDIT_SELF && resultCode == Activity.RESULT_OK) {
            if (Objects.equals(data.getAction(), "EDIT"))
                openChooserSelf();
        }
    }

    /**
     * Decodes the file. A missing or undecodable file hides the overlay but leaves any earlier
     * bitmap on the thumbnail.
     */
    private void checkKTP() {
        Bitmap bitmap = FileProcessing.openImageReal(Environment.getExternalStorageDirectory() + path + ktpName);
        if (bitmap != null) {
            imvw_ktp_00.setImageBitmap(bitmap);
            rvly_openktp_00.setVisibility(View.VISIBLE);
        } else
            rvly_openktp_00.setVisibility(View.GONE);
    }

    private void checkSelf() {
        Bitmap bitmap = FileProcessing.openImageReal(Environment.getExternalStorageDirectory() + path + selfName);
        if (bitmap != null) {
            imvw_selfie_00.setImageBitmap(bitmap);
            rvly_openself_00.setVisibility(View.VISIBLE);
        } else
            rvly_openself_00.setVisibility(View.GONE);
    }

    /**
     * Closes this screen whenever a broadcast with the "FINISH" action arrives.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The try/catch absorbs the exception unregisterReceiver throws when the receiver is
            // not registered.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
