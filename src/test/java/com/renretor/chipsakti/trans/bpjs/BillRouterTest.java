/*
 * Drives the bill screens reached through the category router, against a local StandIn server that
 * each test starts and stops, with the app signed in as one agent. Each test opens ProductActivity
 * with a category code and picks a listed product. It checks that the expected bill screen opens,
 * types a customer number, inquires and pays behind the PIN, then reads the agent's balance from
 * State. The helpers run in order: openCategory (or a direct start of the list), then pick, then
 * inquireAndPay or payWithPin. Every balance assertion starts from 500000, so the subtracted
 * number is the charge expected for that bill.
 */
package com.renretor.chipsakti.trans.bpjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.trans.global.invoice.PayPostpaidActivity;
import com.renretor.chipsakti.trans.creditcard.CreditCardActivity;
import com.renretor.chipsakti.trans.creditcard.PaymentActivity;
import com.renretor.chipsakti.trans.education.MainEducationActivity;
import com.renretor.chipsakti.trans.multifinance.MainFinanceActivity;
import com.renretor.chipsakti.trans.pbb.MainPbbActivity;
import com.renretor.chipsakti.trans.pbb.PbbWithYearActivity;
import com.renretor.chipsakti.trans.pdam.MainPdamActivity;
import com.renretor.chipsakti.trans.pertagas.MainPertagasActivity;
import com.renretor.chipsakti.trans.telpas.MainPascaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** The bill category router: a menu category (its code from the theme) opens the product list, a pick opens that bill's screen. */
@RunWith(RobolectricTestRunner.class)
public class BillRouterTest {
    /**
     * The same port goes to both the server and the app, so changing it in one place only leaves
     * the app talking to no server.
     */
    static final int PORT = 50061;
    final AppDriver driver = new AppDriver();

    /**
     * Starting the server before pointing the app at it and signing in means every screen a test
     * opens already has a backend and an agent.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        System.setProperty("standin.google.email", "agen@example.com");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees the port for the next test's start.
        StandIn.stop();
    }

    /** Loads the theme's menus as the login does, opens the category as DirectionMenu does and picks its only product. */
    Activity openCategory(String category, Class<? extends Activity> billScreen) throws Exception {
        // A null product makes pick tap the single listed row.
        return openCategory(category, null, billScreen);
    }

    Activity openCategory(String category, String product, Class<? extends Activity> billScreen) throws Exception {
        // The theme load comes first because the category code is looked up in the menus it
        // stores.
        driver.loadTheme();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", category));
        return pick(product, billScreen);
    }

    /** Picks the listed product of this name (null: the only one) and waits for its bill screen. */
    Activity pick(String product, Class<? extends Activity> billScreen) throws Exception {
        RecyclerView list = driver.current().findViewById(R.id.rcvw_find_00);
        // With no name, the wait ends only when exactly one row is bound, so a category listing
        // several products fails here instead of tapping the wrong one. With a name, any non-empty
        // list ends the wait.
        assertTrue(driver.runUntil(() -> list.getChildCount() == 1 || product != null && list.getChildCount() > 1, 10000));
        // Every row whose name matches is tapped, and with a null name every row is, which the
        // wait above limits to one.
        for (int i = 0; i < list.getChildCount(); i++)
            if (product == null || ((TextView) list.getChildAt(i).findViewById(R.id.txvw_name_00)).getText().toString().equals(product))
                list.getChildAt(i).findViewById(R.id.mrly_pay_00).performClick();
        assertTrue(driver.runUntilScreen(billScreen, 5000));
        return driver.current();
    }

    /** Types the customer number on the bill screen, asks for the bill and pays it. */
    void inquireAndPay(Activity a, String number) throws Exception {
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText(number);
        // The never-true condition just lets 300 ms of app work run, so the typed number is taken
        // in before the action button is pressed.
        driver.runUntil(() -> false, 300);
        a.findViewById(R.id.mrly_action_00).performClick();
        payWithPin();
    }

