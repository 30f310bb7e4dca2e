// Part of the stand-in backend (stubs/backend): product.group InventoryGroup (product groups of a category).
package standin;

import io.grpc.product.group.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class InventoryGroupSvc extends InventoryGroupGrpc.InventoryGroupImplBase {
    @Override public void listGroupsByCategory(GroupsByCategoryRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListGroupsByCategory); }

    public Reply ListGroupsByCategory(JSONObject in) {
        JSONArray r = new JSONArray();
        for (JSONObject g : JSON.list(JSON.where(State.arr("groups"), "category_id", in.optString("category_id"))))
            r.put(JSON.obj("id", g.optString("id"), "name", g.optString("name"), "category_id", g.optString("category_id"),
                    "icon", g.optString("icon"), "image", g.optString("icon"), "prefix", g.optString("prefix"), "status", 1));
        return ok(r);
    }
}
