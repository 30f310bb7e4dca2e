package com.renretor.chipsakti;

import static org.junit.Assert.assertTrue;

import com.renretor.chipsakti.auth.PhoneChekActivity;
import com.renretor.chipsakti.connection.pref.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.run.AppDriver;

/** The start job: a fresh install goes from the launcher through the version check, the
 *  permissions and the theme to the phone-number screen, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private static final int PORT = 50061;

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void freshInstallEndsOnThePhoneNumberScreen() throws Exception {
        AppDriver driver = new AppDriver();
        assertTrue(driver.launch() instanceof SplashActivity);
        assertTrue(driver.runUntilScreen(PhoneChekActivity.class, 30000));
        // The phone screen asked the stand-in for the app's default dealer group and kept it.
        assertTrue(driver.runUntil(() -> "1".equals(MyPreference.getString(driver.current(), "GROUP_ID")), 10000));
    }
}
