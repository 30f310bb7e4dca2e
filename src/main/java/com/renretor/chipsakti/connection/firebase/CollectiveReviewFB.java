/*
 * Stores and reads member reviews in the COLLECTIVE_REVIEW collection. insert stamps the current
 * date and time onto this object, adds it as a new document and reports the outcome through
 * InsertListener with a code and message. get fills this object from the current account's review
 * and passes it to OnReadListener. The Context given to the constructor serves both the account
 * lookup and the failure toast.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.connection.database.table.AccountDB;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class CollectiveReviewFB {

    public String zonid                 = "";
    public String review                = "";
    public long month                   = 0;
    public long year                    = 0;
    public long date                    = 0;
    public String time                  = "";
    public boolean useful               = false;

    private Context context;
    private FirebaseFirestore database;

    private OnReadListener mReadListener;
    private InsertListener mOnSaveListener;

    public CollectiveReviewFB(Context context) {
        this.context = context;
        database = FirebaseFirestore.getInstance();
    }

    public void insert() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January gives 0 and is stored as 1.
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        // DATE is the day of the month. time holds the full timestamp text in "dd-MM-yyyy
        // HH:mm:ss" form, using the device's default locale.
        date = c.get(Calendar.DATE);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        time = sdf.format(c.getTime());
        database.collection(getCollectionName())
        .add(this)
        .addOnSuccessListener(documentReference -> {
            // Callers receive rc 200 with "Success" here. On failure they receive rc -1 with
            // "Failed", followed by a toast and an error log.
            if (mOnSaveListener != null) {
                mOnSaveListener.onSave(200, "Success");
            }
        })
        .addOnFailureListener(e -> {
            if (mOnSaveListener != null) {
                mOnSaveListener.onSave(-1, "Failed");
            }
            Toast.makeText(context, "Failed save to firebase database", Toast.LENGTH_LONG).show();
            Log.e("FireDatabase", Objects.requireNonNull(e.getMessage()));
        });

    }

    public void get() {
        AccountDB accountDB = new AccountDB();
        accountDB.getData(context);

        Log.d(getCollectionName(), "Get()");
        // Matches on the memberID loaded from AccountDB. With several reviews, the fields end up
        // holding the last one iterated, and useful is never read back.
        database.collection(getCollectionName())
        .whereEqualTo("zonid", accountDB.memberID)
        .get()
        .addOnCompleteListener(task -> {
            Log.d(getCollectionName(), "Get()");
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    this.zonid = document.getString("zonid");
                    this.review = document.getString("review");
                    this.year = getLong(document, "year");
                    this.month = getLong(document, "month");
                    this.date = getLong(document, "date");
                    this.time = document.getString("time");
                }
            }
            // A failed task carries an exception, so this branch skips it and the failure listener
            // below notifies instead. Either way the listener fires once, and on failure the
            // fields are unchanged.
            if (task.getException() == null && mReadListener != null) {
                mReadListener.onRead(this);
            }
        })
        .addOnFailureListener(e -> {
            Log.d(getCollectionName(), "Get()");
            if (mReadListener != null) {
                mReadListener.onRead(this);
            }
        });
    }

    /**
     * getLong returns a boxed Long that is null for an absent field. Unboxing it throws
     * NullPointerException, which is caught and turned into 0.
     */
    private long getLong(QueryDocumentSnapshot document, String field) {
        try {
            return document.getLong(field);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    public interface OnReadListener {
        void onRead(CollectiveReviewFB data);
    }

    public void setOnReadListener(OnReadListener onReadListener) {
        mReadListener = onReadListener;
    }

    public interface InsertListener {
        void onSave(int rc, String message);
    }

    public void setOnInsertListener(InsertListener onSaveListener) {
        mOnSaveListener = onSaveListener;
    }

    private String getCollectionName() {
        return "COLLECTIVE_REVIEW";
    }
}
