// Part of the stand-in backend (stubs/backend): androidProductService.Product (catalogue and supplier prices).
package standin;

import io.grpc.product.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class ProductSvc extends ProductGrpc.ProductImplBase {
    @Override public void checkPrice(CheckPriceReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CheckPrice); }
    @Override public void getPackagePostpaid(GetPackagePostpaidReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetPackagePostpaid); }
    @Override public void listProductByCategory(ListProductByCategoryRequest r, StreamObserver<ListProductByCategoryResponse> o) { unary(r, o, ListProductByCategoryResponse.newBuilder(), this::ListProductByCategory); }
    @Override public void listProductsByCategoryGroup(ListProductsByCategoryGroupRequest r, StreamObserver<ListProductsByCategoryGroupResponse> o) { unary(r, o, ListProductsByCategoryGroupResponse.newBuilder(), this::ListProductsByCategoryGroup); }
    @Override public void listProductByGroup(ListProductByGroupRequest r, StreamObserver<ListProductByGroupResponse> o) { unary(r, o, ListProductByGroupResponse.newBuilder(), this::ListProductByGroup); }

    static JSONObject group(String id) {
        return JSON.first(State.arr("groups"), "id", id);
    }

    static JSONObject product(String idOrCode) {
        JSONObject p = JSON.first(State.arr("products"), "id", idOrCode);
        return p != null ? p : JSON.first(State.arr("products"), "code", idOrCode);
    }

    static String categoryOf(JSONObject p) {
        JSONObject g = group(p.optString("group_id"));
        return g == null ? "" : g.optString("category_id");
    }

    /** A product as the app lists it: id, code, name, denom, description, price, waiting_time, group {id, name}, data_json {package_name, sort}. */
    static JSONObject view(JSONObject p) {
        JSONObject g = group(p.optString("group_id"));
        JSONObject v = JSON.pick(p, "id", "code", "name", "denom", "description", "price", "group_id");
        JSON.put(v, "waiting_time", p.optInt("waiting_time", 30));
        JSON.put(v, "category_id", categoryOf(p));
        JSON.put(v, "type", p.optBoolean("postpaid") ? "POST" : "PRE");
        JSON.put(v, "status", 1);
        JSON.put(v, "product_category", categoryOf(p));
        JSON.put(v, "product_group", g == null ? "" : g.optString("name"));
        JSON.put(v, "group", JSON.obj("id", g == null ? "" : g.optString("id"), "name", g == null ? "" : g.optString("name"),
                "category_id", categoryOf(p)));
        JSON.put(v, "data_json", JSON.obj("package_name", p.optString("package_name"), "sort", p.optInt("sort", 0)));
        return v;
    }

    static JSONArray byCategory(String category, String groupId) {
        JSONArray r = new JSONArray();
        for (JSONObject p : JSON.list(State.arr("products")))
            if ((category.isEmpty() || categoryOf(p).equals(category)) && (groupId.isEmpty() || p.optString("group_id").equals(groupId)))
                r.put(view(p));
        return r;
    }

    public Reply ListProductByCategory(JSONObject in) {
        return ok(byCategory(in.optString("category_id", in.optString("category")), ""));
    }

    /** The group's products as ewallet/paketsms/tv voucher parse them: price {denom, price}, status and is_new/is_update as booleans. */
    public Reply ListProductsByCategoryGroup(JSONObject in) {
        JSONArray r = byCategory(in.optString("category_id"), in.optString("group_id"));
        for (JSONObject v : JSON.list(r)) {
            JSON.put(v, "price", JSON.obj("denom", v.optString("denom"), "price", v.optLong("price")));
            JSON.put(v, "status", true);
            JSON.put(v, "is_new", false);
            JSON.put(v, "is_update", false);
        }
        return ok(r);
    }

    public Reply ListProductByGroup(JSONObject in) {
        return ok(byCategory(in.optString("category_id"), in.optString("group_id")));
    }

    /** Bill products as the category screens parse them: _id, fee_admin (the admin fee), data_json {sort}. */
    public Reply GetPackagePostpaid(JSONObject in) {
        JSONArray r = byCategory(in.optString("category_id", in.optString("category")), in.optString("group_id"));
        for (int i = 0; i < r.length(); i++) {
            JSONObject v = r.optJSONObject(i), p = product(v.optString("id"));
            JSON.put(v, "_id", v.optString("id"));
            JSON.put(v, "fee_admin", p.optBoolean("postpaid") ? p.optLong("price") : 0);
            JSON.put(v, "data_json", JSON.obj("sort", i + 1));
            JSON.put(v, "status", false);
            JSON.put(v, "is_update", false);
        }
        return ok(r);
    }

    /** Supplier offers of one product (one supplier per product here). */
    static JSONArray offers(JSONObject p) {
        JSONObject s = State.arr("suppliers").optJSONObject(0);
        long price = p.optLong("price");
        return new JSONArray().put(JSON.obj("product_hpp_id", "H" + p.optString("id"), "supplier_id", s.optString("id"),
                "supplier", s.optString("name"), "product_id", p.optString("id"), "name", p.optString("name"),
                "description", p.optString("description"), "price", price, "avg_process_time", 1.5, "queue_count", 0,
                "discount", 0, "selling_price", price, "discount_type", 0, "priority", 1));
    }

    public Reply CheckPrice(JSONObject in) {
        JSONObject p = product(in.optString("product_id"));
        if (p == null) return fail(404, "Produk tidak ditemukan");
        return ok(offers(p));
    }
}
