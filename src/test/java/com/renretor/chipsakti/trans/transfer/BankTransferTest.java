/*
 * Drives bank transfers under Robolectric against StandIn, from the RemitTransferActivity hub
 * through the sender and receiver screens, the inquiry dialog, the summary and the PIN dialog to
 * WaitingActivity, then checks what StandIn's State recorded. openSender waits for the hub's
 * balance before opening the sender screen; choose picks a text in a SelectView's list window;
 * send completes a transfer of 50000 from the receiver screen; pick taps a history row and waits
 * until a given activity instance is current again. The first two transfer tests share send and
 * the same expected records, so a change to that flow shows in both. A third test feeds the hub a
 * balance above the int range.
 */
package com.renretor.chipsakti.trans.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.WaitingActivity;
import com.renretor.chipsakti.trans.transfer.bank.EktpFinderActivity;
import com.renretor.chipsakti.trans.transfer.bank.HistoryReceiverAct;
import com.renretor.chipsakti.trans.transfer.bank.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.bank.ObjectToActivity;
import com.renretor.chipsakti.trans.transfer.bank.SummaryActivity;
import com.renretor.chipsakti.trans.transfer.main.RemitTransferActivity;
import com.renretor.chipsakti.zlegacy.EditextIdView;
import com.renretor.chipsakti.zlegacy.select.SelectView;

import org.json.JSONObject;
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

