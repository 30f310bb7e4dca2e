/*
 * Fetches the single document named data from the ANDROID_VERSION collection and passes its name,
 * code, priority and description to a listener. The results go into a new AndroidVersionFB rather
 * than this one, so callers must read them from the listener argument. A failed read calls no
 * listener.
 */
package com.renretor.chipsakti.connection.firebase;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class AndroidVersionFB {

    public long code = 0;
    public long priority = 0;
    public String name = "";
    public String description = "";

    private OnReadListener mReadListener;

    private final FirebaseFirestore database = FirebaseFirestore.getInstance();

    public AndroidVersionFB(){}

    public void get(){
        database.collection(getCollectionName())
                .document("data")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        AndroidVersionFB ver = new AndroidVersionFB();
                        DocumentSnapshot row = task.getResult();
                        // When the snapshot is null, the new object still reaches the listener
                        // with its defaults: code and priority 0 and empty strings.
                        if (row != null) {
                            ver.name = row.getString("name");
                            // getLong returns a boxed Long that is null for a missing field. The
                            // check maps that to 0 so unboxing cannot throw.
                            ver.code = row.getLong("code") != null ? row.getLong("code") : 0;
                            ver.priority = row.getLong("priority") != null ? row.getLong("priority") : 0;
                            ver.description = row.getString("description");
                        }

                        if(mReadListener != null){
                            mReadListener.onread(ver);
                        }

                    }
                });
    }

    private String getCollectionName() {
        return "ANDROID_VERSION";
    }

    public interface OnReadListener{
        void onread(AndroidVersionFB data);
    }

    public void setOnReadListener(OnReadListener onReadListener){
        mReadListener = onReadListener;
    }

}
