/*
 * Buys an e-wallet top-up starting from category 4's group list, then expects the receipt and the
 * member's balance cut by the product's charged price.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.ewallet.GroupActivity;
import com.renretor.chipsakti.trans.ewallet.MainEwalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** E-wallet top-up: the category's wallets (groups) → a wallet's products → the prepaid pipeline. */
@RunWith(RobolectricTestRunner.class)
public class EwalletTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    @Test
    public void walletTopUp() throws Exception {
        buy.open("ZON1001", GroupActivity.class, "4");
        buy.tapRow(R.id.mrly_pay_00, "Dana");
        assertTrue(buy.driver.runUntilScreen(MainEwalletActivity.class, 5000));
        // Lets the product screen run for 1.5 seconds of looper time before the number is typed.
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, "081234567890");
        buy.tapRow(R.id.mrly_select_00, "DANA 20.000");
        buy.tap(R.id.mrly_pay_00);
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The 20.000 product is charged at 21000, so 500000 becomes 479000.
        assertEquals(500000 - 21000, Buy.balance("ZON1001"));
    }
}
