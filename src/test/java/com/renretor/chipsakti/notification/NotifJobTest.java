/*
 * Opens the inbox through the Notifikasi menu against the StandIn server and compares it with the
 * server's notifications array. Tapping one row must change only that row's status from "f" to "t"
 * on the server. The overflow dialog's finish entry must then clear every unread mark. A second
 * member, signed in next, must see only their own notice and the shared one, both still unread.
 * The second test seeds a row whose title has a double space and checks the initials shown for it.
 */
package com.renretor.chipsakti.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renretor.chipsakti.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NotifJobTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    private final AppDriver driver = new AppDriver();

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
    @Config(qualifiers = "w360dp-h2400dp")
    public void inboxListsThenMarksOneAndAllRead() throws Exception {
        driver.openMenu("Notifikasi");
        assertTrue(driver.runUntilScreen(MainNotifActivity.class, 5000));
        Activity a = driver.current();
        View root = a.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, "Upgrade akun berhasil") != null
                && AppDriver.findShown(root, R.id.mrly_action_00, "Selamat datang") != null, 5000));

        AppDriver.findShown(root, R.id.mrly_action_00, "Upgrade akun berhasil").performClick();
        // status() reads the server state directly; N2 turning "t" while N1 stays "f" shows only
        // the tapped row was marked.
        assertTrue(driver.runUntil(() -> "t".equals(status("N2")), 5000));
        assertEquals("f", status("N1"));

        a.findViewById(R.id.mrly_more_00).performClick();
        // The latest dialog is the one the more button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_finish_00).performClick();
        // The list reloads with no unread mark left.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, "Selamat datang") != null
                && AppDriver.findShown(root, R.id.rvly_read_00, null) == null, 5000));

        // Another member's inbox keeps its own and the common notice unread.
        AppDriver.signedInAs("ZON1002");
        // Reopening the menu after the switch loads the inbox of ZON1002.
        driver.openMenu("Notifikasi");
        assertTrue(driver.runUntilScreen(MainNotifActivity.class, 5000));
        View other = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(other, R.id.mrly_action_00, "Deposit diterima") != null, 5000));
        // The notice addressed to ZON1001 must not appear for ZON1002.
        assertNull(AppDriver.findShown(other, R.id.mrly_action_00, "Upgrade akun berhasil"));
        // rvly_read_00 inside a row is the unread mark; its absence across the list meant all were
        // read earlier.
        for (String title : new String[] {"Deposit diterima", "Selamat datang"})
            assertTrue(title, AppDriver.findShown(AppDriver.findShown(other, R.id.mrly_action_00, title), R.id.rvly_read_00, null) != null);
    }

    @Test
    public void titleWithADoubleSpaceIsListedWithItsInitials() throws Exception {
        // The seeded title has two spaces between its words and status "f".
        State.arr("notifications").put(new org.json.JSONObject().put("id", "N9").put("zonid", "ZON1001").put("title", "Promo  Merdeka")
                .put("description", "Diskon pulsa").put("type", "info").put("date_create", "2024-01-05 08:00:00").put("status", "f"));
        driver.openMenu("Notifikasi");
        assertTrue(driver.runUntilScreen(MainNotifActivity.class, 5000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_action_00, "Promo  Merdeka") != null, 5000));
        View row = AppDriver.findShown(root, R.id.mrly_action_00, "Promo  Merdeka");
        // The initials come from the two words, giving PM even with the empty piece between the
        // spaces.
        assertEquals("PM", ((android.widget.TextView) row.findViewById(R.id.txvw_initial_00)).getText().toString());
    }

    /**
     * Scans the server's notifications by id and returns the first match's status, or null when no
     * row has that id.
     */
    private static String status(String id) {
        JSONArray all = State.arr("notifications");
        for (int i = 0; i < all.length(); i++)
            if (all.optJSONObject(i).optString("id").equals(id)) return all.optJSONObject(i).optString("status");
        return null;
    }
}
