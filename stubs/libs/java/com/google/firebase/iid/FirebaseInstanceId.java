// Stand-in for com.google.firebase:firebase-iid (served, but it needs a configured FirebaseApp and Google Play services): an install id and token kept in the app's own preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The same id and token on every call until the app's data is cleared; the token is "standin-fcm-<id>". */
    public Task<InstanceIdResult> getInstanceId() {
        try {
            SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("standin_firebase_iid", Context.MODE_PRIVATE);
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                prefs.edit().putString("id", id).apply();
            }
            final String iid = id;
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return iid;
                }

                @Override
                public String getToken() {
                    return "standin-fcm-" + iid;
                }
            });
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
