/*
 * Runs the home dashboard against the backend that up starts. Each test signs in ZON1001 itself
 * before starting HomeActivity, after first changing State or system settings that the screen
 * reads when it loads. The tests cover the balance format, including a value above int range, tab
 * switching through the bottom menu, and the prompt to turn on automatic time. They also cover
 * buying airtime from the favourites row through the PIN to the receipt, and how many times a
 * tapped inbox notice opens the pending-order screen. Results are checked both in the views and in
 * State.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.notification.MainNotifActivity;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.ewallet.GroupActivity;
import com.renretor.chipsakti.trans.paketdata.PaketDataActivity;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandIn;
import standin.run.AppDriver;

/** J5/J6: the home dashboard shows the server's balance, its favourites row sells, and the bottom menu switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    @Test public void dashboardShowsBalanceAndBottomMenuSwitchesTabs() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // The balance is put in State before home starts so the first fetch returns 123456, shown
        // as 123.456 with dot grouping.
        standin.State.member("ZON1001").put("saldo", 123456);
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TextView balance = home.findViewById(R.id.txvw_balance_00);
        assertTrue(driver.describe(), driver.runUntil(() -> "123.456".equals(balance.getText().toString()), 10000));
        View menu = home.findViewById(R.id.menu_bottom_00);
        // Each tab is checked by the fragment tag it adds, order for lnly_menu_01 and Account for
        // lnly_menu_04; the switch runs on the looper, so 500 ms passes before each lookup.
        menu.findViewById(R.id.lnly_menu_01).performClick();
        driver.runUntil(() -> false, 500);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("order"));
        menu.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 500);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("Account"));
    }

    @Test public void homeAsksToTurnOnAutomaticTime() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // AUTO_TIME set to 0 turns automatic time off, which home answers with SettingTimeWindow.
        android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0);
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        android.app.Dialog[] prompt = {null};
        // Shown dialogs are filtered by type instead of using getLatestDialog, so the prompt is
        // found even when it isn't the most recent dialog.
        assertTrue(driver.runUntil(() -> (prompt[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SettingTimeWindow).findFirst().orElse(null)) != null, 3000));
        prompt[0].findViewById(R.id.mrly_next_00).performClick();
        // The next button must open the system date settings.
        assertTrue(android.provider.Settings.ACTION_DATE_SETTINGS.equals(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getAction()));
    }

    /** Pulsa, Paket Data and E-Wallet are left out of the grid: the favourites row above it opens them, and airtime bought from it lowers the balance. */
    @Test public void favouritesRowOpensDataAndWalletAndBuysAirtime() throws Exception {
        AppDriver.signedInAs("ZON1001");
        AppDriver.balanceShown("ZON1001");
        // The theme is loaded before home starts so the favourites row labels can be found.
        driver.loadTheme();
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View root = home.getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "E-Wallet") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Paket Data"));
        // Paket Data and E-Wallet are checked only by the intent they start; Pulsa is followed
        // into its screen to buy.
        assertEquals(PaketDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "E-Wallet"));
        assertEquals(GroupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Pulsa"));
        assertTrue(driver.runUntilScreen(MainPulsaActivity.class, 5000));
        // The number is typed once the screen has stored the products it lists.
        ProductDB stored = new ProductDB();
        // Polls the local product table until product 101 is stored; getDataById fills the
        // object's fields, so productId shows whether the row was found.
        assertTrue(driver.runUntil(() -> { stored.getDataById(driver.current(), "101"); return "101".equals(stored.productId); }, 10000));
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText("081234567890");
        View[] row = {null};
        driver.runUntil(() -> (row[0] = AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.mrly_select_00, "Telkomsel 5.000")) != null, 5000);
        row[0].performClick();
        // AppDriver.click is retried until it returns true, first for the pay button and then for
        // the next button in the confirm dialog.
        driver.runUntil(() -> AppDriver.click(driver.current().getWindow().getDecorView(), R.id.mrly_pay_00), 5000);
        driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mrly_next_00), 5000);
        assertTrue(driver.describe(), driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PincheckWindow, 5000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The purchase takes 5900 off the balance: 500000 − 5900 = 494100.
        assertEquals(500000 - 5900, standin.State.member("ZON1001").optLong("saldo"));
    }

    @Test public void balanceAboveIntRangeIsShown() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the value must reach the screen
        // as a long; it shows as 3.000.000.000.
        standin.State.member("ZON1001").put("saldo", 3000000000L);
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TextView balance = home.findViewById(R.id.txvw_balance_00);
        assertTrue(driver.describe(), driver.runUntil(() -> "3.000.000.000".equals(balance.getText().toString()), 10000));
    }

    /** Home left and come back to, then the inbox over it: a transaction notice tapped there opens the pending orders once. */
    @Test @Config(qualifiers = "w360dp-h2400dp")
    public void transactionNoticeInTheInboxOpensPendingOrdersOnce() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // The notice for ZON1001 is added to State before home starts, so the inbox lists it.
        standin.State.arr("notifications").put(new org.json.JSONObject().put("id", "N9").put("zonid", "ZON1001")
                .put("title", "Transaksi sukses").put("description", "Pulsa 5.000 berhasil").put("type", "info")
                .put("date_create", "2024-01-05 11:00:00").put("status", "f"));
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.runUntil(() -> false, 1000);
        // Home is left and returned to before the inbox opens, and the tapped notice must still
        // start the pending-order screen just once.
        driver.awayAndBack();
        // The inbox is started from home directly rather than through a tap.
        home.startActivity(new Intent(home, MainNotifActivity.class));
        assertTrue(driver.runUntilScreen(MainNotifActivity.class, 5000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, "Transaksi sukses") != null, 5000));
        AppDriver.findShown(root, R.id.mrly_action_00, "Transaksi sukses").performClick();
        int opened = 0;
        // For 60 rounds of 50 ms, every intent started from the application or from home is
        // drained and starts of PendingOrderActivty are counted, so a second start arriving later
        // is caught too.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // The || tries the application's queue first and home's only when that one is empty;
            // the loop ends when both are empty.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    || (next = shadowOf(home).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && PendingOrderActivty.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        assertEquals(1, opened);
    }
}
