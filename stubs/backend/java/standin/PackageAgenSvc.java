// Part of the stand-in backend (stubs/backend): androidApi.PackageAgen (the agent's price packages and markups for its referral network).
package standin;

import io.grpc.pkgagent.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;

/** Seed "packages": {id, owner, name, price, target, package_id, markups {product_id: markup}}; categories come from the catalogue. */
import static standin.Svc.*;

public class PackageAgenSvc extends PackageAgenGrpc.PackageAgenImplBase {
    @Override public void list(ListRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::List); }
    @Override public void create(CreateRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::Create); }
    @Override public void markup(MarkupRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::Markup); }
    @Override public void markupProductList(MarkupProductListRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::MarkupProductList); }
    @Override public void markupProductSetting(MarkupProductSettingRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::MarkupProductSetting); }
    @Override public void markupProductSettingUpdateAll(MarkupProductSettingUpdateAllRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::MarkupProductSettingUpdateAll); }
    @Override public void differenceTotalProduct(DifferenceTotalProductRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::DifferenceTotalProduct); }
    @Override public void markupProductDifference(MarkupProductDifferenceRequest r, StreamObserver<PackageAgenResponse> o) { unary(r, o, PackageAgenResponse.newBuilder(), this::MarkupProductDifference); }

    static JSONObject pkg(String id) {
        return JSON.first(State.arr("packages"), "id", id);
    }

    static JSONObject view(JSONObject p) {
        JSONObject v = JSON.copy(p);
        JSONArray cats = new JSONArray();
        for (JSONObject c : JSON.list(State.arr("categories")))
            if (!c.optString("code").equals("ALL")) cats.put(JSON.obj("id", c.optString("id"), "name", c.optString("name"), "category_code", c.optString("code")));
        JSON.put(v, "category", cats);
        return v;
    }

    public Reply List(JSONObject in) {
        JSONArray r = new JSONArray();
        for (JSONObject p : JSON.list(JSON.where(State.arr("packages"), "owner", in.optString("owner")))) r.put(view(p));
        return ok(r);
    }

    public Reply Create(JSONObject in) {
        JSONObject p = JSON.first(State.arr("packages"), "owner", in.optString("owner"));
        if (p == null) {
            p = JSON.obj("id", State.nextId(""), "owner", in.optString("owner"), "name", in.optString("name"), "price", in.optLong("price"),
                    "target", in.optString("target"), "package_id", in.optString("package_id"), "markups", new JSONObject());
            State.arr("packages").put(p);
        }
        return ok(view(p));
    }

    static long markup(JSONObject p, String productId) {
        return p == null ? 0 : p.optJSONObject("markups").optLong(productId);
    }

    /** Products of a group with the package's markup on each. */
    public Reply MarkupProductList(JSONObject in) {
        JSONObject p = pkg(in.optString("package_id"));
        JSONArray r = new JSONArray();
        for (JSONObject x : JSON.list(ProductSvc.byCategory("", in.optString("group_id"))))
            r.put(JSON.obj("id", x.optString("id"), "name", x.optString("name"), "type", x.optString("type"), "markup", String.valueOf(markup(p, x.optString("id")))));
        return ok(r);
    }

    /** payload [{package_id, product_id, type, markup}] */
    public Reply MarkupProductSetting(JSONObject in) {
        for (JSONObject x : JSON.list(in.optJSONArray("payload"))) {
            JSONObject p = pkg(x.optString("package_id"));
            if (p != null) JSON.put(p.optJSONObject("markups"), x.optString("product_id"), x.optLong("markup"));
        }
        return ok("Markup tersimpan", "");
    }

    /** One markup on every product of a type (PRE / POST). */
    public Reply MarkupProductSettingUpdateAll(JSONObject in) {
        JSONObject p = pkg(in.optString("package_id", in.optString("package_id_agen")));
        if (p == null) return fail(404, "Paket tidak ditemukan");
        for (JSONObject x : JSON.list(ProductSvc.byCategory("", "")))
            if (in.optString("type").isEmpty() || x.optString("type").equals(in.optString("type"))) JSON.put(p.optJSONObject("markups"), x.optString("id"), in.optLong("markup"));
        return ok("Markup tersimpan", "");
    }

    public Reply Markup(JSONObject in) {
        JSONObject q = JSON.copy(in);
        JSON.put(q, "package_id", in.optString("package_id_agen"));
        return MarkupProductSettingUpdateAll(q);
    }

    public Reply MarkupProductDifference(JSONObject in) {
        return MarkupProductSettingUpdateAll(in);
    }

    /** How many catalogue products the package has no markup for yet. */
    public Reply DifferenceTotalProduct(JSONObject in) {
        JSONObject p = pkg(in.optString("package_id"));
        int n = 0;
        for (JSONObject x : JSON.list(State.arr("products"))) if (p != null && !p.optJSONObject("markups").has(x.optString("id"))) n++;
        return ok(JSON.obj("total", p == null ? 0 : n));
    }
}
