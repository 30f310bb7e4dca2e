/*
 * Tests the PLN menu, category 6, against a local StandIn server. inquire() opens the product
 * list, taps the named product, types the customer number and presses the action button, then
 * returns the screen it typed into. Each test then follows the server's answer to that number: the
 * postpaid payment screen, the token denomination list, or an error on the number field. It checks
 * the balance where money moves.
 */
package com.renretor.chipsakti.trans.pln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** PLN: the PLN menu (category 6) lists the PLN products; a customer number is checked, its bill paid or a token bought. */
@RunWith(RobolectricTestRunner.class)
public class PlnTest {
    static final int PORT = 50061;
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        System.setProperty("standin.google.email", "agen@example.com");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the PLN menu, picks the product whose name is given and types the customer number. */
    Activity inquire(String product, String number) throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", "6"));
        RecyclerView list = driver.current().findViewById(R.id.rcvw_find_00);
        // At least two rows are awaited, because both the postpaid and the prepaid product must be
        // listed before one is picked by name.
        assertTrue(driver.runUntil(() -> list.getChildCount() >= 2, 10000));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txvw_name_00)).getText().toString().equals(product))
                list.getChildAt(i).findViewById(R.id.mrly_pay_00).performClick();
        }
        assertTrue(driver.runUntilScreen(MainPlnPostActivity.class, 5000));
        Activity a = driver.current();
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText(number);
        // The pause lets the typed number be taken in before the action button is pressed.
        driver.runUntil(() -> false, 300);
        a.findViewById(R.id.mrly_action_00).performClick();
        return a;
    }

    @Test
    public void paysTheSeededBillBehindThePin() throws Exception {
        inquire("PLN Pascabayar", "530000000001");
        assertTrue(driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        // The payment screen must show the seeded customer's name before anything is paid.
        assertTrue(driver.describe(), driver.describe().contains("Pelanggan PLN"));
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The seeded bill costs 152500, leaving 347500.
        assertEquals(500000 - 152500, State.balanceOf("ZON1001"));
    }

    @Test
    public void buysAPrepaidToken() throws Exception {
        inquire("PLN Prabayar", "14234567890");
        assertTrue(driver.runUntilScreen(NominalTokenActivity.class, 10000));
        RecyclerView denoms = driver.current().findViewById(R.id.rcvw_denom_00);
        assertTrue(driver.runUntil(() -> denoms.getChildCount() == 2, 10000));
        // The first of the two denominations is chosen before pressing next.
        denoms.getChildAt(0).findViewById(R.id.mrly_select_00).performClick();
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The first token costs 21500, leaving 478500.
        assertEquals(500000 - 21500, State.balanceOf("ZON1001"));
    }

    @Test
    public void unknownCustomerNumberIsRefused() throws Exception {
        Activity a = inquire("PLN Pascabayar", "539999999999");
        TextInputLayout field = a.findViewById(R.id.txip_phone_00);
        // The error is set once the server's answer arrives, so the test polls for it.
        assertTrue(driver.runUntil(() -> field.getError() != null, 10000));
        assertEquals("Tagihan tidak ditemukan", field.getError().toString());
        // The field stays enabled after the refusal, so another number can be typed.
        assertTrue(field.isEnabled());
    }
}
