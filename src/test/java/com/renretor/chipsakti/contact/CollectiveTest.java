/*
 * Exercises the collective screens against a StandIn server and reads what the app wrote from
 * State.db's firestore object, one JSON object per collection keyed by document id. Most tests
 * first seed a collective with two members through the app's own Firestore classes. They then go
 * from HomeActivity's customers tab to the collectives list, tap the collective's row and pick an
 * action from its popup menu. The flows cover create and delete, edit, changing the category,
 * paying both members from the deposit with a PIN, monthly history, and the review prompt,
 * including a save that fails after the server stops.
 */
package com.renretor.chipsakti.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.firebase.CollectiveHistoryFB;
import com.renretor.chipsakti.contact.collective.EditCollectiveActivity;
import com.renretor.chipsakti.contact.collective.HistoryActivity;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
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
        driver.loadTheme();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Returns one collection's documents keyed by id, or an empty object when the firestore
     * section or the collection does not exist yet, so length() can be polled as 0 before the
     * first write.
     */
    static JSONObject docs(String collection) {
        JSONObject fs = State.db.optJSONObject("firestore");
        JSONObject d = fs == null ? null : fs.optJSONObject(collection);
        return d == null ? new JSONObject() : d;
    }

    @Test
    public void createAndDeleteACollective() throws Exception {
        openCollectives(); // none yet: the empty dialog
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof EmptyCollectiveDialog, 10000));
        // With no collective yet, the empty dialog's add button is the way into
        // AddCollectiveActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_add_00).performClick();
        assertTrue(driver.runUntilScreen(AddCollectiveActivity.class, 5000));
        Activity add = driver.current();
        ((EditText) add.findViewById(R.id.edtx_name_00)).setText("Kolektif RT 05");
        // The category is picked before the group; each click opens FindDefActivity, and pick
        // returns only once this screen is current again.
        add.findViewById(R.id.rvly_category_00).performClick();
        pick(add, "PDAM");
        add.findViewById(R.id.rvly_group_00).performClick();
        pick(add, "PDAM Kota Contoh");
        // Each member goes through the dialog that imvw_add_00 opens, and the newest dialog is the
        // one filled in.
        for (String[] m : new String[][]{{"Pak Ahmad", "1000001"}, {"Bu Sri", "1000002"}}) {
            add.findViewById(R.id.imvw_add_00).performClick();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.edtx_name_00)).setText(m[0]);
            ((EditText) d.findViewById(R.id.edtx_account_00)).setText(m[1]);
            AppDriver.tap(d.findViewById(R.id.mrly_save_00));
        }
        AppDriver.tap(add.findViewById(R.id.mrly_save_00));
        // The wait covers both member documents and the closed screen together; the single
        // COLLECTIVE document is then read by its first key.
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_MEMBER").length() == 2 && add.isFinishing(), 10000));
        JSONObject c = docs("COLLECTIVE").getJSONObject(docs("COLLECTIVE").keys().next());
        assertEquals("Kolektif RT 05", c.getString("name"));
        assertEquals("ZON1001", c.getString("zonid"));

        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05"));
        // Deleting asks for confirmation, and the yes button is expected to remove the collective
        // and its member documents alike.
        choose("Hapus Data");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_yes_00));
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE").length() == 0 && docs("COLLECTIVE_MEMBER").length() == 0, 10000));
    }
    /** Checks both members' bills, pays them together from the deposit, then the month's history and the review prompt. */
    @Test
    public void payACollectiveFromTheDeposit() throws Exception {
        seedCollective();
        AppDriver.balanceShown("ZON1001");
        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05"));
        choose("Bayar Kolektif");
        android.app.Dialog again = ShadowDialog.getLatestDialog(); // when checked this month already: check again
        if (again != null && again.isShowing() && again.findViewById(R.id.mrly_reload_00) != null) AppDriver.tap(again.findViewById(R.id.mrly_reload_00));
        assertTrue(driver.describe(), driver.runUntilScreen(InquiryMemberActivity.class, 5000));
        AppDriver.tap(driver.current().findViewById(R.id.mrly_check_00));
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CollectiveDialog, 5000));
        android.app.Dialog check = ShadowDialog.getLatestDialog();
        // The action button appears once the check finishes; the local collective's period
        // matching this month shows that the check was also recorded on the device before the flow
        // moves on.
        assertTrue(driver.runUntil(() -> check.findViewById(R.id.mrly_action_00).getVisibility() == View.VISIBLE && localPeriod().equals(month()), 10000));
        AppDriver.tap(check.findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(InquiryActivity.class, 5000));
        View inq = driver.current().getWindow().getDecorView();
        for (String n : new String[]{"Pak Ahmad", "Bu Sri"}) { // mark each bill to pay, scrolling to its row
            ((androidx.recyclerview.widget.RecyclerView) inq.findViewById(R.id.rcvw_data_00)).scrollToPosition(n.startsWith("Bu") ? 1 : 0);
            assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(inq, R.id.mrly_select_00, n) != null, 5000));
            AppDriver.tap(AppDriver.findInRow(inq, R.id.mrly_select_00, n));
            // Gives each selection 500 ms to settle before the next tap.
            driver.runUntil(() -> false, 500);
        }
        AppDriver.tap(driver.current().findViewById(R.id.mrly_pay_00));
        // Confirms the payment dialog, which then asks for the PIN.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_ok_00));
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.renretor.chipsakti.account.pin.PincheckWindow
                && ShadowDialog.getLatestDialog().isShowing(), 10000)); // the PIN pad
        driver.typePin("123456");
        // Allows up to 15 s for the payment to finish, which the result dialog's visible action
        // button shows.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mrly_action_00) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.mrly_action_00).getVisibility() == View.VISIBLE, 15000));
        // The expected balance comes from the orders the server recorded: 500000 less the sum of
        // their totals must equal ZON1001's balance afterwards.
        long total = 0;
        for (int i = 0; i < State.arr("orders").length(); i++) total += State.arr("orders").getJSONObject(i).getLong("total");
        assertEquals(500000 - total, State.balanceOf("ZON1001"));
        assertTrue(total > 125000);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(PaymentActivity.class, 5000));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("2 Member") && driver.describe().contains("Pak Ahmad")
                && driver.describe().contains("Member (2)"), 5000)); // each member's paid result
        // Exactly one history document is expected, holding both members' entries and stamped with
        // the current month.
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_HISTORY").length() == 1, 5000));
        JSONObject h = docs("COLLECTIVE_HISTORY").getJSONObject(docs("COLLECTIVE_HISTORY").keys().next());
        assertEquals(2, new org.json.JSONArray(h.getString("data")).length());
        assertEquals(month(), h.getString("period"));
    }

    /** Kolektif RT 05 (PDAM) with Pak Ahmad 1000001 and Bu Sri 1000002, written as AddCollectiveActivity.save writes it. */
    void seedCollective() throws Exception {
        CollectiveFB fb = new CollectiveFB(); // as AddCollectiveActivity.save writes it
        fb.zonid = "ZON1001"; fb.category_id = "8"; fb.group_id = "801"; fb.group_name = "PDAM Kota Contoh"; fb.name = "Kolektif RT 05"; fb.description = "PDAM"; fb.id = "ZON1001C1";
        fb.save();
        // The member ids M1 and M2 are fixed so that later tests can address them: M2 in
        // editACollective and M1 in aNewBillCheckUnpicksTheMember.
        for (String[] m : new String[][]{{"M1", "Pak Ahmad", "1000001"}, {"M2", "Bu Sri", "1000002"}}) {
            CollectiveMemberFB mf = new CollectiveMemberFB();
            mf.id = m[0]; mf.name = m[1]; mf.number = m[2]; mf.collective = fb.id; mf.zonid = "ZON1001";
            mf.save();
        }
        // The seed waits until both members are in the collection, so callers start from a
        // complete collective.
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_MEMBER").length() == 2, 5000));
    }

    /** A member picked to pay is no longer picked after a new bill check, here as in Firestore. */
    @Test
    public void aNewBillCheckUnpicksTheMember() throws Exception {
        seedCollective();
        android.content.Context app = RuntimeEnvironment.getApplication();
        boolean[] done = {false};
        CollectiveMemberFB fb = new CollectiveMemberFB();
        // One listener serves three calls in a row; done is reset before each call so that every
        // wait sees that call's own callback.
        fb.setOnReadListener(() -> done[0] = true);
        fb.getAll(app); // the members' local rows
        assertTrue(driver.runUntil(() -> done[0], 5000));
        done[0] = false;
        // Picks M1 for payment; a new inquiry on M1 is then expected to clear that pick in the
        // local table.
        fb.markAsPaid(app, "M1", 1);
        assertTrue(driver.runUntil(() -> done[0], 5000));
        done[0] = false;
        fb.updateInquiry(app, "M1", "{}", new java.util.Date(), 200);
        assertTrue(driver.runUntil(() -> done[0], 5000));
        com.renretor.chipsakti.connection.database.table.CollectiveMemberDB m = new com.renretor.chipsakti.connection.database.table.CollectiveMemberDB();
        // Reads M1 back from the local database, where a markPaid of 0 means the member is not
        // picked.
        m.getData(app, "M1");
        assertEquals(0, m.markPaid);
    }

    /** Opens the seeded collective's edit screen from the list of collectives. */
    private Activity editSeededCollective() throws Exception {
        seedCollective();
        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05"));
        choose("Edit Data");
        assertTrue(driver.runUntilScreen(EditCollectiveActivity.class, 5000));
        return driver.current();
    }

    @Test
    public void editACollective() throws Exception {
        Activity edit = editSeededCollective();
        ((EditText) edit.findViewById(R.id.edtx_name_00)).setText("Kolektif RT 06");
        View root = edit.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Bu Sri") != null, 5000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Bu Sri"));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtx_account_00)).setText("1000003");
        AppDriver.tap(d.findViewById(R.id.mrly_save_00));
        AppDriver.tap(edit.findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntil(() -> edit.isFinishing(), 10000));
        // The collective and its member are written to the stand-in by separate calls.
        assertTrue(driver.runUntil(() -> {
            JSONObject c = docs("COLLECTIVE").optJSONObject("ZON1001C1"), m = docs("COLLECTIVE_MEMBER").optJSONObject("M2");
            return c != null && m != null && "Kolektif RT 06".equals(c.optString("name")) && "1000003".equals(m.optString("number"));
        }, 10000));
        // Saving returns to the list, which must then show the new name.
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 5000));
        View back = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findInRow(back, R.id.mrly_select_00, "Kolektif RT 06") != null, 10000));
    }

    /** Picking another category drops the group chosen for the old one, also from what is saved. */
    @Test
    public void newCategoryDropsTheOldGroup() throws Exception {
        Activity edit = editSeededCollective();
        edit.findViewById(R.id.rvly_category_00).performClick();
        // Telkom is expected to save as category 9, and the old group 801 as an empty group_id.
        pick(edit, "Telkom");
        AppDriver.tap(edit.findViewById(R.id.mrly_save_00));
        assertTrue(driver.runUntil(() -> edit.isFinishing(), 10000));
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE").optJSONObject("ZON1001C1") != null
                && "9".equals(docs("COLLECTIVE").optJSONObject("ZON1001C1").optString("category_id")), 10000));
        assertEquals("", docs("COLLECTIVE").getJSONObject("ZON1001C1").optString("group_id"));
    }

    /** The history shows the chosen month's payments only (COLLECTIVE_HISTORY as PaymentDialog.saveHistory writes it). */
    @Test
    public void monthlyHistory() throws Exception {
        seedCollective();
        // Forty days back always falls in an earlier month, because no month has more than 31
        // days: from the 31st it lands in the previous month, and from the 1st in the month before
        // that.
        String last = new java.text.SimpleDateFormat("yyyy-MM", new java.util.Locale("id")).format(new java.util.Date(System.currentTimeMillis() - 40L * 86400000));
        // A bare, fully set-up Activity serves only as the argument that save takes.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] p : new String[][]{{month(), "Pak Ahmad"}, {last, "Bu Sri"}}) {
            CollectiveHistoryFB h = new CollectiveHistoryFB();
            h.collective = "ZON1001C1"; h.zonid = "ZON1001"; h.period = p[0];
            // Each record's data is the JSON array of paid bills; only the name differs between
            // the two, so the name shown tells which month's record was listed.
            h.data = "[{\"invoice_number\":\"1005\",\"invoice_id\":1005,\"invoice_detail_id\":1006,\"bill\":85000,\"admin\":2500,\"name\":\"" + p[1] + "\",\"customer_id\":\"M1\"}]";
            h.save(any);
        }
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_HISTORY").length() == 2, 5000));
        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05") != null, 10000));
        AppDriver.tap(AppDriver.findInRow(root, R.id.mrly_select_00, "Kolektif RT 05"));
        choose("Histori Pembayaran");
        assertTrue(driver.runUntilScreen(HistoryActivity.class, 5000));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().contains("Pak Ahmad"), 5000));
        // Bu Sri's record belongs to an earlier month, so it must not appear under the current
        // month that the screen shows first.
        assertFalse(driver.describe().contains("Bu Sri"));
    }

    /** After a bill check (InquiryActivity leaves the review flag on yesterday) the next visit asks for a review, once. */
    @Test
    public void reviewPromptAfterABillCheck() throws Exception {
        seedCollective();
        new FlagDB().input(RuntimeEnvironment.getApplication(), GlobalData.FLAG_REVIEW_COLLECTIVE, "01-01-00");
        openCollectives();
        assertTrue(driver.runUntilScreen(MainCollectiveActivity.class, 10000));
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("ReviewDialog"), 10000));
        android.app.Dialog r = ShadowDialog.getLatestDialog();
        AppDriver.tap(r.findViewById(R.id.mrly_send_00)); // nothing chosen: nothing sent
        ((android.widget.RadioButton) r.findViewById(R.id.rdbt_option_00)).setChecked(true);
        ((EditText) r.findViewById(R.id.edtx_command_00)).setText("Sangat membantu");
        AppDriver.tap(r.findViewById(R.id.mrly_send_00));
        // The review is expected as one COLLECTIVE_REVIEW document with the dialog closed; the
        // checked option is stored as useful true.
        assertTrue(driver.runUntil(() -> docs("COLLECTIVE_REVIEW").length() == 1 && !r.isShowing(), 5000));
        JSONObject v = docs("COLLECTIVE_REVIEW").getJSONObject(docs("COLLECTIVE_REVIEW").keys().next());
        assertEquals("ZON1001", v.getString("zonid"));
        assertTrue(v.getBoolean("useful"));
        assertEquals("Sangat membantu", v.getString("review"));
    }

    /** A review that cannot be saved (the server is gone) keeps the dialog open, with no thanks shown. */
    @Test
    public void unsavedReviewKeepsTheDialog() throws Exception {
        seedCollective();
        new FlagDB().input(RuntimeEnvironment.getApplication(), GlobalData.FLAG_REVIEW_COLLECTIVE, "01-01-00");
        openCollectives();
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("ReviewDialog"), 10000));
        android.app.Dialog r = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) r.findViewById(R.id.rdbt_option_00)).setChecked(true);
        // Stopping the server while the dialog is up makes the send fail; tearDown then stops it a
        // second time.
        StandIn.stop();
        AppDriver.tap(r.findViewById(R.id.mrly_send_00));
        // The failure toast is awaited first, then the dialog must still be showing.
        assertTrue(driver.runUntil(() -> "Failed save to firebase database".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(r.isShowing());
    }

    /**
     * The current month as yyyy-MM, the form that history periods and the local period are
     * compared in here.
     */
    static String month() {
        return new java.text.SimpleDateFormat("yyyy-MM", new java.util.Locale("id")).format(new java.util.Date());
    }

    /**
     * The period held by the local copy of collective ZON1001C1, as filled in by getData.
     */
    static String localPeriod() {
        CollectiveDB c = new CollectiveDB();
        c.getData(RuntimeEnvironment.getApplication(), "ZON1001C1");
        return c.period;
    }

    /** The customers tab's collectives button (it reads the member's COLLECTIVE documents first). */
    void openCollectives() throws Exception {
        // Each call starts a new HomeActivity, so it also works after the collective screens have
        // closed; the 2 s pause lets the tab settle before the button is tapped.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.current().findViewById(R.id.lnly_menu_02).performClick();
        driver.runUntil(() -> false, 2000);
        AppDriver.tap(driver.current().findViewById(R.id.mrly_collect_00));
    }

    /** Picks the row showing text on the FindDefActivity the caller opened, and waits to be back. */
    void pick(Activity caller, String text) throws Exception {
        // Picker rows are matched by the text shown under mrly_root_00, and the final wait ends
        // only when caller is current again, so the next step acts on it.
        assertTrue(driver.runUntilScreen(FindDefActivity.class, 10000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.describe(), driver.runUntil(() -> AppDriver.findShown(root, R.id.mrly_root_00, text) != null, 5000));
        AppDriver.tap(AppDriver.findShown(root, R.id.mrly_root_00, text));
        assertTrue(driver.runUntil(() -> driver.current() == caller, 5000));
    }

    /** Taps an option of the popup menu (contact/collective/chooser/OptionChooser) shown last. */
    @SuppressWarnings("unchecked")
    void choose(String text) throws Exception {
        // Waits half a second first so the popup is up before the windows are searched.
        driver.runUntil(() -> false, 500);
        // Popup menus live in a window of their own, outside the activity's view tree, so every
        // window's root view is fetched by reflection from the hidden WindowManagerGlobal
        // singleton.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (View w : (java.util.List<View>) g.getClass().getMethod("getWindowViews").invoke(g)) {
            // Each window is measured at exactly 480 wide and at most 800 high, then laid out, so
            // its rows have a size before the search.
            w.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            w.layout(0, 0, 480, w.getMeasuredHeight());
            View o = AppDriver.findShown(w, R.id.rvly_options_00, text);
            // When no shown view matches, the row lookup is tried as a fallback.
            if (o == null) o = AppDriver.findInRow(w, R.id.rvly_options_00, text);
            if (o != null) {
                o.performClick();
                return;
            }
        }
        // Reached only when no window holds the option.
        throw new AssertionError("no option " + text);
    }
}
