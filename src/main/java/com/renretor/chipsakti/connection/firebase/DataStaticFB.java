/*
 * Reads a single Firestore document from the TOC collection by its id and passes either one named
 * field (get) or the whole snapshot (getAll) to the listener that was set. Both calls are
 * asynchronous, and a listener set after the call still receives the result. Neither listener is
 * called when the read fails.
 */
package com.renretor.chipsakti.connection.firebase;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class DataStaticFB {
    public String data = "";
    private FirebaseFirestore database;
    private OnReadListener mReadListener;
    private OnReadAllListener onReadAllListener;

    public DataStaticFB() {
        database = FirebaseFirestore.getInstance();
    }

    /**
     * Stores the field value in the public data field before calling the listener, so data also
     * holds the latest result. A field missing from the document gives null.
     */
    public void get(String id, final String column) {
        database.collection(getCollectionName()).document(id).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                // When the snapshot is null, data keeps its value from an earlier call, or "" if
                // there was none.
                if (document != null) {
                    data = document.getString(column);
                }

                if(mReadListener!=null)
                    mReadListener.onRead(data);
            }
        });
    }

    /**
     * The listener gets the raw DocumentSnapshot and does its own field lookups.
     */
    public void getAll(String id) {
        database.collection(getCollectionName()).document(id).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if(onReadAllListener !=null)
                    onReadAllListener.onRead(document);
            }
        });
    }

    public void setOnReadListener(OnReadListener listener) {
        mReadListener = listener;
    }

    public void setOnReadAllListener(OnReadAllListener listener) {
        onReadAllListener = listener;
    }

    private String getCollectionName() {
        return "TOC";
    }

    public interface OnReadListener {
        void onRead(String msg);
    }

    public interface OnReadAllListener {
        void onRead(DocumentSnapshot documentSnapshot);
    }
}
