/*
 * Checks that a member flagged as blocked on the StandIn server is stopped at launch. The app must
 * show an ErrorDialog titled "Blokir" and leave no auth token in the local AccountDB, and closing
 * the dialog must finish the current activity. The server is started before each test and stopped
 * after it, so the flag written through State applies only to this test.
 */
package com.renretor.chipsakti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.AccountDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** J1: a member the server has blocked sees the block dialog at start, loses the local account, and the app closes. */
@RunWith(RobolectricTestRunner.class)
public class SplashBlockTest {
    /**
     * Taken from the standin.port system property, with 50061 when that property is unset, so
     * StandIn.start and pointAppAt always get the same port.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    @Test public void blockedMemberIsShownTheBlockDialogAndTheAppCloses() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // The flag goes into the server's member record before launch, because the test expects
        // the dialog at start and not after some later action.
        standin.State.member("ZON1001").put("blocked", true);
        driver.launch();
        assertTrue(driver.describe(), driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog && ShadowDialog.getLatestDialog().isShowing(), 15000));
        Dialog block = ShadowDialog.getLatestDialog();
        assertEquals("Blokir", ((TextView) block.findViewById(R.id.txvw_title_00)).getText().toString());
        AccountDB account = new AccountDB();
        account.getData(RuntimeEnvironment.getApplication());
        // Both a null and an empty token count as signed out here.
        assertTrue(account.authToken == null || account.authToken.isEmpty());
        block.findViewById(R.id.mrly_close_00).performClick();
        assertTrue(driver.current().isFinishing());
    }
}
