/*
 * Robolectric tests that drive the customer contact screens against a local server started on port
 * 50061, signed in as member ZON1001. Each test seeds or reads the server's data through
 * State.arr, works the screens through AppDriver taps and text entry, and polls with runUntil
 * until the stored data or the shown text matches. Rows inside the pager only exist once their
 * lists are laid out by hand, which laidOut and firstList do, and firstEdit digs the text field
 * out of the search widget. setUp must run before any screen starts so that the app's requests go
 * to that port.
 */
package com.renretor.chipsakti.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.customer.AddCustomerActivity;
import com.renretor.chipsakti.contact.customer.CustomerActivity;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.trans.pdam.MainPdamActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own driver and
     * screen history.
     */
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The server and the app must be given the same port, or the app's requests reach nothing.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        // Signing in before any activity starts means every screen already sees member ZON1001,
        // the zonid that the seeded rows below carry.
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees the port for the next test's setUp.
        StandIn.stop();
    }

    @Test
    public void addEditAndDeleteACustomer() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.current().findViewById(R.id.lnly_menu_02).performClick();
        // The condition is never true, so this only lets pending work run for the full 1500 ms
        // before the next tap looks for its view.
        driver.runUntil(() -> false, 1500);
        driver.current().findViewById(R.id.mrly_contact_00).performClick(); // no customer yet: the empty dialog
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_add_00).performClick();
        // Tapping add in the empty-list dialog must open the add screen within five seconds.
        assertTrue(driver.runUntilScreen(AddCustomerActivity.class, 5000));

        Activity add = driver.current();
        ((EditText) add.findViewById(R.id.edtx_name_00)).setText("Budi Santoso");
        ((EditText) add.findViewById(R.id.edtx_phone_00)).setText("081234567890");
        // Saving a valid name and phone must send one customer to the server.
        add.findViewById(R.id.mrly_save_00).performClick();
        // The test holds this array and polls its length, so it relies on the server adding saved
        // customers to this same array object.
        JSONArray customers = State.arr("customers");
        assertTrue(driver.describe(), driver.runUntil(() -> customers.length() == 1, 10000));
        assertEquals("Budi Santoso", customers.getJSONObject(0).getString("name"));
        // After the save the app must land on the customer list, and the list must then show the
        // new name.
        assertTrue(driver.runUntilScreen(CustomerActivity.class, 5000));
        assertTrue(driver.runUntil(() -> driver.describe().contains("Budi Santoso"), 10000));

        // The first list that has rows is the customer list, and with one customer its only row is
        // Budi Santoso.
        RecyclerView list = firstList(driver.current().getWindow().getDecorView());
        // An exact 480 by 800 measure and layout makes the list create its row views; without it
        // getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.mrly_select_00).performClick();
        assertTrue(driver.runUntilScreen(AddCustomerActivity.class, 5000));
        Activity edit = driver.current();
        // Gives the edit screen a second to load the customer before its edit button is tapped.
        driver.runUntil(() -> false, 1000);
        edit.findViewById(R.id.mrly_edit_00).performClick();
        ((EditText) edit.findViewById(R.id.edtx_name_00)).setText("Budi Setiawan");
        edit.findViewById(R.id.mrly_save_00).performClick();
        // Polls until the first stored customer carries the new name, which shows that the save
        // changed that entry.
        assertTrue(driver.runUntil(() -> "Budi Setiawan".equals(customers.optJSONObject(0).optString("name")), 10000));

        edit.findViewById(R.id.mrly_delete_00).performClick();
        // The test then expects the stored list to empty, so this button on the confirmation
        // dialog is the one that goes on with the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_reject_00).performClick();
        assertTrue(driver.runUntil(() -> customers.length() == 0, 10000));
    }

    /** A saved customer's PDAM number: found in the product tab by contact name, its row opens the PDAM bill screen with the number filled in. */
    @Test
    public void savedCustomersBillIsFoundAndOpensItsBillScreen() throws Exception {
        // The customer's id 9001 is what the product row below points at through its customer_id,
        // given there as the string "9001".
        State.arr("customers").put(new JSONObject().put("id", 9001).put("zonid", "ZON1001").put("group_id", "1").put("name", "Siti Aminah").put("phone_number", "081234567890").put("email", "").put("image", ""));
        // The number 0011223344 and category_id 8 in this product are the values the bill screen
        // must receive as extras at the end of the test.
        State.arr("customer_products").put(new JSONObject().put("id", 9002).put("customer_id", "9001").put("zonid", "ZON1001")
                .put("product_detail", new JSONObject().put("group_id", "81").put("group_name", "PDAM Kota Contoh").put("product_id", "801")
                        .put("product_name", "PDAM Kota Contoh").put("category_id", "8").put("category_name", "PDAM").put("phone_id", "081234567890").put("number", "0011223344")));
        driver.loadTheme();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.current().findViewById(R.id.lnly_menu_02).performClick();
        // Waits two seconds for the menu page before tapping the contact entry.
        driver.runUntil(() -> false, 2000);
        driver.current().findViewById(R.id.mrly_contact_00).performClick();
        assertTrue(driver.runUntilScreen(CustomerActivity.class, 5000));
        ((ViewPager2) driver.current().findViewById(R.id.view_pager_00)).setCurrentItem(1, false);
        View root = driver.current().findViewById(R.id.view_pager_00);
        // laidOut always returns true, so it leads the condition and lays the pages out before
        // each search for the row showing the name.
        assertTrue(driver.describe(), driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.mrly_action_00, "Siti Aminah") != null, 10000));
        // The search widget is a container, so firstEdit looks inside it for its first text field.
        EditText search = firstEdit(driver.current().findViewById(R.id.scrz_search_00));
        search.setText("Budi"); // no customer of that name
        // With the filter set to a name nobody has, Siti Aminah's row must disappear.
        assertTrue(driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.mrly_action_00, "Siti Aminah") == null, 5000));
        // Lowercase "siti" must bring back "Siti Aminah", so the filter does not depend on letter
        // case.
        search.setText("siti");
        assertTrue(driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.mrly_action_00, "Siti Aminah") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_action_00, "Siti Aminah"));
        assertTrue(driver.runUntilScreen(MainPdamActivity.class, 10000));
        // The opened bill screen gets the product's number and category id as string extras.
        assertEquals("0011223344", driver.current().getIntent().getStringExtra("number"));
        assertEquals("8", driver.current().getIntent().getStringExtra("category"));
    }

    /** A name with two spaces between its words is listed with its initials. */
    @Test
    public void nameWithTwoSpacesIsListed() throws Exception {
        // The double space between the words must give the two initials "SA" and must still let
        // the row appear.
        State.arr("customers").put(new JSONObject().put("id", 9001).put("zonid", "ZON1001").put("group_id", "1").put("name", "Siti  Aminah").put("phone_number", "081234567890").put("email", "").put("image", ""));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class));
        View root = driver.current().findViewById(R.id.view_pager_00);
        assertTrue(driver.describe(), driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.txvw_initial_00, "Siti  Aminah") != null, 10000));
        assertEquals("SA", ((android.widget.TextView) AppDriver.findInRow(root, R.id.txvw_initial_00, "Siti  Aminah")).getText().toString());
    }

    /** A customer without a photo shows the placeholder, also in the row that showed another customer's photo. */
    @Test
    public void customerWithoutPhotoShowsThePlaceholder() throws Exception {
        // Only the first customer has an image path, so her row shows a photo while Budi's must
        // not.
        State.arr("customers").put(new JSONObject().put("id", 9001).put("zonid", "ZON1001").put("group_id", "1").put("name", "Ani Lestari").put("phone_number", "081234567891").put("email", "").put("image", "customer/9001.jpg"))
                .put(new JSONObject().put("id", 9002).put("zonid", "ZON1001").put("group_id", "1").put("name", "Budi Santoso").put("phone_number", "081234567892").put("email", "").put("image", ""));
        driver.start(new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class));
        View root = driver.current().findViewById(R.id.view_pager_00);
        assertTrue(driver.describe(), driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.crvw_photo_00, "Ani Lestari") != null, 10000));
        // Filtering down to Budi lets his row take the view that showed Ani's photo, the case the
        // test is about.
        firstEdit(driver.current().findViewById(R.id.scrz_search_00)).setText("Budi");
        // Waits until Ani's row is gone and Budi's row is bound, with a fresh layout before each
        // check.
        assertTrue(driver.runUntil(() -> laidOut(root) && AppDriver.findInRow(root, R.id.txvw_initial_00, "Ani Lestari") == null
                && AppDriver.findInRow(root, R.id.crvw_photo_00, "Budi Santoso") != null, 5000));
        // The photo view must be hidden for a customer with no image, and the placeholder beside
        // it shown.
        assertEquals(View.GONE, AppDriver.findInRow(root, R.id.crvw_photo_00, "Budi Santoso").getVisibility());
        assertEquals(View.VISIBLE, AppDriver.findInRow(root, R.id.rvly_photo_00, "Budi Santoso").getVisibility());
    }

    /** Lays out the lists with rows (Robolectric leaves the pager's pages unmeasured), nested ones after their hosts. */
    private static boolean laidOut(View v) {
        // Only lists whose adapter has items are laid out, with the same 480 by 800 exact size
        // used in the first test.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 480, 800);
        }
        // Children are visited after their parent's own layout, so lists nested in rows that this
        // layout just created are laid out too.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) laidOut(((ViewGroup) v).getChildAt(i));
        // Always true, so callers can put it in front of a check joined with &&.
        return true;
    }

    /**
     * Depth first in child order, this returns the first EditText found, the view itself if it is
     * one, or null when there is none.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** A name under 4 letters, an empty or a malformed number: nothing reaches the server. */
    @Test
    public void shortNameAndBadNumberAreRefused() throws Exception {
        // The NEW extra opens the add screen straight away, with no list before it.
        Activity add = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class).putExtra("NEW", true));
        // Each case is name, phone and the message the screen must then show: a three-letter name,
        // an empty phone and a five-digit phone.
        String[][] cases = {{"Bud", "081234567890", "minimal 4 karakter"}, {"Budi Santoso", "", "Harus diisi!"}, {"Budi Santoso", "12345", "Tidak valid!"}};
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.edtx_name_00)).setText(c[0]);
            ((EditText) add.findViewById(R.id.edtx_phone_00)).setText(c[1]);
            add.findViewById(R.id.mrly_save_00).performClick();
            // The message is expected 300 ms after the tap, so the check runs on the screen from
            // the same click.
            driver.runUntil(() -> false, 300);
            assertTrue(c[2] + " in " + driver.describe(), driver.describe().contains(c[2]));
        }
        // A further second lets any request that slipped out reach the server before the stored
        // customers are counted.
        driver.runUntil(() -> false, 1000);
        assertEquals(0, State.arr("customers").length());
    }

    /**
     * Depth first, this returns the first RecyclerView whose adapter has at least one item, or
     * null if the tree has none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
