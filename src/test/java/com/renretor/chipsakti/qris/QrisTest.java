/*
 * Creates a charged QRIS from CreateQRISDataActivity against the StandIn server and checks the
 * server's qris array. The first test enters 50000 and waits for the QR screen. It sends a push
 * without a title, which must leave that screen open. It then waits for the server record to be
 * PAID and for qris_saldo to rise by the charged amount, before a SuccessWindow shows. The second
 * test taps pay with no amount and expects to stay on the same screen with no record made.
 */
package com.renretor.chipsakti.qris;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.content.Intent;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextCurrency;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class QrisTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void chargedQrisIsPaidAndRaisesQrisBalance() throws Exception {
        CreateQRISDataActivity create = (CreateQRISDataActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), CreateQRISDataActivity.class));
        // Lets the screen finish its own loading before the amount is set.
        driver.runUntil(() -> false, 1000);
        ((EditextCurrency) create.findViewById(R.id.edtx_nominal_00)).setValue(50000);
        driver.runUntil(() -> false, 300);
        tap(create.findViewById(R.id.mrly_buy_00));
        assertTrue(driver.runUntilScreen(QrisQrActivity.class, 10000));
        // A push without a title leaves the QR screen open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("Message", "Info saldo"));
        driver.runUntil(() -> false, 300);
        assertTrue(driver.current() instanceof QrisQrActivity);
        // Polls until exactly one QRIS record exists and it reads PAID.
        assertTrue(driver.runUntil(() -> State.arr("qris").length() == 1 && State.arr("qris").optJSONObject(0).optString("payment_status").equals("PAID"), 10000));
        JSONObject q = State.arr("qris").getJSONObject(0);
        // The charged amount may exceed the 50000 entered, so the balance check uses the stored
        // amount.
        assertTrue(q.getLong("amount") >= 50000);
        // Worked case: a stored amount of 50000 must leave qris_saldo at 125000, up from 75000.
        assertEquals(75000 + q.getLong("amount"), State.member("ZON1001").getLong("qris_saldo"));
        assertTrue(driver.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.renretor.chipsakti.account.upgrade.SuccessWindow, 5000));
    }

    @Test
    public void payBeforeAnyAmountSendsNothing() throws Exception {
        CreateQRISDataActivity create = (CreateQRISDataActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), CreateQRISDataActivity.class));
        driver.runUntil(() -> false, 1000);
        tap(create.findViewById(R.id.mrly_buy_00));
        driver.runUntil(() -> false, 300);
        // The same instance still current means the tap started no other screen.
        assertSame(create, driver.current());
        assertEquals(0, State.arr("qris").length());
    }
}
