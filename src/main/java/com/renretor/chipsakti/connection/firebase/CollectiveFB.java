/*
 * Syncs the current member's collective groups between the COLLECTIVE Firestore collection and the
 * local CollectiveDB table. getAll reads the member ID from AccountDB, fetches the matching
 * documents and bulk-inserts them locally. save, updateInquery and updatePayment write to the
 * document whose key is held in the id field, so id must be set before those calls. delete removes
 * the remote document and the local row. One OnReadListener, shared by all operations, signals
 * completion with no arguments.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CollectiveFB {

    public String id                    = "";
    public String name                  = "";
    public String description           = "";
    public String image                 = "";
    public String last_inquiry          = "";
    public String last_payment          = "";
    public String period                = "";
    public String category_id           = "";
    public String group_id              = "";
    public String group_name            = "";
    public String zonid                 = "";

    private FirebaseFirestore database = FirebaseFirestore.getInstance();

    private OnReadListener mReadListener;
    public void getAll(Context context) {
        AccountDB accountDB = new AccountDB();
        accountDB.getData(context);

        // The filter uses the memberID that AccountDB loaded from local storage, so documents of
        // other members are not fetched.
        database.collection(getCollectionName())
        .whereEqualTo("zonid", accountDB.memberID)
        .get()
        .addOnCompleteListener(task -> {
            // This instance's own id is cleared on every completion, so a later save or update on
            // this object needs id set again.
            id = null;
            ArrayList<CollectiveDB> rows = new ArrayList<>();
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

                    CollectiveFB data = new CollectiveFB();
                    data.name = (String) document.getData().get("name");
                    data.description = (String) document.getData().get("description");
                    data.image = (String) document.getData().get("image");
                    data.category_id = (String) document.getData().get("category_id");
                    data.group_id = (String) document.getData().get("group_id");
                    data.group_name = (String) document.getData().get("group_name");
                    data.last_inquiry = (String) document.getData().get("last_inquiry");
                    // String concatenation turns a missing value into the text "null" rather than
                    // a null reference, and turns non-string values such as numbers into their
                    // text form.
                    data.last_payment = document.getData().get("last_payment") + "";
                    data.period = document.getData().get("period") + "";
                    // The Firestore document key becomes the id that save, updateInquery and
                    // updatePayment later address.
                    data.id = document.getId();

                    Log.d(getCollectionName(), data.name + " : " + data.last_inquiry);

                    rows.add(new CollectiveDB().convertToDbValue(data));

                }

                // This line runs only on success. The listener below fires either way, so to the
                // caller a failed fetch completes just like an empty one.
                new CollectiveDB().insertBulk(context, rows);

            }
            if(mReadListener != null){
                mReadListener.onRead();
            }
        });
    }

    public void save() {

        // set(this) replaces the whole document with this object's serialized public fields. The
        // listener fires only on success.
        database.collection(getCollectionName())
        .document(id)
        .set(this)
        .addOnSuccessListener(unused -> {
            if(mReadListener != null){
                mReadListener.onRead();
            }
        });

    }

    public void updateInquery() {

        Calendar calendar = Calendar.getInstance();

        Map<String, Object> data = new HashMap<>();
        // Timestamps use the "yyyy-MM-dd HH:mm:ss" pattern while period keeps only year and month,
        // so every inquiry in the same month shares one period value.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
        SimpleDateFormat datePeriod = new SimpleDateFormat("yyyy-MM", new Locale("id"));

        data.put("last_inquiry", dateTimeFormat.format(calendar.getTime()));
        data.put("period", datePeriod.format(calendar.getTime()));

        // update changes only the listed fields and leaves the rest of the document as it is.
        database.collection(getCollectionName())
        .document(id)
        .update(data)
        .addOnSuccessListener(unused -> {
            if(mReadListener != null){
                mReadListener.onRead();
            }
        });
    }

    public void updatePayment() {

        Calendar calendar = Calendar.getInstance();

        Map<String, Object> data = new HashMap<>();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));

        data.put("last_payment", dateTimeFormat.format(calendar.getTime()));

        database.collection(getCollectionName())
                .document(id)
                .update(data)
                .addOnSuccessListener(unused -> {
                    if(mReadListener != null){
                        mReadListener.onRead();
                    }
                });
    }

    /**
     * Finds remote documents whose id field equals the given value, deletes each one and removes
     * the local row. With no match, or when the query fails, the local row is still removed. With
     * several matches, the listener fires once per deleted document.
     */
    public void delete(Context context, String id) {

        database.collection(getCollectionName())
        .whereEqualTo("id", id)
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (Objects.requireNonNull(task.getResult()).size() == 0){
                    new CollectiveDB().deleteData(context, id);
                    if(mReadListener != null) mReadListener.onRead();
                    return;
                }
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    document.getReference().delete().addOnSuccessListener(unused -> {
                        new CollectiveDB().deleteData(context, id);
                        if(mReadListener != null) mReadListener.onRead();
                    });
                }
            } else {
                new CollectiveDB().deleteData(context, id);
                if(mReadListener != null) mReadListener.onRead();
            }
        });

    }


    public interface OnReadListener{
        void onRead();
    }

    public void setOnReadListener(OnReadListener onReadListener){
        mReadListener = onReadListener;
    }

    private String getCollectionName() {
        return "COLLECTIVE";
    }

}
