/*
 * Loads the CATEGORY_PRODUCT collection into this object's five public text fields, then passes
 * the same instance to the registered listener. There is only one set of fields, so with several
 * documents the last one iterated wins. A failed query logs under the CATEGORY_PRODUCT tag and
 * notifies no one.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Objects;

public class CategoryProductFB {

    public String title           = "";
    public String description     = "";
    public String banner          = "";
    public String param1          = "";
    public String param2          = "";

    Context mContext;

    private OnReadListener mReadListener;

    private final FirebaseFirestore database = FirebaseFirestore.getInstance();

    private static final String TAG = "CATEGORY_PRODUCT";

    public CategoryProductFB(Context context) {
        mContext = context;
    }

    public void get(){
        database.collection("CATEGORY_PRODUCT")
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    // getString returns null for an absent field, which replaces the empty-string
                    // default.
                    title = document.getString("title");
                    description = document.getString("description");
                    banner = document.getString("banner");
                    param1 = document.getString("param1");
                    param2 = document.getString("param2");
                }
                // The listener is read when the task completes, so it must be set before then to
                // be notified. With zero documents it still fires, and the fields keep their
                // defaults.
                if(mReadListener != null){
                    mReadListener.onRead(this);
                }

            } else {
                Log.d(TAG, "Error");
            }
        });
    }

    public interface OnReadListener{
        void onRead(CategoryProductFB data);
    }

    public void setOnReadListener(OnReadListener onReadListener){
        mReadListener = onReadListener;
    }

}
