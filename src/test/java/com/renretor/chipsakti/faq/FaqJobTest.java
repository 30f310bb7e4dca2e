/*
 * Opens the FAQ from the home screen's icon and checks that tapping a question shows its answer.
 * It then checks that the support button builds a WhatsApp view intent carrying the signed-in
 * member. setUp points the app at the backend started on the port from the standin.port system
 * property and signs in ZON1001, and tearDown stops that backend.
 */
package com.renretor.chipsakti.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** The FAQ (Firestore TOC/faq) from the home screen's FAQ icon, then contacting support on WhatsApp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FaqJobTest {
    /**
     * Integer.getInteger reads the system property and falls back to 50061 when it is unset or not
     * a number.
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

    @Test
    public void readAnAnswerThenAskSupportOnWhatsapp() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.imvw_faq_00) != null, 3000));
        home.findViewById(R.id.imvw_faq_00).performClick();
        assertTrue(driver.runUntilScreen(MainFaqActivity.class, 3000));
        Activity faq = driver.current();
        View root = faq.getWindow().getDecorView();
        // Waits for a known question to be shown before tapping another one, since the entries
        // arrive asynchronously.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.rvly_body_00, "Lupa PIN") != null, 5000));
        AppDriver.findShown(root, R.id.rvly_body_00, "Cara deposit").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.lnly_info_00, "Pilih menu Deposit") != null, 2000));

        faq.findViewById(R.id.fab_call_00).performClick();
        // The dialog here is the one the floating call button has just opened.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_whatsapp_00));
        Intent wa = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        Uri uri = wa.getData();
        assertEquals("api.whatsapp.com", uri.getHost());
        // The prefilled message carries the member's name and id and ends in a newline.
        assertEquals("Agen Contoh (ZON1001)\n", uri.getQueryParameter("text"));
    }
}
