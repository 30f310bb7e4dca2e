/*
 * End-to-end tests of the chat inbox under Robolectric. Each test starts StandIn on PORT, points
 * the app at it as the signed-in member ZON1001, and seeds the shared State arrays. It then drives
 * the screens through AppDriver and checks both the screen text and what State holds afterwards.
 * Topics are created by calling ResolutionCenterSvc.CreateTopic directly, then edited in place, so
 * the listing serves those edits. Every wait goes through driver.runUntil with a time limit, so a
 * screen that never appears fails its assertTrue instead of hanging.
 */
package com.renretor.chipsakti.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.inbox.group.GroupView;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.chat.question.DepositActivity;
import com.renretor.chipsakti.chat.question.QuestionActivity;
import com.renretor.chipsakti.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the conversation list gets room
public class ChatJobTest {
    /**
     * Read from the standin.port system property, falling back to 50061 when it is unset. The same
     * value is given to StandIn and to the app.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The server is started, then the app's address is set, then the member is signed in, all
        // before any test launches an activity.
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        // Stopped after every test; each setUp starts it again on the same PORT.
        StandIn.stop();
    }

    @Test
    public void newTopicAboutATransactionGetsTheOfficersAnswer() throws Exception {
        // An invoice of ZON1001 with invoice_id_detail 77 and product name Pulsa 10K. The
        // assertions below expect the topic title to be that name, a space and the customer_id,
        // and expect 77 to come back under data.invoice_detail_id, whose key words are ordered
        // differently.
        State.arr("invoices").put(new JSONObject().put("zonid", "ZON1001").put("status", 4).put("invoice_id_detail", 77)
                .put("customer_id", "081234567890").put("created_at", State.now())
                .put("product_detail", new JSONObject().put("id", "P1").put("name", "Pulsa 10K")));
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The condition never holds, so this only lets the home screen run for 1000 ms; the false
        // result is ignored.
        driver.runUntil(() -> false, 1000);
        home.findViewById(R.id.lnly_menu_03).performClick();
        // After the click on lnly_menu_03, mrly_create_00 appearing is the sign that the inbox is
        // shown.
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.mrly_create_00) != null, 3000));
        home.findViewById(R.id.mrly_create_00).performClick();
        // The latest dialog is the one that mrly_create_00 opened; mrly_trans_00 in it leads to
        // QuestionActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_trans_00).performClick();
        assertTrue(driver.runUntilScreen(QuestionActivity.class, 3000));
        ((TabLayout) driver.current().findViewById(R.id.tab_view_00)).getTabAt(1).select();
        // AppDriver.find searches the whole decor view, so a row inside the tab's list is found
        // once that list has loaded.
        assertTrue(driver.runUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), R.id.mrly_action_00) != null, 5000));
        AppDriver.find(driver.current().getWindow().getDecorView(), R.id.mrly_action_00).performClick();
        assertTrue(driver.runUntilScreen(ChatActivity.class, 3000));
        Activity chat = driver.current();
        ((EditText) chat.findViewById(R.id.edtx_chat_00)).setText("Pulsa belum masuk");
        chat.findViewById(R.id.mrly_send_00).performClick();
        // Sending the first text is what creates the topic in State, so exactly one must exist
        // before its fields are read.
        assertTrue(driver.runUntil(() -> State.arr("topics").length() == 1, 5000));
        JSONObject topic = State.arr("topics").getJSONObject(0);
        assertEquals("Pulsa 10K 081234567890", topic.getString("title"));
        assertEquals(77, topic.getJSONObject("data").getInt("invoice_detail_id"));
        // Once the live channel is up, the officer's answer to the next text arrives over the socket.io peer.
        assertTrue(driver.runUntil(() -> chat.findViewById(R.id.imvw_status_00).getVisibility() == View.VISIBLE, 8000));
        ((EditText) chat.findViewById(R.id.edtx_chat_00)).setText("Mohon dicek");
        chat.findViewById(R.id.mrly_send_00).performClick();
        // describe() gives the screen's text; the answer expected here quotes the text just sent.
        assertTrue(driver.runUntil(() -> driver.describe().contains("pesan \"Mohon dicek\" sedang kami periksa"), 8000));
        chat.findViewById(R.id.mrly_back_00).performClick();
        // The same home instance must become current again, not a new HomeActivity.
        assertTrue(driver.runUntil(() -> driver.current() == home, 3000));

        // Back in the inbox (opened again from the menu), the topic opens with the conversation from the server.
        home.findViewById(R.id.lnly_menu_03).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_action_00) != null, 5000));
        AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_action_00).performClick();
        // A ChatActivity other than chat shows the topic was reopened, so the next wait proves the
        // exchange came back from the server rather than from the old screen.
        assertTrue(driver.runUntil(() -> driver.current() != chat && driver.current() instanceof ChatActivity, 3000));
        assertTrue(driver.runUntil(() -> driver.describe().contains("pesan \"Mohon dicek\" sedang kami periksa"), 5000));
    }

    @Test
    public void newTopicAboutADeposit() throws Exception {
        // A deposit of 100123 to BCA. The title below is only checked to start with Deposit BCA
        // 100, which leaves the formatting of the remaining digits open.
        State.arr("deposits").put(new JSONObject().put("zonid", "ZON1001").put("invoice_number", "DEP9").put("total", 100123).put("name", "BCA")
                .put("account_number", "1234567890").put("created_at", State.now()).put("expired_at", State.now()).put("payment_status", 3));
        Activity home = openInbox();
        home.findViewById(R.id.mrly_create_00).performClick();
        // mrly_topup_00 in the create dialog leads to DepositActivity.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mrly_topup_00));
        assertTrue(driver.runUntilScreen(DepositActivity.class, 3000));
        assertTrue(driver.runUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), R.id.mrly_action_00) != null, 5000));
        AppDriver.tap(AppDriver.find(driver.current().getWindow().getDecorView(), R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(ChatActivity.class, 3000));
        Activity chat = driver.current();
        ((EditText) chat.findViewById(R.id.edtx_chat_00)).setText("Saldo belum masuk");
        chat.findViewById(R.id.mrly_send_00).performClick();
        assertTrue(driver.runUntil(() -> State.arr("topics").length() == 1, 5000));
        JSONObject topic = State.arr("topics").getJSONObject(0);
        // Type 2 is expected for a deposit topic, against type 1 given to topics made by the topic
        // helper below.
        assertEquals(2, topic.getInt("type"));
        assertTrue(topic.getString("title").startsWith("Deposit BCA 100"));
        assertEquals("DEP9", topic.getJSONObject("data").getString("invoice_number"));
    }

    /** Opening a topic from the inbox clears its unread mark and shows its messages. */
    @Test
    public void openATopicReadsIt() throws Exception {
        // Creating it through topic() gives it one unread message, as the next assertion checks.
        JSONObject t = topic("Saldo terpotong", State.now());
        assertEquals(1, t.getInt("unread_message"));
        Activity home = openInbox();
        assertTrue(driver.runUntil(() -> AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_action_00) != null, 5000));
        AppDriver.tap(AppDriver.find(home.getWindow().getDecorView(), R.id.mrly_action_00));
        assertTrue(driver.runUntilScreen(ChatActivity.class, 3000));
        // t is the object State holds, so the server marking the topic read shows here as
        // unread_message dropping from 1 to 0.
        assertTrue(driver.runUntil(() -> t.optInt("unread_message") == 0 && driver.describe().contains("laporan Anda sudah kami terima"), 5000));
    }

    /** Closed topics of the last 30 days show first; a date range from DateRangeActivity lists older ones. */
    @Test
    public void historyByDateRange() throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar old = java.util.Calendar.getInstance();
        // Forty days back puts Lama outside the 30-day window the history opens with, while Baru,
        // created now, falls inside it.
        old.add(java.util.Calendar.DATE, -40);
        closed(topic("Lama", f.format(old.getTime())), "0811111");
        closed(topic("Baru", State.now()), "0822222");
        Activity home = openInbox();
        home.findViewById(R.id.mrly_history_00).performClick();
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.chat.history.HistoryActivity.class, 3000));
        Activity history = driver.current();
        View root = history.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.txvw_phone_00, "0822222") != null, 5000));
        // Checked only after 0822222 appears, so the older topic is known to be left out of the
        // first list, not merely still loading.
        assertTrue(AppDriver.findShown(root, R.id.txvw_phone_00, "0811111") == null);
        AppDriver.tap(history.findViewById(R.id.mrly_filter_00));
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.report.mutation.DateRangeActivity.class, 3000));
        Activity range = driver.current();
        // One DatePicker serves both ends of the range, so each updateDate comes after the click
        // on the field it is meant to set.
        android.widget.DatePicker picker = range.findViewById(R.id.dtpk_date_00);
        range.findViewById(R.id.txvw_start_00).performClick();
        // old was 40 days back, so minus 2 gives a start 42 days back.
        old.add(java.util.Calendar.DATE, -2);
        // Calendar.MONTH is 0-based, which is what DatePicker.updateDate expects.
        picker.updateDate(old.get(java.util.Calendar.YEAR), old.get(java.util.Calendar.MONTH), old.get(java.util.Calendar.DAY_OF_MONTH));
        range.findViewById(R.id.txvw_end_00).performClick();
        // Plus 4 from 42 days back gives an end 38 days back. That range covers Lama at 40 days
        // and leaves out Baru at today.
        old.add(java.util.Calendar.DATE, 4);
        picker.updateDate(old.get(java.util.Calendar.YEAR), old.get(java.util.Calendar.MONTH), old.get(java.util.Calendar.DAY_OF_MONTH));
        range.findViewById(R.id.bbtn_apply_00).performClick();
        assertTrue(driver.runUntil(() -> driver.current() == history && AppDriver.findShown(root, R.id.txvw_phone_00, "0811111") != null
                && AppDriver.findShown(root, R.id.txvw_phone_00, "0822222") == null, 5000));
    }

    /** A closed topic without an officer does not hide the topics listed after it. */
    @Test
    public void historyListsTopicsAfterOneWithoutOfficer() throws Exception {
        JSONObject none = topic("Tanpa petugas", State.now());
        // put returns the same object, so closed() receives the topic with officer_profile set to
        // JSON null.
        closed(none.put("officer_profile", JSONObject.NULL), "0833333");
        closed(topic("Baru", State.now()), "0822222");
        Activity home = openInbox();
        home.findViewById(R.id.mrly_history_00).performClick();
        assertTrue(driver.runUntilScreen(com.renretor.chipsakti.chat.history.HistoryActivity.class, 3000));
        View root = driver.current().getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, R.id.txvw_phone_00, "0822222") != null, 5000));
    }

    /** Two reloads of the inbox that overlap still list each topic once. */
    @Test
    public void overlappingInboxLoadsListATopicOnce() throws Exception {
        // The data object put here carries the customer_id that the count below searches the
        // screen for.
        topic("Saldo terpotong", State.now()).put("data", new JSONObject().put("customer_id", "0844444"));
        // sharedActivity is a static field, so it is set to null before the inbox opens instead of
        // depending on a value set earlier.
        ChatActivity.sharedActivity = null;
        Activity home = openInbox();
        assertTrue(driver.runUntil(() -> driver.describe().contains("0844444"), 5000));
        // Two MESSAGE_COMPLAINT broadcasts sent back to back start two inbox reloads that overlap.
        // The following runUntil gives both 2000 ms to finish.
        home.sendBroadcast(new Intent("MESSAGE_COMPLAINT"));
        home.sendBroadcast(new Intent("MESSAGE_COMPLAINT"));
        driver.runUntil(() -> false, 2000);
        // Split with limit -1 keeps trailing empty parts, so the number of pieces minus one is the
        // number of occurrences, even when the text ends with the number. For example, a text with
        // one 0844444 splits into 2 pieces, giving 1.
        assertEquals(1, driver.describe().split("0844444", -1).length - 1);
    }

    /** Searching the inbox by a deposit's amount or product keeps that deposit's topic shown. */
    @Test
    public void inboxSearchFindsADepositByItsNominal() throws Exception {
        // The title has 100.123 with a dot. Neither query below, 100123 or lower-case saldo bca,
        // is a substring of it, so the row stays shown only through the data fields nominal and
        // product_name.
        topic("Deposit BCA 100.123", State.now()).put("type", 2).put("data", new JSONObject().put("nominal", 100123).put("product_name", "Saldo BCA"));
        Activity home = openInbox();
        assertTrue(driver.runUntil(() -> AppDriver.find(home.getWindow().getDecorView(), R.id.group_item_00) != null, 5000));
        // filter sets the GroupView's own visibility, which each assertion reads right after the
        // call.
        GroupView group = (GroupView) AppDriver.find(home.getWindow().getDecorView(), R.id.group_item_00);
        group.filter("100123");
        assertEquals(View.VISIBLE, group.getVisibility());
        group.filter("saldo bca");
        assertEquals(View.VISIBLE, group.getVisibility());
    }

    /**
     * Starts HomeActivity and lets it run 1000 ms, then clicks lnly_menu_03 and waits up to 3000
     * ms for mrly_create_00. The caller gets the home activity with the inbox shown.
     */
    private Activity openInbox() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.runUntil(() -> false, 1000);
        home.findViewById(R.id.lnly_menu_03).performClick();
        assertTrue(driver.runUntil(() -> home.findViewById(R.id.mrly_create_00) != null, 3000));
        return home;
    }

    /** A topic of ZON1001 as the server keeps one created from the app, with the officer's greeting unread. */
    private static JSONObject topic(String title, String created) throws Exception {
        // Calling CreateTopic gives the topic the fields the server sets when it creates one,
        // including the unread greeting.
        new standin.ResolutionCenterSvc().CreateTopic(new JSONObject().put("user", "ZON1001").put("title", title).put("type", 1)
                .put("topics_message", new JSONObject().put("message", title)));
        // The new topic is the last element of the array, and put returns that stored object, so a
        // caller's later edits change what the server lists.
        return State.arr("topics").getJSONObject(State.arr("topics").length() - 1).put("created_at", created);
    }

    private static void closed(JSONObject t, String customer) throws Exception {
        // Status 3 is the value RatingJobTest expects once a topic is finished. data is replaced
        // whole, so any fields it held before are dropped.
        t.put("status", 3).put("data", new JSONObject().put("customer_id", customer));
    }
}
