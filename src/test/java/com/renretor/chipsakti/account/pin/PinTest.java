/*
 * Tests PIN creation, the PIN gate, the three-try lock and the lock screen against the StandIn
 * server. State sets or reads the member's server PIN, and SettingDB holds the PIN kept on the
 * device. Keypad input goes through type, which clicks an activity's digit keys, or through
 * driver.touchPin on the decor view of a gate or window. The lock tests expect three wrong PINs to
 * show rvly_block_00 and to ignore input until 30 seconds of main looper time pass.
 */
package com.renretor.chipsakti.account.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** A4/A5: home asks a member without a PIN to create one; the PIN gate checks the PIN and locks after three wrong tries; the lock screen asks for it when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    /**
     * Ordered by digit, so KEYS[d] is the key for digit d, which is how type maps each character.
     */
    static final int[] KEYS = {R.id.tzvw_key_00, R.id.tzvw_key_01, R.id.tzvw_key_02, R.id.tzvw_key_03, R.id.tzvw_key_04,
            R.id.tzvw_key_05, R.id.tzvw_key_06, R.id.tzvw_key_07, R.id.tzvw_key_08, R.id.tzvw_key_09};
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    /**
     * Inserts one SettingDB row, so a test can start with a PIN or setting already on the device.
     */
    static void setting(String id, String value) {
        SettingDB db = new SettingDB();
        db.id = id;
        db.value = value;
        db.insert(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the PIN stored on the device, letting tests check that a PIN the server accepted was
     * also saved locally.
     */
    static String localPin() {
        SettingDB db = new SettingDB();
        db.getData(RuntimeEnvironment.getApplication(), "PIN");
        return db.value;
    }

    @Test public void homePromptsMemberWithoutPinToCreateOne() throws Exception {
        State.member("ZON1002").put("pin", "1234"); // a new agent's default PIN: none set yet
        AppDriver.signedInAs("ZON1002");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Any showing dialog satisfies this wait; the title check below confirms that it is the
        // create-PIN prompt.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Buat PIN Baru", ((TextView) prompt.findViewById(R.id.txvw_right_00)).getText().toString());
        prompt.findViewById(R.id.mrly_close_00).performClick();
        assertTrue(driver.runUntilScreen(CreatePinActivity.class, 5000));
        Activity a = driver.current();
        EditText pin = a.findViewById(R.id.edtx_new_00), confirm = a.findViewById(R.id.edtx_confirm_00);
        // 2468 has only four digits. 246810 against 246811 then fails only on the match, and
        // 246810 twice passes.
        pin.setText("2468");
        confirm.setText("2468");
        a.findViewById(R.id.mrly_change_00).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.txvw_error_01).getVisibility()); // fewer than 6 digits
        pin.setText("246810");
        confirm.setText("246811");
        a.findViewById(R.id.mrly_change_00).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.txvw_error_02).getVisibility()); // confirmation differs
        confirm.setText("246810");
        a.findViewById(R.id.mrly_change_00).performClick();
        assertTrue(driver.runUntil(a::isFinishing, 10000));
        // The new PIN must land both on the server and on the device.
        assertEquals("246810", State.member("ZON1002").getString("pin"));
        assertEquals("246810", localPin());
    }

    void type(Activity a, String pin) throws Exception {
        // For '5', c - '0' is 5 and KEYS[5] is tzvw_key_05; a non-digit character falls outside
        // 0..9 and throws.
        for (char c : pin.toCharArray()) a.findViewById(KEYS[c - '0']).performClick();
        // The wait after the last digit gives the check time to answer before the caller asserts.
        driver.runUntil(() -> false, 1500);
    }

    @Test public void pinGatePassesTheServerPin() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity gate = driver.start(new Intent(RuntimeEnvironment.getApplication(), PinCheckActivity.class));
        type(gate, "123456");
        // The right server PIN must finish the gate with RESULT_OK and also store the PIN locally.
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
        assertEquals("123456", localPin());
    }

    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    @Test public void threeWrongPinsLockTheGateFor30Seconds() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity gate = driver.start(new Intent(RuntimeEnvironment.getApplication(), PinCheckActivity.class));
        type(gate, "111111");
        assertEquals("Pin salah", ((TextView) gate.findViewById(R.id.txvw_error_00)).getText().toString());
        // A single wrong PIN shows "Pin salah" but keeps the block view GONE; only after the third
        // wrong try does it appear.
        assertEquals(View.GONE, gate.findViewById(R.id.rvly_block_00).getVisibility());
        type(gate, "222222");
        type(gate, "333333");
        assertEquals(View.VISIBLE, gate.findViewById(R.id.rvly_block_00).getVisibility());
        assertTrue(((TextView) gate.findViewById(R.id.txvw_time_00)).getText().toString().startsWith("Coba lagi dalam"));
        driver.touchPin(gate.getWindow().getDecorView(), "123456");
        // Even the right PIN, 123456, must not finish the gate while the block is shown.
        assertTrue(!gate.isFinishing());
    }

    @Test public void forgotPinResetsItThroughPhoneAndOtp() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity gate = driver.start(new Intent(RuntimeEnvironment.getApplication(), PinCheckActivity.class));
        gate.findViewById(R.id.mrly_discount_00).performClick();
        assertTrue(driver.runUntilScreen(InputPhoneActivity.class, 3000));
        Activity phone = driver.current();
        EditText number = phone.findViewById(R.id.edtx_phone_00);
        number.setText("081200000002");
        phone.findViewById(R.id.mrly_sms_00).performClick();
        // 081200000002 does not match the account, so the field error appears and no OTP screen
        // opens; 081200000001 then matches.
        assertEquals("Nomor telepon untuk akun ini tidak cocok!",
                ((com.google.android.material.textfield.TextInputLayout) phone.findViewById(R.id.txip_phone_00)).getError().toString());
        number.setText("081200000001");
        phone.findViewById(R.id.mrly_sms_00).performClick();
        assertTrue(driver.runUntilScreen(OtpCheckActivity.class, 10000));
        Activity otp = driver.current();
        ((EditText) otp.findViewById(R.id.edtx_phone_00)).setText(StandIn.lastOtp("6281200000001"));
        otp.findViewById(R.id.mrly_reset_00).performClick();
        assertTrue(driver.runUntilScreen(CreatePinActivity.class, 10000));
        Activity create = driver.current();
        ((EditText) create.findViewById(R.id.edtx_new_00)).setText("135790");
        ((EditText) create.findViewById(R.id.edtx_confirm_00)).setText("135790");
        create.findViewById(R.id.mrly_change_00).performClick();
        assertTrue(driver.runUntil(create::isFinishing, 10000));
        assertEquals("135790", State.member("ZON1001").getString("pin"));
    }

    @Test public void changePinNeedsTheOldPin() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), ChangePinActivity.class));
        EditText old = a.findViewById(R.id.edtx_old_00);
        old.setText("999999");
        ((EditText) a.findViewById(R.id.edtx_new_00)).setText("112233");
        ((EditText) a.findViewById(R.id.edtx_confirm_00)).setText("112233");
        a.findViewById(R.id.mrly_change_00).performClick();
        TextView error = a.findViewById(R.id.txvw_error_00);
        // The error appears only after the server answers, hence the wait; with the right old PIN
        // 123456 the change then completes.
        assertTrue(driver.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Pin lama tidak valid", error.getText().toString());
        old.setText("123456");
        a.findViewById(R.id.mrly_change_00).performClick();
        assertTrue(driver.runUntil(a::isFinishing, 10000));
        assertEquals("112233", State.member("ZON1001").getString("pin"));
    }

    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    @Test public void pinWindowTakesNoPinWhileLocked() throws Exception {
        AppDriver.signedInAs("ZON1001");
        setting("PIN", "123456");
        // Built on a bare Activity, so only PincheckWindow's own handling is exercised; the
        // listener records whatever PIN the window passes on.
        PincheckWindow window = new PincheckWindow(Robolectric.buildActivity(Activity.class).setup().get());
        String[] paid = {null};
        window.setChooseListener(pin -> paid[0] = pin);
        window.show();
        // Waits until the window has a measured height before any touches are sent to it.
        assertTrue(driver.runUntil(() -> window.getWindow().getDecorView().getHeight() > 0, 3000));
        View block = window.findViewById(R.id.rvly_block_00);
        // Three different wrong PINs, with a second between them, should set off the lock.
        for (String wrong : new String[]{"654321", "214365", "563412"}) {
            driver.touchPin(window.getWindow().getDecorView(), wrong);
            driver.runUntil(() -> false, 1000);
        }
        assertTrue(driver.runUntil(() -> block.getVisibility() == View.VISIBLE, 3000));
        driver.touchPin(window.getWindow().getDecorView(), "123456");
        assertFalse(driver.runUntil(() -> paid[0] != null, 1500));
        // Advancing the main looper by 30 seconds expires the lock without a real wait, after
        // which the block is GONE and the same PIN goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, block.getVisibility());
        driver.touchPin(window.getWindow().getDecorView(), "123456");
        assertTrue(driver.runUntil(() -> paid[0] != null, 3000));
        assertEquals("123456", paid[0]);
    }

    @Test public void lockScreenAsksForThePinWhenTheAppComesBack() throws Exception {
        AppDriver.signedInAs("ZON1001");
        setting(GlobalData.SETTING_LOCKSCREEN, "ON");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        // Pause, stop, restart and resume is the app-comes-back path; with the lockscreen setting
        // ON, home must start PinCheckActivity for a result.
        home.restart().resume();
        ShadowActivity.IntentForResult asked = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(PinCheckActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The gate is built from the intent home actually requested, and the test checks that this
        // intent yields RESULT_OK.
        ActivityController<PinCheckActivity> gate = Robolectric.buildActivity(PinCheckActivity.class, asked.intent).setup();
        type(gate.get(), "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(gate.get()).getResultCode());
    }
}
