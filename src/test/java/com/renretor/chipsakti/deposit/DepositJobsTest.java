/*
 * Robolectric tests of the deposit screens other than paying a bank transfer itself: an open
 * deposit, virtual account, convenience store payment and the history tabs. Each test opens the
 * deposit screen through depositScreen, which waits for its two method groups, then taps groups,
 * dialog rows and buttons, and checks the server data read through State. openTransferDeposit
 * creates an unpaid Rp100.000 transfer deposit that several tests build on. Some checks keep a
 * JSONObject from State and read it again later, so they rely on the server updating that same
 * object.
 */
package com.renretor.chipsakti.deposit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.run.AppDriver.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.deposit.convenience.ConvenienceActivity;
import com.renretor.chipsakti.deposit.transfer.DepositDtlActivity;
import com.renretor.chipsakti.deposit.transfer.NominalActivity;
import com.renretor.chipsakti.deposit.transfer.PendingDepositActivity;
import com.renretor.chipsakti.deposit.va.MainVaActivity;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import standin.State;
import standin.StandIn;
import standin.run.AppDriver;

/** Deposit jobs beyond the bank transfer itself: open deposit, VA, convenience store, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DepositJobsTest {
    private final AppDriver driver = new AppDriver();
    /**
     * The application is needed to start activities, grant permissions and reach the location
     * service through Robolectric shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test needs the server on port 50061 and a signed-in member before the deposit
        // screen loads its methods.
        StandIn.start(50061);
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private Activity depositScreen() throws Exception {
        Activity main = driver.start(new Intent(app, MainDepositActvity.class));
        // The screen is only usable once the two method group rows have loaded; tapGroup searches
        // these rows.
        assertTrue(driver.runUntil(() -> ((ViewGroup) main.findViewById(R.id.lnly_other_00)).getChildCount() == 2, 10000));
        return main;
    }

    /** The method group row whose name is shown (bank transfer is the fixed row). */
    private void tapGroup(Activity main, String name) {
        ViewGroup groups = main.findViewById(R.id.lnly_other_00);
        // Every group row showing the name is tapped, since the loop does not stop at the first
        // match.
        for (int i = 0; i < groups.getChildCount(); i++)
            if (AppDriver.findShown(groups.getChildAt(i), R.id.txvw_method_00, name) != null)
                tap(groups.getChildAt(i).findViewById(R.id.mrly_action_00));
    }

    private void tapFirstRowOfLatestDialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcvw_method_00);
        // The dialog's method list fills in after it opens, so this waits for a first row before
        // tapping it.
        assertTrue(driver.runUntil(() -> list.getChildCount() > 0, 5000));
        tap(list.getChildAt(0).findViewById(R.id.mrly_action_00));
    }

    /** A bank-transfer deposit of Rp100.000 as the user opens it; leaves it unpaid on its invoice screen. */
    private DepositDtlActivity openTransferDeposit() throws Exception {
        Activity main = depositScreen();
        // The transfer row is fixed on the screen, so it is tapped directly rather than found by
        // name.
        tap(main.findViewById(R.id.mthd_transfer_00).findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseMethodDialog, 10000));
        tapFirstRowOfLatestDialog();
        assertTrue(driver.runUntilScreen(NominalActivity.class, 5000));
        Activity nominal = driver.current();
        ((EditText) nominal.findViewById(R.id.edtx_nominal_00)).setText("100000");
        // The action button appears once an amount is entered; the wait is not asserted, so the
        // click follows after at most two seconds.
        driver.runUntil(() -> nominal.findViewById(R.id.mrly_action_00).getVisibility() == View.VISIBLE, 2000);
        nominal.findViewById(R.id.mrly_action_00).performClick();
        // Confirming the amount must create the deposit and open its detail screen.
        assertTrue(driver.runUntilScreen(DepositDtlActivity.class, 10000));
        return (DepositDtlActivity) driver.current();
    }

    private static View rowWith(RecyclerView list, String nominal) {
        // Only rows the list has created as children are searched, so a row not yet laid out gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.findShown(list.getChildAt(i), R.id.txvw_nominal_00, nominal) != null) return list.getChildAt(i);
        return null;
    }

    @Test
    public void openDepositIsShownAndCancelledForANewOne() throws Exception {
        openTransferDeposit();
        // With no deposits before, the first stored deposit is the one just opened.
        JSONObject open = State.arr("deposits").getJSONObject(0);
        Activity main = depositScreen();
        // Tapping transfer again while a deposit is open must show the pending screen for that
        // deposit, not the method dialog.
        tap(main.findViewById(R.id.mthd_transfer_00).findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(PendingDepositActivity.class, 10000));
        Activity pending = driver.current();
        // The pending screen shows the open deposit's invoice number.
        assertEquals(open.getString("invoice_number"), ((TextView) pending.findViewById(R.id.txvw_invoice_00)).getText().toString());
        tap(pending.findViewById(R.id.mrly_newdeposit_00));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_reject_00));
        assertTrue(driver.runUntil(() -> driver.current() == main, 10000));
        // Cancelling for a new deposit must set the open deposit's payment_status to 4 in the
        // stored object.
        assertEquals(4, open.getInt("payment_status"));
        // After the cancel the method dialog opens so that a new deposit can be started.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseMethodDialog, 5000));
    }

    @Test
    public void virtualAccountShowsTheMembersVaNumber() throws Exception {
        Activity main = depositScreen();
        tapGroup(main, "Virtual Account");
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.renretor.chipsakti.deposit.va.ChooseVaDialog, 10000));
        tapFirstRowOfLatestDialog();
        assertTrue(driver.runUntilScreen(MainVaActivity.class, 5000));
        String number = ((TextView) driver.current().findViewById(R.id.txvw_vanumber_00)).getText().toString();
        // The shown number, with spaces removed, must end with the member_id the server holds for
        // ZON1001.
        assertTrue(number, number.replace(" ", "").endsWith(State.member("ZON1001").getString("member_id")));
    }

    @Test
    public void convenienceStoreGivesAPaymentCodeForRoundAmounts() throws Exception {
        // Location permission and an enabled GPS provider let the store screen get the phone's
        // location for the billing city.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity main = depositScreen();
        tapGroup(main, "Minimarket");
        assertTrue(driver.runUntilScreen(ConvenienceActivity.class, 10000));
        Activity store = driver.current();
        EditText amount = store.findViewById(R.id.edtx_nominal_00);
        amount.setText("25000");
        tap(store.findViewById(R.id.mrly_action_00));
        // After 300 ms the screen must still be the store screen with no deposit stored, so 25000
        // is refused.
        driver.runUntil(() -> false, 300);
        assertSame(store, driver.current());
        assertEquals(0, State.arr("deposits").length());
        amount.setText("30000");
        tap(store.findViewById(R.id.mrly_action_00));
        // 30000 is accepted and opens the convenience store detail screen, not the transfer one of
        // the same name.
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.deposit.convenience.DepositDtlActivity.class, 10000));
        JSONObject d = State.arr("deposits").getJSONObject(0);
        assertEquals(30000, d.getLong("nominal"));
        // The payment code shown is the payment_number the server stored with the deposit.
        assertEquals(d.getJSONObject("json_data").getString("payment_number"), ((TextView) driver.current().findViewById(R.id.txvw_tonumber_00)).getText().toString());
        // The billing city is the one the phone's location names.
        assertEquals("Jakarta Selatan", d.getJSONObject("json_data").getString("billing_city"));
    }

    @Test
    public void convenienceStoreAmountOfZeroHidesTheActionAgain() throws Exception {
        // Only permission is granted here; the provider need not be on for the amount check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = depositScreen();
        tapGroup(main, "Minimarket");
        assertTrue(driver.runUntilScreen(ConvenienceActivity.class, 10000));
        Activity store = driver.current();
        ((EditText) store.findViewById(R.id.edtx_nominal_00)).setText("0");
        // Typing zero after nothing must leave or set the action button GONE within two seconds.
        assertTrue(driver.runUntil(() -> store.findViewById(R.id.mrly_action_00).getVisibility() == View.GONE, 2000));
    }

    @Test
    public void historyLoadsWhenTheOpenDepositWasUpdatedAheadOfThePhoneClock() throws Exception {
        openTransferDeposit();
        // Formats the time in the server's style and in the Asia/Jakarta zone.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Jakarta"));
        // the server's clock runs two minutes ahead of the phone's
        State.arr("deposits").getJSONObject(0).put("updated_at", f.format(new java.util.Date(System.currentTimeMillis() + 120000)));
        Activity main = depositScreen();
        tap(main.findViewById(R.id.mrly_history_00));
        assertTrue(driver.runUntilScreen(HistoryActivity.class, 10000));
        ViewGroup pager = driver.current().findViewById(R.id.view_pager_00);
        // The history must load: any of the pager's pages showing a list with at least one item
        // counts.
        assertTrue(driver.runUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rcvw_history_00);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return true;
            }
            return false;
        }, 10000));
    }

    @Test
    public void historyUploadsProofForAnExpiredDepositAndFiltersPaidOnesByDate() throws Exception {
        openTransferDeposit();
        JSONObject expired = State.arr("deposits").getJSONObject(0);
        expired.put("payment_status", 3);  // a day passes without a transfer
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The JSON round trip makes an independent copy: a paid deposit of 200000 with its own
        // invoice, dated 5 January of the current year.
        State.arr("deposits").put(new JSONObject(expired.toString()).put("invoice_number", "DEPOLD1").put("payment_status", 2).put("nominal", 200000).put("total", 200000)
                .put("created_at", year + "-01-05 10:00:00").put("updated_at", year + "-01-05 10:05:00"));
        // Camera and storage permissions let the proof dialog offer its gallery choice without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity main = depositScreen();
        tap(main.findViewById(R.id.mrly_history_00));
        assertTrue(driver.runUntilScreen(HistoryActivity.class, 10000));
        Activity history = driver.current();
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tab_layout_00)).getTabAt(1).select();
        driver.runUntil(() -> false, 500);
        // the two tabs' pages share one layout: the success page is the one whose date row answers taps
        ViewGroup pager = history.findViewById(R.id.view_pager_00);
        View root = pager.getChildAt(0).findViewById(R.id.mrly_date_00).hasOnClickListeners() ? pager.getChildAt(0) : pager.getChildAt(1);
        View pendingRoot = root == pager.getChildAt(0) ? pager.getChildAt(1) : pager.getChildAt(0);
        // Before the date range is changed, the paid January deposit is not listed.
        assertNull(rowWith(root.findViewById(R.id.rcvw_history_00), "200.000"));
        // A null text makes findShown match the date row whatever it shows.
        tap(AppDriver.findShown(root, R.id.mrly_date_00, null));
        assertTrue(driver.runUntilScreen(DateRangeActivity.class, 5000));
        Activity range = driver.current();
        range.findViewById(R.id.txvw_start_00).performClick();
        ((DatePicker) range.findViewById(R.id.dtpk_date_00)).updateDate(year, 0, 1);
        range.findViewById(R.id.bbtn_apply_00).performClick();
        // Applying the range must return to the same history activity.
        assertTrue(driver.runUntil(() -> driver.current() == history, 5000));
        RecyclerView paid = root.findViewById(R.id.rcvw_history_00);
        assertTrue(driver.runUntil(() -> rowWith(paid, "200.000") != null, 10000));
        driver.runUntil(() -> false, 500);
        // Tapping the paid row must open its detail dialog at once, with the invoice of the copied
        // deposit.
        tap(rowWith(paid, "200.000").findViewById(R.id.mrly_action_00));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetailDepositDialog);
        assertEquals("DEPOLD1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txvw_invoice_11)).getText().toString());
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tab_layout_00)).getTabAt(0).select();
        // the pending page is back in front and its list has bound the expired deposit's row
        RecyclerView pendingList = pendingRoot.findViewById(R.id.rcvw_history_00);
        // The history pager is a ViewPager, not a ViewPager2; this waits for page 0 and for the
        // expired deposit's row to be bound.
        assertTrue(driver.runUntil(() -> ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem() == 0
                && pendingList.findViewHolderForAdapterPosition(0) != null, 10000));
        tap(pendingList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mrly_action_00));
        // The expired row's dialog leads through a bottom button to the gallery choice, which
        // starts an activity for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_bottom_00));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_gallery_00));
        Intent pick = shadowOf(history).getNextStartedActivityForResult().intent;
        // A 40 by 30 PNG written to the cache directory stands as the picked photo, and its file
        // Uri is returned as the gallery result.
        File picked = new File(app.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(history).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image must open the sender screen.
        assertTrue(driver.runUntilScreen(ImageSenderActivity.class, 5000));
        Activity sender = driver.current();
        tap(sender.findViewById(R.id.mrly_send_00));
        assertTrue(driver.runUntil(sender::isFinishing, 10000));
        // Sending the proof must finish the sender and set the expired deposit's stored
        // payment_status to 6.
        assertEquals(6, expired.getInt("payment_status"));

    }
}
