/*
 * Covers the order reports after a purchase made through buy(), which calls the app's
 * TransactionService directly and returns the newest invoice in State. The tests follow that
 * invoice into the finished list and its date filter, into the order detail and its complaint
 * chat, and into PendingService, which opens today's order left in process. Every test starts
 * HomeActivity first, so that buy() has a current activity to hand to the service.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.order.detail.FinishOrderActivty;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;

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
public class OrdersTest {
    /**
     * PendingOrderTest reuses this, so both tests point the app at the same StandIn port.
     */
    static final int PORT = 50061;
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Buys through the app's TransactionService; returns the backend's invoice. */
    static JSONObject buy(AppDriver driver, String productId, String number) throws Exception {
        TransactionService s = new TransactionService(driver.current());
        s.addParam("product_id", productId);
        s.addParam("customer_id", number);
        // A one-slot array lets the listener lambda store the result code; 0 means no answer has
        // come yet.
        int[] code = {0};
        s.setOnLoadListner((c, m, d) -> code[0] = c);
        s.requestInvoice();
        // Any non-zero code ends the wait, and the next assert reports that code in its message
        // when it is not 200.
        assertTrue(driver.runUntil(() -> code[0] != 0, 10000));
        assertTrue("purchase " + code[0], code[0] == 200);
        // The purchase just made is expected to be the last entry of invoices.
        return State.arr("invoices").getJSONObject(State.arr("invoices").length() - 1);
    }

    /** Finished list (last 30 days) shows today's purchase; a range ending yesterday shows none. */
    @Test
    public void finishedOrdersFollowTheChosenDateRange() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        buy(driver, "102", "081234567890");
        // Opens the orders tab from home. The fixed 1000 ms run gives its success section time to
        // appear, because a false condition makes runUntil only wait.
        driver.current().findViewById(R.id.lnly_menu_01).performClick();
        driver.runUntil(() -> false, 1000);
        driver.current().findViewById(R.id.scvw_success_00).findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(FinishOrderActivty.class, 5000));
        androidx.recyclerview.widget.RecyclerView list = driver.current().findViewById(R.id.rcvw_data_00);
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        android.app.Activity finished = driver.current();
        finished.findViewById(R.id.mrly_filter_00).performClick();
        assertTrue(driver.runUntilScreen(DateRangeActivity.class, 5000));
        // Yesterday's date. The Calendar fields 1, 2 and 5 used below are YEAR, MONTH and DATE.
        java.util.Calendar y = java.util.Calendar.getInstance();
        y.add(java.util.Calendar.DATE, -1);
        // Only the end date is picked, so the range ends yesterday and today's purchase falls
        // outside it.
        driver.current().findViewById(R.id.txvw_end_00).performClick();
        ((android.widget.DatePicker) driver.current().findViewById(R.id.dtpk_date_00)).updateDate(y.get(1), y.get(2), y.get(5));
        driver.current().findViewById(R.id.bbtn_apply_00).performClick();
        assertTrue(driver.runUntilScreen(FinishOrderActivty.class, 5000));
        // The period label should end with the new end date in dd/MM/yyyy, which confirms the
        // filter came back to the same finished screen.
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(y.getTime());
        assertTrue(driver.runUntil(() -> ((TextView) finished.findViewById(R.id.txvw_period_00)).getText().toString().endsWith(day), 5000));
        // A fixed wait lets the reload finish before the list is checked for zero rows; polling
        // for zero could pass before the refresh happens.
        driver.runUntil(() -> false, 1500);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The chat button of an order's detail opens a complaint chat about that order; the first message files the topic. */
    @Test
    public void complaintChatOnAnOrder() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = buy(driver, "102", "081234567890");
        // Opens the detail directly, passing the invoice id and the detail id as extras.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class)
                .putExtra("inv_id", inv.getString("id")).putExtra("inv_detail", inv.getString("invoice_id_detail")));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Telkomsel 10.000"), 10000));
        driver.current().findViewById(R.id.mrly_chat_00).performClick();
        assertTrue(driver.runUntilScreen(ChatActivity.class, 10000));
        ((EditText) driver.current().findViewById(R.id.edtx_chat_00)).setText("Pulsa belum masuk");
        driver.current().findViewById(R.id.mrly_send_00).performClick();
        // The first message sent should create exactly one topic, whose data carries the order's
        // invoice_id_detail.
        assertTrue(driver.runUntil(() -> State.arr("topics").length() == 1, 10000));
        assertEquals(inv.getString("invoice_id_detail"), State.arr("topics").getJSONObject(0).getJSONObject("data").getString("invoice_detail_id"));
    }

    /** The info icon of a finished order's row opens the complaint chat about that order. */
    @Test
    public void helpOnAFinishedOrder() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = buy(driver, "102", "081234567890");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), FinishOrderActivty.class));
        androidx.recyclerview.widget.RecyclerView list = driver.current().findViewById(R.id.rcvw_data_00);
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its row views, so
        // that getChildAt(0) returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.imvw_info_00).performClick();
        assertTrue(driver.runUntilScreen(ChatActivity.class, 5000));
        // describe() is also the failure message, so a mismatch prints what the screen showed.
        assertTrue(driver.describe(), driver.describe().contains("Telkomsel 10.000 081234567890"));
        // The chat screen receives the order as a JSON string extra named data.
        assertEquals(inv.getString("invoice_id_detail"), new JSONObject(driver.current().getIntent().getStringExtra("data")).getString("invoice_detail_id"));
    }

    /** After a purchase left in process, PendingService opens today's order; a "Transaksi" notice (ORDERS) opens it from home too. */
    @Test
    public void purchaseInProcessJumpsToTodaysOrder() throws Exception {
        android.app.Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = buy(driver, "102", "081234567890");
        // Sets status 2 on the invoice so that PendingService, as the test's description says,
        // finds it in process.
        inv.put("status", 2);
        // Building PendingService with home and an empty callback starts the lookup; the test then
        // waits for the detail screen it opens.
        new PendingService(home, m -> { });
        assertTrue(driver.runUntilScreen(DetailOrderActivity.class, 10000));
        assertEquals(inv.getString("id"), driver.current().getIntent().getStringExtra("inv_id"));
        // Home is expected to be finishing once the detail has opened.
        assertTrue(home.isFinishing());

        android.app.Activity home2 = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // An ORDERS broadcast from the second home goes through PendingOrderActivty before the
        // detail, so the two screens are awaited in turn.
        home2.sendBroadcast(new Intent("ORDERS"));
        assertTrue(driver.runUntilScreen(PendingOrderActivty.class, 5000));
        assertTrue(driver.runUntilScreen(DetailOrderActivity.class, 10000));
        assertEquals(inv.getString("invoice_id_detail"), driver.current().getIntent().getStringExtra("inv_detail"));
    }
}
