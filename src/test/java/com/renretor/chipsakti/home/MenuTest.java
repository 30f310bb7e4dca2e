/*
 * Checks that the home grid, built from the theme that up loads before home starts, opens the
 * screen each menu names. It also checks that every prepaid and postpaid product code maps to a
 * menu whose activity the manifest registers. tile waits up to 8 s for a labelled tile in the
 * current window and fails with a description of the screen if none appears. The last test goes
 * through the Lainnya tile to AllMenuActivity, toggles its edit mode, checks the saved setting and
 * opens another menu.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.home.category.AllMenuActivity;
import com.renretor.chipsakti.home.favorite.FavoriteHolder;
import com.renretor.chipsakti.themeapps.MainMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;
import standin.run.AppDriver;

/** J7: the home grid built from the server theme opens the screen each menu names; AllMenuActivity edits the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MenuTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    @Before public void up() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
        driver.loadTheme();
    }
    @After public void down() { StandIn.stop(); }

    View tile(String name) throws Exception {
        View[] t = {null};
        driver.runUntil(() -> (t[0] = AppDriver.findInRow(driver.current().getWindow().getDecorView(), R.id.mrly_select_00, name)) != null, 8000);
        assertNotNull(name + " tile: " + driver.describe(), t[0]);
        return t[0];
    }

    @Test public void homeGridTileOpensTheScreenItsMenuNames() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.tap(tile("PDAM"));
        assertTrue(driver.describe(), driver.runUntilScreen(com.renretor.chipsakti.trans.bpjs.ProductActivity.class, 5000));
        // The category extra tells the product screen which list to show, and the PDAM tile must
        // pass 8.
        assertEquals("8", driver.current().getIntent().getStringExtra("category"));
    }

    /** Every product code the app knows has a menu (grid row or favourite) whose screen is registered. */
    @Test public void everyProductCategoryHasAReachableMenu() {
        Map<String, String> screens = new HashMap<>();
        // Grid menus and favourites are merged into one code-to-activity map; a favourite with the
        // same code overwrites the grid entry, which is enough because only existence is checked.
        for (GroupProductDB m : new MainMenu(RuntimeEnvironment.getApplication()).getMainMenu()) screens.put(m.code, m.activity);
        for (FavoriteHolder f : new MainMenu(RuntimeEnvironment.getApplication()).getFavorit(RuntimeEnvironment.getApplication())) screens.put(f.code, f.activity);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String[] codes : new String[][]{CategoryProduct.PREPAID, CategoryProduct.POSTPAID})
            for (String code : codes) {
                assertNotNull("no menu for " + code, screens.get(code));
                // The activity name is stored relative to the package, so the package and a dot
                // are put in front; resolveActivity returns null when no manifest entry matches.
                assertNotNull(code + " " + screens.get(code), new Intent().setClassName(pkg, pkg + "." + screens.get(code))
                        .resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
    }

    @Test public void allMenuScreenOpensFromLainnyaEditsAndOpensAMenu() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.tap(tile("Lainnya"));
        assertTrue(driver.describe(), driver.runUntilScreen(AllMenuActivity.class, 5000));
        Activity all = driver.current();
        AppDriver.tap(all.findViewById(R.id.mrly_change_00));
        // The first tap switches to edit mode, shown by a Save label on the screen; the second tap
        // saves.
        assertTrue(driver.describe().contains("Save"));
        AppDriver.tap(all.findViewById(R.id.mrly_change_00));
        // After saving, PREF_SETTING_MENU reads 1.
        assertEquals(1, MyPreference.getInt(all, "PREF_SETTING_MENU"));
        AppDriver.tap(tile("Wifi.id"));
        assertTrue(driver.describe(), driver.runUntilScreen(com.renretor.chipsakti.trans.wifiid.MainWifiidActivity.class, 5000));
    }
}
