/*
 * Exercises the airtime screen and the shared order and PIN steps: a normal purchase, a wrong PIN,
 * a balance too low for the price, and a discounted price that fits the balance. It also covers
 * choosing the operator from the number prefix and rejecting bad input. pick takes a member as far
 * as the order dialog, and the tests then act on that dialog or on the PIN window and read the
 * member's balance from State.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.invoice.OrderDialog;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.run.AppDriver;

/** Airtime (pulsa): the shared prepaid pipeline (trans/global) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PulsaTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    /**
     * Stops at the open order dialog without confirming, so each caller decides what to do next.
     */
    void pick(String zonid, String number, String product) throws Exception {
        buy.open(zonid, MainPulsaActivity.class, "1");
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, number);
        buy.tapRow(R.id.mrly_select_00, product);
        buy.tap(R.id.mrly_pay_00);
    }

    @Test
    public void airtimeForTypedNumber() throws Exception {
        pick("ZON1001", "081234567890", "Telkomsel 5.000");
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        assertTrue(buy.driver.describe().contains("Struk Pembelian"));
        assertEquals(500000 - 5900, Buy.balance("ZON1001"));
    }

    @Test
    public void wrongPinBuysNothing() throws Exception {
        pick("ZON1001", "081234567890", "Telkomsel 5.000");
        buy.confirmWithPin("111111");
        // After the wrong PIN, the PIN window is still shown and must display the error.
        View pin = Buy.shown(PincheckWindow.class).getWindow().getDecorView();
        assertTrue(buy.driver.runUntil(() -> Buy.has(pin, "Pin Salah"), 5000));
        // No receipt within a second and an unchanged 500000 balance show that nothing was
        // charged.
        assertFalse(buy.driver.runUntilScreen(ReceiptActivity.class, 1000));
        assertEquals(500000, Buy.balance("ZON1001"));
    }

    @Test
    public void tooLittleBalanceBlocksNext() throws Exception {
        // ZON1002 holds 100000, as the final assertion shows, which is less than the 150000
        // product, so the dialog warns and Next must not open the PIN window.
        pick("ZON1002", "081234567890", "Telkomsel 150.000");
        View order = buy.dialog().getWindow().getDecorView();
        assertTrue(Buy.has(order, "Saldo tidak mencukupi"));
        AppDriver.click(order, R.id.mrly_next_00);
        assertFalse(buy.driver.runUntil(() -> Buy.shown(PincheckWindow.class) != null, 2000));
        assertEquals(100000, Buy.balance("ZON1002"));
    }

    @Test
    public void discountedPriceWithinBalanceLetsNextThrough() throws Exception {
        buy.open("ZON1002", MainPulsaActivity.class, "1");
        // Built by hand: the price of 150000 is above ZON1002's 100000 but discountPrice 90000 is
        // not, so the dialog has to judge the balance by the discounted price.
        SupplierHolder offer = new SupplierHolder();
        offer.price = 150000;
        offer.discountPrice = 90000;
        OrderDialog order = new OrderDialog(buy.driver.current());
        order.show(offer);
        // The next listener is empty, so this test only checks that Next reaches the PIN window,
        // not the purchase itself.
        order.setOnNextListener((sh, method, type, pin) -> { });
        View view = order.getWindow().getDecorView();
        assertFalse(Buy.has(view, "Saldo tidak mencukupi"));
        AppDriver.click(view, R.id.mrly_next_00);
        assertTrue(buy.driver.runUntil(() -> Buy.shown(PincheckWindow.class) != null, 5000));
    }

    @Test
    public void numberOfAnotherOperatorListsItsProducts() throws Exception {
        buy.open("ZON1001", MainPulsaActivity.class, "1");
        buy.driver.runUntil(() -> false, 1500);
        buy.type(R.id.edtx_phone_00, "081234567890");
        assertTrue(buy.driver.runUntil(() -> Buy.row(buy.root(), R.id.mrly_select_00, "Telkomsel 5.000") != null, 5000));
        // Changing to a number with another prefix must replace the list: the other operator's
        // product appears and no row of the first operator remains.
        buy.type(R.id.edtx_phone_00, "081598765432");
        assertTrue(buy.driver.runUntil(() -> Buy.row(buy.root(), R.id.mrly_select_00, "Indosat 5.000") != null, 5000));
        assertNull(Buy.row(buy.root(), R.id.mrly_select_00, "Telkomsel"));
    }

    @Test
    public void malformedOrUnknownNumberShowsNoProducts() throws Exception {
        buy.open("ZON1001", MainPulsaActivity.class, "1");
        buy.driver.runUntil(() -> false, 1500);
        TextInputLayout field = buy.driver.current().findViewById(R.id.txip_phone_00);
        // Each case pairs an input with its expected error: a number starting with 62, an empty
        // field, and the unknown prefix 0800.
        String[][] cases = {{"62812345678", "Nomor Telepon tidak valid"}, {"", "Nomor Telepon tidak valid"},
                {"080012345678", "Prefix tidak ditemukan"}};
        for (String[] c : cases) {
            // Typing 0812 first changes the text before every case, so the empty input is a real
            // change and the number is checked again.
            buy.type(R.id.edtx_phone_00, "0812");
            buy.type(R.id.edtx_phone_00, c[0]);
            // The input serves as the assertion message, and the denomination list must stay
            // hidden for every case.
            assertEquals(c[0], c[1], String.valueOf(field.getError()));
            assertNotEquals(View.VISIBLE, buy.driver.current().findViewById(R.id.lnly_denom_00).getVisibility());
        }
    }
}
