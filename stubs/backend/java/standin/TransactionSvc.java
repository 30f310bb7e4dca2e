// Part of the stand-in backend (stubs/backend): androidTrxService.Transaction (purchases, bills, order lists).
package standin;

import io.grpc.transaction.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;

/** Invoice status: 1 waiting, 2 process, 3 success, 4 failed (inv_detail_status 3 opens the receipt). */
import static standin.Svc.*;

public class TransactionSvc extends TransactionGrpc.TransactionImplBase {
    @Override public void createTRX(CreateTRXReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateTRX); }
    @Override public void createTRXPostpaid(CreateTRXPostpaidReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateTRXPostpaid); }
    @Override public void listInvoiceByStatus(ListInvoiceByStatusRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListInvoiceByStatus); }
    @Override public void listInvoiceDetail(ListInvoiceDetailRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListInvoiceDetail); }
    @Override public void trackingInvoiceByZonid(TrackingInvoiceByZonidRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::TrackingInvoiceByZonid); }
    @Override public void inquiry(InquiryRequest r, StreamObserver<InquiryResponse> o) { unary(r, o, InquiryResponse.newBuilder(), this::Inquiry); }
    @Override public void inquiryGame(InquiryGameRequest r, StreamObserver<InquiryGameResponse> o) { unary(r, o, InquiryGameResponse.newBuilder(), this::InquiryGame); }
    @Override public void listVoucher(ListVoucherRequest r, StreamObserver<ListVoucherResponse> o) { unary(r, o, ListVoucherResponse.newBuilder(), this::ListVoucher); }
    @Override public void updateVoucher(UpdateVoucherRequest r, StreamObserver<UpdateVoucherResponse> o) { unary(r, o, UpdateVoucherResponse.newBuilder(), this::UpdateVoucher); }

    static JSONArray mine(JSONObject in) {
        return JSON.where(State.arr("invoices"), "zonid", me(in).optString("zonid"));
    }

    static JSONObject receipt(String header, String[][] lines) {
        JSONArray content = new JSONArray();
        // The receipt screens and the printer show an inline row unstyled, or styled only when bold (other weights drop it).
        for (String[] l : lines) content.put(JSON.obj("type", "inline", "label", l[0], "value", l[1]));
        content.put(JSON.obj("type", "line"));
        content.put(JSON.obj("type", "inline", "label", "Total Bayar", "value", "{{total_pay}}", "styles", JSON.obj("font-weight", "bold")));
        JSONArray footer = new JSONArray().put(JSON.obj("type", "text", "text", "Terima kasih", "styles", JSON.obj("align", "center", "font-weight", "normal")));
        return JSON.obj("json", JSON.obj("header", header, "content", content, "footer", footer));
    }

    /** Charges the member and records a successful invoice; refused (402) when the balance is too low. */
    static JSONObject charge(JSONObject m, JSONObject p, String customer, long amount, String[][] extra, JSONObject in) {
        if (State.balance(m) < amount) throw new Refused(402, "Saldo tidak mencukupi", "");
        String id = State.nextId(""), detail = State.nextId("");
        State.addBalance(m, -amount, "Pembelian " + p.optString("name") + " " + customer + " #" + id);
        String now = State.now();
        String[][] base = {{"No. Invoice", id}, {"Produk", p.optString("name")}, {"Tujuan", customer}, {"Harga", String.valueOf(amount)},
                {"Status", "Sukses"}};
        String[][] lines = new String[base.length + extra.length][];
        System.arraycopy(base, 0, lines, 0, base.length);
        System.arraycopy(extra, 0, lines, base.length, extra.length);
        JSONObject r = receipt("Struk Pembelian", lines);
        JSONObject prod = ProductSvc.view(p);
        JSON.put(prod, "price", JSON.obj("denom", p.optString("denom"), "price", p.optLong("price")));
        JSON.put(prod, "category", JSON.obj("id", prod.optString("category_id"), "name", prod.optString("product_group"))); // the postpaid receipt's
        JSONObject setting = JSON.obj("selling_price", amount, "total", amount, "discount", 0, "qty", 1, "admin", 0, "bill", amount, "flag_boq", false,
                "type", p.optBoolean("postpaid") ? "POST" : p.optString("type", "PRE"));
        JSONObject inv = JSON.obj("id", id, "inv_id", id, "invoice_id", id, "inv_number", id, "invoice_id_detail", detail,
                "inv_detail_id", detail, "invoice_detail_id", detail, "zonid", m.optString("zonid"), "member_id", m.optString("member_id"),
                "customer_id", customer, "product_id", p.optString("id"), "product_hpp_id", "H" + p.optString("id"),
                "status", 3, "inv_detail_status", 3, "price", amount, "basic_price", amount, "discount", 0, "selling_price", amount,
                "cut_balance", amount, "total_payment", amount, "total_price", amount, "created_at", now, "updated_at", now, "expired_at", "",
                "payment_method_id", in.optString("payment_method_id", "1"), "payment_method_type", in.optString("payment_method_type", "SALDO"),
                "product_detail", prod, "product", prod, "supplier_detail", JSON.obj("supp_id", "S1", "abrvname", "Pemasok Contoh"),
                "margin_conf", JSON.obj("qty", 1), "setting_price", setting, "receipt", r.toString(), "receipt_response_raw", r,
                "prints_to", 0, "message", "Transaksi sukses", "sn", "SN" + id, "saldo", State.balance(m));
        State.arr("invoices").put(inv);
        StandIn.log("purchase " + id + " " + m.optString("zonid") + " " + p.optString("code") + " -> " + customer + " Rp" + amount
                + ", balance now " + State.balance(m));
        return inv;
    }

    public Reply CreateTRX(JSONObject in) {
        JSONObject m = me(in);
        JSONObject p = ProductSvc.product(in.optString("product_id"));
        if (p == null) return fail(404, "Produk tidak ditemukan");
        String customer = in.optString("customer_id");
        if (customer.isEmpty()) return fail(400, "Nomor tujuan kosong");
        String[][] extra = p.optString("code").startsWith("PLN") && !p.optBoolean("postpaid") ? new String[][]{{"Token", String.format("%020d", Math.abs(customer.hashCode()) * 7919L)}} : new String[0][];
        int qty = Math.max(1, in.optInt("qty", 1));
        JSONObject inv = charge(m, p, customer, qty * p.optLong("price"), extra, in);
        // A product the supplier answers late (seed "pending"): the order stays in process (status 2) until the app checks it again.
        if (p.optBoolean("pending")) {
            JSON.put(inv, "status", 2);
            JSON.put(inv, "inv_detail_status", 2);
            JSON.put(inv, "pending", true);
            return ok("Transaksi sedang diproses", inv);
        }
        // A physical voucher (menu 116) gives the member qty voucher codes, counted by the stock banner.
        JSONObject c = JSON.first(State.arr("categories"), "id", ProductSvc.categoryOf(p));
        for (int i = 0; c != null && c.optString("code").equals("116") && i < qty; i++) {
            String id = State.nextId("");
            State.arr("vouchers").put(JSON.obj("id", id, "zonid", m.optString("zonid"), "invoice_id", inv.optString("id"), "code", "VC" + id,
                    "status_active", "active", "is_delete", false, "expired_date", "2030-12-31T23:59:59", "product_detail", inv.opt("product_detail")));
        }
        return ok("Transaksi sukses", inv);
    }

    /** Bills: the same inquiry / payment as Promo.InquiryPostpaid / CreateTrxPostpaid. */
    public Reply Inquiry(JSONObject in) {
        return PromoSvc.inquiry(in);
    }

    public Reply CreateTRXPostpaid(JSONObject in) {
        return PromoSvc.payBill(in);
    }

    /** A game account check: the player id of extra_params (userid) and a made-up nickname, Base64 as the app decodes it. */
    public Reply InquiryGame(JSONObject in) throws Exception {
        JSONObject x = new JSONObject(in.optString("extra_params", "{}"));
        String id = x.optString("userid");
        if (id.isEmpty()) return fail(400, "ID pemain kosong");
        JSONArray d = new JSONArray().put(JSON.obj("label", "ID Pemain", "value", id)).put(JSON.obj("label", "Nickname", "value", "Pemain" + id));
        if (x.has("server")) d.put(JSON.obj("label", "Server", "value", x.optString("server")));
        return ok(JSON.obj("customer_id", id, "customer_bill_details",
                java.util.Base64.getEncoder().encodeToString(d.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    /** The list tabs: "1" waiting, "3" in process (invoice status 2), "4" finished (3 success, 4 failed), within start/end, newest first. */
    public Reply ListInvoiceByStatus(JSONObject in) {
        String tab = in.optString("status"), from = in.optString("start_date"), to = in.optString("end_date");
        JSONArray r = new JSONArray();
        java.util.List<JSONObject> all = JSON.list(mine(in));
        java.util.Collections.reverse(all);
        for (JSONObject i : all) {
            int st = i.optInt("status");
            String at = i.optString("created_at");
            if (!tab.isEmpty() && !(tab.equals("4") ? st == 3 || st == 4 : tab.equals("3") ? st == 2 : String.valueOf(st).equals(tab))) continue;
            if ((!from.isEmpty() && at.compareTo(from) < 0) || (!to.isEmpty() && at.compareTo(to) > 0)) continue;
            JSONObject v = JSON.copy(i);
            JSON.put(v, "invoice_number", i.optString("inv_number"));
            JSON.put(v, "images", JSON.obj("data_json", JSONObject.NULL));
            JSON.put(v, "created_at_detail_inv", at);
            JSON.put(v, "updated_at_detail_inv", i.optString("updated_at"));
            r.put(v);
        }
        return ok(r);
    }

    public Reply ListInvoiceDetail(JSONObject in) throws Exception {
        String id = in.optString("invoice_id", in.optString("inv_id"));
        JSONArray r = new JSONArray();
        for (JSONObject i : JSON.list(mine(in)))
            if (i.optString("id").equals(id) || i.optString("invoice_id_detail").equals(id)) {
                // A pending order's detail is the app's status check: the supplier's answer is in by the check after the one that showed it pending.
                if (i.optBoolean("pending") && i.optBoolean("checked")) {
                    JSON.put(i, "status", 3);
                    JSON.put(i, "inv_detail_status", 3);
                    JSON.put(i, "updated_at", State.now());
                    i.remove("pending");
                } else if (i.optBoolean("pending")) JSON.put(i, "checked", true);
                JSONObject d = new JSONObject(i.toString());
                JSON.put(d, "receipt_detail", new JSONArray().put(i));
                r.put(d);
            }
        return r.length() == 0 ? fail(404, "Invoice tidak ditemukan") : ok(r);
    }

    public Reply TrackingInvoiceByZonid(JSONObject in) {
        JSONArray mine = mine(in);
        JSONArray waiting = JSON.where(mine, "status", 1), process = JSON.where(mine, "status", 2);
        return ok(JSON.obj("total_success", JSON.where(mine, "status", 3).length(), "total_failed", JSON.where(mine, "status", 4).length(),
                "total_waiting", waiting.length(), "total_process", process.length(), "list_waiting", waiting, "list_process", process));
    }

    public Reply ListVoucher(JSONObject in) {
        return ok(JSON.where(State.arr("vouchers"), "zonid", me(in).optString("zonid")));
    }

    public Reply UpdateVoucher(JSONObject in) {
        JSONObject v = JSON.first(State.arr("vouchers"), "id", in.optString("id"));
        if (v == null) return fail(404, "Voucher tidak ditemukan");
        JSON.put(v, "status", in.optString("status"));
        JSON.put(v, "status_active", in.optString("status")); // what the voucher screens read
        if (in.optBoolean("is_delete")) JSON.put(v, "is_delete", true);
        return ok("");
    }
}
