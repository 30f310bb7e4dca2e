// Stand-in for com.google.firebase:firebase-firestore (not served): a query over one collection; the backend returns the whole collection and filters, order and limit are applied here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(List<Object[]> f, List<Object[]> o, long l) {
        return new Query(firestore, collection, f, o, l);
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, value});
        return with(f, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return with(filters, o, limit);
    }

    /**
     * Zero or a negative limit means no limit here, whereas Firestore rejects a limit that is not
     * positive.
     */
    public Query limit(long limit) {
        return with(filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            String path = StandInBackend.path("firestore", collection);
            StandInBackend.Response r = StandInBackend.request("GET", path, null);
            if (r.code == 404) return new QuerySnapshot(new ArrayList<>());
            if (r.code != 200) throw StandInBackend.failure("GET", path, r);
            JSONArray array = new JSONArray(r.body);
            List<QueryDocumentSnapshot> docs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Map<String, Object> data = StandInBackend.toMap(item.optJSONObject("data") != null ? item.getJSONObject("data") : new JSONObject());
                QueryDocumentSnapshot doc = new QueryDocumentSnapshot(new DocumentReference(firestore, collection, item.getString("id")), data);
                if (matches(data)) docs.add(doc);
            }
            // Unlike Firestore, documents lacking an ordered field are kept and sort as null,
            // first when ascending, instead of being left out.
            for (int i = orders.size() - 1; i >= 0; i--) {
                String field = (String) orders.get(i)[0];
                Comparator<QueryDocumentSnapshot> c = (a, b) -> compare(a.get(field), b.get(field));
                Collections.sort(docs, orders.get(i)[1] == Direction.DESCENDING ? c.reversed() : c);
            }
            return new QuerySnapshot(limit > 0 && docs.size() > limit ? new ArrayList<>(docs.subList(0, (int) limit)) : docs);
        });
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object actual = data.get((String) f[0]), wanted = f[1];
            boolean eq = actual instanceof Number && wanted instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) wanted).doubleValue()
                    : data.containsKey((String) f[0]) && Objects.equals(actual, wanted);
            if (!eq) return false;
        }
        return true;
    }

    /** Firestore's order across types: null, booleans, numbers, strings, then the rest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        // Types past strings all share one rank, so lists, maps and other non-Comparable values
        // compare as equal instead of in Firestore's finer order.
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
