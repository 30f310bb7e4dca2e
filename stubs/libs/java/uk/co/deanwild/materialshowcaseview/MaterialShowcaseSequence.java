// Stand-in for uk.co.deanwild:materialshowcaseview (not served): shows its items one after another, once per sequence id.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private static final String PREFS = "material_showcaseview_prefs";
    private final Activity activity;
    private final String sequenceId;
    private final Queue<MaterialShowcaseView> items = new ArrayDeque<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public boolean hasFired() {
        return prefs().getBoolean("status_" + sequenceId, false);
    }

    public void start() {
        if (hasFired()) return;
        // The config's delay is waited only once, before the first item, whereas in the library
        // each item waits it before showing.
        new Handler(Looper.getMainLooper()).postDelayed(this::showNext, config.getDelay());
    }

    private void showNext() {
        if (activity.isFinishing()) return;
        MaterialShowcaseView next = items.poll();
        if (next == null) {
            prefs().edit().putBoolean("status_" + sequenceId, true).apply();
            return;
        }
        next.show(activity, this::showNext);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
