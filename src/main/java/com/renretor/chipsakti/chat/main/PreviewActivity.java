/*
 * Lets the user preview one image and type a caption, then returns the image's location and the
 * caption to the caller. initData picks the source. With an "ID" extra, that file in
 * /CHIPSAKTI/chat/send/ under external storage is shown, and it is re-saved first when it exceeds
 * 2000 KB. Without the extra, a new name is built and FileProcessing.processImage saves from the
 * launching intent; the preview appears once its save callback fires. Send returns RESULT_OK with
 * PATH, NAME and TEXT, while back deletes the file and returns RESULT_CANCELED.
 */
package com.renretor.chipsakti.chat.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;

public class PreviewActivity extends MyActivity {

    private ImageView imvw_prev_00;
    private EditText edtx_chat_00;
    private MaterialRippleLayout mrly_back_00, mrly_send_00;
    /**
     * File name inside /CHIPSAKTI/chat/send/; send returns it as NAME, and back deletes the file
     * with this name.
     */
    private String imageID = "";

    @Override
    protected void initLayout() {
        imvw_prev_00 = findViewById(R.id.imvw_prev_00);
        edtx_chat_00 = findViewById(R.id.edtx_chat_00);
        mrly_back_00 = findViewById(R.id.mrly_back_00);
        mrly_send_00 = findViewById(R.id.mrly_send_00);
        ImageView imvaw_send_00 = findViewById(R.id.imvaw_send_00);
        ImageView imvw_icon = (ImageView) mrly_back_00.getChildAt(0);

        imvw_icon.setColorFilter(Color.WHITE);
        mrly_send_00.setBackground(Utility.getOvalBackground("48b8ac"));
        imvaw_send_00.setColorFilter(Color.WHITE);
        imvw_prev_00.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("ID") != null) {
            imageID = getIntent().getStringExtra("ID");
            checkImage(imageID);
        } else {
            // Server time in milliseconds plus ".jpeg", for example "<millis>.jpeg", so the name
            // is fixed before processImage saves the file.
            imageID = Utility.getCurTimeServer().getTime().getTime() + ".jpeg";
            Intent intent = getIntent();
            FileProcessing fs = new FileProcessing();
            fs.processImage(mActivity, intent, "/CHIPSAKTI/chat/send/", imageID);
            // The preview is set only once FileProcessing reports the save, and it reopens the
            // file under the name passed back.
            fs.setOnSavedListener((path, name) -> {
                imvw_prev_00.setImageBitmap(FileProcessing.openImage("/CHIPSAKTI/chat/send/", name));
            });
        }
    }

    @Override
    protected void initListener() {
        mrly_back_00.setOnClickListener(v -> onBackPressed());
        mrly_send_00.setOnClickListener(v -> {
            String text = edtx_chat_00.getText().toString();

            // The extras are added to the launch intent itself, so any extras it arrived with are
            // returned alongside PATH, NAME and TEXT.
            Intent intent = getIntent();
            intent.putExtra("PATH", "/CHIPSAKTI/chat/send/");
            intent.putExtra("NAME", imageID);
            intent.putExtra("TEXT", text);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Deletes the file even when it came through the ID extra rather than being created here.
        FileProcessing.deleteImage("/CHIPSAKTI/chat/send/", imageID);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_activity_preview;
    }

    private void checkImage(String nameFile) {
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CHIPSAKTI/chat/send/" + nameFile);

        // Integer division truncates, so 3,145,728 bytes gives 3072 KB and is decoded and
        // re-saved, while 2,048,999 bytes gives 2000 KB and is shown as is.
        long file_size = f.length() / 1024; // in KB

        if (file_size > 2000) {
            Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
            FileProcessing fs = new FileProcessing();
            fs.saveToTmp(bitmap, "/CHIPSAKTI/chat/send/", nameFile);
            fs.setOnSavedListener((path, name) -> {
                imvw_prev_00.setImageBitmap(FileProcessing.openImage("/CHIPSAKTI/chat/send/", nameFile));
            });
        } else {
            imvw_prev_00.setImageBitmap(FileProcessing.openImage("/CHIPSAKTI/chat/send/", nameFile));
        }
    }

}
