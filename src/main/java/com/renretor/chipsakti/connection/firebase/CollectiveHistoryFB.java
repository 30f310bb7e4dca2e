/*
 * Reads and writes monthly history records in the COLLECTIVE_HISTORY collection, showing a
 * LoadingWindow while each request runs. getData copies the matching record into this object and
 * passes it to the read listener. save adds this object as a new document and notifies the
 * separate save listener.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class CollectiveHistoryFB {

    public String collective          = "";

    public String zonid             = "";
    public String period            = "";
    public String data              = "";

    private LoadingWindow loadingWindow;

    private OnReadListener mReadListener;
    private OnSaveListener onSaveListener;
    private final FirebaseFirestore database = FirebaseFirestore.getInstance();

    public void getData(Context context, String group, String month) {
        loadingWindow = new LoadingWindow(context);
        loadingWindow.show();
        Log.d(getCollectionName(), "collective : " + group + " | period : " + month);
        // Both filters must match, so one group and one period string select the record. With
        // several matches, the fields hold the last one iterated.
        database.collection(getCollectionName())
        .whereEqualTo("collective", group)
        .whereEqualTo("period", month)
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    period = document.getString("period");
                    collective = document.getString("collective");
                    zonid = document.getString("zonid");
                    data = document.getString("data");
                }

            }
            // The window is dismissed and the listener runs whether or not the query succeeded. On
            // failure or with no match, the listener sees the fields unchanged.
            loadingWindow.dismiss();
            if(mReadListener != null){
                mReadListener.onRead(this);
            }
        });
    }

    public void save(Context context) {
        loadingWindow = new LoadingWindow(context);
        loadingWindow.show();
        // add(this) stores the public fields under a generated document key. On failure only the
        // loading window closes; no listener or toast follows.
        database
        .collection(getCollectionName())
        .add(this)
        .addOnSuccessListener(documentReference -> {
            loadingWindow.dismiss();
            if(onSaveListener != null){
                onSaveListener.onSave();
            }

            Utility.showToastSuccess(context, "Histori berhasil disimpan");
        })
        .addOnFailureListener(e -> loadingWindow.dismiss());

    }

    public void setOnReadListener(OnReadListener onReadListener){
        mReadListener = onReadListener;
    }

    public interface OnReadListener{
        void onRead(CollectiveHistoryFB data);
    }

    public void setOnSaveListener(OnSaveListener onSaveListener){
        this.onSaveListener = onSaveListener;
    }

    public interface OnSaveListener{
        void onSave();
    }

    private String getCollectionName() {
        return "COLLECTIVE_HISTORY";
    }
}
