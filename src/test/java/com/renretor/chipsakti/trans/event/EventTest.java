package com.renretor.chipsakti.trans.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;


import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** Event tickets: list → event → ticket category and quantity → buyer → PIN → e-ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EventTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        AppDriver.balanceShown("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    void tap(int id) throws Exception {
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), id) != null, 10000));
        AppDriver.tap(AppDriver.find(driver.current().getWindow().getDecorView(), id));
    }

    @Test
    public void buysATicketAndGetsItsETicket() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainEventActivity.class));
        tap(R.id.frame_root_00);
        assertTrue(driver.runUntilScreen(EventDetailActivity.class, 5000));
        tap(R.id.mrly_choose_00);
        assertTrue(driver.runUntilScreen(CategoryActivity.class, 5000));
        tap(R.id.mrly_root_00);
        tap(R.id.mrly_save_00);
        driver.runUntil(() -> false, 1500);
        tap(R.id.mrly_add_00);
        assertTrue(driver.runUntilScreen(AddCustActivity.class, 5000));
        ((EditText) driver.current().findViewById(R.id.edtx_name_00)).setText("Budi Pembeli");
        ((EditText) driver.current().findViewById(R.id.edtx_idtype_00)).setText("KTP");
        ((EditText) driver.current().findViewById(R.id.edtx_noid_00)).setText("3171000000000001");
        ((EditText) driver.current().findViewById(R.id.edtx_email_00)).setText("budi@example.com");
        driver.current().findViewById(R.id.mrly_save_00).performClick();
        assertTrue(driver.runUntilScreen(CategoryActivity.class, 5000));
        driver.runUntil(() -> false, 1500);
        tap(R.id.mrly_action_00);
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(EtickectActivity.class, 10000));
        assertEquals(500000 - 45000, State.balanceOf("ZON1001"));
        assertEquals("Budi Pembeli", State.arr("tickets").getJSONObject(1).getString("nama_identitas"));
    }
}
