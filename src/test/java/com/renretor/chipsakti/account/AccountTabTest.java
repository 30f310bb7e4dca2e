/*
 * Checks the account tab against the StandIn server with ZON1001 signed in. The tab must show the
 * member's name and balance, the language window must switch to English and restart at
 * SplashActivity, and logout must finish home and clear the member from AccountDB. setUp runs the
 * whole path to the tab, so each test begins on the account tab of a freshly started home.
 */
package com.renretor.chipsakti.account;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.data.Language;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        home = driver.start(new Intent(app, HomeActivity.class));
        // These waits give home, and then the tab chosen by lnly_menu_04, time to settle before
        // the tests read its views.
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 1000);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void accountTabShowsNameAndBalance() throws Exception {
        assertEquals("Agen Contoh", ((TextView) home.findViewById(R.id.txvw_name_00)).getText().toString());
        // Only the ending is checked, so any prefix or grouping before 500.000 is accepted.
        assertTrue(((TextView) home.findViewById(R.id.txvw_balance_00)).getText().toString().endsWith("500.000"));
    }

    @Test
    public void switchingToEnglishRestartsTheApp() throws Exception {
        tap(home.findViewById(R.id.mrly_select_00));
        Dialog window = ShadowDialog.getLatestDialog();
        tap(window.findViewById(R.id.mrly_eng_00));
        tap(window.findViewById(R.id.mrly_save_00));
        // The language must already be stored when save is tapped, before the restart reaches
        // SplashActivity.
        assertEquals(Language.ENGLISH, Language.getLanguage(app));
        assertTrue(driver.runUntilScreen(SplashActivity.class, 3000));
    }

    @Test
    public void logoutClearsTheSignedInMember() throws Exception {
        tap(home.findViewById(R.id.mrly_logout_00));
        assertTrue(driver.runUntil(home::isFinishing, 8000));
        AccountDB account = new AccountDB();
        account.getData(app);
        // After logout the stored member may be empty or absent; the test only requires that it
        // differs from ZON1001.
        assertNotEquals("ZON1001", account.memberID);
    }
}
