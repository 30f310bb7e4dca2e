/*
 * Checks CropActivity on a 400 by 400 JPEG written under CHIPSAKTI/tmp. Launched as the e-KTP
 * scanner would launch it, OK overwrites the file with the 8:5 crop. Launched as the selfie screen
 * would launch it, OK finishes with RESULT_OK. Each test builds the launch intent by hand, with ID
 * naming the file and CLASS naming the calling activity.
 */
package com.renretor.chipsakti.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.EktpSacnnerActivity;
import com.renretor.chipsakti.account.upgrade.SelfieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.run.AppDriver;

/** The e-KTP photo is cropped to the 8:5 card frame and saved back under its name. */
@RunWith(RobolectricTestRunner.class)
public class CropJobTest {

    @Test
    public void okSavesTheCardFrame() throws Exception {
        // The source is square, so the 8:5 frame takes the full width: 400 wide gives 400 × 5 / 8
        // = 250 high.
        File photo = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/tmp/ektp_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // As the e-KTP scanner hands its capture on: its own intent, with EKTP and CLASS added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("ID", "ektp_1.jpg")
                .putExtra("EKTP", "ektp_1.jpg").putExtra("CLASS", EktpSacnnerActivity.class.getName());
        AppDriver driver = new AppDriver();
        // The 300 ms run that follows gives the save time to write the file before its size is
        // read.
        driver.start(intent).findViewById(R.id.mrly_ok_00).performClick();
        driver.runUntil(() -> false, 300);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are decoded, so width and height are read without loading any pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), o);
        assertEquals(400, o.outWidth);
        assertEquals(250, o.outHeight);
    }

    @Test
    public void okClosesTheCropScreenWithItsResult() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/tmp/selfie_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("ID", "selfie_1.jpg")
                .putExtra("SELF_ID", "selfie_1.jpg").putExtra("CLASS", SelfieActivity.class.getName());
        AppDriver driver = new AppDriver();
        Activity crop = driver.start(intent);
        crop.findViewById(R.id.mrly_ok_00).performClick();
        // The OK click must end the activity; only then is its result code read from the shadow.
        assertTrue(driver.runUntil(crop::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }
}
