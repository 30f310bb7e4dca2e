/*
 * Stores, removes and reads customer-product records in the Firestore collection CUSTOMER_PRODUCT.
 * Each instance is both one record and the client that talks to the database. insert writes the
 * instance itself, delete removes every record matching a customer value, and get loads every
 * record for a member id into new instances. Results come back only through the three listener
 * interfaces. A listener must be set before the call, because each callback reads the listener
 * field only when the Firestore task completes.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Objects;

public class ProdCustomerFB {
    private DeleteListener pDeleteListener;
    private OnReadListener mReadListener;
    private InsertListener mOnSaveListener;

    /**
     * Firestore maps these public String fields to document fields on insert, and get fills them
     * from each document. They start as empty strings, but get can set them to null when a
     * document lacks the key.
     */
    public String customer = "";
    public String number = "";
    public String category_id = "";
    public String group_id = "";
    public String group_name = "";
    public String product_id = "";
    public String product_name = "";
    public String memberid = "";

    private FirebaseFirestore database;
    private Context context;

    public ProdCustomerFB(Context context) {
        this.context = context;
        database = FirebaseFirestore.getInstance();
    }

    public void insert() {
        Log.d("ProdCustomerFB", "INSERT " + number);

        // add stores this object under a new generated document id, so calling insert twice writes
        // two separate documents with the same values.
        database.collection(getCollectionName())
                .add(this)
                .addOnSuccessListener(documentReference -> {
                        if (mOnSaveListener != null)
                            mOnSaveListener.onSave(200, "Success");

                })
                .addOnFailureListener(e -> {

                    if (mOnSaveListener != null)
                        mOnSaveListener.onSave(-1, "Failed");

                    // The toast is shown on failure whether or not an insert listener is set.
                    Toast.makeText(context, "Failed save to firebase database", Toast.LENGTH_LONG).show();
                    Log.e("FireDatabase", Objects.requireNonNull(e.getMessage()));
        });
    }

    public void delete(String customer) {

        database.collection(getCollectionName())
                .whereEqualTo("customer", customer)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {

                        // Finding no matching documents still counts as success, so the listener
                        // gets a single 200.
                        if (Objects.requireNonNull(task.getResult()).size() == 0) {
                            if (pDeleteListener != null) pDeleteListener.onDelete(200);
                        } else {
                            // Each matching document is deleted with its own request, and each
                            // successful delete calls the listener again; deleting three documents
                            // yields three onDelete(200) calls.
                            for (QueryDocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                DocumentReference ref = snapshot.getReference();

                                ref.delete().addOnSuccessListener(aVoid -> {
                                    if (pDeleteListener != null) pDeleteListener.onDelete(200);
                                });
                            }
                        }

                    } else {
                        // -1 means the query for matching documents itself failed.
                        if (pDeleteListener != null) pDeleteListener.onDelete(-1);
                    }
                });
    }

    public void get(String memberid) {
        // The list is built before the query and handed to the listener in every case, so a failed
        // query reaches onread as an empty list rather than as no callback.
        ArrayList<ProdCustomerFB> data = new ArrayList<>();

        database.collection(getCollectionName())
                .whereEqualTo("memberid", memberid)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {

                        for (QueryDocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                            // Each document becomes a fresh instance that shares this object's
                            // Context; its listeners stay unset.
                            ProdCustomerFB prodCustomer = new ProdCustomerFB(context);
                            prodCustomer.customer = (String) snapshot.getData().get("customer");
                            prodCustomer.number = (String) snapshot.getData().get("number");
                            prodCustomer.category_id = (String) snapshot.getData().get("category_id");
                            prodCustomer.group_id = (String) snapshot.getData().get("group_id");
                            prodCustomer.group_name = (String) snapshot.getData().get("group_name");
                            prodCustomer.product_id = (String) snapshot.getData().get("product_id");
                            prodCustomer.product_name = (String) snapshot.getData().get("product_name");
                            prodCustomer.memberid = (String) snapshot.getData().get("memberid");

                            data.add(prodCustomer);
                        }
                    }

                    if (mReadListener != null)
                        mReadListener.onread(data);
                });
    }

    public void setOnInsertListener(InsertListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }

    public void setDeleteListener(DeleteListener pDeleteListener) {
        this.pDeleteListener = pDeleteListener;
    }

    public void setOnReadListener(OnReadListener mReadListener) {
        this.mReadListener = mReadListener;
    }

    public interface InsertListener {
        void onSave(int code, String message);
    }

    public interface DeleteListener {
        void onDelete(int code);
    }

    public interface OnReadListener {
        void onread(ArrayList<ProdCustomerFB> data);
    }

    private String getCollectionName() {
        return "CUSTOMER_PRODUCT";
    }
}
