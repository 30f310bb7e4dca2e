// Part of the stand-in backend (stubs/backend): androidPaymentService.Payment (deposits, QRIS balance and payments).
package standin;

import io.grpc.deposit.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;

/** Deposit payment_status: 1 unpaid, 2 paid, 3 expired, 4 cancel, 5 waiting payment, 6 verify payment. */
import static standin.Svc.*;

public class PaymentSvc extends PaymentGrpc.PaymentImplBase {
    @Override public void listGroupPayment(ListGroupPaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListGroupPayment); }
    @Override public void listHistoryPayment(ListHistoryPaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListHistoryPayment); }
    @Override public void createDeposit(CreateDepositReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateDeposit); }
    @Override public void depositPendingStatus(DepositPendingStatusReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositPendingStatus); }
    @Override public void depositUpdateStatusCancel(DepositUpdateStatusCancelReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositUpdateStatusCancel); }
    @Override public void depositUpdateStatusVerify(DepositUpdateStatusVerifyReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositUpdateStatusVerify); }
    @Override public void depositUpdateStatusWaitPayment(DepositUpdateStatusWaitPaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositUpdateStatusWaitPayment); }
    @Override public void uploadProofPayment(UploadProofPaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UploadProofPayment); }
    @Override public void depositVaNicepay(DepositVaNicepayReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositVaNicepay); }
    @Override public void depositAlfaNicepay(DepositAlfaNicepayReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::DepositAlfaNicepay); }
    @Override public void requestQrisData(QrisDataRequest r, StreamObserver<QrisDataResponse> o) { unary(r, o, QrisDataResponse.newBuilder(), this::RequestQrisData); }
    @Override public void waitingForQrisPayment(WaitingForQrisPaymentRequest r, StreamObserver<WaitingForQrisPaymentResponse> o) { unary(r, o, WaitingForQrisPaymentResponse.newBuilder(), this::WaitingForQrisPayment); }
    @Override public void qrisBalance(QrisBalanceRequest r, StreamObserver<QrisBalanceResponse> o) { unary(r, o, QrisBalanceResponse.newBuilder(), this::QrisBalance); }
    @Override public void qrisBalanceStatement(QrisBalanceStatementRequest r, StreamObserver<QrisBalanceStatementResponse> o) { unary(r, o, QrisBalanceStatementResponse.newBuilder(), this::QrisBalanceStatement); }
    @Override public void cancelQris(CancelQrisRequest r, StreamObserver<CancelQrisResponse> o) { unary(r, o, CancelQrisResponse.newBuilder(), this::CancelQris); }

    public Reply ListGroupPayment(JSONObject in) {
        return ok(JSON.obj("list_payment_method", State.arr("payment_groups")));
    }

    static JSONObject method(String id) {
        for (JSONObject g : JSON.list(State.arr("payment_groups")))
            for (JSONObject m : JSON.list(g.optJSONArray("payment_methods"))) if (m.optString("id").equals(id)) return m;
        return null;
    }

    static JSONArray mine(JSONObject in) {
        return JSON.where(State.arr("deposits"), "zonid", me(in).optString("zonid"));
    }

    static JSONObject pending(JSONObject in) {
        for (JSONObject d : JSON.list(mine(in))) if (d.optInt("payment_status") == 1 || d.optInt("payment_status") >= 5) return d;
        return null;
    }

    static JSONObject byInvoice(JSONObject in) {
        return JSON.first(mine(in), "invoice_number", in.optString("invoice_number", in.optString("invoice")));
    }

    /** A new deposit: total = nominal + a unique code (1..999) the transfer must match, valid 24 hours. */
    static JSONObject create(JSONObject in, JSONObject method, long nominal, long admin) {
        JSONObject m = me(in);
        if (pending(in) != null) throw new Refused(409, "Masih ada deposit yang belum selesai", "");
        long code = method.optInt("payment_group_id") == 5 ? 1 + (nominal + State.arr("deposits").length() * 37L) % 999 : 0;
        String inv = "DEP" + State.nextId("");
        String now = State.now(), exp = State.time(System.currentTimeMillis() + 86400000L);
        JSONObject d = JSON.obj("id", inv.substring(3), "invoice_number", inv, "zonid", m.optString("zonid"), "nominal", nominal,
                "nominal_agen", nominal, "unique_code", code, "total", nominal + code, "payment_status", 1, "payment_method", method.optInt("id"),
                "payment_group_id", method.optInt("payment_group_id"), "name", method.optString("name"), "label", method.optString("label"),
                "description", method.optString("description"), "account_number", method.optString("account_number"), "image", method.optString("image"),
                "json_data", JSON.obj("admin", admin, "admin_markup", 0, "cashback", 0, "payment_number", "8" + inv.substring(3) + "0001"),
                "created_at", now, "updated_at", now, "valid_at", now, "expired_at", exp);
        State.arr("deposits").put(d);
        StandIn.log("deposit " + inv + " " + m.optString("zonid") + " Rp" + (nominal + code) + " via " + method.optString("name"));
        return d;
    }

    public Reply CreateDeposit(JSONObject in) {
        JSONObject method = method(in.optString("payment_method"));
        if (method == null) return fail(404, "Metode pembayaran tidak ditemukan");
        long nominal = in.optLong("nominal");
        if (nominal < method.optLong("min", 10000)) return fail(400, "Nominal minimal " + method.optLong("min", 10000));
        return ok("Deposit dibuat", create(in, method, nominal, 0));
    }

    public Reply DepositAlfaNicepay(JSONObject in) {
        JSONObject method = null;
        for (JSONObject g : JSON.list(JSON.where(State.arr("payment_groups"), "id", 11))) method = g.optJSONArray("payment_methods").optJSONObject(0);
        if (method == null || in.optLong("amount") < 10000) return fail(400, "Nominal tidak valid");
        // The store's payment code is the deposit's payment_number; the billing city is kept with it.
        JSONObject d = create(in, method, in.optLong("amount"), 2500), j = d.optJSONObject("json_data");
        JSON.put(d, "account_number", j.optString("payment_number"));
        JSON.put(j, "billing_city", in.optString("billing_city"));
        return ok(d);
    }

    public Reply DepositVaNicepay(JSONObject in) {
        JSONObject m = me(in);
        return ok(JSON.obj("nicepay_va_additional_account", m.optString("member_id"), "json_data", JSON.obj("customerNm", in.optString("name", m.optString("name")))));
    }

    public Reply DepositPendingStatus(JSONObject in) {
        JSONObject d = pending(in);
        return ok(d == null ? "" : d);
    }

    public Reply ListHistoryPayment(JSONObject in) {
        String from = in.optString("start_date"), to = in.optString("end_date", "9999");
        if (to.length() == 10) to += " 23:59:59";  // a date alone takes in that whole day
        JSONArray r = new JSONArray();
        for (JSONObject d : JSON.list(mine(in))) if (d.optString("created_at").compareTo(from) >= 0 && d.optString("created_at").compareTo(to) <= 0) r.put(d);
        return ok(r);
    }

    static Reply setStatus(JSONObject d, int status) {
        if (d == null) return fail(404, "Deposit tidak ditemukan");
        JSON.put(d, "payment_status", status);
        JSON.put(d, "updated_at", State.now());
        return ok(d);
    }

    public Reply DepositUpdateStatusCancel(JSONObject in) {
        return setStatus(in.has("invoice_number") ? byInvoice(in) : pending(in), 4);
    }

    public Reply DepositUpdateStatusWaitPayment(JSONObject in) {
        return setStatus(byInvoice(in), 5);
    }

    public Reply UploadProofPayment(JSONObject in) {
        return setStatus(byInvoice(in), 6);
    }

    /** The member says it has paid: the stand-in takes the transfer as received and credits the nominal. */
    public Reply DepositUpdateStatusVerify(JSONObject in) {
        JSONObject d = byInvoice(in);
        if (d == null) return fail(404, "Deposit tidak ditemukan");
        if (d.optInt("payment_status") == 2 || d.optInt("payment_status") == 4) return fail(409, "Deposit sudah selesai");
        State.addBalance(me(in), d.optLong("nominal"), "Deposit " + d.optString("invoice_number"));
        return setStatus(d, 2);
    }

    public Reply RequestQrisData(JSONObject in) {
        JSONObject m = me(in);
        long amount = in.optLong("amount");
        if (amount <= 0) return fail(400, "Nominal tidak valid");
        String no = "QR" + State.nextId("");
        JSONObject q = JSON.obj("transaction_no", no, "zonid", m.optString("zonid"), "amount", amount, "reference_no", in.optString("reference_no"),
                "qris_data", "00020101021226570011ID.STANDIN" + no + "5204541153033605405" + amount + "5802ID5909" + m.optString("name") + "6304ABCD",
                "transaction_status", "VALID", "payment_status", "UNPAID", "issuer_name", "null", "created_at", State.now());
        State.arr("qris").put(q);
        return ok(q);
    }

    /** The stand-in plays the paying customer: the first wait finds the QRIS paid and credits the QRIS balance. */
    public Reply WaitingForQrisPayment(JSONObject in) {
        JSONObject q = JSON.first(State.arr("qris"), "transaction_no", in.optString("transaction_no"));
        if (q == null) return fail(404, "Transaksi tidak ditemukan");
        if (q.optString("payment_status").equals("UNPAID") && q.optString("transaction_status").equals("VALID")) {
            JSON.put(q, "payment_status", "PAID");
            JSON.put(q, "issuer_name", "Bank Contoh");
            State.addBalance(State.member(q.optString("zonid")), q.optLong("amount"), "QRIS " + q.optString("transaction_no"));
        }
        return ok(q);
    }

    public Reply CancelQris(JSONObject in) {
        JSONObject q = JSON.first(State.arr("qris"), "transaction_no", in.optString("transaction_no"));
        if (q == null) return fail(404, "Transaksi tidak ditemukan");
        if (q.optString("payment_status").equals("PAID")) return fail(409, "Transaksi sudah dibayar");
        JSON.put(q, "transaction_status", "CANCELLED");
        return ok("Dibatalkan", "");
    }

    public Reply QrisBalance(JSONObject in) {
        return ok(JSON.obj("saldo", me(in).optLong("qris_saldo")));
    }

    public Reply QrisBalanceStatement(JSONObject in) {
        return ok(MutasiSaldoSvc.movements(in, "qris_saldo", true));
    }
}
