package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.voucher.TransVocActivity;
import com.renretor.chipsakti.report.voucher.VoucherDtlActivity;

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
public class VoucherTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void boughtVoucherIsListedShownAndMarkedUsedThenActive() throws Exception {
        JSONObject v = new JSONObject().put("id", 7001).put("zonid", "ZON1001").put("code", "VB7001ABC").put("expired_date", "2027-01-31")
                .put("status_active", "active").put("is_delete", false)
                .put("product_detail", new JSONObject().put("product_group", "Alfamart").put("price", new JSONObject().put("denom", "50000")));
        State.arr("vouchers").put(v);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), TransVocActivity.class).putExtra("INVOICE", "1"));
        RecyclerView list = driver.current().findViewById(R.id.rcvw_voucher_00);
        assertTrue(driver.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.vcit_item_00).performClick();
        assertTrue(driver.runUntilScreen(VoucherDtlActivity.class, 5000));
        assertTrue(driver.describe(), driver.describe().contains("VB7001ABC"));

        driver.current().findViewById(R.id.mrly_check_00).performClick();
        assertTrue(driver.runUntil(() -> "used".equals(v.optString("status_active")), 10000));
        driver.current().findViewById(R.id.mrly_check_00).performClick();
        assertTrue(driver.runUntil(() -> "active".equals(v.optString("status_active")), 10000));
        assertEquals(false, v.getBoolean("is_delete"));
    }
}