/** A walk-in sender sends money to a bank account: hub → sender (occupation) → receiver (bank, relation) → inquiry → PIN → waiting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BankTransferTest {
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

    /** Picks the choice showing text in the select view's list window. */
    void choose(SelectView select, String text) throws Exception {
        // getValue("1") turning non-empty is taken as the sign that the select view's choices have
        // loaded; opening it earlier would show an empty list.
        assertTrue(driver.runUntil(() -> !select.getValue("1").isEmpty(), 10000));
        select.performClick();
        select.performClick();
        // The list window is read from the latest dialog, so no other dialog may open between the
        // clicks and this line.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_root_00, text) != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_root_00, text));
        // After the tap the select view must report the tapped text as its value.
        assertEquals(text, select.getValue());
    }

    /** Opens the sender screen from the transfer hub (which loads the banks). */
    Activity openSender() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), RemitTransferActivity.class));
        TextView balance = driver.current().findViewById(R.id.txvw_balance_00);
        // A balance containing "500" shows that the hub has finished loading its data from
        // StandIn.
        assertTrue(driver.runUntil(() -> balance.getText().toString().contains("500"), 10000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_remitt_00));
        assertTrue(driver.runUntilScreen(MainTransferActivity.class, 5000));
        return driver.current();
    }

    /** Sends 50000 from the receiver screen: inquiry → summary → PIN → waiting. */
    void send(Activity to) throws Exception {
        ((EditextIdView) to.findViewById(R.id.edtx_nominal_00)).setValue("50000");
        AppDriver.tap(to.findViewById(R.id.mrly_next_00));
        // Waits for the dialog that has the mrly_process_22 button, which singles out the inquiry
        // dialog among any other dialog on screen.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mrly_process_22) != null, 10000));
        Dialog inquiry = ShadowDialog.getLatestDialog();
        AppDriver.tap(inquiry.findViewById(R.id.mrly_process_22));
        assertTrue(driver.describe(), driver.runUntilScreen(SummaryActivity.class, 5000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_confirm_00));
        // Reference inequality with the inquiry dialog plus isShowing identifies the next dialog,
        // the PIN entry that typePin fills.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != inquiry && ShadowDialog.getLatestDialog().isShowing(), 10000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(WaitingActivity.class, 10000));
    }

    /** Taps the history row showing text on the current list screen, then waits to be back on back. */
    void pick(String text, Activity back) throws Exception {
        // The list screen's root is captured once, before the row is searched and tapped.
        View list = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(list, R.id.mrly_root_00, text) != null, 5000));
        AppDriver.tap(AppDriver.findInRow(list, R.id.mrly_root_00, text));
        // Identity comparison: the same screen instance must come back to the front, so fields
        // already filled there are still there.
        assertTrue(driver.runUntil(() -> driver.current() == back, 5000));
    }

    @Test
    public void walkInSenderSendsToBankAccount() throws Exception {
        openSender();
        ((EditextIdView) driver.current().findViewById(R.id.edtx_identity_00)).setValue("3201010101010001");
        ((EditextIdView) driver.current().findViewById(R.id.edtx_name_00)).setValue("Budi Pengirim");
        ((EditextIdView) driver.current().findViewById(R.id.edtx_phone_00)).setValue("081234567890");
        // Choosing "Wiraswasta" here is recorded below as sender_occupation "5", and "Keluarga" as
        // receiver_relationship "1".
        choose(driver.current().findViewById(R.id.slvw_occupation_00), "Wiraswasta");
        AppDriver.tap(driver.current().findViewById(R.id.mrly_confirm_00));
        assertTrue(driver.runUntilScreen(ObjectToActivity.class, 5000));

        Activity to = driver.current();
        // The bank select opens a separate list screen, FindDefActivity, not a dialog.
        to.findViewById(R.id.slvw_bank_00).performClick();
        assertTrue(driver.runUntilScreen(FindDefActivity.class, 5000));
        View list = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(list, R.id.mrly_root_00, "BCA") != null, 5000));
        AppDriver.tap(AppDriver.findShown(list, R.id.mrly_root_00, "BCA"));
        // Back on the same receiver instance, which must now hold the chosen bank.
        assertTrue(driver.runUntil(() -> driver.current() == to, 5000));
        ((EditextIdView) to.findViewById(R.id.edtx_account_00)).setValue("1234567890");
        ((EditextIdView) to.findViewById(R.id.edtx_name_00)).setValue("Siti Penerima");
        choose(to.findViewById(R.id.slvw_relation_00), "Keluarga");
        send(to);
        // The result stored as the "NOTIF_<invoice>" flag, as a push received before the waiting screen: it hands on to the receipt.
        FlagDB result = new FlagDB();
        // The invoice number is read from the waiting screen's INVOICE_NUMBER extra, so the flag
        // matches that screen's own transaction.
        result.id = "NOTIF_" + driver.current().getIntent().getStringExtra("INVOICE_NUMBER");
        result.value = "SUCCESS";
        result.insert(driver.current());

        assertEquals(443500, State.balanceOf("ZON1001"));
        JSONObject sent = State.arr("bank_transfers").getJSONObject(0);
        // The bank is recorded by code: picking BCA stores "014", as the history test's key check
        // also shows.
        assertEquals("014 1234567890 Siti Penerima", sent.getString("bank") + " " + sent.getString("account") + " " + sent.getString("name"));
        JSONObject history = State.arr("transfer_history").getJSONObject(0);
        // Codes, not labels, are stored in the history row: "5" for Wiraswasta and "1" for
        // Keluarga.
        assertEquals("5 1", history.getString("sender_occupation") + " " + history.getString("receiver_relationship"));
        assertTrue(driver.runUntilScreen(ReceiptActivity.class, 5000));
        // The receipt fills in asynchronously, so this waits for the receiver's name instead of
        // reading the screen at once.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("Siti Penerima"), 10000));
    }

    /** The hub shows a balance above 2147483647 (a long, as the app stores it) instead of closing. */
    @Test
    public void hubShowsABalanceAboveTheIntRange() throws Exception {
        // 3000000000 is above 2147483647, the largest int, so the balance only fits when stored as
        // a long.
        State.member("ZON1001").put("saldo", 3000000000L);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), RemitTransferActivity.class));
        TextView balance = driver.current().findViewById(R.id.txvw_balance_00);
        assertTrue(driver.describe(), driver.runUntil(() -> balance.getText().toString().contains("3.000.000.000"), 10000));
    }

    /** A second transfer takes the sender (KTP finder) and the receiver (history screen) from the first one's history row. */
    @Test
    public void senderAndReceiverPickedFromHistory() throws Exception {
        // A history row using the same codes the first test records: occupation "5", relation "1"
        // and bank "014".
        State.arr("transfer_history").put(new JSONObject().put("zonid", "ZON1001").put("sender_name", "Budi Pengirim").put("sender_phone", "081234567890")
                .put("sender_ktp", "3201010101010001").put("sender_occupation", "5").put("receiver_relationship", "1").put("receiver_name", "Siti Penerima")
                .put("receiver_bank", "014").put("receiver_account", "1234567890"));
        Activity main = openSender();
        SelectView occupation = main.findViewById(R.id.slvw_occupation_00);
        // Waits for key "5" to resolve so that the row picked from history can show its occupation
        // label.
        assertTrue(driver.runUntil(() -> !occupation.getValue("5").isEmpty(), 10000));
        // Focusing the identity view's inner value field is what opens EktpFinderActivity.
        main.findViewById(R.id.edtx_identity_00).findViewById(R.id.edtx_value_00).requestFocus();
        assertTrue(driver.runUntilScreen(EktpFinderActivity.class, 5000));
        ((EditText) driver.current().findViewById(R.id.edtx_identity_00)).setText("320101");
        pick("Budi Pengirim", main);
        // The row filled in KTP, phone and occupation, with code "5" shown as "Wiraswasta".
        assertEquals("3201010101010001 081234567890 Wiraswasta", ((EditextIdView) main.findViewById(R.id.edtx_identity_00)).getValue() + " "
                + ((EditextIdView) main.findViewById(R.id.edtx_phone_00)).getValue() + " " + occupation.getValue());
        AppDriver.tap(main.findViewById(R.id.mrly_confirm_00));
        assertTrue(driver.runUntilScreen(ObjectToActivity.class, 5000));

        Activity to = driver.current();
        SelectView relation = to.findViewById(R.id.slvw_relation_00);
        assertTrue(driver.runUntil(() -> !relation.getValue("1").isEmpty(), 10000));
        AppDriver.tap(to.findViewById(R.id.mrly_history_00));
        assertTrue(driver.runUntilScreen(HistoryReceiverAct.class, 5000));
        pick("Siti Penerima", to);
        // The receiver's bank field is a different SelectView class, from the remittance package,
        // which offers getKey as well as getValue.
        com.renretor.chipsakti.remittance.SelectView bank = to.findViewById(R.id.slvw_bank_00);
        assertEquals("014 BCA 1234567890 Keluarga", bank.getKey() + " " + bank.getValue() + " "
                + ((EditextIdView) to.findViewById(R.id.edtx_account_00)).getValue() + " " + relation.getValue());
        // The same send as the first test, so the same balance and bank record are expected.
        send(to);

        assertEquals(443500, State.balanceOf("ZON1001"));
        JSONObject sent = State.arr("bank_transfers").getJSONObject(0);
        assertEquals("014 1234567890 Siti Penerima", sent.getString("bank") + " " + sent.getString("account") + " " + sent.getString("name"));
    }
}
