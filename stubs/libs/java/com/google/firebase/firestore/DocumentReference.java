// Stand-in for com.google.firebase:firebase-firestore (not served): one document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    public CollectionReference getParent() {
        return firestore.collection(collection);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    private String path() {
        return StandInBackend.path("firestore", collection, id);
    }

    /** A missing document gives a snapshot whose exists() is false. */
    public Task<DocumentSnapshot> get() {
        // Unlike Firestore, there is no local cache: any network or HTTP error fails the task
        // instead of falling back to cached data.
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            StandInBackend.Response r = StandInBackend.request("GET", path(), null);
            if (r.code == 404) return new DocumentSnapshot(this, null);
            if (r.code != 200) throw StandInBackend.failure("GET", path(), r);
            JSONObject o = new JSONObject(r.body);
            return new DocumentSnapshot(this, StandInBackend.toMap(o.optJSONObject("data") != null ? o.getJSONObject("data") : new JSONObject()));
        });
    }

    /** Replaces the whole document (creating it when missing). */
    public Task<Void> set(Object data) {
        return write("PUT", data);
    }

    /** Changes the given top-level fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return write("PATCH", data);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // An odd last vararg is dropped silently here, whereas Firestore throws
        // IllegalArgumentException; dotted names are not split into nested field paths.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put(String.valueOf(moreFieldsAndValues[i]), moreFieldsAndValues[i + 1]);
        return update(data);
    }

    public Task<Void> delete() {
        return write("DELETE", null);
    }

    private Task<Void> write(String method, Object data) {
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            // HttpURLConnection has no PATCH: an update is a POST on the document path (see stubs/libs/README.md)
            String body = data == null ? null : StandInBackend.toJsonObject(data).toString();
            StandInBackend.Response r = StandInBackend.request("PATCH".equals(method) ? "POST" : method, path(), body);
            if (r.code != 200 && r.code != 201 && r.code != 204) throw StandInBackend.failure(method, path(), r);
            return null;
        });
    }
}
