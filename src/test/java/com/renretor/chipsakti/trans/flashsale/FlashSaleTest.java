/*
 * Covers the flash-sale path against a local StandIn server on a tall screen. flash() starts at
 * home, taps the flash-sale strip and waits for the first tab's four rows. page() finds a tab's
 * fragment view by its position argument, and buy() taps a named row on the first tab. Each
 * purchase test then follows that product's own screens to the PIN and receipt, and checks the
 * balance against 500000 less the promo price. The filter tests load the theme first, because the
 * filter offers the menus that load stores.
 */
package com.renretor.chipsakti.trans.flashsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.pln.MainPlnPostActivity;
import com.renretor.chipsakti.trans.pln.NominalTokenActivity;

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

/** Flash sale (seed "flash_sale", Remote Config is_flash_sale "1"): home strip → hour tabs → prepaid, postpaid and PLN buys at the promo price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FlashSaleTest {
    final AppDriver driver = new AppDriver();

    /**
     * Same setup as the other screen tests: start the server, point the app at it and sign the
     * agent in.
     */
    @Before public void up() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        System.setProperty("standin.google.email", "agen@example.com");
    }

    @After public void down() { StandIn.stop(); }

    /** Home → the flash-sale strip → the flash-sale screen, its first tab's list shown. */
    FragmentActivity flash() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // A one-element array lets the polling lambda hand the found strip back, since a lambda
        // cannot assign a local variable.
        View[] strip = new View[1];
        // The wait allows fifteen seconds because the strip appears only after the home screen has
        // loaded its promos.
        assertTrue("no flash-sale strip", driver.runUntil(() -> (strip[0] = AppDriver.find(home.findViewById(R.id.promo_view_00), R.id.mrly_select_00)) != null, 15000));
        AppDriver.tap(strip[0]);
        assertTrue(driver.describe(), driver.runUntilScreen(MainFlashActivity.class, 10000));
        FragmentActivity a = (FragmentActivity) driver.current();
        // page(a, 0) is null until the fragment's view exists, so it is checked before its list's
        // four rows are counted.
        assertTrue(driver.runUntil(() -> page(a, 0) != null && ((RecyclerView) page(a, 0).findViewById(R.id.rcvw_promo_00)).getChildCount() == 4, 10000));
        return a;
    }

    /**
     * Returns the view of the FlashFragment whose "position" argument matches and whose view has
     * been created, or null otherwise, so callers can poll on it.
     */
    static View page(FragmentActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FlashFragment && f.getArguments().getInt("position") == position && f.getView() != null) return f.getView();
        return null;
    }

    /** Taps the row of the first tab whose title is given. */
    void buy(String row) throws Exception {
        // Always looks on the first tab, the slot that is running.
        AppDriver.tap(AppDriver.findInRow(page((FragmentActivity) driver.current(), 0), R.id.mrly_select_00, row));
    }

    @Test public void hourTabsEnableOnlyTheRunningSlot() throws Exception {
        FragmentActivity a = flash();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Each tab's custom view holds its status text as its second child.
        assertEquals("Aktif saat ini", ((TextView) ((ViewGroup) tabs.getTabAt(0).getCustomView()).getChildAt(1)).getText().toString());
        assertEquals("Menunggu dimulai", ((TextView) ((ViewGroup) tabs.getTabAt(1).getCustomView()).getChildAt(1)).getText().toString());
        // The second tab's page is created later than the first, so the test waits for its overlay
        // to exist.
        assertTrue(driver.runUntil(() -> page(a, 1) != null && page(a, 1).findViewById(R.id.rvly_disable_00) != null, 10000));
        // The overlay is hidden on the running slot and shown on the waiting one.
        assertEquals(View.INVISIBLE, page(a, 0).findViewById(R.id.rvly_disable_00).getVisibility());
        assertEquals(View.VISIBLE, page(a, 1).findViewById(R.id.rvly_disable_00).getVisibility());
    }

    @Test public void filterKeepsTheChosenCategory() throws Exception {
        // The menus the filter offers are those the login's theme load stored (MENUS).
        driver.loadTheme();
        FragmentActivity a = flash();
        AppDriver.tap(a.findViewById(R.id.mrly_filter_00));
        // The latest dialog is the filter sheet that was just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        View[] chip = new View[1];
        assertTrue(driver.runUntil(() -> (chip[0] = AppDriver.findInRow(d.findViewById(R.id.filter_category_00), R.id.lnly_body_00, "Telkom")) != null, 3000));
        AppDriver.tap(chip[0]);
        AppDriver.tap(d.findViewById(R.id.mrly_filter_00));
        RecyclerView list = page(a, 0).findViewById(R.id.rcvw_promo_00);
        // Only the Telkom row remains after filtering.
        assertTrue(driver.runUntil(() -> list.getChildCount() == 1, 5000));
        assertTrue(driver.describe(), driver.describe().contains("Telkom Indihome (Telkom)"));
    }

    @Test public void filterChipClosedAgainShowsEveryRow() throws Exception {
        driver.loadTheme();
        FragmentActivity a = flash();
        AppDriver.tap(a.findViewById(R.id.mrly_filter_00));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(filter, R.id.lnly_body_00, "PLN Pascabayar") != null, 3000));
        AppDriver.tap(AppDriver.findInRow(filter, R.id.lnly_body_00, "PLN Pascabayar"));
        // The chosen category is closed again before filtering, so no category applies.
        AppDriver.tap(filter.findViewById(R.id.imvw_close_00));
        AppDriver.tap(filter.findViewById(R.id.mrly_filter_00));
        driver.runUntil(() -> false, 1000);
        // With no category applied, all four rows come back; the one-second pause lets the list
        // rebind first.
        assertEquals(driver.describe(), 4, ((RecyclerView) page(a, 0).findViewById(R.id.rcvw_promo_00)).getChildCount());
    }

    @Test public void prepaidIsChargedThePromoPrice() throws Exception {
        flash();
        buy("Telkomsel 10.000 (Pulsa)");
        assertTrue(driver.runUntilScreen(FlashDtlActivity.class, 10000));
        RecyclerView offers = driver.current().findViewById(R.id.rcvw_product_00);
        assertTrue(driver.runUntil(() -> offers.getChildCount() == 1, 10000));
        // The shown price ends in 10.300, which is the 10800 price less the 500 promo discount.
        assertTrue(((TextView) offers.getChildAt(0).findViewById(R.id.txvw_price_00)).getText().toString().endsWith("10.300"));
        AppDriver.tap(offers.getChildAt(0).findViewById(R.id.mrly_pay_00));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditextRepple) pay.findViewById(R.id.edtx_phone_00)).setValue("081234567890");
        AppDriver.tap(pay.findViewById(R.id.mrly_next_00));
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The agent is charged 10300, leaving 489700.
        assertEquals(500000 - (10800 - 500), State.balanceOf("ZON1001"));
        // The 500 discount is counted as spent from the flash-sale budget.
        assertEquals(500, State.db.getJSONObject("flash_sale").getJSONObject("budget").getLong("total_usage"));
    }

    @Test public void postpaidBillIsPaidLessTheDiscount() throws Exception {
        flash();
        buy("Telkom Indihome (Telkom)");
        assertTrue(driver.runUntilScreen(MainTransActivity.class, 10000));
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText("0211234567");
        driver.runUntil(() -> false, 300);
        AppDriver.tap(driver.current().findViewById(R.id.mrly_action_00));
        assertTrue(driver.describe(), driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_next_00));
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The bill of 350000 plus 2500, less the 2000 discount, comes to a charge of 350500.
        assertEquals(500000 - (350000 + 2500 - 2000), State.balanceOf("ZON1001"));
    }

    @Test public void plnTokenIsBoughtLessTheDiscount() throws Exception {
        flash();
        buy("PLN Prabayar (PLN Pascabayar)");
        assertTrue(driver.runUntilScreen(MainPlnPostActivity.class, 10000));
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText("14234567890");
        driver.runUntil(() -> false, 300);
        AppDriver.tap(driver.current().findViewById(R.id.mrly_action_00));
        assertTrue(driver.describe(), driver.runUntilScreen(NominalTokenActivity.class, 10000));
        RecyclerView denoms = driver.current().findViewById(R.id.rcvw_denom_00);
        assertTrue(driver.runUntil(() -> denoms.getChildCount() == 2, 10000));
        AppDriver.tap(denoms.getChildAt(0).findViewById(R.id.mrly_select_00));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_next_00));
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The token costs 21500 less the 1000 discount, so 20500 is charged.
        assertEquals(500000 - (21500 - 1000), State.balanceOf("ZON1001"));
    }
}
