/*
 * Drives the upgrade to referrer for member ZON1002, who lands on BlockingActivity when the Agen
 * Referral menu is opened. setUp taps next on the intro page and waits until the pager settles on
 * page 1 with the code field showing. Each test then sends a friend's code through sendCode on
 * that same pending activity. A valid code is expected to set upgrade_status to 1 and upline to
 * ZON1001 in State. A blank or unknown code leaves the status at 0 and shows an error under the
 * field.
 */
package com.renretor.chipsakti.referrer.pending;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.referrer.ReffMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Upgrade to referrer from the theme's "Agen Referral" tile: intro page, friend's code, status, dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class UpgradeTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Kept as a field because codes are entered on this activity, and the first test checks that
     * it is finishing.
     */
    private Activity pending;

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1002");
        driver.openMenu("Agen Referral");
        assertTrue(driver.runUntilScreen(BlockingActivity.class, 5000));
        pending = driver.current();
        tap(AppDriver.find(pending.getWindow().getDecorView(), R.id.mrly_next_00));
        ViewPager2 pager = pending.findViewById(R.id.view_pager_00);
        // Waits for SCROLL_STATE_IDLE as well as page 1, so that the code field is typed into only
        // after the swipe has ended.
        assertTrue(driver.runUntil(() -> pager.getCurrentItem() == 1 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && AppDriver.find(pending.getWindow().getDecorView(), R.id.edtx_code_00) != null, 5000));
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Types code and taps next without waiting, so callers must poll or check for the outcome
     * themselves.
     */
    private void sendCode(String code) {
        View root = pending.getWindow().getDecorView();
        ((EditText) AppDriver.find(root, R.id.edtx_code_00)).setText(code);
        tap(AppDriver.find(root, R.id.mrly_next_00));
    }

    @Test
    public void friendsCodeUpgradesToReferrerAndOpensTheDashboard() throws Exception {
        sendCode("agen01");
        assertTrue(driver.runUntilScreen(ReffMainActivity.class, 8000));
        JSONObject m = State.member("ZON1002");
        assertEquals("1", m.getString("upgrade_status"));
        assertEquals("ZON1001", m.getString("upline"));
        assertTrue(pending.isFinishing());
    }

    @Test
    public void emptyOrUnknownCodeIsShownUnderTheField() throws Exception {
        TextView error = (TextView) pending.findViewById(R.id.view_pager_00).findViewById(R.id.txvw_error_00);
        // A whitespace-only code is rejected with no wait, so the error is asserted at once. The
        // unknown code below needs polling instead.
        sendCode("  ");
        assertEquals("Silahkan isi kode pertemanan!", error.getText().toString());
        sendCode("NOPE99");
        assertTrue(driver.runUntil(() -> "Kode pertemanan tidak ditemukan".equals(error.getText().toString()), 5000));
        // optString defaults to 0, so a member with no upgrade_status field also counts as not
        // upgraded.
        assertEquals("0", State.member("ZON1002").optString("upgrade_status", "0"));
    }
}
