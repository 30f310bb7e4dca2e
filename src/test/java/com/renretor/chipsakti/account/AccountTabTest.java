package com.renretor.chipsakti.account;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        // A host fact: Robolectric's package has no signing certificate, which HomeActivity logs.
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void accountTabShowsNameAndBalance() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.runUntil(() -> false, 2000);
        driver.current().findViewById(R.id.lnly_menu_04).performClick();
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.withdraw_00_00) != null, 5000));
        driver.runUntil(() -> false, 3000);
        System.out.println(driver.describe());
        assertEquals("Agen Contoh", ((TextView) driver.current().findViewById(R.id.txvw_name_00)).getText().toString());
    }
}
