/*
 * Drives a withdrawal to the member's own saved bank account under Robolectric against StandIn.
 * inquire opens the hub, waits for its balance, opens WithdrawActivity, picks a saved account from
 * AccountActivity, waits for its number to appear, types an amount and submits the inquiry. The
 * success test goes through the inquiry dialog, summary and PIN dialog to WaitingActivity, checks
 * State, and then sends a push without a title, which must be ignored, before delivering the real
 * one that opens the receipt. The refusal test expects the server's minimum-amount message and no
 * bank transfer recorded.
 */
package com.renretor.chipsakti.trans.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.WaitingActivity;
import com.renretor.chipsakti.trans.transfer.main.RemitTransferActivity;
import com.renretor.chipsakti.trans.transfer.withdraw.AccountActivity;
import com.renretor.chipsakti.trans.transfer.withdraw.SummaryActivity;
import com.renretor.chipsakti.trans.transfer.withdraw.WithdrawActivity;
import com.renretor.chipsakti.zlegacy.EditextIdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** Withdraw to the member's own saved bank account: hub → account → amount → inquiry → PIN → waiting → pushed result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WithdrawTest {
    final AppDriver driver = new AppDriver();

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

    /** From the hub to the inquiry of this amount to the saved account. */
    void inquire(String amount) throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), RemitTransferActivity.class));
        TextView balance = driver.current().findViewById(R.id.txvw_balance_00);
        // The hub's balance containing "500" shows it has loaded before the cash tile is tapped.
        assertTrue(driver.runUntil(() -> balance.getText().toString().contains("500"), 10000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_cash_00));
        assertTrue(driver.runUntilScreen(WithdrawActivity.class, 5000));
        driver.current().findViewById(R.id.rvly_account_00).performClick();
        assertTrue(driver.runUntilScreen(AccountActivity.class, 5000));
        // With null for the text, the wait and the tap take a shown select row without matching
        // its text, so one saved account is enough.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.mrly_select_00, null) != null, 10000));
        AppDriver.tap(AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.mrly_select_00, null));
        assertTrue(driver.runUntilScreen(WithdrawActivity.class, 5000));
        TextView account = driver.current().findViewById(R.id.txvw_account_00);
        // The account number appears on WithdrawActivity only after the pick has been applied.
        assertTrue(driver.runUntil(() -> account.getText().toString().contains("5550001111"), 5000));
        ((EditextIdView) driver.current().findViewById(R.id.edtx_nominal_00)).setValue(amount);
        AppDriver.tap(driver.current().findViewById(R.id.mrly_next_00));
    }

    @Test
    public void withdrawsToOwnAccount() throws Exception {
        inquire("50000");
        // The first showing dialog after the submit is the inquiry, with its process button.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog warning = ShadowDialog.getLatestDialog();
        AppDriver.tap(warning.findViewById(R.id.mrly_process_22));
        assertTrue(driver.runUntilScreen(SummaryActivity.class, 5000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_confirm_00));
        // A showing dialog other than the inquiry is the PIN entry that typePin fills.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing(), 10000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(WaitingActivity.class, 10000));
        assertEquals(443500, State.balanceOf("ZON1001"));
        // The withdrawal is recorded among bank transfers with bank code "014".
        assertEquals("014", State.arr("bank_transfers").getJSONObject(0).getString("bank"));
        // The server's result arrives as a push; the waiting screen hands on to the receipt of the invoice.
        android.app.Activity waiting = driver.current();
        // A push without a title first: the waiting screen keeps waiting.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("Message", "Info saldo"));
        // Runs the app for 300 ms and ignores the result, giving the untitled push time to be
        // handled.
        driver.runUntil(() -> false, 300);
        // Identity check: the same waiting screen is still in front after the untitled push.
        assertTrue(driver.current() == waiting);
        // Delivers the last push StandIn prepared for ZON1001, the transaction's result.
        AppDriver.deliverLastPush("ZON1001");
        assertTrue(driver.runUntilScreen(ReceiptActivity.class, 5000));
        // The waiting screen finishes once it hands on to the receipt.
        assertTrue(waiting.isFinishing());
        // The receipt fills in asynchronously, so this waits for the account number to appear.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("5550001111"), 10000));
    }

    @Test
    public void refusesAmountBelowServerMinimum() throws Exception {
        // 9000 is below the minimum of 10.000 named in the expected message.
        inquire("9000");
        // Runs the app for 1 s, long enough for the server's refusal to arrive.
        driver.runUntil(() -> false, 1000);
        assertTrue(driver.current() instanceof WithdrawActivity);
        assertTrue(driver.describe(), driver.describe().contains("Minimal Transfer Rp 10.000"));
        // No bank transfer may be recorded for a refused amount.
        assertEquals(0, State.arr("bank_transfers").length());
    }
}
