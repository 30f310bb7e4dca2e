/*
 * Walks the banner maker from its home menu tile to sharing the result. It checks that a download
 * without a shop name is refused with a toast, then sets a name through the change dialog and
 * saves the banner. Finally it checks that the gallery's open and share buttons point at the saved
 * file. up starts the backend, signs in and loads the theme before any screen starts, and down
 * stops the backend.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.banner.Banner1Activity;
import com.renretor.chipsakti.home.banner.ListBannerActivity;
import com.renretor.chipsakti.home.banner.MyGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandIn;
import standin.run.AppDriver;

/** J8: the shop banner maker, from its home menu tile: shop name → banner saved → gallery → view and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BannerTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        // The tile is found by its label among the themed home rows, so the theme is loaded before
        // the home screen starts.
        driver.loadTheme();
    }
    @After public void down() { StandIn.stop(); }

    @Test public void namedBannerIsSavedAndSharedFromTheGallery() throws Exception {
        AppDriver.mediaStoreScansStorage();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View[] tile = {null};
        // A one-element array lets the lambda hand out the found tile; runUntil's result goes
        // unchecked because the assertNotNull below reports driver.describe() when nothing was
        // found.
        driver.runUntil(() -> (tile[0] = AppDriver.findInRow(driver.current().getWindow().getDecorView(), R.id.mrly_select_00, "Spanduk Toko")) != null, 8000);
        assertNotNull(driver.describe(), tile[0]);
        AppDriver.tap(tile[0]);
        assertTrue(driver.describe(), driver.runUntilScreen(ListBannerActivity.class, 5000));
        driver.current().findViewById(R.id.item_midium_00).performClick();
        assertTrue(driver.runUntilScreen(Banner1Activity.class, 5000));
        Activity maker = driver.current();
        // No shop name yet: the download is refused.
        AppDriver.tap(maker.findViewById(R.id.mrly_download_00));
        // The toast's view is searched by text with View.NO_ID, so any view carrying the message
        // matches.
        assertNotNull(AppDriver.findShown(ShadowToast.getLatestToast().getView(), View.NO_ID, "Silahkan isi nama toko anda"));
        AppDriver.tap(maker.findViewById(R.id.mrly_change_00));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtx_name_00)).setText("Warung Bu Sri");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_ok_00));
        // The name entered in the dialog is applied to the banner text at once, before any
        // download.
        assertEquals("Warung Bu Sri", ((TextView) maker.findViewById(R.id.txvw_textroot_00)).getText().toString());
        AppDriver.tap(maker.findViewById(R.id.mrly_download_00));
        assertTrue(driver.runUntilScreen(MyGalleryActivity.class, 9000));
        // The banner is expected in the CHIPSAKTI folder of external storage; File.length returns
        // 0 for a missing file, so a length above zero shows it was written.
        File saved = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/banner_kecil.png");
        assertTrue(saved.length() > 0);
        Activity gallery = driver.current();
        // Lets the gallery run 300 ms so its list holds the file before describe() is searched for
        // its name.
        driver.runUntil(() -> false, 300);
        assertTrue(driver.describe(), driver.describe().contains("banner_kecil.png"));
        AppDriver.tap(AppDriver.find(gallery.getWindow().getDecorView(), R.id.mrly_open_00));
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved), view.getData());
        AppDriver.tap(AppDriver.find(gallery.getWindow().getDecorView(), R.id.mrly_share_00));
        // The share tap starts a chooser, so the share intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
