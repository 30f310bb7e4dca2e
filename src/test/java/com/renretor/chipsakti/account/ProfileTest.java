/*
 * Exercises the account tab's profile rows against the StandIn server. The photo flow runs from
 * PhotoActivity through the gallery picker and CropActivity back to the tab. The phone-change flow
 * runs through the PIN window, NewNumberActivity and OtpCheckActivity. openGallery is shared by
 * both photo tests and returns the intent the photo screen started, which the tests either answer
 * or inspect. The phone test reads the server's member record through State to see when the change
 * takes effect.
 */
package com.renretor.chipsakti.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.phone.NewNumberActivity;
import com.renretor.chipsakti.account.phone.OtpCheckActivity;
import com.renretor.chipsakti.account.profile.CropActivity;
import com.renretor.chipsakti.account.profile.PhotoActivity;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** The account tab's profile rows: photo and phone number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        home = driver.start(new Intent(app, HomeActivity.class));
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 1000);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the photo screen from the account tab and taps its gallery button; returns the picker it starts. */
    private Intent openGallery() throws Exception {
        home.findViewById(R.id.imvw_photo_00).performClick();
        assertTrue(driver.runUntilScreen(PhotoActivity.class, 5000));
        Activity photo = driver.current();
        tap(photo.findViewById(R.id.mrly_galery_00));
        // The gallery button is tapped twice with a short wait between taps, and the test relies
        // on the second tap starting the picker.
        driver.runUntil(() -> false, 300);
        tap(photo.findViewById(R.id.mrly_galery_00));
        // Robolectric records started intents instead of launching them, so the picker intent is
        // read back from the photo activity's shadow.
        return shadowOf(photo).getNextStartedActivity();
    }

    @Test
    public void photoFromGalleryIsCroppedAndUploaded() throws Exception {
        Intent pick = openGallery();
        Activity photo = driver.current();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery hands back the picked picture.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 30 ARGB bitmap is written as PNG into the cache dir, giving the app a real
            // file URI to decode and crop.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file URI to the photo activity as if the picker had returned RESULT_OK.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(driver.runUntilScreen(CropActivity.class, 5000));
        Activity crop = driver.current();
        tap(crop.findViewById(R.id.mrly_ok_00));
        // The crop screen must finish within 10 s of OK and bring PhotoActivity back, and back
        // then returns to home.
        assertTrue(driver.runUntil(crop::isFinishing, 10000));
        assertTrue(driver.runUntilScreen(PhotoActivity.class, 3000));
        driver.back();
        // Back on the account tab, it shows the uploaded picture in place of the initials.
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.txvw_initial_00).getVisibility() == View.INVISIBLE, 5000));
    }

    @Test
    public void galleryPickerOpensOnTheUsersPhotos() throws Exception {
        Intent pick = openGallery();
        // The picker must open on the shared external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void phoneNumberChangesAfterPinAndOtp() throws Exception {
        tap(home.findViewById(R.id.mrly_phone_00));
        assertTrue(driver.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.renretor.chipsakti.account.pin.PincheckWindow, 8000));
        driver.typePin("123456");
        assertTrue(driver.runUntilScreen(NewNumberActivity.class, 8000));
        Activity number = driver.current();
        EditText phone = number.findViewById(R.id.edtx_phone_00);
        phone.setText("0812");
        tap(number.findViewById(R.id.mrly_sms_00));
        // A four-digit entry like 0812 is rejected on the spot with this error, and no OTP screen
        // opens.
        assertEquals("Nomor telepon salah", ((android.widget.TextView) number.findViewById(R.id.txvw_error_00)).getText().toString());
        phone.setText("081299990001");
        tap(number.findViewById(R.id.mrly_sms_00));
        assertTrue(driver.runUntilScreen(OtpCheckActivity.class, 8000));
        Activity otp = driver.current();
        // This is the number as the app passed it to the OTP screen. It is used both to fetch the
        // code from StandIn and to check AccountDB at the end.
        String newPhone = otp.getIntent().getStringExtra("PHONE");
        ((EditText) otp.findViewById(R.id.edtx_otp_00)).setText("000000");
        tap(otp.findViewById(R.id.mrly_process_00));
        driver.runUntil(() -> false, 1500);
        // After the wrong code 000000, the server still holds the old phone 6281200000001, so a
        // bad OTP changes nothing.
        assertEquals("6281200000001", State.member("ZON1001").getString("phone"));
        ((EditText) otp.findViewById(R.id.edtx_otp_00)).setText(StandIn.lastOtp(newPhone));
        tap(otp.findViewById(R.id.mrly_process_00));
        // Typed as 081299990001, the number reaches the server as 6281299990001, with the leading
        // 0 replaced by 62.
        assertTrue(driver.runUntil(() -> State.member("ZON1001").optString("phone").equals("6281299990001"), 8000));
        driver.runUntil(otp::isFinishing, 3000);
        AccountDB account = new AccountDB();
        account.getData(app);
        assertEquals(newPhone, account.phoneNumber);
    }
}
