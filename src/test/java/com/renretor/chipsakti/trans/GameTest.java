/*
 * Covers three game purchase paths on the category 5 screen. The first is a direct top-up whose
 * player inquiry shows in the order dialog. The second chooses the server from a selection window,
 * and the third buys a voucher from a product list. Each path ends on the receipt screen and
 * checks the balance against 500000 less the price.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.game.InputIDActivity;
import com.renretor.chipsakti.trans.game.MainGameActivity;
import com.renretor.chipsakti.trans.game.ProductActivity;
import com.renretor.chipsakti.trans.game.view.SelectWindow;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.run.AppDriver;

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
        // Tapping the product starts the inquiry with the user and zone ids filled in through the
        // fields' view tags.
        buy.tapRow(R.id.mrly_select_00, "86 Diamond");
        // The order dialog shows the player the inquiry found.
        assertTrue(buy.driver.runUntil(() -> buy.dialog() != null && Buy.has(buy.dialog().getWindow().getDecorView(), "Pemain12345678"), 5000));
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The 86-unit product costs 20500, leaving 479500.
        assertEquals(500000 - 20500, Buy.balance("ZON1001"));
    }

    @Test
    public void serverPickedFromTheGamesServerList() throws Exception {
        buy.open("ZON1001", MainGameActivity.class, "5");
        buy.tapRow(R.id.mrly_select_00, "Genshin Impact");
        assertTrue(buy.driver.runUntilScreen(InputIDActivity.class, 5000));
        ((EditText) buy.root().findViewWithTag("userid")).setText("80012345");
        // The server picker is found by its label text, and the click goes to the label's parent,
        // which holds the listener.
        java.util.ArrayList<View> select = new java.util.ArrayList<>();
        buy.root().findViewsWithText(select, "Pilih Server", View.FIND_VIEWS_WITH_TEXT);
        ((View) select.get(0).getParent()).performClick();
        // Waits for both the selection window and a row holding the region text, since the rows
        // may fill after the window shows.
        assertTrue(buy.driver.runUntil(() -> Buy.shown(SelectWindow.class) != null
                && Buy.row(Buy.shown(SelectWindow.class).getWindow().getDecorView(), R.id.mrly_root_00, "America") != null, 5000));
        AppDriver.tap(Buy.row(Buy.shown(SelectWindow.class).getWindow().getDecorView(), R.id.mrly_root_00, "America"));
        buy.tapRow(R.id.mrly_select_00, "60 Genesis Crystal");
        // The chosen server's key reaches the inquiry, which echoes it on the order dialog.
        assertTrue(buy.driver.runUntil(() -> buy.dialog() != null && Buy.has(buy.dialog().getWindow().getDecorView(), "os_usa"), 5000));
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The 60-unit product costs 16000, leaving 484000.
        assertEquals(500000 - 16000, Buy.balance("ZON1001"));
    }

    @Test
    public void gameVoucher() throws Exception {
        buy.open("ZON1001", MainGameActivity.class, "5");
        buy.tapRow(R.id.mrly_select_00, "Steam Wallet");
        assertTrue(buy.driver.runUntilScreen(ProductActivity.class, 5000));
        buy.tapRow(R.id.mrly_select_00, "Steam Wallet 12.000");
        // The voucher's order dialog takes the phone number itself, in the edtx_00 field inside
        // the edtx_phone_00 container.
        buy.driver.runUntil(() -> buy.dialog() != null && buy.dialog().isShowing(), 5000);
        View order = buy.dialog().getWindow().getDecorView();
        ((EditText) AppDriver.find(AppDriver.find(order, R.id.edtx_phone_00), R.id.edtx_00)).setText("081234567890");
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        // The 12.000 voucher is charged at 13000.
        assertEquals(500000 - 13000, Buy.balance("ZON1001"));
    }
}
