/*
 * Checks that the referrer dashboard, opened directly as ReffMainActivity for member ZON1001,
 * lists a downline and this month's bonus from StandIn's state, and shows the balance text. Before
 * each test, setUp starts StandIn on port 50061, points the app at it and signs in; tearDown stops
 * it afterwards.
 */
package com.renretor.chipsakti.referrer;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ReferralNetworkTest {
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

    @Test
    public void dashboardListsDownlinesAndThisMonthsBonus() throws Exception {
        // The bonus is stamped with the current time, in the same yyyy-MM-dd HH:mm:ss form, so
        // that it falls inside this month, as the test's name requires.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        State.arr("bonuses").put(new org.json.JSONObject().put("zonid", "ZON1001").put("invoice_id", "INV-B2")
                .put("desc", "Bonus paket ZON1002").put("amount", "2500").put("created_at", now));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReffMainActivity.class));
        // Polls for up to 8000 ms until row 00 shows the downline name and the 2500 total from the
        // seeded bonus. This test does not seed the name, so it comes from what StandIn starts
        // with.
        assertTrue(driver.runUntil(() -> driver.describe().contains("txvw_name_00: Agen Kedua")
                && driver.describe().contains("txvw_total_00: 2500"), 8000));
        // This is checked once, after the wait above, because the balance is expected to be on
        // screen by the time the rows are filled.
        assertTrue(driver.describe().contains("Saldo 100.000"));
    }
}
