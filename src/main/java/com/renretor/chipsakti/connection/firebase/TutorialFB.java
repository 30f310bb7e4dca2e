/*
 * Loads tutorial entries from the Firestore collection named TUTORIAL, sorted by their sort field,
 * and hands them to a listener as TutorialHolder items. get starts the asynchronous query. The
 * listener set beforehand receives the full list, or an empty list when the query fails.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.home.tutorial.TutorialHolder;

import java.util.ArrayList;
import java.util.Objects;

public class TutorialFB {
    private static final String TAG = "TUTORIAL";
    Context mContext;
    private OnReadListener mReadListener;

    public String name = "";
    public String description = "";
    public String image = "";
    public long type = 0;

    private final FirebaseFirestore database;

    public TutorialFB(Context context) {
        mContext = context;
        database = FirebaseFirestore.getInstance();
    }

    public void get() {
        // TAG doubles as the collection name, so changing the log tag also changes which
        // collection is queried. Documents without a sort field are left out of an orderBy query.
        database.collection(TAG)
                .orderBy("sort", Query.Direction.ASCENDING)
                .get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ArrayList<TutorialHolder> data = new ArrayList<>();

                        for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                            TutorialHolder model = new TutorialHolder();
                            model.name = document.getString("name");
                            model.description = document.getString("description");
                            model.imageUrl = document.getString("image");
                            model.link = document.getString("url");
                            // getLong returns null when the field is absent, so such entries get
                            // type 0; getLong is called once for the check and again for the
                            // value.
                            model.type = document.getLong("type") != null ? document.getLong("type") : 0;

                            data.add(model);
                        }

                        if (mReadListener != null)
                            mReadListener.onRead(data);

                    } else {
                        // On failure the listener gets an empty list, so callers stop waiting.
                        Log.e(TAG, "Error", task.getException());
                        if (mReadListener != null)
                            mReadListener.onRead(new ArrayList<>());
                    }
                });
    }

    public void setOnReadListener(OnReadListener mReadListener) {
        this.mReadListener = mReadListener;
    }

    public interface OnReadListener {
        void onRead(ArrayList<TutorialHolder> data);
    }
}
