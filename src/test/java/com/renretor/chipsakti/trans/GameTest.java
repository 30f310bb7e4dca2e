package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.game.InputIDActivity;
import com.renretor.chipsakti.trans.game.MainGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Game top-up: the game list → the id form → a product → the player inquiry → pay. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    @Test
    public void directTopUpWithInquiry() throws Exception {
        buy.open("ZON1001", MainGameActivity.class, "5");
        buy.tapRow(R.id.mrly_select_00, "Mobile Legends");
        assertTrue(buy.driver.runUntilScreen(InputIDActivity.class, 5000));
        ((EditText) buy.root().findViewWithTag("userid")).setText("12345678");
        ((EditText) buy.root().findViewWithTag("zoneid")).setText("2001");
        buy.tapRow(R.id.mrly_select_00, "86 Diamond");
        // The order dialog shows the player the inquiry found.
        assertTrue(buy.driver.runUntil(() -> buy.dialog() != null && Buy.has(buy.dialog().getWindow().getDecorView(), "Pemain12345678"), 5000));
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        assertEquals(500000 - 20500, Buy.balance("ZON1001"));
    }
}
