package com.renretor.chipsakti.connection.firebase;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class ini digunakan untuk tabel yang terdapat di firebase
 */
public class CustomerFB {
    /**
     * Each call to insert() or delete() reuses this one Firestore instance and the CUSTOMERS
     * collection.
     */
    private FirebaseFirestore database;
    public String id = "";
    public String phone_number = "";
    public String name = "";
    public String memberid = "";
    /**
     * Each listener slot holds one listener; a setter call replaces the previous one.
     */
    private InsertListener mOnSaveListener;
    private OnReadListener mReadListener;
    private DeleteListener pDeleteListener;

    private Context context;

    /**
     * Constructor dari class ini
     * wajib di isi agar dapat di gunakan
     * @param context activity parent
     */
    public CustomerFB(Context context) {
        this.context = context;
        database = FirebaseFirestore.getInstance();
    }

    /**
     * fungsi ini digunakan untuk insert data class ini ke firebase database
     */
    public void insert() {
        delete();
        // delete() only starts a query, and its result arrives in a later callback, so the
        // listener set here is the one it calls. The setter call also replaces any delete listener
        // set by the caller.
        setDeleteListener(status -> {
            if (status != 200) {
                if(mOnSaveListener!=null)
                    mOnSaveListener.onSave(-1,"Failed");
                return;
            }
            database.collection(getCollectionName())
                    .add(CustomerFB.this)
                    .addOnSuccessListener(documentReference -> {
                        if(mOnSaveListener!=null)
                            mOnSaveListener.onSave(200,"Success");
                    })
                    .addOnFailureListener(e -> {
                        if(mOnSaveListener!=null)
                            mOnSaveListener.onSave(-1,"Failed");
                        // A failed write shows a Toast as well as notifying the listener.
                        Toast.makeText(context, "Failed save to firebase database", Toast.LENGTH_LONG).show();
                        // requireNonNull throws if the exception carries no message.
                        Log.e("FireDatabase",Objects.requireNonNull(e.getMessage()));
                    });
        });
    }

    /**
     * Deletes by phone_number, not by id. onDelete(200) is called when nothing matches and once
     * after all document deletes succeed. If the query or any document delete fails, onDelete(-1)
     * is called once.
     */
    public void delete() {
        database.collection(getCollectionName()).whereEqualTo("phone_number",phone_number).get().addOnCompleteListener(task -> {
               if (task.isSuccessful()) {
                   if(Objects.requireNonNull(task.getResult()).size() == 0) {
                       if(pDeleteListener !=null)
                           pDeleteListener.onDelete(200);
                   } else {
                       List<Task<Void>> deletes = new ArrayList<>();
                       for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                           deletes.add(document .getReference().delete());
                       }
                       Tasks.whenAll(deletes).addOnCompleteListener(all -> {
                           if(pDeleteListener !=null)
                               pDeleteListener.onDelete(all.isSuccessful() ? 200 : -1);
                       });
                   }
               } else {
                   if(pDeleteListener !=null)
                       pDeleteListener.onDelete(-1);
               }
        });
    }

    /**
     * untuk memanggil data pelanggan bedasarkan member id
     * @param memberid is member id
     */
    public void get(String memberid) {
        final ArrayList<CustomerFB> list = new ArrayList<>();
        database.collection(getCollectionName()).whereEqualTo("memberid", memberid).get().addOnCompleteListener(task -> {
            // Clears phone_number on this instance, not on the objects returned in the list.
            phone_number = null;
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                    CustomerFB customer = new CustomerFB(context);
                    // A field missing from the document becomes null. A value that is not a String
                    // throws ClassCastException.
                    customer.phone_number = (String) document.getData().get("phone_number");
                    customer.name = (String) document.getData().get("name");
                    customer.id = (String) document.getData().get("id");
                    customer.memberid = (String) document.getData().get("memberid");
                    list.add(customer);

                }
            }
            if(mReadListener!=null)
                mReadListener.onread(list);
        });
    }

    /**
     * listener dari proses insert data ke firebase
     * @param onSaveListener listener
     */
    public void setOnInsertListener(InsertListener onSaveListener) {
        mOnSaveListener = onSaveListener;
    }

    /**
     * Listener dari proses delete data
     * @param deleteListener is listener
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        pDeleteListener = deleteListener;
    }

    /**
     * listener dari proses pemanggilan data
     * @param readListener is listener
     */
    public void setOnReadListener(OnReadListener readListener) {
        mReadListener = readListener;
    }

    /**
     * nama table di firebase
     * @return return berupa text
     */
    private String getCollectionName() {
        return "CUSTOMERS";
    }

    /**
     * listener insert data
     */
    public interface InsertListener {
        void onSave(int rest_code, String rest_msg);
    }

    /**
     * listener read data
     */
    public interface OnReadListener {
        void onread(ArrayList<CustomerFB> list);
    }

    /**
     * listener dari proses delete data
     */
    public interface DeleteListener {
        void onDelete(int rest_code);
    }

}
