/*
 * Keeps one receipt header per member in the Firestore collection RECEIPT_HEADER, holding name,
 * address and note. insert first deletes every document with the same memberid and then adds this
 * object, so a member normally has a single header. get loads the member's header into the public
 * fields and reports through the read listener; memberid is left null when nothing was found or
 * the query failed. All calls are asynchronous, and each result arrives only through the listener
 * set with the matching setter. insert and get show a loading screen until Firestore answers.
 */
package com.renretor.chipsakti.account.struk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renretor.chipsakti.component.LoadingScreenTrans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The four public fields are what Firestore stores when this object is added, and what get fills
 * back in.
 */
public class ReceiptFB {
    private FirebaseFirestore database;
    public String memberid = "";
    public String name = "";
    public String address = "";
    public String note = "";
    private InsertListener mOnSaveListener;
    private DeleteListener pDeleteListener;
    private OnReadListener mReadListener;
    private Context context;
    private LoadingScreenTrans loading;

    public ReceiptFB(Context activity) {
        context = activity;
        database = FirebaseFirestore.getInstance();
        loading = new LoadingScreenTrans(activity);
    }

    public void insert() {
        loading.setTitleCustom("Saving..");
        loading.setMessageCustom("Save data");
        loading.show();
        delete();
        // The add step is installed as the delete listener, so the new header is written from
        // delete's callback. This replaces any delete listener a caller set before.
        setDeleteListener(responseCode -> database.collection(getCollectionName()).add(ReceiptFB.this)
                .addOnSuccessListener(documentReference -> {
                    loading.dismiss();
                    if (mOnSaveListener != null)
                        mOnSaveListener.onSave(200, "Success");
                })
                .addOnFailureListener(e -> {
                    loading.dismiss();
                    if (mOnSaveListener != null)
                        mOnSaveListener.onSave(-1, "Failed");

                    Toast.makeText(context, "Failed save to firebase database", Toast.LENGTH_LONG).show();
                    // requireNonNull throws if the failure carries no message.
                    Log.e("FireDatabase", Objects.requireNonNull(e.getMessage()));
                }));
    }

    public void delete() {
        database.collection(getCollectionName()).whereEqualTo("memberid", memberid).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // With no matching document the listener gets 200 at once, so an insert goes
                // straight to its add.
                if (Objects.requireNonNull(task.getResult()).size() == 0) {
                    if (pDeleteListener != null)
                        pDeleteListener.onDelete(200);
                    return;
                }
                List<Task<Void>> deletes = new ArrayList<>();
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    deletes.add(document.getReference().delete());
                }
                // whenAllComplete waits until every delete has finished, whether it succeeded or
                // failed, and then reports 200.
                Tasks.whenAllComplete(deletes)
                        .addOnCompleteListener(done -> {
                            if (pDeleteListener != null)
                                pDeleteListener.onDelete(200);
                        });
            } else {
                // A failed query is also reported as 200, so insert still goes on to the add.
                if (pDeleteListener != null)
                    pDeleteListener.onDelete(200);
            }
        });
    }

    public void get() {
        loading.setTitleCustom("Config");
        loading.setMessageCustom("Request Setting..");
        loading.show();
        database.collection(getCollectionName()).whereEqualTo("memberid", memberid).get().addOnCompleteListener(task -> {
            // Cleared before reading so that memberid stays null when the query fails or returns
            // no document. StrukPrinterActivity reads that null as "nothing found".
            memberid = null;

            loading.dismiss();
            if (task.isSuccessful()) {
                // If several documents match, the fields end up holding the values of the last one
                // iterated.
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    this.memberid = (String) document.getData().get("memberid");
                    this.name = (String) document.getData().get("name");
                    this.address = (String) document.getData().get("address");
                    this.note = (String) document.getData().get("note");
                }
                if (mReadListener != null)
                    mReadListener.onread(this);
            } else {
                if (mReadListener != null)
                    mReadListener.onread(this);
            }
        });
    }

    public void setOnInsertListener(InsertListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.pDeleteListener = deleteListener;
    }

    public void setOnReadListener(OnReadListener mReadListener) {
        this.mReadListener = mReadListener;
    }

    public interface DeleteListener {
        void onDelete(int responseCode);
    }

    public interface OnReadListener {
        void onread(ReceiptFB receiptFB);
    }

    /**
     * Single collection name shared by insert, delete and get.
     */
    private String getCollectionName() {
        return "RECEIPT_HEADER";
    }

    public interface InsertListener {
        void onSave(int responseCode, String message);
    }
}
