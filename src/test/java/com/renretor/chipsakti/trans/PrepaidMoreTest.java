/*
 * Runs one shared purchase flow over three screens that take the number first. Each test supplies
 * only the screen, its category, the number, the product text and the expected price.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.app.Activity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.byu.MainByuActivity;
import com.renretor.chipsakti.trans.pulsa_transfer.MainPulsaTranferActivity;
import com.renretor.chipsakti.trans.wifiid.MainWifiidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The number-first prepaid screens (by.U, airtime transfer, Wifi.id): number → denomination → the P1 pipeline. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidMoreTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    /**
     * Opens the screen, waits 1.5 seconds, types the number, picks the product row by text, pays
     * and confirms with PIN 123456. The receipt must then appear within 10 seconds and the balance
     * must equal 500000 less the price, for example 489500 for a price of 10500.
     */
    void buy(Class<? extends Activity> screen, String category, String number, String product, long price) throws Exception {
        buy.open("ZON1001", screen, category);
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, number);
        buy.tapRow(R.id.mrly_select_00, product);
        buy.tap(R.id.mrly_pay_00);
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        assertEquals(500000 - price, Buy.balance("ZON1001"));
    }

    @Test public void byuProduct() throws Exception { buy(MainByuActivity.class, "10", "085112345678", "by.U 10.000", 10500); }

    @Test public void airtimeTransfer() throws Exception { buy(MainPulsaTranferActivity.class, "11", "081234567890", "Transfer Pulsa 10.000", 11000); }

    @Test public void wifiIdVoucher() throws Exception { buy(MainWifiidActivity.class, "13", "081234567890", "Wifi.id 1 Hari", 5500); }
}
