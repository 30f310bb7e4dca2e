// Part of the stand-in backend (stubs/backend): androidPaymentService.Payment.
package standin;

import io.grpc.deposit.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class PaymentSvc extends PaymentGrpc.PaymentImplBase {

}
