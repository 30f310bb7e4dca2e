// Part of the stand-in setup (not the app): the README's start command. Starts the stand-in
// backend, points the app's server settings at it, launches the manifest's launcher activity under
// Robolectric, lets it run, and prints the screen it ends on (and saves it as target/screen.png).
// Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=N]
// [-Dstart.script=FILE]: then types and taps as a user, one step a line (ids as the layouts name them):
//   type <view id> <text> | tap <view id> | touch <view id> <fraction of its width> | choose <view id> <text>
//   | drag <view id> <pixels up> | pin <digits> | otp <view id> <phone>
//   (the OTP the stand-in printed for that phone) | pick <image file> (the phone's gallery the app opened
//   hands it back) | back (the device's back key: the dialog on top, else the screen) | away (the home key,
//   then the app again) | wait <ScreenSimpleName> [seconds] | run <seconds> | show
// The Google sign-in stand-in's account is -Dstandin.google.email, by default the first seeded member's e-mail.
package standin.run;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp", shadows = AppDriver.PictureDecoder.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("standin.port", 50051);
        StandIn.start(port);
        try {
            standin.PlnHost.start();
        } catch (Exception e) {
            System.out.println("PLN free-token host not started (trans/pln_covid is then unreachable): " + e.getMessage());
        }
        // The phone's Google account is the seeded agent's (payments check it against the signed-in member's e-mail).
        if (System.getProperty("standin.google.email") == null)
            System.setProperty("standin.google.email", standin.State.arr("members").getJSONObject(0).getString("email"));
        try {
            AppDriver.pointAppAt("127.0.0.1", port);
            AppDriver driver = new AppDriver();
            driver.launch();
            long seconds = Long.getLong("start.seconds", 20);
            Activity[] last = {driver.current()};
            long[] since = {System.currentTimeMillis()};
            // Runs until the screen has stayed the same for three seconds, or the time is up.
            driver.runUntil(() -> {
                if (driver.current() != last[0]) {
                    last[0] = driver.current();
                    since[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - since[0] > 3000 && !(driver.current() instanceof com.renretor.chipsakti.SplashActivity);
            }, seconds * 1000);
            String script = System.getProperty("start.script", "");
            if (!script.isEmpty()) {
                for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(script))) {
                    if (!line.trim().isEmpty() && !line.trim().startsWith("#")) step(driver, line.trim().split("\\s+", 3));
                }
            }
            System.out.println("\n" + driver.describe());
            driver.saveScreenshot("target/screen.png");
            System.out.println("Saved target/screen.png");
        } finally {
            standin.PlnHost.stop();
            StandIn.stop();
        }
    }

    private static void step(AppDriver driver, String[] a) throws Exception {
        System.out.println("[step] " + String.join(" ", a));
        switch (a[0]) {
            case "type": type(view(driver, a[1]), a[2]); break;
            case "otp": type(view(driver, a[1]), StandIn.lastOtp(a[2])); break;
            case "tap": AppDriver.tap(view(driver, a[1])); break;
            case "touch": AppDriver.touch(view(driver, a[1]), Float.parseFloat(a[2])); break;
            case "choose": AppDriver.tap(inRow(driver, a[1], a[2])); break;
            case "drag": AppDriver.drag(view(driver, a[1]), Integer.parseInt(a[2])); break;
            case "pin": driver.typePin(a[1]); break;
            case "pick": driver.pick(new java.io.File(a[1])); break;
            case "away": driver.awayAndBack(); break;
            case "back": driver.back(); break;
            case "show": System.out.println(driver.describe()); break;
            case "run": driver.runUntil(() -> false, Long.parseLong(a[1]) * 1000); return;
            case "wait":
                long ms = a.length > 2 ? Long.parseLong(a[2]) * 1000 : 15000;
                if (!driver.runUntil(() -> driver.current().getClass().getSimpleName().equals(a[1]), ms))
                    System.out.println("[step] still on " + driver.current().getClass().getSimpleName());
                return;
            default: throw new IllegalArgumentException("unknown step " + a[0]);
        }
        driver.runUntil(() -> false, 500);
    }

    /** The shown view with that id: in the dialog on top when one is showing, else on the screen. */
    private static android.view.View view(AppDriver driver, String idName) {
        android.app.Activity a = driver.current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = d != null && d.isShowing() ? AppDriver.findShown(d.getWindow().getDecorView(), id, null) : null;
        if (v == null) v = AppDriver.findShown(a.getWindow().getDecorView(), id, null);
        if (v == null) throw new IllegalStateException("no shown view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    /** The view with that id in the shown row (list item, menu tile) that shows text, in the dialog on top or the screen. */
    private static android.view.View inRow(AppDriver driver, String idName, String text) throws Exception {
        android.app.Activity a = driver.current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
        android.view.View v = rowOf(root, id, text);
        // A row further down: the lists and scroll views are moved half a screen at a time, as a finger would.
        for (int i = 0; v == null && i < 30 && scroll(root); i++) {
            driver.runUntil(() -> false, 300);
            v = rowOf(root, id, text);
        }
        if (v == null) throw new IllegalStateException("no " + idName + " showing \"" + text + "\" on " + a.getClass().getSimpleName());
        return v;
    }

    /** The view with that id beside the text, else the one holding it (a tile whose texts are inside the tapped view). */
    private static android.view.View rowOf(android.view.View root, int id, String text) {
        android.view.View v = AppDriver.findInRow(root, id, text);
        return v != null ? v : AppDriver.findShown(root, id, text);
    }

    /** Scrolls every view under v that can still scroll down; false when none can. */
    private static boolean scroll(android.view.View v) {
        boolean moved = false;
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() / 2));
            moved = true;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) moved |= scroll(((android.view.ViewGroup) v).getChildAt(i));
        return moved;
    }

    /** Types as the keyboard would: into an EditText, or through the app's own input views' setValue. */
    private static void type(android.view.View v, String text) throws Exception {
        if (v instanceof android.widget.EditText) ((android.widget.EditText) v).setText(text);
        else v.getClass().getMethod("setValue", String.class).invoke(v, text);
    }
}
