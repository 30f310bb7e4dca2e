/*
 * Follows a purchase whose supplier answer comes late, from the pulsa screen through the orders
 * tab to the order's detail. buy() takes one number through the whole purchase: the Telkomsel
 * 25.000 row, the confirmation dialog and PIN 123456. It then waits until the detail shows
 * Pending. The test buys twice, then checks the balance drop, the in-process card on the orders
 * tab, its help screen and the two-row pending list. It ends by checking that reopening a detail
 * shows Sukses with mrly_struk_00 visible.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.component.toc.MainTocActivity;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** A purchase the supplier answers late (seed product "pending"): pending from the purchase screen to the orders tab, finished by the next status check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PendingOrderTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
        AppDriver.balanceShown("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void pendingPurchaseIsListedThenFinishedByTheStatusCheck() throws Exception {
        driver.loadTheme();
        // Two purchases, so the pending list later holds two rows and PendingService has to pick
        // the newer order.
        buy("081234567899");
        buy("081234567890");
        // PendingService opens the newer of today's orders in process.
        assertTrue(driver.describe(), driver.describe().contains("081234567890"));
        // Each purchase costs 25200, so two of them leave 500000 - 50400 = 449600.
        assertEquals(500000 - 2 * 25200, State.balanceOf("ZON1001"));

        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.lnly_menu_01).performClick();
        // The in-process card is hidden until the orders tab has loaded, so its visibility is
        // polled.
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.pcvw_process_00).getVisibility() == View.VISIBLE, 10000));
        assertTrue(driver.describe(), driver.describe().contains("081234567890"));
        // The orders tab's payment info lists its steps.
        home.findViewById(R.id.mrly_help_00).performClick();
        assertTrue(driver.runUntilScreen(MainTocActivity.class, 5000));
        View toc = driver.current().getWindow().getDecorView();
        // The help screen must list a Dalam proses step. Home is still referenced afterwards, so
        // its card can be clicked next.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(toc, R.id.rvly_body_00, "Dalam proses") != null, 5000));

        home.findViewById(R.id.pcvw_process_00).findViewById(R.id.mrly_next_00).performClick();
        assertTrue(driver.runUntilScreen(PendingOrderActivty.class, 5000));
        androidx.recyclerview.widget.RecyclerView list = driver.current().findViewById(R.id.rcvw_data_00);
        // One row per purchase.
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(driver.describe(), AppDriver.findShown(list, R.id.txvw_number_00, "081234567890") != null);
        // The first row's action reopens a detail. By now the status check is expected to bring in
        // the supplier's answer.
        list.getChildAt(0).findViewById(R.id.mrly_action_00).performClick();
        // Its detail again: the supplier's answer is in.
        assertTrue(driver.runUntilScreen(DetailOrderActivity.class, 5000));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Sukses"), 10000));
        // mrly_struk_00 is visible only once the order shows as finished.
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.mrly_struk_00).getVisibility());
    }

    private void buy(String number) throws Exception {
        // Each call starts a fresh pulsa screen for category 1.
        Activity pulsa = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainPulsaActivity.class).putExtra("category", "1"));
        // The number is typed once the screen has stored the products it lists.
        ProductDB stored = new ProductDB();
        // getDataById sets productId when it finds a stored row, so the loop ends once the screen
        // has saved product 103.
        assertTrue(driver.runUntil(() -> { stored.getDataById(pulsa, "103"); return "103".equals(stored.productId); }, 10000));
        ((EditText) pulsa.findViewById(R.id.edtx_phone_00)).setText(number);
        View[] row = {null};
        // The assignment inside the condition keeps the found row, so it can be tapped after the
        // wait.
        assertTrue(driver.runUntil(() -> (row[0] = AppDriver.findShown(pulsa.getWindow().getDecorView(), R.id.mrly_select_00, "Telkomsel 25.000")) != null, 5000));
        AppDriver.tap(row[0]);
        assertTrue(driver.runUntil(() -> AppDriver.find(pulsa.getWindow().getDecorView(), R.id.mrly_pay_00) != null, 5000));
        AppDriver.click(pulsa.getWindow().getDecorView(), R.id.mrly_pay_00);
        // The first dialog is a confirmation. Its next button leads to the PincheckWindow, where
        // typePin enters the PIN.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mrly_next_00);
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PincheckWindow, 5000));
        driver.typePin("123456");
        // PendingService finds it among today's orders in process and opens its detail.
        assertTrue(driver.describe(), driver.runUntilScreen(DetailOrderActivity.class, 10000));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Pending"), 10000));
    }
}
