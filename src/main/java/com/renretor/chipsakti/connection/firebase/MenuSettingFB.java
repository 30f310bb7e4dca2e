/*
 * Looks up a menu's settings in the MENU_SETTING collection by its numeric id and delivers a new
 * MenuSettingFB holding name, description and two boolean flags. The collection name is the TAG
 * constant.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Objects;

public class MenuSettingFB {
    private static final String TAG = "MENU_SETTING";
    private final FirebaseFirestore database;
    public String name = "";
    public String description = "";
    public String id = "";
    public boolean dbug_status = false;
    public boolean production_status = false;
    private OnReadListener mReadListener;
    Context mContext;
    public MenuSettingFB(Context mContext) {
        database = FirebaseFirestore.getInstance();
        this.mContext = mContext;
    }

    public void getById(String menuID) {
        Log.d(TAG,"getById " + menuID);
        // menuID must be a decimal integer string, because parseInt throws on anything else before
        // the query runs. The id field is matched as a number, not as text.
        database.collection(TAG)
                .whereEqualTo("id", Integer.parseInt(menuID))
                .get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
                        // The fresh object starts with the defaults: "" for text and false for the
                        // flags. If no document matches, those defaults reach the listener. Its id
                        // field is never filled in here.
                        MenuSettingFB setting = new MenuSettingFB(mContext);
                        // Each matching document overwrites the same object, so with several
                        // matches the last one returned wins.
                        for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                            setting.name = document.getString("name");
                            setting.description = document.getString("description");
                            // getBoolean returns a Boolean, so a missing field gives null,
                            // which is read as false.
                            setting.dbug_status = Boolean.TRUE.equals(document.getBoolean("dbug_status"));
                            setting.production_status = Boolean.TRUE.equals(document.getBoolean("production_status"));
                        }

                        if(mReadListener!=null)
                            mReadListener.onRead(setting);
                    } else
                        Log.d(TAG,"Error");
                });
    }


    public void setOnReadListener(OnReadListener listener) {
        mReadListener = listener;
    }

    public interface OnReadListener {
        void onRead(MenuSettingFB setting);
    }

}
