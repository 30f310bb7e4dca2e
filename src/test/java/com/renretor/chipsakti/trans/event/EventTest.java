/*
 * Walks one full event-ticket purchase against a local StandIn server on a fixed-size portrait
 * screen. It then checks the charge, the stored tickets, and that the organiser's scan accepts the
 * e-ticket. The app loads its lists asynchronously, so each step waits for a view or screen before
 * touching it. The e-ticket's QR bitmap is decoded with ZXing, and the text is handed to the
 * receive screen's scanner view, so the scan path runs without a camera. A second test saves a
 * prefilled buyer form on its own to check that the email is accepted.
 */
package com.renretor.chipsakti.trans.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.scanner.RzBarScannerView;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import me.dm7.barcodescanner.zbar.Result;
import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** Event tickets: list → event → ticket category and quantity (dragged to two) → buyer → PIN → e-tickets → one e-ticket, then the organiser scans its QR. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EventTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The app is pointed at the same port the server was started on.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        AppDriver.balanceShown("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Polls for up to ten seconds for a view with this id anywhere in the current screen's window,
     * then taps it, so callers need no wait of their own; a view that never appears fails with the
     * screen's description.
     */
    void tap(int id) throws Exception {
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), id) != null, 10000));
        AppDriver.tap(AppDriver.find(driver.current().getWindow().getDecorView(), id));
    }

    @Test
    public void buysTwoVipTicketsAtTheShownTotalAndAnETicketScans() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainEventActivity.class));
        tap(R.id.frame_root_00);
        assertTrue(driver.runUntilScreen(EventDetailActivity.class, 5000));
        tap(R.id.mrly_choose_00);
        assertTrue(driver.runUntilScreen(CategoryActivity.class, 5000));
        androidx.recyclerview.widget.RecyclerView categories = driver.current().findViewById(R.id.rcvw_category_00);
        // The wait is on the adapter's item count, not on child views, because only one row is on
        // screen at a time and only the adapter knows there are two categories.
        assertTrue(driver.runUntil(() -> categories.getAdapter().getItemCount() == 2, 10000));
        categories.scrollToPosition(1); // the list shows one row at a time
        // After scrolling, the VIP row has to be laid out before it can be found and tapped.
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(driver.current().getWindow().getDecorView(), R.id.mrly_root_00, "VIP") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(driver.current().getWindow().getDecorView(), R.id.mrly_root_00, "VIP"));
        // The quantity window shows three rows, 1 in the middle: a drag up by one row picks 2.
        androidx.recyclerview.widget.RecyclerView qty = driver.current().findViewById(R.id.rcvw_qty_00);
        // The pauses let the quantity window lay out before the drag and let its snapping finish
        // after it.
        driver.runUntil(() -> false, 1000);
        // A third of the list height is one row; for example, a list 300 px tall is dragged 100
        // px, moving the selection from 1 to 2.
        AppDriver.drag(qty, qty.getHeight() / 3);
        driver.runUntil(() -> false, 1000);
        tap(R.id.mrly_save_00);
        TextView line = driver.current().findViewById(R.id.txkv_ticket_00).findViewById(R.id.txvw_value_00);
        // The ticket line reading "2 x Rp" shows that the dragged quantity was taken.
        assertTrue(driver.describe(), driver.runUntil(() -> line.getText().toString().startsWith("2 x Rp"), 5000));
        tap(R.id.mrly_add_00);
        assertTrue(driver.runUntilScreen(AddCustActivity.class, 5000));
        ((EditText) driver.current().findViewById(R.id.edtx_name_00)).setText("Budi Pembeli");
        ((EditText) driver.current().findViewById(R.id.edtx_idtype_00)).setText("KTP");
        ((EditText) driver.current().findViewById(R.id.edtx_noid_00)).setText("3171000000000001");
        ((EditText) driver.current().findViewById(R.id.edtx_email_00)).setText("budi@example.com");
        driver.current().findViewById(R.id.mrly_save_00).performClick();
        assertTrue(driver.runUntilScreen(CategoryActivity.class, 5000));
        tap(R.id.mrly_action_00);
        // The total is read before paying so it can be compared with the real charge once payment
        // is done.
        String total = ((TextView) driver.current().findViewById(R.id.txkv_total_00).findViewById(R.id.txvw_value_00)).getText().toString();
        // Digits are typed only once the PIN dialog is showing.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(EticketListActivity.class, 10000));
        // The total shown before paying, two VIP tickets, is what was charged; both tickets are listed.
        assertEquals("300000", total.replaceAll("[^0-9]", ""));
        // The shown total of 300000 for two VIP tickets, 150000 each, must equal 500000 minus the
        // new balance.
        assertEquals(String.valueOf(500000 - State.balanceOf("ZON1001")), total.replaceAll("[^0-9]", ""));
        assertEquals(3, State.arr("tickets").length());
        androidx.recyclerview.widget.RecyclerView list = driver.current().findViewById(R.id.rcvw_active_00);
        assertTrue(driver.runUntil(() -> list.getChildCount() == 2, 5000));
        tap(R.id.mrly_action_00);
        assertTrue(driver.describe(), driver.runUntilScreen(EtickectActivity.class, 5000));
        // A push without a title leaves the e-ticket open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("Message", "Info saldo"));
        // The short pause gives the broadcast time to be handled before the open screen is
        // checked.
        driver.runUntil(() -> false, 300);
        assertTrue(driver.current() instanceof EtickectActivity);
        JSONObject ticket = State.arr("tickets").getJSONObject(1);
        assertEquals("Budi Pembeli", ticket.getString("nama_identitas"));
        // The shown invoice is the stored ticket number with "E-" in front.
        assertEquals("E-" + ticket.getString("no_ticket"), ((TextView) driver.current().findViewById(R.id.txvw_invoice_00)).getText().toString());

        // The organiser's scanner reads the e-ticket's QR and the stand-in finds the ticket.
        Bitmap qr = ((BitmapDrawable) ((ImageView) driver.current().findViewById(R.id.imvw_code_00)).getDrawable()).getBitmap();
        // The pixels are copied into an int array row by row, which is the form RGBLuminanceSource
        // takes.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        Result read = new Result();
        // The PURE_BARCODE hint tells the reader that the image holds only the rendered code and
        // nothing around it.
        read.setContents(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class));
        // The scanner keeps its result handler in a private field, so it is reached by reflection.
        java.lang.reflect.Field handler = RzBarScannerView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // The handler is set only once the scanner view is running, so the wait polls the field
        // and treats a reflection error as not yet ready.
        assertTrue(driver.runUntil(() -> { try { return handler.get(driver.current().findViewById(R.id.scvw_rz_00)) != null; } catch (Exception e) { return false; } }, 5000));
        ((RzBarScannerView.ResultHandler) handler.get(driver.current().findViewById(R.id.scvw_rz_00))).handleResult(read);
        assertTrue(driver.runUntilScreen(ScanReaderActivity.class, 5000));
        TextView header = driver.current().findViewById(R.id.txvw_header_00);
        // The header stays empty until the server has answered the scan.
        assertTrue(driver.runUntil(() -> header.getText().length() > 0, 10000));
        assertEquals("Tiket valid", header.getText().toString());
        // The scan marks the stored ticket as used.
        assertTrue(ticket.getBoolean("used"));
    }

    @Test
    public void savesABuyerWhoseEmailDomainHasSeveralLevels() throws Exception {
        // Opens the buyer form in EDIT mode, fully filled, with an email whose domain has several
        // dot-separated levels; the form finishing on save shows the address passed validation.
        android.app.Activity form = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddCustActivity.class).putExtra("ACTION", "EDIT")
                .putExtra("NAME", "Budi Pembeli").putExtra("ID_TYPE", "KTP").putExtra("NO_ID", "3171000000000001").putExtra("EMAIL", "budi@mail.kantor2.co.id"));
        form.findViewById(R.id.mrly_save_00).performClick();
        assertTrue(form.isFinishing());
    }
}
