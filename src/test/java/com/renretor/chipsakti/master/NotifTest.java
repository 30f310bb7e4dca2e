/*
 * Sends the app's MESSAGE_NOTIF broadcast, limited to the app's own package, while a screen is or
 * has been alive, with the StandIn server running. The first two tests expect notification id 11
 * in the notification manager's shadow, carrying the broadcast's text. The first also checks the
 * Title, that a tap opens HomeActivity through an immutable pending intent, and that an ORDERS
 * broadcast was sent. The last test runs a screen through to destroyed and expects no notification
 * within a second.
 */
package com.renretor.chipsakti.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.remittance.MenuTransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import standin.StandIn;
import standin.run.AppDriver;

/** J5: a MESSAGE_NOTIF broadcast becomes an in-app notification; a TRANSAKSI one also refreshes the orders. */
@RunWith(RobolectricTestRunner.class)
public class NotifTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    /**
     * Unlike the other files, sign-in is left to each test.
     */
    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    @Test public void messageBroadcastIsPostedAsNotification() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // setPackage keeps the broadcast to the app's own receivers; Data is an empty JSON object.
        home.sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF").setPackage(home.getPackageName())
                .putExtra("Title", "Transaksi Berhasil").putExtra("Message", "Pulsa 5.000 terkirim").putExtra("Data", "{}"));
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after sendBroadcast returns, so slot 11 is polled for up
        // to 3000 ms.
        assertTrue(driver.runUntil(() -> shadowOf(nm).getNotification(11) != null, 3000));
        Notification n = shadowOf(nm).getNotification(11);
        assertEquals("Transaksi Berhasil", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pulsa 5.000 terkirim", n.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent shows which screen a tap on the notification opens.
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        // Looks through every broadcast the application recorded for one with the action ORDERS,
        // sent besides the notification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "ORDERS".equals(i.getAction())));
    }

    @Test public void messageWithoutTitleIsPosted() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // No Title extra is sent; only the message text is checked.
        home.sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF").setPackage(home.getPackageName())
                .putExtra("Message", "Saldo bonus masuk").putExtra("Data", "{}"));
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(driver.runUntil(() -> shadowOf(nm).getNotification(11) != null, 3000));
        assertEquals("Saldo bonus masuk", shadowOf(nm).getNotification(11).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test public void aClosedScreenNoLongerTakesTheBroadcast() throws Exception {
        AppDriver.signedInAs("ZON1001");
        // The whole lifecycle runs through destroy, so a receiver the screen registered should be
        // gone before the broadcast is sent.
        Activity screen = Robolectric.buildActivity(MenuTransferActivity.class).setup().pause().stop().destroy().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF").setPackage(screen.getPackageName())
                .putExtra("Title", "Transaksi Berhasil").putExtra("Message", "Pulsa 5.000 terkirim").putExtra("Data", "{}"));
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // runUntil returns false if the condition never holds in time, so the assertion needs the
        // full 1000 ms to pass with no notification.
        assertFalse(driver.runUntil(() -> shadowOf(nm).getNotification(11) != null, 1000));
    }
}
