package com.renretor.chipsakti.trans.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.WaitingActivity;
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
        assertTrue(driver.runUntil(() -> !select.getValue("1").isEmpty(), 10000));
        select.performClick();
        select.performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_root_00, text) != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_root_00, text));
        assertEquals(text, select.getValue());
    }

    @Test
    public void walkInSenderSendsToBankAccount() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), RemitTransferActivity.class));
        TextView balance = driver.current().findViewById(R.id.txvw_balance_00);
        assertTrue(driver.runUntil(() -> balance.getText().toString().contains("500"), 10000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_remitt_00));
        assertTrue(driver.runUntilScreen(MainTransferActivity.class, 5000));
        ((EditextIdView) driver.current().findViewById(R.id.edtx_identity_00)).setValue("3201010101010001");
        ((EditextIdView) driver.current().findViewById(R.id.edtx_name_00)).setValue("Budi Pengirim");
        ((EditextIdView) driver.current().findViewById(R.id.edtx_phone_00)).setValue("081234567890");
        choose(driver.current().findViewById(R.id.slvw_occupation_00), "Wiraswasta");
        AppDriver.tap(driver.current().findViewById(R.id.mrly_confirm_00));
        assertTrue(driver.runUntilScreen(ObjectToActivity.class, 5000));

        android.app.Activity to = driver.current();
        to.findViewById(R.id.slvw_bank_00).performClick();
        assertTrue(driver.runUntilScreen(FindDefActivity.class, 5000));
        View list = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(list, R.id.mrly_root_00, "BCA") != null, 5000));
        AppDriver.tap(AppDriver.findShown(list, R.id.mrly_root_00, "BCA"));
        assertTrue(driver.runUntil(() -> driver.current() == to, 5000));
        ((EditextIdView) to.findViewById(R.id.edtx_account_00)).setValue("1234567890");
        ((EditextIdView) to.findViewById(R.id.edtx_name_00)).setValue("Siti Penerima");
        choose(to.findViewById(R.id.slvw_relation_00), "Keluarga");
        ((EditextIdView) to.findViewById(R.id.edtx_nominal_00)).setValue("50000");
        AppDriver.tap(to.findViewById(R.id.mrly_next_00));

        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mrly_process_22) != null, 10000));
        Dialog inquiry = ShadowDialog.getLatestDialog();
        AppDriver.tap(inquiry.findViewById(R.id.mrly_process_22));
        assertTrue(driver.describe(), driver.runUntilScreen(SummaryActivity.class, 5000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_confirm_00));
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != inquiry && ShadowDialog.getLatestDialog().isShowing(), 10000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(WaitingActivity.class, 10000));

        assertEquals(443500, State.balanceOf("ZON1001"));
        JSONObject sent = State.arr("bank_transfers").getJSONObject(0);
        assertEquals("014 1234567890 Siti Penerima", sent.getString("bank") + " " + sent.getString("account") + " " + sent.getString("name"));
        JSONObject history = State.arr("transfer_history").getJSONObject(0);
        assertEquals("5 1", history.getString("sender_occupation") + " " + history.getString("receiver_relationship"));
    }
}
