/*
 * Drives the payment-method steps screen in Robolectric against a StandIn server that starts
 * before each test and stops after it, with the app pointed at that server and signed in as
 * ZON1001. One test opens MainTocActivity directly and checks that opening a second step closes
 * the first. The other reaches GlobalTocActivity from the menu and checks that it lists another
 * method's steps. Rows are found by id and shown text through AppDriver, and results are awaited
 * with timed polls because they arrive asynchronously.
 */
package com.renretor.chipsakti.component.toc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.run.AppDriver;

/** The steps of one payment method (TocGrpc.listTocpayment), as an accordion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TocJobTest {
    /**
     * Read from the system property standin.port, falling back to 50061 when that property is
     * unset or not a number; setUp uses it both to start StandIn and as the app's address.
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
    public void stepsOfOnePaymentMethodOpenOneAtATime() throws Exception {
        // The ID extra selects which method's steps are listed; the "Bayar VA" check below expects
        // steps outside that method to be absent.
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainTocActivity.class).putExtra("ID", "1"));
        View root = a.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.rvly_body_00, "Konfirmasi") != null, 5000));
        assertNull(AppDriver.findShown(root, R.id.rvly_body_00, "Bayar VA"));
        AppDriver.findShown(root, R.id.rvly_body_00, "Transfer").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.lnly_info_00, null) != null, 2000));
        AppDriver.findShown(root, R.id.rvly_body_00, "Konfirmasi").performClick();
        // The condition never holds, so this runs the full 300 ms and lets the first entry
        // collapse before visibility is read.
        driver.runUntil(() -> false, 300);
        // Only the second entry stays open.
        assertTrue(info(root, "Konfirmasi").isShown());
        assertFalse(info(root, "Transfer").isShown());
    }

    /** The "Info Pembayaran" menu (seed category 150) opens GlobalTocActivity with the steps of pay_method 4. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void globalInfoFromTheMenuListsTheCashierSteps() throws Exception {
        driver.openMenu("Info Pembayaran");
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.GlobalTocActivity.class, 5000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.rvly_body_00, "Bayar di kasir") != null, 5000));
        assertNull(AppDriver.findShown(root, R.id.rvly_body_00, "Transfer"));
        AppDriver.findShown(root, R.id.rvly_body_00, "Bayar di kasir").performClick();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.lnly_info_00, "kode pembayaran") != null, 2000));
    }

    /**
     * The header row's parent is taken as the entry, and lnly_info_00 is looked up inside it; a
     * name that is not shown gives a NullPointerException here.
     */
    private static View info(View root, String name) {
        return ((View) AppDriver.findShown(root, R.id.rvly_body_00, name).getParent()).findViewById(R.id.lnly_info_00);
    }
}
