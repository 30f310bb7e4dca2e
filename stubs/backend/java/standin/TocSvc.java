// Part of the stand-in backend (stubs/backend): androidTocService.Toc (terms / steps of a payment method).
package standin;

import io.grpc.toc.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class TocSvc extends TocGrpc.TocImplBase {
    @Override public void listTocpayment(ListTocpaymentReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListTocpayment); }

    /** Seed "toc": {payment_method_id, id, title, description, status}. */
    public Reply ListTocpayment(JSONObject in) {
        return ok(JSON.where(State.arr("toc"), "payment_method_id", in.optInt("payment_method_id")));
    }
}
