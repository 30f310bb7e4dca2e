package com.renretor.chipsakti.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.collective.AddCollectiveActivity;
import com.renretor.chipsakti.contact.collective.EmptyCollectiveDialog;
import com.renretor.chipsakti.contact.collective.MainCollectiveActivity;
import com.renretor.chipsakti.contact.collective.trans.CollectiveDialog;
import com.renretor.chipsakti.contact.collective.trans.InquiryActivity;
import com.renretor.chipsakti.contact.collective.trans.InquiryMemberActivity;
import com.renretor.chipsakti.contact.collective.trans.PaymentActivity;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.themeapps.ThemeLoader;
import com.renretor.chipsakti.trans.global.FindDefActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Collectives: groups of bill numbers kept as Firestore COLLECTIVE / COLLECTIVE_MEMBER documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CollectiveTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
        ThemeLoader theme = new ThemeLoader(Robolectric.buildActivity(Activity.class).setup().get());
        boolean[] loaded = {false};
        theme.serFinishLoadListener(() -> loaded[0] = true);
        theme.loadToServer();
        driver.runUntil(() -> loaded[0], 5000);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    static JSONObject docs(String collection) {
        JSONObject fs = State.db.optJSONObject("firestore");
        JSONObject d = fs == null ? null : fs.optJSONObject(collection);
        return d == null ? new JSONObject() : d;
    }

    @Test
    public void createAndDeleteACollective() throws Exception {
        openCollectives(); // none yet: the empty dialog
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof EmptyCollectiveDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_add_00).performClick();
        assertTrue(driver.runUntilScreen(AddCollectiveActivity.class, 5000));
        Activity add = driver.current();
        ((EditText) add.findViewById(R.id.edtx_name_00)).setText("Kolektif RT 05");
        add.findViewById(R.id.rvly_category_00).performClick();
        pick(add, "PDAM");
        add.findViewById(R.id.rvly_group_00).performClick();
        pick(add, "PDAM Kota Contoh");
        for (String[] m : new String[][]{{"Pak Ahmad", "1000001"}, {"Bu Sri", "1000002"}}) {
            add.findViewById(R.id.imvw_add_00).performClick();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.edtx_name_00)).setText(m[0]);
            ((EditText) d.findViewById(R.id.edtx_account_00)).setText(m[1]);
            AppDriver.tap(d.findViewById(R.id.mrly_save_00));
        }
        AppDriver.tap(add.findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_MEMBER").length() == 2 && add.isFinishing(), 10000));
        JSONObject c = docs("COLLECTIVE").getJSONObject(docs("COLLECTIVE").keys().next());
        assertEquals("Kolektif RT 05", c.getString("name"));
        assertEquals("ZON1001", c.getString("zonid"));

        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05"));
        choose("Hapus Data");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_yes_00));
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE").length() == 0 && docs("COLLECTIVE_MEMBER").length() == 0, 10000));
    }
    /** The customers tab's collectives button (it reads the member's COLLECTIVE documents first). */
    void openCollectives() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.current().findViewById(R.id.lnly_menu_02).performClick();
        driver.runUntil(() -> false, 2000);
        AppDriver.tap(driver.current().findViewById(R.id.mrly_collect_00));
    }

    /** Picks the row showing text on the FindDefActivity the caller opened, and waits to be back. */
    void pick(Activity caller, String text) throws Exception {
        assertTrue(driver.runUntilScreen(FindDefActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_root_00, text) != null, 5000));
        AppDriver.tap(AppDriver.findShown(root, R.id.mrly_root_00, text));
        assertTrue(driver.runUntil(() -> driver.current() == caller, 5000));
    }

    /** Taps an option of the popup menu (contact/collective/chooser/OptionChooser) shown last. */
    @SuppressWarnings("unchecked")
    void choose(String text) throws Exception {
        driver.runUntil(() -> false, 500);
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (View w : (java.util.List<View>) g.getClass().getMethod("getWindowViews").invoke(g)) {
            w.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            w.layout(0, 0, 480, w.getMeasuredHeight());
            View o = AppDriver.findShown(w, R.id.rvly_options_00, text);
            if (o == null) o = AppDriver.findInRow(w, R.id.rvly_options_00, text);
            if (o != null) {
                o.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }
}
