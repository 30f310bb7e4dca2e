/*
 * Drives the TV product screen through Robolectric against StandIn, which each test starts on port
 * 50061 with member ZON1001 signed in and a balance of 500000. The first two tests tap from a list
 * row through the detail screen to payment and PIN, then check the receipt screen and how far
 * State's balance fell. The third test checks which groups the voucher tab lists. row and holds
 * search the view tree for a list row whose text contains a string and return a shown view with a
 * given id inside it; tapRow polls with them until that row appears.
 */
package com.renretor.chipsakti.trans.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** The TV menu (category 105): the subscription tab pays a TV bill, the voucher tab buys a prepaid TV voucher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TvTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // StandIn is started before the app is pointed at it, and both happen before any screen
        // starts, so the first request already reaches it.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        AppDriver.balanceShown("ZON1001");
        System.setProperty("standin.google.email", "agen@example.com");
        // The screen is started last so that it opens with the session set up by the calls above.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", "105"));
    }

    @After
    public void tearDown() {
        // Stops the server after each test; the next setUp starts it again on the same port.
        StandIn.stop();
    }

    /** Waits for the shown row of a list listId whose text holds text (any case) and taps its view id. */
    void tapRow(int listId, String text, int id) throws Exception {
        // A one-element array lets the lambda store the found view, because a lambda may only
        // capture effectively final locals.
        View[] v = {null};
        // The search starts again from the current activity's decor view on each poll, so it
        // follows screen changes for up to 10000 ms. The text is lower-cased here because holds
        // compares it with lower-cased view text. driver.describe() becomes the failure message.
        assertTrue(driver.describe(), driver.runUntil(() -> (v[0] = row(driver.current().getWindow().getDecorView(), listId, text.toLowerCase(), id)) != null, 10000));
        AppDriver.tap(v[0]);
    }

    /**
     * Returns the shown view with the given id from the first row of list listId whose text holds
     * text, or null. text must already be lower case. Outside the list it recurses depth-first and
     * passes on the first hit. Example: in a list with rows "Vidio" and "TV Lain", the text "tv
     * lain" skips the first row and returns the second row's pay view.
     */
    static View row(View v, int listId, String text, int id) {
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            // A direct child of the list is one row, so only within that row is the id looked up.
            View r = v.getId() == listId ? AppDriver.findShown(g.getChildAt(i), id, null) : row(g.getChildAt(i), listId, text, id);
            // The text filter applies only at the list level; a hit found deeper has already
            // passed it.
            if (r != null && (v.getId() != listId || holds(g.getChildAt(i), text))) return r;
        }
        return null;
    }

    static boolean holds(View v, String text) {
        // An EditText is a TextView too, so text typed into a row also counts as a match.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString().toLowerCase().contains(text);
        // The loop condition tests for a ViewGroup on each pass, so a view that is neither kind
        // falls through to false.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            if (holds(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void paysATvSubscription() throws Exception {
        // The subscription list is on the tab that is shown first, so no tab switch is needed
        // here.
        tapRow(R.id.rcvw_data_00, "TV Kabel Contoh", R.id.mrly_pay_00);
        assertTrue(driver.runUntilScreen(MainTvPaidActivity.class, 5000));
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText("7000000001");
        // The condition is never true, so runUntil just waits the full 300 ms and lets the app
        // take in the typed number before the click.
        driver.runUntil(() -> false, 300);
        driver.current().findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.describe(), driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The seeded 500000 less the 112500 charged for this bill.
        assertEquals(500000 - 112500, State.balanceOf("ZON1001"));
    }

    @Test
    public void buysATvVoucher() throws Exception {
        TabLayout tabs = driver.current().findViewById(R.id.tab_layout_00);
        // Waits 1500 ms before switching tabs, so the screen has loaded first.
        driver.runUntil(() -> false, 1500);
        // Index 1 is the second tab, the voucher tab.
        tabs.getTabAt(1).select();
        tapRow(R.id.rcvw_data_00, "Vidio", R.id.mrly_pay_00);
        assertTrue(driver.runUntilScreen(MainTvVocActivity.class, 5000));
        driver.runUntil(() -> false, 1500);
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText("081234567890");
        // Denominations sit in their own list, with a select view in each row.
        tapRow(R.id.rcvw_denom_00, "Vidio Premier 30 Hari", R.id.mrly_select_00);
        // Waits until a shown pay view appears after the denomination is chosen, then taps it.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.mrly_pay_00, null) != null, 10000));
        AppDriver.tap(AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.mrly_pay_00, null));
        // The order dialog is the newest dialog, the one the pay tap opened.
        Dialog order = ShadowDialog.getLatestDialog();
        AppDriver.click(order.getWindow().getDecorView(), R.id.mrly_next_00);
        Dialog[] pin = {null};
        // Polls until the newest dialog is the PIN window, keeping the last dialog seen in the
        // array.
        driver.runUntil(() -> (pin[0] = ShadowDialog.getLatestDialog()) instanceof PincheckWindow, 5000);
        assertNotNull(pin[0]);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The seeded 500000 less the 35000 voucher price.
        assertEquals(500000 - 35000, State.balanceOf("ZON1001"));
    }

    @Test
    public void voucherTabListsOnlyPrepaidGroups() throws Exception {
        // Group 52 is no prepaid group, though its id is part of the prepaid group's id 1052.
        State.arr("groups").put(new JSONObject().put("id", "52").put("category_id", "105").put("name", "TV Lain"));
        // The group is added to State after setUp has already started the screen, so the screen is
        // started again.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", "105"));
        TabLayout tabs = driver.current().findViewById(R.id.tab_layout_00);
        driver.runUntil(() -> false, 1500);
        tabs.getTabAt(1).select();
        // Waiting for the Vidio row first makes sure the list has loaded, so the assertNull below
        // cannot pass on a list that is still empty.
        assertTrue(driver.describe(), driver.runUntil(() -> row(driver.current().getWindow().getDecorView(), R.id.rcvw_data_00, "vidio", R.id.mrly_pay_00) != null, 10000));
        assertNull(row(driver.current().getWindow().getDecorView(), R.id.rcvw_data_00, "tv lain", R.id.mrly_pay_00));
    }
}
