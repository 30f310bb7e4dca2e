/*
 * Checks the lost-connection screen without any backend. With the active network removed from the
 * ConnectivityManager shadow, the retry button and a back press leave the activity open; once the
 * saved network info is put back, the retry button finishes it.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renretor.chipsakti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: the lost-connection screen stays while offline and closes itself once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class LostConnectionTest {
    @Test public void staysOfflineAndClosesWhenNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network info is kept so it can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity a = Robolectric.buildActivity(LostConnectionActivity.class).setup().get();
        a.findViewById(R.id.mrly_try_00).performClick();
        // Back is pressed while offline to check that it doesn't close the screen either.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.mrly_try_00).performClick();
        assertTrue(a.isFinishing());
    }
}
