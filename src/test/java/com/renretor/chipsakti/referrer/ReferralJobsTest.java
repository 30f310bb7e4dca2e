/*
 * Walks the referral features against the StandIn server, with ZON1001 signed in, and checks the
 * server state they leave. The flows are: a free package owned by the member with a global markup
 * under key "101"; a downline member created through an OTP sent by SMS; the referral link shared
 * through an ACTION_SEND intent aimed at a fixed package; and a global prepaid markup refused at
 * 600 and saved at 300. ownPackage reads the first package on the server. shown picks the last
 * showing dialog that holds a view, for cases where a loading dialog may cover it.
 */
package com.renretor.chipsakti.referrer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.referrer.component.EditextForm;
import com.renretor.chipsakti.referrer.invite.RegisterAgentActivity;
import com.renretor.chipsakti.referrer.invite.ShareLinkDialog;
import com.renretor.chipsakti.referrer.invite.SuccessInviteActivity;
import com.renretor.chipsakti.referrer.markup.EditMarginCatActivity;
import com.renretor.chipsakti.referrer.markup.GlobalPkgActivity;
import com.renretor.chipsakti.referrer.markup.GlobalPrepaidActivity;
import com.renretor.chipsakti.referrer.markup.MainMarkupActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Referral network jobs: free package and global markup, downline registration, share link, markup edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReferralJobsTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private JSONObject ownPackage() throws Exception {
        // Returns null when the server has no packages, otherwise the first one, which these tests
        // treat as the member's own.
        return State.arr("packages").length() == 0 ? null : State.arr("packages").getJSONObject(0);
    }

    @Test
    public void freePackageIsCreatedWithAGlobalMarkup() throws Exception {
        Activity info = driver.start(new Intent(app, InfoPackageActivity.class));
        // Agreeing creates the package on the server before GlobalPkgActivity opens, so its owner
        // can be checked right away.
        tap(info.findViewById(R.id.mrly_agree_00));
        assertTrue(driver.runUntilScreen(GlobalPkgActivity.class, 8000));
        assertEquals("ZON1001", ownPackage().getString("owner"));
        Activity pkg = driver.current();
        ((EditText) pkg.findViewById(R.id.edtx_nominal_00)).setText("200");
        tap(pkg.findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntil(() -> {
            // Any exception counts as not yet: ownPackage may still be null, or markups absent,
            // while the save is in flight.
            try { return ownPackage().getJSONObject("markups").optLong("101") == 200; } catch (Exception e) { return false; }
        }, 8000));
    }

    @Test
    public void downlineIsRegisteredWithTheOtpSent() throws Exception {
        Activity main = driver.start(new Intent(app, ReffMainActivity.class));
        tap(main.findViewById(R.id.mrly_register_00));
        assertTrue(driver.runUntilScreen(RegisterAgentActivity.class, 5000));
        Activity form = driver.current();
        ((EditextForm) form.findViewById(R.id.edtx_name_00)).setValue("Budi Baru");
        ((EditextForm) form.findViewById(R.id.edtx_phone_00)).setValue("081377770001");
        ((EditextForm) form.findViewById(R.id.edtx_email_00)).setValue("budi@example.com");
        tap(form.findViewById(R.id.mrly_next_00));
        // After next, the latest dialog offers to send the OTP by SMS.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_sms_00));
        // The lookup uses the typed 081377770001 with its leading 0 replaced by 62, which is the
        // form under which the server records the OTP.
        assertTrue(driver.runUntil(() -> StandIn.lastOtp("6281377770001") != null, 8000));
        // Gives the OTP dialog half a second to show, since the latest dialog is then taken
        // without a check.
        driver.runUntil(() -> false, 500);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edtx_otp_00)).setText(StandIn.lastOtp("6281377770001"));
        tap(otp.findViewById(R.id.mrly_send_00));
        assertTrue(driver.runUntilScreen(SuccessInviteActivity.class, 8000));
        JSONObject m = State.memberByPhone("6281377770001");
        assertEquals("Budi Baru", m.getString("name"));
        // The new member's upline must be the member who registered them.
        assertEquals("ZON1001", m.getString("upline"));
    }

    @Test
    public void downlineKeepsTheEmailAsTyped() throws Exception {
        Activity main = driver.start(new Intent(app, ReffMainActivity.class));
        tap(main.findViewById(R.id.mrly_register_00));
        assertTrue(driver.runUntilScreen(RegisterAgentActivity.class, 5000));
        Activity form = driver.current();
        ((EditextForm) form.findViewById(R.id.edtx_name_00)).setValue("Sari Baru");
        ((EditextForm) form.findViewById(R.id.edtx_phone_00)).setValue("081377770002");
        ((EditextForm) form.findViewById(R.id.edtx_email_00)).setValue("sari@Mail2.co.id");
        tap(form.findViewById(R.id.mrly_next_00));
        // shown() is used instead of the latest dialog because of the loading dialog described on
        // that helper.
        tap(shown(R.id.mrly_sms_00).findViewById(R.id.mrly_sms_00));
        // Waits both for the OTP and for a showing dialog that holds the OTP field.
        assertTrue(driver.runUntil(() -> StandIn.lastOtp("6281377770002") != null && shown(R.id.edtx_otp_00) != null, 8000));
        Dialog otp = shown(R.id.edtx_otp_00);
        ((EditText) otp.findViewById(R.id.edtx_otp_00)).setText(StandIn.lastOtp("6281377770002"));
        tap(otp.findViewById(R.id.mrly_send_00));
        assertTrue(driver.runUntilScreen(SuccessInviteActivity.class, 8000));
        // The mixed-case email must arrive unchanged.
        assertEquals("sari@Mail2.co.id", State.memberByPhone("6281377770002").getString("email"));
    }

    /** The showing dialog that holds the view: the screen's own friends load (ReffMainActivity sends it 100 ms after start) may show its loading dialog over it. */
    private static Dialog shown(int id) {
        Dialog found = null;
        // Each match overwrites found, so the last match in the shown list wins; the result is
        // null when no showing dialog holds the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    @Test
    public void referralLinkIsSharedToWhatsApp() throws Exception {
        Activity main = driver.start(new Intent(app, ReffMainActivity.class));
        tap(main.findViewById(R.id.mrly_share_00));
        // The share dialog is expected to be the latest one right after the tap, with no polling.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareLinkDialog);
        // The referral code shown is the member's id.
        assertEquals("ZON1001", ((TextView) share.findViewById(R.id.txvw_referral_00)).getText().toString());
        // The link fills in later; this wait is not asserted, since the final check is on the sent
        // text.
        driver.runUntil(() -> ((TextView) share.findViewById(R.id.txvw_linkps_00)).getText().toString().contains("ZON1001"), 5000);
        share.findViewById(R.id.imvw_whatsapp_00).performClick();
        // The started share intent is recorded rather than resolved to an app.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("ZON1001"));
    }

    @Test
    public void globalPrepaidMarkupIsCappedAndSaved() throws Exception {
        // Seeds a package owned by ZON1001 with an empty markups object, so the edit screens have
        // a package to change and a length of 0 means nothing has been saved.
        State.arr("packages").put(new JSONObject().put("id", "P9").put("owner", "ZON1001").put("name", "Free Paket ZON1001")
                .put("price", 0).put("target", "ANDROID").put("package_id", "1").put("markups", new JSONObject()));
        Activity main = driver.start(new Intent(app, ReffMainActivity.class));
        main.findViewById(R.id.lnly_setting_00).performClick();
        assertTrue(driver.runUntilScreen(EditMarginCatActivity.class, 5000));
        // Lets the category screen finish loading before the global entry is tapped.
        driver.runUntil(() -> false, 1500);
        tap(driver.current().findViewById(R.id.mrly_global_00));
        assertTrue(driver.runUntilScreen(MainMarkupActivity.class, 5000));
        tap(driver.current().findViewById(R.id.mrly_prepaid_00));
        assertTrue(driver.runUntilScreen(GlobalPrepaidActivity.class, 5000));
        Activity pre = driver.current();
        EditText margin = pre.findViewById(R.id.edtx_nominal_00);
        margin.setText("600");
        tap(pre.findViewById(R.id.mrly_save_00));
        driver.runUntil(() -> false, 500);
        // 600 is refused: after 500 ms the markups object is still empty.
        assertEquals(0, ownPackage().getJSONObject("markups").length());
        margin.setText("300");
        tap(pre.findViewById(R.id.mrly_save_00));
        // An accepted save finishes the screen, after which key "101" must hold 300.
        assertTrue(driver.runUntil(pre::isFinishing, 8000));
        assertEquals(300, ownPackage().getJSONObject("markups").getLong("101"));
    }
}
