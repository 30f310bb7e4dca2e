// Part of the stand-in backend (stubs/backend): AndroidPromoService.Promo (flash sale, bill inquiry and payment).
package standin;

import io.grpc.promo.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class PromoSvc extends PromoGrpc.PromoImplBase {
    @Override public void flashSale(FlashSaleRequest r, StreamObserver<FlashSaleResponse> o) { unary(r, o, FlashSaleResponse.newBuilder(), this::FlashSale); }
    @Override public void checkPriceFlashSalePromoProductPrepaid(CheckPricePrepaidRequest r, StreamObserver<CheckPriceResponse> o) { unary(r, o, CheckPriceResponse.newBuilder(), this::CheckPriceFlashSalePromoProductPrepaid); }
    @Override public void checkPriceFlashSalePromoProductPostpaid(CheckPricePostpaidRequest r, StreamObserver<CheckPriceResponse> o) { unary(r, o, CheckPriceResponse.newBuilder(), this::CheckPriceFlashSalePromoProductPostpaid); }
    @Override public void createTrxPrepaid(CreateTrxPrepaidRequest r, StreamObserver<CreateTrxResponse> o) { unary(r, o, CreateTrxResponse.newBuilder(), this::CreateTrxPrepaid); }
    @Override public void inquiryPostpaid(InquiryPostpaidRequest r, StreamObserver<InquiryResponse> o) { unary(r, o, InquiryResponse.newBuilder(), this::InquiryPostpaid); }
    @Override public void createTrxPostpaid(CreateTrxPostpaidRequest r, StreamObserver<CreateTrxResponse> o) { unary(r, o, CreateTrxResponse.newBuilder(), this::CreateTrxPostpaid); }

    /** The seeded flash sale, its products expanded from the catalogue ({product_id, discount} in the seed). */
    public Reply FlashSale(JSONObject in) throws Exception {
        JSONObject f = State.db.optJSONObject("flash_sale");
        if (f == null) return fail(404, "Tidak ada promo");
        JSONObject r = new JSONObject(f.toString());
        JSONArray prods = new JSONArray();
        for (JSONObject x : JSON.list(f.optJSONArray("product"))) {
            JSONObject p = ProductSvc.product(x.optString("product_id"));
            JSONObject g = ProductSvc.group(p.optString("group_id"));
            JSONObject c = JSON.first(State.arr("categories"), "id", g.optString("category_id"));
            prods.put(JSON.obj("id", p.optString("id"), "name", p.optString("name"), "description", p.optString("description"),
                    "category", JSON.obj("id", c.optString("id"), "name", c.optString("name"), "code", c.optString("code")),
                    "group", JSON.obj("id", g.optString("id"), "name", g.optString("name"), "icon", g.optString("icon")),
                    "discount", x.optLong("discount"), "admin", 0, "type", x.optString("type", p.optBoolean("postpaid") ? "POST" : "PRE"),
                    "waiting_time", p.optInt("waiting_time", 30), "scheme", x.optString("scheme", "P")));
        }
        JSON.put(r, "product", prods);
        // flashsale/MainFlashActivity reads budget.detail[days since the period's start].percent.
        JSONObject b = r.optJSONObject("budget");
        JSONArray detail = new JSONArray();
        long days = (System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy/MM/dd").parse(r.getJSONObject("periode").getString("start")).getTime()) / 86400000L;
        for (long d = 0; b != null && d <= days; d++)
            detail.put(JSON.obj("percent", b.optLong("total") == 0 ? 0 : b.optLong("total_usage") * 100 / b.optLong("total")));
        if (b != null) JSON.put(b, "detail", detail);
        return ok(r);
    }

    /** The flash-sale discount of a product when the request is a flash sale (type_of_sale 1); it is spent from the sale's budget when charged. */
    static long promo(String productId, JSONObject in) {
        JSONObject f = State.db.optJSONObject("flash_sale");
        if (f == null || in.optInt("type_of_sale") != 1) return 0;
        JSONObject x = JSON.first(f.optJSONArray("product"), "product_id", productId);
        return x == null ? 0 : x.optLong("discount");
    }

    static void spend(long discount) {
        JSONObject b = State.db.optJSONObject("flash_sale") == null ? null : State.db.optJSONObject("flash_sale").optJSONObject("budget");
        if (b != null && discount > 0) JSON.put(b, "total_usage", b.optLong("total_usage") + discount);
    }

    public Reply CheckPriceFlashSalePromoProductPrepaid(JSONObject in) {
        JSONObject p = ProductSvc.product(in.optString("product_id"));
        if (p == null) return fail(404, "Produk tidak ditemukan");
        JSONArray o = ProductSvc.offers(p);
        JSON.put(o.optJSONObject(0), "provider", ProductSvc.group(p.optString("group_id")).optString("name"));
        return ok(o);
    }

    public Reply CheckPriceFlashSalePromoProductPostpaid(JSONObject in) {
        return CheckPriceFlashSalePromoProductPrepaid(in);
    }

    public Reply CreateTrxPrepaid(JSONObject in) {
        JSONObject p = ProductSvc.product(in.optString("product_id"));
        if (p == null) return fail(404, "Produk tidak ditemukan");
        // The promo price is the server's: the catalogue price less the sale's discount (total_price is what the app showed).
        long disc = promo(p.optString("id"), in);
        JSONObject inv = TransactionSvc.charge(me(in), p, in.optString("customer_id"), p.optLong("price") - disc, new String[0][], in);
        spend(disc);
        return ok("Transaksi sukses", done(inv));
    }

    /** The invoice as the payment screens read it: status "success", inv_detail_status 3. */
    static JSONObject done(JSONObject inv) {
        JSONObject r = JSON.copy(inv);
        JSON.put(r, "status", "success");
        return r;
    }

    public Reply InquiryPostpaid(JSONObject in) {
        return inquiry(in);
    }

    public Reply CreateTrxPostpaid(JSONObject in) {
        return payBill(in);
    }

    /** A bill of the seed (by customer and product), or a prepaid meter check (bill 0); recorded as an order the payment refers to. */
    static Reply inquiry(JSONObject in) {
        String customer = in.optString("customer_id");
        JSONObject p = ProductSvc.product(in.optString("product_id", in.optString("product_code")));
        JSONObject b = null;
        for (JSONObject x : JSON.list(State.arr("bills")))
            if (x.optString("customer_id").equals(customer) && (p == null || !p.optBoolean("postpaid") || x.optString("product_code").equals(p.optString("code")))) b = x;
        if (b == null && (p == null || p.optBoolean("postpaid") || customer.length() < 8)) return fail(404, "Tagihan tidak ditemukan");
        if (b != null && b.optBoolean("paid")) return fail(409, "Tagihan sudah dibayar");
        if (b != null && (p == null || p.optBoolean("postpaid"))) p = ProductSvc.product(b.optString("product_code"));
        // A donation (menu 129) is a bill of the product's nominal owed by the donor's number.
        JSONObject c = JSON.first(State.arr("categories"), "id", ProductSvc.categoryOf(p));
        boolean gift = b == null && c != null && c.optString("code").equals("129");
        long bill = b == null ? (gift ? p.optLong("price") : 0) : b.optLong("amount"), admin = p.optBoolean("postpaid") ? p.optLong("price") : 0;
        // A flash-sale inquiry (type_of_sale 1) carries the promo discount: off the bill's total, or off the token bought on a meter order.
        long disc = promo(in.optString("product_id"), in), cut = p.optBoolean("postpaid") ? disc : 0;
        // PBB with a year: the year picked (qty) is the period inquired.
        if (b != null && in.optInt("qty") > 1900) { b = JSON.copy(b); JSON.put(b, "period", in.optString("qty")); }
        String name = b == null ? "Pelanggan " + customer.substring(customer.length() - 4) : b.optString("name");
        JSONArray details = new JSONArray();
        for (String[] l : new String[][]{{"ID Pelanggan", customer}, {"Nama", name}, {"Periode", b == null ? "-" : b.optString("period")},
                {"Tagihan", String.valueOf(bill)}, {"Admin", String.valueOf(admin)}})
            details.put(JSON.obj("style", "normal", "label", l[0], "value", l[1], "font_weight", "normal"));
        int id = Integer.parseInt(State.nextId(""));
        JSONObject prod = ProductSvc.view(p);
        JSONObject r = JSON.obj("id", id, "order_id", id, "customer_id", customer, "customer_name", name, "name", name,
                "period", b == null ? "" : b.optString("period"), "amount", bill, "bill", bill, "fee_admin", admin, "admin", admin,
                "discount", disc, "agen_profit", 0, "agen_price", bill + admin - cut, "total", bill + admin - cut, "total_payment", bill + admin - cut, "selling_price", bill + admin - cut,
                "product_id", p.optString("id"), "product_name", p.optString("name"), "product", prod, "billing_details", details);
        State.arr("orders").put(r);
        return ok(r);
    }

    /** Pays an inquired order (order_id); a prepaid meter order buys the product the payment names. */
    static Reply payBill(JSONObject in) {
        JSONObject o = JSON.first(State.arr("orders"), "id", in.optString("order_id"));
        if (o == null) return fail(404, "Order tidak ditemukan");
        if (o.optBoolean("paid")) return fail(409, "Tagihan sudah dibayar");
        JSONObject p = ProductSvc.product(o.optString("product_id"));
        JSONObject chosen = ProductSvc.product(in.optString("product_id", in.optString("product_code")));
        if (!p.optBoolean("postpaid") && chosen != null) p = chosen;
        // A meter order paid with a denomination (customer_bill_amount) buys the catalogue's token of that denom.
        for (JSONObject t : JSON.list(State.arr("products")))
            if (!p.optBoolean("postpaid") && chosen == null && t.optString("code").startsWith("PLN") && t.optString("denom").equals(in.optString("customer_bill_amount"))) p = t;
        // An open-amount bill (credit card) is paid with the amount typed (customer_bill_amount) plus the admin fee.
        long amount = p.optBoolean("open_amount") ? in.optLong("customer_bill_amount") + o.optLong("admin") : p.optBoolean("postpaid") ? o.optLong("total") : p.optLong("price") - o.optLong("discount");
        String[][] extra = p.optBoolean("postpaid") ? new String[][]{{"Nama", o.optString("name")}, {"Periode", o.optString("period")},
                {"Tagihan", o.optString("bill")}} : new String[][]{{"Token", String.format("%020d", Math.abs(o.optString("customer_id").hashCode()) * 7919L)}};
        JSONObject inv = TransactionSvc.charge(me(in), p, o.optString("customer_id"), amount, extra, in);
        JSON.put(o, "paid", true);
        spend(o.optLong("discount"));
        for (JSONObject b : JSON.list(State.arr("bills")))
            if (p.optBoolean("postpaid") && b.optString("customer_id").equals(o.optString("customer_id"))) JSON.put(b, "paid", true);
        // The invoice as contact/collective/trans/PaymentDialog and PaymentActivity read it (beside inv_detail_status 3).
        JSONObject r = done(inv);
        JSON.put(r, "invoice", JSON.obj("id", inv.opt("id"), "invoice_number", inv.opt("inv_number"),
                "details", new JSONArray().put(JSON.obj("id", inv.opt("invoice_id_detail")))));
        // The invoice's lines as TransactionService.createInvPostpaid reports them (product_detail with its category).
        JSON.put(r, "details", new JSONArray().put(JSON.obj("id", inv.opt("invoice_id_detail"), "product_detail", inv.opt("product_detail"))));
        return ok("Pembayaran sukses", r);
    }
}
