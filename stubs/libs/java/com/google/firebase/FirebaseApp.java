// Stand-in for com.google.firebase:firebase-common's FirebaseApp (needs google-services set-up and Play services): keeps the application context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    /** The app over the running application (a new one when the application changed, as between Robolectric tests). */
    public static synchronized FirebaseApp getInstance() {
        Context app = currentApplication();
        if (app != null && (instance == null || instance.context != app)) instance = new FirebaseApp(app);
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
