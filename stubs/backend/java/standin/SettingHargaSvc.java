// Part of the stand-in backend (stubs/backend): androidSettingHargaService.SettingHargaApp (the selling price the agent set on a receipt).
package standin;

import io.grpc.setting.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class SettingHargaSvc extends SettingHargaAppGrpc.SettingHargaAppImplBase {
    @Override public void setHarga(SetHargaReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::SetHarga); }

    /** id = the invoice detail id; the payload (qty, selling_price, discount, note, payment_method_id, ...) becomes its setting_price; replies the invoice. */
    public Reply SetHarga(JSONObject in) {
        JSONObject i = JSON.first(TransactionSvc.mine(in), "invoice_id_detail", in.optString("id"));
        if (i == null) return fail(404, "Invoice tidak ditemukan");
        JSONObject s = i.optJSONObject("setting_price");
        for (String k : JSON.keys(in)) if (!k.equals("zonid") && !k.equals("id") && !k.equals("customer_id")) JSON.put(s, k, in.opt(k));
        JSON.put(i, "set_price_status", "1");
        JSON.put(i, "note", in.optString("note"));
        JSONObject d = JSON.copy(i);
        JSON.put(d, "receipt_detail", new JSONArray().put(i));
        return ok("Harga tersimpan", d); // the invoice as BillApp.GetBillByInvoiceID gives it (the receipt reloads from it)
    }
}
