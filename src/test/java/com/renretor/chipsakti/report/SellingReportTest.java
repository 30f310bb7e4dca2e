/*
 * Drives the selling report screen against a local server that StandIn runs on OrdersTest.PORT,
 * with the app signed in as member ZON1001. Each test opens Home, makes purchases through
 * OrdersTest.buy, then opens SellingActivity and reads its rows. The invoice object that buy
 * returns is changed in place, and the tests expect the report to show those changes and the
 * server to write the paid status back into it. The second test stops the server partway through
 * to make a reload fail.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.selling.SellingActivity;

import org.json.JSONObject;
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
public class SellingReportTest {
    /**
     * One driver per test instance; it starts screens and runs the main looper until a condition
     * holds or a timeout passes.
     */
    final AppDriver driver = new AppDriver();

    /**
     * Runs before each test: the server must be listening before the app is pointed at the same
     * host and port.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    /**
     * Stopping the server after each test frees the port for the next test's start.
     */
    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void todaysCreditSaleIsReportedAndMarkedPaid() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "102", "081234567890");
        // the receipt's price setting (SetHarga) as a credit sale ("Utang", method 3)
        inv.getJSONObject("setting_price").put("selling_price", 12000).put("discount", 500).put("payment_method_id", 3);
        // A status of "1" marks the invoice as priced, so the report uses the values set just
        // above.
        inv.put("set_price_status", "1");

        driver.start(new Intent(RuntimeEnvironment.getApplication(), SellingActivity.class));
        RecyclerView rows = driver.current().findViewById(R.id.rcvw_report_00);
        // The report loads asynchronously; wait until the single purchase is bound as one row.
        assertTrue(driver.runUntil(() -> rows.getAdapter().getItemCount() == 1, 10000));
        // The list is measured and laid out by hand at 480 by 800 so its rows exist as child views
        // that can be read and clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        String report = driver.describe();
        assertTrue(report, report.contains("12.000") && report.contains("700")); // sold 12.000 - 500 discount - 10.800 cost
        rows.getChildAt(0).findViewById(R.id.mrly_action_00).performClick();
        // The row's action opens a dialog, and its next button confirms marking the credit sale as
        // paid.
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_next_00).performClick();
        // Success is read from the shared invoice: the server sets payment_status to "Bon Lunas".
        assertTrue(driver.runUntil(() -> "Bon Lunas".equals(inv.optString("payment_status")), 10000));
    }

    @Test
    public void failedReloadEmptiesTheShownRows() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        OrdersTest.buy(driver, "102", "081234567890");
        OrdersTest.buy(driver, "102", "081234567891");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), SellingActivity.class));
        RecyclerView rows = driver.current().findViewById(R.id.rcvw_report_00);
        assertTrue(driver.runUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        int row = rows.getChildAt(0).getHeight(); // one row shown, the other below it
        // Shrinking the list to one row's height leaves the second purchase below the visible
        // area.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, row);
        // the server is gone: today's report is asked for again and fails
        StandIn.stop();
        // The "TODAY" broadcast makes the screen ask the now unreachable server for today's report
        // again.
        driver.current().sendBroadcast(new Intent("TODAY"));
        assertTrue(driver.runUntil(() -> rows.getAdapter().getItemCount() == 0, 10000));
        // Scrolling by one row after the list has emptied checks that neither the row that was
        // shown nor the one below it is laid out.
        rows.scrollBy(0, row);
        assertEquals(0, rows.getChildCount());
    }
}
