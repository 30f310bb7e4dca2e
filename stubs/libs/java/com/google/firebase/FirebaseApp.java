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
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /** The app made by initializeApp, or one over the running application when none was made yet. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context app = currentApplication();
            if (app == null) throw new IllegalStateException("FirebaseApp is not initialized");
            instance = new FirebaseApp(app);
        }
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
