/*
 * Writes version_code and force_update into State's android_version object, launches the app, and
 * checks which update screen opens. With a server version code of 2, force_update false leads to
 * VersionOptActivity, where postponing writes PREF_UPGRADE_LATTER and the start goes on to
 * PhoneChekActivity. force_update true leads to VersionReqActivity, which offers only a store
 * link.
 */
package com.renretor.chipsakti.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.auth.PhoneChekActivity;
import com.renretor.chipsakti.connection.pref.MyPreference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** J2: the server's android_version decides between the optional (postponable) and the forced update screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * Integer.getInteger reads the system property standin.port and falls back to 50061 when it is
     * absent or not a number.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    /**
     * Changes the android_version object in State.db in place. It must run before driver.launch so
     * the app's version check reads the new values.
     */
    static void serverVersion(int code, boolean force) throws Exception {
        JSONObject v = State.db.getJSONObject("android_version");
        v.put("version_code", code);
        v.put("force_update", force);
    }

    @Test public void optionalUpdatePostponedFourHoursThenStartGoesOn() throws Exception {
        serverVersion(2, false);
        driver.launch();
        assertTrue(driver.describe(), driver.runUntilScreen(VersionOptActivity.class, 10000));
        Activity opt = driver.current();
        // The click lands on the inner lnly_radio_00 of the four-hour option, not on the option's
        // outer view.
        opt.findViewById(R.id.radio_four_00).findViewById(R.id.lnly_radio_00).performClick();
        AppDriver.tap(opt.findViewById(R.id.mrly_action_00));
        // Choosing four hours stores 4 in PREF_UPGRADE_LATTER.
        assertEquals(4, MyPreference.getInt(RuntimeEnvironment.getApplication(), "PREF_UPGRADE_LATTER"));
        // The restarted splash skips the check while the postponement runs, and goes on to login.
        assertTrue(driver.describe(), driver.runUntilScreen(PhoneChekActivity.class, 15000));
    }

    @Test public void forcedUpdateOffersOnlyTheStore() throws Exception {
        serverVersion(2, true);
        driver.launch();
        assertTrue(driver.describe(), driver.runUntilScreen(VersionReqActivity.class, 10000));
        Activity req = driver.current();
        // The forced screen has no postpone options, so the first option's id is not found.
        assertNull(req.findViewById(R.id.radio_one_00));
        AppDriver.tap(req.findViewById(R.id.mrly_action_00));
        // getNextStartedActivity returns the intent the tap started, which is the store link for
        // this package.
        Intent store = shadowOf(req).getNextStartedActivity();
        assertEquals("market://details?id=" + req.getPackageName(), store.getDataString());
    }
}
