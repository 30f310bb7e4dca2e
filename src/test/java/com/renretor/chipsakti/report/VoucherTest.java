/*
 * Drives the voucher screens under Robolectric against a local StandIn server whose shared State
 * each test seeds and then reads back. Each test puts voucher JSON objects into State and starts a
 * screen through AppDriver. It polls with runUntil until the screen reflects that data, then
 * checks that taps on the detail screen write their effect back into the same JSON objects. The
 * server is started before each test and stopped after it, on the port constant from OrdersTest.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.voucher.TransVocActivity;
import com.renretor.chipsakti.report.voucher.VoucherActivity;
import com.renretor.chipsakti.report.voucher.VoucherDtlActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    /**
     * JUnit makes a new instance for each test, so current() and describe() only see screens that
     * this test started.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Reuses OrdersTest.PORT, so these tests and that class point the app at the same port.
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Builds an active, undeleted voucher whose code is "VB" plus the id plus "ABC" (7002 gives
     * VB7002ABC) and appends it to the "vouchers" array. It returns that same object, so callers
     * can add fields after storing it and can later read fields the server changes on it.
     */
    static JSONObject voucher(int id) throws Exception {
        JSONObject v = new JSONObject().put("id", id).put("zonid", "ZON1001").put("code", "VB" + id + "ABC").put("expired_date", "2027-01-31")
                .put("status_active", "active").put("is_delete", false)
                .put("product_detail", new JSONObject().put("product_group", "Alfamart").put("price", new JSONObject().put("denom", "50000")));
        State.arr("vouchers").put(v);
        return v;
    }

    /** My shopping vouchers (reached from the "Voucher Promo" notification): the counter, a voucher shared to WhatsApp, then deleted. */
    @Test
    public void myVouchersCountedSharedAndDeleted() throws Exception {
        // invoice_id is added after voucher() has stored the object, which works because State
        // holds this very reference.
        JSONObject v = voucher(7002).put("invoice_id", "9");
        // With one active and one used voucher on the same invoice, the second tab's counter is
        // expected to read 1, while the list body holds two children.
        voucher(7003).put("invoice_id", "9").put("status_active", "used");
        State.arr("promos").put(new JSONObject().put("id", "P1"));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class).putExtra("PROMO", true));
        TabLayout tabs = driver.current().findViewById(R.id.tab_layout);
        // Polls for up to 10 seconds on the custom view of the tab at index 1, whose child at
        // index 1 is read as the TextView holding the count.
        assertTrue(driver.runUntil(() -> "1".contentEquals(((TextView) ((ViewGroup) tabs.getTabAt(1).getCustomView()).getChildAt(1)).getText()), 10000));
        assertTrue(driver.runUntil(() -> AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.lnly_body_00, null) != null
                && ((ViewGroup) AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.lnly_body_00, null)).getChildCount() == 2, 10000));
        ((ViewGroup) AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.lnly_body_00, null)).getChildAt(0).performClick();
        // Clicking the first child of the list body must open the detail screen, and its text is
        // then searched for the first voucher's code.
        assertTrue(driver.runUntilScreen(VoucherDtlActivity.class, 5000));
        assertTrue(driver.describe(), driver.describe().contains("VB7002ABC"));

        android.app.Activity dtl = driver.current();
        dtl.findViewById(R.id.mrly_share_00).performClick();
        dtl.findViewById(R.id.mrly_sharewa_00).performClick();
        // The share option is checked through the intent Robolectric recorded: its target package,
        // and EXTRA_TEXT, which carries the voucher id 7002 rather than its code.
        Intent share = shadowOf(dtl).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("7002", share.getStringExtra(Intent.EXTRA_TEXT));

        // Delete asks for confirmation in a dialog, and the test then polls for up to 10 seconds
        // until is_delete turns true on the stored object.
        dtl.findViewById(R.id.mrly_delete_00).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_yes_00).performClick();
        assertTrue(driver.runUntil(() -> v.optBoolean("is_delete"), 10000));
    }

    @Test
    public void boughtVoucherIsListedShownAndMarkedUsedThenActive() throws Exception {
        // Calls the transaction service's CreateTRX directly while holding the State class lock,
        // so the voucher exists in State before any screen opens.
        synchronized (State.class) { // bought as the stand-in sells a physical voucher (product 1501, Alfamart 25.000)
            new standin.TransactionSvc().CreateTRX(new JSONObject().put("zonid", "ZON1001").put("product_id", "1501").put("customer_id", "081234567890"));
        }
        // No voucher was seeded in this test, so the purchase's voucher is the one at index 0.
        JSONObject v = State.arr("vouchers").getJSONObject(0);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), TransVocActivity.class).putExtra("INVOICE", "1"));
        RecyclerView list = driver.current().findViewById(R.id.rcvw_voucher_00);
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        // Without an explicit measure and layout at 480 by 800, the list has no child views and
        // getChildAt(0) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.vcit_item_00).performClick();
        assertTrue(driver.runUntilScreen(VoucherDtlActivity.class, 5000));
        assertTrue(driver.describe(), driver.describe().contains(v.getString("code")));

        // The same check button toggles the status: the first press sets it to used, the second
        // sets it back to active, and neither press deletes the voucher.
        driver.current().findViewById(R.id.mrly_check_00).performClick();
        assertTrue(driver.runUntil(() -> "used".equals(v.optString("status_active")), 10000));
        driver.current().findViewById(R.id.mrly_check_00).performClick();
        assertTrue(driver.runUntil(() -> "active".equals(v.optString("status_active")), 10000));
        assertEquals(false, v.getBoolean("is_delete"));
    }
}
