/*
 * Walks the sign-in journeys against StandIn, which each test starts and points the app at.
 * enterPhone starts PhoneChekActivity and submits a local number. enterOtp waits for OtpActivity
 * and for StandIn to record an OTP for the number in 62 form, then types that OTP. The tests cover
 * registration through referral, OTP and name; a seeded login; the phone screen's checks; a wrong
 * OTP; and a login that migrates an old balance. Outcomes are checked in AccountDB, in StandIn
 * state or in the screen text.
 */
package com.renretor.chipsakti.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.home.version.NewAppsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** J3: a new number registers, a seeded member logs in; both end on Home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    /** Types the number on the phone screen and taps SMS. */
    void enterPhone(String local) throws Exception {
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), PhoneChekActivity.class));
        // The condition is never true, so this only lets 300 ms pass before the number is typed.
        driver.runUntil(() -> false, 300);
        ((EditextRepple) a.findViewById(R.id.edtx_phone_00)).setValue(local);
        a.findViewById(R.id.mrly_phone_00).performClick();
    }

    void enterOtp(String phone) throws Exception {
        assertTrue(driver.describe(), driver.runUntilScreen(OtpActivity.class, 10000));
        // The OTP is looked up by the number in 62 form. For example, the local "081377778888" is
        // registered as "6281377778888": the leading 0 becomes 62.
        assertTrue(driver.runUntil(() -> StandIn.lastOtp(phone) != null, 5000));
        Activity a = driver.current();
        ((EditextRepple) a.findViewById(R.id.edtx_otp_00)).setValue(StandIn.lastOtp(phone));
        a.findViewById(R.id.mrly_action_00).performClick();
    }

    @Test public void newNumberRegistersThroughReferralOtpGoogleAndName() throws Exception {
        enterPhone("081377778888");
        assertTrue(driver.describe(), driver.runUntilScreen(ReferalActivity.class, 10000));
        Activity ref = driver.current();
        ((EditText) ref.findViewById(R.id.edtx_reffcode_00)).setText("AGEN01");
        // The referral code is submitted before any OTP, so OtpActivity is reached from the
        // referral screen.
        ref.findViewById(R.id.mrly_action_00).performClick();
        enterOtp("6281377778888");
        assertTrue(driver.describe(), driver.runUntilScreen(NameActivity.class, 10000));
        Activity name = driver.current();
        ((EditextRepple) name.findViewById(R.id.edtx_name_00)).setValue("Toko Baru");
        name.findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.describe(), driver.runUntilScreen(HomeActivity.class, 10000));
        AccountDB acc = new AccountDB();
        // AccountDB is filled from the app's local store, so these checks read what the app saved
        // after registration.
        acc.getData(RuntimeEnvironment.getApplication());
        assertEquals("Toko Baru", acc.name);
        // A fully registered account is expected to have stepAuth 3.
        assertEquals(3, acc.stepAuth);
        // The server side record, found by phone, must hold the name typed on the name screen.
        assertEquals("Toko Baru", standin.State.memberByPhone("6281377778888").getString("name"));
    }

    @Test public void seededMemberLogsInAndHomeShowsServerBalance() throws Exception {
        enterPhone("081200000001");
        enterOtp("6281200000001");
        assertTrue(driver.describe(), driver.runUntilScreen(HomeActivity.class, 15000));
        // The balance text uses a dot as thousands separator, so 500000 from the server shows as
        // 500.000.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("500.000"), 10000));
        AccountDB acc = new AccountDB();
        acc.getData(RuntimeEnvironment.getApplication());
        assertEquals("ZON1001", acc.memberID);
    }

    @Test public void phoneScreenRejectsEmptyAndMalformedNumbersAndSendsDealersToTheirApp() throws Exception {
        enterPhone("");
        // The empty-number message is checked right away, with no wait, because the screen must
        // reject the number without any server call.
        assertTrue(driver.describe().contains("No. Handphone harus diisi !"));
        ((EditextRepple) driver.current().findViewById(R.id.edtx_phone_00)).setValue("08123");
        driver.current().findViewById(R.id.mrly_phone_00).performClick();
        // "08123" is too short and must give the invalid-number message.
        assertTrue(driver.describe().contains("No. Handphone tidak valid"));
        ((EditextRepple) driver.current().findViewById(R.id.edtx_phone_00)).setValue("081299999999");
        driver.current().findViewById(R.id.mrly_whatsapp_00).performClick();
        // A number sent to the WhatsApp button leads to NewAppsActivity carrying the store URL
        // that the next line checks.
        assertTrue(driver.describe(), driver.runUntilScreen(NewAppsActivity.class, 10000));
        assertEquals("https://play.example/dealer", driver.current().getIntent().getStringExtra("URL"));
        // No OTP may be issued for a number that was sent to the other app.
        assertEquals(null, StandIn.lastOtp("6281299999999"));
    }

    @Test public void wrongOtpIsRefusedAndStaysOnOtp() throws Exception {
        enterPhone("081200000002");
        assertTrue(driver.runUntilScreen(OtpActivity.class, 10000));
        Activity otp = driver.current();
        ((EditextRepple) otp.findViewById(R.id.edtx_otp_00)).setValue("000000".equals(StandIn.lastOtp("6281200000002")) ? "111111" : "000000");
        otp.findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog, 10000));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txvw_description_00)).getText().toString().contains("OTP salah"));
        // After the error, one second passes and the screen must still be OtpActivity, not a later
        // step.
        driver.runUntil(() -> false, 1000);
        assertTrue(driver.current() instanceof OtpActivity);
    }

    @Test public void oldAppBalanceIsMigratedAtLoginAndLandingLeadsHome() throws Exception {
        // Seeds an old balance of 25000 on the member before login.
        standin.State.member("ZON1002").put("saldo_chipsakti", 25000);
        enterPhone("081200000002");
        enterOtp("6281200000002");
        // A login that migrates a balance lands on LandingActivity first, and only its button
        // leads Home.
        assertTrue(driver.describe(), driver.runUntilScreen(LandingActivity.class, 15000));
        driver.current().findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(HomeActivity.class, 5000));
        // The balance expected here is the one after the seeded 25000 has been migrated.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("125.000"), 10000));
    }
}
