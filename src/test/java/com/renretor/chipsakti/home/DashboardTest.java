/*
 * Checks the home dashboard by scrolling its NestedScrollView, tapping its shortcuts and reading
 * which activity each tap starts, without following it. home signs in a member, grants the camera
 * permission and starts HomeActivity, then lets it run for a second. opened, started and shown
 * poll the main looper in small steps for an intent or a view, and scrolledTo scrolls until a view
 * is on screen. The tests cover the layout of the scrolled content, the v2 home's shortcut, bonus
 * and share actions, and a level-4 member who gets the v1 HomeFragment and shares a different
 * link.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.FragmentActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.referrer.InfoPackageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** J6: the home dashboard's scrolled content, shortcuts, bonus and share buttons (v2), and the level-4 member's v1 home. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    FragmentActivity home(String zonid) throws Exception {
        // Signing in has to happen before HomeActivity starts.
        AppDriver.signedInAs(zonid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity a = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The 1000 ms run with a never-true condition only lets the first loads settle; no result
        // is checked.
        driver.runUntil(() -> false, 1000);
        return a;
    }

    /** Taps a shortcut and returns the screen it starts (not followed). */
    String opened(Activity home, int id) {
        // The home window is searched first, with a fallback to the latest dialog, so the same
        // helper serves the bar's shortcuts and the buttons in the balance dialog; find runs
        // twice, once to test and once to tap.
        AppDriver.tap(AppDriver.find(home.getWindow().getDecorView(), id) != null ? AppDriver.find(home.getWindow().getDecorView(), id)
                : ShadowDialog.getLatestDialog().findViewById(id));
        // Idling 600 ms of looper time runs the click and any delayed posts before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns the class name relative to the package, such as .deposit.MainDepositActvity, or
        // null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** The next screen the app starts, waiting for the backend (not driver.runUntil: it takes a started chooser off the queue). */
    static Intent started(Activity home) throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of 50 ms looper time plus 50 ms real sleep, about 5 s of each, leave
        // room for replies on other threads; null comes back if nothing starts.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    static View shown(Activity home, int strip, int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Looks for the id only inside the strip container, so a view with the same id
            // elsewhere on home doesn't count.
            View v = AppDriver.find(home.findViewById(strip), id);
            if (v != null) return v;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // After 100 rounds this fails rather than returning null.
        throw new AssertionError("nothing shown in the strip");
    }

    /** Scrolls home's content half a screen at a time, as a finger would, until v shows in the scroll view; whether it does. */
    boolean scrolledTo(Activity home, View v) throws Exception {
        NestedScrollView scroll = home.findViewById(R.id.nstd_root_00);
        Rect seen = new Rect();
        // A view counts as seen once it has a height and getGlobalVisibleRect reports part of it
        // on screen; the loop also stops at the bottom, where canScrollVertically(1) is false.
        while (!(v.getHeight() > 0 && v.getGlobalVisibleRect(seen)) && scroll.canScrollVertically(1)) {
            // Each step is half the view's height, e.g. 400 px for an 800 px scroll view, so
            // consecutive positions overlap and no view is stepped past unseen.
            scroll.scrollBy(0, scroll.getHeight() / 2);
            driver.runUntil(() -> false, 100);
        }
        // Checked again because the loop can also end at the bottom with v still hidden.
        return v.getHeight() > 0 && v.getGlobalVisibleRect(seen);
    }

    @Test public void homeScrollsFromTheBalanceToTheFlashSaleStripAndTutorials() throws Exception {
        Activity home = home("ZON1001");
        TextView balance = home.findViewById(R.id.txvw_balance_00);
        // The 500000 in State shows grouped with dots as 500.000; contentEquals compares the
        // CharSequence without first converting it.
        assertTrue(driver.runUntil(() -> "500.000".contentEquals(balance.getText()), 10000));
        // The balance must lie inside the scroll view, not in a fixed header, and be reachable by
        // scrolling.
        assertTrue(AppDriver.find(home.findViewById(R.id.nstd_root_00), R.id.txvw_balance_00) != null && scrolledTo(home, balance));
        // shown waits for the first item in the promo strip, then scrolledTo must bring it on
        // screen.
        assertTrue(scrolledTo(home, shown(home, R.id.promo_view_00, R.id.mrly_select_00)));
        View[] tutorial = {null};
        driver.runUntil(() -> (tutorial[0] = AppDriver.findInRow(home.findViewById(R.id.frame_news_00), R.id.mrly_select_00, "Cara deposit")) != null, 8000);
        assertTrue(driver.describe(), tutorial[0] != null && scrolledTo(home, tutorial[0]));
        // Scrolled, the compact bar shows its shortcuts and icon on its painted backgrounds, not over the rows.
        for (int id : new int[]{R.id.mrly_topup_11, R.id.mrly_tranfr_11, R.id.mrly_pay_11, R.id.mrly_mutation_11})
            assertTrue(inside(home.findViewById(id), home.findViewById(R.id.rvly_menu_11)));
        assertTrue(inside(home.findViewById(R.id.imvw_icon_11), home.findViewById(R.id.view_header_00)));
    }

    static boolean inside(View v, View painted) {
        Rect r = new Rect(), p = new Rect();
        // True only when both views have a visible rect and the painted background's rect wholly
        // contains the view's.
        return v.getGlobalVisibleRect(r) && painted.getGlobalVisibleRect(p) && p.contains(r);
    }

    @Test public void v2ShortcutsBonusAndShareOpenTheirScreens() throws Exception {
        Activity home = home("ZON1001");
        // The compact shortcuts fade in once the content is scrolled.
        scrolledTo(home, home.findViewById(R.id.imvw_share_00));
        assertEquals(".deposit.MainDepositActvity", opened(home, R.id.mrly_topup_11));
        assertEquals(".trans.transfer.iki.MainTransferActivity", opened(home, R.id.mrly_tranfr_11));
        assertEquals(".trans.transfer.iki.ReceiveActivity", opened(home, R.id.mrly_pay_11));
        assertEquals(".report.mutation.MutationActivity", opened(home, R.id.mrly_mutation_11));
        // The balance row opens a dialog, and its top-up button is reached through the dialog
        // fallback in opened.
        AppDriver.tap(home.findViewById(R.id.rvly_balanceselect_00));
        assertEquals(".deposit.MainDepositActvity", opened(home, R.id.mrly_topup_00));
        // Bonus → transaction bonus: a member with no package is shown the package offer.
        AppDriver.tap(home.findViewById(R.id.rvly_bonusselect_00));
        Dialog bonus = ShadowDialog.getLatestDialog();
        AppDriver.tap(bonus.findViewById(R.id.rvly_bonustrans_00));
        assertTrue(driver.describe(), driver.runUntilScreen(InfoPackageActivity.class, 5000));
        // Share: a member owning a package shares the referral link with the member id in it.
        State.arr("packages").put(new org.json.JSONObject().put("id", "9").put("owner", "ZON1001").put("name", "Paket Agen").put("package_id", "1"));
        AppDriver.tap(home.findViewById(R.id.imvw_share_00));
        // started waits for the backend; the share text is inside the intent that the chooser
        // wraps.
        Intent sent = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://chipsakti.example/ref/ZON1001", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test public void levelFourMemberGetsTheV1HomeWhichSharesTheStoreLink() throws Exception {
        // The level is set in State before signing in and starting home, so the first load already
        // sees level 4.
        State.member("ZON1002").put("level_member", 4);
        FragmentActivity home = home("ZON1002");
        // The v1 home is told apart by the class of its fragment.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.renretor.chipsakti.home.v1.HomeFragment));
        scrolledTo(home, home.findViewById(R.id.imvw_share_00));
        assertEquals(".report.mutation.MutationActivity", opened(home, R.id.mrly_mutation_11));
        AppDriver.tap(home.findViewById(R.id.rvly_balanceselect_00));
        assertEquals(".trans.transfer.iki.MainTransferActivity", opened(home, R.id.mrly_tranfr_00));
        AppDriver.tap(home.findViewById(R.id.imvw_share_00));
        // Read straight after the tap, with no wait; the text is the app's store link, not a
        // referral link.
        Intent sent = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.renretor.chipsakti", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
