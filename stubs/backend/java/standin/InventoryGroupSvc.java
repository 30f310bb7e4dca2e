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
                    "icon", g.optString("icon"), "image", g.optString("icon"), "images", g.optString("icon"), "prefix", g.optString("prefix"), "status", true,
                    "description", g.optString("description", g.optString("name")), "is_new", false, "is_update", false,
                    "thumb", g.optString("icon"), "status_active", "1", "is_delete", false, "json_data", jsonData(g)));
        return ok(r);
    }

    /** A group's json_data as game/vobel/donasi read it (type DGO = direct top-up, layout_form = the id form). */
    static JSONObject jsonData(JSONObject g) {
        JSONObject d = JSON.obj("type", "VOC", "set_banner", false, "banner", "", "thumb", g.optString("icon"), "info", "",
                "layout_form", "", "code", g.optString("code"));
        JSONObject own = g.optJSONObject("json_data");
        if (own != null) for (String k : own.keySet()) JSON.put(d, k, own.opt(k));
        return d;
    }
}
