/*
 * Robolectric test of the local debt book: it opens the debt list, adds a debt for a named
 * customer and checks that a fresh list shows the name and the amount. The server is started and
 * the member signed in as in the other contact tests, although the debt data itself is kept on the
 * device.
 */
package com.renretor.chipsakti.contact;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.debt.AddDebtActivity;
import com.renretor.chipsakti.contact.debt.DebtListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.run.AppDriver;

/** The debt book is local (tables CUSTOMER and CUSTOMER_DEBT); nothing in the app starts its list, so the test opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DebtBookTest {
    final AppDriver driver = new AppDriver();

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

    @Test
    public void aDebtAddedIsListed() throws Exception {
        // The list is started directly, since no screen of the app leads to it.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DebtListActivity.class));
        driver.current().findViewById(R.id.mrly_add_00).performClick();
        assertTrue(driver.runUntilScreen(AddDebtActivity.class, 5000));
        Activity add = driver.current();
        ((EditText) add.findViewById(R.id.edtx_name_00)).setText("Budi Santoso");
        ((EditText) add.findViewById(R.id.edtx_phone_00)).setText("081234567890");
        ((EditText) add.findViewById(R.id.edtx_nominal_00)).setText("25000");
        add.findViewById(R.id.mrly_save_00).performClick();
        // This is checked straight after the click, so saving must finish the add screen within
        // the click itself.
        assertTrue(add.isFinishing());
        // A new list instance is started so that it reads the stored debts when it is created.
        Activity list = driver.start(new Intent(RuntimeEnvironment.getApplication(), DebtListActivity.class));
        // The 25000 entered must come back formatted with a dot grouping separator, as 25.000.
        assertTrue(driver.runUntil(() -> driver.describe().contains("Budi Santoso") && driver.describe().contains("25.000"), 5000));
    }
}