    void payWithPin() throws Exception {
        // Passing describe() as the message puts the current screen's contents into the failure
        // report.
        assertTrue(driver.describe(), driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        // The pause lets the PIN dialog appear before the digits are typed.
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
        // The seeded water customer's bill leaves 500000 - 87500 = 412500.
        assertEquals(500000 - 87500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysBpjsForTheChosenMonths() throws Exception {
        Activity a = openCategory("7", MainBpjsActivity.class);
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText("1234567890");
        RecyclerView months = a.findViewById(R.id.rcvw_denom_00);
        // No action button is pressed on this screen; tapping the first month row is what leads on
        // to the payment screen.
        assertTrue(driver.runUntil(() -> months.getChildCount() > 0, 5000));
        months.getChildAt(0).findViewById(R.id.mrly_select_00).performClick();
        payWithPin();
        // The chosen months cost 152500, leaving 347500.
        assertEquals(500000 - 152500, State.balanceOf("ZON1001"));
    }
    /** A listed product the server sends without its description: the list says so and closes instead of staying empty. */
    @Test
    public void aProductListThatCannotBeReadSaysSoAndCloses() throws Exception {
        // Appends a postpaid product in group 71 that has no description field, so the products
        // the server returns include one the list cannot read.
        State.arr("products").put(new org.json.JSONObject().put("id", "702").put("code", "BPJSTK").put("name", "BPJS Ketenagakerjaan")
                .put("denom", "0").put("price", 2500).put("group_id", "71").put("postpaid", true));
        driver.loadTheme();
        Activity list = driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", "7"));
        // The list screen finishing within ten seconds is the pass condition; a list left open and
        // empty fails.
        assertTrue(driver.describe(), driver.runUntil(list::isFinishing, 10000));
        // The latest toast must show exactly this text.
        assertNotNull(AppDriver.findShown(ShadowToast.getLatestToast().getView(), View.NO_ID, "Saat ini produk tidak tersedia/gangguan"));
    }

    @Test
    public void paysAnInstalment() throws Exception {
        inquireAndPay(openCategory("115", MainFinanceActivity.class), "FIF0000001");
        assertEquals(500000 - 252500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysPropertyTaxWithAndWithoutTheYear() throws Exception {
        // Category 120 lists more than one tax product, so the one wanted is picked by name.
        inquireAndPay(openCategory("120", "PBB Kota Contoh", MainPbbActivity.class), "327100000000000001");
        assertEquals(500000 - 122500, State.balanceOf("ZON1001"));

        // The second purchase reopens the list without loading the theme again and relies on the
        // menus stored by the first.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("category", "120"));
        Activity a = pick("PBB DKI Jakarta", PbbWithYearActivity.class);
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText("317100000000000001");
        RecyclerView years = a.findViewById(R.id.rcvw_denom_00);
        assertTrue(driver.runUntil(() -> years.getChildCount() > 1, 5000));
        // The second year row is chosen, and the payment screen is then expected to show the
        // previous calendar year.
        years.getChildAt(1).findViewById(R.id.mrly_select_00).performClick();
        assertTrue(driver.runUntilScreen(PayPostpaidActivity.class, 10000));
        String lastYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);
        assertTrue(driver.describe(), driver.describe().contains(lastYear));
        payWithPin();
        // Both tax payments are charged: 500000 - 122500 - 202500 = 175000.
        assertEquals(500000 - 122500 - 202500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysAPostpaidPhoneBill() throws Exception {
        inquireAndPay(openCategory("117", MainPascaActivity.class), "081100000001");
        assertEquals(500000 - 97500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysAGasBill() throws Exception {
        inquireAndPay(openCategory("114", MainPertagasActivity.class), "PG00000001");
        assertEquals(500000 - 62500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysTuition() throws Exception {
        driver.loadTheme();
        // Tuition uses the education package's own ProductActivity, so openCategory, which starts
        // this package's list, cannot be used.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), com.renretor.chipsakti.trans.education.ProductActivity.class).putExtra("category", "133"));
        inquireAndPay(pick(null, MainEducationActivity.class), "2024000001");
        assertEquals(500000 - 302500, State.balanceOf("ZON1001"));
    }

    @Test
    public void paysTheTypedAmountOfACreditCardBill() throws Exception {
        Activity a = openCategory("132", CreditCardActivity.class);
        ((EditText) a.findViewById(R.id.edtx_phone_00)).setText("4556000000000001");
        ((EditText) a.findViewById(R.id.edtx_nominal_00).findViewById(R.id.edtx_00)).setText("5000");
        driver.runUntil(() -> false, 300);
        a.findViewById(R.id.mrly_action_00).performClick();
        // An amount of 5000 is refused before any inquiry, so the customer-number field stays
        // enabled.
        assertTrue("below Rp 10.000 nothing is asked", a.findViewById(R.id.txip_phone_00).isEnabled());
        ((EditText) a.findViewById(R.id.edtx_nominal_00).findViewById(R.id.edtx_00)).setText("100000");
        a.findViewById(R.id.mrly_action_00).performClick();
        // Credit-card bills pay through PaymentActivity instead of PayPostpaidActivity, so the PIN
        // steps of payWithPin are repeated here for that screen.
        assertTrue(driver.describe(), driver.runUntilScreen(PaymentActivity.class, 10000));
        driver.current().findViewById(R.id.mrly_next_00).performClick();
        driver.runUntil(() -> false, 1500);
        driver.typePin("123456");
        assertTrue(driver.describe(), driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        // The charge is 102500, which is 2500 more than the typed 100000.
        assertEquals(500000 - 102500, State.balanceOf("ZON1001"));
    }
}
