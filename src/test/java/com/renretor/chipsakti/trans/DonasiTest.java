/*
 * Walks the donation flow from the group list through the product, donor number and payment
 * screens to the post-payment receipt. It then checks the member's balance and a logged analytics
 * event. Buy supplies the signed-in screen and the taps, while the StandIn server on port 50061
 * holds the data and the balance.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.donasi.MainDonasiActivity;
import com.renretor.chipsakti.trans.donasi.MainGroupActivity;
import com.renretor.chipsakti.trans.donasi.PayDonasiActivity;
import com.renretor.chipsakti.trans.donasi.ProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Donation: the category's banner text (Firestore) and institutions → a nominal → the donor's number → pay behind Google and PIN. */
@RunWith(RobolectricTestRunner.class)
public class DonasiTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception {
        StandIn.start(50061);
        System.setProperty("standin.google.email", "agen@example.com");
    }
    @After public void down() { StandIn.stop(); }

    @Test
    public void donate() throws Exception {
        // Category 16 goes in as the "category" extra, and the wait needs both the banner text and
        // the institution name on screen.
        buy.open("ZON1001", MainGroupActivity.class, "16");
        assertTrue(buy.driver.runUntil(() -> buy.driver.describe().contains("Donasi Contoh") && buy.driver.describe().contains("Yayasan Contoh"), 5000));
        buy.tap(R.id.rvly_root_00);
        assertTrue(buy.driver.runUntilScreen(ProductActivity.class, 5000));
        buy.tap(R.id.mrly_select_00);
        assertTrue(buy.driver.runUntilScreen(MainDonasiActivity.class, 5000));
        buy.type(R.id.edtx_phone_00, "081234567890");
        buy.tap(R.id.mrly_action_00);
        assertTrue(buy.driver.runUntilScreen(PayDonasiActivity.class, 5000));
        buy.tap(R.id.mrly_next_00);
        // A condition that never holds simply lets the looper run for 1.5 seconds, so the PIN
        // prompt can appear before typePin.
        buy.driver.runUntil(() -> false, 1500);
        buy.driver.typePin("123456");
        assertTrue(buy.driver.describe(), buy.driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // A 10.000 donation from the 500000 starting balance leaves 490000.
        assertEquals(500000 - 10000, Buy.balance("ZON1001"));
        // The payment's details name the product for the analytics event.
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getLoggedEvents().stream()
                .anyMatch(e -> e.startsWith("add_to_cart_yayasancontoh ") && e.contains("item_name=Donasi 10.000")));
    }
}
