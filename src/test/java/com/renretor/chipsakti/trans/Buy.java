package com.renretor.chipsakti.trans;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.run.AppDriver;

/** What the prepaid tests share: a signed-in member on a purchase screen, and the taps of the P1 pipeline. */
class Buy {
    final AppDriver driver = new AppDriver();

    Activity open(String zonid, Class<? extends Activity> screen, String category) throws Exception {
        AppDriver.pointAppAt("127.0.0.1", 50061);
        AppDriver.signedInAs(zonid);
        AppDriver.balanceShown(zonid);
        // The menus (MENUS table) come with the theme, loaded at login as auth/OtpActivity does.
        driver.loadTheme();
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("category", category));
    }

    View root() {
        return driver.current().getWindow().getDecorView();
    }

    /** Taps the first shown view with this id on the screen, waiting for it to appear. */
    void tap(int id) throws Exception {
        driver.runUntil(() -> AppDriver.find(root(), id) != null, 5000);
        if (!AppDriver.click(root(), id)) throw new AssertionError("nothing to tap: " + driver.describe());
    }

    /** Taps the shown row (view with this id) that holds the text, waiting for it to appear. */
    void tapRow(int id, String text) throws Exception {
        View[] row = {null};
        driver.runUntil(() -> (row[0] = row(root(), id, text)) != null, 5000);
        if (row[0] == null) throw new AssertionError("no row " + text + ": " + driver.describe());
        // A ripple hands its click listener to its single child.
        (row[0] instanceof com.balysv.materialripple.MaterialRippleLayout ? ((ViewGroup) row[0]).getChildAt(0) : row[0]).performClick();
    }

    static View row(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && has(v, text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), id, text);
                if (r != null) return r;
            }
        return null;
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().toLowerCase().contains(text.toLowerCase())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    void type(int id, String text) {
        ((EditText) driver.current().findViewById(id)).setText(text);
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last shown dialog of this kind that is still on screen, or null. */
    static Dialog shown(Class<? extends Dialog> kind) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    /** Taps Next on the order dialog, then types the PIN on the PIN window that opens. */
    void confirmWithPin(String pin) throws Exception {
        Dialog order = dialog();
        AppDriver.click(order.getWindow().getDecorView(), R.id.mrly_next_00);
        driver.runUntil(() -> shown(PincheckWindow.class) != null, 5000);
        View keys = shown(PincheckWindow.class).getWindow().getDecorView();
        for (char c : pin.toCharArray())
            AppDriver.click(keys, keys.getResources().getIdentifier("tzvw_key_0" + c, "id", keys.getContext().getPackageName()));
    }

    static long balance(String zonid) {
        return State.member(zonid).optLong("saldo");
    }
}
