package com.renretor.chipsakti.account.fingerprint;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's fingerprint-login preferences, one FINGERPRINT document per member id. Its public
 * fields are the document, except the PIN, which is never written to it; the caller fills them before
 * insert().
 */
public class FingerFB {
    public String memberid = "";
    public transient String mpin = "";
    public String showAllert = "true";

    private final FirebaseFirestore database;
    private InsertListener mOnInsertListener;

    public FingerFB(Context context) {
        database = FirebaseFirestore.getInstance();
    }

    /** Writes the document under memberid; the listener gets it as JSON and 200, or -1 on failure. */
    public void insert() {
        database.collection(getCollectionName())
                .document(memberid)
                .set(FingerFB.this)
                .addOnSuccessListener(aVoid -> notifyInsert(200))
                .addOnFailureListener(e -> notifyInsert(-1));
    }

    private void notifyInsert(int code) {
        if (mOnInsertListener == null)
            return;
        JSONObject json = new JSONObject();
        try {
            json.put("memberid", memberid);
            json.put("showAllert", showAllert);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mOnInsertListener.onInsert(json, code);
    }

    public void setOnInsertListener(InsertListener listener) {
        mOnInsertListener = listener;
    }

    private String getCollectionName() {
        return "FINGERPRINT";
    }

    public interface InsertListener {
        void onInsert(JSONObject json, int error_code);
    }
}
