package com.renretor.chipsakti.report;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    static final int PORT = 50061;
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        signed();
    }

    /** HomeActivity logs the signing certificates; the installed package has one. */
    public static void signed() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Buys through the app's TransactionService; returns the backend's invoice. */
    static JSONObject buy(AppDriver driver, String productId, String number) throws Exception {
        TransactionService s = new TransactionService(driver.current());
        s.addParam("product_id", productId);
        s.addParam("customer_id", number);
        int[] code = {0};
        s.setOnLoadListner((c, m, d) -> code[0] = c);
        s.requestInvoice();
        assertTrue(driver.runUntil(() -> code[0] != 0, 10000));
        assertTrue("purchase " + code[0], code[0] == 200);
        return State.arr("invoices").getJSONObject(State.arr("invoices").length() - 1);
    }

    @Test
    public void ordersTabListsAPurchaseInProcessAndOpensItsDetail() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = buy(driver, "102", "081234567890");
        inv.put("status", 2); // the supplier has not answered yet: in process
        driver.current().findViewById(R.id.lnly_menu_01).performClick();
        assertTrue(driver.runUntil(() -> {
            View v = driver.current().findViewById(R.id.pcvw_process_00);
            return v != null && v.getVisibility() == View.VISIBLE;
        }, 10000));
        assertTrue(driver.describe(), driver.describe().contains("081234567890"));

        driver.current().findViewById(R.id.pcvw_process_00).findViewById(R.id.mrly_next_00).performClick();
        assertTrue(driver.runUntilScreen(PendingOrderActivty.class, 5000));
        androidx.recyclerview.widget.RecyclerView list = driver.current().findViewById(R.id.rcvw_data_00);
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(driver.describe(), driver.describe().contains("081234567890"));
        list.getChildAt(0).findViewById(R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(DetailOrderActivity.class, 5000));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Telkomsel 10.000"), 10000));
        System.out.println(driver.describe());
    }
}
