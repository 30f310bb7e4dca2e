/*
 * Loads denomination lists from the DENOM_PRODUCT collection and turns them into Bundles for a
 * listener. get reads one named field from every document and passes each value to FlagDB under
 * FlagProduct.LIST_PLN_DENOM. It then parses the JSON text that FlagDB holds in its value field
 * into one Bundle per array entry. On a failed read it only logs, and no listener is called.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.data.FlagProduct;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class DenomProductFB {
    public String TAG = "DenomProductFB";
    private FirebaseFirestore database;
    private OnReadListener mReadListener;
    Context mContext;
    public DenomProductFB(Context mContext) {
        database = FirebaseFirestore.getInstance();
        this.mContext = mContext;
    }

    /**
     * Every document in the collection is read. The name argument picks which field to take from
     * each one.
     */
    public void get(String name) {
        database.collection("DENOM_PRODUCT").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                FlagDB flagDB = new FlagDB();
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    // A document without this field gives null, and that null is passed to
                    // FlagDB.input.
                    String denoms = (String) document.getData().get(name);
                    Log.d(TAG, "value : " + denoms);

                    flagDB.input(mContext, FlagProduct.LIST_PLN_DENOM,denoms);
                }

                // The JSON given to sendListener comes from FlagDB's value field after the loop,
                // not from any single document.
                sendListener(flagDB.value);
            } else {
                Log.d(TAG, "Error");
            }
        });
    }

    /**
     * Expects a JSON array of objects that each have code, name and description string fields. For
     * example, [{"code":"A","name":"B","description":"C"}] gives one Bundle holding those three
     * keys.
     */
    private void sendListener(String data) {
        ArrayList<Bundle> list = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(data);
            for (int i = 0; i < jsonarray.length(); i++) {

                Bundle bundle = new Bundle();
                bundle.putString("code",jsonarray.getJSONObject(i).getString("code"));
                bundle.putString("name",jsonarray.getJSONObject(i).getString("name"));
                bundle.putString("description",jsonarray.getJSONObject(i).getString("description"));


                list.add(bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(mReadListener!=null)
            mReadListener.onread(list);
    }

    public void setOnReadListener(OnReadListener listener) {
        mReadListener = listener;
    }

    public interface OnReadListener {
        void onread(ArrayList<Bundle> bundles);
    }
}
