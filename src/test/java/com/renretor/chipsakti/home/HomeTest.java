package com.renretor.chipsakti.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renretor.chipsakti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

/** J5/J6: the home dashboard shows the server's balance and the bottom menu switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); }
    @After public void down() { StandIn.stop(); }

    @Test public void dashboardShowsBalanceAndBottomMenuSwitchesTabs() throws Exception {
        AppDriver.signedInAs("ZON1001");
        standin.State.member("ZON1001").put("saldo", 123456);
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TextView balance = home.findViewById(R.id.txvw_balance_00);
        assertTrue(driver.describe(), driver.runUntil(() -> "123.456".equals(balance.getText().toString()), 10000));
        View menu = home.findViewById(R.id.menu_bottom_00);
        menu.findViewById(R.id.lnly_menu_01).performClick();
        driver.runUntil(() -> false, 500);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("order"));
        menu.findViewById(R.id.lnly_menu_04).performClick();
        driver.runUntil(() -> false, 500);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("Account"));
    }

    @Test public void homeAsksToTurnOnAutomaticTime() throws Exception {
        AppDriver.signedInAs("ZON1001");
        android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0);
        FragmentActivity home = (FragmentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        android.app.Dialog[] prompt = {null};
        assertTrue(driver.runUntil(() -> (prompt[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SettingTimeWindow).findFirst().orElse(null)) != null, 3000));
        prompt[0].findViewById(R.id.mrly_next_00).performClick();
        assertTrue(android.provider.Settings.ACTION_DATE_SETTINGS.equals(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getAction()));
    }
}
