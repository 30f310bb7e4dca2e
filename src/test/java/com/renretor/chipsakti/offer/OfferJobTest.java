package com.renretor.chipsakti.offer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renretor.chipsakti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.run.AppDriver;

/** The offers list has no backend: it shows its inline offers with their end date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OfferJobTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void offersAreListedWithTheirEndDate() throws Exception {
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainOfferActivity.class));
        assertTrue(driver.runUntil(() -> AppDriver.findShown(a.getWindow().getDecorView(), R.id.txvw_date_00, "Berakhir 01 Jul") != null, 3000));
        assertNotNull(AppDriver.findShown(a.getWindow().getDecorView(), R.id.txvw_title_00, "Untung Ajak Teman"));
    }
}
