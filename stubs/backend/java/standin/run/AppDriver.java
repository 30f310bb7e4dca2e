// Part of the stand-in setup (not the app): drives the app under Robolectric the way a user would:
// launches a screen, lets the main looper and the app's background threads run, grants the
// permissions a screen asks for, follows the screens it opens, and prints or saves what one shows.
package standin.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.pref.MyPreference;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

public final class AppDriver {
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;

    /**
     * Points the app's server settings (the keys auth/UrlActivity writes) at the stand-in backend: at
     * the port the in-process stand-in really took when it runs in this JVM, else at grpcPort.
     */
    public static void pointAppAt(String host, int grpcPort) {
        Application app = RuntimeEnvironment.getApplication();
        if (standin.StandIn.port() > 0) grpcPort = standin.StandIn.port();
        MyPreference.save(app, "BASE_URL", host);
        MyPreference.save(app, "BASE_PORT", String.valueOf(grpcPort));
        MyPreference.save(app, "USE_SSL", "0");
        // A phone keeps its clock automatic (MyActivity asks to turn it on when it is off).
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        // A phone in Indonesia keeps western Indonesian time, the zone of the server's times and of the day ranges it is asked for.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Jakarta"));
        // An installed app has a signing certificate (HomeActivity logs its hash); Robolectric's has none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
        // A phone plays the app's sounds (the chat's "sent" sound, the scanner's beep); Robolectric's player only those it is told of.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // The phone's last GPS fix (the seed's device_location), which GPSTracker reads and PlaceGeocoder names.
        org.json.JSONObject place = standin.State.db == null ? null : standin.State.db.optJSONObject("device_location");
        if (place != null) {
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(place.optDouble("latitude"));
            fix.setLongitude(place.optDouble("longitude"));
            shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        }
        if (standin.SocketPeer.url() != null) {
            MyPreference.save(app, "SOCKET_URL", standin.SocketPeer.url());
            MyPreference.save(app, "SOCKET_PATH", "/socket.io");
        }
    }

    /**
     * Leaves the app as a finished login of this seeded member leaves it (the fields auth/OtpActivity
     * stores from Auth.LoginCreateToken), so a test of a later job starts signed in.
     */
    public static void signedInAs(String zonid) throws org.json.JSONException {
        Application app = RuntimeEnvironment.getApplication();
        org.json.JSONObject m = standin.State.member(zonid);
        AccountDB account = new AccountDB();
        account.getData(app);
        account.id = m.getString("member_id");
        account.memberID = m.getString("zonid");
        account.groupID = m.getString("group_id");
        account.email = m.getString("email");
        account.name = m.getString("name");
        account.phoneNumber = m.getString("phone");
        account.authToken = m.getString("token");
        account.imageProfile = m.getString("image");
        account.mPackage = m.getString("package_id");
        account.uplineID = m.getString("upline");
        account.level = m.getInt("level_member");
        account.stepAuth = 3;
        account.insert(app);
        new com.renretor.chipsakti.connection.database.table.BalanceDB().updateBalance(app, m.getLong("saldo"));
        MyPreference.save(app, "PACKAGE_ID", m.getString("package_group_id"));
        MyPreference.save(app, "PACKAGE_ID_MAI", m.getString("package_group_mai_id"));
        MyPreference.save(app, "PREF_MEMBER_GROUPID", m.getString("member_group_id"));
        MyPreference.save(app, "LEVEL_PARENT", m.getInt("level_upline"));
    }

