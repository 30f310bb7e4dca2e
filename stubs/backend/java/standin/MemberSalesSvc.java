// Part of the stand-in backend (stubs/backend): AndroidmemberSalesService.MemberSales (the agent's customers and their products).
package standin;

import io.grpc.trans.receipt.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class MemberSalesSvc extends MemberSalesGrpc.MemberSalesImplBase {
    @Override public void listpayment(ListpaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::Listpayment); }
    @Override public void createCustomer(CreateCustomerReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateCustomer); }
    @Override public void listCustomer(ListCustomerReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListCustomer); }
    @Override public void updateCustomer(UpdateCustomerReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UpdateCustomer); }
    @Override public void deleteCustomer(DeleteCustomerReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DeleteCustomer); }
    @Override public void createCustomerProduct(CreateCustomerProductReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateCustomerProduct); }
    @Override public void listCustomerProduct(ListCustomerProductReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListCustomerProduct); }
    @Override public void listCustomerProductByZonid(ListCustomerProductByZonidReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListCustomerProductByZonid); }
    @Override public void deleteCustomerProduct(DeleteCustomerProductReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DeleteCustomerProduct); }
    @Override public void deleteCustomerProductByCustomerID(DeleteCustomerProductByCustomerIDReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DeleteCustomerProductByCustomerID); }

    /** Ways the agent's customer paid (for the price setting of a receipt). */
    public Reply Listpayment(JSONObject in) {
        return ok(State.arr("sale_payment_methods"));
    }

    static JSONArray mine(JSONObject in) {
        return JSON.where(State.arr("customers"), "zonid", me(in).optString("zonid"));
    }

    public Reply CreateCustomer(JSONObject in) {
        JSONObject m = me(in);
        JSONObject c = JSON.obj("id", Long.parseLong(State.nextId("")), "zonid", m.optString("zonid"), "group_id", m.optString("group_id"),
                "name", in.optString("name"), "phone_number", in.optString("phone_number"), "email", "",
                "image", in.optString("chunk_data").startsWith("0 ") ? "" : "customer/" + in.optString("filename") + in.optString("file_type"));
        State.arr("customers").put(c);
        return ok("Pelanggan tersimpan", c);
    }

    public Reply ListCustomer(JSONObject in) {
        return ok(mine(in));
    }

    public Reply UpdateCustomer(JSONObject in) {
        JSONObject c = JSON.first(mine(in), "id", in.optString("customer_id"));
        if (c == null) return fail(404, "Pelanggan tidak ditemukan");
        if (in.has("name")) JSON.put(c, "name", in.optString("name"));
        if (in.has("phone_number")) JSON.put(c, "phone_number", in.optString("phone_number"));
        return ok(c);
    }

    public Reply DeleteCustomer(JSONObject in) {
        JSONArray all = State.arr("customers");
        for (int i = all.length() - 1; i >= 0; i--)
            if (all.optJSONObject(i).optString("id").equals(in.optString("customer_id")) && all.optJSONObject(i).optString("zonid").equals(me(in).optString("zonid"))) {
                all.remove(i);
                DeleteCustomerProductByCustomerID(in);
                return ok("Pelanggan dihapus", "");
            }
        return fail(404, "Pelanggan tidak ditemukan");
    }

    /** payload {customer_id, product_detail{category_id, category_name, number, product_id, product_name, group_id, group_name, phone_id}} */
    public Reply CreateCustomerProduct(JSONObject in) {
        JSONObject d = in.optJSONObject("product_detail");
        if (d == null) return fail(400, "product_detail kosong");
        JSONObject p = JSON.obj("id", Long.parseLong(State.nextId("")), "customer_id", in.optString("customer_id"), "zonid", me(in).optString("zonid"), "product_detail", d);
        State.arr("customer_products").put(p);
        return ok(p);
    }

    public Reply ListCustomerProduct(JSONObject in) {
        return ok(JSON.where(State.arr("customer_products"), "customer_id", in.optString("customer_id")));
    }

    public Reply ListCustomerProductByZonid(JSONObject in) {
        return ok(JSON.where(State.arr("customer_products"), "zonid", me(in).optString("zonid")));
    }

    public Reply DeleteCustomerProduct(JSONObject in) {
        return remove("id", in.optString("id"));
    }

    public Reply DeleteCustomerProductByCustomerID(JSONObject in) {
        return remove("customer_id", in.optString("customer_id"));
    }

    static Reply remove(String field, String value) {
        JSONArray all = State.arr("customer_products");
        for (int i = all.length() - 1; i >= 0; i--) if (all.optJSONObject(i).optString(field).equals(value)) all.remove(i);
        return ok("Dihapus", "");
    }
}
