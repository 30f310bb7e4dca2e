// Stand-in for com.google.firebase:firebase-firestore (not served): one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, new ArrayList<>(), new ArrayList<>(), 0);
    }

    public String getId() {
        int slash = collection.lastIndexOf('/');
        return collection.substring(slash + 1);
    }

    public String getPath() {
        return collection;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection, documentPath);
    }

    /** A reference with a new random id, as Firestore makes them (20 characters). */
    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    /** Stores the data (a Map or an object's public fields and getters) under an id the backend gives. */
    public Task<DocumentReference> add(Object data) {
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            String path = StandInBackend.path("firestore", collection);
            StandInBackend.Response r = StandInBackend.request("POST", path, StandInBackend.toJsonObject(data).toString());
            if (r.code != 200 && r.code != 201) throw StandInBackend.failure("POST", path, r);
            return document(new JSONObject(r.body).getString("id"));
        });
    }
}
