/*
 * Drives a balance transfer to another member under Robolectric against StandIn. checkNumber opens
 * the transfer hub, waits for its balance, taps the same-app tile and submits a phone number for
 * checking. sendAmount checks 081200000002, expects the name "Agen Kedua" on the summary screen
 * and submits an amount. The tests then follow either the PIN path to the success screen with both
 * balances checked in State, or the refusals for an amount over the balance and for a number with
 * no member.
 */
package com.renretor.chipsakti.trans.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.iki.SuccessActivity;
import com.renretor.chipsakti.trans.transfer.iki.SummaryTrnsferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** Balance transfer to another member: number → check → amount → PIN → sent. */
@RunWith(RobolectricTestRunner.class)
public class MemberTransferTest {
    /**
     * The same port goes to StandIn.start and to pointAppAt, so the two cannot drift apart.
     */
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

    void checkNumber(String number) throws Exception {
        // The transfer menu (seed category 141) opens the transfer hub; its same-app tile opens the transfer.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), com.renretor.chipsakti.trans.transfer.main.RemitTransferActivity.class));
        TextView balance = driver.current().findViewById(R.id.txvw_balance_00);
        // The balance text containing "500" is the sign that the hub has loaded before its tile is
        // tapped.
        assertTrue(driver.runUntil(() -> balance.getText().toString().contains("500"), 10000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_sameiki_00));
        assertTrue(driver.runUntilScreen(MainTransferActivity.class, 5000));
        ((EditText) driver.current().findViewById(R.id.edtx_phone_00)).setText(number);
        // Submits the check; its outcome arrives asynchronously, as the callers' waits show.
        driver.current().findViewById(R.id.mrly_action_00).performClick();
    }

    /** From the check to the amount: the summary screen with the amount typed and sent on. */
    void sendAmount(String amount) throws Exception {
        checkNumber("081200000002");
        assertTrue(driver.runUntilScreen(SummaryTrnsferActivity.class, 10000));
        // The name shown confirms that the checked number resolved to the expected member before
        // an amount is typed.
        assertEquals("Agen Kedua", ((TextView) driver.current().findViewById(R.id.txvw_name_00)).getText().toString());
        ((EditText) driver.current().findViewById(R.id.edtx_nominal_00)).setText(amount);
        driver.current().findViewById(R.id.mrly_action_00).performClick();
    }

    @Test
    public void sendsToAnotherMember() throws Exception {
        sendAmount("25000");
        assertTrue(driver.runUntilScreen(PinCheckActivity.class, 10000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(SuccessActivity.class, 10000));
        assertEquals(125000, State.balanceOf("ZON1002"));
        // Both sides are checked: 475000 and 25000 add up to 500000, so the sender lost exactly
        // the 25000 sent, and the receiver shows 125000.
        assertEquals(475000, State.balanceOf("ZON1001"));
    }

    @Test
    public void refusesTooMuchAndUnknownNumbers() throws Exception {
        // 600000 is more than the balance, so the amount must be refused.
        sendAmount("600000");
        TextInputLayout amount = driver.current().findViewById(R.id.txip_nominal_00);
        // Read at once after the submit with no wait, so the refusal has to be set synchronously
        // on the device.
        assertEquals("Saldo tidak cukup", String.valueOf(amount.getError()));
        // runUntil with a condition that never holds just runs the app for 500 ms; its result is
        // ignored, and the next line shows no PIN screen opened in that time.
        driver.runUntil(() -> false, 500);
        assertTrue(driver.current() instanceof SummaryTrnsferActivity);

        checkNumber("081299999999");
        TextInputLayout phone = driver.current().findViewById(R.id.txip_phone_00);
        // The error for an unknown number comes back from the server, so this waits for it.
        assertTrue(driver.runUntil(() -> phone.getError() != null, 10000));
        // The expected text ends with a space, and the comparison is exact.
        assertEquals("Nomor tidak ditemukan ", phone.getError().toString());
    }
}
