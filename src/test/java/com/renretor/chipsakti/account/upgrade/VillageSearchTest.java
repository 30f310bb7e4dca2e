/*
 * Opens FindVillageActivity directly, with StandIn running and a member signed in, types part of a
 * village name into the search widget and waits up to 5000 ms for the full territory line to
 * appear.
 */
package com.renretor.chipsakti.account.upgrade;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class VillageSearchTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Depth-first search that returns the first EditText found in v or its descendants, or null if
     * there is none, so the test can type into the search widget whatever layout wraps it.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** KYC identity form: the village search reads the bundled territorydb.db asset. */
    @Test
    public void villageSearchFindsTheBundledTerritory() throws Exception {
        FindVillageActivity find = (FindVillageActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), FindVillageActivity.class));
        // The partial text "Mangga" must match. A result reads as village, district, city and
        // province, separated by commas.
        field(find.findViewById(R.id.scrz_search_00)).setText("Mangga");
        assertTrue(driver.runUntil(() -> driver.describe().contains("Manggarai, Tebet, Jakarta Selatan, DKI Jakarta"), 5000));
    }
}
