package com.renretor.chipsakti.trans.bpjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.themeapps.ThemeLoader;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;
import com.renretor.chipsakti.trans.pdam.MainPdamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** The bill category router: a menu category (its code from the theme) opens the product list, a pick opens that bill's screen. */
@RunWith(RobolectricTestRunner.class)
public class BillRouterTest {
    static final int PORT = 50061;
    final AppDriver driver = new AppDriver();
    boolean themeLoaded;

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        System.setProperty("standin.google.email", "agen@example.com");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Loads the theme's menus as the login does, opens the category as DirectionMenu does and picks its only product. */
    Activity openCategory(String category, Class<? extends Activity> billScreen) throws Exception {
        ThemeLoader loader = new ThemeLoader(org.robolectric.Robolectric.buildActivity(Activity.class).setup().get());
        loader.serFinishLoadListener(() -> themeLoaded = true);
        loader.loadToServer();
        assertTrue(driver.runUntil(() -> themeLoaded, 10000));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", category));
        RecyclerView list = driver.current().findViewById(R.id.rcvw_find_00);
        assertTrue(driver.runUntil(() -> list.getChildCount() == 1, 10000));
        list.getChildAt(0).findViewById(R.id.mrly_pay_00).performClick();
        assertTrue(driver.runUntilScreen(billScreen, 5000));
        return driver.current();
    }

    void payWithPin() throws Exception {
        assertTrue(driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
    }

    @Test
    public void paysAWaterBillFromTheRouter() throws Exception {
        Activity a = openCategory("8", MainPdamActivity.class);
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText("1000001");
        a.findViewById(R.id.mrly_action_00).performClick();
        payWithPin();
        assertEquals(500000 - 87500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysBpjsForTheChosenMonths() throws Exception {
        Activity a = openCategory("7", MainBpjsActivity.class);
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText("1234567890");
        RecyclerView months = a.findViewById(R.id.rcvw_denom_00);
        assertTrue(driver.runUntil(() -> months.getChildCount() > 0, 5000));
        months.getChildAt(0).findViewById(R.id.mrly_select_00).performClick();
        payWithPin();
        assertEquals(500000 - 152500, State.balanceOf("ZON1001"));
    }
}
