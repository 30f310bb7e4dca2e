/*
 * Gives icon JSON to a listener, served from a preference cache when one exists and from the ICONS
 * Firestore collection when it does not. Only the ORDERS document is saved to the cache. After
 * that is saved, later calls deliver just that one cached object instead of every document.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.connection.pref.MyPreference;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IconProductFB {

    /**
     * Preference key under which the ORDERS document's icons JSON is cached.
     */
    public static final String IC_PRODUCT_ORDERS = "IC_PRODUCT_ORDERS";
    private FirebaseFirestore database;
    private OnReadListener mReadListener;

    public IconProductFB() {
        database = FirebaseFirestore.getInstance();
    }

    /**
     * With a cached value, the listener is called once from the cache and the server is not read.
     * Without one, the listener is called once for each document in ICONS, or once with an empty
     * object when the read fails.
     */
    public void getAll(Context context) {
        // A non-empty cached string skips the server entirely, so new icon data is not fetched
        // while the cache holds a value.
        if (!MyPreference.getString(context, IC_PRODUCT_ORDERS).isEmpty()) {
            // Posts the callback with a 100 ms delay, so the cache path is asynchronous like the
            // Firestore path. new Handler() uses the calling thread's Looper, so the calling
            // thread must have one.
            new Handler().postDelayed(() -> {
                if (mReadListener != null)
                    try {
                        mReadListener.onread(new JSONObject(MyPreference.getString(context, IC_PRODUCT_ORDERS)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }, 100);
        } else {
            database.collection(getCollectionName()).get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                        try {
                            Log.d("IconProductFB", "Load from server");
                            // Each document holds its icons as a JSON string in the icons field,
                            // which is parsed into an object here.
                            JSONObject data = new JSONObject((String) Objects.requireNonNull(document.getData().get("icons")));
                            // Only the document whose id is exactly ORDERS is cached. Other
                            // documents reach the listener but are not saved.
                            if (document.getId().equals("ORDERS")) {
                                MyPreference.save(context, IC_PRODUCT_ORDERS, data.toString());
                            }

                            if (mReadListener != null)
                                mReadListener.onread(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (mReadListener != null) {
                    // No icons: the caller still goes on, with its fallback images.
                    mReadListener.onread(new JSONObject());
                }
            });
        }
    }

    public void setOnReadListener(OnReadListener listener) {
        mReadListener = listener;
    }

    private String getCollectionName() {
        return "ICONS";
    }

    public interface OnReadListener {
        void onread(JSONObject jsonObject);
    }
}