    /** Delivers the member's last push from the stand-in as the app's FCM receiver does: a MESSAGE_NOTIF broadcast. */
    public static void deliverLastPush(String zonid) throws org.json.JSONException {
        org.json.JSONArray a = standin.State.arr("pushes");
        for (int i = a.length() - 1; i >= 0; i--) {
            org.json.JSONObject p = a.getJSONObject(i);
            if (!p.optString("zonid").equals(zonid)) continue;
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent("com.renretor.chipsakti.MESSAGE_NOTIF").setPackage(app.getPackageName())
                    .putExtra("Title", p.getString("Title")).putExtra("Message", p.getString("Message")).putExtra("Data", p.getString("Data")));
            return;
        }
    }

    /** Taps a view as a finger would: a com.balysv MaterialRippleLayout hands taps to its child, which holds the listener. */
    public static void tap(View view) {
        if (view instanceof com.balysv.materialripple.MaterialRippleLayout) view = ((ViewGroup) view).getChildAt(0);
        view.performClick();
    }

    /** Stores the member's balance in the app's BALANCE table, as the home screen's balance refresh does. */
    public static void balanceShown(String zonid) {
        com.renretor.chipsakti.connection.database.table.BalanceDB b = new com.renretor.chipsakti.connection.database.table.BalanceDB();
        b.balance = standin.State.member(zonid).optLong("saldo");
        b.insert(RuntimeEnvironment.getApplication());
    }

    /**
     * A device's media store (Robolectric has none): images under the external storage root whose
     * path holds the query's LIKE text, as the media scanner would list them (DATA, SIZE, DATE_ADDED, DISPLAY_NAME).
     */
    public static void mediaStoreScansStorage() {
        android.content.ContentProvider media = new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(android.net.Uri uri, String[] cols, String sel, String[] args, String order) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
                String part = args == null ? "" : args[0].replace("%", "");
                java.util.ArrayDeque<java.io.File> todo = new java.util.ArrayDeque<>(java.util.List.of(android.os.Environment.getExternalStorageDirectory()));
                while (!todo.isEmpty()) {
                    java.io.File f = todo.pop();
                    java.io.File[] in = f.listFiles();
                    if (in != null) todo.addAll(java.util.Arrays.asList(in));
                    else if (f.getPath().contains(part) && f.getName().endsWith(".png"))
                        c.addRow(new Object[]{f.getPath(), f.length(), f.lastModified() / 1000, f.getName()});
                }
                return c;
            }
            @Override public String getType(android.net.Uri uri) { return "image/png"; }
            @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
            @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
            @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        };
        media.attachInfo(RuntimeEnvironment.getApplication(), null);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, media);
    }

    /** Clicks the first shown view with this id under root (a list row's button, a dialog's key). */
    public static boolean click(View root, int id) {
        View v = find(root, id);
        return v != null && v.performClick();
    }

    public static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() idles the main looper until it is empty, which a screen animating without end (each animation's
        // end starts the next) never leaves it: meanwhile frames wait for the clock, and the first is drawn after.
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowChoreographer.setPaused(false);
        current = controller.get();
        controllers.put(current, controller);
        runFor(ShadowChoreographer.getFrameDelay().toMillis());
        return current;
    }

    /** Loads the theme menus as login does, opens the all-menu screen (home's "Lainnya" tile) and taps the tile named name. */
    public void openMenu(String name) throws Exception {
        loadTheme();
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), com.renretor.chipsakti.home.category.AllMenuActivity.class).putExtra("category", "99"));
        View[] tile = {null};
        runUntil(() -> (tile[0] = findInRow(all.getWindow().getDecorView(), com.renretor.chipsakti.R.id.mrly_select_00, name)) != null
                || !toEnd(all.getWindow().getDecorView()), 5000);
        if (tile[0] == null) throw new AssertionError("no menu " + name + ": " + describe());
        tap(tile[0]);
    }

    /** Loads the theme menus (MENUS table) as login does. */
    public void loadTheme() throws Exception {
        com.renretor.chipsakti.themeapps.ThemeLoader theme = new com.renretor.chipsakti.themeapps.ThemeLoader(Robolectric.buildActivity(Activity.class).setup().get());
        boolean[] loaded = {false};
        theme.serFinishLoadListener(() -> loaded[0] = true);
        theme.loadToServer();
        runUntil(() -> loaded[0], 5000);
    }

    /** Scrolls the first list under v to its last row (the screen holds fewer rows than the menus); false when v holds none. */
    private static boolean toEnd(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() - 1);
            return true;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (toEnd(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    public Activity current() {
        return current;
    }

    /** Runs the app until the condition holds or the time is up; returns whether it held. */
    public boolean runUntil(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The app's clock moves with real time, so its delayed messages come due as they would.
            runFor(50);
            grantAskedPermissions();
            followStartedActivity();
            returnResult();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper over the next millis of the app's clock as ShadowLooper.idleFor does, for at most five times
     * that in real time: an endless animation keeps a frame due at every turn, so the looper is never empty.
     */
    private static void runFor(long millis) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + millis, stop = System.currentTimeMillis() + 5 * millis;
        while (System.currentTimeMillis() < stop) {
            if (!main.isIdle()) main.runOneTask();
            else if (android.os.SystemClock.uptimeMillis() >= end) return;
            else {
                long next = main.getNextScheduledTaskTime().toMillis();
                android.os.SystemClock.setCurrentTimeMillis(next > 0 && next < end ? next : end);
            }
        }
    }

    /** Runs until the screen on top is an instance of the given class. */
    public boolean runUntilScreen(Class<? extends Activity> screen, long millis) throws Exception {
        return runUntil(() -> screen.isInstance(current), millis);
    }

    private void grantAskedPermissions() {
        if (current == null) return;
        ShadowActivity shadow = shadowOf(current);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadow.grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void followStartedActivity() throws ClassNotFoundException {
        if (current == null) return;
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = next == null ? null : shadowOf(current).getNextStartedActivityForResult();
        if (forResult != null && next.getComponent() == null) askedOut = forResult.intent;
        if (next != null && next.getComponent() != null) {
            System.out.println("[app] opens " + next.getComponent().getShortClassName());
            if (forResult != null && forResult.requestCode >= 0) callers.push(new Object[]{current, forResult.intent});
            below.push(current);
            ActivityController<? extends Activity> covered = controllers.get(current);
            covered.pause();
            start(next);
            covered.stop();
        }
    }

    /** The last request for a result that the app sent to another app (the phone's gallery): what pick answers. */
    private Intent askedOut;

    /** The phone's gallery, which the app opened for a result, hands back this picture as the one chosen. */
    public void pick(java.io.File picture) {
        shadowOf(current).receiveResult(askedOut, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** A phone's MediaStore.Images.Media.getBitmap: decodes the picture (Robolectric's gives a blank 100x100 one). */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class PictureDecoder {
        @org.robolectric.annotation.Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver cr, android.net.Uri url) throws IOException {
            try (java.io.InputStream in = cr.openInputStream(url)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The controller of every screen started, to run a covered screen's lifecycle as the system does. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Screens started for a result, with their intents: a finished one hands its result back, as the system does. */
    private final java.util.ArrayDeque<Object[]> callers = new java.util.ArrayDeque<>();

    /** The screens under the one on top, newest first: a finished screen shows the one under it again. */
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();

    private void returnResult() {
        if (current == null || !current.isFinishing()) return;
        ActivityController<? extends Activity> finished = controllers.get(current);
        if (callers.isEmpty()) {
            while (!below.isEmpty() && below.peek().isFinishing()) below.pop();
            if (below.isEmpty()) return;
            finished.pause();
            current = below.pop();
            System.out.println("[app] back to " + current.getClass().getSimpleName());
            controllers.get(current).restart().resume();
        } else {
            Object[] c = callers.pop();
            ShadowActivity done = shadowOf(current);
            finished.pause();
            current = (Activity) c[0];
            System.out.println("[app] back to " + current.getClass().getSimpleName() + " (result " + done.getResultCode() + ")");
            // As on a phone, the result comes after onRestart/onStart, right before onResume.
            controllers.get(current).restart();
            shadowOf(current).receiveResult((Intent) c[1], done.getResultCode(), done.getResultIntent());
            controllers.get(current).resume();
        }
        finished.stop().destroy();
        controllers.remove(finished.get());
    }

    /** The device's home key, then the app's icon again: the screen on top is stopped and comes back to the front. */
    public void awayAndBack() {
        controllers.get(current).pause().stop();
        controllers.get(current).restart().resume();
    }

    /** The device's back key: the dialog shown on top gets it first, else the screen. */
    public void back() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.onBackPressed();
        else current.onBackPressed();
    }

    /** Types a PIN on the PIN keypad of the dialog shown last, else of the screen (account/pin/KeyboardPinView). */
    public void typePin(String pin) throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        touchPin(d != null && d.isShowing() ? d.getWindow().getDecorView() : current.getWindow().getDecorView(), pin);
    }

    /** Taps the PIN keys as a finger does: touches at their place on the window, taken by whatever lies on top there. */
    public void touchPin(View decor, String pin) throws Exception {
        for (char c : pin.toCharArray()) {
            View key = decor.findViewById(decor.getResources().getIdentifier("tzvw_key_0" + c, "id", decor.getContext().getPackageName()));
            runUntil(() -> key.getWidth() > 0, 2000); // a pad just shown is laid out first
            touch(key, 0.5f);
            runUntil(() -> false, 100);
        }
    }

    /** A finger's touch on v's window at v's place, at that fraction of its width, mid-height; whatever lies on top there takes it. */
    public static void touch(View v, float fraction) {
        View decor = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fraction, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drags v up by dy pixels from its middle, holds still, and lifts (a list or page scrolls and comes to rest). */
    public static void drag(View v, int dy) {
        View decor = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30 * i, android.view.MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** The first shown view with this id under root whose texts contain text (null: any); list rows included. */
    public static View findShown(View root, int id, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id && (text == null || textsOf(root).contains(text))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findShown(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        return null;
    }

    /** In a flat list row (generated layouts), the view with this id beside a text showing exactly text. */
    public static View findInRow(View root, int id, String text) {
        if (!(root instanceof ViewGroup) || root.getVisibility() != View.VISIBLE) return null;
        ViewGroup g = (ViewGroup) root;
        View hit = null;
        boolean named = false;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getId() == id) hit = c;
            if (c instanceof TextView && text.contentEquals(((TextView) c).getText())) named = true;
        }
        if (hit != null && named) return hit;
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = findInRow(g.getChildAt(i), id, text);
            if (v != null) return v;
        }
        return null;
    }

    private static String textsOf(View v) {
        if (v instanceof TextView) return String.valueOf(((TextView) v).getText());
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(textsOf(((ViewGroup) v).getChildAt(i))).append('\n');
        return b.toString();
    }

    /** The screen's class and every shown text, one per line, in layout order. */
    public String describe() {
        StringBuilder out = new StringBuilder("Screen: " + current.getClass().getName() + "\n");
        collectTexts(current.getWindow().getDecorView(), out);
        return out.toString();
    }

    private void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            CharSequence hint = tv.getHint();
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (text != null && text.length() > 0) out.append("  ").append(id).append(": ").append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append("  ").append(id).append(" (hint): ").append(hint).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Saves the screen as a PNG (needs Robolectric's native graphics mode to hold real pixels). */
    public void saveScreenshot(String path) throws IOException {
        View root = current.getWindow().getDecorView().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
