/*
 * Drives the free PLN token screen under Robolectric against two local hosts, StandIn and PlnHost,
 * and also calls the app's PostManGlobal request task directly against throwaway HttpServer
 * instances. Most screen tests go through open(), which waits until the captcha image's tag holds
 * a session id, then ask(), which fills the number and captcha fields and submits.
 * PlnHost.captchaOf(session) supplies the right answer for a session, so a test can choose between
 * a correct and a wrong captcha. Every check waits on a screen, dialog, toast or listener result
 * with a time limit instead of sleeping for a fixed time.
 */
package com.renretor.chipsakti.trans.pln_covid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.api.PostManGlobal;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlnHost;
import standin.StandIn;
import standin.run.AppDriver;

/** PLN free token: the app's fixed https host reached through this JVM's hosts file and trust store (pom argLine). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PlnCovidTest {
    /**
     * JUnit 4 builds a new test object for each test, so each test gets its own driver.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // StandIn.start and pointAppAt must use the same port; changing one alone leaves the app
        // calling a port nothing listens on.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        // Started after StandIn and stopped before it in tearDown;
        // submitAfterCaptchaOutageLoadsNewCaptcha stops and restarts it itself, so the host is
        // running again when tearDown runs.
        PlnHost.start();
    }

    @After
    public void tearDown() {
        PlnHost.stop();
        StandIn.stop();
    }

    /** Opens the screen from the theme's menu and waits for the captcha; returns its session. */
    String open() throws Exception {
        driver.openMenu("PLN Gratis");
        assertTrue(driver.runUntilScreen(MainPlnActivity.class, 5000));
        Activity a = driver.current();
        // A non-null tag on the captcha image is the sign that a captcha has loaded; this waits up
        // to 10 s for it.
        assertTrue(driver.runUntil(() -> a.findViewById(R.id.imvw_captcha_00).getTag() != null, 10000));
        // The tag text is the session id that PlnHost.captchaOf takes as its key.
        return a.findViewById(R.id.imvw_captcha_00).getTag().toString();
    }

    void ask(String idpel, String captcha) throws Exception {
        ((EditText) driver.current().findViewById(R.id.edtx_number_00)).setText(idpel);
        ((EditText) driver.current().findViewById(R.id.edtx_capcha_00)).setText(captcha);
        // Only submits; the reply arrives asynchronously, so every caller waits on a screen,
        // dialog or toast afterwards.
        driver.current().findViewById(R.id.mrly_action_00).performClick();
    }

    @Test
    public void freeTokenShownPrintedAndShared() throws Exception {
        String session = open();
        // This number leads to a token summary, unlike 999999999999, which the refusal test
        // expects to be reported as not registered.
        ask("512345678901", PlnHost.captchaOf(session));
        assertTrue(driver.runUntilScreen(SummaryActivity.class, 10000));
        String shown = driver.describe();
        // The screen description is the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(shown, shown.contains("1234-5678-9012-3456-7890") && shown.contains("SITI AMINAH") && shown.contains("32.5"));
        Activity summary = driver.current();
        AppDriver.tap(summary.findViewById(R.id.mrly_print_00));
        // Robolectric records the started intent instead of opening the print screen, so the test
        // checks the intent's target class and its DATA extra.
        Intent print = shadowOf(summary).getNextStartedActivity();
        assertEquals(PrintReceiptActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("DATA").contains("1234-5678-9012-3456-7890"));
        AppDriver.tap(summary.findViewById(R.id.mrly_share_00));
        // The share tap reveals a choice and the second tap picks WhatsApp; the resulting intent
        // is read in the next line.
        AppDriver.tap(summary.findViewById(R.id.mrly_sharewa_00));
        Intent share = shadowOf(summary).getNextStartedActivity();
        // Action and package are joined into one string so a single assertEquals reports both on
        // failure.
        assertEquals(Intent.ACTION_SEND + " com.whatsapp", share.getAction() + " " + share.getPackage());
    }

    /** A counter header saved without an address still ends the print: the screen closes instead of waiting on. */
    @Test
    public void printWithCounterWithoutAddressCloses() throws Exception {
        // A saved printer address and an enabled Bluetooth adapter let the print screen get as far
        // as the receipt header.
        SettingDB printer = new SettingDB();
        printer.id = MainPrinterActivity.PRINTER_ADDRESS;
        printer.value = "00:11:22:33:44:55";
        printer.insert(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocketDB locket = new LocketDB();
        locket.name = "Loket Maju";
        // The counter header has a name but a null address, which is the case under test.
        locket.address = null;
        locket.insert(RuntimeEnvironment.getApplication());
        // DATA has the same shape the summary screen sends: a JSON array of label/value rows.
        Activity print = driver.start(new Intent(RuntimeEnvironment.getApplication(), PrintReceiptActivity.class)
                .putExtra("DATA", "[{\"label\":\"Token\",\"value\":\"1234-5678-9012-3456-7890\"}]"));
        // Fails if the screen is still open 3 s later instead of finishing.
        assertTrue(driver.runUntil(print::isFinishing, 3000));
    }

    /** The dialog shown last tells this. */
    static boolean shows(String text) {
        // Looks only at the latest dialog, and only while it is showing, so a dismissed dialog
        // with the same text does not count.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppDriver.findShown(d.getWindow().getDecorView(), R.id.txvw_description_00, text) != null;
    }

    @Test
    public void refusesEmptyIdWrongCaptchaAndUnknownCustomer() throws Exception {
        String session = open();
        // An empty customer number with any captcha.
        ask("", "12345");
        // Refused on the device (a toast): no token request, the session is still unused.
        assertNotNull(ShadowToast.getLatestToast());
        assertNotNull(PlnHost.captchaOf(session));
        // A valid number with a wrong captcha, so the refusal can only come from the captcha.
        ask("512345678901", "00000");
        assertTrue(driver.runUntil(() -> shows("Kode captcha salah"), 10000));
        Dialog wrong = ShadowDialog.getLatestDialog();
        // Closing the refusal loads a new captcha (the used session is gone).
        wrong.findViewById(R.id.mrly_close_00).performClick();
        // The tag moving away from the old session id is what shows that a new captcha was loaded.
        assertTrue(driver.runUntil(() -> !session.equals(driver.current().findViewById(R.id.imvw_captcha_00).getTag()), 10000));
        String next = driver.current().findViewById(R.id.imvw_captcha_00).getTag().toString();
        // The correct answer for the fresh session, so the only reason left to refuse is the
        // unknown number.
        ask("999999999999", PlnHost.captchaOf(next));
        assertTrue(driver.runUntil(() -> shows("tidak terdaftar"), 10000));
        // A refused customer leaves the user on the entry screen.
        assertTrue(driver.current() instanceof MainPlnActivity);
    }

    @Test
    public void submitAfterCaptchaOutageLoadsNewCaptcha() throws Exception {
        // With PlnHost down before the screen opens, the first captcha load fails and the outage
        // dialog is expected.
        PlnHost.stop();
        driver.openMenu("PLN Gratis");
        assertTrue(driver.runUntilScreen(MainPlnActivity.class, 5000));
        assertTrue(driver.runUntil(() -> shows("PLN sedang mengalami gangguan"), 10000));
        PlnHost.start();
        // "12345" is a guess; the check is that submitting after the restart loads a captcha on
        // the same screen, not that the token request succeeds.
        ask("512345678901", "12345");
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.imvw_captcha_00).getTag() != null, 10000));
        assertTrue(driver.current() instanceof MainPlnActivity);
    }

    /** A 201 reply reaches the listener with its body; an empty 204 one is not taken for a timeout. */
    @Test
    public void createdAndEmptyRepliesAreNoTimeout() throws Exception {
        // Opened only so that driver.current() gives a live Activity to pass as the request's
        // context.
        open();
        // Port 0 lets the system pick a free port, which is read back below through
        // getAddress().getPort().
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().equals("/created") ? "{\"rc\":\"00\"}".getBytes() : new byte[0];
            // For HttpServer a length of -1 means no body, so /empty answers 204 with no body and
            // /created answers 201 with its JSON body.
            ex.sendResponseHeaders(body.length > 0 ? 201 : 204, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        host.start();
        List<JSONObject> got = new ArrayList<>();
        // Each path is requested in turn, and before records the list size so the wait sees this
        // request's own answer.
        for (String path : new String[]{"/created", "/empty"}) {
            PostManGlobal request = new PostManGlobal(driver.current(), "http://127.0.0.1:" + host.getAddress().getPort() + path);
            int before = got.size();
            // The listener adds whatever it is given, null included, so the empty reply shows up
            // as a null entry.
            request.setOnReceiveListener(got::add);
            request.execute("GET");
            assertTrue(driver.runUntil(() -> got.size() > before, 10000));
        }
        host.stop(0);
        assertEquals("00", got.get(0).getString("rc"));
        assertNull(got.get(1));
        // No toast at all means neither reply was reported to the user as a timeout.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A request still running when its loading dialog times out reaches the listener once, not again when it ends. */
    @Test
    public void timedOutRequestAnswersOnce() throws Exception {
        open();
        // The handler blocks on this latch, keeping the request running until the test releases
        // it.
        CountDownLatch late = new CountDownLatch(1);
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", ex -> {
            try { late.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
            byte[] body = "{\"rc\":\"00\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        host.start();
        List<JSONObject> got = new ArrayList<>();
        PostManGlobal request = new PostManGlobal(driver.current(), "http://127.0.0.1:" + host.getAddress().getPort() + "/slow");
        request.setOnReceiveListener(got::add);
        request.execute("GET");
        // Moves the main looper clock 41 s ahead without real waiting, past the loading dialog's
        // timeout; by then the listener must have been called exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(1, got.size());
        // Releases the held reply; the request then ends normally, and the second size check shows
        // that its ending adds no second call.
        late.countDown();
        assertTrue(driver.runUntil(() -> request.getStatus() == AsyncTask.Status.FINISHED, 10000));
        // Stopped only after the task is FINISHED, so the server does not close under a live
        // request.
        host.stop(0);
        assertEquals(1, got.size());
    }

    /** A request made without a context is dropped quietly, even when it cannot connect. */
    @Test
    public void requestWithoutContextIsDropped() throws Exception {
        PostManGlobal request = new PostManGlobal(null, "http://127.0.0.1:1/psbb/captcha");
        request.execute("GET");
        // get blocks this thread for up to 10 s on the task's result; reaching the check without
        // an exception is what shows the request was dropped quietly.
        assertTrue(request.get(10, TimeUnit.SECONDS).endsWith("Request time out"));
    }
}
