/*
 * Syncs the members of collective groups between the COLLECTIVE_MEMBER Firestore collection and
 * the local CollectiveMemberDB table. getAll pulls every member of the current account into the
 * local table. updateInquiry, updatePayment and markAsPaid each patch one remote document, then
 * mirror the same values into its local row. delete and deleteWithoutLocal remove all members of a
 * collective, and only delete also clears the local rows. A single no-argument OnReadListener
 * signals completion for every operation.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CollectiveMemberFB {

    public String id                    = "";
    public String collective            = "";
    public String name                  = "";
    public String number                = "";
    public String inquery_status        = "";
    public String inquery_response      = "";
    public String inquery_date          = "";
    public String payment_status        = "";
    public String payment_response      = "";
    public String payment_date          = "";
    public String zonid                 = "";
    /**
     * markPaid is an int while the other state fields are strings. The constructor starts it at 0,
     * and getAll keeps that value when the stored mark_paid is blank or missing.
     */
    public int markPaid;

    private FirebaseFirestore database = FirebaseFirestore.getInstance();

    private OnReadListener mReadListener;

    public CollectiveMemberFB() {
        markPaid = 0;
    }

    public void getAll(Context context) {
        AccountDB accountDB = new AccountDB();
        accountDB.getData(context);

        // Filters on the memberID loaded from AccountDB, so only the current account's members are
        // fetched.
        database.collection(getCollectionName())
                .whereEqualTo("zonid", accountDB.memberID)
                .get()
                .addOnCompleteListener(task -> {
                    // Clears this instance's collective on every completion. The fetched rows go
                    // to the local table, not into this object.
                    collective = null;
                    ArrayList<CollectiveMemberDB> rows = new ArrayList<>();
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

                            CollectiveMemberFB data = new CollectiveMemberFB();
                            data.collective = (String) document.getData().get("collective");
                            data.name = (String) document.getData().get("name");
                            data.number = (String) document.getData().get("number");
                            // requireNonNull throws when a document has no inquery_status, so each
                            // document must carry the field. A blank value leaves the empty
                            // default, and a number such as 2 becomes "2".
                            if (!Objects.requireNonNull(document.get("inquery_status")).toString().isEmpty()) {
                                data.inquery_status = document.getData().get("inquery_status") + "";
                            }
                            // Concatenation yields "null" for a missing field. The check skips
                            // that and also the blank string that updateInquiry writes. Any other
                            // text must be an integer for parseInt; a stored 1 parses to 1.
                            String paid = document.get("mark_paid") + "";
                            if (!paid.isEmpty() && !paid.equals("null")) {
                                data.markPaid = Integer.parseInt(paid);
                            }
                            data.inquery_response = (String) document.getData().get("inquery_response");
                            data.inquery_date = (String) document.getData().get("inquery_date");
                            // Follows the same rule as inquery_status: the field must exist, and a
                            // blank value keeps the empty default.
                            if(!("" + Objects.requireNonNull(document.get("payment_status")))
                            .isEmpty()) {
                                data.payment_status = document.getData().get("payment_status") + "";
                            }
                            data.payment_response = (String) document.getData().get("payment_response");
                            data.payment_date = (String) document.getData().get("payment_date");
                            data.id = document.getId();

                            rows.add(new CollectiveMemberDB().convertToDbValue(data));

                        }

                        new CollectiveMemberDB().insertBulk(context, rows);

                    }
                    if (mReadListener != null) {
                        mReadListener.onRead();
                    }
                });
    }

    /**
     * Replaces the document named by id with all public fields of this object, so id must be set
     * first.
     */
    public void save() {
        database
        .collection(getCollectionName())
        .document(id)
        .set(this)
        .addOnSuccessListener(unused -> {
            if(mReadListener != null){
                mReadListener.onRead();
            }
        });
    }

    /**
     * Starts a fresh inquiry. Besides the response, date and status, it blanks the payment fields
     * and mark_paid remotely, so an earlier payment no longer shows. The local row changes only
     * after the remote update succeeds.
     */
    public void updateInquiry(Context context, String id, String response, Date date, int status) {

        Map<String, Object> data = new HashMap<>();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));

        data.put("inquery_response", response);
        data.put("inquery_date", dateTimeFormat.format(date));
        // The status is stored as a number remotely but as text locally, for example 1 and "1".
        data.put("inquery_status", status);
        data.put("mark_paid", "");
        data.put("payment_response", "");
        data.put("payment_status", "");
        data.put("payment_date", "");

        database.collection(getCollectionName())
        .document(id)
        .update(data)
        .addOnSuccessListener(unused -> {
            // Loads the local row for id first, then overwrites only the inquiry, payment and mark
            // fields before insert writes it back.
            CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
            collectiveMemberDB.getData(context, id);
            collectiveMemberDB.inquery_status = status + "";
            collectiveMemberDB.inquery_response = response;
            collectiveMemberDB.inquery_date = dateTimeFormat.format(date);
            collectiveMemberDB.payment_status = "";
            collectiveMemberDB.payment_response = "";
            collectiveMemberDB.payment_date = "";
            // markPaid is reset to 0 locally, while the remote side got an empty string. getAll
            // also reads that empty string back as 0.
            collectiveMemberDB.markPaid = 0;
            collectiveMemberDB.insert(context);
            if (mReadListener != null) {
                mReadListener.onRead();
            }
        });
    }

    /**
     * Records a payment result without touching the inquiry fields or mark_paid. As in
     * updateInquiry, the local row follows only after the remote update succeeds.
     */
    public void updatePayment(Context context, String id, String response, Date date, int status) {
        Map<String, Object> data = new HashMap<>();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));

        data.put("payment_response", response);
        data.put("payment_date", dateTimeFormat.format(date));
        data.put("payment_status", status);

        database.collection(getCollectionName())
        .document(id)
        .update(data)
        .addOnSuccessListener(unused -> {
            CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
            collectiveMemberDB.getData(context, id);
            collectiveMemberDB.payment_status = status + "";
            collectiveMemberDB.payment_response = response;
            collectiveMemberDB.payment_date = dateTimeFormat.format(date);
            collectiveMemberDB.insert(context);
            if (mReadListener != null) {
                mReadListener.onRead();
            }
        });
    }

    /**
     * Sets only mark_paid, as a number remotely and in markPaid locally, independent of the
     * payment status.
     */
    public void markAsPaid(Context context, String id, int status) {
        Map<String, Object> data = new HashMap<>();

        data.put("mark_paid", status);

        database.collection(getCollectionName())
        .document(id)
        .update(data)
        .addOnSuccessListener(unused -> {
            CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
            collectiveMemberDB.getData(context, id);
            collectiveMemberDB.markPaid = status;
            collectiveMemberDB.insert(context);
            if (mReadListener != null) {
                mReadListener.onRead();
            }
        });
    }

    /**
     * Deletes every member document of the given collective and its local rows. When nothing
     * matches, or the query fails, the local rows are still deleted. With n matches, each
     * successful remote delete repeats the local delete and fires the listener, so the listener
     * runs n times.
     */
    public void delete(Context context, String collective) {

        database.collection(getCollectionName())
        .whereEqualTo("collective", collective)
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (Objects.requireNonNull(task.getResult()).size() == 0){
                    new CollectiveMemberDB().deleteData(context, collective);
                    if(mReadListener != null) mReadListener.onRead();
                    return;
                }
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    document.getReference().delete().addOnSuccessListener(unused -> {
                        new CollectiveMemberDB().deleteData(context, collective);
                        if(mReadListener != null) mReadListener.onRead();
                    });
                }
            } else {
                new CollectiveMemberDB().deleteData(context, collective);
                if(mReadListener != null) mReadListener.onRead();
            }
        });
    }

    /**
     * Performs the same remote deletion as delete but leaves the local table untouched. The
     * listener fires once per deleted document, or once when nothing matches or the query fails.
     */
    public void deleteWithoutLocal(Context context, String collective) {

        database.collection(getCollectionName())
        .whereEqualTo("collective", collective)
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (Objects.requireNonNull(task.getResult()).size() == 0){
                    if(mReadListener != null) mReadListener.onRead();
                    return;
                }
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    document.getReference().delete().addOnSuccessListener(unused -> {
                        if(mReadListener != null) mReadListener.onRead();
                    });
                }
            } else {
                if(mReadListener != null) mReadListener.onRead();
            }
        });

    }

    public void setOnReadListener(OnReadListener onReadListener) {
        mReadListener = onReadListener;
    }

    public interface OnReadListener {
        void onRead();
    }

    private String getCollectionName() {
        return "COLLECTIVE_MEMBER";
    }
}
