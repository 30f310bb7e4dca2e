/*
 * Seeds the media store with one image row and writes two small PNG files into that row's folder.
 * It then walks the gallery pick flow: folder list, the folder's row, both grid cells, confirm.
 * The gallery screen must finish with RESULT_OK and both absolute file paths in its DATA list.
 * MAX_SELECTED is set to 2, the number of images picked.
 */
package com.renretor.chipsakti.libs.mygallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.renretor.chipsakti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import standin.run.AppDriver;

/** The multi-select gallery: a MediaStore folder, then its images; the picked paths come back in DATA. Nothing in the app opens it yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyGalleryJobTest {

    @Test
    public void pickTwoImagesOfAFolder() throws Exception {
        // The media store's image row, as the camera app leaves it, over a real PNG file; a second image beside it.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "a.png");
        row.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/Camera/");
        row.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // The nested insert returns the new row's URI, and the query reads back its _data column,
        // which is the file path the media store assigned to the row.
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(RuntimeEnvironment.getApplication()
                .getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), new String[]{"_data"}, null, null, null);
        c.moveToFirst();
        // b is placed beside a so both files sit in the same folder; only a has a media store row
        // of its own.
        File a = new File(c.getString(0)), b = new File(a.getParentFile(), "b.jpg");
        // The folder may not exist yet, and both files must be written before the folder screen
        // scans.
        a.getParentFile().mkdirs();
        for (File f : new File[]{a, b})
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Both files get an 8x8 PNG, b.jpg included, so each is a decodable image whatever
                // its extension.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        AppDriver driver = new AppDriver();
        Activity folders = driver.start(new Intent(RuntimeEnvironment.getApplication(), FolderActivity.class).putExtra("MAX_SELECTED", 2));
        // A condition that never holds just runs the main looper for 300 ms so the folder list can
        // load.
        driver.runUntil(() -> false, 300);
        AppDriver.findShown(folders.getWindow().getDecorView(), R.id.mrly_select_00, null).performClick();
        assertTrue(driver.runUntilScreen(GalleryActivity.class, 3000));
        Activity gallery = driver.current();
        driver.runUntil(() -> false, 300);
        android.view.ViewGroup grid = gallery.findViewById(R.id.rcvw_gallery_00);
        // Relies on the grid having at least two cells, one per file in the folder, and clicks the
        // image view of each.
        for (int i = 0; i < 2; i++) grid.getChildAt(i).findViewById(R.id.imvw_00).performClick(); // both images of the folder
        gallery.findViewById(R.id.mrly_select_00).performClick();
        java.util.ArrayList<String> data = shadowOf(gallery).getResultIntent().getStringArrayListExtra("DATA");
        // Sorting makes the check independent of pick order; both paths share a directory and
        // a.png sorts before b.jpg, so a comes first.
        Collections.sort(data);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(a.getAbsolutePath(), data.get(0));
        assertEquals(b.getAbsolutePath(), data.get(1));
    }
}
