/*
 * Tests GovTerritoryActivity, which is started with AREA naming the level and ID naming the
 * parent's id. It runs against territory rows that StandIn serves. pick opens one level, taps a
 * row by its name and returns the ID from the result intent; provinceToVillage feeds that ID in as
 * the next level's parent. Rows lacking fields are put straight into State to check that each is
 * reported to debug_reports while the readable rows can still be picked.
 */
package com.renretor.chipsakti.component.territory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.run.AppDriver;

/** The region picker: each level lists the children of the one picked above and hands back ID and VALUE. */
@RunWith(RobolectricTestRunner.class)
public class TerritoryJobTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void provinceToVillage() throws Exception {
        String id = null;
        // Each entry is an AREA, a row name and the expected id. The ids chain 31, 3171, 317101,
        // 3171011, each the parent of the next.
        String[][] levels = {{"PROV", "DKI Jakarta", "31"}, {"CITY", "Jakarta Selatan", "3171"}, {"DISTRICTS", "Tebet", "317101"}, {"VILLAGE", "Manggarai", "3171011"}};
        for (String[] level : levels) {
            // id starts as null, so the province level is opened with no parent.
            id = pick(level[0], id, level[1]);
            assertEquals(level[2], id);
        }
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        AppDriver driver = new AppDriver();
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), GovTerritoryActivity.class).putExtra("AREA", "PROV"));
        View root = a.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, "DKI Jakarta") != null, 5000));
        ((EditText) a.findViewById(R.id.edtx_search_00)).setText("bali");
        // findShown with null text matches any shown row, so null means the search left no rows
        // shown.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, null) == null, 2000));
    }

    /** A province row the screen cannot read is reported to the server on its own (Utility.broadcastError). */
    @Test
    public void anUnreadableProvinceIsReportedAutomatically() throws Exception {
        // A provinsi row with an id but no nama_provinsi, which the screen cannot read.
        standin.State.arr("territory").put(new org.json.JSONObject().put("id", "51").put("level", "provinsi"));
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), GovTerritoryActivity.class).putExtra("AREA", "PROV"));
        assertTrue(driver.runUntil(() -> standin.State.arr("debug_reports").length() == 1, 5000));
        org.json.JSONObject report = standin.State.arr("debug_reports").getJSONObject(0);
        assertEquals("System", report.getString("created_by"));
        assertEquals(GovTerritoryActivity.class.getName(), report.getString("activity"));
        // The note begins with org.json's message for the absent key.
        assertTrue(report.getString("note").startsWith("No value for nama_provinsi"));
        assertEquals("6281200000001", report.getString("phone"));
    }

    /** A city row the screen cannot read is reported, and the cities read before it can still be picked. */
    @Test
    public void anUnreadableCityLeavesTheOthers() throws Exception {
        // A city under 31 with no name; Jakarta Selatan must still be pickable from the same list.
        standin.State.arr("territory").put(new org.json.JSONObject().put("id", "3199").put("parent", "31"));
        assertEquals("3171", pick("CITY", "31", "Jakarta Selatan"));
        // A fresh AppDriver is used only to wait for the report that the unreadable row produced.
        assertTrue(new AppDriver().runUntil(() -> standin.State.arr("debug_reports").length() == 1, 5000));
    }

    private static String pick(String area, String parent, String name) throws Exception {
        AppDriver driver = new AppDriver();
        Activity a = driver.start(new Intent(RuntimeEnvironment.getApplication(), GovTerritoryActivity.class).putExtra("AREA", area).putExtra("ID", parent));
        View root = a.getWindow().getDecorView();
        // The area is passed as the failure message, so a failure names the level that did not
        // load.
        assertTrue(area, driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, name) != null, 5000));
        AppDriver.tap(AppDriver.findShown(root, R.id.mrly_action_00, name));
        // Tapping a row must finish the screen at once, with VALUE set to that row's name.
        assertTrue(a.isFinishing());
        assertEquals(name, shadowOf(a).getResultIntent().getStringExtra("VALUE"));
        return shadowOf(a).getResultIntent().getStringExtra("ID");
    }
}
