/*
 * Checks that a bug report sent from the report screen reaches the StandIn server with the text
 * typed on the form and the values passed as intent extras. The server runs on the port given by
 * the system property standin.port, or 50061 if it is not set. It is started before the test and
 * stopped after it.
 */
package com.renretor.chipsakti.reportbug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.ReportBugActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ReportBugJobTest {
    /**
     * Integer.getInteger falls back to 50061 when the property is absent or is not a number.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** As ErrorDialog's report button opens it: the failed screen's name and the error text. */
    @Test
    public void reportFromTheErrorDialogReachesTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportBugActivity.class)
                .putExtra("ACTIVITY", "com.renretor.chipsakti.trans.SomeActivity").putExtra("NOTE", "Koneksi terputus");
        Activity a = driver.start(intent);
        ((EditText) a.findViewById(R.id.edtx_note_00)).setText("Saldo tidak berubah");
        a.findViewById(R.id.rvly_send_00).performClick();
        // Passes only when exactly one report is stored and the screen has begun finishing, so a
        // double send or a screen left open fails it.
        assertTrue(driver.runUntil(() -> State.arr("debug_reports").length() == 1 && a.isFinishing(), 5000));
        JSONObject report = State.arr("debug_reports").getJSONObject(0);
        assertEquals("6281200000001", report.getString("phone"));
        // The stored note joins the typed text and the NOTE extra with a newline, typed text
        // first. phone and created_by are not typed on the form.
        assertEquals("Saldo tidak berubah\nKoneksi terputus", report.getString("note"));
        assertEquals("com.renretor.chipsakti.trans.SomeActivity", report.getString("activity"));
        assertEquals("User", report.getString("created_by"));
    }
}
