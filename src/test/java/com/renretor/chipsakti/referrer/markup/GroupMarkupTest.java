/*
 * Exercises markup editing per product group for ZON1001, with every test entering through
 * openGroup after setUp has reached EditMarginCatActivity. setUp seeds one package owned by
 * ZON1001 whose markups map starts with product 101 at 100. The tests read that same map back
 * through markups() to see what a save wrote. Prepaid rows are refused above 500 and postpaid rows
 * above 10 percent, and each outcome is read from the latest toast.
 */
package com.renretor.chipsakti.referrer.markup;

import static org.junit.Assert.*;
import static standin.run.AppDriver.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.referrer.ReffMainActivity;
import com.renretor.chipsakti.trans.global.FindDefActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Markup per product group: dashboard settings → category → (group picker) → the group's markup screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GroupMarkupTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        driver.loadTheme();
        // Package P9 sits at index 0 of packages, which is where markups() reads. The Telkomsel
        // 5.000 row is later expected to show the 100 stored here for 101.
        State.arr("packages").put(new JSONObject().put("id", "P9").put("owner", "ZON1001").put("name", "Free Paket ZON1001")
                .put("price", 0).put("target", "ANDROID").put("package_id", "1").put("markups", new JSONObject().put("101", 100)));
        // The dashboard is reached from the "Agen Referral" tile (pending/UpgradeTest); here it opens directly.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReffMainActivity.class)).findViewById(R.id.lnly_setting_00).performClick();
        // Waits up to 5000 ms for the category screen that the settings tile opens.
        assertTrue(driver.runUntilScreen(EditMarginCatActivity.class, 5000));
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Taps the category row; a prepaid one opens the group picker, where group is picked. Returns the markup screen. */
    private Activity openGroup(String category, String group, Class<? extends Activity> screen) throws Exception {
        View root = driver.current().getWindow().getDecorView();
        // Polls because the category list fills in after the screen starts. It waits until a
        // mrly_select_00 view tied to the category text is found.
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, category) != null, 5000));
        tap(AppDriver.findInRow(root, R.id.mrly_select_00, category));
        // A null group means the category opens its markup screen without the picker, as BPJS does
        // in the postpaid test.
        if (group != null) {
            assertTrue(driver.runUntilScreen(FindDefActivity.class, 8000));
            View picker = driver.current().getWindow().getDecorView();
            assertTrue(driver.runUntil(() -> AppDriver.findShown(picker, R.id.mrly_root_00, group) != null, 5000));
            tap(AppDriver.findShown(picker, R.id.mrly_root_00, group));
        }
        assertTrue(driver.runUntilScreen(screen, 8000));
        Activity a = driver.current();
        // The screen counts as ready only once lnly_package_00 holds product rows, so callers can
        // look up markup fields straight away.
        assertTrue(driver.runUntil(() -> ((android.view.ViewGroup) a.findViewById(R.id.lnly_package_00)).getChildCount() > 0, 5000));
        return a;
    }

    /**
     * Returns the edtx_markup_00 field that findInRow finds for product. It can be null until the
     * rows load, which is why the reopen check polls for it.
     */
    private static EditText markupOf(Activity a, String product) {
        return (EditText) AppDriver.findInRow(a.getWindow().getDecorView(), R.id.edtx_markup_00, product);
    }

    /** Whether the app's toast shown last (libs.MyToast, a custom view) says text. */
    private static boolean toastSays(String text) {
        // Checks for a latest toast before searching its view for text, with View.NO_ID so the
        // search is not limited to one id.
        return ShadowToast.getLatestToast() != null && AppDriver.findShown(ShadowToast.getLatestToast().getView(), View.NO_ID, text) != null;
    }

    /**
     * Reads the map from State on every call, so it reflects the most recent save.
     */
    private JSONObject markups() throws Exception {
        return State.arr("packages").getJSONObject(0).getJSONObject("markups");
    }

    @Test
    public void groupMarkupIsSavedAndShownAgain() throws Exception {
        Activity pre = openGroup("Pulsa", "Telkomsel", MarginPreActivity.class);
        assertEquals("Telkomsel", ((TextView) pre.findViewById(R.id.txvw_title_00)).getText().toString());
        assertEquals("100", markupOf(pre, "Telkomsel 5.000").getText().toString());
        markupOf(pre, "Telkomsel 10.000").setText("250");
        tap(pre.findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntil(() -> toastSays("Data berhasil disimpan"), 8000));
        // Only the edited product, 102, changes; 101 keeps its seeded 100.
        assertEquals(250, markups().getLong("102"));
        assertEquals(100, markups().getLong("101"));
        // Restarts the screen with a copy of its intent to show that the saved 250 is loaded back
        // from StandIn.
        Activity again = driver.start(new Intent(pre.getIntent()));
        assertTrue(driver.runUntil(() -> markupOf(again, "Telkomsel 10.000") != null, 5000));
        assertEquals("250", markupOf(again, "Telkomsel 10.000").getText().toString());
    }

    @Test
    public void markupAboveThePrepaidCapIsRefused() throws Exception {
        Activity pre = openGroup("Pulsa", "Telkomsel", MarginPreActivity.class);
        markupOf(pre, "Telkomsel 10.000").setText("501");
        tap(pre.findViewById(R.id.mrly_action_00));
        // A condition that is never true turns runUntil into a plain 500 ms run, which gives the
        // refusal toast time to appear; the result is ignored.
        driver.runUntil(() -> false, 500);
        // 501 is one above the cap of 500, so the save is refused and 102 never reaches the map.
        assertTrue(toastSays("Margin Telkomsel 10.000 melebihi batas maksimal (500)"));
        assertFalse(markups().has("102"));
    }

    /** A bill category with one group opens its screen directly; the markup is a percent of the admin fee, capped at 10. */
    @Test
    public void postpaidGroupMarkupIsAPercentOfTheAdminFee() throws Exception {
        Activity post = openGroup("BPJS", null, MarginPostActivity.class);
        markupOf(post, "BPJS Kesehatan").setText("11");
        tap(post.findViewById(R.id.mrly_action_00));
        driver.runUntil(() -> false, 500);
        assertTrue(toastSays("Markup BPJS Kesehatan melebihi batas maksimal (10 %)"));
        markupOf(post, "BPJS Kesehatan").setText("8");
        // The total field already reflects the typed 8 before the save below is tapped.
        assertTrue(driver.describe().contains("edtx_total_00: Rp 200"));
        tap(post.findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntil(() -> toastSays("Data berhasil disimpan"), 8000));
        // Product 701 holds 8 only because the refused 11 was replaced before this second save.
        assertEquals(8, markups().getLong("701"));
    }
}
