/*
 * Drives the account tab's rows against the StandIn server and checks what each row leaves behind:
 * SettingDB rows, MyPreference values, the LocketDB receipt header, documents under the firestore
 * entry of State.db, or the screen or intent it opens. Each test signs in as ZON1001 in setUp.
 * accountTab then launches HomeActivity and clicks lnly_menu_04 to reach the tab. Tests that open
 * another screen call accountTab again to get a fresh home. The fingerprint tests prepare
 * Robolectric's sensor and keyguard shadows through sensorReady before the tab opens.
 */
package com.renretor.chipsakti.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.account.fingerprint.FingerActivity;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.account.struk.StrukPrinterActivity;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.mutation.MutationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** The account tab's setting and report rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AccountSettingsTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned on every accountTab call, and tests compare driver.current() with it to know they
     * are back on home.
     */
    private Activity home;

    /**
     * Runs before each test, so every test starts with a running server and ZON1001 signed in.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start it again on the same port
        // 50061.
        StandIn.stop();
    }

    /**
     * The 1.5 s and 1 s waits give home, and then the tab, time to load before views are looked
     * up. A condition that is never true turns runUntil into a plain wait.
     */
    private void accountTab() throws Exception {
        home = driver.start(new Intent(app, HomeActivity.class));
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 1000);
    }

    /**
     * Loads one SettingDB row by id and returns its value, which the tests compare with "ON" or
     * with "" for a row that was turned off.
     */
    private String setting(String id) {
        SettingDB s = new SettingDB();
        s.getData(app, id);
        return s.value;
    }

    @Test
    public void lockScreenTurnsOnAfterThePin() throws Exception {
        accountTab();
        tap(home.findViewById(R.id.mrly_lock_00));
        assertTrue(driver.runUntilScreen(PinCheckActivity.class, 5000));
        driver.typePin("123456");
        assertTrue(driver.runUntil(() -> driver.current() == home, 8000));
        // The short wait after returning home gives the setting write time to land before the row
        // is read.
        driver.runUntil(() -> false, 300);
        assertEquals("ON", setting(GlobalData.SETTING_LOCKSCREEN));
    }

    @Test
    public void resyncClearsTheCatalogueAndRestarts() throws Exception {
        // Seeds a non-empty product cache, so the later "" check shows that the resync cleared it
        // rather than it never having been set.
        MyPreference.save(app, "IC_PRODUCT_ORDERS", "x");
        accountTab();
        tap(home.findViewById(R.id.mrly_synch_00));
        assertTrue(driver.runUntilScreen(SplashActivity.class, 5000));
        assertEquals("", MyPreference.getString(app, "IC_PRODUCT_ORDERS"));
    }

    @Test
    public void printerRowOpensPrinterSetupAndReportRowsOpenReportsAndStore() throws Exception {
        accountTab();
        tap(home.findViewById(R.id.mrly_printer_00));
        assertTrue(driver.runUntilScreen(MainPrinterActivity.class, 5000));
        // The previous tap left another screen on top, so accountTab starts a new home before the
        // next row is tapped.
        accountTab();
        tap(home.findViewById(R.id.mrly_selling_00));
        assertTrue(driver.runUntilScreen(MutationActivity.class, 5000));
        accountTab();
        tap(home.findViewById(R.id.mrly_rating_00));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    /** Opens the receipt header screen from the account tab. */
    private Activity receiptHeaderScreen() throws Exception {
        accountTab();
        tap(home.findViewById(R.id.mrly_struk_00));
        assertTrue(driver.runUntilScreen(StrukPrinterActivity.class, 5000));
        Activity s = driver.current();
        // Waits a second so the screen's fields are ready before the caller types into them.
        driver.runUntil(() -> false, 1000);
        return s;
    }

    @Test
    public void receiptHeaderIsSavedLocallyAndMirroredToFirestore() throws Exception {
        Activity s = receiptHeaderScreen();
        ((EditText) s.findViewById(R.id.edtx_name_00)).setText("Loket Maju");
        ((EditText) s.findViewById(R.id.edtx_address_00)).setText("Jl. Tebet 1");
        tap(s.findViewById(R.id.mrly_action_00));
        // With only name and address filled, saving must keep the screen open; filling the note
        // then lets the save finish it.
        assertFalse(s.isFinishing());
        ((EditText) s.findViewById(R.id.edtx_note_00)).setText("Terima kasih");
        tap(s.findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntil(s::isFinishing, 8000));
        LocketDB l = new LocketDB();
        l.getData(app);
        assertEquals("Loket Maju", l.name);
        // The header must be mirrored as exactly one document under firestore/RECEIPT_HEADER in
        // the server state, carrying memberid ZON1001.
        JSONObject docs = State.db.getJSONObject("firestore").getJSONObject("RECEIPT_HEADER");
        assertEquals(1, docs.length());
        JSONObject doc = docs.getJSONObject(docs.keys().next());
        assertEquals("ZON1001", doc.getString("memberid"));
        assertEquals("Terima kasih", doc.getString("note"));
    }

    @Test
    public void receiptHeaderSavedOverTwoEarlierOnesLeavesOne() throws Exception {
        JSONObject all = State.db.optJSONObject("firestore");
        // Creates the firestore object when State.db lacks it, so the two earlier headers h1 and
        // h2 can be placed under RECEIPT_HEADER.
        if (all == null) State.db.put("firestore", all = new JSONObject());
        JSONObject earlier = new JSONObject();
        for (String id : new String[]{"h1", "h2"})
            earlier.put(id, new JSONObject().put("memberid", "ZON1001").put("name", "Lama").put("address", "Jl. Lama").put("note", ""));
        all.put("RECEIPT_HEADER", earlier);
        Activity s = receiptHeaderScreen();
        ((EditText) s.findViewById(R.id.edtx_name_00)).setText("Loket Maju");
        ((EditText) s.findViewById(R.id.edtx_address_00)).setText("Jl. Tebet 1");
        ((EditText) s.findViewById(R.id.edtx_note_00)).setText("Terima kasih");
        tap(s.findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntil(s::isFinishing, 8000));
        driver.runUntil(() -> false, 1000);
        JSONObject docs = State.db.getJSONObject("firestore").getJSONObject("RECEIPT_HEADER");
        // Two earlier documents plus one save must end as a single document holding the new name,
        // so this member's older headers are replaced.
        assertEquals(1, docs.length());
        assertEquals("Loket Maju", docs.getJSONObject(docs.keys().next()).getString("name"));
    }

    /** A device with a fingerprint sensor, one enrolled finger and a secure lock screen. */
    private ShadowFingerprintManager sensorReady() {
        // The fingerprint feature, detected hardware, one enrolled finger and a secure keyguard
        // are all set. The returned shadow lets the test call authenticationSucceeds later.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        return sensor;
    }

    @Test
    public void fingerprintLoginTurnsOnWithARecognisedFingerAndOff() throws Exception {
        ShadowFingerprintManager sensor = sensorReady();
        accountTab();
        tap(home.findViewById(R.id.mrly_finger_00));
        // Turning fingerprint login on passes through the PIN gate first, and only then does
        // FingerActivity wait for a finger.
        assertTrue(driver.runUntilScreen(PinCheckActivity.class, 5000));
        driver.typePin("123456");
        assertTrue(driver.runUntilScreen(FingerActivity.class, 8000));
        Activity finger = driver.current();
        sensor.authenticationSucceeds();
        assertTrue(driver.runUntil(() -> driver.current() == home, 5000));
        assertEquals("ON", ((TextView) home.findViewById(R.id.txvw_finger_11)).getText().toString());

        tap(home.findViewById(R.id.mrly_finger_00));
        // The check requires a new FingerActivity rather than the earlier instance, showing that
        // the row opened it again for turning off.
        assertTrue(driver.runUntil(() -> driver.current() instanceof FingerActivity && driver.current() != finger, 5000));
        driver.current().findViewById(R.id.txvw_off_00).performClick();
        assertTrue(driver.runUntil(() -> driver.current() == home, 5000));
        // Turning off leaves the setting as an empty string, and the row label changes from ON to
        // OFF.
        assertEquals("", setting(GlobalData.SETTING_FINGERPRINT));
        assertEquals("OFF", ((TextView) home.findViewById(R.id.txvw_finger_11)).getText().toString());
    }

    @Test
    public void pinDialogTakesARecognisedFingerInsteadOfThePin() throws Exception {
        ShadowFingerprintManager sensor = sensorReady();
        // fingerprint login turned on earlier: the PIN is kept on the device and the setting is ON
        for (String[] row : new String[][]{{"PIN", "123456"}, {GlobalData.SETTING_FINGERPRINT, "ON"}}) {
            // Writes the PIN and the fingerprint setting straight into SettingDB, so the dialog
            // can take a finger without an earlier turn-on run.
            SettingDB s = new SettingDB();
            s.id = row[0];
            s.value = row[1];
            s.insert(app);
        }
        accountTab();
        tap(home.findViewById(R.id.mrly_phone_00));
        assertTrue(driver.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.renretor.chipsakti.account.pin.PincheckWindow, 8000));
        // A recognised finger alone, with no PIN typed, must lead on to NewNumberActivity.
        sensor.authenticationSucceeds();
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.account.phone.NewNumberActivity.class, 8000));
    }
}
