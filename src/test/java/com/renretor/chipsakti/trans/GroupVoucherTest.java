/*
 * Tests the screens that list a category's groups first: pick a group, type a number, pick a
 * product and pay with the PIN. numberAndPay holds the shared tail of that flow. The physical
 * voucher test instead sets the quantity and phone number on the order dialog, then reopens the
 * list to see the stock banner.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.paketsms.TransActivity;
import com.renretor.chipsakti.trans.streaming.MainStreamingActivity;
import com.renretor.chipsakti.trans.vobel.MainVobelActivity;
import com.renretor.chipsakti.trans.vobel.NominalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** The group-first prepaid screens: a category's groups → a group's products → the P1 pipeline. */
@RunWith(RobolectricTestRunner.class)
public class GroupVoucherTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    /**
     * Lets the product screen load for 1.5 seconds, then runs the shared tail, which asserts the
     * receipt. Each caller checks its own price.
     */
    void numberAndPay(String number, String product) throws Exception {
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, number);
        buy.tapRow(R.id.mrly_select_00, product);
        buy.tap(R.id.mrly_pay_00);
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
    }

    @Test
    public void smsPackage() throws Exception {
        buy.open("ZON1001", com.renretor.chipsakti.trans.paketsms.GroupActivity.class, "12");
        buy.tapRow(R.id.mrly_pay_00, "Telkomsel SMS");
        assertTrue(buy.driver.runUntilScreen(TransActivity.class, 5000));
        numberAndPay("081234567890", "SMS 500");
        // The SMS package costs 8000, leaving 492000.
        assertEquals(500000 - 8000, Buy.balance("ZON1001"));
    }

    @Test
    public void streamingVoucher() throws Exception {
        buy.open("ZON1001", com.renretor.chipsakti.trans.streaming.GroupActivity.class, "14");
        buy.tapRow(R.id.mrly_pay_00, "Vidio");
        assertTrue(buy.driver.runUntilScreen(MainStreamingActivity.class, 5000));
        numberAndPay("081234567890", "Vidio Platinum 30 Hari");
        // The 30-day streaming voucher costs 39000, leaving 461000.
        assertEquals(500000 - 39000, Buy.balance("ZON1001"));
    }

    @Test
    public void physicalVoucherWithQuantityAndStockBanner() throws Exception {
        buy.open("ZON1001", MainVobelActivity.class, "15");
        // One second of loading first, so the banner's hidden state is checked only after the
        // screen has had time to show it.
        buy.driver.runUntil(() -> false, 1000);
        assertNotEquals(View.VISIBLE, buy.driver.current().findViewById(R.id.rvly_active_00).getVisibility());
        buy.tapRow(R.id.mrly_select_00, "Voucher Alfamart");
        assertTrue(buy.driver.runUntilScreen(NominalActivity.class, 5000));
        buy.tapRow(R.id.mrly_select_00, "Alfamart 25.000");
        buy.tap(R.id.mrly_pay_00);
        View order = buy.dialog().getWindow().getDecorView();
        // One tap on plus raises the quantity to two, which the balance and voucher count below
        // depend on.
        AppDriver.tap(AppDriver.find(order, R.id.mrly_plus_00));
        ((EditText) AppDriver.find(AppDriver.find(order, R.id.edtx_phone_00), R.id.edtx_00)).setText("081234567890");
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        // Two vouchers at 25500 each take 51000, leaving 449000, and State holds one voucher for
        // each unit.
        assertEquals(500000 - 2 * 25500, Buy.balance("ZON1001"));
        assertEquals(2, State.arr("vouchers").length());
        // Back on the voucher list, the stock banner counts the two bought vouchers.
        buy.driver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainVobelActivity.class).putExtra("category", "15"));
        assertTrue(buy.driver.runUntil(() -> buy.driver.current().findViewById(R.id.rvly_active_00).getVisibility() == View.VISIBLE, 5000));
        assertTrue(buy.driver.describe().contains("2 Voucher"));
    }
}
