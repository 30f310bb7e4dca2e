/*
 * Checks the price list screen against the StandIn server, which is started on port 50061 before
 * each test and stopped after it. Both tests point the app at that server, sign in a seeded member
 * and load the theme before starting a screen. One test goes from the Wi-Fi purchase screen's
 * price button (category "13") to MainPriceActivity, opens a product's supplier dialog, then
 * switches category by scrolling the category strip and checks that the earlier product is gone.
 * The other test starts MainPriceActivity directly on category "7" and expects admin fee rows
 * formatted by MyCurrency.
 */
package com.renretor.chipsakti.account.price;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.trans.wifiid.MainWifiidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** Price list: from a purchase screen's price button, the category's prices; a product's supplier prices; another (postpaid) category's admin fees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PriceListTest {
    final AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    /**
     * Read fresh on each call from whatever activity the driver currently shows, so it follows
     * screen changes made by taps.
     */
    View root() { return driver.current().getWindow().getDecorView(); }

    /**
     * Polls the driver's text description of the screen for up to 5000 ms and returns false on
     * timeout; callers turn that into an assertion failure.
     */
    boolean shows(String text) throws Exception {
        return driver.runUntil(() -> driver.describe().contains(text), 5000);
    }

    @Test
    public void pricesBySupplierAndCategory() throws Exception {
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        driver.loadTheme();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainWifiidActivity.class).putExtra("category", "13"));
        // The condition is never true, so this only lets one second of queued work run before the
        // price button is clicked.
        driver.runUntil(() -> false, 1000);
        AppDriver.click(root(), R.id.mrly_price_00);
        assertTrue(driver.runUntilScreen(MainPriceActivity.class, 5000));
        assertTrue(shows("Wifi.id 1 Hari"));
        AppDriver.tap(AppDriver.findShown(root(), R.id.mrly_action_00, "Wifi.id 1 Hari"));
        // The supplier list opens as a SupplierWindow dialog, not as a new activity, so the wait
        // is on the latest dialog rather than on a screen change.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SupplierWindow, 5000));
        View suppliers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.findShown(suppliers, R.id.txvw_name_00, "Pemasok Contoh"));
        // The dialog is dismissed before the category strip is used, because every later lookup
        // reads only the activity window through root().
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.click(root(), R.id.mrly_category_00);
        androidx.recyclerview.widget.RecyclerView cats = root().findViewById(R.id.rcvw_category_00);
        // Gives the category list 700 ms to bind its rows before the scroll loop reads the
        // adapter's item count.
        driver.runUntil(() -> false, 700);
        // Scrolls down the category list, as a finger would, until BPJS shows.
        for (int i = 0; i < cats.getAdapter().getItemCount() && AppDriver.findShown(root(), R.id.mrly_action_00, "BPJS") == null; i++) {
            cats.scrollToPosition(i);
            driver.runUntil(() -> false, 100);
        }
        // The loop stops at the adapter's item count even if BPJS never appears; this wait then
        // fails with the screen description as its message.
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findShown(root(), R.id.mrly_action_00, "BPJS") != null, 3000));
        AppDriver.tap(AppDriver.findShown(root(), R.id.mrly_action_00, "BPJS"));
        assertTrue(shows("BPJS Kesehatan"));
        // After the switch, products of the first category must no longer be listed.
        assertFalse(driver.describe().contains("Wifi.id 1 Hari"));
    }

    @Test
    public void postpaidCategoryAsOpeningCategory() throws Exception {
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        driver.loadTheme();
        // The category is passed as an extra, so the screen opens on category "7" without any
        // category tap.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainPriceActivity.class).putExtra("category", "7"));
        assertTrue(shows("BPJS Kesehatan"));
        // Listed as a bill: its admin fee shows.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root(), R.id.txvw_nominal_00, MyCurrency.toCurrnecy("2500")) != null, 5000));
    }
}
