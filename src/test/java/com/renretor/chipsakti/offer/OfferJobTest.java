/*
 * Opens the Penawaran menu with the StandIn server running and ZON1001 signed in, and waits for
 * the offers screen. It then looks for an offer row by its end-date text and by its title.
 */
package com.renretor.chipsakti.offer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.run.AppDriver;

/** The offers list (the "Penawaran" menu, seed category 152) has no backend: it shows its inline offers with their end date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OfferJobTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The standin.port property, with 50061 as the default, is read twice with the same
        // result, once for the server and once for the app.
        StandIn.start(Integer.getInteger("standin.port", 50061));
        AppDriver.pointAppAt("127.0.0.1", Integer.getInteger("standin.port", 50061));
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void offersAreListedWithTheirEndDate() throws Exception {
        driver.openMenu("Penawaran");
        assertTrue(driver.runUntilScreen(MainOfferActivity.class, 5000));
        Activity a = driver.current();
        // Polls up to 3000 ms because the list fills after the screen starts; once the date is
        // shown, the title needs no wait.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(a.getWindow().getDecorView(), R.id.txvw_date_00, "Berakhir 01 Jul") != null, 3000));
        assertNotNull(AppDriver.findShown(a.getWindow().getDecorView(), R.id.txvw_title_00, "Untung Ajak Teman"));
    }
}
