/*
 * Checks two paths from the all-menu screen for category 99. Tapping the Kirim Uang tile should
 * open MenuTransferActivity, and a DirectionMenu built with an empty string and 0 should show a
 * CommingWindow dialog. setUp starts StandIn, signs in ZON1001 and loads the theme, so the menus
 * are present before any test runs.
 */
package com.renretor.chipsakti.remittance;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.category.AllMenuActivity;
import com.renretor.chipsakti.home.category.DirectionMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** The remittance info screen (a theme menu tile) and the "coming soon" window of a tile with no screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RemittanceTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        // The menus (MENUS table) come with the theme, loaded at login as auth/OtpActivity does.
        driver.loadTheme();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void remittanceTileOpensTheInfoScreen() throws Exception {
        Activity all = driver.start(new Intent(RuntimeEnvironment.getApplication(), AllMenuActivity.class).putExtra("category", "99"));
        View root = all.getWindow().getDecorView();
        // Polls because the tiles are filled in after AllMenuActivity starts.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.txvw_menu_00, "Kirim Uang") != null, 5000));
        View tile = AppDriver.findShown(root, R.id.txvw_menu_00, "Kirim Uang");
        ViewParent row = tile.getParent();
        while (((View) row).findViewById(R.id.mrly_select_00) == null) row = row.getParent();
        tap(((View) row).findViewById(R.id.mrly_select_00));
        assertTrue(driver.runUntilScreen(MenuTransferActivity.class, 5000));
    }

    @Test
    public void tileWithoutAScreenShowsComingSoon() throws Exception {
        Activity all = driver.start(new Intent(RuntimeEnvironment.getApplication(), AllMenuActivity.class).putExtra("category", "99"));
        // With these arguments the constructor itself leads to the dialog, which is checked right
        // after without waiting.
        new DirectionMenu(all, "", "0");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommingWindow);
    }
}
