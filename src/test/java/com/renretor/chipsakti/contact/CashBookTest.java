/*
 * Walks the local manual-sale flow: items are entered on AddSellingActivity, reviewed and
 * re-counted on ReviewActivity and ChangeValueActivity, discounted through DiscountActivity, and
 * paid on PayMethodActivity in cash or as BON. Three of the four tests skip item entry by starting
 * ReviewActivity with a DATA extra, a JSON array of name, price and value. Totals are checked in
 * the screen text that driver.describe() returns, with dots for thousands. driver.describe() is
 * also the assertion message, so a failed check shows the screen.
 */
package com.renretor.chipsakti.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.selling.AddSellingActivity;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.connection.database.table.CustomerDebtDB;
import com.renretor.chipsakti.contact.debt.DebtListActivity;
import com.renretor.chipsakti.contact.selling.ChangeValueActivity;
import com.renretor.chipsakti.contact.selling.CustomerBonActivity;
import com.renretor.chipsakti.contact.selling.DiscountActivity;
import com.renretor.chipsakti.contact.selling.PayMethodActivity;
import com.renretor.chipsakti.contact.selling.ReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.run.AppDriver;

/** The manual sale is local: its entry, contact/FinanceFragment, sits in MainContactFragment, which nothing shows. A cash sale is stored nowhere (the cash book shows fixed samples); a BON sale is a CUSTOMER_DEBT row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CashBookTest {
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
    public void itemsReviewedQuantityChangedAndPaidInCash() throws Exception {
        Activity add = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddSellingActivity.class));
        ViewGroup rows = add.findViewById(R.id.lnly_product_00);
        String[][] items = {{"Kopi", "5000", "2"}, {"Roti", "3000", "1"}};
        for (String[] it : items) { // the screen opens with one empty row
            // Each item after the first adds a row with the add button, and the newest row is the
            // last child of lnly_product_00.
            if (it != items[0]) AppDriver.tap(add.findViewById(R.id.mrly_add_00));
            View row = rows.getChildAt(rows.getChildCount() - 1);
            ((EditText) row.findViewById(R.id.edtx_name_00)).setText(it[0]);
            ((EditText) row.findViewById(R.id.edtx_price_00)).setText(it[1]);
            ((EditText) row.findViewById(R.id.edtx_value_00)).setText(it[2]);
        }
        AppDriver.tap(add.findViewById(R.id.mrly_save_00));
        assertTrue(driver.describe(), driver.runUntilScreen(ReviewActivity.class, 5000));
        View review = driver.current().getWindow().getDecorView();
        // 2 × 5000 for Kopi plus 1 × 3000 for Roti gives 13000, shown as JUAL IDR13.000.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("JUAL IDR13.000"), 5000));

        AppDriver.tap(AppDriver.findInRow(review, R.id.mrly_select_00, "Kopi"));
        assertTrue(driver.runUntilScreen(ChangeValueActivity.class, 5000));
        // One tap on plus raises Kopi from 2 to 3, so the total becomes 3 × 5000 + 3000 = 18000.
        AppDriver.tap(driver.current().findViewById(R.id.mrly_plus_00));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntilScreen(ReviewActivity.class, 5000));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("JUAL IDR18.000"), 5000));

        AppDriver.tap(driver.current().findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(PayMethodActivity.class, 5000));
        Activity pay = driver.current();
        View root = pay.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Tunai") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Tunai"));
        // The four keypad taps build the cash amount; with the 20.000 shown on the action button
        // and the 18.000 total, the change is 2.000.
        for (int key : new int[]{R.id.mrly_key_02, R.id.mrly_key_0, R.id.mrly_key_00, R.id.mrly_key_0})
            AppDriver.tap(pay.findViewById(key));
        assertTrue(driver.describe(), driver.describe().contains("Kembalian IDR2.000"));
        AppDriver.tap(pay.findViewById(R.id.mrly_action_00)); // "Simpan IDR20.000"
        // Finishing the payment screen is the only outcome this cash test can check.
        assertTrue(pay.isFinishing());
    }

    /** BON: the sale becomes the picked customer's debt, listed in the debt book. */
    @Test
    public void paidByBonIsTheCustomersDebt() throws Exception {
        CustomerDB c = new CustomerDB(); // a customer saved earlier (the customer screens are CustomerTest's)
        c.id = "1"; c.name = "Siti Aminah"; c.number = "6281234567890";
        // Inserted straight into the local customer table so that CustomerBonActivity has someone
        // to list.
        c.insert(RuntimeEnvironment.getApplication());
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // One Kopi line of 3 × 5000 makes the 15000 that later appears as the customer's debt.
        driver.start(review.putExtra("DATA", "[{\"name\":\"Kopi\",\"price\":5000,\"value\":3}]"));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(PayMethodActivity.class, 5000));
        Activity pay = driver.current();
        View root = pay.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "BON") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "BON"));
        AppDriver.tap(pay.findViewById(R.id.mrly_action_00)); // no customer picked yet: nothing saved
        // Both parts check one rule: with no customer picked, the screen stays open and
        // CUSTOMER_DEBT has no row.
        assertTrue(!pay.isFinishing() && new CustomerDebtDB().getAllData(pay).isEmpty());
        AppDriver.tap(pay.findViewById(R.id.mrly_add_00));
        assertTrue(driver.runUntilScreen(CustomerBonActivity.class, 5000));
        View pick = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(pick, R.id.mrly_select_00, "Siti Aminah") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(pick, R.id.mrly_select_00, "Siti Aminah"));
        // The test keeps using pay, so picking a customer is expected to return to that same
        // instance rather than to a new one.
        assertTrue(driver.runUntilScreen(PayMethodActivity.class, 5000));
        AppDriver.tap(pay.findViewById(R.id.mrly_action_00)); // "BON IDR15000"
        assertTrue(pay.isFinishing());
        // Opening the debt book afterwards checks that the BON sale is listed there with the
        // customer's name and 15.000.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DebtListActivity.class));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("Siti Aminah") && driver.describe().contains("15.000"), 5000));
    }

    /** A 10% order discount: it follows a quantity change, and the payment screen gets the discounted total. */
    @Test
    public void orderDiscountIsKeptAndPaid() throws Exception {
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        driver.start(review.putExtra("DATA", "[{\"name\":\"Kopi\",\"price\":5000,\"value\":2}]"));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_discount_00));
        assertTrue(driver.runUntilScreen(DiscountActivity.class, 5000));
        Activity discount = driver.current(); // what PercentageFragment hands back
        // The discount screen's own input is bypassed: the result is set directly, 10 percent
        // named Promo, and finishing the activity hands that result to ReviewActivity.
        discount.setResult(Activity.RESULT_OK, new Intent().putExtra("PERCENT_VALUE", "10").putExtra("DISCOUNT_NAME", "Promo"));
        discount.finish();
        assertTrue(driver.runUntilScreen(ReviewActivity.class, 5000));
        // 2 × 5000 = 10000, less 10 percent, is 9000.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("JUAL IDR9.000"), 5000));

        View root = driver.current().getWindow().getDecorView();
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kopi"));
        assertTrue(driver.runUntilScreen(ChangeValueActivity.class, 5000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_plus_00));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntilScreen(ReviewActivity.class, 5000));
        // The percentage is applied again after the change: 3 × 5000 = 15000, less 1500, is 13500.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("JUAL IDR13.500"), 5000));

        AppDriver.tap(driver.current().findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(PayMethodActivity.class, 5000));
        // The discounted total reaches PayMethodActivity as the int extra PAY; the default of 0
        // would show that the extra is missing.
        assertEquals(13500, driver.current().getIntent().getIntExtra("PAY", 0));
    }

    /** Minus stops at a quantity of 1. */
    @Test
    public void quantityStaysAtLeastOne() throws Exception {
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        driver.start(review.putExtra("DATA", "[{\"name\":\"Kopi\",\"price\":5000,\"value\":1}]"));
        View root = driver.current().getWindow().getDecorView();
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kopi"));
        assertTrue(driver.runUntilScreen(ChangeValueActivity.class, 5000));
        // From a quantity of 1, minus is expected to leave 1, so the total stays at 1 × 5000.
        AppDriver.tap(driver.current().findViewById(R.id.mrly_min_00));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntilScreen(ReviewActivity.class, 5000));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("JUAL IDR5.000"), 5000));
    }
}
