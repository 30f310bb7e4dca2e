/*
 * Checks that the scan button on ReferalActivity fills the referral code from a QR. scan starts
 * the referral screen with a phone number and group id, opens QrSacnnerActivity, and hands that
 * screen a zbar Result through handleResult as if the camera had decoded the code. It then returns
 * the code field's text once the referral screen is back. The QR texts are built with BarcodeData,
 * so the tests follow whatever encoding that class uses.
 */
package com.renretor.chipsakti.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.scanner.QrSacnnerActivity;
import com.renretor.chipsakti.libs.BarcodeData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.zbar.Result;

import standin.StandIn;
import standin.run.AppDriver;

/** J3: the referral code is scanned from a QR; the scanner screen hands back the decoded text. */
@RunWith(RobolectricTestRunner.class)
public class ReferralQrTest {
    /**
     * The port can be overridden with the system property standin.port and defaults to 50061.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    String scan(String qr) throws Exception {
        Activity ref = driver.start(new Intent(RuntimeEnvironment.getApplication(), ReferalActivity.class)
                .putExtra("PHONE", "6281377778888").putExtra("GROUP_ID", "1"));
        // The condition is never true, so this only lets half a second pass before the scan button
        // is clicked.
        driver.runUntil(() -> false, 500);
        ref.findViewById(R.id.imvw_scan_00).performClick();
        assertTrue(driver.describe(), driver.runUntilScreen(QrSacnnerActivity.class, 5000));
        Result read = new Result();
        read.setContents(qr);
        ((QrSacnnerActivity) driver.current()).handleResult(read);
        assertTrue(driver.runUntilScreen(ReferalActivity.class, 5000));
        // Reads the field from ref, the activity started at the top, which must still be the
        // screen that receives the result.
        return ((EditText) ref.findViewById(R.id.edtx_reffcode_00)).getText().toString();
    }

    @Test public void scannedReferralQrFillsTheCode() throws Exception {
        assertEquals("AGEN01", scan(new BarcodeData(BarcodeData.REFERAL, "AGEN01").getBarcode()));
    }

    @Test public void aTransferQrIsNotTakenAsReferral() throws Exception {
        // A transfer QR leaves the code field at "1" instead of the scanned member id.
        assertEquals("1", scan(new BarcodeData(BarcodeData.TRANSFER, "ZON1002").getBarcode()));
        // The rejection is shown as a toast, whose view must contain the not-recognized text.
        assertTrue(AppDriver.findShown(ShadowToast.getLatestToast().getView(), View.NO_ID, "QR Code tidak dikenali") != null);
    }
}
