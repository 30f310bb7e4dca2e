/*
 * Reaches the QRIS features from the home screen. qrisMenu waits until the locally stored QRIS
 * balance equals the member's qris_saldo on the StandIn server, touches the balance box, and taps
 * one option of the dialog it opens. register goes from the merchant option through a
 * SuccessWindow to the registration form. It fills fields looked up by resource name, sends them,
 * and waits for the server to hold a qris_form. The other tests move QRIS balance to the main
 * balance within what is held, and find a seeded movement in the statement.
 */
package com.renretor.chipsakti.qris;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** The home screen's QRIS menu: register as a merchant, move the QRIS balance, the statement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class QrisMenuTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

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

    /** Home → QRIS balance box → the menu's option with this row id. */
    private Activity qrisMenu(int option) throws Exception {
        Activity home = driver.start(new Intent(app, HomeActivity.class));
        // As a user would, waits until home shows the QRIS balance the stand-in holds.
        driver.runUntil(() -> new com.renretor.chipsakti.connection.database.table.QrisBalanceDB().getBalance(app)
                == State.member("ZON1001").optLong("qris_saldo"), 8000);
        // A finger on the QRIS balance box, at its place on the screen.
        AppDriver.touch(AppDriver.find(home.getWindow().getDecorView(), R.id.rvly_qrisselect_00), 0.5f);
        // The touch opens the menu dialog, which may show only after queued work runs, so it is
        // polled before being read.
        driver.runUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        Dialog menu = ShadowDialog.getLatestDialog();
        tap(menu.findViewById(option));
        return home;
    }

    /** From the QRIS menu's merchant entry, fills the registration form with these values and sends it. */
    private void register(String[][] values) throws Exception {
        qrisMenu(R.id.rvly_bonustrans_00);
        // For the merchant entry, the menu first shows a SuccessWindow whose home button leads on
        // to the form.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessWindow, 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_home_00));
        assertTrue(driver.runUntilScreen(RegisterQrisActivity.class, 5000));
        Activity form = driver.current();
        // Gives the form 1.5 s to finish its own loading before values are set.
        driver.runUntil(() -> false, 1500);
        for (String[] v : values)
            ((EditextForm) form.findViewById(form.getResources().getIdentifier(v[0], "id", form.getPackageName()))).setValue(v[1]);
        ((EditextForm) form.findViewById(R.id.edtx_physic_00)).setValue("yes", "YA");
        tap(form.findViewById(R.id.mrly_register_00));
        // The form counts as sent once the server's member record holds qris_form.
        assertTrue(driver.runUntil(() -> State.member("ZON1001").has("qris_form"), 8000));
    }

    @Test
    public void unregisteredMemberRegistersAsMerchant() throws Exception {
        String[][] values = {{"edtx_storename_00", "Warung Maju"}, {"edtx_storeaddr_00", "Jl. Tebet 1"}, {"edtx_storecity_00", "Jakarta Selatan"},
                {"edtx_postal_00", "12810"}, {"edtx_type_00", "Toko Kelontong"}, {"edtx_incom_00", "100000000"},
                {"edtx_email_00", "agen@example.com"}, {"edtx_phone_00", "081200000001"}};
        register(values);
        JSONObject f = State.member("ZON1001").getJSONObject("qris_form");
        assertEquals("Warung Maju", f.getString("store_name"));
        // The income typed as text must arrive on the server as a number.
        assertEquals(100000000L, f.getLong("business_income"));
    }

    @Test
    public void merchantRegistersWithoutAnIncome() throws Exception {
        String[][] values = {{"edtx_storename_00", "Warung Maju"}, {"edtx_storeaddr_00", "Jl. Tebet 1"}, {"edtx_storecity_00", "Jakarta Selatan"},
                {"edtx_postal_00", "12810"}, {"edtx_type_00", "Toko Kelontong"}, {"edtx_email_00", "agen@example.com"}, {"edtx_phone_00", "081200000001"}};
        // Same flow without edtx_incom_00; register still asserts that the server receives
        // qris_form.
        register(values);
    }

    @Test
    public void qrisBalanceMovesToMainBalanceWithinWhatItHolds() throws Exception {
        qrisMenu(R.id.rvly_bonusbidding_00);
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TransferDialog, 8000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_balance_00));
        assertTrue(driver.runUntilScreen(WithdrawToBalanceActivity.class, 5000));
        Activity move = driver.current();
        driver.runUntil(() -> false, 1500);
        EditextCurrency amount = move.findViewById(R.id.edtx_nominal_00);
        // 100000 is more than the member holds, so after this save the QRIS balance must still
        // read 75000.
        amount.setValue(100000);
        tap(move.findViewById(R.id.mrly_save_00));
        // Not asserted; it just gives the server time to answer before the balance is read.
        driver.runUntil(() -> false, 1000);
        // Nothing moved, because the amount was over the held balance.
        assertEquals(75000, State.member("ZON1001").getLong("qris_saldo"));
        amount.setValue(25000);
        tap(move.findViewById(R.id.mrly_save_00));
        // Worked case: moving 25000 takes the QRIS balance from 75000 to 50000, and the main
        // balance must then read 525000.
        assertTrue(driver.runUntil(() -> State.member("ZON1001").optLong("qris_saldo") == 50000, 8000));
        assertEquals(525000, State.member("ZON1001").getLong("saldo"));
    }

    @Test
    public void statementListsQrisMovements() throws Exception {
        // Adds a movement with this description to the member on the server before the app loads
        // the statement.
        State.addBalance(State.member("ZON1001"), 40000, "QRIS pembayaran INV77");  // a customer paid earlier
        qrisMenu(R.id.rvly_qrismutation_00);
        assertTrue(driver.runUntilScreen(MutationActivity.class, 5000));
        View list = driver.current().findViewById(R.id.rcvw_mutation_00);
        // The movement is found by its description text inside the mutation list.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(list, R.id.txvw_desc_00, "QRIS pembayaran INV77") != null, 8000));
    }
}
