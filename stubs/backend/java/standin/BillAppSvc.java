// Part of the stand-in backend (stubs/backend): androidBillService.BillApp (an invoice with its receipt details).
package standin;

import io.grpc.bill.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class BillAppSvc extends BillAppGrpc.BillAppImplBase {
    @Override public void getBillByInvoiceID(GetBillByInvoiceIDReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetBillByInvoiceID); }

    public Reply GetBillByInvoiceID(JSONObject in) {
        JSONObject i = JSON.first(TransactionSvc.mine(in), "id", in.optString("invoice_id"));
        if (i == null) i = JSON.first(TransactionSvc.mine(in), "invoice_id_detail", in.optString("invoice_id"));
        if (i == null) return fail(404, "Invoice tidak ditemukan");
        JSONObject d = JSON.copy(i);
        JSON.put(d, "receipt_detail", new JSONArray().put(i));
        return ok(d);
    }
}
