package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PulsaTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(Buy.PORT); }
    @After public void down() { StandIn.stop(); }

    @Test
    public void airtimeForTypedNumber() throws Exception {
        buy.open("ZON1001", MainPulsaActivity.class, "1");
        buy.driver.runUntil(() -> false, 3000);
        ((EditText) buy.driver.current().findViewById(R.id.edtx_phone_00)).setText("081234567890");
        buy.tap(R.id.mrly_select_00);
        System.out.println(buy.driver.describe());
        buy.tap(R.id.mrly_pay_00);
        System.out.println(buy.driver.describe());
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        System.out.println(buy.driver.describe());
        assertEquals(500000 - 5900, Buy.balance("ZON1001"));
    }
}
