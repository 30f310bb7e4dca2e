/*
 * Drives the deposit flow through the UI under Robolectric against a backend that StandIn starts
 * on port 50061, with member data read back through State. Each test first walks from the deposit
 * screen to the amount screen through toNominal. It then checks the outcome both on screen and in
 * State: a confirmed transfer adds the typed amount to the balance, refused amounts add no deposit
 * record, and an amount of zero clears the field. setUp must run before any activity starts so the
 * app talks to that port as member ZON1001, and tearDown stops the backend so the next test can
 * reuse the port.
 */
package com.renretor.chipsakti.deposit;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.deposit.transfer.DepositDtlActivity;
import com.renretor.chipsakti.deposit.transfer.NominalActivity;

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

@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The port is fixed here rather than read from standin.port, so pointAppAt below must use
        // the same number.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Deposit screen → bank transfer → BCA → amount: the app waits on the nominal screen. */
    private NominalActivity toNominal() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainDepositActvity.class));
        View transfer = driver.current().findViewById(R.id.mthd_transfer_00);
        // The transfer method view is filled in only after the backend answers, so the test waits
        // up to 10 s for it to become visible before clicking its action.
        assertTrue(driver.runUntil(() -> transfer.getVisibility() == View.VISIBLE, 10000));
        transfer.findViewById(R.id.mrly_action_00).performClick();
        // ShadowDialog.getLatestDialog returns the most recently created dialog, which is polled
        // until it is the method chooser opened by the click.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseMethodDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcvw_method_00);
        // The method list fills asynchronously; the first row is then picked without checking its
        // label.
        assertTrue(driver.runUntil(() -> list.getChildCount() > 0, 5000));
        list.getChildAt(0).findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(NominalActivity.class, 5000));
        return (NominalActivity) driver.current();
    }

    @Test
    public void bankTransferDepositRaisesBalanceOnceConfirmed() throws Exception {
        NominalActivity nominal = toNominal();
        ((EditText) nominal.findViewById(R.id.edtx_nominal_00)).setText("100000");
        // The wait's result isn't asserted: if the button never shows, the click still runs and
        // the screen assertion below fails instead.
        driver.runUntil(() -> nominal.findViewById(R.id.mrly_action_00).getVisibility() == View.VISIBLE, 2000);
        nominal.findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(DepositDtlActivity.class, 10000));
        DepositDtlActivity detail = (DepositDtlActivity) driver.current();
        // The account number and expiry come from the backend's reply, while the balance is still
        // 500000 because the deposit has only been requested.
        assertEquals("1234567890", ((TextView) detail.findViewById(R.id.txvw_tonumber_00)).getText().toString());
        assertFalse(((TextView) detail.findViewById(R.id.txvw_expired_00)).getText().toString().isEmpty());
        assertEquals(500000, State.member("ZON1001").optLong("saldo"));

        detail.findViewById(R.id.mrly_confirm_00).performClick();
        assertTrue(driver.runUntil(detail::isFinishing, 10000));
        // Confirming adds the typed 100000: 500000 + 100000 = 600000.
        assertEquals(600000, State.member("ZON1001").optLong("saldo"));
    }

    @Test
    public void amountBelowMinimumOrNotRoundIsRefusedLocally() throws Exception {
        NominalActivity nominal = toNominal();
        // Deposits are counted before typing, so the final check shows that neither attempt
        // reached the backend.
        int deposits = State.arr("deposits").length();
        EditText field = nominal.findViewById(R.id.edtx_nominal_00);
        for (String typed : new String[]{"10000", "25000"}) {
            field.setText(typed);
            driver.runUntil(() -> nominal.findViewById(R.id.mrly_action_00).getVisibility() == View.VISIBLE, 2000);
            nominal.findViewById(R.id.mrly_action_00).performClick();
            // A condition that is never true makes runUntil just run the app for 300 ms, giving
            // any screen change time to happen before the check.
            driver.runUntil(() -> false, 300);
            assertTrue(driver.current() instanceof NominalActivity);
        }
        assertEquals(deposits, State.arr("deposits").length());
    }

    @Test
    public void amountOfZeroHidesThePayButtonAgain() throws Exception {
        NominalActivity nominal = toNominal();
        ((EditText) nominal.findViewById(R.id.edtx_nominal_00)).setText("0");
        // After 0 is typed, the button goes away and the app empties the field, so the text read
        // back is empty.
        assertTrue(driver.runUntil(() -> nominal.findViewById(R.id.mrly_action_00).getVisibility() == View.GONE, 2000));
        assertEquals("", ((EditText) nominal.findViewById(R.id.edtx_nominal_00)).getText().toString());
    }
}
