/*
 * Queries ICON_MAP for the documents in one category and maps each into a new IconFB that holds
 * reff_id, icon and category. The list is passed to the listener once the query completes.
 */
package com.renretor.chipsakti.connection.firebase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Objects;

public class IconFB {

    private FirebaseFirestore database;
    public String reff_id = "";
    public String icon = "";
    public String category = "";
    private OnReadListener mReadListener;

    public IconFB() {
        database = FirebaseFirestore.getInstance();
    }

    /**
     * A new list is built on each call, so results from separate calls are not merged.
     */
    public void get(String category) {
        database.collection(getCollectionName()).whereEqualTo("category",category).get().addOnCompleteListener(task -> {
            // Clears this instance's reff_id whenever the query completes, whether it succeeded or
            // not. The results are in the returned list, not in this object.
            reff_id = null;
            final ArrayList<IconFB> icons = new ArrayList<>();
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    IconFB n = new IconFB();
                    n.reff_id = (String) document.getData().get("reff_id");
                    n.icon = (String) document.getData().get("icon");
                    n.category = (String) document.getData().get("category");

                    icons.add(n);

                }
            }

            // Called on success and on failure alike. After a failed query the list is empty.
            if(mReadListener!=null)
                mReadListener.onread(icons);
        });
    }

    public void setOnReadListener(OnReadListener listener) {
        mReadListener = listener;
    }

    private String getCollectionName() {
        return "ICON_MAP";
    }

    public interface OnReadListener {
        void onread(ArrayList<IconFB> iconMap);
    }

}
