/*
 * Exercises BubbleChat, the service that draws a chat bubble through WindowManager. The first test
 * sends the app's MESSAGE_NOTIF broadcast with a complaint reply while Home runs, and checks that
 * BubbleChat is the service started. Because Robolectric records service starts without running
 * them, the test builds that service from the captured intent, finds the bubble among the window
 * manager's views, taps it and waits for the chat inbox. The second test builds the service
 * directly, drags the bubble to the close target's coordinates read from private fields, and
 * expects the service to stop itself.
 */
package com.renretor.chipsakti.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;
import standin.run.AppDriver;

/** A complaint answer while the app runs starts the chat bubble over other apps; tapping it opens the chat inbox. */
@RunWith(RobolectricTestRunner.class)
public class BubbleJobTest {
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
    public void complaintAnswerBubbleOpensTheInbox() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the user allowed SYSTEM_ALERT_WINDOW
        com.renretor.chipsakti.chat.main.ChatActivity.sharedActivity = null; // no chat screen left open by an earlier test
        Application app = RuntimeEnvironment.getApplication();
        Activity home = driver.start(new Intent(app, HomeActivity.class));
        // The condition is never true, so this gives Home one second to settle before the
        // broadcast is sent.
        driver.runUntil(() -> false, 1000);
        home.sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF").setPackage(app.getPackageName())
                .putExtra("Title", "Balasan CS").putExtra("Message", "KOMPLAIN anda telah dibalas"));
        driver.runUntil(() -> false, 300);
        // Takes the earliest start intent that has not yet been consumed; it must be the one sent
        // by the broadcast handler.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BubbleChat.class.getName(), started.getComponent().getClassName());

        // The service is created and started by hand with the recorded intent, as Robolectric
        // never runs it on its own.
        BubbleChat bubble = Robolectric.buildService(BubbleChat.class, started).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl wm = Shadow.extract(bubble.getSystemService(WindowManager.class));
        View body = null;
        // The bubble is the added view that contains the counter; if several views match, the last
        // one wins.
        for (View v : wm.getViews()) if (v.findViewById(R.id.txvw_counter_00) != null) body = v.findViewById(R.id.rvly_body_00);
        assertTrue(body != null);
        body.performClick();
        // Passes once the inbox's create button can be found in Home's views.
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.mrly_create_00) != null, 3000));
    }

    /** Dropping the bubble on the close target at once, right after it snaps there, stops the bubble. */
    @Test
    public void closeTargetDropStopsTheBubble() {
        // Built directly with QTY set to 1, with no broadcast involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubbleChat.class).putExtra("QTY", 1);
        BubbleChat bubble = Robolectric.buildService(BubbleChat.class, intent).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl wm = Shadow.extract(bubble.getSystemService(WindowManager.class));
        View body = null;
        for (View v : wm.getViews()) if (v.findViewById(R.id.txvw_counter_00) != null) body = v.findViewById(R.id.rvly_body_00);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) body.getRootView().getLayoutParams();
        // The move and up events carry the offset from the bubble window's position to xClose and
        // yClose. Both fields are read by reflection, so renaming them breaks this test.
        float dx = (int) ReflectionHelpers.getField(bubble, "xClose") - params.x;
        float dy = (int) ReflectionHelpers.getField(bubble, "yClose") - params.y;
        long t = SystemClock.uptimeMillis();
        // Down at 0,0, then move and up at the offset, 50 ms apart each; the up follows the move
        // at once, as the javadoc describes.
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, dx, dy, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, dx, dy, 0));
        // isStoppedBySelf is true only if the service called stopSelf itself.
        assertTrue(shadowOf(bubble).isStoppedBySelf());
    }
}
