/*
 * Reads the ADMIN collection from Firestore and keeps the LIST_ADMIN value in the public list
 * field. The caller registers an OnReadListener and then calls get. When the query succeeds, the
 * listener receives this same instance; a failed query only logs.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Map;
import java.util.Objects;

public class AdminFB {

    public String TAG ="AdminFB";

    public String list              = "";

    Context mContext;

    private OnReadListener mReadListener;

    private FirebaseFirestore database = FirebaseFirestore.getInstance();

    public AdminFB(Context context) {
        mContext = context;
    }

    public void get(){
        database.collection("ADMIN")
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    Map<String, Object> data = document.getData();
                    // Each document overwrites list, so when there are several documents the value
                    // from the last one iterated remains. The cast expects a string field.
                    list = (String) data.get("LIST_ADMIN");
                }
                if(mReadListener != null){
                    mReadListener.onread(this);
                }

            } else {
                Log.d(TAG, "Error");
            }
        });
    }

    public interface OnReadListener{
        void onread(AdminFB data);
    }

    public void setOnReadListener(OnReadListener onReadListener){
        mReadListener = onReadListener;
    }

}
