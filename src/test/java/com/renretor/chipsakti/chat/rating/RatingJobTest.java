/*
 * Drives the rating flow end to end. A topic made with CreateTopic is opened from the home inbox,
 * finished from its more menu, and rated in RattingActivity. The test then reads what reached
 * State's ratings array, and checks that FlagDB's RATING_ACTIVITY value ends null or empty.
 */
package com.renretor.chipsakti.chat.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.connection.database.table.FlagDB;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** Rating the officer of a closed topic: stars, a reason chip and a note go to /api/android/rating/add. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobTest {
    /**
     * Taken from the standin.port system property, or 50061 when it is unset.
     */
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

    /** "Selesai" in a topic's more menu closes it and opens the rating of its officer; the rating sent closes the chat. */
    @Test
    public void closingATopicRatesItsOfficer() throws Exception {
        new standin.ResolutionCenterSvc().CreateTopic(new JSONObject().put("user", "ZON1001").put("title", "Saldo terpotong").put("type", 1)
                .put("topics_message", new JSONObject().put("message", "Saldo terpotong")));
        // Index 0 relies on this being the only topic in State. t is the stored object, so its
        // status can be read after the app acts on it.
        JSONObject t = State.arr("topics").getJSONObject(0);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.lnly_menu_03).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(home.getWindow().getDecorView(), R.id.mrly_action_00, null) != null, 5000));
        AppDriver.tap(AppDriver.findShown(home.getWindow().getDecorView(), R.id.mrly_action_00, null));
        assertTrue(driver.runUntilScreen(ChatActivity.class, 3000));
        Activity chat = driver.current();
        chat.findViewById(R.id.mrly_more_00).performClick();
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_finish_00));
        assertTrue(driver.runUntilScreen(RattingActivity.class, 5000));
        Activity a = driver.current();
        // The topic must already be closed, with status 3, by the time RattingActivity is shown.
        assertEquals(3, t.getInt("status"));
        assertTrue(driver.describe(), driver.describe().contains("Petugas CS"));
        // The send button mrly_rating_00 is not shown before any stars are given.
        assertTrue(a.findViewById(R.id.mrly_rating_00).getVisibility() != View.VISIBLE);
        ((MaterialRatingBar) a.findViewById(R.id.rtbr_ratting_00)).setRating(4);
        View root = a.getWindow().getDecorView();
        // The reason chip is found by its text and is sent as a JSON array string of the chosen
        // reasons.
        AppDriver.findShown(root, R.id.rvly_root_00, "Penambahan fitur").performClick();
        ((EditText) a.findViewById(R.id.edtx_note_00)).setText("Cepat dan ramah");
        AppDriver.tap(a.findViewById(R.id.mrly_rating_00));
        // Both must hold: the rating stored and the chat finishing behind the rating screen.
        assertTrue(driver.runUntil(() -> State.arr("ratings").length() == 1 && chat.isFinishing(), 5000));
        // Back on home, which was stopped under the chat.
        assertTrue(driver.runUntilScreen(HomeActivity.class, 5000));
        JSONObject r = State.arr("ratings").getJSONObject(0);
        assertEquals(t.getString("id"), r.getString("issues_id"));
        assertEquals("officer", r.getString("admin_id"));
        assertEquals("4", r.getString("rating"));
        assertEquals("[\"Penambahan fitur\"]", r.getString("reason"));
        assertEquals("Cepat dan ramah", r.getString("note"));
        // getData fills value for the RATING_ACTIVITY key; null or empty means no value is kept
        // after the rating.
        FlagDB flag = new FlagDB();
        flag.getData(a, "RATING_ACTIVITY");
        assertTrue(flag.value == null || flag.value.isEmpty());
    }
}
