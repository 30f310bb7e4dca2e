/*
 * Drives identity verification for a member whose account tab shows them as unverified. Before
 * each test StandIn is started, the app is pointed at it and signed in, and camera and storage
 * permissions are granted on the application. The first test goes Home, then the status badge,
 * then a dialog, then PhotoActivity with two captures, then the IdentityActivity form, and checks
 * the stored record in State and the new badge text. The second test seeds a record marked for
 * correction and checks that the photos and fields come back filled in and that an edited address
 * goes back to review. The shoot helper makes a capture by calling the capture view's listener
 * directly.
 */
package com.renretor.chipsakti.account.upgrade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.run.AppDriver.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.SelfieCaptureView;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Identity verification of a member not yet verified, from the account tab's status badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class KycTest {
    private final AppDriver driver = new AppDriver();
    /**
     * The application is used to build intents and to hold the granted permissions for every
     * screen started in the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The camera screen's capture view hands its picture to the screen, as a shot would. */
    private void shoot(Activity photo, int frame, Class<? extends Activity> camera) throws Exception {
        // Tapping the photo frame must open the given camera activity; the helper fails if that
        // screen does not appear within 5000 ms.
        tap(photo.findViewById(frame));
        assertTrue(driver.runUntilScreen(camera, 5000));
        Activity cam = driver.current();
        // Takes the capture view as the first child of the content frame; the cast fails if the
        // camera layout puts any other view first.
        SelfieCaptureView view = (SelfieCaptureView) ((ViewGroup) cam.findViewById(android.R.id.content)).getChildAt(0);
        // Reads the private field mListener by reflection, so renaming that field in
        // SelfieCaptureView breaks this helper.
        SelfieCaptureView.OnCaptureListener shot = ReflectionHelpers.getField(view, "mListener");
        // A blank 64 by 40 ARGB_8888 bitmap is handed over as the captured picture.
        shot.OnCaptureListener(Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888));
        // Returns only once the photo screen is current again, so two calls in a row both act on
        // the same photo activity.
        assertTrue(driver.runUntil(() -> driver.current() == photo, 5000));
    }

    @Test
    public void identityIsSubmittedAndShownAwaitingReview() throws Exception {
        Activity home = driver.start(new Intent(app, HomeActivity.class));
        // The condition is never true, so this gives Home 1.5 seconds to load before the menu is
        // clicked.
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        // The badge text comes from the server's member record, so the wait allows up to 8000 ms.
        assertTrue(driver.runUntil(() -> "Belum Terverifikasi".equals(((TextView) AppDriver.find(home.getWindow().getDecorView(), R.id.txvw_status_00)).getText().toString()), 8000));
        tap(AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_status_00));
        // The badge opens a dialog, and its button leads on to PhotoActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_home_00));
        assertTrue(driver.runUntilScreen(PhotoActivity.class, 5000));
        Activity photo = driver.current();
        // The ID card frame and the selfie frame each open their own camera activity class, and
        // both captures must succeed before continuing.
        shoot(photo, R.id.imvw_ktp_00, CameraKTPActivity.class);
        shoot(photo, R.id.imvw_selfie_00, CameraSelfActivity.class);
        tap(photo.findViewById(R.id.mrly_next_00));
        assertTrue(driver.runUntilScreen(IdentityActivity.class, 5000));
        Activity form = driver.current();
        // Each pair holds a layout id name and the value to type into it; the names are resolved
        // at run time through getIdentifier.
        String[][] values = {{"edtx_nik_00", "3171010101900001"}, {"edtx_name_00", "Agen Kedua"}, {"edtx_birthloc_00", "Jakarta Selatan"},
                {"edtx_birthdate_00", "01-01-1990"}, {"edtx_rt_00", "001"}, {"edtx_rw_00", "002"}, {"edtx_village_00", "Manggarai"},
                {"edtx_district_00", "Tebet"}, {"edtx_city_00", "Jakarta Selatan"}, {"edtx_province_00", "DKI Jakarta"},
                {"edtx_religion_00", "Islam"}, {"edtx_job_00", "Wiraswasta"}, {"edtx_address_00", "Jl. Tebet 2"}};
        // A misspelled id name makes getIdentifier return 0, and the lookup then gives null, so
        // the setValue call fails for that entry.
        for (String[] v : values)
            ((EditextForm) form.findViewById(form.getResources().getIdentifier(v[0], "id", form.getPackageName()))).setValue(v[1]);
        tap(form.findViewById(R.id.mrly_next_00));
        // The submission is checked on the server record rather than on the UI, by waiting until
        // the member has a kyc entry.
        assertTrue(driver.runUntil(() -> State.member("ZON1002").has("kyc"), 8000));
        JSONObject kyc = State.member("ZON1002").getJSONObject("kyc");
        assertEquals("UNDER REVIEW", kyc.getString("status"));
        // The server stores the fields under its own keys: the NIK field lands in ktp_no and the
        // village field lands in kelurahan.
        assertEquals("3171010101900001", kyc.getString("ktp_no"));
        assertEquals("Manggarai", kyc.getString("kelurahan"));
        TextView status = (TextView) AppDriver.find(home.getWindow().getDecorView(), R.id.txvw_status_00);
        // The same Home activity that was started at the top must now show the awaiting-review
        // text.
        assertTrue(driver.runUntil(() -> "Menunggu Verifikasi".equals(status.getText().toString()), 8000));
    }

    /** An identity the reviewer sent back ("NEED CORRECTION") reopens with its photos and fields, and the corrected one goes back to review. */
    @Test
    public void identityNeedingCorrectionIsCorrectedAndResubmitted() throws Exception {
        // Both photo URLs use the port one above StandIn.port().
        String photo = "http://127.0.0.1:" + (StandIn.port() + 1) + "/storage/tutorial/t1.png";
        // The seeded address joins street, RT/RW, village and district with commas, in the same
        // form the submission later checks.
        State.member("ZON1002").put("kyc", new JSONObject().put("ktp_no", "3171010101900001").put("nama", "Agen Kedua")
                .put("tempat_lahir", "Jakarta Selatan").put("tanggal_lahir", "01-01-1990").put("rt", "001").put("rw", "002")
                .put("kelurahan", "Manggarai").put("kecamatan", "Tebet").put("pekerjaan", "Wiraswasta").put("agama", "Islam")
                .put("alamat", "Jl. Tebet 2,001/002,Manggarai,Tebet").put("status", "NEED CORRECTION").put("ktp_url", photo).put("ktp_with_face_url", photo));
        Activity home = driver.start(new Intent(app, HomeActivity.class));
        driver.runUntil(() -> false, 1500);
        home.findViewById(R.id.lnly_menu_04).performClick();
        assertTrue(driver.runUntil(() -> "Koreksi Kembali".equals(((TextView) AppDriver.find(home.getWindow().getDecorView(), R.id.txvw_status_00)).getText().toString()), 8000));
        // For this status the badge leads straight to PhotoActivity, with no dialog in between.
        tap(AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_status_00));
        assertTrue(driver.runUntilScreen(PhotoActivity.class, 5000));
        Activity photos = driver.current();
        // Both preview layouts must become visible, which shows that the stored photos were loaded
        // back.
        assertTrue(driver.runUntil(() -> photos.findViewById(R.id.rvly_openktp_00).isShown() && photos.findViewById(R.id.rvly_openself_00).isShown(), 8000));
        tap(photos.findViewById(R.id.mrly_next_00));
        assertTrue(driver.runUntilScreen(IdentityActivity.class, 5000));
        Activity form = driver.current();
        assertEquals("3171010101900001", ((EditextForm) form.findViewById(R.id.edtx_nik_00)).getValue());
        // The address field gets back only the street part, the text before the first comma of the
        // stored alamat.
        assertEquals("Jl. Tebet 2", ((EditextForm) form.findViewById(R.id.edtx_address_00)).getValue());
        ((EditextForm) form.findViewById(R.id.edtx_address_00)).setValue("Jl. Tebet 22");
        tap(form.findViewById(R.id.mrly_next_00));
        JSONObject m = State.member("ZON1002");
        assertTrue(driver.runUntil(() -> "UNDER REVIEW".equals(m.optJSONObject("kyc").optString("status")), 8000));
        // Only the prefix is checked, so anything the server appends after the district does not
        // matter.
        assertTrue(m.getJSONObject("kyc").getString("alamat").startsWith("Jl. Tebet 22,001/002,Manggarai,Tebet"));
        assertEquals("3171010101900001", m.getJSONObject("kyc").getString("ktp_no"));
    }
}
