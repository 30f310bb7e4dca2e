/*
 * Opens the e-ticket list and the bank transfer detail screen directly by intent. The ticket test
 * adds two tickets for the member to the server's "tickets" array, one in a far future year and
 * one in a past year, and expects one in each list before opening the active ticket's detail. The
 * transfer test passes the transfer values as extras and checks how the amount is shown, and what
 * each copy button puts on the clipboard.
 */
package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.eticket.EticketsActivity;
import com.renretor.chipsakti.report.order.detail.OrderDtlBankTfActivity;
import com.renretor.chipsakti.trans.event.EtickectActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Neither screen is started by any code of the app: the tests open them as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class TicketAndBankTfTest {
    /**
     * Starts the screens and runs the looper until a condition holds or a timeout passes.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The server must be up before the app is pointed at its port and signed in as ZON1001.
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        // Stops the server so the next test can start one on the same port.
        StandIn.stop();
    }

    @Test
    public void eTicketsListedActiveAndExpiredAndOpened() throws Exception {
        for (String[] t : new String[][]{{"91", "2030"}, {"92", "2020"}}) // as event/order stores them: the app's order fields
            State.arr("tickets").put(new JSONObject().put("zonid", "ZON1001").put("id_invoice", t[0]).put("no_ticket", "TK" + t[0] + "1")
                    .put("start_date", t[1] + "-06-01 19:00").put("end_date", t[1] + "-06-01 23:00").put("id_event", "EV1").put("nama_event", "Konser Contoh")
                    .put("alamat_lokasi", "Jakarta").put("nama_tiket", "VIP").put("penyelenggara", "EO Contoh").put("status_usage", "0").put("image", ""));
        // Each ticket's number is "TK" plus its invoice id plus "1", so invoice 91 gives TK911 and
        // invoice 92 gives TK921.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), EticketsActivity.class));
        RecyclerView active = driver.current().findViewById(R.id.rcvw_active_00), expired = driver.current().findViewById(R.id.rcvw_expire_00);
        // The lists fill asynchronously; wait until the future-dated ticket is the only active one
        // and the past one the only expired one.
        assertTrue(driver.runUntil(() -> active.getAdapter().getItemCount() == 1 && expired.getAdapter().getItemCount() == 1, 10000));
        // Laying out the active list by hand creates its row views so that the first row can be
        // tapped.
        active.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        active.layout(0, 0, 480, 800);
        assertTrue(driver.describe(), driver.describe().contains("TK911"));
        // The row's action opens the ticket's event screen, which shows the stored event name.
        AppDriver.tap(active.getChildAt(0).findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(EtickectActivity.class, 5000));
        assertTrue(driver.describe(), driver.describe().contains("Konser Contoh"));
    }

    @Test
    public void bankTransferInstructionsShownAndCopied() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), OrderDtlBankTfActivity.class).putExtra("bank_icon", "")
                .putExtra("nominal", "150123").putExtra("number", "123.456.7890").putExtra("name", "PT Contoh").putExtra("invoice", "INV-77"));
        String shown = driver.describe();
        // The amount extra 150123 is shown with dot grouping as 150.123.
        assertTrue(shown, shown.contains("PT Contoh") && shown.contains("INV-77") && shown.contains("150.123"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        driver.current().findViewById(R.id.mrly_copy_00).performClick();
        // The first copy button drops the dots from the account number, turning 123.456.7890 into
        // 1234567890.
        assertEquals("1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
        driver.current().findViewById(R.id.mrly_copy_11).performClick();
        // The second copy button copies the amount as plain digits, without grouping.
        assertEquals("150123", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
