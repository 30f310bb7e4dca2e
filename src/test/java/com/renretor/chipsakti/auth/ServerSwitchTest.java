/*
 * Covers two hidden settings editors. The first test clicks the phone screen's body seven times to
 * open UrlWindow, checks that a wrong passcode is cleared and that the accepted one leads to
 * UrlActivity. It then picks a server row and checks that host, port and SSL flag are written to
 * MyPreference. The second test long-presses the chat header on Home to open the chat UrlWindow
 * and checks that the typed socket URL and path are saved.
 */
package com.renretor.chipsakti.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.pref.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.run.AppDriver;

/** J4: the hidden server switch (seven taps + passcode) and the chat socket editor. */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    @Test public void sevenTapsAndPasscodeOpenTheServerListWhichWritesTheChoice() throws Exception {
        Activity phone = driver.start(new Intent(RuntimeEnvironment.getApplication(), PhoneChekActivity.class));
        // After exactly seven clicks the latest dialog must be the server UrlWindow.
        for (int i = 0; i < 7; i++) phone.findViewById(R.id.ctly_body_00).performClick();
        Dialog w = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(w), w instanceof UrlWindow);
        EditText pass = w.findViewById(R.id.edtx_password_00);
        pass.setText("12345678");
        // A wrong eight-digit code is cleared as soon as it is set, with no button press, so the
        // check runs on text change.
        assertEquals("", pass.getText().toString());
        // The accepted code moves on to UrlActivity by itself, again without any button.
        pass.setText("20190701");
        assertTrue(driver.describe(), driver.runUntilScreen(UrlActivity.class, 5000));
        Activity urls = driver.current();
        // The rows load after the screen opens, so the test waits up to 5000 ms for the labelled
        // row before clicking it.
        driver.runUntil(() -> AppDriver.findInRow(urls.getWindow().getDecorView(), R.id.rvly_body_00, "Stand-in") != null, 5000);
        AppDriver.findInRow(urls.getWindow().getDecorView(), R.id.rvly_body_00, "Stand-in").performClick();
        // Choosing a row stores host, port and SSL flag as strings under BASE_URL, BASE_PORT and
        // USE_SSL.
        assertEquals("127.0.0.1", MyPreference.getString(urls, "BASE_URL"));
        assertEquals("50051", MyPreference.getString(urls, "BASE_PORT"));
        assertEquals("0", MyPreference.getString(urls, "USE_SSL"));
        // Waits for a toast to appear after the choice; its text is not asserted.
        driver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 8000);
    }

    @Test public void chatHeaderLongPressEditsTheSocketAddress() throws Exception {
        AppDriver.signedInAs("ZON1001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), com.renretor.chipsakti.home.HomeActivity.class));
        // The bottom menu's chat item is clicked so that the chat header exists before it is
        // long-pressed.
        home.findViewById(R.id.menu_bottom_00).findViewById(R.id.lnly_menu_03).performClick();
        driver.runUntil(() -> AppDriver.find(home.getWindow().getDecorView(), R.id.rvly_header_00) != null, 3000);
        AppDriver.find(home.getWindow().getDecorView(), R.id.rvly_header_00).performLongClick();
        Dialog w = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(w), w instanceof com.renretor.chipsakti.chat.UrlWindow);
        ((EditText) w.findViewById(R.id.edtx_url_00)).setText("http://10.0.0.9:3000");
        ((EditText) w.findViewById(R.id.edtx_path_00)).setText("/chat/socket.io/");
        AppDriver.tap(w.findViewById(R.id.mrly_send_00));
        // Saving happens on the send tap, and the values are read back from preferences through
        // the Home activity.
        assertEquals("http://10.0.0.9:3000", MyPreference.getString(home, "SOCKET_URL"));
        assertEquals("/chat/socket.io/", MyPreference.getString(home, "SOCKET_PATH"));
    }
}
