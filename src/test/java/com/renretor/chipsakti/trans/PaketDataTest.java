/*
 * Buys a data package for a typed number on the category 2 screen, picking a package type row and
 * then a denomination before confirming with the PIN. The balance must drop by the package's
 * 55000.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.paketdata.PaketDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Data package: number → operator's packages → denomination → the prepaid pipeline. */
@RunWith(RobolectricTestRunner.class)
public class PaketDataTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    @Test
    public void dataPackage() throws Exception {
        buy.open("ZON1001", PaketDataActivity.class, "2");
        // Lets the screen load for 1.5 seconds before the number is typed.
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, "081234567890");
        buy.tapRow(R.id.mrly_action_00, "Internet Bulanan");
        buy.tapRow(R.id.mrly_select_00, "Telkomsel Data 5GB");
        buy.tap(R.id.mrly_pay_00);
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        assertEquals(500000 - 55000, Buy.balance("ZON1001"));
    }
}
