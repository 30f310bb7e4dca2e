/*
 * Starts HomeActivity as ZON1001, opens its lnly_menu_04 tab and drives the withdraw flow against
 * StandIn, where the member starts with 500000. toForm has to add a bank account before the
 * withdraw form opens, then returns that form. The first test confirms the terms, types the PIN
 * and checks the withdrawal and saldo in State. The other two check that an amount over the
 * balance, or equal to it, is refused.
 */
package com.renretor.chipsakti.widthdraw;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

import static standin.run.AppDriver.tap;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Kept so toForm can click withdraw on the home screen again after the add-bank screen has
     * finished.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 1500);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Account tab → Withdraw: with no bank account yet, the app asks for one first; then the withdrawal form. */
    private WithDrawActivity toForm() throws Exception {
        // The member has no bank account yet, so this first click opens AddBankActivity rather
        // than the form.
        home.findViewById(R.id.mrly_withdraw_00_00).performClick();
        assertTrue(driver.runUntilScreen(AddBankActivity.class, 10000));
        Activity add = driver.current();
        ((EditextForm) add.findViewById(R.id.edtx_bank_00)).setValue("BCA");
        ((EditextForm) add.findViewById(R.id.edtx_account_00)).setValue("5550001111");
        ((EditextForm) add.findViewById(R.id.edtx_name_00)).setValue("Agen Contoh");
        tap(add.findViewById(R.id.mrly_save_00));
        // Once the add screen is finishing, the account is saved, and a second click on the same
        // home view opens the form.
        assertTrue(driver.runUntil(add::isFinishing, 10000));
        home.findViewById(R.id.mrly_withdraw_00_00).performClick();
        assertTrue(driver.runUntilScreen(WithDrawActivity.class, 10000));
        driver.runUntil(() -> false, 1000);
        return (WithDrawActivity) driver.current();
    }

    @Test
    public void withdrawToOwnBankAccountLowersBalance() throws Exception {
        WithDrawActivity form = toForm();
        ((EditextCurrency) form.findViewById(R.id.edtx_nominal_00)).setValue(100000);
        tap(form.findViewById(R.id.mrly_save_00));
        // The save tap shows the terms dialog before any PIN is asked.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermDialog);
        tap(terms.findViewById(R.id.mrly_save_00));
        // Waits until a newer dialog replaces the terms dialog; that newer dialog is the PIN pad.
        driver.runUntil(() -> ShadowDialog.getLatestDialog() != terms, 3000);
        Dialog pin = ShadowDialog.getLatestDialog();
        // Taps six key views of the PIN pad in order.
        for (int key : new int[]{R.id.mrly_key_01, R.id.mrly_key_02, R.id.mrly_key_03, R.id.mrly_key_04, R.id.mrly_key_05, R.id.mrly_key_06})
            tap(pin.findViewById(key));
        // Exactly one withdrawal must be recorded.
        assertTrue(driver.runUntil(() -> State.arr("withdrawals").length() == 1, 10000));
        JSONObject w = State.arr("withdrawals").getJSONObject(0);
        assertEquals(100000, w.getLong("amount"));
        // The fee is read from the recorded withdrawal. For example, with a fee of 6500 the saldo
        // would be 500000 - 100000 - 6500 = 393500.
        assertEquals(500000 - 100000 - w.getLong("fee"), State.member("ZON1001").getLong("saldo"));
    }

    @Test
    public void amountOverBalanceIsRefused() throws Exception {
        WithDrawActivity form = toForm();
        ((EditextCurrency) form.findViewById(R.id.edtx_nominal_00)).setValue(600000);
        tap(form.findViewById(R.id.mrly_save_00));
        driver.runUntil(() -> false, 500);
        // No terms dialog means the amount was refused before confirmation, and the saldo stays at
        // 500000.
        assertFalse(ShadowDialog.getLatestDialog() instanceof TermDialog);
        assertEquals(500000, State.member("ZON1001").getLong("saldo"));
    }

    @Test
    public void amountLeavingNothingForTheFeesIsRefused() throws Exception {
        WithDrawActivity form = toForm();
        ((EditextCurrency) form.findViewById(R.id.edtx_nominal_00)).setValue(500000);
        // 500000 equals the whole balance but leaves nothing for the fees. The note is read right
        // after the amount is set, with no save tap, so it shows while the amount is being
        // entered.
        assertEquals("Saldo anda tidak mencukupi", ((TextView) form.findViewById(R.id.txvw_note_00)).getText().toString());
    }
}
