/*
 * Tests the QR screen under Robolectric against StandIn. scan opens ReceiveActivity and feeds a
 * decoded Result straight to the private resultHandler of its RzBarScannerView, reached through
 * reflection, in place of a camera read. One test reads the code the receive tab shows for ZON1002
 * from the log tag BarcodeFragment, signs in as ZON1001 and scans it to reach the transfer
 * summary. The others check an event ticket twice, first valid and then already used, and show
 * that a code that merely starts with EVENT leaves the scanner open. setUp signs in no one, so
 * each test signs in itself.
 */
package com.renretor.chipsakti.trans.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.scanner.RzBarScannerView;
import com.renretor.chipsakti.trans.event.ScanReaderActivity;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;
import com.renretor.chipsakti.trans.transfer.iki.SummaryTrnsferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import me.dm7.barcodescanner.zbar.Result;
import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** The QR screen: the receive tab shows the member's own code; the pay tab reads another's code (or an event ticket). */
@RunWith(RobolectricTestRunner.class)
public class QrTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Hands the decoded text to the pay tab's scanner result, as its camera view does once it reads a code. */
    void scan(String text) throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class));
        // Runs the screen for 500 ms so the pay tab's scanner view exists before it is looked up.
        driver.runUntil(() -> false, 500);
        RzBarScannerView scanner = driver.current().findViewById(R.id.scvw_rz_00);
        // The field is looked up by name on RzBarScannerView itself; renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field handler = RzBarScannerView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Result result = new Result();
        result.setContents(text);
        ((RzBarScannerView.ResultHandler) handler.get(scanner)).handleResult(result);
    }

    @Test
    public void paysTheMemberWhoseCodeIsScanned() throws Exception {
        AppDriver.signedInAs("ZON1002");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class));
        // Switches to the receive tab, which draws the member's own code.
        driver.current().findViewById(R.id.txvw_receive_00).performClick();
        driver.runUntil(() -> false, 500);
        assertNotNull(((ImageView) driver.current().findViewById(R.id.imvw_barcode_00)).getDrawable());
        // The code text is taken from the first log entry under the BarcodeFragment tag, so this
        // relies on that entry being logged when the code is drawn.
        String code = ShadowLog.getLogsForTag("BarcodeFragment").get(0).msg;

        // Signing in as a different member makes scanning ZON1002's code a payment to another
        // member.
        AppDriver.signedInAs("ZON1001");
        scan(code);
        assertTrue(driver.describe(), driver.runUntilScreen(SummaryTrnsferActivity.class, 10000));
        assertEquals("Agen Kedua", ((TextView) driver.current().findViewById(R.id.txvw_name_00)).getText().toString());
    }

    @Test
    public void checksAnEventTicketOnce() throws Exception {
        AppDriver.signedInAs("ZON1001");
        scan("EVENT::TK9001::EV1");
        assertTrue(driver.runUntilScreen(ScanReaderActivity.class, 5000));
        TextView header = driver.current().findViewById(R.id.txvw_header_00);
        // The header is filled once the server answers, so this waits until it has text.
        assertTrue(driver.runUntil(() -> header.getText().length() > 0, 10000));
        assertEquals("Tiket valid", header.getText().toString());

        // The same ticket text scanned again must now be reported as already used.
        scan("EVENT::TK9001::EV1");
        assertTrue(driver.runUntilScreen(ScanReaderActivity.class, 5000));
        TextView again = driver.current().findViewById(R.id.txvw_header_00);
        assertTrue(driver.runUntil(() -> again.getText().length() > 0, 10000));
        assertEquals("Tiket sudah digunakan", again.getText().toString());
        // State records the ticket as used after the checks.
        assertTrue(State.arr("tickets").getJSONObject(0).getBoolean("used"));
    }

    /** A code that only starts with EVENT is no ticket: the scanner stays open. */
    @Test
    public void leavesACodeStartingWithEventThatIsNoTicket() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // Starts with EVENT but does not have the ticket's :: separated shape.
        scan("EVENT2024 PROMO");
        driver.runUntil(() -> false, 500);
        // Still on ReceiveActivity after 500 ms means the code was neither opened as a ticket nor
        // as a payment.
        assertTrue(driver.describe(), driver.current() instanceof ReceiveActivity);
    }
}
