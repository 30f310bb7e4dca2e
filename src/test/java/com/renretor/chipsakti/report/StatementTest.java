/*
 * Tests the balance statement screens against the local server, with movements added straight into
 * the server's "movements" array. The first test checks that the current statement shows only
 * today's purchase, stamped with the phone's clock time, and then, after a start date is picked on
 * the range screen, also lists an added movement from a fixed older day. The second opens the old
 * statement, which lists the signed-in member's own movements, then asks for another phone number
 * and expects that member's movements instead. The default time zone that one test sets is reset
 * after each test.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;
import com.renretor.chipsakti.report.mutation.MutationActivity;

import org.json.JSONObject;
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
public class StatementTest {
    /**
     * Starts screens and runs the looper until a condition holds or its timeout passes.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The server is started first; the app is then pointed at it and signed in as ZON1001.
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // Passing null to setDefault makes the JVM fall back to its own default zone, so the UTC
        // zone set by a test does not carry into later tests.
        java.util.TimeZone.setDefault(null);
    }

    @Test
    public void statementShowsTodayThenTheChosenRange() throws Exception {
        // A phone on this machine's zone (UTC) shows the purchase at its own clock time.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The two clock readings bracket the purchase, so its shown minute matches one of them
        // even if the minute changes during the buy.
        long before = System.currentTimeMillis();
        OrdersTest.buy(driver, "102", "081234567890");
        long after = System.currentTimeMillis();
        // A deposit for the same member on a fixed day outside today's statement; it should appear
        // only once that range is chosen.
        State.arr("movements").put(new JSONObject().put("zonid", "ZON1001").put("balance", "saldo").put("credit", "100000")
                .put("debet", "0").put("description", "Deposit awal bulan").put("last_saldo", "410800").put("curr_saldo", "510800")
                .put("created_at", "2026-01-05 09:00:00").put("json_data", "{}"));

        Activity statement = driver.start(new Intent(RuntimeEnvironment.getApplication(), MutationActivity.class));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Telkomsel 10.000"), 10000));
        // Before any range is chosen, only today's movements are listed.
        assertFalse(driver.describe().contains("Deposit awal bulan"));
        // Same pattern and locale as the statement's time column, so both formatted readings can
        // be matched as plain text.
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("dd MMM, yyyy HH:mm", java.util.Locale.getDefault());
        assertTrue(driver.describe(), driver.describe().contains(shown.format(new java.util.Date(before)))
                || driver.describe().contains(shown.format(new java.util.Date(after))));

        statement.findViewById(R.id.mrly_date_00).performClick();
        assertTrue(driver.runUntilScreen(DateRangeActivity.class, 5000));
        Activity range = driver.current();
        // Tapping the start field selects which end of the range the date picker sets.
        range.findViewById(R.id.txvw_start_00).performClick();
        ((DatePicker) range.findViewById(R.id.dtpk_date_00)).updateDate(2026, 0, 1);
        // Apply is expected to set the range as the screen's result and finish it.
        range.findViewById(R.id.bbtn_apply_00).performClick();
        assertTrue(range.isFinishing());
        // The range screen's result code and intent are delivered to the statement by hand, as its
        // result callback would receive them.
        shadowOf(statement).receiveResult(range.getIntent(), shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());

        // The statement is read directly, not through driver.current(), because it is the
        // statement that must reload.
        assertTrue(driver.runUntil(() -> describe(statement).contains("Deposit awal bulan"), 10000));
        assertTrue(describe(statement).contains("Telkomsel 10.000"));
    }

    /**
     * Gathers the text of every TextView in the activity's window, one per line, in depth-first
     * order.
     */
    private static String describe(Activity a) {
        StringBuilder b = new StringBuilder();
        texts(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    /**
     * Buttons and edit fields are TextViews too, so their text is included as well.
     */
    private static void texts(android.view.View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    /** The old statement lists the member's own movements; seven taps on the title ask for another number and list that one's. */
    @Test
    public void oldStatementByPhoneNumber() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        OrdersTest.buy(driver, "102", "081234567890");
        // The movement belongs to ZON1002, so the signed-in member's old statement should not list
        // it.
        State.arr("movements").put(new JSONObject().put("zonid", "ZON1002").put("balance", "saldo").put("credit", "50000")
                .put("debet", "0").put("description", "Transfer dari teman").put("last_saldo", "50000").put("curr_saldo", "100000")
                .put("created_at", "2026-01-05 09:00:00").put("json_data", "{}"));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MutationActivity.class)).findViewById(R.id.mrly_old_00).performClick();
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.report.mutation.MutationOldActivity.class, 5000));
        // The old statement first shows the signed-in member's own number.
        assertTrue(driver.runUntil(() -> driver.describe().contains("081234567890"), 10000));
        // Seven taps on the title open the dialog for looking up another phone number.
        for (int i = 0; i < 7; i++) driver.current().findViewById(R.id.txvw_title_00).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) ((android.view.ViewGroup) d.findViewById(R.id.edtx_phone_00)).getChildAt(1)).setText("081200000002");
        d.findViewById(R.id.bbtn_find_00).performClick();
        // After the search, the other member's movement is shown and the member's own number is
        // gone.
        assertTrue(driver.runUntil(() -> driver.describe().contains("Transfer dari teman") && !driver.describe().contains("081234567890"), 10000));
    }
}
